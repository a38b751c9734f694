/*
 * Handles the seal image step: checkShowPictureWindow opens the picture window once camera
 * permission is held, and onGetPictureReturn compresses the chosen bitmap or Uri image off the UI
 * thread and uploads it. A successful reply holds two comma-separated paths; the second is loaded
 * with Glide as the processed preview, and both are kept only if that load succeeds. checkNext
 * then posts both paths with the company name and an attempt count, fills orderInfo from the reply
 * and opens FormActivity. getData must run before checkNext, because orderInfo is set only there.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter;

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
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.bean.CompanyCertInfoBean;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.bean.CompanyCertOrderInfo;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.model.UploadSealModel;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.FormActivity;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.UploadSealActivity;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringRes;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;
import com.selrilio.util.common.BitmapUtil;
import com.selrilio.util.common.PermissionUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.HashMap;

import retrofit2.Call;

public class UploadSealPresenter implements IPresenter{

    /**
     * The same key reads the incoming order in getData and passes the updated order on to
     * FormActivity.
     */
    public static final String ORDER_INFO_KEY = "order_info";
    /**
     * The latest picture input. When both are set, bitmap takes precedence over uri, and bitmap is
     * cleared once the upload replies.
     */
    private Bitmap bitmap;
    private Uri uri;

    /**
     * Both are set together only after the preview loads, and both are cleared on every upload or
     * load failure. checkNext requires both to be non-null.
     */
    private String resultSealPath;
    private String srcSealPath;

    /**
     * True while a checkNext submission is in flight. checkNext ignores calls while it is set, and
     * the upload callbacks also reset it to false.
     */
    private boolean isNet;

    /**
     * Incremented before each submission and sent as number. For example, the first try sends 1,
     * and a retry after a non-zero code sends 2. A transport error resets it to 0, so the next try
     * sends 1 again.
     */
    private int failTimes = 0;

    private UploadSealActivity view;
    private UploadSealModel model;
    private CompanyCertOrderInfo orderInfo;

    public UploadSealPresenter(UploadSealActivity view) {
        this.view = view;
        this.model = new UploadSealModel();
    }

    @Override
    public void release() {
        view = null;
    }

    public void checkShowPictureWindow() {
        // Only camera permission is checked. A denial shows a toast and leaves the window closed.
        if (PermissionUtil.checkPermission(view, Manifest.permission.CAMERA)) {
            view.showPictureChooseWindow();
        } else {
            PermissionUtil.requestEachPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    view.showPictureChooseWindow();
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean isPermanentlyDeny) {
                    view.showToast("请去设置中打开摄像头权限");
                }
            }, Manifest.permission.CAMERA);
        }
    }

    public void onGetPictureReturn(final Bitmap resultBitmap, final Uri resultUri) {
        // Shown here; every callback path hides it unless the view was released first.
        view.showLoadingWindow();
        bitmap = resultBitmap;
        uri = resultUri;
        final UploadSealActivity activity = view;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap uploadBitmap = null;

                // If both bitmap and uri are null, uploadBitmap stays null, and that null is what
                // goes into the map under file1.
                if (bitmap != null) {
                    uploadBitmap = BitmapUtil.compressImg(bitmap);
                } else if (uri != null) {
                    uploadBitmap = BitmapUtil.compressImg(BitmapUtil
                            .getBitmapFromUri(activity, uri));
                }
                HashMap<String, Bitmap> uploadMap = new HashMap<>();
                uploadMap.put("file1", uploadBitmap);
                // A final copy lets the callback show the locally compressed image as the source
                // seal.
                final Bitmap finalResultBitmap = uploadBitmap;
                model.uploadPicture(new Request()
                        .tag(activity.Tag)
                        .bitmaps(uploadMap)
                        .url(AppConfig.getChapterPic +
                                "?access_token=" + model.getToken(activity)), new UploadResponseListener<StringRes>() {
                    @Override
                    public void onRequestProgress(int current, String fileKey) {
                    }

                    @Override
                    public void onSuccess(Call<String> call, final StringRes o) {
                        // The global bitmap and the field are cleared before the null-view check,
                        // so they are cleared even after release.
                        AppConfig.BITMAP_TAKEPICTURE = null;
                        bitmap = null;
                        if (view == null) {
                            return;
                        }

                        if (o.IsOK()) {
                            // dataModel is read as "source,result". For example, "a.png,b.png"
                            // gives srcSealPath "a.png" and resultSealPath "b.png", and "b.png" is
                            // fetched from BASE_URL_FILE for the preview.
                            final String[] split = o.dataModel.split(",");
                            Glide.with(view).asBitmap().load(new GlideUrl(AppConfig.BASE_URL_FILE + split[1])).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    isNet = false;
                                    view.hideLoadingWindow();
                                    // The paths are stored only once the processed image has
                                    // loaded, so checkNext can submit only a pair whose preview
                                    // was shown.
                                    srcSealPath = split[0];
                                    resultSealPath = split[1];
                                    view.hideSrcHolderBitmap();
                                    view.setSrcSealBitmap(finalResultBitmap);
                                    view.setResultSealBitmap(resource);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // A failed preview load discards both paths and restores the
                                    // placeholder images, just as a rejected upload does.
                                    isNet = false;
                                    srcSealPath = null;
                                    resultSealPath = null;
                                    view.hideLoadingWindow();
                                    view.showSrcHolderBitmap();
                                    view.setSrcSealBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.shangwuhetong_pic_yinzhang));
                                    view.setResultSealBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.shangwuhetong_pic_yinzhang));
                                    view.showToast("处理图片获取失败");
                                }
                            });
                        } else {
                            // A rejected upload clears both paths, restores the placeholders and
                            // shows the server message.
                            isNet = false;
                            srcSealPath = null;
                            resultSealPath = null;
                            view.hideLoadingWindow();
                            view.showSrcHolderBitmap();
                            view.setSrcSealBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.shangwuhetong_pic_yinzhang));
                            view.setResultSealBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.shangwuhetong_pic_yinzhang));
                            view.showToast(o.messageModel.messageText);
                        }
                    }

                    @Override
                    public void onError(Call<String> call, Throwable t) {
                        bitmap = null;
                        AppConfig.BITMAP_TAKEPICTURE = null;
                        if (view == null) {
                            return;
                        }
                        isNet = false;
                        srcSealPath = null;
                        resultSealPath = null;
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

    public void checkNext() {
        // Calls made while a submission is in flight are silently ignored.
        if (!isNet) {
            if (srcSealPath != null&&resultSealPath!=null) {
                isNet = true;
                view.showLoadingWindow();
                // The map stays empty; every value travels in the URL query. Only the company name
                // is passed through Uri.encode, and orderInfo must already be set by getData.
                HashMap<String, String> params = new HashMap<>();
                failTimes++;
                model.post(new Request()
                                .tag(view.Tag)
                                .url(AppConfig.uploadChapterPicForCompanyCert +
                                        "?access_token=" + model.getToken(view) +
                                        "&file1=" + srcSealPath +
                                        "&file2=" + resultSealPath + "&company_name=" + Uri.encode(orderInfo.companyName) + "&number=" + failTimes)
                                .params(params),
                        new ResponseListener<CompanyCertInfoBean>() {
                            @Override
                            public void onSuccess(Call<String> call, CompanyCertInfoBean o) {
                                isNet = false;
                                view.hideLoadingWindow();
                                // Code 0 is success. Any other code keeps the user on this screen,
                                // and failTimes is kept, so the next try sends a higher number.
                                if (o.getMessageModel().getCode() == 0) {
                                    final Intent intent = new Intent(view, FormActivity.class);

                                    orderInfo.operatorPhone = o.getDataModel().getOperator_phone();
                                    orderInfo.price = o.getDataModel().getPayment();
                                    orderInfo.operName = o.getDataModel().getCorporation_name();
                                    orderInfo.id = o.getDataModel().getId();
                                    intent.putExtra(ORDER_INFO_KEY, orderInfo);
                                    view.startActivityWithAnim(intent);
                                    view.finish();
                                } else {
                                    view.showToast(o.getMessageModel().getMessageText());
                                }
                            }

                            @Override
                            public void onError(Call<String> call, Throwable t) {
                                // Unlike a rejected reply, a transport error restarts the attempt
                                // count.
                                failTimes = 0;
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

    public void getData() {
        // Must run before checkNext. The result is null if the starting intent has no order_info
        // extra.
        orderInfo = (CompanyCertOrderInfo) view.getIntent().getSerializableExtra(ORDER_INFO_KEY);
    }
}
