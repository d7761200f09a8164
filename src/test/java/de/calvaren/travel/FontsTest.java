/*
 * Opens the login, detail and home screens in Robolectric and checks that chosen text views draw
 * in their bundled fonts by comparing each view's typeface family name with the expected font file
 * name.
 */
package de.calvaren.travel;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import de.calvaren.travel.Activity.DeatilActivity;
import de.calvaren.travel.Activity.HomeScreenActivity;
import de.calvaren.travel.Activity.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class FontsTest {

    /**
     * Reads the family name that Robolectric's legacy typeface shadow recorded for the view's
     * typeface, which for these views is expected to be the .ttf file name.
     */
    private static String font(TextView view) {
        return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    @Test
    public void eachFontedViewDrawsInItsBundledFont() {
        LoginScreen login = Robolectric.setupActivity(LoginScreen.class);
        assertEquals("ProximaNova-Bold.ttf", font((TextView) login.findViewById(R.id.userName)));

        DeatilActivity detail = Robolectric.setupActivity(DeatilActivity.class);
        assertEquals("big_caslon_medium.ttf", font((TextView) detail.findViewById(R.id.pageName)));
        assertEquals("Roboto-Regular.ttf", font((TextView) detail.findViewById(R.id.emailId)));

        HomeScreenActivity home = Robolectric.setupActivity(HomeScreenActivity.class);
        // Walks the tab layout by position: its first child holds the tabs, the second tab is
        // taken, and that tab's second child is the label the next line checks reads Profile.
        ViewGroup strip = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tabLayout)).getChildAt(0);
        TextView label = (TextView) ((ViewGroup) strip.getChildAt(1)).getChildAt(1);
        assertEquals("Profile", label.getText().toString());
        assertEquals("Roboto-Medium.ttf", font(label));
    }
}
