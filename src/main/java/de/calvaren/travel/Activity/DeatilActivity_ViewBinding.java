/*
 * Connects DeatilActivity to its layout. The constructor looks up each view by ID and stores it in
 * the activity's matching field. It also routes clicks on topDownBtn to hideDailog and clicks on
 * upLayout to openDailog. unbind reverses all of this and may run only once.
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

import de.calvaren.travel.R;

public class DeatilActivity_ViewBinding implements Unbinder {
  private DeatilActivity target;

  /**
   * Kept so unbind can detach the topDownBtn listener; view2131296484 does the same for upLayout.
   */
  private View view2131296472;

  private View view2131296484;

  @UiThread
  public DeatilActivity_ViewBinding(DeatilActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeatilActivity_ViewBinding(final DeatilActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view is of another type. A layout
    // change that breaks a binding therefore fails here, at bind time.
    target.pageName = Utils.findRequiredViewAsType(source, R.id.pageName, "field 'pageName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.emailId = Utils.findRequiredViewAsType(source, R.id.emailId, "field 'emailId'", TextView.class);
    target.uniqueId = Utils.findRequiredViewAsType(source, R.id.uniqueId, "field 'uniqueId'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.checkIn = Utils.findRequiredViewAsType(source, R.id.checkIn, "field 'checkIn'", TextView.class);
    target.checkOut = Utils.findRequiredViewAsType(source, R.id.checkOut, "field 'checkOut'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.bottomDailogLayout = Utils.findRequiredViewAsType(source, R.id.bottomDailogLayout, "field 'bottomDailogLayout'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.topDownBtn, "method 'hideDailog'");
    view2131296472 = view;
    // The debouncing listener collapses rapid repeat taps, so one burst of taps triggers
    // hideDailog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideDailog();
      }
    });
    view = Utils.findRequiredView(source, R.id.upLayout, "method 'openDailog'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDailog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeatilActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageName = null;
    target.userName = null;
    target.emailId = null;
    target.uniqueId = null;
    target.dateText = null;
    target.checkIn = null;
    target.checkOut = null;
    target.productName = null;
    target.bottomDailogLayout = null;
    target.recycleView = null;

    // Removing the listeners drops the anonymous callbacks that hold the activity.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
  }
}
