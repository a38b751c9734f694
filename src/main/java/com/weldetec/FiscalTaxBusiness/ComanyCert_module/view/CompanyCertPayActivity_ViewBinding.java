/*
 * Binds six views of CompanyCertPayActivity, among them the phone input and the price and validity
 * texts, and sends clicks on the add, reduce and pay views to its onViewClicked. Views used only
 * for clicks are held in this object's own fields so unbind can remove their listeners. unbind
 * clears the activity's fields and may run only once.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class CompanyCertPayActivity_ViewBinding implements Unbinder {
  private CompanyCertPayActivity target;

  private View viewAdd;

  private View viewReduce;

  private View viewPay;

  @UiThread
  public CompanyCertPayActivity_ViewBinding(CompanyCertPayActivity target) {
    // The search starts from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCertPayActivity_ViewBinding(final CompanyCertPayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, fails here with the quoted field name, so the
    // layout and the activity's fields must agree.
    target.topViewCompanyCertPay = Utils.findRequiredViewAsType(source, R.id.topView_companyCertPay, "field 'topViewCompanyCertPay'", TopView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvOperName = Utils.findRequiredViewAsType(source, R.id.tv_operName, "field 'tvOperName'", TextView.class);
    target.etOperPhone = Utils.findRequiredViewAsType(source, R.id.et_operPhone, "field 'etOperPhone'", EditText.class);
    target.tvValidYear = Utils.findRequiredViewAsType(source, R.id.tv_validYear, "field 'tvValidYear'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewAdd = view;
    // Add, reduce and pay share one handler, so onViewClicked has to branch on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce, "method 'onViewClicked'");
    viewReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    viewPay = view;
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
    CompanyCertPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw the exception above.
    this.target = null;

    target.topViewCompanyCertPay = null;
    target.tvCompanyName = null;
    target.tvOperName = null;
    target.etOperPhone = null;
    target.tvValidYear = null;
    target.tvPrice = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewReduce.setOnClickListener(null);
    viewReduce = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
