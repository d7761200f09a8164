package de.calvaren.travel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.calvaren.travel.Activity.HomeScreenActivity;
import de.calvaren.travel.Activity.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): with the stand-in server running, launches the launcher activity and
 * prints each screen it reaches. -Duser and -Dpassword sign in, -Dcode then sends a booking code
 * from the scanner tab, and -Dprofile shows the profile tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity screen = show(Robolectric.setupActivity(SplashActivity.class));
        screen = show(open(nextStarted(screen)));
        if (screen instanceof LoginScreen && System.getProperty("user") != null) {
            ((TextView) screen.findViewById(R.id.userName)).setText(System.getProperty("user"));
            ((TextView) screen.findViewById(R.id.password)).setText(System.getProperty("password", ""));
            screen = show(after(screen, R.id.signIn));
        }
        if (screen instanceof HomeScreenActivity && System.getProperty("code") != null) {
            ((TextView) screen.findViewById(R.id.etScanner)).setText(System.getProperty("code"));
            show(after(screen, R.id.tvSubmitBtn));
        }
        if (screen instanceof HomeScreenActivity && System.getProperty("profile") != null) {
            ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
            show(screen);
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view, then returns the screen that opens, or this one once it shows a message. */
    private static Activity after(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null
                || screen.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        return started[0] == null ? screen : open(started[0]);
    }

    private static Activity show(Activity screen) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        return screen;
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
