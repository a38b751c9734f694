/*
 * Binds MergeOrderActivity's title bar, list and total-price text from a root view, and sends taps
 * on the pay button to the activity's no-argument onViewClicked(). unbind() clears these fields
 * and the listener, and may run once only.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MergeOrderActivity_ViewBinding implements Unbinder {
  private MergeOrderActivity target;

  /**
   * The pay button has no field in the activity, so this is the only reference to it, kept so
   * unbind() can detach its listener.
   */
  private View tvPayView;

  @UiThread
  public MergeOrderActivity_ViewBinding(MergeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MergeOrderActivity_ViewBinding(final MergeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.topViewMergeOrder = Utils.findRequiredViewAsType(source, R.id.topView_mergeOrder, "field 'topViewMergeOrder'", TopView.class);
    target.xrvMergeOrder = Utils.findRequiredViewAsType(source, R.id.xrv_mergeOrder, "field 'xrvMergeOrder'", XRecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is passed on without the view because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MergeOrderActivity target = this.target;
    // A second unbind() throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewMergeOrder = null;
    target.xrvMergeOrder = null;
    target.tvTotalPrice = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
