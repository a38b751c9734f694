/*
 * Binds the registration form of RegisterActivity. The account, verification-code and password
 * EditTexts become activity fields. The get-code and register TextViews become both fields and
 * debounced click targets that forward to onViewClicked(View). unbind nulls those fields and
 * detaches the two listeners, and it may run only once.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept in addition to the activity's tvGetValidateCode so unbind can still detach the listener
   * after clearing the activity field.
   */
  private View viewGetValidateCode;

  private View viewRegister;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etValidateCode = Utils.findRequiredViewAsType(source, R.id.et_validateCode, "field 'etValidateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getValidateCode, "field 'tvGetValidateCode' and method 'onViewClicked'");
    target.tvGetValidateCode = Utils.castView(view, R.id.tv_getValidateCode, "field 'tvGetValidateCode'", TextView.class);
    viewGetValidateCode = view;
    // Both click targets call the same onViewClicked(View), so the activity has to branch on the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup stands alone and still throws if its ID is missing or the view has another type.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewRegister = view;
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
    RegisterActivity target = this.target;
    // A repeated unbind throws an IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etValidateCode = null;
    target.tvGetValidateCode = null;
    target.etPassword = null;
    target.tvRegister = null;

    viewGetValidateCode.setOnClickListener(null);
    viewGetValidateCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
