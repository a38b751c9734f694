/*
 * Runs a capture screen on the legacy android.hardware.Camera API. getData reads a UseCameraInfo
 * extra: the requested camera, an optional file path, and whether switching cameras is allowed. It
 * should run before openCamera, which uses that camera id. openCamera and transferCamera open a
 * front or back camera, set JPEG rotation and display orientation, and start the preview on the
 * given SurfaceView. takePicture saves the JPEG bytes, decodes them into resultBitmap, closes the
 * camera and switches the view to the confirm layout. choosePicture then returns the file Uri and
 * leaves the bitmap in the static AppConfig.BITMAP_TAKEPICTURE, which deleteCachePicture clears
 * together with the file.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.TakePictureActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.common.BitmapUtil;
import com.selrilio.util.common.FileUtil;

import java.io.File;
import java.io.IOException;

public class TakePicturePresenter implements IPresenter {
    //传入参数
    public static final String DATA_KEY = "data";
    //传出参数
    private static final String BACK_DATA_KEY = "back_data";

    private TakePictureActivity view;
    /**
     * Null when no extra was given; then the back camera is used and no file is written.
     */
    private UseCameraInfo cameraInfo;//外部传入相机信息
    /**
     * Non-null only while a camera is open; closeCamera sets it back to null.
     */
    private Camera mCamera;
    /**
     * 1 if the front camera was opened, 0 for the default camera; transferCamera flips from this
     * value.
     */
    private int mCameraId;
    //结果图片
    private Bitmap resultBitmap;
    public TakePicturePresenter(TakePictureActivity view){
        this.view = view;
    }

    //释放资源
    @Override
    public void release(){
        // The camera is not released here; closeCamera has to be called separately.
        view = null;
    }

    /**
     * 开启相机
     */
    public void openCamera(SurfaceView surfaceView) {
        // The requested id comes from cameraInfo, and anything outside 0..1 falls back to 0: for
        // example, cameraId 2 opens the default camera.
        int mCameraDefaultId = 0;
        if(cameraInfo != null){
            mCameraDefaultId = cameraInfo.cameraId;
        }
        if(mCameraDefaultId < 0 || mCameraDefaultId > 1){
            mCameraDefaultId = 0;
        }
        // The capture button is enabled first and is disabled again only if attaching the preview
        // throws an IOException.
        view.enableTakePictureButton(true);
        SurfaceHolder mSHolder = null;
        surfaceView.setFocusable(true);
        mSHolder = surfaceView.getHolder();

        // If a camera is already open, nothing is reopened or reconfigured.
        if (mCamera == null) {

            // For id 1, the first front-facing camera found is opened. If there is none, mCamera
            // stays null and the default camera is opened below.
            if (mCameraDefaultId == 1) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                int cameraCount = Camera.getNumberOfCameras();
                for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                    Camera.getCameraInfo(camIdx, cameraInfo);
                    // The first front camera found is used.
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        try {
                            mCameraId = 1;
                            mCamera = Camera.open(camIdx);
                        } catch (Exception e) {
                            e.printStackTrace();
                            closeCamera();
                            return;
                        }
                        break;
                    }
                }
            }
            if (mCamera == null) {
                try {
                    mCameraId = 0;
                    // Camera.open() with no argument opens the first back-facing camera.
                    mCamera = Camera.open();
                } catch (Exception e) {
                    e.printStackTrace();
                    closeCamera();
                    return;
                }
            }
            int mPreviewWight = 0;
            int mpreviewHeight = 0;// 预览尺寸
            int mPictureWight = 0;
            int mPictureHeight = 0;// 照片输出尺寸
            Camera.Parameters parameters = mCamera.getParameters();

            // 方向
            if ((Build.DEVICE + "-" + Build.MODEL + "-" + Build.VERSION.SDK)
                    .equals("LJ50B71-4A-25")) {
                if (mCameraId == 0) {
                    parameters.set("rotation", 90);
                } else {
                    parameters.set("rotation", 90);
                }
            } else {
                if (mCameraId == 0) {
                    parameters.set("rotation", 90);
                } else {
                    parameters.set("rotation", 270);
                }
            }
            // 首选高度, 适配
            if (mpreviewHeight != 0) {
                parameters.setPreviewSize(mPreviewWight, mpreviewHeight); // 设置预览尺寸
            }
            // 照片输出尺寸, 适配
            if (mpreviewHeight != 0) {
                parameters.setPictureSize(mPictureWight, mPictureHeight); // 设置照片尺寸
                parameters.setPictureSize(mPictureWight, mpreviewHeight);
            }
            // NV21 is the preview frame format set before the parameters are applied.
            parameters.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(parameters);

            // Display orientation turns the on-screen preview: 90 in every case except the front
            // camera on that one device, which gets 270.
            if ((Build.DEVICE + "-" + Build.MODEL + "-" + Build.VERSION.SDK)
                    .equals("LJ50B71-4A-25")) {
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

            // The preview is bound to the holder and started, and one autofocus is started with an
            // empty callback.
            try {
                mCamera.setPreviewDisplay(mSHolder);
                mCamera.startPreview();
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {

                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                view.enableTakePictureButton(false);
            }

        }
    }

    /**
     * 关闭相机
     */
    public void closeCamera() {
        // Calling this with nothing open does nothing. The preview is stopped before release, and
        // the field is nulled so the next open can run.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 切换相机
     */
    public void transferCamera(SurfaceView surfaceView) {
        // ------------------------------------关闭相机----------------------------------------------------
        closeCamera();
        // 相反的相机
        int mCameraDefaultId;
        // closeCamera leaves mCameraId alone, so it still names the camera that was open: for
        // example, 1 (front) leads to 0 (back).
        if (mCameraId == 0) {
            mCameraDefaultId = 1;
        } else {
            mCameraDefaultId = 0;
        }
        // -----------------------------------开启相机-----------------------------------------------------
        view.enableTakePictureButton(true);
        SurfaceHolder mSHolder = null;
        surfaceView.setFocusable(true);
        mSHolder = surfaceView.getHolder();

        if (mCamera == null) {

            if (mCameraDefaultId == 1) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                int cameraCount = Camera.getNumberOfCameras();
                for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                    Camera.getCameraInfo(camIdx, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        try {
                            mCameraId = 1;
                            mCamera = Camera.open(camIdx);
                        } catch (Exception e) {
                            e.printStackTrace();
                            closeCamera();
                            return;
                        }
                        break;
                    }
                }
            }
            if (mCamera == null) {
                try {
                    mCameraId = 0;
                    mCamera = Camera.open();
                } catch (Exception e) {
                    e.printStackTrace();
                    closeCamera();
                    return;
                }
            }
            int mPreviewWight = 0;
            int mpreviewHeight = 0;// 预览尺寸
            int mPictureWight = 0;
            int mPictureHeight = 0;// 照片输出尺寸
            Camera.Parameters parameters = mCamera.getParameters();

            // 方向
            if ((Build.DEVICE + "-" + Build.MODEL + "-" + Build.VERSION.SDK)
                    .equals("LJ50B71-4A-25")) {
                if (mCameraId == 0) {
                    parameters.set("rotation", 90);
                } else {
                    parameters.set("rotation", 90);
                }
            } else {
                if (mCameraId == 0) {
                    parameters.set("rotation", 90);
                } else {
                    parameters.set("rotation", 270);
                }
            }
            // 首选高度, 适配
            if (mpreviewHeight != 0) {
                parameters.setPreviewSize(mPreviewWight, mpreviewHeight); // 设置预览尺寸
            }
            // 照片输出尺寸, 适配
            if (mpreviewHeight != 0) {
                parameters.setPictureSize(mPictureWight, mPictureHeight); // 设置照片尺寸
                parameters.setPictureSize(mPictureWight, mpreviewHeight);
            }
            parameters.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(parameters);

            if ((Build.DEVICE + "-" + Build.MODEL + "-" + Build.VERSION.SDK)
                    .equals("LJ50B71-4A-25")) {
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
                mCamera.setPreviewDisplay(mSHolder);
                mCamera.startPreview();
                mCamera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {

                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                view.enableTakePictureButton(false);
            }

        }
    }

    /**
     * 拍照处理
     */
    public void takePicture(){
        // The button stays disabled after capture until openCamera or transferCamera enables it
        // again.
        view.enableTakePictureButton(false);
        if(mCamera != null){
            // The shutter callback is empty and the raw and postview callbacks are null, so only
            // the JPEG callback gets data.
            mCamera.takePicture(new Camera.ShutterCallback() {
                                    @Override
                                    public void onShutter() {

                                    }
                                }, null, null,
                    new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data,
                                                   Camera camera) {

                            // 写入本地文件
                            if(cameraInfo != null && cameraInfo.filePath != null){
                                // The JPEG bytes are written to filePath only when a path was
                                // supplied.
                                FileUtil.getFile(data, cameraInfo.filePath);
                            }
                            // 转化为bitmap
                            resultBitmap = BitmapUtil.byteToBitmap(data);
                            // 注销相机
                            closeCamera();
                            // 修改视图
                            view.setPicture(resultBitmap);
                            view.showSurePictureLayout();
                            view.hideTakePictureLayout();
                        }
                    });
        }
    }

    /**
     * 选择图片按钮事件
     */
    public void choosePicture(){
        // When a path is set, the Intent's data is the saved file's Uri; the bitmap goes out
        // through the static AppConfig field, not the Intent.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if(cameraInfo != null && cameraInfo.filePath != null){
            intent.setData(FileUtil.getFileUri(view, cameraInfo.filePath));
        }
        // If no picture was taken, this stores null.
        AppConfig.BITMAP_TAKEPICTURE = resultBitmap;
        view.setResult(Activity.RESULT_OK, intent);
        view.finish();
    }

    /**
     * 聚焦
     */
    public void focus(){
        // Does nothing when no camera is open.
        if(mCamera != null){
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {

                }
            });
        }

    }

    /**
     * 获取外部传入数据
     */
    public void getData(){
        // A missing extra leaves cameraInfo null, so the defaults apply and the switch button
        // stays visible.
        cameraInfo = (UseCameraInfo) view.getIntent().getSerializableExtra(DATA_KEY);
        if(cameraInfo != null){
            if(!cameraInfo.canTransferCamera){
                view.hideTransferCameraButton();
            }
        }
    }


    /**
     * 删除缓存文件
     */
    public void deleteCachePicture(){
        // Without a file path nothing runs, so the static bitmap is not cleared either.
        if(cameraInfo != null && cameraInfo.filePath != null){
            final File file = new File(cameraInfo.filePath);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The file is deleted on a background thread, and only if it exists and is not
                    // empty; the static bitmap is cleared after that check.
                    if (file.exists() && file.length() > 0) {
                        file.delete();
                    }
                    AppConfig.BITMAP_TAKEPICTURE = null;
                }
            }).start();
        }
    }
}
