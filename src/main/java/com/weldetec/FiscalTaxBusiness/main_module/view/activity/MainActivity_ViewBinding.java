/*
 * Fills MainActivity's four radio buttons and their RadioGroup from its layout. No listeners are
 * attached here, so unbind only clears the fields and may run only once.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so any id in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or the view is not a RadioButton, and the
    // message names the field.
    target.rbWorkbench = Utils.findRequiredViewAsType(source, R.id.rb_workbench, "field 'rbWorkbench'", RadioButton.class);
    target.rbChat = Utils.findRequiredViewAsType(source, R.id.rb_chat, "field 'rbChat'", RadioButton.class);
    target.rbFinder = Utils.findRequiredViewAsType(source, R.id.rb_finder, "field 'rbFinder'", RadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rgAllItem = Utils.findRequiredViewAsType(source, R.id.rg_allItem, "field 'rgAllItem'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbWorkbench = null;
    target.rbChat = null;
    target.rbFinder = null;
    target.rbMy = null;
    target.rgAllItem = null;
  }
}
