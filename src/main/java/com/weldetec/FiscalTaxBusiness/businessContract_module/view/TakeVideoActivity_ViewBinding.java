/*
 * Binds TakeVideoActivity's recording screen: the preview surface, camera-switch icon, cancel, the
 * recording frame with its circular progress bar, and the confirm and retake texts. All six
 * clickable views, the surface included, share one onViewClicked(View) that receives the tapped
 * view. Lookups start from source, the decor view by default, so the content view must be set
 * first; a missing id or a wrong type fails with a message naming the field. unbind clears seven
 * activity fields and six listeners and may run only once.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.CircleProgressBar;

public class TakeVideoActivity_ViewBinding implements Unbinder {
  private TakeVideoActivity target;

  /**
   * Each clickable view is also held here, because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View viewSvTakeVideo;

  private View viewIvTransferCamera;

  private View viewTvCancel;

  private View viewFlTakeVideo;

  private View viewTvSure;

  private View viewTvReTakePicture;

  @UiThread
  public TakeVideoActivity_ViewBinding(TakeVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeVideoActivity_ViewBinding(final TakeVideoActivity target, View source) {
    this.target = target;

    View view;
    // The untyped lookup lets the one view object be both cast into svTakeVideo and given the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.sv_takeVideo, "field 'svTakeVideo' and method 'onViewClicked'");
    target.svTakeVideo = Utils.castView(view, R.id.sv_takeVideo, "field 'svTakeVideo'", SurfaceView.class);
    viewSvTakeVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_transferCamera, "field 'ivTransferCamera' and method 'onViewClicked'");
    target.ivTransferCamera = Utils.castView(view, R.id.iv_transferCamera, "field 'ivTransferCamera'", ImageView.class);
    viewIvTransferCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bar gets only its field set and has no listener, so taps on it are not
    // forwarded.
    target.pbTakeVideo = Utils.findRequiredViewAsType(source, R.id.pb_takeVideo, "field 'pbTakeVideo'", CircleProgressBar.class);
    // fl_takeVideo is the one of these two recording views that has a click listener.
    view = Utils.findRequiredView(source, R.id.fl_takeVideo, "field 'flTakeVideo' and method 'onViewClicked'");
    target.flTakeVideo = Utils.castView(view, R.id.fl_takeVideo, "field 'flTakeVideo'", FrameLayout.class);
    viewFlTakeVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reTakePicture, "field 'tvReTakePicture' and method 'onViewClicked'");
    target.tvReTakePicture = Utils.castView(view, R.id.tv_reTakePicture, "field 'tvReTakePicture'", TextView.class);
    viewTvReTakePicture = view;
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
    // A local copy of target is needed because this.target is cleared first, which is what makes a
    // second call throw.
    TakeVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svTakeVideo = null;
    target.ivTransferCamera = null;
    target.tvCancel = null;
    target.pbTakeVideo = null;
    target.flTakeVideo = null;
    target.tvSure = null;
    target.tvReTakePicture = null;

    // Listeners are removed in binding order; each removal drops the anonymous class's hold on the
    // activity.
    viewSvTakeVideo.setOnClickListener(null);
    viewSvTakeVideo = null;
    viewIvTransferCamera.setOnClickListener(null);
    viewIvTransferCamera = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewFlTakeVideo.setOnClickListener(null);
    viewFlTakeVideo = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvReTakePicture.setOnClickListener(null);
    viewTvReTakePicture = null;
  }
}
