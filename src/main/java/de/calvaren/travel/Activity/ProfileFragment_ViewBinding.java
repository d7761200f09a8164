/*
 * Connects ProfileFragment to its inflated layout for ButterKnife. The constructor finds each
 * required view in source, stores it in the fragment's fields and attaches debounced click
 * listeners that call the fragment's handlers. The four view2131296... fields keep the clickable
 * views so unbind can detach their listeners. unbind reverses all of this and may run only once,
 * since it sets target to null.
 */
package de.calvaren.travel.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import de.calvaren.travel.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View view2131296385;

  private View view2131296386;

  private View view2131296405;

  private View view2131296472;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.pageName = Utils.findRequiredViewAsType(source, R.id.pageName, "field 'pageName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.emailId = Utils.findRequiredViewAsType(source, R.id.emailId, "field 'emailId'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", SimpleDraweeView.class);
    target.bottomDailogLayout = Utils.findRequiredViewAsType(source, R.id.bottomDailogLayout, "field 'bottomDailogLayout'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    // offBtn and offBtnText each get their own listener, both calling setLogot.
    view = Utils.findRequiredView(source, R.id.offBtn, "method 'setLogot'");
    view2131296385 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLogot();
      }
    });
    view = Utils.findRequiredView(source, R.id.offBtnText, "method 'setLogot'");
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLogot();
      }
    });
    view = Utils.findRequiredView(source, R.id.recentActivity, "method 'setRecentActivityAdapter'");
    view2131296405 = view;
    // recentActivity triggers setRecentActivityAdapter, which toggles the activity panel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRecentActivityAdapter();
      }
    });
    view = Utils.findRequiredView(source, R.id.topDownBtn, "method 'hideDailog'");
    view2131296472 = view;
    // topDownBtn calls hideDailog, which closes the panel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideDailog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view tree be collected after the fragment's view
    // is destroyed.
    target.pageName = null;
    target.userName = null;
    target.emailId = null;
    target.phoneNumber = null;
    target.userImage = null;
    target.bottomDailogLayout = null;
    target.recycleView = null;
    target.mainLayout = null;

    // Removing the listeners ends the views' reference to the fragment held through the anonymous
    // listeners.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
  }
}
