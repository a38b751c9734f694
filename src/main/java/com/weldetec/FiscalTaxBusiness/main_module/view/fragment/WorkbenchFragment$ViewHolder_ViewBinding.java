/*
 * Binds the sign-in popup's holder to its inflated layout. The constructor looks up ten views by
 * id and stores each one in a field of the holder. unbind later sets those same fields back to
 * null. The constructor must run before any of these fields is read, and unbind may run only once.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;

public class WorkbenchFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value afterwards means the binding has been cleared.
   */
  private WorkbenchFragment.ViewHolder target;

  @UiThread
  public WorkbenchFragment$ViewHolder_ViewBinding(WorkbenchFragment.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name only appears in that error message.
    target.tvIntegrationSum = Utils.findRequiredViewAsType(source, R.id.tv_integrationSum, "field 'tvIntegrationSum'", TextView.class);
    target.ivFirstDay = Utils.findRequiredViewAsType(source, R.id.iv_firstDay, "field 'ivFirstDay'", ImageView.class);
    target.ivSecondDay = Utils.findRequiredViewAsType(source, R.id.iv_secondDay, "field 'ivSecondDay'", ImageView.class);
    target.ivThirdDay = Utils.findRequiredViewAsType(source, R.id.iv_thirdDay, "field 'ivThirdDay'", ImageView.class);
    target.ivFourthDay = Utils.findRequiredViewAsType(source, R.id.iv_fourthDay, "field 'ivFourthDay'", ImageView.class);
    target.ivFifthDay = Utils.findRequiredViewAsType(source, R.id.iv_fifthDay, "field 'ivFifthDay'", ImageView.class);
    target.ivSixthDay = Utils.findRequiredViewAsType(source, R.id.iv_sixthDay, "field 'ivSixthDay'", ImageView.class);
    target.ivSeventhDay = Utils.findRequiredViewAsType(source, R.id.iv_seventhDay, "field 'ivSeventhDay'", ImageView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_signIn, "field 'tvSignIn'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkbenchFragment.ViewHolder target = this.target;
    // A second unbind call fails here instead of passing silently. The reference is cleared before
    // the views are nulled, so any later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegrationSum = null;
    target.ivFirstDay = null;
    target.ivSecondDay = null;
    target.ivThirdDay = null;
    target.ivFourthDay = null;
    target.ivFifthDay = null;
    target.ivSixthDay = null;
    target.ivSeventhDay = null;
    target.tvSignIn = null;
    target.ivClose = null;
  }
}
