/*
 * Looks up the frame container and the TopView title bar in a root view and stores them in
 * ScanActivity's fields, and unbind sets both fields back to null; neither view gets a listener,
 * so unbinding only clears fields.
 */
package com.weldetec.FiscalTaxBusiness.scan_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    target.flScanContainer = Utils.findRequiredViewAsType(source, R.id.fl_scan_container, "field 'flScanContainer'", FrameLayout.class);
    target.topViewScan = Utils.findRequiredViewAsType(source, R.id.topView_scan, "field 'topViewScan'", TopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flScanContainer = null;
    target.topViewScan = null;
  }
}
