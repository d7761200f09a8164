/*
 * Robolectric tests of the scanner tab, the first tab of the home screen. A code reaches it either
 * as a camera preview frame holding a QR code, drawn by qrFrame at the camera's preview size, or
 * typed into etScanner and submitted. Each test then checks the detail screen that opens, the
 * snackbar, or the activity stored first in the saved user object. AppTestSupport's helpers store
 * the login and open the home screen before each case.
 */
package de.calvaren.travel.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import de.calvaren.travel.AppTestSupport;
import de.calvaren.travel.PojoClass.RecentActivityObject;
import de.calvaren.travel.R;
import de.calvaren.travel.ResponseCalssess.UserObjectResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import DaldeLor.AppComman;

@RunWith(RobolectricTestRunner.class)
public class ScannerFragmentTest extends AppTestSupport {

    private HomeScreenActivity openScanner(String userId) {
        // Stores user userId with an empty activity list, so the newest stored activity is always
        // the one the test produced.
        return openHome(userId, "{\"userId\":\"" + userId + "\",\"recentActivity\":[]}");
    }

    /**
     * The code is set as given, spaces included, so tests can show it is trimmed.
     */
    private void typeCode(HomeScreenActivity home, String code) {
        scanner(home).etScanner.setText(code);
        home.findViewById(R.id.tvSubmitBtn).performClick();
    }

    /**
     * Parses the stored user object afresh on each call and returns index 0, the most recently
     * added activity.
     */
    private static RecentActivityObject newestStored() {
        return new Gson().fromJson(AppComman.getInstance(RuntimeEnvironment.getApplication()).getUserObject(),
                UserObjectResponse.class).getRecentActivityObjectArrayList().get(0);
    }

    @Test
    public void cameraPermissionIsAskedOnceAndThePreviewRunsOnlyWithIt() throws Exception {
        // Without the camera permission, the first launch requests CAMERA and records a started
        // activity, and no camera is opened.
        storeLogin("17", "{}");
        ActivityController<HomeScreenActivity> controller = Robolectric.buildActivity(HomeScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity home = shadowOf(controller.get());
        assertEquals(Manifest.permission.CAMERA, home.getLastRequestedPermission().requestedPermissions[0]);
        assertNotNull(home.getNextStartedActivity());
        assertNull(scannerCamera(controller.get()));

        // A pause and resume without the permission asks nothing more: nothing further is started
        // and there is still no camera.
        controller.pause().resume();
        assertNull(home.getNextStartedActivity());
        assertNull(scannerCamera(controller.get()));

        // Once the permission is granted, the next resume opens the camera and starts its preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume();
        assertTrue(shadowOf(scannerCamera(controller.get())).isPreviewing());

        // Leaving the screen releases the camera.
        controller.pause();
        assertNull(scannerCamera(controller.get()));
    }

    @Test
    public void aScannedCodeOpensItsBookingDetails() throws Exception {
        HomeScreenActivity home = openScanner("17");
        Camera camera = scannerCamera(home);
        // The frame has to match the preview size the fragment set, so the size is read from the
        // camera's own parameters.
        Camera.Size size = camera.getParameters().getPreviewSize();

        // Delivering the frame decodes CT-1001 and opens DeatilActivity with the booking from the
        // server. The code is also stored first in the user's activities with isValid 1.
        shadowOf(camera).invokePreviewCallback(qrFrame("CT-1001", size.width, size.height));

        Intent details = nextStarted(home);
        assertEquals(DeatilActivity.class.getName(), details.getComponent().getClassName());
        DeatilActivity detail = Robolectric.buildActivity(DeatilActivity.class, details).setup().get();
        assertEquals("Marie Keller", detail.userName.getText().toString());
        assertEquals("Unique ID : CT-1001", detail.uniqueId.getText().toString());
        assertEquals("Rhine valley day cruise", detail.productName.getText().toString());
        assertEquals("CT-1001", newestStored().getUniquiId());
        assertEquals(1, newestStored().getIsValid());
    }

    @Test
    public void aTypedCodeOpensItsBookingDetails() throws Exception {
        HomeScreenActivity home = openScanner("17");
        // Spaces around the code are trimmed before it is sent, and the field is emptied once the
        // details open.
        typeCode(home, " CT-2040 ");

        Intent details = nextStarted(home);
        assertEquals("Paul Brandt", Robolectric.buildActivity(DeatilActivity.class, details).setup().get()
                .userName.getText().toString());
        assertEquals("", scanner(home).etScanner.getText().toString());
    }

    @Test
    public void aBlankCodeIsNotSent() throws Exception {
        HomeScreenActivity home = openScanner("17");
        // A whitespace-only code gets a message and no request, and the progress bar stays hidden.
        typeCode(home, "  ");

        assertEquals("please enter the scanner code!", snackbarText(home));
        assertEquals(View.GONE, scanner(home).progressPar.getVisibility());
    }

    @Test
    public void anUnknownCodeIsStoredFirstAsInvalid() throws Exception {
        HomeScreenActivity home = openScanner("17");
        // An unknown code shows the server's message and is still recorded, first and with isValid
        // 0, and no screen opens.
        typeCode(home, "XX-1");

        assertEquals("No booking has the code XX-1", snackbarText(home));
        assertEquals("XX-1", newestStored().getUniquiId());
        assertEquals(0, newestStored().getIsValid());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void anUnknownCodeStartsTheListOfAUserWithoutOne() throws Exception {
        HomeScreenActivity home = openScanner("17");
        // Replaces the stored user with one that has no recentActivity key, so its list reads as
        // null. This shows the scanner starts a new list for the code.
        storeLogin("17", "{\"userId\":\"17\"}");
        typeCode(home, "XX-1");

        assertEquals("No booking has the code XX-1", snackbarText(home));
        assertEquals("XX-1", newestStored().getUniquiId());
    }

    @Test
    public void leavingTheScannerBeforeTheReplyOpensNothing() throws Exception {
        HomeScreenActivity home = openScanner("17");
        // Switching tabs right after submitting removes the scanner fragment. After a one-second
        // wait and an idle loop, the late reply must not start the detail screen.
        typeCode(home, "CT-1001");
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        home.getSupportFragmentManager().executePendingTransactions();

        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void anUnknownUserIsLoggedOut() throws Exception {
        // User 99 is unknown to the server. Its reply shows an "Invalid User!!" dialog, and the
        // negative button clears the session and opens LoginScreen.
        HomeScreenActivity home = openScanner("99");
        typeCode(home, "CT-1001");

        // The dialog appears only after the reply is handled, so the test waits for it before
        // reading its message.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid User!!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        assertEquals(LoginScreen.class.getName(), nextStarted(home).getComponent().getClassName());
        assertFalse(AppComman.getInstance(home).isUserLogIn());
        assertEquals("", AppComman.getInstance(home).getUserId());
    }
}
