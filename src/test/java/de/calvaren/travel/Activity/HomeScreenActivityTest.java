/*
 * Checks the home screen's tabs. There are two labelled tabs, the scanner fragment shows at start
 * because adding the first tab selects it, and the profile fragment shows after the second tab is
 * selected.
 */
package de.calvaren.travel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import de.calvaren.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    @Test
    public void opensOnTheScannerTabAndSwitchesToProfile() {
        HomeScreenActivity home = Robolectric.setupActivity(HomeScreenActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, home.tabLayout.getTabCount());
        assertEquals(home.getString(R.string.qrCode), home.tabLayout.getTabAt(0).getText().toString());
        assertEquals(home.getString(R.string.profile), home.tabLayout.getTabAt(1).getText().toString());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ScannerFragment);

        // select fires onTabSelected, which commits a fragment replace. Idling runs that commit
        // before the container is read.
        home.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);
    }
}
