/*
 * Binds StoreActivity's title bar, its name, detail-address and phone inputs, the RadioGroup, the
 * price text and four clickable views from a root view. Taps on the tvPcs text, the sure text and
 * the two image views all go to the activity's onViewClicked with the tapped view, which the
 * activity uses to tell them apart. unbind nulls all ten fields and removes the four listeners.
 */
package com.weldetec.FiscalTaxBusiness.store_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  /**
   * Only the four clickable views are kept, so that unbind can clear their listeners; the other
   * bound views have no listener.
   */
  private View viewPcs;

  private View viewSure;

  private View viewLocation;

  private View viewToAddress;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the content view
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of another type throws, naming the
    // field in the message.
    target.topViewStore = Utils.findRequiredViewAsType(source, R.id.topView_Store, "field 'topViewStore'", TopView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pcs, "field 'tvPcs' and method 'onViewClicked'");
    target.tvPcs = Utils.castView(view, R.id.tv_pcs, "field 'tvPcs'", TextView.class);
    viewPcs = view;
    // The debouncing listener ignores a click that follows too closely on one it has just
    // delivered, and the anonymous class holds the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The RadioGroup is only bound; this binding adds no checked-change handling.
    target.rgUkeysum = Utils.findRequiredViewAsType(source, R.id.rg_ukeysum, "field 'rgUkeysum'", RadioGroup.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toAddress, "field 'ivToAddress' and method 'onViewClicked'");
    target.ivToAddress = Utils.castView(view, R.id.iv_toAddress, "field 'ivToAddress'", ImageView.class);
    viewToAddress = view;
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
    StoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call throws here instead of running twice.
    this.target = null;

    target.topViewStore = null;
    target.etName = null;
    target.tvPcs = null;
    target.etAddressDetail = null;
    target.etPhone = null;
    target.rgUkeysum = null;
    target.tvPrice = null;
    target.tvSure = null;
    target.ivLocation = null;
    target.ivToAddress = null;

    // Removing the listeners drops the references to the activity that the views hold through the
    // anonymous listeners.
    viewPcs.setOnClickListener(null);
    viewPcs = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewToAddress.setOnClickListener(null);
    viewToAddress = null;
  }
}
