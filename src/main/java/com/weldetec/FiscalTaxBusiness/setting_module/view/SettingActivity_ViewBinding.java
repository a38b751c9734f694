/*
 * Binds SettingActivity's title bar and three RelativeLayout rows from a root view. A tap on any
 * of the rows goes to the activity's onViewClicked with the tapped view, so one handler serves all
 * three. unbind clears the four fields and removes the three click listeners.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The three clickable rows are kept as Views only so that unbind can detach their listeners.
   */
  private View viewSafe;

  private View viewExpressMessge;

  private View viewCall;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the lookup root, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.topViewSetting = Utils.findRequiredViewAsType(source, R.id.topView_setting, "field 'topViewSetting'", TopView.class);
    // findRequiredView followed by castView keeps the untyped View for the listener while storing
    // the typed row in the activity; a missing id or a wrong type fails here with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.rl_safe, "field 'rlSafe' and method 'onViewClicked'");
    target.rlSafe = Utils.castView(view, R.id.rl_safe, "field 'rlSafe'", RelativeLayout.class);
    viewSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expressMessge, "field 'rlExpressMessge' and method 'onViewClicked'");
    target.rlExpressMessge = Utils.castView(view, R.id.rl_expressMessge, "field 'rlExpressMessge'", RelativeLayout.class);
    viewExpressMessge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onViewClicked'");
    target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    viewCall = view;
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
    SettingActivity target = this.target;
    // A second unbind finds target null and throws rather than touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewSetting = null;
    target.rlSafe = null;
    target.rlExpressMessge = null;
    target.rlCall = null;

    // Detaching each listener lets the views drop the activity reference that the anonymous
    // listeners captured.
    viewSafe.setOnClickListener(null);
    viewSafe = null;
    viewExpressMessge.setOnClickListener(null);
    viewExpressMessge = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
