/*
 * Binds ScannerFragment's fields to views in its layout and wires two debounced clicks: the
 * scanner view calls setmCodeScanner and the submit button calls submitBtn. unbind nulls those
 * fields, removes both listeners and throws if called a second time, because target is already
 * null by then.
 */
package de.calvaren.travel.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.budiyev.android.codescanner.CodeScannerView;

import de.calvaren.travel.R;

public class ScannerFragment_ViewBinding implements Unbinder {
  private ScannerFragment target;

  private View view2131296414;

  private View view2131296480;

  @UiThread
  public ScannerFragment_ViewBinding(final ScannerFragment target, View source) {
    this.target = target;

    View view;
    // scanner_view is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.scanner_view, "field 'scannerView' and method 'setmCodeScanner'");
    target.scannerView = Utils.castView(view, R.id.scanner_view, "field 'scannerView'", CodeScannerView.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmCodeScanner();
      }
    });
    // These views are only read or written by the fragment, so they need a lookup and no listener.
    target.pageName = Utils.findRequiredViewAsType(source, R.id.pageName, "field 'pageName'", TextView.class);
    target.etScanner = Utils.findRequiredViewAsType(source, R.id.etScanner, "field 'etScanner'", EditText.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.progressPar = Utils.findRequiredViewAsType(source, R.id.progressPar, "field 'progressPar'", ProgressBar.class);
    // tvSubmitBtn sends the typed code through submitBtn.
    view = Utils.findRequiredView(source, R.id.tvSubmitBtn, "method 'submitBtn'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerFragment target = this.target;
    // target being null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerView = null;
    target.pageName = null;
    target.etScanner = null;
    target.parentLayout = null;
    target.progressPar = null;

    // Detaching both listeners drops their reference to the fragment.
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
  }
}
