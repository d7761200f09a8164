/*
 * Connects LoginScreen to its layout. It finds the two input fields, the Snackbar container and
 * the progress bar by ID, and routes debounced clicks on signIn to loginButton. unbind clears
 * those fields and the listener, and throws if called a second time.
 */
package de.calvaren.travel.Activity;

import DaldeLor.EditTextProximanovaBold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.calvaren.travel.R;

public class LoginScreen_ViewBinding implements Unbinder {
  private LoginScreen target;

  /**
   * Kept only so unbind can remove the signIn listener.
   */
  private View view2131296437;

  @UiThread
  public LoginScreen_ViewBinding(LoginScreen target) {
    // Binds against the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginScreen_ViewBinding(final LoginScreen target, View source) {
    this.target = target;

    View view;
    // Binding fails here if an ID is absent or the view is not an EditTextProximanovaBold.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditTextProximanovaBold.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditTextProximanovaBold.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", RelativeLayout.class);
    target.progressPar = Utils.findRequiredViewAsType(source, R.id.progressPar, "field 'progressPar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.signIn, "method 'loginButton'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.password = null;
    target.coordinatorLayout = null;
    target.progressPar = null;

    // Removing the listener drops the callback that holds the activity.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
