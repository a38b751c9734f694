/*
 * Connects and releases the views of one coupon list row. The constructor looks up each view by id
 * inside the inflated row and stores it in the matching ViewHolder field, and unbind sets those
 * fields back to null. The only state is the holder reference, which unbind drops, so binding must
 * come before unbinding and each binding can be unbound once.
 */
package com.weldetec.FiscalTaxBusiness.DiscountCoupon_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view there has a
    // different type, so the layout and the holder fields must stay in step.
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_couponTitle, "field 'tvCouponTitle'", TextView.class);
    target.tvVavidTime = Utils.findRequiredViewAsType(source, R.id.tv_vavidTime, "field 'tvVavidTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    target.ivRuleShowIcon = Utils.findRequiredViewAsType(source, R.id.iv_ruleShowIcon, "field 'ivRuleShowIcon'", ImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.tvRuleShow = Utils.findRequiredViewAsType(source, R.id.tv_ruleshow, "field 'tvRuleShow'", TextView.class);
    target.tvRulebtn = Utils.findRequiredViewAsType(source, R.id.tv_rulebtn, "field 'tvRulebtn'", TextView.class);
    target.tvPriceIcon = Utils.findRequiredViewAsType(source, R.id.tv_priceIcon, "field 'tvPriceIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // Because the next line nulls target, a second unbind call on the same binding ends up here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the holder no longer points at the row's views after unbinding.
    target.tvCouponTitle = null;
    target.tvVavidTime = null;
    target.tvPrice = null;
    target.tvUse = null;
    target.llRule = null;
    target.ivRuleShowIcon = null;
    target.rl_item = null;
    target.tvRuleShow = null;
    target.tvRulebtn = null;
    target.tvPriceIcon = null;
  }
}
