/*
 * Connects CheckBindingActivity's annotated fields and click handler to real views. The
 * constructor looks up the title bar and the two text views by id, stores them in the activity,
 * and installs debouncing listeners that forward clicks to onViewClicked. The two clickable views
 * are also kept here, so unbind can detach their listeners and drop every reference it set.
 */
package com.weldetec.FiscalTaxBusiness.scan_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class CheckBindingActivity_ViewBinding implements Unbinder {
  private CheckBindingActivity target;

  private View view2131689706;

  private View view2131689707;

  @UiThread
  public CheckBindingActivity_ViewBinding(CheckBindingActivity target) {
    // With no explicit root, lookups search the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckBindingActivity_ViewBinding(final CheckBindingActivity target, View source) {
    this.target = target;

    View view;
    target.topViewCheckBinding = Utils.findRequiredViewAsType(source, R.id.topView_checkBinding, "field 'topViewCheckBinding'", TopView.class);
    // findRequiredView throws if the id is absent, so a missing view fails here instead of
    // surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    view2131689706 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    view2131689707 = view;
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
    CheckBindingActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewCheckBinding = null;
    target.tvNo = null;
    target.tvYes = null;

    // The listeners capture the activity. Removing them lets the activity be released even if the
    // views outlive it.
    view2131689706.setOnClickListener(null);
    view2131689706 = null;
    view2131689707.setOnClickListener(null);
    view2131689707 = null;
  }
}
