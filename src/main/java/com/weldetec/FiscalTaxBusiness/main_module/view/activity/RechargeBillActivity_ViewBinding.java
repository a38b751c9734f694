/*
 * Binds RechargeBillActivity's time label, XRecyclerView list, error icon and top bar into the
 * activity's fields, and makes the time-choice row clickable. unbind reverses both steps, exactly
 * once.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class RechargeBillActivity_ViewBinding implements Unbinder {
  private RechargeBillActivity target;

  /**
   * The time-choice row is held here only so unbind can remove its listener.
   */
  private View viewChoiceTime;

  /**
   * Uses the window's decor view, so it must run after the activity has set its content view.
   */
  @UiThread
  public RechargeBillActivity_ViewBinding(RechargeBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeBillActivity_ViewBinding(final RechargeBillActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.xrvBillRecharge = Utils.findRequiredViewAsType(source, R.id.xrv_bill_recharge, "field 'xrvBillRecharge'", XRecyclerView.class);
    target.ivErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_errorIcon, "field 'ivErrorIcon'", ImageView.class);
    target.topViewRechargeBill = Utils.findRequiredViewAsType(source, R.id.topView_rechargeBill, "field 'topViewRechargeBill'", TopView.class);
    view = Utils.findRequiredView(source, R.id.ll_choiceTime, "method 'onViewClicked'");
    viewChoiceTime = view;
    // The handler passes no view because only this one view routes to the no-argument
    // onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeBillActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.xrvBillRecharge = null;
    target.ivErrorIcon = null;
    target.topViewRechargeBill = null;

    viewChoiceTime.setOnClickListener(null);
    viewChoiceTime = null;
  }
}
