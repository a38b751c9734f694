/*
 * Runs the seal-upload screen. It opens the picture chooser only once camera permission is held,
 * compresses the picked image on a worker thread, uploads it, then downloads the processed result
 * and shows both images. The server paths of a successful upload are kept in fields. checkNext
 * submits those paths and opens the company info screen, passing on the process data that getData
 * read. isNet blocks repeat submissions while one is pending. release nulls the view, and the
 * upload's success and error callbacks then return early.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.presenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.businessContract_module.bean.ContractProcessInfoBean;
import com.weldetec.FiscalTaxBusiness.businessContract_module.bean.SealForTransparentBean;
import com.weldetec.FiscalTaxBusiness.businessContract_module.model.UploadSealModel;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.CompanyInfoActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.UploadSealActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;
import com.selrilio.util.common.BitmapUtil;
import com.selrilio.util.common.PermissionUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.HashMap;

import retrofit2.Call;

public class UploadSealPresenter implements IPresenter {
    private UploadSealActivity view;
    private UploadSealModel model;
    /**
     * True only while the checkNext request is pending; both of its callbacks set it back to
     * false.
     */
    private boolean isNet;
    /**
     * Server path of the uploaded original seal. It is set only after the processed image has
     * loaded and is nulled on any failure, so checkNext needs it non-null.
     */
    private String srcSealPath;
    /**
     * Server path of the processed seal, kept in step with srcSealPath: both are set together and
     * cleared together.
     */
    private String resultSealPath;
    private Bitmap bitmap;
    private Uri uri;
    /**
     * Count of uploads the server rejected in a row, sent with each upload. A non-OK response
     * increments it; an OK response or a network error resets it to 0.
     */
    private int failTimes = 0;
    /**
     * Stays null until getData copies it from the launching intent; checkNext forwards it to
     * CompanyInfoActivity.
     */
    private ContractProcessInfoBean contractProcessInfo;

    public UploadSealPresenter(UploadSealActivity view) {
        this.view = view;
        model = new UploadSealModel();
    }

    @Override
    public void release() {
        this.view = null;
    }

    /**
     * With camera permission already held, the chooser opens at once. Otherwise a runtime request
     * is made: a grant opens the chooser and a denial shows a toast pointing to settings.
     */
    public void checkShowPictureWindow() {
        // 判断权限
        if (PermissionUtil.checkPermission(view, Manifest.permission.CAMERA)) {
            this.view.showPictureChooseWindow();
        } else {
            // 开启动态权限申请
            PermissionUtil.requestEachPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    UploadSealPresenter.this.view.showPictureChooseWindow();
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean isShow) {
                    UploadSealPresenter.this.view.showToast("请去设置中打开摄像头权限");
                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * Takes either a captured bitmap or a content uri, and the bitmap wins when both are non-null.
     * If both are null, resultBitmap stays null and null is put under "file1". The inputs are
     * stored in fields so the upload callbacks can drop the bitmap afterwards.
     */
    public void onGetPictureReturn(final Bitmap bitmap, final Uri uri) {
        //显示加载框
        view.showLoadingWindow();
        this.bitmap = bitmap;
        this.uri = uri;
        // Keeps the activity as it was at call time, so the worker thread still has a context for
        // decoding and the token even if release later nulls view.
        final UploadSealActivity activity = view;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 压缩图像
                Bitmap resultBitmap = null;
                if (UploadSealPresenter.this.bitmap != null) {
                    resultBitmap = BitmapUtil.compressImg(UploadSealPresenter.this.bitmap);
                } else if (UploadSealPresenter.this.uri != null) {
                    resultBitmap = BitmapUtil.compressImg(BitmapUtil.getBitmapFromUri(activity, UploadSealPresenter.this.uri));
                }
                // 上传压缩后的图像
                HashMap<String, String> map = new HashMap<>();
                map.put("access_token", model.getToken(activity));
                map.put("company_name", model.getUserInfo(activity).getCompany_name());
                // failTimes is read when the thread runs, so after two rejections this sends "2".
                map.put("failTimes", "" + failTimes);
                HashMap<String, Bitmap> bitmaps = new HashMap<>();
                bitmaps.put("file1", resultBitmap);
                final Bitmap finalResultBitmap = resultBitmap;
                // The token, company name and failTimes go both in the params map and in the URL
                // query. Only the query copy of the company name is passed through Uri.encode.
                model.uploadPicture(new Request()
                        .tag(activity.Tag)
                        .bitmaps(bitmaps)
                        .params(map)
                        .url(AppConfig.uploadSealForTransparent + "?access_token=" + model.getToken(activity) + "&company_name=" + Uri.encode(model.getUserInfo(activity).getCompany_name()) + "&failTimes=" + failTimes), new UploadResponseListener<SealForTransparentBean>() {
                    @Override
                    public void onRequestProgress(int progress, String s) {

                    }

                    @Override
                    public void onSuccess(Call<String> call, SealForTransparentBean res) {
                        // The shared captured bitmap and the held bitmap are cleared before the
                        // view check, so they are dropped even if the screen has been released.
                        AppConfig.BITMAP_TAKEPICTURE = null;
                        UploadSealPresenter.this.bitmap = null;
                        if (view == null) {
                            return;
                        }
                        // On an OK response the failure count resets and the processed image
                        // (file2) is fetched from the file server. The paths are saved only once
                        // that image has loaded.
                        if (res.IsOK()) {
                            UploadSealPresenter.this.failTimes = 0;
                            // 获取图片并显示
                            Glide.with(view)
                                    .asBitmap()
                                    .load(new GlideUrl(AppConfig.BASE_URL_FILE + res.dataModel.file2))
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            isNet = false;
                                            //隐藏加载框
                                            view.hideLoadingWindow();
                                            // Storing the paths here rather than on upload success
                                            // means checkNext can only submit a pair whose
                                            // processed preview actually loaded.
                                            UploadSealPresenter.this.srcSealPath = res.dataModel.file1;
                                            UploadSealPresenter.this.resultSealPath = res.dataModel.file2;
                                            view.hideSrcHolderBitmap();
                                            // The source slot shows the locally compressed bitmap,
                                            // not a download of file1.
                                            view.setSrcSealBitmap(finalResultBitmap);
                                            view.setResultSealBitmap(resource);

                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            // If the processed image fails to load, the paths are
                                            // cleared and both slots go back to the placeholder
                                            // seal, so the user must upload again.
                                            isNet = false;
                                            UploadSealPresenter.this.srcSealPath = null;
                                            UploadSealPresenter.this.resultSealPath = null;
                                            //隐藏加载框
                                            view.hideLoadingWindow();
                                            view.showSrcHolderBitmap();
                                            view.setSrcSealBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.shangwuhetong_pic_yinzhang));
                                            view.setResultSealBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.shangwuhetong_pic_yinzhang));
                                            view.showToast("处理图片获取失败");
                                        }
                                    });
                        } else {
                            // A rejected upload raises the count (0 → 1) and clears any earlier
                            // paths, so checkNext refuses until a later upload succeeds.
                            UploadSealPresenter.this.failTimes++;
                            isNet = false;
                            UploadSealPresenter.this.srcSealPath = null;
                            UploadSealPresenter.this.resultSealPath = null;
                            //隐藏加载框
                            view.hideLoadingWindow();
                            view.showSrcHolderBitmap();
                            view.setSrcSealBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.shangwuhetong_pic_yinzhang));
                            view.setResultSealBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.shangwuhetong_pic_yinzhang));
                            view.showToast(res.messageModel.messageText);
                        }
                    }

                    @Override
                    public void onError(Call<String> call, Throwable t) {
                        // A network error resets the count to 0, unlike a server rejection, which
                        // increments it.
                        UploadSealPresenter.this.bitmap = null;
                        UploadSealPresenter.this.failTimes = 0;
                        AppConfig.BITMAP_TAKEPICTURE = null;
                        if (view == null) {
                            return;
                        }
                        isNet = false;
                        UploadSealPresenter.this.srcSealPath = null;
                        UploadSealPresenter.this.resultSealPath = null;
                        //隐藏加载框
                        view.hideLoadingWindow();
                        view.showSrcHolderBitmap();
                        view.setSrcSealBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.shangwuhetong_pic_yinzhang));
                        view.setResultSealBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.shangwuhetong_pic_yinzhang));
                        view.showToast(t.getMessage());
                    }
                });
            }
        }).start();
    }

    /**
     * Does nothing while a submission is pending. Without both paths it only shows the "upload
     * seal first" toast.
     */
    public void checkNext() {
        if (!isNet) {
            if (srcSealPath != null && resultSealPath != null) {
                // Set before sending, so a second tap during the request falls into the outer
                // check and is ignored.
                isNet = true;
                view.showLoadingWindow();
                HashMap<String, String> map = new HashMap<>();
                map.put("access_token", model.getToken(view));
                map.put("file1", srcSealPath);
                map.put("file2", resultSealPath);
                model.post(new Request().tag(view.Tag).url(AppConfig.uploadChapterPicForContract).params(map), new ResponseListener<Res>() {

                    @Override
                    public void onSuccess(Call<String> call, Res res) {
                        // Both callbacks clear isNet; without that, checkNext would ignore every
                        // later tap.
                        isNet = false;
                        view.hideLoadingWindow();
                        if (res.IsOK()) {
                            Intent intent = new Intent(view, CompanyInfoActivity.class);
                            intent.putExtra("process_data", contractProcessInfo);
                            view.startActivityWithAnim(intent);
                        } else {
                            view.showToast(res.messageModel.messageText);
                        }
                    }

                    @Override
                    public void onError(Call<String> call, Throwable t) {
                        view.showToast(t.getMessage());
                        isNet = false;
                        view.hideLoadingWindow();
                    }
                });
            } else {
                view.showToast("请先上传公章");
            }
        }
    }

    /**
     * Must run before a successful checkNext; otherwise a null process_data is forwarded.
     */
    public void getData() {
        contractProcessInfo = (ContractProcessInfoBean) view.getIntent().getSerializableExtra("process_data");
    }
}
