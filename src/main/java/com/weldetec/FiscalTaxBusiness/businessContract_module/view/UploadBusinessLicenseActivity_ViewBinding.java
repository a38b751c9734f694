/*
 * Binds UploadBusinessLicenseActivity's circular progress bar and title bar to fields, and sends
 * taps on the upload area and the next button to onViewClicked(View). The two clickable views get
 * no activity field, only a listener, so the handler knows them only through the view it is
 * passed. unbind nulls the two fields, removes both listeners and throws on a second call.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.CircleProgressBar;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class UploadBusinessLicenseActivity_ViewBinding implements Unbinder {
  private UploadBusinessLicenseActivity target;

  /**
   * Only this binding holds the upload area and the next button, so these fields are the sole way
   * unbind can reach them to remove the listeners.
   */
  private View viewUploadBusinessLicense;

  private View viewNext;

  @UiThread
  public UploadBusinessLicenseActivity_ViewBinding(UploadBusinessLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadBusinessLicenseActivity_ViewBinding(final UploadBusinessLicenseActivity target, View source) {
    this.target = target;

    View view;
    target.cpbBusiness = Utils.findRequiredViewAsType(source, R.id.cpb_business, "field 'cpbBusiness'", CircleProgressBar.class);
    target.topViewUploadBusineccLicense = Utils.findRequiredViewAsType(source, R.id.topView_uploadBusineccLicense, "field 'topViewUploadBusineccLicense'", TopView.class);
    // The description names only the method because no field is bound; it appears in the error if
    // rl_upload_businessLicense is missing.
    view = Utils.findRequiredView(source, R.id.rl_upload_businessLicense, "method 'onViewClicked'");
    viewUploadBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewNext = view;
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
    UploadBusinessLicenseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpbBusiness = null;
    target.topViewUploadBusineccLicense = null;

    viewUploadBusinessLicense.setOnClickListener(null);
    viewUploadBusinessLicense = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
