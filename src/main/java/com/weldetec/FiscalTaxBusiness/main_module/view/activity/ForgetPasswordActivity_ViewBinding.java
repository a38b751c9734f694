/*
 * Fills the six view fields of ForgetPasswordActivity from its layout and sends clicks on the
 * get-code and change-password buttons to the activity's onViewClicked(View). The clicked view is
 * passed along, so the activity can tell the two buttons apart by id. A missing id or a view of
 * the wrong type throws at once, and the message names the field. unbind clears the fields and
 * both listeners, and it may run only once.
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
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Listener holders are kept apart from the activity's fields, so unbind can still detach the
   * listeners after those fields are nulled.
   */
  private View viewGetValidateCode;

  private View viewChangePassword;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches from the window's decor view, so any id inside the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.topViewForgetPassword = Utils.findRequiredViewAsType(source, R.id.topView_forgetPassword, "field 'topViewForgetPassword'", TopView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etValidateCode = Utils.findRequiredViewAsType(source, R.id.et_validateCode, "field 'etValidateCode'", EditText.class);
    // The view is looked up once and used twice: cast for the TextView field, and kept as the
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_getValidateCode, "field 'tvGetValidateCode' and method 'onViewClicked'");
    target.tvGetValidateCode = Utils.castView(view, R.id.tv_getValidateCode, "field 'tvGetValidateCode'", TextView.class);
    viewGetValidateCode = view;
    // The debouncing listener drops clicks that come before the previous one has been handled, so
    // a double tap cannot request two codes at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and the activity switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_changePassword, "field 'tvChangePassword' and method 'onViewClicked'");
    target.tvChangePassword = Utils.castView(view, R.id.tv_changePassword, "field 'tvChangePassword'", TextView.class);
    viewChangePassword = view;
    // Same forwarding as the get-code button, so both clicks reach the same handler.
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
    ForgetPasswordActivity target = this.target;
    // target is checked and cleared first, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewForgetPassword = null;
    target.etAccount = null;
    target.etValidateCode = null;
    target.tvGetValidateCode = null;
    target.etPassword = null;
    target.tvChangePassword = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so views that
    // outlive it cannot keep it in memory.
    viewGetValidateCode.setOnClickListener(null);
    viewGetValidateCode = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
  }
}
