/*
 * Wires NewspaperPayInfoActivity to its layout. The constructor looks up each annotated field by
 * id and type, and connects the four clickable views to the activity's single onViewClicked method
 * through debouncing listeners. The clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears everything the constructor set and can run only once; a second call
 * throws.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class NewspaperPayInfoActivity_ViewBinding implements Unbinder {
  private NewspaperPayInfoActivity target;

  /**
   * Holds the add-copies view so its listener can be removed in unbind.
   */
  private View view2131689879;

  private View view2131689881;

  private View view2131689886;

  private View view2131689891;

  @UiThread
  public NewspaperPayInfoActivity_ViewBinding(NewspaperPayInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewspaperPayInfoActivity_ViewBinding(final NewspaperPayInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing or the view has another type. A
    // layout that drops or changes one of these views breaks binding during onCreate.
    target.topViewNewspaperPayInfo = Utils.findRequiredViewAsType(source, R.id.topView_newspaperPayInfo, "field 'topViewNewspaperPayInfo'", TopView.class);
    target.tvNewspaperContent = Utils.findRequiredViewAsType(source, R.id.tv_newspaperContent, "field 'tvNewspaperContent'", TextView.class);
    target.tvNewspaperSum = Utils.findRequiredViewAsType(source, R.id.tv_newspaperSum, "field 'tvNewspaperSum'", TextView.class);
    target.rgInvioceType = Utils.findRequiredViewAsType(source, R.id.rg_invioceType, "field 'rgInvioceType'", RadioGroup.class);
    target.etInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.et_invoiceInfo, "field 'etInvoiceInfo'", EditText.class);
    target.tvExpressageName = Utils.findRequiredViewAsType(source, R.id.tv_expressageName, "field 'tvExpressageName'", TextView.class);
    target.tvExpressagePhone = Utils.findRequiredViewAsType(source, R.id.tv_expressagePhone, "field 'tvExpressagePhone'", TextView.class);
    target.tvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_addressTip, "field 'tvAddressTip'", TextView.class);
    target.tvExpressageAddress = Utils.findRequiredViewAsType(source, R.id.tv_expressageAddress, "field 'tvExpressageAddress'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_addNewspaperSum, "method 'onViewClicked'");
    view2131689879 = view;
    // The debouncing listener drops a click that arrives before the previous one has been let
    // through on the main thread, so a fast double tap on the add button counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same activity method, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtractNewspaperSum, "method 'onViewClicked'");
    view2131689881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    view2131689886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topay, "method 'onViewClicked'");
    view2131689891 = view;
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
    NewspaperPayInfoActivity target = this.target;
    // Guards against a second unbind: target is cleared first, so a later call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to its views.
    target.topViewNewspaperPayInfo = null;
    target.tvNewspaperContent = null;
    target.tvNewspaperSum = null;
    target.rgInvioceType = null;
    target.etInvoiceInfo = null;
    target.tvExpressageName = null;
    target.tvExpressagePhone = null;
    target.tvAddressTip = null;
    target.tvExpressageAddress = null;
    target.tvTotalPrice = null;

    // Each listener is removed before the view reference is dropped, so the views no longer call
    // back into the activity.
    view2131689879.setOnClickListener(null);
    view2131689879 = null;
    view2131689881.setOnClickListener(null);
    view2131689881 = null;
    view2131689886.setOnClickListener(null);
    view2131689886 = null;
    view2131689891.setOnClickListener(null);
    view2131689891 = null;
  }
}
