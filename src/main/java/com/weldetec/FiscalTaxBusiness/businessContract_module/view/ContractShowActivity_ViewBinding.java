/*
 * Wires a ContractShowActivity to its layout by finding five required views by id and storing them
 * in the activity's fields. It also routes taps on the tip and confirm text views to the
 * activity's onViewClicked(View). Binding happens once, in the constructor. unbind() then nulls
 * the fields and detaches both listeners, and it can run only once per binding.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class ContractShowActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value afterwards marks this binding as cleared.
   */
  private ContractShowActivity target;

  /**
   * Kept so unbind() can detach the click listener from the tip view.
   */
  private View view7f090177;

  /**
   * Kept so unbind() can detach the click listener from the confirm view.
   */
  private View view7f090178;

  @UiThread
  public ContractShowActivity_ViewBinding(ContractShowActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractShowActivity_ViewBinding(final ContractShowActivity target, View source) {
    this.target = target;

    View view;
    target.topViewContractShow = Utils.findRequiredViewAsType(source, R.id.topView_contractShow, "field 'topViewContractShow'", TopView.class);
    // The description string is only used in the error raised when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view7f090177 = view;
    // Both listeners pass the clicked view through, so the activity must tell tip and confirm
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llImgContainer = Utils.findRequiredViewAsType(source, R.id.ll_imgContainer, "field 'llImgContainer'", LinearLayout.class);
    target.ivContractShow = Utils.findRequiredViewAsType(source, R.id.iv_contractShow, "field 'ivContractShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f090178 = view;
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
    ContractShowActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewContractShow = null;
    target.tvTip = null;
    target.llImgContainer = null;
    target.ivContractShow = null;
    target.tvSure = null;

    // The listeners are removed so the views no longer hold a reference to the activity after
    // unbinding.
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
  }
}
