/*
 * Generated view binding for a recent-activity row: the constructor looks up the status and
 * activity-id TextViews inside the row view and stores them on the holder, and unbind clears them.
 * The holder's constructor creates it through ButterKnife.bind.
 */
package de.calvaren.travel.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.calvaren.travel.R;

public class RecentActivityAdapter$RecentActivityHolder_ViewBinding implements Unbinder {
  private RecentActivityAdapter.RecentActivityHolder target;

  @UiThread
  public RecentActivityAdapter$RecentActivityHolder_ViewBinding(
      RecentActivityAdapter.RecentActivityHolder target, View source) {
    this.target = target;

    // Required lookup: it throws if the row layout lacks this id or the view is not a TextView, so
    // layout errors fail at bind time and not later in onBindViewHolder.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.activityId = Utils.findRequiredViewAsType(source, R.id.activityId, "field 'activityId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentActivityAdapter.RecentActivityHolder target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.activityId = null;
  }
}
