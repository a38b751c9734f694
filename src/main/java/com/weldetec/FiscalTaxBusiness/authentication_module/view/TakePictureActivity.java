/*
 * A full-screen camera screen that hands all camera work to TakePicturePresenter and only switches
 * its own layouts when the presenter calls back through TakePictureIView. onCreate creates the
 * presenter and calls getData before it registers the SurfaceView callback, and that callback then
 * opens, reopens and closes the camera as the preview surface changes. Button clicks are routed to
 * the presenter, or for retake back to the capture layout. The ButterKnife unbinder set here is
 * stored in BaseActivity's field, which releases it in BaseActivity.onDestroy.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.presenter.TakePicturePresenter;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.selrilio.util.common.MsgUtil;

public class TakePictureActivity extends BaseActivity implements TakePictureIView {

    @BindView(R.id.iv_transferCamera)
    ImageView ivTransferCamera;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_takePicture)
    ImageView ivTakePicture;
    @BindView(R.id.rl_takePictureTop)
    RelativeLayout rlTakePictureTop;
    @BindView(R.id.sv_takePicture)
    SurfaceView svTakePicture;
    @BindView(R.id.tv_reTakePicture)
    TextView tvReTakePicture;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_surePicture)
    RelativeLayout rlSurePicture;
    @BindView(R.id.iv_pictureShow)
    ImageView ivPictureShow;
    private TakePicturePresenter takePicturePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏显示，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_take_picture);
        // 获取控件
        unbinder = ButterKnife.bind(this);
        // 初始化 Presenter
        takePicturePresenter = new TakePicturePresenter(this);
        // The presenter is asked for its data before the surface callback below exists, so this
        // runs before any openCamera call.
        takePicturePresenter.getData();
        // 初始化布局参数
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        svTakePicture.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // post hands the open to the decor view's message queue, so it runs after
                // surfaceCreated returns and not inside the callback.
                getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        takePicturePresenter.openCamera(svTakePicture);
                    }
                });
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // The camera is closed before it is reopened, so a size or format change gives one
                // fresh open.
                takePicturePresenter.closeCamera();
                takePicturePresenter.openCamera(svTakePicture);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                takePicturePresenter.closeCamera();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy, which unbinds the views, cancels this
        // screen's requests and dismisses the loading window.
        takePicturePresenter.release();
        super.onDestroy();
    }

    @OnClick({R.id.tv_cancel, R.id.iv_transferCamera, R.id.iv_takePicture, R.id.tv_reTakePicture, R.id.tv_sure, R.id.sv_takePicture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sv_takePicture:
                takePicturePresenter.focus();
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.iv_transferCamera:
                takePicturePresenter.transferCamera(svTakePicture);
                break;
            case R.id.iv_takePicture:
                takePicturePresenter.takePicture();
                break;
            case R.id.tv_reTakePicture:
                // Retake swaps the confirm layout back to the capture layout and reopens the
                // preview on the same surface.
                hideSurePictureLayout();
                showTakePictureLayout();
                takePicturePresenter.openCamera(svTakePicture);
                break;
            case R.id.tv_sure:
                takePicturePresenter.choosePicture();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The cached picture is deleted before BaseActivity's back handling finishes the screen,
        // so cancel and the system back button both discard it.
        takePicturePresenter.deleteCachePicture();
        super.onBackPressed();
    }

    @Override
    public void hideTakePictureLayout() {
        rlTakePictureTop.setVisibility(View.GONE);
    }

    @Override
    public void showTakePictureLayout() {
        rlTakePictureTop.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSurePictureLayout() {
        rlSurePicture.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSurePictureLayout() {
        rlSurePicture.setVisibility(View.GONE);
    }

    @Override
    public void setPicture(Bitmap result) {
        ivPictureShow.setImageBitmap(result);
    }

    @Override
    public void hideTransferCameraButton() {
        ivTransferCamera.setVisibility(View.GONE);
    }

    @Override
    public void enableTakePictureButton(boolean enable) {
        ivTakePicture.setEnabled(enable);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }
}
