/*
 * Handles the business-licence step of the contract flow. It checks camera permission before
 * opening the picture chooser, compresses the returned image and uploads it as a bitmap part. On
 * "next" it routes to either the company-info screen or the seal-upload screen. Two flags hold the
 * upload state: isNet is true while a request is outstanding, and uploadSuccess records the
 * server's answer. checkNext acts only when no request is pending and the last upload succeeded.
 * getData should run first so that routing can use the process record.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.presenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.businessContract_module.bean.ContractProcessInfoBean;
import com.weldetec.FiscalTaxBusiness.businessContract_module.model.UploadBusinessLicenseModel;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.CompanyInfoActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.UploadBusinessLicenseActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.UploadSealActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;
import com.selrilio.util.common.BitmapUtil;
import com.selrilio.util.common.MsgUtil;
import com.selrilio.util.common.PermissionUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.HashMap;

import retrofit2.Call;

public class UploadBusinessLicensePresenter implements IPresenter {
    private UploadBusinessLicenseActivity view;
    private UploadBusinessLicenseModel model;
    /**
     * True only after the server has accepted the most recent upload; it is reset to false each
     * time a new picture arrives.
     */
    private boolean uploadSuccess;
    //营业执照
    private Bitmap bitmap;
    private Uri uri;
    private Handler handler;
    /**
     * Set to true on the worker thread before the upload and back to false in both result
     * callbacks.
     */
    private boolean isNet;
    private ContractProcessInfoBean contractProcessInfo;

    public UploadBusinessLicensePresenter(UploadBusinessLicenseActivity view) {
        this.view = view;
        model = new UploadBusinessLicenseModel();
        handler = new Handler();
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * 检查是否拥有相机权限
     */
    public void checkShowPictureWindow() {
        if (PermissionUtil.checkPermission(view, Manifest.permission.CAMERA)) {
            view.showPictureChooseWindow();
        } else {
            PermissionUtil.requestEachPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    view.showPictureChooseWindow();
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean setNoAskAgain) {
                    view.showToast("请去设置中打开摄像头权限");
                }

            }, Manifest.permission.CAMERA);
        }
    }


    /**
     * 从相机或图片中获取到图片后处理
     */
    public void onGetPictureReturn(Bitmap bitmap, Uri uri) {
        this.bitmap = bitmap;
        this.uri = uri;
        uploadSuccess = false;
        // The activity is captured before the thread starts, so the worker keeps a reference even
        // if release clears view. The callbacks still check view before touching the screen.
        final UploadBusinessLicenseActivity activity = view;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap successBitmap = null;
                // Compression and decoding from the Uri run off the main thread. If both the
                // bitmap and the uri are null, successBitmap stays null and is put in the map as
                // it is.
                if (UploadBusinessLicensePresenter.this.bitmap != null) {
                    successBitmap = BitmapUtil.compressImg(UploadBusinessLicensePresenter.this.bitmap);
                } else {
                    if (UploadBusinessLicensePresenter.this.uri != null) {
                        successBitmap = BitmapUtil.compressImg(BitmapUtil.getBitmapFromUri(activity, UploadBusinessLicensePresenter.this.uri));
                    }
                }
                MsgUtil.showLog(SystemClock.currentThreadTimeMillis()+"");
                isNet=true;
                HashMap<String, String> params = new HashMap<>();
                // The token is sent twice, once as a form parameter and once in the query string.
                params.put("access_token", model.getToken(activity));
                HashMap<String, Bitmap> bitmaps = new HashMap<>();
                bitmaps.put("file1", successBitmap);
                model.uploadPicture(new Request()
                        .tag(activity.Tag)
                        .bitmaps(bitmaps)
                        .params(params)
                        .url(AppConfig.uploadBusinessLicenseForContract+ "?access_token=" + model.getToken(activity)), new UploadResponseListener<Res>() {
                    @Override
                    public void onSuccess(Call<String> call, Res res) {
                        // Both outcomes clear the shared static that holds a taken picture and
                        // reset isNet.
                        AppConfig.BITMAP_TAKEPICTURE = null;
                        isNet=false;
                        // If the screen was released during the upload, the result is dropped
                        // after the shared state has been reset.
                        if (view == null) {
                            return;
                        }
                        if (res.IsOK()) {
                            view.setUploadProgress(100);
                            uploadSuccess = true;
                        } else {
                            // On failure the bar drops back to 0 and the flag stays false, so
                            // checkNext keeps asking for an upload.
                            uploadSuccess = false;
                            view.setUploadProgress(0);
                            view.showToast(res.messageModel.messageText);
                        }
                    }

                    @Override
                    public void onError(Call<String> call, Throwable t) {
                        AppConfig.BITMAP_TAKEPICTURE = null;
                        isNet=false;
                        if (view == null) {
                            return;
                        }
                        view.setUploadProgress(0);
                        view.showToast(t.getMessage());
                        uploadSuccess = false;
                    }

                    @Override
                    public void onRequestProgress(int progress, String key) {
                        if (view == null) {
                            return;
                        }
                        // Transfer progress is capped at 99, so 100 appears only after the server
                        // confirms in onSuccess. For example, a reported 100 is shown as 99.
                        if (progress == 100) {
                            progress = 99;
                        }
                        MsgUtil.showLog(key);
                        view.setUploadProgress(progress);
                    }

                });
            }
        }).start();


    }

    /**
     *点击下一步
     */
    public void checkNext() {
        // Taps during an upload do nothing and show no message.
        if(!isNet){
            if (!uploadSuccess) {
                view.showToast("请先上传营业执照");
            } else {
                Intent intent;
                // isChapter true leads to the company-info screen. False, or a missing record,
                // leads to the seal screen. The record is forwarded either way, even when it is
                // null.
                if (contractProcessInfo != null&&contractProcessInfo.dataModel.isChapter) {
                    intent = new Intent(view, CompanyInfoActivity.class);
                } else {
                    intent = new Intent(view, UploadSealActivity.class);
                }
                intent.putExtra("process_data", contractProcessInfo);
                view.startActivityWithAnim(intent);
            }
        }
    }

    /**
     *获取数据
     */
    public void getData() {
        // Reads the same "process_data" key that checkNext forwards, so the record passes
        // unchanged through this step.
        contractProcessInfo = (ContractProcessInfoBean) view.getIntent().getSerializableExtra("process_data");
    }
}
