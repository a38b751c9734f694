/*
 * Connects the recharge screen's layout to RechargeActivity. The constructor looks up each view by
 * resource ID, stores it in a field of the activity, and attaches a debounced click listener to
 * seven views. All seven listeners forward to the activity's single onViewClicked(View). Views
 * that only take clicks are held in this object's own fields, so unbind can detach their listeners
 * later. unbind may run at most once; afterwards the activity's view fields are null and no bound
 * view keeps a listener pointing back at the activity.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

/**
 * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept only so the listener can be detached in unbind, because the bill-detail view has no field
   * on the activity.
   */
  private View viewBillDetail;

  private View viewChooseMoney1;

  private View viewChooseMoney2;

  private View viewChooseMoney3;

  private View viewAddBuySum;

  private View viewSubtractBuySum;

  private View viewBuy;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view;
   * otherwise the first required lookup fails with an exception.
   */
  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the ID is absent from source or the view is not
    // of the named class; the quoted text only names the field in that error message.
    target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_rechargeMoney, "field 'tvRechargeMoney'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBuySum = Utils.findRequiredViewAsType(source, R.id.tv_buySum, "field 'tvBuySum'", TextView.class);
    target.tvRealrechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_realrechargeMoney, "field 'tvRealrechargeMoney'", TextView.class);
    target.tvChargeMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_chargeMoney1, "field 'tvChargeMoney1'", TextView.class);
    target.tvGiveMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_giveMoney1, "field 'tvGiveMoney1'", TextView.class);
    target.tvChargeMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_chargeMoney2, "field 'tvChargeMoney2'", TextView.class);
    target.tvGiveMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_giveMoney2, "field 'tvGiveMoney2'", TextView.class);
    target.tvChargeMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_chargeMoney3, "field 'tvChargeMoney3'", TextView.class);
    target.tvGiveMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_giveMoney3, "field 'tvGiveMoney3'", TextView.class);
    target.topViewRecharge = Utils.findRequiredViewAsType(source, R.id.topView_recharge, "field 'topViewRecharge'", TopView.class);
    // A view that is both an activity field and a click target is found once, cast for the
    // activity field, and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_chooseMoney1, "field 'llChooseMoney1' and method 'onViewClicked'");
    target.llChooseMoney1 = Utils.castView(view, R.id.ll_chooseMoney1, "field 'llChooseMoney1'", LinearLayout.class);
    viewChooseMoney1 = view;
    // All three amount options share onViewClicked(View), so the activity must tell them apart by
    // the view passed in, for example by its ID; the debouncing listener keeps a quick double tap
    // from calling it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chooseMoney2, "field 'llChooseMoney2' and method 'onViewClicked'");
    target.llChooseMoney2 = Utils.castView(view, R.id.ll_chooseMoney2, "field 'llChooseMoney2'", LinearLayout.class);
    viewChooseMoney2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chooseMoney3, "field 'llChooseMoney3' and method 'onViewClicked'");
    target.llChooseMoney3 = Utils.castView(view, R.id.ll_chooseMoney3, "field 'llChooseMoney3'", LinearLayout.class);
    viewChooseMoney3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only: tv_billDetail, iv_addBuySum, iv_subtractBuySum and tv_buy get no
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_billDetail, "method 'onViewClicked'");
    viewBillDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addBuySum, "method 'onViewClicked'");
    viewAddBuySum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtractBuySum, "method 'onViewClicked'");
    viewSubtractBuySum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view references and detaches every listener set in the constructor;
   * subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRechargeMoney = null;
    target.tvBalance = null;
    target.tvBuySum = null;
    target.tvRealrechargeMoney = null;
    target.tvChargeMoney1 = null;
    target.tvGiveMoney1 = null;
    target.tvChargeMoney2 = null;
    target.tvGiveMoney2 = null;
    target.tvChargeMoney3 = null;
    target.tvGiveMoney3 = null;
    target.topViewRecharge = null;
    target.llChooseMoney1 = null;
    target.llChooseMoney2 = null;
    target.llChooseMoney3 = null;

    // Each listener's anonymous class captures the activity, so removing it stops the view from
    // holding the activity.
    viewBillDetail.setOnClickListener(null);
    viewBillDetail = null;
    viewChooseMoney1.setOnClickListener(null);
    viewChooseMoney1 = null;
    viewChooseMoney2.setOnClickListener(null);
    viewChooseMoney2 = null;
    viewChooseMoney3.setOnClickListener(null);
    viewChooseMoney3 = null;
    viewAddBuySum.setOnClickListener(null);
    viewAddBuySum = null;
    viewSubtractBuySum.setOnClickListener(null);
    viewSubtractBuySum = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
