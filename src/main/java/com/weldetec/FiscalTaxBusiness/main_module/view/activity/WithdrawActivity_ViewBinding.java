/*
 * Binds WithdrawActivity's withdrawal screen. The top bar, available-amount label and amount
 * EditText are plain fields. The bill-detail, withdraw-all, rule icon and confirm views are both
 * fields and debounced click targets that forward to onViewClicked(View). unbind clears all seven
 * activity fields and detaches the four listeners, once only.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Held separately from target.tvBillDetail so its listener can be removed after the activity
   * field is nulled.
   */
  private View viewBillDetail;

  private View viewShowRule;

  private View viewWithdrawAll;

  private View viewWithdrawSure;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches the window's decor view, which requires the activity's content to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.topViewWithdraw = Utils.findRequiredViewAsType(source, R.id.topView_withdraw, "field 'topViewWithdraw'", TopView.class);
    // Looks up the same ID, tv_billDetail, as the recharge screen's binding, but here the view is
    // also stored as a TextView field.
    view = Utils.findRequiredView(source, R.id.tv_billDetail, "field 'tvBillDetail' and method 'onViewClicked'");
    target.tvBillDetail = Utils.castView(view, R.id.tv_billDetail, "field 'tvBillDetail'", TextView.class);
    viewBillDetail = view;
    // Every click target here calls onViewClicked(View), so the activity has to branch on the view
    // it receives; the debouncing listener turns a rapid double tap into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_canWithdraw, "field 'tvCanWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawAll, "field 'tvWithdrawAll' and method 'onViewClicked'");
    target.tvWithdrawAll = Utils.castView(view, R.id.tv_withdrawAll, "field 'tvWithdrawAll'", TextView.class);
    viewWithdrawAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showRule, "field 'ivShowRule' and method 'onViewClicked'");
    target.ivShowRule = Utils.castView(view, R.id.iv_showRule, "field 'ivShowRule'", ImageView.class);
    viewShowRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_sure, "field 'tvWithdrawSure' and method 'onViewClicked'");
    target.tvWithdrawSure = Utils.castView(view, R.id.tv_withdraw_sure, "field 'tvWithdrawSure'", TextView.class);
    viewWithdrawSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount field is bound last; each lookup is independent, but a missing ID still aborts
    // the constructor with an exception.
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdrawMoney, "field 'etWithdrawMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewWithdraw = null;
    target.tvBillDetail = null;
    target.tvCanWithdraw = null;
    target.tvWithdrawAll = null;
    target.ivShowRule = null;
    target.tvWithdrawSure = null;
    target.etWithdrawMoney = null;

    viewBillDetail.setOnClickListener(null);
    viewBillDetail = null;
    viewShowRule.setOnClickListener(null);
    viewShowRule = null;
    viewWithdrawAll.setOnClickListener(null);
    viewWithdrawAll = null;
    viewWithdrawSure.setOnClickListener(null);
    viewWithdrawSure = null;
  }
}
