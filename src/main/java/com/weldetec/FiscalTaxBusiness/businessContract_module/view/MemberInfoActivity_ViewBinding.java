/*
 * Binds MemberInfoActivity's seven view fields from its layout. It also attaches a debounced click
 * handler to the confirm view that calls the no-argument onViewClicked(). The confirm view has no
 * field in the activity, so its reference is kept here for unbind(). unbind() clears the fields,
 * detaches the listener and leaves the binding unusable afterwards.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  private MemberInfoActivity target;

  /**
   * The only reference to the confirm view, kept solely so its listener can be removed.
   */
  private View view7f090186;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // Uses the window's decor view as the root, so the activity must have called setContentView
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    target.topViewMemberInfo = Utils.findRequiredViewAsType(source, R.id.topView_memberInfo, "field 'topViewMemberInfo'", TopView.class);
    target.tvUserKind = Utils.findRequiredViewAsType(source, R.id.tv_userKind, "field 'tvUserKind'", TextView.class);
    target.tvRebateRule = Utils.findRequiredViewAsType(source, R.id.tv_rebateRule, "field 'tvRebateRule'", TextView.class);
    target.tvUseLife = Utils.findRequiredViewAsType(source, R.id.tv_useLife, "field 'tvUseLife'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_serviceCharge, "field 'tvServiceCharge'", TextView.class);
    target.tvWithdrawRule = Utils.findRequiredViewAsType(source, R.id.tv_withdrawRule, "field 'tvWithdrawRule'", TextView.class);
    target.tvDesposit = Utils.findRequiredViewAsType(source, R.id.tv_desposit, "field 'tvDesposit'", TextView.class);
    // This view is looked up only to attach the click handler, so the error text names the method
    // rather than a field.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // Calling unbind() twice fails here instead of re-clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewMemberInfo = null;
    target.tvUserKind = null;
    target.tvRebateRule = null;
    target.tvUseLife = null;
    target.tvServiceCharge = null;
    target.tvWithdrawRule = null;
    target.tvDesposit = null;

    // Detaching the listener stops the view from keeping the activity reachable.
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
  }
}
