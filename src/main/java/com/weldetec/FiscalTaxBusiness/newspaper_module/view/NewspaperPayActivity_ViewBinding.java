/*
 * Binds the newspaper payment screen. Nine display views go to the activity's fields: the top bar,
 * the total price, type, company, address and discount text, and three payment-choice icons. Five
 * clickable views, the pay button, the yuePay, weixinPay and zfbPay rows and the QR-code option,
 * all call onViewClicked with the tapped view. unbind nulls the fields and removes the five
 * listeners; the clickables have no activity fields, so this class keeps them to detach later.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class NewspaperPayActivity_ViewBinding implements Unbinder {
  private NewspaperPayActivity target;

  private View viewPay;

  private View viewYuePay;

  private View viewWeixinPay;

  private View viewZfbPay;

  private View viewQrCodePay;

  @UiThread
  public NewspaperPayActivity_ViewBinding(NewspaperPayActivity target) {
    // The root is the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Because target is final, the anonymous listeners can call back into the activity.
   */
  @UiThread
  public NewspaperPayActivity_ViewBinding(final NewspaperPayActivity target, View source) {
    this.target = target;

    View view;
    target.topViewNewspaperPay = Utils.findRequiredViewAsType(source, R.id.topView_newspaperPay, "field 'topViewNewspaperPay'", TopView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvNewspaperType = Utils.findRequiredViewAsType(source, R.id.tv_newspaperType, "field 'tvNewspaperType'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvNewspaperAddress = Utils.findRequiredViewAsType(source, R.id.tv_newspaperAddress, "field 'tvNewspaperAddress'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // The three choose icons are only found here; which one looks selected is up to the activity.
    target.ivChooseYuePay = Utils.findRequiredViewAsType(source, R.id.iv_chooseYuePay, "field 'ivChooseYuePay'", ImageView.class);
    target.ivChooseWeixinPay = Utils.findRequiredViewAsType(source, R.id.iv_chooseWeixinPay, "field 'ivChooseWeixinPay'", ImageView.class);
    target.ivChooseZfbPay = Utils.findRequiredViewAsType(source, R.id.iv_chooseZfbPay, "field 'ivChooseZfbPay'", ImageView.class);
    // Pay and the method rows share one handler, so onViewClicked must branch on p0's id to tell a
    // payment choice from the pay action.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    viewPay = view;
    // Debouncing drops a second tap that comes before the posted re-enable runs, which keeps a
    // quick double tap on pay from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuePay, "method 'onViewClicked'");
    viewYuePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixinPay, "method 'onViewClicked'");
    viewWeixinPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfbPay, "method 'onViewClicked'");
    viewZfbPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is clickable only; the activity has no field for the QR-code view.
    view = Utils.findRequiredView(source, R.id.tv_qrCodePay, "method 'onViewClicked'");
    viewQrCodePay = view;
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
    NewspaperPayActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewNewspaperPay = null;
    target.tvTotalPrice = null;
    target.tvNewspaperType = null;
    target.tvCompanyName = null;
    target.tvNewspaperAddress = null;
    target.tvDiscount = null;
    target.ivChooseYuePay = null;
    target.ivChooseWeixinPay = null;
    target.ivChooseZfbPay = null;

    // Detaching matters because each anonymous listener holds the activity; left on the views, it
    // would keep the activity reachable from them.
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewYuePay.setOnClickListener(null);
    viewYuePay = null;
    viewWeixinPay.setOnClickListener(null);
    viewWeixinPay = null;
    viewZfbPay.setOnClickListener(null);
    viewZfbPay = null;
    viewQrCodePay.setOnClickListener(null);
    viewQrCodePay = null;
  }
}
