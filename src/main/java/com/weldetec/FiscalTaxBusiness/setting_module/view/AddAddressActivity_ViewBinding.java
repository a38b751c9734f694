/*
 * Binds AddAddressActivity's title bar, three input fields and two text views from a root view.
 * Clicks on the region text view and the save text view go to the activity's onViewClicked, which
 * receives the clicked view so it can tell the two apart. unbind clears the fields and detaches
 * both click listeners.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * The region and save views are kept here as plain Views only so that unbind can remove their
   * click listeners.
   */
  private View viewPcd;

  private View viewSave;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.topViewAddAddress = Utils.findRequiredViewAsType(source, R.id.topView_addAddress, "field 'topViewAddAddress'", TopView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The description string names both the field and the handler, and it appears in the exception
    // message when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_pcd, "field 'tvPcd' and method 'onViewClicked'");
    target.tvPcd = Utils.castView(view, R.id.tv_pcd, "field 'tvPcd'", TextView.class);
    viewPcd = view;
    // The anonymous listener captures the activity, and its debouncing base class ignores clicks
    // that come in quick succession after one it has passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'etDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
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
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.topViewAddAddress = null;
    target.etName = null;
    target.tvPcd = null;
    target.etPhone = null;
    target.etDetailAddress = null;
    target.tvSave = null;

    // Removing the listeners drops the references to the activity that these views hold through
    // them.
    viewPcd.setOnClickListener(null);
    viewPcd = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
