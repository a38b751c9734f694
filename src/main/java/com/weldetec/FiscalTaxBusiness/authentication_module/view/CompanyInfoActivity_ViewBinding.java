/*
 * Binds CompanyInfoActivity's title, confirm button, company name and address texts and three
 * input fields, and sends taps on the confirm, company name and address views to its
 * onViewClicked. The clickable views are stored both in the activity and here. unbind nulls the
 * activity's fields, detaches the three listeners through its own copies and throws if called
 * again.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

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

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  private View viewSure;

  private View viewCompanyName;

  private View viewAddress;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Uses the decor view as the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.topViewCompanyInfo = Utils.findRequiredViewAsType(source, R.id.topView_companyInfo, "field 'topViewCompanyInfo'", TopView.class);
    // The same view becomes the activity's tvSure field and a click source; if the id is missing,
    // the error names both.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName' and method 'onViewClicked'");
    // castView fails with the field name if tv_companyName is not a TextView.
    target.tvCompanyName = Utils.castView(view, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    viewCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain input fields get no listener and are only bound by type.
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_creditCode, "field 'etCreditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewAddress = view;
    // All three tappable views call the same onViewClicked, which must use the view id to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'etDetailAddress'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.topViewCompanyInfo = null;
    target.tvSure = null;
    target.tvCompanyName = null;
    target.etCreditCode = null;
    target.tvAddress = null;
    target.etDetailAddress = null;
    target.etEmail = null;

    // The listeners are detached through this object's copies because the activity's fields were
    // just nulled.
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewCompanyName.setOnClickListener(null);
    viewCompanyName = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
