/*
 * Wires FormActivity's annotated fields and click handler to views found under a root view, and
 * undoes that wiring in unbind. The constructor looks up each id and throws if a required view is
 * missing or has the wrong type. Clicks on tv_tip and tv_next both reach onViewClicked through
 * debouncing listeners. Both clicked views are kept in private fields so that unbind can detach
 * their listeners after it clears the target reference.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class FormActivity_ViewBinding implements Unbinder {
  private FormActivity target;

  private View tvTipView;

  private View tvNextView;

  @UiThread
  public FormActivity_ViewBinding(FormActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormActivity_ViewBinding(final FormActivity target, View source) {
    this.target = target;

    View view;
    target.topViewForm = Utils.findRequiredViewAsType(source, R.id.topView_form, "field 'topViewForm'", TopView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFormContainer = Utils.findRequiredViewAsType(source, R.id.ll_formContainer, "field 'llFormContainer'", LinearLayout.class);
    target.activityForm = Utils.findRequiredViewAsType(source, R.id.activity_form, "field 'activityForm'", RelativeLayout.class);
    // tv_next has no field on the activity, so this reference is the only handle for clearing its
    // listener later.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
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
    FormActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewForm = null;
    target.tvTip = null;
    target.llFormContainer = null;
    target.activityForm = null;

    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
