/*
 * App-wide helpers: the signed-in session kept in SharedPreferences under the names in
 * MyPreference, the connectivity check, and the keyboard and touch-blocking helpers that the
 * screens call around a server request.
 */
package DaldeLor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Keeps no state besides the preferences handle. Every instance reads and writes the same
 * preferences file named by MyPreference.login, so instances made from different contexts see each
 * other's writes.
 */
public class AppComman {

    private final SharedPreferences preferences;

    /**
     * Only the preferences from the application context are held, so an Activity passed in is not
     * kept alive by this object.
     */
    private AppComman(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(MyPreference.login, Context.MODE_PRIVATE);
    }

    /**
     * Each call reads the application's preferences afresh, so no stale context is kept.
     */
    public static AppComman getInstance(Context context) {
        return new AppComman(context);
    }

    /**
     * Defaults to false when nothing is stored, as after clearPreference.
     */
    public boolean isUserLogIn() {
        return preferences.getBoolean(MyPreference.mUserLogin, false);
    }

    /**
     * The ID and the flag are written in one synchronous commit, so isUserLogIn becomes true only
     * together with a stored ID, and a read right after sees both.
     */
    public void setUserLogin(String userId) {
        preferences.edit().putString(MyPreference.userId, userId).putBoolean(MyPreference.mUserLogin, true).commit();
    }

    public String getUserId() {
        return preferences.getString(MyPreference.userId, "");
    }

    public void setUserObject(String userObject) {
        preferences.edit().putString(MyPreference.userObject, userObject).commit();
    }

    public String getUserObject() {
        return preferences.getString(MyPreference.userObject, "");
    }

    /**
     * Removes every key in this file: the flag, the user ID and the user object. Afterwards the
     * getters fall back to their defaults.
     */
    public void clearPreference() {
        preferences.edit().clear().commit();
    }

    public boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void onHideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Falls back to the decor view when nothing has focus, so there is always a window token
        // to hide the keyboard from.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setNonTouchableFlags(Activity activity) {
        // The window ignores all touches until clearNonTouchableFlags runs, so each call needs a
        // matching clear on every outcome, or the screen stays unresponsive.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void clearNonTouchableFlags(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
