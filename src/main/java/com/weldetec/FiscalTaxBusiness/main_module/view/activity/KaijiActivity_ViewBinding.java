/*
 * Looks up the tv_welcomeText view inside a root view and stores it in
 * KaijiActivity.tvWelcomeText; unbind clears that field again.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;

public class KaijiActivity_ViewBinding implements Unbinder {
  private KaijiActivity target;

  @UiThread
  public KaijiActivity_ViewBinding(KaijiActivity target) {
    // With no explicit root, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaijiActivity_ViewBinding(KaijiActivity target, View source) {
    this.target = target;

    target.tvWelcomeText = Utils.findRequiredViewAsType(source, R.id.tv_welcomeText, "field 'tvWelcomeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KaijiActivity target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcomeText = null;
  }
}
