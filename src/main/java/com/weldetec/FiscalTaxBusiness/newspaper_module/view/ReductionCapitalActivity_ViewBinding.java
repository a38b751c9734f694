/*
 * Binds the capital reduction form. Ten views go to the activity's fields, among them the
 * company-type radio group, the old and new capital inputs, the contact and phone inputs and the
 * root layout. Five clickables, the four sure buttons for contact, phone, old capital and new
 * capital plus next, all send taps to onViewClicked with the tapped view. unbind runs once,
 * nulling the fields and removing those five listeners, whose views this class keeps because the
 * activity has no fields for them.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class ReductionCapitalActivity_ViewBinding implements Unbinder {
  private ReductionCapitalActivity target;

  /**
   * Kept only for unbind, which must detach this button's listener.
   */
  private View viewSureContact;

  private View viewSurePhone;

  private View viewNext;

  private View viewSureOldCapital;

  private View viewSureNewCapital;

  @UiThread
  public ReductionCapitalActivity_ViewBinding(ReductionCapitalActivity target) {
    // Uses the decor view as root, so call this after the layout is set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReductionCapitalActivity_ViewBinding(final ReductionCapitalActivity target, View source) {
    this.target = target;

    View view;
    target.topViewReductionCapital = Utils.findRequiredViewAsType(source, R.id.topView_reductionCapital, "field 'topViewReductionCapital'", TopView.class);
    target.rgCompangyType = Utils.findRequiredViewAsType(source, R.id.rg_compangyType, "field 'rgCompangyType'", RadioGroup.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvReductionCapitalContent = Utils.findRequiredViewAsType(source, R.id.tv_reductionCapitalContent, "field 'tvReductionCapitalContent'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvFontSum = Utils.findRequiredViewAsType(source, R.id.tv_fontSum, "field 'tvFontSum'", TextView.class);
    target.etOldCapital = Utils.findRequiredViewAsType(source, R.id.et_old_capital, "field 'etOldCapital'", EditText.class);
    target.etNewCapital = Utils.findRequiredViewAsType(source, R.id.et_newCapital, "field 'etNewCapital'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // The root layout is looked up by the activity_qingsuan id and must be a RelativeLayout, or
    // the lookup throws.
    target.activityQingsuan = Utils.findRequiredViewAsType(source, R.id.activity_qingsuan, "field 'activityQingsuan'", RelativeLayout.class);
    // The string names only the method, since this button has no field; it appears in the
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_sureContact, "method 'onViewClicked'");
    viewSureContact = view;
    // Debounced: repeat taps that arrive before the posted re-enable runs never reach the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button lands here, so the activity must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_surePhone, "method 'onViewClicked'");
    viewSurePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_BT, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The old and new capital confirm buttons use the same handler as contact, phone and next.
    view = Utils.findRequiredView(source, R.id.tv_sureOldCapital, "method 'onViewClicked'");
    viewSureOldCapital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sureNewCapital, "method 'onViewClicked'");
    viewSureNewCapital = view;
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
    ReductionCapitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // nulled.
    this.target = null;

    target.topViewReductionCapital = null;
    target.rgCompangyType = null;
    target.tvTip = null;
    target.tvReductionCapitalContent = null;
    target.etPhone = null;
    target.tvFontSum = null;
    target.etOldCapital = null;
    target.etNewCapital = null;
    target.etContact = null;
    target.activityQingsuan = null;

    // Each anonymous listener captures the activity, so it is removed before the reference is
    // dropped.
    viewSureContact.setOnClickListener(null);
    viewSureContact = null;
    viewSurePhone.setOnClickListener(null);
    viewSurePhone = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewSureOldCapital.setOnClickListener(null);
    viewSureOldCapital = null;
    viewSureNewCapital.setOnClickListener(null);
    viewSureNewCapital = null;
  }
}
