/*
 * Runs the recording screen. It reads capture settings from the intent and drives a MovieRecorder
 * bound to a preview surface. A 0 to 100 progress animation ends the recording when it reaches
 * 100. getData must run before initRecorder, because initRecorder reads cameraInfo and its
 * listener starts the animator that getData creates. Clips under two seconds are deleted and the
 * camera is reopened for another take; longer clips are played back for confirmation, and
 * onFinishRecord then returns RESULT_OK to the caller.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.presenter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.animation.LinearInterpolator;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.TakeVideoActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.util.MovieRecorder;
import com.selrilio.util.common.MsgUtil;

import java.io.File;

public class TakeVideoPresenter implements IPresenter {
    public static final String DATA_KEY = "data";

    private TakeVideoActivity view;

    /**
     * Created in initRecorder. focus, reStartClick, startRecorder, changeCamera and release all
     * dereference it, so initRecorder has to have run first.
     */
    private MovieRecorder movieRecorder;
    private ValueAnimator progressAnimator;
    private UseCameraInfo cameraInfo;
    private static final String BACK_DATA_KEY = "back_data";

    public TakeVideoPresenter(TakeVideoActivity view) {
        this.view = view;
    }

    /**
     * 对焦
     */
    public void focus(){
        movieRecorder.autoFocus();
    }

    @Override
    public void release() {
        // The animator is cancelled before view is cleared, because its update listener writes to
        // the view.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        view = null;
        movieRecorder.release();
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Precondition: the extra must be present, because setDuration below reads
        // cameraInfo.secondTime whether or not this null check passes.
        cameraInfo = (UseCameraInfo) view.getIntent().getSerializableExtra(DATA_KEY);
        if (cameraInfo != null) {
            if (!cameraInfo.canTransferCamera) {
                view.hideTransferCameraButton();
            } else {
                view.showTransferCameraButton();
            }
        }
        //进度条动画
        progressAnimator = ValueAnimator.ofInt(0, 100);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curProgress = (int) animation.getAnimatedValue();
                view.setVideoProgress(curProgress);
                // Reaching 100 means the whole duration has passed, so the recording stops here
                // without the user pressing anything.
                if (curProgress == 100) {
                    stopRecordAndPlay();
                }
            }
        });
        progressAnimator.setInterpolator(new LinearInterpolator());
        // Seconds are converted to milliseconds. For example, secondTime 6 gives 6000 ms, so with
        // the linear interpolator the bar moves about one percent every 60 ms.
        progressAnimator.setDuration(cameraInfo.secondTime * 1000);
        // All four callbacks are empty; the end of a recording is handled by the update listener
        // at 100.
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        //显示拍摄布局
        view.showTakeVideoLayout();
    }

    /**
     * 初始化录像控件
     */
    public void initRecorder(SurfaceView preview) {
        movieRecorder = new MovieRecorder(preview, cameraInfo.filePath, cameraInfo.cameraId);
        movieRecorder.setListener(new MovieRecorder.RecordListener() {
            @Override
            public void startRecord() {
                // The bar starts when the recorder reports that recording has begun, not when the
                // button is pressed.
                progressAnimator.start();
            }

            @Override
            public void finishRecod() {
                int time = movieRecorder.getVideoTime();
                MsgUtil.showLog(time + "秒");
                // The time is logged with a seconds label and compared with 2. A 1-second clip is
                // rejected and the screen is reset; a 2-second clip is played back.
                if (time < 2) {
                    if (cameraInfo.takeVideoModel == 0) {
                        //长按模式
                        view.showToast("视频录制太短，请按住重新录制");
                    } else {
                        view.showToast("视频录制太短，请重新录制");
                    }
                    reStartClick();
                } else {
                    movieRecorder.play();
                    view.showSureVideoLayout();
                }
            }

            @Override
            public void onError() {
                // Any recorder error stops the bar, removes a partial file if one exists, shows
                // the same too-short hint and resets the screen.
                progressAnimator.cancel();
                File file = new File(cameraInfo.filePath);
                if (file.exists()) {
                    file.delete();
                }
                if (cameraInfo.takeVideoModel == 0) {
                    //长按模式
                    view.showToast("视频录制太短，请按住重新录制");
                } else {
                    view.showToast("视频录制太短，请重新录制");
                }
                reStartClick();
            }
        });
    }

    /**
     * 删除之前的缓存视频
     */
    public void deleteCacheVideo() {
        // Deletion runs on a background thread, and it removes the file only if the file exists
        // and is not empty.
        if (cameraInfo != null && cameraInfo.filePath != null) {
            final File file = new File(cameraInfo.filePath);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (file.exists() && file.length() > 0) {
                        file.delete();
                    }
                }
            }).start();
        }
    }

    /**
     * 重新录制
     */
    public void reStartClick() {
        // Reset order: clear the stop flag, stop playback, zero the bar and show the capture
        // layout. Then close and reopen the camera before deleting the previous clip.
        movieRecorder.setStop(false);
        movieRecorder.stopPlay();
        view.setVideoProgress(0);
        //显示拍摄布局
        view.showTakeVideoLayout();
        movieRecorder.closeCamera();
        movieRecorder.openCamera();
        File file = new File(cameraInfo.filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 开始录像
     */
    public void startRecorder() {
        // A tap is ignored while recording is already under way, so repeated taps do not restart
        // the recorder.
        if (!movieRecorder.isRecorder()) {
            view.hideTransferCameraButton();
            view.setTakeVideoBtnBackground(R.mipmap.shimingrenzheng_btn_paizhao_dianji);
            movieRecorder.startRecorder();

        }
    }

    /**
     * 停止录像播放
     */
    public void stopRecordAndPlay() {
        // The animator is cancelled only while it is running, so this works both from the update
        // listener at 100 and from a manual stop.
        if (progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        // The switch button that startRecorder hid comes back only when switching is allowed.
        if (cameraInfo.canTransferCamera) {
            view.showTransferCameraButton();
        }
        view.setTakeVideoBtnBackground(R.mipmap.shimingrenzheng_btn_paizhao_weidianji);
        movieRecorder.stopRecorder();
    }

    /**
     * 录像成功后返回上一界面
     */
    public void onFinishRecord() {
        // The result intent carries no data; the caller finds the clip at the file path it chose.
        Intent intent = new Intent();
        view.setResult(Activity.RESULT_OK, intent);
        view.finish();
    }

    /**
     * 切换摄像头
     */
    public void changeCamera() {
        movieRecorder.change();
    }
}
