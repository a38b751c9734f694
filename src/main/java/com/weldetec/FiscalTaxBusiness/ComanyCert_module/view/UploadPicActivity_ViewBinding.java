/*
 * Binds three upload-state images and the title view of UploadPicActivity, and wires the three
 * upload rows and the next button to its onViewClicked. The row views are kept here, not in the
 * activity, only so that unbind can drop their listeners. unbind nulls the activity's fields and
 * throws if it is called again.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class UploadPicActivity_ViewBinding implements Unbinder {
  private UploadPicActivity target;

  private View viewUploadRxm;

  private View viewUploadGhm;

  private View viewUploadYyzz;

  private View viewNext;

  @UiThread
  public UploadPicActivity_ViewBinding(UploadPicActivity target) {
    // The root defaults to the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPicActivity_ViewBinding(final UploadPicActivity target, View source) {
    this.target = target;

    View view;
    // Each state image must exist in the layout as an ImageView, or binding fails and names the
    // quoted field.
    target.ivUploadStateRxm = Utils.findRequiredViewAsType(source, R.id.iv_uploadState_rxm, "field 'ivUploadStateRxm'", ImageView.class);
    target.ivUploadStateGhm = Utils.findRequiredViewAsType(source, R.id.iv_uploadState_ghm, "field 'ivUploadStateGhm'", ImageView.class);
    target.ivUploadStateYyzz = Utils.findRequiredViewAsType(source, R.id.iv_uploadState_yyzz, "field 'ivUploadStateYyzz'", ImageView.class);
    target.topViewUploadPic = Utils.findRequiredViewAsType(source, R.id.topView_uploadPic, "field 'topViewUploadPic'", TopView.class);
    // Every click view uses a debounced listener that passes on the tapped view, so the activity
    // tells the rows and the next button apart by id.
    view = Utils.findRequiredView(source, R.id.rl_upload_rxm, "method 'onViewClicked'");
    viewUploadRxm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_ghm, "method 'onViewClicked'");
    viewUploadGhm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_yyzz, "method 'onViewClicked'");
    viewUploadYyzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_next is bound only for clicks; the activity has no field for it here.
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
    UploadPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes a repeat call hit the check above.
    this.target = null;

    target.ivUploadStateRxm = null;
    target.ivUploadStateGhm = null;
    target.ivUploadStateYyzz = null;
    target.topViewUploadPic = null;

    // Detaching the listeners stops the views from calling back into an unbound activity.
    viewUploadRxm.setOnClickListener(null);
    viewUploadRxm = null;
    viewUploadGhm.setOnClickListener(null);
    viewUploadGhm = null;
    viewUploadYyzz.setOnClickListener(null);
    viewUploadYyzz = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
