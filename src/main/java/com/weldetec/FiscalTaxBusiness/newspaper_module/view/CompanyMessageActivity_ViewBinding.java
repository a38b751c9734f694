/*
 * Connects CompanyMessageActivity's annotated fields to the views in its layout, and links the
 * next button's click to onViewClicked. The constructors look up each required id under a source
 * view and assign the result to the activity. unbind clears those fields and the click listener so
 * the views can be let go. unbind may run only once per binding.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class CompanyMessageActivity_ViewBinding implements Unbinder {
  private CompanyMessageActivity target;

  private View tvNextView;

  @UiThread
  public CompanyMessageActivity_ViewBinding(CompanyMessageActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before binding. This is why the activity calls setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMessageActivity_ViewBinding(final CompanyMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is absent or the view has a
    // different type. The layout ids and field types must stay in step.
    target.topViewCompanyMessage = Utils.findRequiredViewAsType(source, R.id.topView_companyMessage, "field 'topViewCompanyMessage'", TopView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvEconKind = Utils.findRequiredViewAsType(source, R.id.tv_econKind, "field 'tvEconKind'", TextView.class);
    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_creditCode, "field 'tvCreditCode'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_startDate, "field 'tvStartDate'", TextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_checkDate, "field 'tvCheckDate'", TextView.class);
    target.tvOperName = Utils.findRequiredViewAsType(source, R.id.tv_operName, "field 'tvOperName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_companyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.rgBusinessLicenseType = Utils.findRequiredViewAsType(source, R.id.rg_businessLicenseType, "field 'rgBusinessLicenseType'", RadioGroup.class);
    View view;
    // The plain view is kept in tvNextView as well as cast into the field, so unbind can still
    // remove its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Wraps the click in a debouncing listener that ignores repeats in quick succession, then
    // forwards to onViewClicked.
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
    CompanyMessageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running again on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewCompanyMessage = null;
    target.tvCompanyName = null;
    target.tvEconKind = null;
    target.tvCreditCode = null;
    target.tvNo = null;
    target.tvStartDate = null;
    target.tvCheckDate = null;
    target.tvOperName = null;
    target.tvCompanyAddress = null;
    target.tvScope = null;
    target.rgBusinessLicenseType = null;
    target.tvNext = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
