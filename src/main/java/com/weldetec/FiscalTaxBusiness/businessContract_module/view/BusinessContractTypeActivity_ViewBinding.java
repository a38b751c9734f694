/*
 * Binds BusinessContractTypeActivity's title bar and its two choice rows, one for a person
 * certificate and one for a company certificate. Taps on either row go to onViewClicked(View),
 * which receives the tapped row, so one handler serves both choices. The constructor needs the
 * activity's content view in place, since the window's decor view is the default root it searches.
 * unbind clears the three fields and both listeners and throws if it runs again.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class BusinessContractTypeActivity_ViewBinding implements Unbinder {
  private BusinessContractTypeActivity target;

  /**
   * The two rows are kept here as well as in the activity, because unbind nulls the activity's
   * fields before it removes the listeners.
   */
  private View viewPersonCert;

  private View viewCompanyCert;

  @UiThread
  public BusinessContractTypeActivity_ViewBinding(BusinessContractTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessContractTypeActivity_ViewBinding(final BusinessContractTypeActivity target, View source) {
    this.target = target;

    View view;
    target.topViewBusinessContractType = Utils.findRequiredViewAsType(source, R.id.topView_businessContractType, "field 'topViewBusinessContractType'", TopView.class);
    view = Utils.findRequiredView(source, R.id.rl_contract_personCert, "field 'rlContractPersonCert' and method 'onViewClicked'");
    target.rlContractPersonCert = Utils.castView(view, R.id.rl_contract_personCert, "field 'rlContractPersonCert'", RelativeLayout.class);
    viewPersonCert = view;
    // The debouncing listener ignores a second tap that arrives while the first is still being
    // handled, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract_companyCert, "field 'rlContractCompanyCert' and method 'onViewClicked'");
    target.rlContractCompanyCert = Utils.castView(view, R.id.rl_contract_companyCert, "field 'rlContractCompanyCert'", RelativeLayout.class);
    viewCompanyCert = view;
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
    BusinessContractTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBusinessContractType = null;
    target.rlContractPersonCert = null;
    target.rlContractCompanyCert = null;

    viewPersonCert.setOnClickListener(null);
    viewPersonCert = null;
    viewCompanyCert.setOnClickListener(null);
    viewCompanyCert = null;
  }
}
