/*
 * Binds AuthenticationActivity's title view, two upload rows, the next button and two
 * CircleProgressBars, and sends clicks on the rows and the button to its onViewClicked. The rows
 * and the button are stored on the activity and also kept here, so unbind can clear the activity's
 * fields and still detach the listeners. A second unbind throws.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.CircleProgressBar;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View viewUploadRxm;

  private View viewUploadGhm;

  private View viewNext;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Lookups start from the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.topViewAuthentication = Utils.findRequiredViewAsType(source, R.id.topView_authentication, "field 'topViewAuthentication'", TopView.class);
    // One lookup serves both the field and the click, and if the id is missing the quoted
    // description names both in the error.
    view = Utils.findRequiredView(source, R.id.rl_upload_rxm, "field 'rlUploadRxm' and method 'onViewClicked'");
    // castView checks that the found view really is a RelativeLayout, and fails with the field
    // name if not.
    target.rlUploadRxm = Utils.castView(view, R.id.rl_upload_rxm, "field 'rlUploadRxm'", RelativeLayout.class);
    viewUploadRxm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_ghm, "field 'rlUploadGhm' and method 'onViewClicked'");
    target.rlUploadGhm = Utils.castView(view, R.id.rl_upload_ghm, "field 'rlUploadGhm'", RelativeLayout.class);
    viewUploadGhm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bars are bound after the clicks; each lookup is independent, so the order does
    // not matter.
    target.cpbRxm = Utils.findRequiredViewAsType(source, R.id.cpb_rxm, "field 'cpbRxm'", CircleProgressBar.class);
    target.cpbGhm = Utils.findRequiredViewAsType(source, R.id.cpb_ghm, "field 'cpbGhm'", CircleProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.topViewAuthentication = null;
    target.rlUploadRxm = null;
    target.rlUploadGhm = null;
    target.tvNext = null;
    target.cpbRxm = null;
    target.cpbGhm = null;

    // The stored views are still needed here after the activity's fields are nulled, which is why
    // this object keeps its own references.
    viewUploadRxm.setOnClickListener(null);
    viewUploadRxm = null;
    viewUploadGhm.setOnClickListener(null);
    viewUploadGhm = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
