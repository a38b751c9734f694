/*
 * Binds the title view of CompanyCertActivity and sends clicks on four row views to its
 * onViewClicked, following ButterKnife's Unbinder contract. The constructor fills the activity's
 * field and keeps each clickable view here so that unbind can later detach its listener. unbind
 * may run only once, and after it the activity's field is null.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class CompanyCertActivity_ViewBinding implements Unbinder {
  private CompanyCertActivity target;

  private View viewPersonCertNew;

  private View viewCompanyCertRenew;

  private View viewCompanyCertApply;

  private View viewCompanyCertChange;

  @UiThread
  public CompanyCertActivity_ViewBinding(CompanyCertActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCertActivity_ViewBinding(final CompanyCertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error naming the quoted field when the id is missing or the
    // view has another type, so the layout and the field must agree.
    target.topViewCompanyCertBusiness = Utils.findRequiredViewAsType(source, R.id.topView_companyCertBusiness, "field 'topViewCompanyCertBusiness'", TopView.class);
    view = Utils.findRequiredView(source, R.id.rl_personCert_new, "method 'onViewClicked'");
    viewPersonCertNew = view;
    // All four rows share one debounced handler in the activity, which receives the clicked view
    // so it can tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_companyCert_renew, "method 'onViewClicked'");
    viewCompanyCertRenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_companyCert_apply, "method 'onViewClicked'");
    viewCompanyCertApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_companyCert_change, "method 'onViewClicked'");
    viewCompanyCertChange = view;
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
    CompanyCertActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewCompanyCertBusiness = null;

    viewPersonCertNew.setOnClickListener(null);
    viewPersonCertNew = null;
    viewCompanyCertRenew.setOnClickListener(null);
    viewCompanyCertRenew = null;
    viewCompanyCertApply.setOnClickListener(null);
    viewCompanyCertApply = null;
    viewCompanyCertChange.setOnClickListener(null);
    viewCompanyCertChange = null;
  }
}
