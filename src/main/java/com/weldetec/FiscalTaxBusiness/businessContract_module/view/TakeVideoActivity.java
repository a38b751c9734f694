/*
 * Full-screen video recording screen that hands camera and recorder work to TakeVideoPresenter and
 * lets the presenter switch layouts through TakeVideoIView. The presenter is created and asked for
 * data before the recorder is attached to the SurfaceView. How the record button reacts to touches
 * depends on takeVideoModel in the intent's UseCameraInfo. The screen moves between a capture
 * layout (record, cancel, switch camera) and a confirm layout (sure, retake). Leaving through back
 * deletes the cached video first.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.presenter.TakeVideoPresenter;
import com.weldetec.FiscalTaxBusiness.ui.CircleProgressBar;
import com.selrilio.util.common.MsgUtil;

public class TakeVideoActivity extends BaseActivity implements TakeVideoIView {
    @BindView(R.id.sv_takeVideo)
    SurfaceView svTakeVideo;
    @BindView(R.id.iv_transferCamera)
    ImageView ivTransferCamera;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.pb_takeVideo)
    CircleProgressBar pbTakeVideo;
    @BindView(R.id.fl_takeVideo)
    FrameLayout flTakeVideo;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_reTakePicture)
    TextView tvReTakePicture;
    private TakeVideoPresenter takeVideoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the camera screen, and the flag is set before the content view
        // is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_take_video);
        unbinder = ButterKnife.bind(this);
        takeVideoPresenter = new TakeVideoPresenter(this);
        takeVideoPresenter.getData();
        // The launching intent must carry a UseCameraInfo under "data", because its field is read
        // without a null check.
        UseCameraInfo useCameraInfo = (UseCameraInfo) getIntent().getSerializableExtra("data");
        // Mode 0: record while the button is held down
        if (useCameraInfo.takeVideoModel == 0) {
            // Returning true consumes every touch, so in this mode the fl_takeVideo click case in
            // onViewClicked is never reached.
            flTakeVideo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            takeVideoPresenter.startRecorder();
                            break;
                        case MotionEvent.ACTION_UP:
                        // CANCEL is handled like UP so that a gesture taken over by a parent still
                        // stops the recording.
                        case MotionEvent.ACTION_CANCEL:
                            takeVideoPresenter.stopRecordAndPlay();
                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });
        }
        // The recorder is attached to the surface last, after the presenter exists and the touch
        // mode is set.
        takeVideoPresenter.initRecorder(svTakeVideo);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter free the camera and recorder when the screen is destroyed.
        takeVideoPresenter.release();
    }

    @Override
    public void showTakeVideoLayout() {
        flTakeVideo.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        ivTransferCamera.setVisibility(View.VISIBLE);
        tvSure.setVisibility(View.GONE);
        tvReTakePicture.setVisibility(View.GONE);
    }

    @Override
    public void showSureVideoLayout() {
        flTakeVideo.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        ivTransferCamera.setVisibility(View.GONE);
        tvSure.setVisibility(View.VISIBLE);
        tvReTakePicture.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideTransferCameraButton() {
        ivTransferCamera.setVisibility(View.GONE);
    }

    @Override
    public void showTransferCameraButton() {
        ivTransferCamera.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableTakeVideoButton(boolean b) {
        // Disabling the frame blocks its click and also the hold-to-record touch listener, since
        // Android only calls touch listeners on enabled views.
        flTakeVideo.setEnabled(b);
    }

    @Override
    public void setVideoProgress(int progress) {
        pbTakeVideo.setProgress(progress);
    }

    @Override
    public void setTakeVideoBtnBackground(int resId) {
        flTakeVideo.setBackgroundResource(resId);
    }

    /**
     * One handler serves all six controls and dispatches by view id.
     */
    @OnClick({R.id.sv_takeVideo, R.id.fl_takeVideo, R.id.iv_transferCamera, R.id.tv_cancel, R.id.tv_reTakePicture, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sv_takeVideo:
                // Tapping the preview surface asks the presenter to focus.
                takeVideoPresenter.focus();
                break;
            case R.id.fl_takeVideo:
                // Only fires when no consuming touch listener is installed, that is, for modes
                // other than 0.
                takeVideoPresenter.startRecorder();
                break;
            case R.id.iv_transferCamera:
                takeVideoPresenter.changeCamera();
                break;
            case R.id.tv_cancel:
                // Goes through onBackPressed so the cached video is deleted just as on a system
                // back.
                onBackPressed();
                break;
            case R.id.tv_reTakePicture:
                takeVideoPresenter.reStartClick();
                break;
            case R.id.tv_sure:
                takeVideoPresenter.onFinishRecord();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The cached video is deleted before the activity finishes, for both the system back key
        // and the cancel button.
        takeVideoPresenter.deleteCacheVideo();
        super.onBackPressed();
    }

    @Override
    public void showToast(String s) {
        MsgUtil.showToast(this, s);
    }
}
