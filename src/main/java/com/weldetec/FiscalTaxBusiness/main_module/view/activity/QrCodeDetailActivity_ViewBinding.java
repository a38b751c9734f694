/*
 * Wires the annotated fields and click method of QrCodeDetailActivity to views found under a root
 * view, and undoes that wiring in unbind. Each field lookup uses ButterKnife's required-view
 * helpers, which throw with the quoted description if an id is missing or has the wrong type.
 * tv_reload gets both a field and a click listener. tv_changePrice gets only a listener, so its
 * view is kept in tvChangePriceView just so that unbind can clear it. Both listeners forward to
 * target.onViewClicked, whose switch on the view id tells the two apart.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class QrCodeDetailActivity_ViewBinding implements Unbinder {
  private QrCodeDetailActivity target;

  private View tvReloadView;
  private View tvChangePriceView;

  @UiThread
  public QrCodeDetailActivity_ViewBinding(QrCodeDetailActivity target) {
    // The one-argument form uses the window's decor view as the root, so each id is searched for
    // across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeDetailActivity_ViewBinding(final QrCodeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topViewMyQrCode = Utils.findRequiredViewAsType(source, R.id.topView_myQrCode, "field 'topViewMyQrCode'", TopView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvBusinessContent = Utils.findRequiredViewAsType(source, R.id.tv_businessContent, "field 'tvBusinessContent'", TextView.class);
    target.ivMyQrcode = Utils.findRequiredViewAsType(source, R.id.iv_myQrcode, "field 'ivMyQrcode'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Uses findRequiredView and then castView, rather than one typed lookup, because the raw view
    // is also needed to attach the listener. The description names both the field and the method
    // for the error text.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    tvReloadView = view;
    // ButterKnife's debouncing listener ignores further clicks until the next main-loop pass, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.card_container, "field 'cardContainer'", CardView.class);
    target.tvQrcodePrice = Utils.findRequiredViewAsType(source, R.id.tv_qrcodePrice, "field 'tvQrcodePrice'", TextView.class);
    target.etPriceInput = Utils.findRequiredViewAsType(source, R.id.et_priceInput, "field 'etPriceInput'", EditText.class);
    target.llChangePrice = Utils.findRequiredViewAsType(source, R.id.ll_changePrice, "field 'llChangePrice'", LinearLayout.class);
    // The description names only the method, because there is no field for tv_changePrice.
    view = Utils.findRequiredView(source, R.id.tv_changePrice, "method 'onViewClicked'");
    tvChangePriceView = view;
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
    QrCodeDetailActivity target = this.target;
    // A second unbind throws instead of passing silently. target is nulled first, which marks this
    // binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity keeps no view references after unbinding.
    target.topViewMyQrCode = null;
    target.ivPortrait = null;
    target.tvCompanyName = null;
    target.tvBusinessContent = null;
    target.ivMyQrcode = null;
    target.tvTip = null;
    target.tvReload = null;
    target.llError = null;
    target.cardContainer = null;
    target.tvQrcodePrice = null;
    target.etPriceInput = null;
    target.llChangePrice = null;

    // Removing the listeners detaches the anonymous listeners, which reach the activity through
    // target, from views that may outlive this binding.
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
    tvChangePriceView.setOnClickListener(null);
    tvChangePriceView = null;
  }
}
