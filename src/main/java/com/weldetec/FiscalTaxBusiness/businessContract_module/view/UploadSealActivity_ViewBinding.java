/*
 * Binds UploadSealActivity's title bar and three image views (source seal, result seal and click
 * image) to fields. Taps on the fl_click frame and the next button go to onViewClicked(View).
 * Views are found under source, the window's decor view by default, so the layout must already be
 * set; a missing id or a view of the wrong type fails at construction. unbind nulls the four
 * fields, detaches both listeners and throws if the binding was already cleared.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class UploadSealActivity_ViewBinding implements Unbinder {
  private UploadSealActivity target;

  /**
   * The click frame and next button have no activity fields, so only these references let unbind
   * remove their listeners.
   */
  private View viewClick;

  private View viewNext;

  @UiThread
  public UploadSealActivity_ViewBinding(UploadSealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadSealActivity_ViewBinding(final UploadSealActivity target, View source) {
    this.target = target;

    View view;
    target.topViewUploadSeal = Utils.findRequiredViewAsType(source, R.id.topView_uploadSeal, "field 'topViewUploadSeal'", TopView.class);
    target.ivSrcSealImg = Utils.findRequiredViewAsType(source, R.id.iv_srcSealImg, "field 'ivSrcSealImg'", ImageView.class);
    target.ivResultSealImg = Utils.findRequiredViewAsType(source, R.id.iv_resultSealImg, "field 'ivResultSealImg'", ImageView.class);
    // ivClickImg is bound for the activity to use but has no listener of its own; taps are handled
    // on fl_click instead.
    target.ivClickImg = Utils.findRequiredViewAsType(source, R.id.iv_clickImg, "field 'ivClickImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_click, "method 'onViewClicked'");
    viewClick = view;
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
    UploadSealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewUploadSeal = null;
    target.ivSrcSealImg = null;
    target.ivResultSealImg = null;
    target.ivClickImg = null;

    viewClick.setOnClickListener(null);
    viewClick = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
