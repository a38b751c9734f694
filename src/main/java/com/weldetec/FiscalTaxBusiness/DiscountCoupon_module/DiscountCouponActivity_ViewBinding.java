/*
 * Connects the three views of the coupon screen to the activity's fields and releases them. The
 * one-argument constructor searches the activity window's decor view, the two-argument one looks
 * up each id in the given view and assigns it, and unbind sets the fields back to null.
 */
package com.weldetec.FiscalTaxBusiness.DiscountCoupon_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DiscountCouponActivity_ViewBinding implements Unbinder {
  private DiscountCouponActivity target;

  @UiThread
  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the activity layout lacks the id or the view has a different
    // type.
    target.topViewDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.topView_discountCoupon, "field 'topViewDiscountCoupon'", TopView.class);
    target.ivErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_errorIcon, "field 'ivErrorIcon'", ImageView.class);
    target.rvDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.rv_discountCoupon, "field 'rvDiscountCoupon'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewDiscountCoupon = null;
    target.ivErrorIcon = null;
    target.rvDiscountCoupon = null;
  }
}
