/*
 * Links CompanyInfoActivity's fields to views found by id under a root view, and wires tv_sure to
 * onViewClicked through a debouncing listener. unbind reverses both steps: it nulls every bound
 * field and detaches the click listener. It can only be called once per binding.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  /**
   * Holds the tv_sure view so unbind can detach its listener.
   */
  private View view2131689702;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.topViewCompanyInfo = Utils.findRequiredViewAsType(source, R.id.topView_companyInfo, "field 'topViewCompanyInfo'", TopView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_creditCode, "field 'tvCreditCode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOperName = Utils.findRequiredViewAsType(source, R.id.tv_operName, "field 'tvOperName'", TextView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expertName, "field 'tvExpertName'", TextView.class);
    target.tvExpertPhone = Utils.findRequiredViewAsType(source, R.id.tv_expertPhone, "field 'tvExpertPhone'", TextView.class);
    target.tvUserKind = Utils.findRequiredViewAsType(source, R.id.tv_userKind, "field 'tvUserKind'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view2131689702 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap triggers
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewCompanyInfo = null;
    target.tvCompanyName = null;
    target.tvCreditCode = null;
    target.tvAddress = null;
    target.tvOperName = null;
    target.tvExpertName = null;
    target.tvExpertPhone = null;
    target.tvUserKind = null;

    // Detaching the listener stops the button from holding a reference back to the activity.
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
  }
}
