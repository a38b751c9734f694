/*
 * Collects three images, types 1, 2 and 3, before the user can move on. Each click method records
 * the type in IMG_TYPE and opens the picture window once camera permission is held. takePhoto and
 * pickPhoto then start an activity for a result, and the chosen Uri comes back through
 * onGetPictureReturn. Types 1 and 2 are compressed and sent to the OCR endpoint, whose reply sets
 * that type's success flag; type 1 also copies name and number into IDCInfo. Type 3 is only
 * compressed and saved locally, and next proceeds only when all three flags are true.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.model.UploadPicModel;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.CompanyDetailActivity;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.UploadPicActivity;
import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.IDCBean;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.TakePictureActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;
import com.selrilio.util.common.BitmapUtil;
import com.selrilio.util.common.PermissionUtil;
import com.selrilio.util.common.StringUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;

public class UploadPicPresenter implements IPresenter{

    // 1 人像面, 2 国徽面, 3 营业执照
    private int IMG_TYPE = 0;

    /**
     * Filled only from a successful type 1 reply, with name and num. It is handed to
     * CompanyDetailActivity by next.
     */
    private IDCBean.DataModel IDCInfo;

    /**
     * One flag per type. next requires all three to be true, and an upload or OCR failure for a
     * type resets that type's flag to false.
     */
    private boolean isRXMSuccess = false;
    private boolean isGHMSuccess = false;
    private boolean isYYZZSuccess = false;

    private UploadPicActivity view;
    private UploadPicModel model;

    private UserInfoBean.DataModelBean userInfo;

    public UploadPicPresenter(UploadPicActivity view) {
        this.view = view;
        this.model = new UploadPicModel();
        // Read once here. Its phone is appended to every OCR upload URL, so it must be available
        // when the presenter is built.
        this.userInfo = model.getUserInfo(view);
        this.IDCInfo = new IDCBean.DataModel();
    }

    @Override
    public void release() {
        // The upload callbacks in onGetPictureReturn return early when view is null, so replies
        // arriving after release change nothing.
        view = null;
    }

    /**
     * 点击人像面，显示图片输入窗口
     */
    public void clickRxm() {
        // Set before the window opens because the later takePhoto and result handling branch on
        // this value.
        IMG_TYPE = 1;
        if (PermissionUtil.checkPermission(view, Manifest.permission.CAMERA)) {
            view.showPictureTakeWindow();
        } else {
            // If the grant arrives later, the same window opens. A denial, permanent or not, only
            // shows a toast, and IMG_TYPE stays set.
            PermissionUtil.requestEachPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    view.showPictureTakeWindow();
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean isPermanentlyDeny) {
                    view.showToast("请去设置中打开摄像头权限");
                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * 点击国徽面，显示图片输入窗口
     */
    public void clickGhm() {
        IMG_TYPE = 2;
        if (PermissionUtil.checkPermission(view, Manifest.permission.CAMERA)) {
            view.showPictureTakeWindow();
        } else {
            PermissionUtil.requestEachPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    view.showPictureTakeWindow();
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean isPermanentlyDeny) {
                    view.showToast("请去设置中打开摄像头权限");
                }
            }, Manifest.permission.CAMERA);

        }
    }

    public void clickYYZZ() {
        IMG_TYPE = 3;
        if (PermissionUtil.checkPermission(view, Manifest.permission.CAMERA)) {
            view.showPictureTakeWindow();
        } else {
            PermissionUtil.requestEachPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    view.showPictureTakeWindow();
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean isPermanentlyDeny) {
                    view.showToast("请去设置中打开摄像头权限");
                }
            }, Manifest.permission.CAMERA);

        }
    }

    /**
     * 点击下一步按钮
     */
    public void next() {

        // Only the flags are checked. Type 3 counts as successful as soon as its image is chosen.
        if (isGHMSuccess && isRXMSuccess && isYYZZSuccess) {
            Intent intent = new Intent(view, CompanyDetailActivity.class);
            intent.putExtra("IDCard_info", IDCInfo);
            // Passes through this activity's own apply_type extra unchanged; it is null if the
            // extra was absent.
            intent.putExtra("apply_type", view.getIntent().getStringExtra("apply_type"));

            view.startActivityWithAnim(intent);
            view.finish();
        } else {
            view.showToast("请先上传图片");
        }
    }

    /**
     * 打开图片输入窗口   拍照按钮动作
     */
    public void takePhoto() {
        Intent intent = new Intent(view, TakePictureActivity.class);
        UseCameraInfo config = new UseCameraInfo();
        // Always uses the back camera with switching disabled. Each type writes to its own file
        // under SD_PATH, the same names onGetPictureReturn overwrites and clearCacheImage deletes.
        config.cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        config.canTransferCamera = false;
        if (IMG_TYPE == 1) {
            config.filePath = FileConfig.SD_PATH + File.separator + "rxm.png";
        } else if (IMG_TYPE == 2) {
            config.filePath = FileConfig.SD_PATH + File.separator + "ghm.png";
        } else if (IMG_TYPE == 3) {
            config.filePath = FileConfig.SD_PATH +File.separator + "yyzz.png";
        }
        intent.putExtra("data", config);
        // Request code 0 marks a camera capture; pickPhoto uses 1 for the gallery.
        view.startActivityForResult(intent, 0);
    }

    /**
     * 打开图片选择窗口  相册按钮动作
     */
    public void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        view.startActivityForResult(intent, 1);
    }


    /**
     * 获取图片输入窗口返回结果
     *
     * @param resultUri
     *
     */
    public void onGetPictureReturn(final Uri resultUri) {
        // Clears the app-wide captured bitmap before handling the new picture.
        AppConfig.BITMAP_TAKEPICTURE = null;
        // The thread and callbacks use this captured reference for Uri decoding and the request
        // tag, so they still have an activity after release sets view to null.
        final UploadPicActivity activity = view;
        // For type 3 there is no server call. The flag and success icon are set right away on the
        // calling thread, while decoding, compressing and saving yyzz.png continue in the
        // background.
        if (IMG_TYPE == 3) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap result = BitmapUtil.getBitmapFromUri(activity, resultUri);
                    Bitmap result2 = BitmapUtil.compressImg(result);
                    BitmapUtil.storyToScardPNG(result2, FileConfig.SD_PATH + File.separator + "yyzz.png");
                }
            }).start();
            isYYZZSuccess = true;
            view.setUploadStateImageForYYZZ(R.mipmap.qiyezhengshu_icon_shangchuanchenggong);
        } else {

            // Shown before the thread starts. Both onSuccess and onError hide it unless the view
            // has already been released.
            view.showLoadingWindow();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap result = BitmapUtil.getBitmapFromUri(activity, resultUri);
                    final Bitmap resultBitmap = BitmapUtil.compressImg(result);
                    final HashMap<String, Bitmap> intpuBitmaps = new HashMap<>();
                    intpuBitmaps.put("file1", resultBitmap);
                    // The URL carries the token, IMG_TYPE as num (1 or 2 on this path) and the
                    // user's phone. The compressed image is sent under the key file1.
                    model.uploadImage(new Request()
                                    .tag(activity.Tag)
                                    .bitmaps(intpuBitmaps)
                                    .url(AppConfig.ocrPick + "?access_token=" + model.getToken(activity) + "&num=" + IMG_TYPE + "&phone=" + userInfo.getPhone()),
                            new UploadResponseListener<IDCBean>() {
                                @Override
                                public void onRequestProgress(int current, String fileKey) {

                                }

                                @Override
                                public void onSuccess(Call<String> call, IDCBean o) {
                                    // The presenter was released while the request was running;
                                    // the reply is dropped.
                                    if (view == null) {
                                        return;
                                    }
                                    view.hideLoadingWindow();
                                    // Even an OK reply is rejected when either required field is
                                    // empty or exactly "-". For example, a name of "-" sets the
                                    // type 1 flag to false and shows the retry toast.
                                    if (o.IsOK()) {
                                        if (IMG_TYPE == 1) {
                                            if (StringUtil.isEmpty(o.dataModel.name) || o.dataModel.name.equals("-")
                                                    || StringUtil.isEmpty(o.dataModel.num) || o.dataModel.num.equals("-")) {
                                                isRXMSuccess = false;
                                                view.setUploadStateImageForRXM(R.mipmap.qiyezhengshu_icon_shangchuan);
                                                view.showToast("图片有误，请重新上传");
                                            } else {
                                                isRXMSuccess = true;
                                                view.setUploadStateImageForRXM(R.mipmap.qiyezhengshu_icon_shangchuanchenggong);
                                                // The file save is posted to the decor view's queue,
                                                // so rxm.png is written on the UI thread after the
                                                // success state is shown.
                                                view.getWindow().getDecorView().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        BitmapUtil.storyToScardPNG(resultBitmap, FileConfig.SD_PATH + File.separator + "rxm.png");
                                                    }
                                                });
                                                // Only type 1 fills IDCInfo. For type 2, issue and
                                                // period are checked but not stored.
                                                IDCInfo.name = o.dataModel.name;
                                                IDCInfo.num = o.dataModel.num;
                                            }
                                        } else if (IMG_TYPE == 2) {
                                            if (StringUtil.isEmpty(o.dataModel.issue) || o.dataModel.issue.equals("-")
                                                    || StringUtil.isEmpty(o.dataModel.period) || o.dataModel.period.equals("-")) {
                                                isGHMSuccess = false;
                                                view.setUploadStateImageForGHM(R.mipmap.qiyezhengshu_icon_shangchuan);
                                                view.showToast("图片有误，请重新上传");
                                            } else {
                                                isGHMSuccess = true;
                                                view.setUploadStateImageForGHM(R.mipmap.qiyezhengshu_icon_shangchuanchenggong);
                                                view.getWindow().getDecorView().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        BitmapUtil.storyToScardPNG(resultBitmap, FileConfig.SD_PATH + File.separator + "ghm.png");
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        // The server message is shown, and the current type's flag
                                        // is reset. A side that had already succeeded must then be
                                        // uploaded again.
                                        view.showToast(o.messageModel.messageText);
                                        if (IMG_TYPE == 1) {
                                            isRXMSuccess = false;
                                            view.setUploadStateImageForRXM(R.mipmap.qiyezhengshu_icon_shangchuan);
                                        } else if (IMG_TYPE == 2) {
                                            isGHMSuccess = false;
                                            view.setUploadStateImageForGHM(R.mipmap.qiyezhengshu_icon_shangchuan);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Call<String> call, Throwable t) {
                                    if (view == null) {
                                        return;
                                    }
                                    view.hideLoadingWindow();
                                    // A transport failure shows the throwable's message and resets
                                    // the same per-type state as a rejected reply.
                                    view.showToast(t.getMessage());
                                    if (IMG_TYPE == 1) {
                                        isRXMSuccess = false;
                                        view.setUploadStateImageForRXM(R.mipmap.qiyezhengshu_icon_shangchuan);
                                    } else if (IMG_TYPE == 2) {
                                        isGHMSuccess = false;
                                        view.setUploadStateImageForGHM(R.mipmap.qiyezhengshu_icon_shangchuan);
                                    }
                                }
                            });
                }
            }).start();

        }


    }

    /**
     * Deletes the three per-type files plus picture.png on a background thread, so the method
     * returns before deletion finishes. Files that do not exist are skipped.
     */
    public void clearCacheImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File fRXM=new File(FileConfig.SD_PATH+File.separator+"rxm.png");
                File fGHM=new File(FileConfig.SD_PATH+File.separator+"ghm.png");
                File fYYZZ=new File(FileConfig.SD_PATH+File.separator+"yyzz.png");
                File fPIC=new File(FileConfig.SD_PATH+File.separator+"picture.png");

                if (fRXM.exists()) {
                    fRXM.delete();
                }
                if (fGHM.exists()) {
                    fGHM.delete();
                }
                if (fYYZZ.exists()) {
                    fYYZZ.delete();
                }
                if (fPIC.exists()) {
                    fPIC.delete();
                }
            }
        }).start();

    }
}
