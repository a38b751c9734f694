/*
 * Wires ExpressMessageActivity's bound fields to the views in its layout and routes taps on the
 * add-address view to onViewClicked. The constructor looks each view up by id and casts it to the
 * field's type, and unbind() clears every field and the click listener. The add-address view is
 * kept in a field so unbind can detach its listener.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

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

public class ExpressMessageActivity_ViewBinding implements Unbinder {
  private ExpressMessageActivity target;

  private View view2131689777;

  @UiThread
  public ExpressMessageActivity_ViewBinding(ExpressMessageActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressMessageActivity_ViewBinding(final ExpressMessageActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has the wrong type, so a layout
    // mismatch fails at bind time.
    target.topViewExpressMessage = Utils.findRequiredViewAsType(source, R.id.topView_expressMessage, "field 'topViewExpressMessage'", TopView.class);
    target.ivErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_errorIcon, "field 'ivErrorIcon'", ImageView.class);
    target.xrlExpressMessage = Utils.findRequiredViewAsType(source, R.id.xrl_expressMessage, "field 'xrlExpressMessage'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_addNewAddress, "field 'tvAddNewAddress' and method 'onViewClicked'");
    target.tvAddNewAddress = Utils.castView(view, R.id.tv_addNewAddress, "field 'tvAddNewAddress'", TextView.class);
    // Kept only so unbind can remove the listener attached below.
    view2131689777 = view;
    // The debouncing listener drops rapid repeat taps, so one fast double tap does not open the
    // add screen twice.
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
    ExpressMessageActivity target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewExpressMessage = null;
    target.ivErrorIcon = null;
    target.xrlExpressMessage = null;
    target.tvAddNewAddress = null;

    // Removing the listener stops the view holding onto the activity through target.
    view2131689777.setOnClickListener(null);
    view2131689777 = null;
  }
}
