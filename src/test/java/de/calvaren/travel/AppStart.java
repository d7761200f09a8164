/*
 * Every step goes through after, which runs an action and then opens whatever activity it started,
 * and through show, which idles the main looper and prints each visible non-empty text depth
 * first. The intent the splash screen starts decides whether the login step runs. If the run does
 * not end on the home screen, every later step is skipped. Later steps still act on the home
 * activity even when an earlier step opened another screen.
 */
package de.calvaren.travel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (README): with the stand-in server running, launches the launcher activity and
 * prints each screen it reaches. -Duser and -Dpassword sign in; then -Dcode types a booking code
 * on the scanner tab, -Dscan shows one as a QR code to the camera, -Dprofile opens the profile tab
 * and its recent activities, and -Dlogout logs out from the profile tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        // Granting CAMERA up front lets the scanner open its camera without asking, which the scan
        // step needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Read from the inside out: set up and print the splash screen, take the activity it
        // started, then open and print that one.
        Activity screen = show(open(nextStarted(show(Robolectric.setupActivity(SplashActivity.class)))));
        // The sign-in step runs only when the splash led to LoginScreen; otherwise screen stays as
        // the activity the splash started.
        if (screen instanceof LoginScreen && System.getProperty("user") != null) {
            ((TextView) screen.findViewById(R.id.userName)).setText(System.getProperty("user"));
            ((TextView) screen.findViewById(R.id.password)).setText(System.getProperty("password", ""));
            // An effectively final copy is needed because the lambda cannot capture screen, which
            // is reassigned on the next line.
            Activity login = screen;
            screen = show(after(login, () -> login.findViewById(R.id.signIn).performClick()));
        }
        // A failed sign-in leaves screen as LoginScreen, because after returns the same screen
        // when nothing starts, so the run ends here.
        if (!(screen instanceof HomeScreenActivity)) {
            return;
        }
        Activity home = screen;
        if (System.getProperty("code") != null) {
            ((TextView) home.findViewById(R.id.etScanner)).setText(System.getProperty("code"));
            show(after(home, () -> home.findViewById(R.id.tvSubmitBtn).performClick()));
        }
        if (System.getProperty("scan") != null) {
            Camera camera = scannerCamera((HomeScreenActivity) home);
            Camera.Size size = camera.getParameters().getPreviewSize();
            byte[] frame = qrFrame(System.getProperty("scan"), size.width, size.height);
            show(after(home, () -> shadowOf(camera).invokePreviewCallback(frame)));
        }
        // Profile and logout both need the profile tab, so it is selected once for either.
        if (System.getProperty("profile") != null || System.getProperty("logout") != null) {
            ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (System.getProperty("profile") != null) {
            show(after(home, () -> home.findViewById(R.id.recentActivity).performClick()));
        }
        if (System.getProperty("logout") != null) {
            // This click only opens the confirm dialog. The positive button pressed inside after
            // is what logs out and starts the next screen.
            home.findViewById(R.id.offBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            show(after(home, () -> ((AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(DialogInterface.BUTTON_POSITIVE).performClick()));
        }
    }

    /**
     * Builds the activity named by the intent's component and passes the intent itself, so extras
     * such as booking data reach it. asSubclass throws if the class is not an Activity.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the action; returns the screen it opens, or this one (after a message or a second). */
    private static Activity after(Activity screen, Runnable action) throws Exception {
        action.run();
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        // A step ends on a started activity, on a snackbar in this window, or after one second.
        // For example, a wrong password shows a snackbar, and after returns the same screen.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null
                || screen.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null
                || System.currentTimeMillis() > end);
        return started[0] == null ? screen : open(started[0]);
    }

    private static Activity show(Activity screen) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        return screen;
    }

    private static void print(View view) {
        // Hidden views are skipped together with all their children.
        if (!view.isShown()) {
            return;
        }
        // Only texts that are not empty print, so an EditText showing just its hint prints
        // nothing, while button labels print.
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
