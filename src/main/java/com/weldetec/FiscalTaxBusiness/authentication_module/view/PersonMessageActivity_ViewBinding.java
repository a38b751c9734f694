/*
 * Connects PersonMessageActivity's fields to the views of its layout and wires the next button to
 * onViewClicked. The constructor looks up each view by id under source, which defaults to the
 * window's decor view, so it must run after the activity has set its content view. A missing id or
 * a view of the wrong type fails at once through Butter Knife's Utils, with the quoted field
 * description in the error. unbind undoes both the fields and the listener and may be called only
 * once.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class PersonMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PersonMessageActivity target;

  /**
   * Kept only so unbind can still reach the next button to remove its listener after the
   * activity's field is cleared.
   */
  private View viewNext;

  @UiThread
  public PersonMessageActivity_ViewBinding(PersonMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonMessageActivity_ViewBinding(final PersonMessageActivity target, View source) {
    this.target = target;

    View view;
    target.topViewPersonMessage = Utils.findRequiredViewAsType(source, R.id.topView_personMessage, "field 'topViewPersonMessage'", TopView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_idNum, "field 'etIdNum'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.cbPersonMessage = Utils.findRequiredViewAsType(source, R.id.cb_person_message, "field 'cbPersonMessage'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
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
    PersonMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewPersonMessage = null;
    target.etName = null;
    target.etIdNum = null;
    target.etAddress = null;
    target.cbPersonMessage = null;
    target.tvNext = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
