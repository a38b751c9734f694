/*
 * Binds CompanyDetailActivity's annotated fields to views under a root and wires two click
 * targets, the company name label and the sure button, to the same onViewClicked(View) handler.
 * unbind reverses all of it. The one-argument constructor searches from the window's decor view,
 * so setContentView must have run first. Required lookups throw if an id is missing or the view
 * has the wrong type.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  private CompanyDetailActivity target;

  /**
   * Held alongside view2131689702 so that unbind can remove both click listeners.
   */
  private View view2131689723;

  private View view2131689702;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topViewCompanyDetail = Utils.findRequiredViewAsType(source, R.id.topView_companyDetail, "field 'topViewCompanyDetail'", TopView.class);
    // tv_companyName is both a field and a click source, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName' and method 'onViewClicked'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    view2131689723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's switch on getId can tell the two
        // targets apart.
        target.onViewClicked(p0);
      }
    });
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_creditCode, "field 'etCreditCode'", EditText.class);
    target.etOperName = Utils.findRequiredViewAsType(source, R.id.et_operName, "field 'etOperName'", EditText.class);
    target.etOperatorName = Utils.findRequiredViewAsType(source, R.id.et_operatorName, "field 'etOperatorName'", EditText.class);
    target.etOperatorIDCardNum = Utils.findRequiredViewAsType(source, R.id.et_operatorIDCardNum, "field 'etOperatorIDCardNum'", EditText.class);
    target.etOperatorPhone = Utils.findRequiredViewAsType(source, R.id.et_operatorPhone, "field 'etOperatorPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tv_codeTitle = Utils.findRequiredViewAsType(source, R.id.tv_codeTitle, "field 'tv_codeTitle'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view2131689702 = view;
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
    CompanyDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewCompanyDetail = null;
    target.tvCompanyName = null;
    target.etCreditCode = null;
    target.etOperName = null;
    target.etOperatorName = null;
    target.etOperatorIDCardNum = null;
    target.etOperatorPhone = null;
    target.etEmail = null;
    target.tv_codeTitle = null;
    target.cbCheck = null;

    // Clearing the listeners removes the references these views hold back to the activity.
    view2131689723.setOnClickListener(null);
    view2131689723 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
  }
}
