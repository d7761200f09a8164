package de.calvaren.travel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import appphp.AppPhpServer;

import com.budiyev.android.codescanner.CodeScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import de.calvaren.travel.Activity.HomeScreenActivity;
import de.calvaren.travel.Activity.ScannerFragment;

import java.lang.reflect.Field;
import java.util.Arrays;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import DaldeLor.AppComman;

/** Starts the stand-in app.php server for each test and waits for the app's callbacks. */
public abstract class AppTestSupport {

    protected AppPhpServer server;

    @Before
    public void startServer() throws Exception {
        server = AppPhpServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The next activity that the given one started, once there is one. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    public static String snackbarText(Activity activity) throws InterruptedException {
        waitUntil(() -> activity.getWindow().getDecorView().findViewById(R.id.snackbar_text) != null);
        return ((TextView) activity.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    /** Stores a signed-in user the way a login does. */
    public static void storeLogin(String userId, String userObjectJson) {
        AppComman appComman = AppComman.getInstance(RuntimeEnvironment.getApplication());
        appComman.setUserObject(userObjectJson);
        appComman.setUserLogin(userId);
    }

    /** Opens the home screen for a stored user, with the camera permission held. */
    public static HomeScreenActivity openHome(String userId, String userObjectJson) {
        storeLogin(userId, userObjectJson);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeScreenActivity home = Robolectric.setupActivity(HomeScreenActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** A camera preview frame (NV21) that shows the QR code of the text on white. */
    public static byte[] qrFrame(String text, int width, int height) throws Exception {
        int side = Math.min(width, height) - 40;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 0xff);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[(y + 20) * width + x + 20] = 0;
                }
            }
        }
        return frame;
    }

    /** The scanner fragment that the home screen shows. */
    public static ScannerFragment scanner(FragmentActivity home) {
        return (ScannerFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The camera that the home screen's scanner has open, or null. */
    public static Camera scannerCamera(FragmentActivity home) throws Exception {
        Field cameraField = CodeScanner.class.getDeclaredField("camera");
        cameraField.setAccessible(true);
        return (Camera) cameraField.get(scanner(home).mCodeScanner);
    }
}
