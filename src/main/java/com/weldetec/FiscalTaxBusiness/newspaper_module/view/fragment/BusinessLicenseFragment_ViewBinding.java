/*
 * Connects BusinessLicenseFragment to its inflated layout. The constructor looks up three text
 * views by id, stores each in the fragment's field of the same name and routes its clicks to the
 * fragment's onViewClicked; unbind undoes all three. A private reference to each clicked view is
 * also kept, so its listener can still be removed after the fragment's field has been nulled. The
 * constructor must run on the UI thread, and unbind may run only once per binding.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;

public class BusinessLicenseFragment_ViewBinding implements Unbinder {
  private BusinessLicenseFragment target;

  /**
   * Kept apart from the fragment's own field because unbind nulls that field before it uses this
   * reference to detach the listener.
   */
  private View tvBusinessLicenseOriginalView;

  private View tvBusinessLicenseCopyView;

  private View tvBusinessLicenseOriginalCopyView;

  @UiThread
  public BusinessLicenseFragment_ViewBinding(final BusinessLicenseFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the description text names the field and method in
    // that error, so a missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_businessLicense_original, "field 'tvBusinessLicenseOriginal' and method 'onViewClicked'");
    target.tvBusinessLicenseOriginal = Utils.castView(view, R.id.tv_businessLicense_original, "field 'tvBusinessLicenseOriginal'", TextView.class);
    tvBusinessLicenseOriginalView = view;
    // The anonymous listener captures the target fragment and keeps it reachable until unbind
    // clears it. The debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_businessLicense_copy, "field 'tvBusinessLicenseCopy' and method 'onViewClicked'");
    target.tvBusinessLicenseCopy = Utils.castView(view, R.id.tv_businessLicense_copy, "field 'tvBusinessLicenseCopy'", TextView.class);
    tvBusinessLicenseCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_businessLicense_original_copy, "field 'tvBusinessLicenseOriginalCopy' and method 'onViewClicked'");
    target.tvBusinessLicenseOriginalCopy = Utils.castView(view, R.id.tv_businessLicense_original_copy, "field 'tvBusinessLicenseOriginalCopy'", TextView.class);
    tvBusinessLicenseOriginalCopyView = view;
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
    BusinessLicenseFragment target = this.target;
    // Nulling target right after this check makes a second unbind call throw here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBusinessLicenseOriginal = null;
    target.tvBusinessLicenseCopy = null;
    target.tvBusinessLicenseOriginalCopy = null;

    // Detaching each listener releases the fragment reference the anonymous class holds. The local
    // copy of target kept the fragment reachable for the field-nulling steps above.
    tvBusinessLicenseOriginalView.setOnClickListener(null);
    tvBusinessLicenseOriginalView = null;
    tvBusinessLicenseCopyView.setOnClickListener(null);
    tvBusinessLicenseCopyView = null;
    tvBusinessLicenseOriginalCopyView.setOnClickListener(null);
    tvBusinessLicenseOriginalCopyView = null;
  }
}
