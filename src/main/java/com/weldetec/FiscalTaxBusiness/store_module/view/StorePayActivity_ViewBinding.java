/*
 * Connects StorePayActivity's annotated fields to the views in its layout and routes clicks on
 * five of them to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type. For each clickable view, it also keeps the view and attaches a debouncing
 * listener. unbind reverses this: it clears every field and listener and may run only once per
 * binding.
 */
package com.weldetec.FiscalTaxBusiness.store_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class StorePayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also acts as the flag that makes a second unbind call fail.
   */
  private StorePayActivity target;

  /**
   * The five clickable views are held here so unbind can remove their click listeners.
   */
  private View viewChooseCoupon;

  private View viewYuePay;

  private View viewWeixinPay;

  private View viewZfbPay;

  private View viewSurePay;

  @UiThread
  public StorePayActivity_ViewBinding(StorePayActivity target) {
    // With no source given, views are searched under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePayActivity_ViewBinding(final StorePayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change breaks binding at once instead of leaving a null field.
    target.topViewStorePay = Utils.findRequiredViewAsType(source, R.id.topView_storePay, "field 'topViewStorePay'", TopView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvCouponShow = Utils.findRequiredViewAsType(source, R.id.tv_couponShow, "field 'tvCouponShow'", TextView.class);
    // Clickable views are found once, cast for the field, stored for unbind and given a listener;
    // the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_chooseCoupon, "field 'rlChooseCoupon' and method 'onViewClicked'");
    target.rlChooseCoupon = Utils.castView(view, R.id.rl_chooseCoupon, "field 'rlChooseCoupon'", RelativeLayout.class);
    viewChooseCoupon = view;
    // The debouncing listener drops a click that follows another before the main thread has moved
    // on, so a fast double tap on confirm reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tvPayPrice'", TextView.class);
    target.ivChooseYuePay = Utils.findRequiredViewAsType(source, R.id.iv_chooseYuePay, "field 'ivChooseYuePay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yuePay, "field 'llYuePay' and method 'onViewClicked'");
    target.llYuePay = Utils.castView(view, R.id.ll_yuePay, "field 'llYuePay'", LinearLayout.class);
    viewYuePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChooseWeixinPay = Utils.findRequiredViewAsType(source, R.id.iv_chooseWeixinPay, "field 'ivChooseWeixinPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixinPay, "field 'llWeixinPay' and method 'onViewClicked'");
    target.llWeixinPay = Utils.castView(view, R.id.ll_weixinPay, "field 'llWeixinPay'", LinearLayout.class);
    viewWeixinPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChooseZfbPay = Utils.findRequiredViewAsType(source, R.id.iv_chooseZfbPay, "field 'ivChooseZfbPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfbPay, "field 'llZfbPay' and method 'onViewClicked'");
    target.llZfbPay = Utils.castView(view, R.id.ll_zfbPay, "field 'llZfbPay'", LinearLayout.class);
    viewZfbPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_surePay, "field 'tvSurePay' and method 'onViewClicked'");
    target.tvSurePay = Utils.castView(view, R.id.tv_surePay, "field 'tvSurePay'", TextView.class);
    viewSurePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePayActivity target = this.target;
    // A second unbind throws instead of running again on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references, and any later call through these fields
    // would throw a NullPointerException.
    target.topViewStorePay = null;
    target.tvTitle = null;
    target.tvUnitPrice = null;
    target.tvSum = null;
    target.tvTotalPrice = null;
    target.tvCouponShow = null;
    target.rlChooseCoupon = null;
    target.tvPayPrice = null;
    target.ivChooseYuePay = null;
    target.llYuePay = null;
    target.ivChooseWeixinPay = null;
    target.llWeixinPay = null;
    target.ivChooseZfbPay = null;
    target.llZfbPay = null;
    target.tvSurePay = null;

    // Listeners are detached so the views can no longer call back into the activity.
    viewChooseCoupon.setOnClickListener(null);
    viewChooseCoupon = null;
    viewYuePay.setOnClickListener(null);
    viewYuePay = null;
    viewWeixinPay.setOnClickListener(null);
    viewWeixinPay = null;
    viewZfbPay.setOnClickListener(null);
    viewZfbPay = null;
    viewSurePay.setOnClickListener(null);
    viewSurePay = null;
  }
}
