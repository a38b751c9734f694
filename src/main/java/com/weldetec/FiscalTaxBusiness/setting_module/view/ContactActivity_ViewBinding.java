/*
 * Binds ContactActivity's title bar, hotline text view and hotline row from a root view, and sends
 * taps on the row to the activity's no-argument onViewClicked; unbind clears the three fields and
 * detaches that listener.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View viewHotLine;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Binding from the decor view requires the activity's layout to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.topViewContact = Utils.findRequiredViewAsType(source, R.id.topView_contact, "field 'topViewContact'", TopView.class);
    target.tvHotLine = Utils.findRequiredViewAsType(source, R.id.tv_hotLine, "field 'tvHotLine'", TextView.class);
    // The row is the only clickable view here, so the handler needs no View argument to tell
    // clicks apart.
    view = Utils.findRequiredView(source, R.id.rl_hotLine, "field 'rlHotLine' and method 'onViewClicked'");
    target.rlHotLine = Utils.castView(view, R.id.rl_hotLine, "field 'rlHotLine'", RelativeLayout.class);
    viewHotLine = view;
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
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewContact = null;
    target.tvHotLine = null;
    target.rlHotLine = null;

    // Clearing the listener releases the activity captured by the anonymous listener.
    viewHotLine.setOnClickListener(null);
    viewHotLine = null;
  }
}
