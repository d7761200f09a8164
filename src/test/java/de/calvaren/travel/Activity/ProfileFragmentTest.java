/*
 * Robolectric tests of the profile tab. Each test stores a user through AppTestSupport.openHome,
 * selects the second tab and reads the fragment. The tests check the shown fields, how the
 * recent-activity panel toggles, the message for an empty list, and what the two logout dialog
 * buttons do to the session.
 */
package de.calvaren.travel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import de.calvaren.travel.AppTestSupport;
import de.calvaren.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import DaldeLor.AppComman;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * A stored user with two activities, in UserObjectResponse's JSON keys. Here the image only
     * matters in that a non-empty value gives the image view a controller.
     */
    private static final String ANNA = "{\"userId\":\"17\",\"userName\":\"anna\",\"emailId\":\"anna@calvaren.example\","
            + "\"phoneNumber\":\"+49 221 555 0117\",\"image\":\"http://localhost/images/anna.png\","
            + "\"recentActivity\":[{\"uniquiID\":\"CT-1001\",\"isValid\":1},{\"uniquiID\":\"CT-0999\",\"isValid\":0}]}";

    /**
     * The cast holds because selecting tab 1 replaces the container's fragment with a
     * ProfileFragment once the looper has run.
     */
    private static ProfileFragment openProfile(String userObject) {
        HomeScreenActivity home = AppTestSupport.openHome("17", userObject);
        home.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return (ProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Idling after each click lets posted main-thread work, such as a fragment change or a dialog,
     * finish before the test reads the state.
     */
    private static void click(ProfileFragment profile, int id) {
        profile.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheStoredUserAndTogglesItsActivities() {
        ProfileFragment profile = openProfile(ANNA);
        assertEquals("anna", profile.userName.getText().toString());
        assertEquals("anna@calvaren.example", profile.emailId.getText().toString());
        assertEquals("+49 221 555 0117", profile.phoneNumber.getText().toString());
        assertNotNull(profile.userImage.getController());

        // The same control toggles the panel. The first click opens it with one row per stored
        // activity (2 here), the second closes it, and topDownBtn closes it too.
        click(profile, R.id.recentActivity);
        assertEquals(View.VISIBLE, profile.bottomDailogLayout.getVisibility());
        assertEquals(2, profile.recycleView.getAdapter().getItemCount());
        click(profile, R.id.recentActivity);
        assertEquals(View.GONE, profile.bottomDailogLayout.getVisibility());
        click(profile, R.id.recentActivity);
        click(profile, R.id.topDownBtn);
        assertEquals(View.GONE, profile.bottomDailogLayout.getVisibility());
    }

    @Test
    public void anEmptyListIsSaidAndNoPanelOpens() throws Exception {
        // An empty image string leaves the image view without a controller. An empty list gives a
        // snackbar message instead of an empty panel.
        ProfileFragment profile = openProfile("{\"userId\":\"17\",\"userName\":\"jonas\",\"image\":\"\",\"recentActivity\":[]}");
        assertEquals(null, profile.userImage.getController());

        click(profile, R.id.recentActivity);
        assertEquals("You have'n any recent activities!", AppTestSupport.snackbarText(profile.getActivity()));
        assertEquals(View.GONE, profile.bottomDailogLayout.getVisibility());
    }

    @Test
    public void logoutAsksFirstAndClearsTheSessionOnOk() throws Exception {
        ProfileFragment profile = openProfile(ANNA);
        // Both offBtnText and offBtn open a confirm dialog; this test uses one for each case.
        click(profile, R.id.offBtnText);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels: the session stays and no screen is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppComman.getInstance(profile.getContext()).isUserLogIn());
        assertEquals(null, shadowOf(profile.getActivity()).getNextStartedActivity());

        click(profile, R.id.offBtn);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button clears every stored value, so getUserObject falls back to "". It
        // also starts LoginScreen and finishes the home activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppComman.getInstance(profile.getContext()).isUserLogIn());
        assertEquals("", AppComman.getInstance(profile.getContext()).getUserObject());
        assertEquals(LoginScreen.class.getName(),
                shadowOf(profile.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(profile.getActivity().isFinishing());
    }
}
