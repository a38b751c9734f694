/*
 * Fills PayActivity's title bar, three payment-method rows each with its own choice image, and a
 * confirm text from its layout. All four clickable views send clicks to the activity's
 * onViewClicked(View), which tells them apart by id. Each lookup throws at once if its id is
 * missing or the view has another type, and the message names the field. unbind clears all eight
 * fields and four listeners, and it may run only once.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * There is one holder per clickable view, kept so unbind can detach each listener after the
   * activity's fields are nulled.
   */
  private View viewYuePay;

  private View viewWeixinPay;

  private View viewZfbPay;

  private View viewSurePay;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searching from the window's decor view puts every id in the content view in reach.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.topViewPay = Utils.findRequiredViewAsType(source, R.id.topView_pay, "field 'topViewPay'", TopView.class);
    // Each row is found once and serves both as a LinearLayout field and as the click source. The
    // other two rows and the confirm text follow the same pattern.
    view = Utils.findRequiredView(source, R.id.ll_yuePay, "field 'llYuePay' and method 'onViewClicked'");
    target.llYuePay = Utils.castView(view, R.id.ll_yuePay, "field 'llYuePay'", LinearLayout.class);
    viewYuePay = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a fast double tap on a row or on confirm is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The choice images are bound as plain fields with no listener. Only their rows react to taps.
    target.ivChooseYuePay = Utils.findRequiredViewAsType(source, R.id.iv_chooseYuePay, "field 'ivChooseYuePay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixinPay, "field 'llWeixinPay' and method 'onViewClicked'");
    target.llWeixinPay = Utils.castView(view, R.id.ll_weixinPay, "field 'llWeixinPay'", LinearLayout.class);
    viewWeixinPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChooseWeixinPay = Utils.findRequiredViewAsType(source, R.id.iv_chooseWeixinPay, "field 'ivChooseWeixinPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfbPay, "field 'llZfbPay' and method 'onViewClicked'");
    target.llZfbPay = Utils.castView(view, R.id.ll_zfbPay, "field 'llZfbPay'", LinearLayout.class);
    viewZfbPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivChooseZfbPay = Utils.findRequiredViewAsType(source, R.id.iv_chooseZfbPay, "field 'ivChooseZfbPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_surePay, "field 'tvSurePay' and method 'onViewClicked'");
    target.tvSurePay = Utils.castView(view, R.id.tv_surePay, "field 'tvSurePay'", TextView.class);
    viewSurePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The confirm text shares the handler with the three rows, so the activity must check the
        // id to tell a confirm from a method choice.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // target is checked and cleared before anything else, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewPay = null;
    target.llYuePay = null;
    target.ivChooseYuePay = null;
    target.llWeixinPay = null;
    target.ivChooseWeixinPay = null;
    target.llZfbPay = null;
    target.ivChooseZfbPay = null;
    target.tvSurePay = null;

    // Removing every listener drops the anonymous classes that capture the activity, so no view
    // can keep the closed screen in memory.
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
