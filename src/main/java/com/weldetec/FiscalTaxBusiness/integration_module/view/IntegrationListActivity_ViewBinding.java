/*
 * Fills the view fields of IntegrationListActivity from its layout and sends clicks on the rule
 * row to the activity's no-argument onViewClicked, then undoes both in unbind. Each lookup throws
 * at once if its id is missing or the view has another type, and the message names the field.
 * unbind may run only once per binding, because a second call finds target already cleared and
 * throws.
 */
package com.weldetec.FiscalTaxBusiness.integration_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class IntegrationListActivity_ViewBinding implements Unbinder {
  private IntegrationListActivity target;

  /**
   * The rule row has no field in the activity, so this reference is the only way unbind can reach
   * it to detach its listener.
   */
  private View viewRule;

  @UiThread
  public IntegrationListActivity_ViewBinding(IntegrationListActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegrationListActivity_ViewBinding(final IntegrationListActivity target, View source) {
    this.target = target;

    View view;
    target.topViewIntegrationList = Utils.findRequiredViewAsType(source, R.id.topView_integrationList, "field 'topViewIntegrationList'", TopView.class);
    target.xrlIntegration = Utils.findRequiredViewAsType(source, R.id.xrl_integration, "field 'xrlIntegration'", XRecyclerView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.tvIntegrationSum = Utils.findRequiredViewAsType(source, R.id.tv_integrationSum, "field 'tvIntegrationSum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Only a plain View is looked up, since the row is needed just as a click source and is never
    // cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onViewClicked'");
    viewRule = view;
    // The debouncing listener ignores clicks that come before the previous click has been handled,
    // so a fast double tap calls onViewClicked only once.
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
    IntegrationListActivity target = this.target;
    // target is checked and then cleared before any field is touched, so a repeated unbind fails
    // with a clear message and does not clear fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewIntegrationList = null;
    target.xrlIntegration = null;
    target.ivTip = null;
    target.tvIntegrationSum = null;
    target.tvNum = null;

    // Removing the listener drops the anonymous class that holds the activity, so the row cannot
    // keep the closed activity in memory.
    viewRule.setOnClickListener(null);
    viewRule = null;
  }
}
