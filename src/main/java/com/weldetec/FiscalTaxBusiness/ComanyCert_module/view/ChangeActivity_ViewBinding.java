/*
 * Connects ChangeActivity's annotated fields to views in its layout, wires the tv_sure button to
 * onViewClicked, and undoes both in unbind. The one-argument constructor uses the window's decor
 * view as the search root, so the activity's content view must already be set when binding runs.
 * Every lookup is required: a missing id or a view of the wrong type stops binding with an
 * exception rather than leaving a null field.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class ChangeActivity_ViewBinding implements Unbinder {
  private ChangeActivity target;

  /**
   * Kept so that unbind can detach the click listener from the sure button later.
   */
  private View view2131689702;

  @UiThread
  public ChangeActivity_ViewBinding(ChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    target.topViewCompanyDetail = Utils.findRequiredViewAsType(source, R.id.topView_companyDetail, "field 'topViewCompanyDetail'", TopView.class);
    target.etOldCompanyName = Utils.findRequiredViewAsType(source, R.id.et_oldCompanyName, "field 'etOldCompanyName'", EditText.class);
    target.etNewCompanyName = Utils.findRequiredViewAsType(source, R.id.et_newCompanyName, "field 'etNewCompanyName'", EditText.class);
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_creditCode, "field 'etCreditCode'", EditText.class);
    target.etOperName = Utils.findRequiredViewAsType(source, R.id.et_operName, "field 'etOperName'", EditText.class);
    target.etOperatorName = Utils.findRequiredViewAsType(source, R.id.et_operatorName, "field 'etOperatorName'", EditText.class);
    target.etOperatorIDCardNum = Utils.findRequiredViewAsType(source, R.id.et_operatorIDCardNum, "field 'etOperatorIDCardNum'", EditText.class);
    target.etOperatorPhone = Utils.findRequiredViewAsType(source, R.id.et_operatorPhone, "field 'etOperatorPhone'", EditText.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view2131689702 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a fast double tap does not fire onViewClicked twice.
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
    ChangeActivity target = this.target;
    // Calling unbind twice is an error; target is cleared just below, so a second call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewCompanyDetail = null;
    target.etOldCompanyName = null;
    target.etNewCompanyName = null;
    target.etCreditCode = null;
    target.etOperName = null;
    target.etOperatorName = null;
    target.etOperatorIDCardNum = null;
    target.etOperatorPhone = null;
    target.cbCheck = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
  }
}
