/*
 * Robolectric tests of the sign-in screen. Each test fills the form through signIn and then checks
 * the next started activity, the session stored through AppComman, the snackbar message and the
 * progress bar. nextStarted and snackbarText come from AppTestSupport.
 */
package de.calvaren.travel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;

import de.calvaren.travel.AppTestSupport;
import de.calvaren.travel.R;
import de.calvaren.travel.ResponseCalssess.UserObjectResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import DaldeLor.AppComman;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends AppTestSupport {

    /**
     * Builds a fresh resumed LoginScreen on each call, so a second signIn in one test starts from
     * empty fields.
     */
    private LoginScreen signIn(String userName, String password) {
        LoginScreen login = Robolectric.setupActivity(LoginScreen.class);
        login.userName.setText(userName);
        login.password.setText(password);
        login.findViewById(R.id.signIn).performClick();
        return login;
    }

    @Test
    public void rightCredentialsStoreTheUserAndOpenHome() throws Exception {
        // The user name has spaces around it. Because this sign-in succeeds, it shows the name is
        // trimmed before it is matched.
        LoginScreen login = signIn(" anna ", "rhine2024");

        assertEquals(HomeScreenActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        AppComman appComman = AppComman.getInstance(login);
        assertTrue(appComman.isUserLogIn());
        // The ID "17" and the email come from the server's reply. The whole user is stored as JSON
        // and read back here with Gson.
        assertEquals("17", appComman.getUserId());
        UserObjectResponse user = new Gson().fromJson(appComman.getUserObject(), UserObjectResponse.class);
        assertEquals("anna@calvaren.example", user.getEmailId());
        // The server sends the oldest activity first; the newest is stored first.
        assertEquals("CT-0999", user.getRecentActivityObjectArrayList().get(0).getUniquiId());
        // The progress bar is hidden again once the reply has been handled.
        assertEquals(View.GONE, login.progressPar.getVisibility());
    }

    @Test
    public void aUserWithoutRecentActivitiesIsSignedIn() throws Exception {
        // A user whose reply has no recent activities still signs in and gets ID 31 stored.
        LoginScreen login = signIn("lena", "neckar31");

        assertEquals(HomeScreenActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("31", AppComman.getInstance(login).getUserId());
    }

    @Test
    public void fieldsAreCheckedBeforeAnythingIsSent() throws Exception {
        // A blank user name is reported first and a blank password after it. Whitespace-only
        // values count as blank.
        LoginScreen login = signIn("  ", "");
        assertEquals(login.getString(R.string.userNameError), snackbarText(login));

        login = signIn("anna", " ");
        assertEquals(login.getString(R.string.passwordError), snackbarText(login));
        // A failed field check stores no session.
        assertFalse(AppComman.getInstance(login).isUserLogIn());
    }

    @Test
    public void offlineShowsTheConnectionError() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes any getActiveNetworkInfo check see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        LoginScreen login = signIn("anna", "rhine2024");
        assertEquals(login.getString(R.string.internetConnectionError), snackbarText(login));
        assertEquals(View.GONE, login.progressPar.getVisibility());
        // After the error, the progress bar is gone and FLAG_NOT_TOUCHABLE is cleared, so the
        // screen takes touches again.
        assertEquals(0, login.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        LoginScreen login = signIn("anna", "wrong");

        // The snackbar shows the server's own message text, and nothing is stored or started.
        assertEquals("Wrong user name or password", snackbarText(login));
        assertFalse(AppComman.getInstance(login).isUserLogIn());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
