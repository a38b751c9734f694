/*
 * Fills ten view fields of MyQrCodeActivity from its layout, among them the root LinearLayout, a
 * card container and an error layout with a reload text. A click on the reload text calls the
 * activity's no-argument onViewClicked. Each lookup throws at once if its id is missing or the
 * view has another type, and the message names the field. unbind clears every field and the reload
 * listener, and it may run only once.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  /**
   * Holds the only clickable view, so unbind can detach its listener after the activity's field
   * has been nulled.
   */
  private View viewReload;

  @UiThread
  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    // Uses the window's decor view as the root, so every id in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQrCodeActivity_ViewBinding(final MyQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.topViewMyQrCode = Utils.findRequiredViewAsType(source, R.id.topView_myQrCode, "field 'topViewMyQrCode'", TopView.class);
    target.ivMyQrcode = Utils.findRequiredViewAsType(source, R.id.iv_myQrcode, "field 'ivMyQrcode'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    // The layout's root is bound as an ordinary field, with the same required-view check as the
    // others.
    target.activityMyQrCode = Utils.findRequiredViewAsType(source, R.id.activity_my_qr_code, "field 'activityMyQrCode'", LinearLayout.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvBusinessContent = Utils.findRequiredViewAsType(source, R.id.tv_businessContent, "field 'tvBusinessContent'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The view is found once and then used both as the tvReload field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onViewClicked'");
    target.tvReload = Utils.castView(view, R.id.tv_reload, "field 'tvReload'", TextView.class);
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Nothing is passed to the handler, because this is the only click the binding wires.
        target.onViewClicked();
      }
    });
    // These two are bound after the reload listener is set, so a layout missing one of them fails
    // only at this point.
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.card_container, "field 'cardContainer'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrCodeActivity target = this.target;
    // Checking and clearing target first makes a repeated unbind throw before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewMyQrCode = null;
    target.ivMyQrcode = null;
    target.tvCompanyName = null;
    target.activityMyQrCode = null;
    target.ivPortrait = null;
    target.tvBusinessContent = null;
    target.tvTip = null;
    target.tvReload = null;
    target.llError = null;
    target.cardContainer = null;

    // Removing the listener drops the anonymous class that captures the activity, so the view
    // cannot keep the closed screen in memory.
    viewReload.setOnClickListener(null);
    viewReload = null;
  }
}
