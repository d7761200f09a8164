/*
 * Checks that the splash screen starts the login screen without a stored login and the home screen
 * with one, finishing itself in both cases.
 */
package de.calvaren.travel;

import static de.calvaren.travel.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import de.calvaren.travel.Activity.HomeScreenActivity;
import de.calvaren.travel.Activity.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensLoginWithoutStoredLogin() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.logo.getVisibility());

        // nextStarted runs the main looper for up to ten seconds until the splash has started an
        // activity, so a delayed start is awaited.
        assertEquals(LoginScreen.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void opensHomeWithStoredLogin() throws Exception {
        // User id 17 with an empty user object is enough for the splash to take the user as signed
        // in.
        AppTestSupport.storeLogin("17", "{}");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);

        assertEquals(HomeScreenActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
