/*
 * Connects OrganizationCertFragment to its inflated layout. Three text views are looked up, cast,
 * stored in the fragment and wired so that a click calls onViewClicked with the tapped view. One
 * edit text is bound as a plain field with no listener. unbind clears all four fields and the
 * three listeners, and it may be called only once; the constructor belongs on the UI thread.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;

public class OrganizationCertFragment_ViewBinding implements Unbinder {
  private OrganizationCertFragment target;

  /**
   * Own copy of the clicked view, needed because unbind nulls the fragment's field before it
   * removes the listener.
   */
  private View tvOrganizationCodeOriginalView;

  private View tvOrganizationCodeCopyView;

  private View tvOrganizationCodeOriginalCopyView;

  @UiThread
  public OrganizationCertFragment_ViewBinding(final OrganizationCertFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws here with the description naming the field and method, so a layout
    // without this view fails as soon as the fragment binds.
    view = Utils.findRequiredView(source, R.id.tv_organizationCode_original, "field 'tvOrganizationCodeOriginal' and method 'onViewClicked'");
    target.tvOrganizationCodeOriginal = Utils.castView(view, R.id.tv_organizationCode_original, "field 'tvOrganizationCodeOriginal'", TextView.class);
    tvOrganizationCodeOriginalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_organizationCode_copy, "field 'tvOrganizationCodeCopy' and method 'onViewClicked'");
    target.tvOrganizationCodeCopy = Utils.castView(view, R.id.tv_organizationCode_copy, "field 'tvOrganizationCodeCopy'", TextView.class);
    tvOrganizationCodeCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_organizationCode_original_copy, "field 'tvOrganizationCodeOriginalCopy' and method 'onViewClicked'");
    target.tvOrganizationCodeOriginalCopy = Utils.castView(view, R.id.tv_organizationCode_original_copy, "field 'tvOrganizationCodeOriginalCopy'", TextView.class);
    tvOrganizationCodeOriginalCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and cast in one step, since no click listener is attached and so there is no
    // separate view reference for unbind to clear.
    target.etOrganizationCodeNumber = Utils.findRequiredViewAsType(source, R.id.et_organizationCodeNumber, "field 'etOrganizationCodeNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationCertFragment target = this.target;
    // A repeat call finds target already null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrganizationCodeOriginal = null;
    target.tvOrganizationCodeCopy = null;
    target.tvOrganizationCodeOriginalCopy = null;
    target.etOrganizationCodeNumber = null;

    // Removing each listener drops the anonymous class's hold on the fragment, which lets the
    // fragment be collected once its view is gone.
    tvOrganizationCodeOriginalView.setOnClickListener(null);
    tvOrganizationCodeOriginalView = null;
    tvOrganizationCodeCopyView.setOnClickListener(null);
    tvOrganizationCodeCopyView = null;
    tvOrganizationCodeOriginalCopyView.setOnClickListener(null);
    tvOrganizationCodeOriginalCopyView = null;
  }
}
