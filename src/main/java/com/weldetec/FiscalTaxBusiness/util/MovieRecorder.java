/*
 * Records camera video to a file with MediaRecorder, previews it on a SurfaceView, and plays the
 * file back with MediaPlayer on the same surface. The constructor registers the object as the
 * surface callback, so surfaceCreated opens the camera unless isStop is set, and surfaceDestroyed
 * closes it. startRecorder needs an open camera: it unlocks the camera, builds a fresh recorder
 * and starts it. stopRecorder stops the recorder, relocks and closes the camera and sets isStop,
 * so a re-created surface does not reopen it. mCamera, mMediaRecorder, mMediaPlayer and mCameraId
 * are shared by all these paths, and release() frees what is still held.
 */
package com.weldetec.FiscalTaxBusiness.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * 类描述: 录制视频工具类
 */
public class MovieRecorder implements SurfaceHolder.Callback {

    /**
     * Target for the camera preview, the recorder preview and playback alike.
     */
    private SurfaceView mSurfaceView;

    /**
     * Only ever 0 or 1: the constructor maps any nonzero id to 1, openCamera forces 0 when the
     * device has one camera, and change toggles it.
     */
    private int mCameraId;

    /**
     * Replaced by createMediaRecorder; null after a clean stop or a failed prepare.
     */
    private MediaRecorder mMediaRecorder;

    /**
     * Null while closed; openCamera returns early when it is set.
     */
    private Camera mCamera;

    private MediaPlayer mMediaPlayer;

    /**
     * Written by the recorder and read by play and getVideoTime.
     */
    private String mOutputFile;

    /**
     * Set by stopRecorder and cleared by startRecorder; while true, surfaceCreated skips opening
     * the camera.
     */
    private boolean isStop = false;

    /**
     * Optional; every callback site checks it for null.
     */
    private RecordListener listener;

    /**
     * True from startRecorder until stop or a failed prepare; exposed only through isRecorder().
     */
    private boolean isRecorder;

    public RecordListener getListener() {
        return listener;
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so construct this
     * object on a thread with a looper; the delayed autofocus runs there.
     */
    private Handler handler = new Handler();

    public boolean isRecorder() {
        return isRecorder;
    }

    public void setRecorder(boolean recorder) {
        isRecorder = recorder;
    }

    /**
     * Lets a caller decide whether the next surfaceCreated opens the camera.
     */
    public void setStop(boolean stop) {
        isStop = stop;
    }

    /**
     * 构造方法
     */
    public MovieRecorder(SurfaceView surfaceView, String outPutFile, int cameraId) {
        this.mSurfaceView = surfaceView;
        this.mOutputFile = outPutFile;

        // From here the surface callbacks drive the camera's open and close.
        mSurfaceView.getHolder().addCallback(this);
        // Any other id collapses to 1, e.g. 2 or -1 become 1.
        if (cameraId == 0) {
            mCameraId = 0;
        } else {
            mCameraId = 1;
        }

    }

    public String getmOutputFile() {
        return mOutputFile;
    }

    public void setmOutputFile(String mOutputFile) {
        this.mOutputFile = mOutputFile;
    }

    /**
     * 聚焦
     */
    public void autoFocus() {
        // The focus result is ignored; without an open camera this does nothing.
        if (mCamera != null) {
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {

                }
            });
        }
    }

    /**
     * 创建MediaRecorder
     */
    public void createMediaRecorder() {
        // Releases the previous recorder before replacing it, so only one recorder holds
        // resources.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
        }
        mMediaRecorder = new MediaRecorder();
        // 特定机型的录制方向处理
        String deviceInfo = android.os.Build.DEVICE + "-" + android.os.Build.MODEL + "-" + android.os.Build.VERSION.SDK;
        // The DEVICE-MODEL-SDK string must match exactly; on that device both ids get hint 90,
        // elsewhere id 1 gets 270 and id 0 gets 90.
        if (deviceInfo.equals("LJ50B71-4A-25")) {
            if (mCameraId == 1) {
                mMediaRecorder.setOrientationHint(90);
            } else {
                mMediaRecorder.setOrientationHint(90);
            }
        } else {
            if (mCameraId == 1) {
                mMediaRecorder.setOrientationHint(270);
            } else {
                mMediaRecorder.setOrientationHint(90);
            }
        }
    }

    /**
     * 开始录像
     */
    public void startRecorder() {
        // Does nothing until openCamera has set mCamera.
        if (mCamera != null) {
            isStop = false;
            isRecorder = true;
            // A new recorder each time, with its orientation hint already set.
            createMediaRecorder();
            // The camera must be unlocked before setCamera so the recorder can use it.
            mCamera.unlock();
            // 设置使用相机
            mMediaRecorder.setCamera(mCamera);

            // 设置音频资源来源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            // 设置图像资源来源
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

            // 根据质量来获取相关配置
            CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_QVGA);

            // 设置图像的编码以及尺寸
            mMediaRecorder.setProfile(camcorderProfile);
            // The recorder previews on the same surface the camera already uses.
            mMediaRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());

            // 设置保存的路径和文件名
            mMediaRecorder.setOutputFile(mOutputFile);

            // 准备录制
            try {
                // On IOException the recorder is released, the camera relocked for this app and
                // the flag cleared; no listener callback fires.
                mMediaRecorder.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                mMediaRecorder.release();
                mMediaRecorder = null;
                mCamera.lock();
                isRecorder = false;
                return;
            }

            // 开始录制
            mMediaRecorder.start();
            // startRecord fires only after start() has returned.
            if (listener != null) {
                listener.startRecord();
            }
        }
    }

    /**
     * 停止录制
     */
    public void stopRecorder() {
        System.currentTimeMillis();
        // Nothing happens if no recorder exists, e.g. after a failed prepare or an earlier stop.
        if (mMediaRecorder != null) {
            mMediaRecorder.setOnErrorListener(null);
            try {
                // Flags are set before stop(), so they hold even if stop() throws.
                isRecorder = false;
                isStop = true;
                if (mMediaRecorder != null) {
                    // MediaRecorder.stop() throws a RuntimeException when no valid data was
                    // recorded, e.g. when it is called right after start.
                    mMediaRecorder.stop();

                    mMediaRecorder.release();
                    mMediaRecorder = null;
                    if (mCamera != null) {
                        mCamera.lock();
                        // The camera is closed after each recording, and isStop keeps
                        // surfaceCreated from reopening it.
                        closeCamera();
                    }
                    if (listener != null) {
                        listener.finishRecod();
                    }
                }
            } catch (IllegalStateException e) {
                if (mCamera != null) {
                    mCamera.lock();
                    closeCamera();
                }
                if (listener != null) {
                    listener.onError();
                }
            } catch (RuntimeException e) {
                if (mCamera != null) {
                    mCamera.lock();
                    closeCamera();
                }
                if (listener != null) {
                    listener.onError();
                }
            } catch (Exception e) {
                if (mCamera != null) {
                    mCamera.lock();
                    closeCamera();
                }
                if (listener != null) {
                    listener.onError();
                }
            }
        }
    }

    /**
     * 播放录制的视频
     */
    public void play() {
        // Releases any earlier player before creating a new one.
        stopPlay();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setDisplay(mSurfaceView.getHolder());
        // Playback starts from the prepared callback.
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mMediaPlayer.start();
            }
        });
        // Errors are only printed; the player stays allocated but never starts.
        try {
            mMediaPlayer.setDataSource(mOutputFile);
            mMediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停播放视频
     */
    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    /**
     * 停止播放视频
     */
    public void stopPlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        try {
            // Skipped once a recording has been stopped, unless setStop(false) or startRecorder
            // clears the flag.
            if (!isStop) {
                openCamera();
                // Pre-creates a recorder and an idle player; startRecorder and play replace both.
                createMediaRecorder();
                stopPlay();
                mMediaPlayer = new MediaPlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        // Closes only the camera; the recorder and player stay until release().
        closeCamera();
    }

    /**
     * 打开摄像头
     */
    @SuppressLint("NewApi")
    public void openCamera() {
        // Makes repeated surface callbacks a no-op while a camera is open.
        if (mCamera != null) {
            return;
        }
        int numberOfcameras = Camera.getNumberOfCameras();

        // if numberOfCameras = 1 means, there is only back facing
        // camera, and set camera id 0
        if (numberOfcameras == 1) {
            mCameraId = 0;
        }
        try {
            // If open throws, mCamera stays null, so startRecorder and autoFocus do nothing.
            mCamera = Camera.open(mCameraId);
        } catch (Exception e) {
            e.printStackTrace();
            closeCamera();
            return;
        }

        // These stay 0 if no supported size is in the candidate list.
        int mPreviewWight = 0;
        int mpreviewHeight = 0;
        int mPictureWight = 0;
        int mPictureHeight = 0;

        Camera.Parameters parameters = mCamera.getParameters();

        // 取第一个匹配的预览尺寸
        List<Camera.Size> list = parameters.getSupportedPreviewSizes();
        // Takes the first supported size, in the device's list order, that is a candidate, not the
        // largest one; if 640x480 is listed before 1920x1080, 640x480 wins.
        Iterator<Camera.Size> iterator = list.iterator();
        while (iterator.hasNext()) {
            Camera.Size size = iterator.next();
            if (size.width == 1920 && size.height == 1080) {
                mPreviewWight = 1920;
                mpreviewHeight = 1080;
                break;
            } else if (size.width == 1800 && size.height == 1080) {
                mPreviewWight = 1800;
                mpreviewHeight = 1080;
                break;
            } else if (size.width == 1440 && size.height == 1080) {
                mPreviewWight = 1440;
                mpreviewHeight = 1080;
                break;
            } else if (size.width == 1280 && size.height == 960) {
                mPreviewWight = 1280;
                mpreviewHeight = 960;
                break;
            } else if (size.width == 1280 && size.height == 768) {
                mPreviewWight = 1280;
                mpreviewHeight = 768;
                break;
            } else if (size.width == 1280 && size.height == 720) {
                mPreviewWight = 1280;
                mpreviewHeight = 720;
                break;
            } else if (size.width == 1024 && size.height == 768) {
                mPreviewWight = 1024;
                mpreviewHeight = 768;
                break;
            } else if (size.width == 960 && size.height == 720) {
                mPreviewWight = 960;
                mpreviewHeight = 720;
                break;
            } else if (size.width == 960 && size.height == 540) {
                mPreviewWight = 960;
                mpreviewHeight = 540;
                break;
            } else if (size.width == 800 && size.height == 600) {
                mPreviewWight = 800;
                mpreviewHeight = 600;
                break;
            } else if (size.width == 800 && size.height == 480) {
                mPreviewWight = 800;
                mpreviewHeight = 480;
                break;
            } else if (size.width == 720 && size.height == 480) {
                mPreviewWight = 720;
                mpreviewHeight = 480;
                break;
            } else if (size.width == 640 && size.height == 480) {
                mPreviewWight = 640;
                mpreviewHeight = 480;
                break;
            }
        }
        // 取第一个匹配的图片尺寸
        List<Camera.Size> pictureList = parameters.getSupportedPictureSizes();
        // Same first-match rule, with a shorter candidate list that lacks 1800x1080, 1440x1080,
        // 960x720 and 960x540.
        Iterator<Camera.Size> it = pictureList.iterator();
        while (it.hasNext()) {
            Camera.Size siz = it.next();
            if (siz.width == 1920 && siz.height == 1080) {
                mPictureWight = 1920;
                mPictureHeight = 1080;
                break;
            } else if (siz.width == 1280 && siz.height == 960) {
                mPictureWight = 1280;
                mPictureHeight = 960;
                break;
            } else if (siz.width == 1280 && siz.height == 768) {
                mPictureWight = 1280;
                mPictureHeight = 768;
                break;
            } else if (siz.width == 1280 && siz.height == 720) {
                mPictureWight = 1280;
                mPictureHeight = 720;
                break;
            } else if (siz.width == 1024 && siz.height == 768) {
                mPictureWight = 1024;
                mPictureHeight = 768;
                break;
            } else if (siz.width == 800 && siz.height == 600) {
                mPictureWight = 800;
                mPictureHeight = 600;
                break;
            } else if (siz.width == 800 && siz.height == 480) {
                mPictureWight = 800;
                mPictureHeight = 480;
                break;
            } else if (siz.width == 720 && siz.height == 480) {
                mPictureWight = 720;
                mPictureHeight = 480;
                break;
            } else if (siz.width == 640 && siz.height == 480) {
                mPictureWight = 640;
                mPictureHeight = 480;
                break;
            }
        }
        parameters.setPreviewSize(mPreviewWight, mpreviewHeight);
        parameters.setPictureSize(mPictureWight, mPictureHeight);

        // Applied once, after both preview and picture sizes are chosen.
        mCamera.setParameters(parameters);

        // 特定机型的预览方向处理
        String deviceInfo = android.os.Build.DEVICE + "-" + android.os.Build.MODEL + "-" + android.os.Build.VERSION.SDK;
        // On that device id 0 shows at 90 and id 1 at 270; elsewhere both show at 90.
        if (deviceInfo.equals("LJ50B71-4A-25")) {
            if (mCameraId == 0) {
                mCamera.setDisplayOrientation(90);
            } else {
                mCamera.setDisplayOrientation(270);
            }
        } else {
            if (mCameraId == 0) {
                mCamera.setDisplayOrientation(90);
            } else {
                mCamera.setDisplayOrientation(90);
            }
        }

        try {
            // The preview target must be set before startPreview.
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            // Autofocus runs 1000 ms later; the null check covers a camera closed in the meantime.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCamera != null)
                        mCamera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {

                            }
                        });
                }
            }, 1000);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭摄像头
     */
    public void closeCamera() {
        // Stops the preview before release, then nulls the field so openCamera can open again.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Each resource is checked for null and then nulled, so a second call does nothing.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 转换摄像头
     */
    public void change() {
        int numberOfcameras = Camera.getNumberOfCameras();

        // if numberOfCameras = 1 means, there is only back facing camera
        if (numberOfcameras == 1) {
            // With one camera there is nothing to switch to.
            return;
        }

        // Closes the current camera before flipping the id, because openCamera only opens when
        // mCamera is null.
        closeCamera();
        if (mCameraId == 0) {
            mCameraId = 1;
        } else {
            mCameraId = 0;
        }
        openCamera();
        if (mMediaRecorder == null) {
            return;
        }
        // 特定机型的录制方向处理
        String deviceInfo = android.os.Build.DEVICE + "-" + android.os.Build.MODEL + "-" + android.os.Build.VERSION.SDK;
        // mMediaRecorder exists here, from surfaceCreated or startRecorder; the hint is set
        // again for the new camera.
        if (deviceInfo.equals("LJ50B71-4A-25")) {
            if (mCameraId == 1) {
                mMediaRecorder.setOrientationHint(90);
            } else {
                mMediaRecorder.setOrientationHint(90);
            }
        } else {
            if (mCameraId == 1) {
                mMediaRecorder.setOrientationHint(270);
            } else {
                mMediaRecorder.setOrientationHint(90);
            }
        }

    }

    /**
     * startRecord fires after the recorder starts, finishRecod after a clean stop, and onError
     * when stopping fails; a failed prepare reports nothing.
     */
    public interface RecordListener {


        /**
         * 开始录制
         */
        void startRecord();

        /**
         * 结束录制
         */
        void finishRecod();
        void onError();
    }


    /**
     * Last value from getVideoTime; a failed read leaves the previous value.
     */
    int duration = 0;

    /**
     * time is in microseconds, e.g. 1000000 for the frame near 1 s; the finally block releases the
     * retriever even when setDataSource throws, and that exception still reaches the caller.
     */
    public Bitmap getVideoThumb(String path,long time) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime(time);
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns whole seconds, truncated, e.g. 5999 ms gives 5; on IOException it returns the
     * previous duration.
     */
    public int getVideoTime() {
        MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(mOutputFile);
                player.prepare();
                duration = player.getDuration() / 1000;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                player.release();
            }

        return duration;
    }
}
