package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;

public class TakePictureActivity_ViewBinding implements Unbinder {
  private TakePictureActivity target;
  private View viewIvTransferCamera;
  private View viewTvCancel;
  private View viewIvTakePicture;
  private View viewSvTakePicture;
  private View viewTvReTakePicture;
  private View viewTvSure;

  @UiThread
  public TakePictureActivity_ViewBinding(TakePictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePictureActivity_ViewBinding(final TakePictureActivity target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.iv_takePicture, "field 'ivTakePicture' and method 'onViewClicked'");
    target.ivTakePicture = Utils.castView(view, R.id.iv_takePicture, "field 'ivTakePicture'", ImageView.class);
    viewIvTakePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTakePictureTop = Utils.findRequiredViewAsType(source, R.id.rl_takePictureTop, "field 'rlTakePictureTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sv_takePicture, "field 'svTakePicture' and method 'onViewClicked'");
    target.svTakePicture = Utils.castView(view, R.id.sv_takePicture, "field 'svTakePicture'", SurfaceView.class);
    viewSvTakePicture = view;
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
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSurePicture = Utils.findRequiredViewAsType(source, R.id.rl_surePicture, "field 'rlSurePicture'", RelativeLayout.class);
    target.ivPictureShow = Utils.findRequiredViewAsType(source, R.id.iv_pictureShow, "field 'ivPictureShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTransferCamera = null;
    target.tvCancel = null;
    target.ivTakePicture = null;
    target.rlTakePictureTop = null;
    target.svTakePicture = null;
    target.tvReTakePicture = null;
    target.tvSure = null;
    target.rlSurePicture = null;
    target.ivPictureShow = null;

    viewIvTransferCamera.setOnClickListener(null);
    viewIvTransferCamera = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvTakePicture.setOnClickListener(null);
    viewIvTakePicture = null;
    viewSvTakePicture.setOnClickListener(null);
    viewSvTakePicture = null;
    viewTvReTakePicture.setOnClickListener(null);
    viewTvReTakePicture = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
