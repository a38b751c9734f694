/*
 * Shows the user's name, rounded avatar and a server-issued QR image, and saves a screenshot of
 * the QR area to the device gallery. loadQrCode fills the view in three independent steps: the
 * name from stored user info, the avatar (which may wait for a storage permission grant), and the
 * QR image, which is fetched by a POST and then downloaded with Glide. Both the request and the
 * image callbacks record the outcome in loadState. saveQrCode reads loadState to decide whether a
 * capture is worth taking, so it depends on loadQrCode having run.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringRes;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.MyQrCodeModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MyQrCodeActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.BitmapUtil;
import com.selrilio.util.common.FileUtil;
import com.selrilio.util.common.PermissionUtil;
import com.selrilio.util.common.StringUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;

public class MyQrCodePresenter implements IPresenter {
    private MyQrCodeActivity view;
    private MyQrCodeModel model;
    /**
     * Progress of the QR image. 0 means loading; it is also the initial value, so saving before
     * any load reports that the code is still being generated. 1 means Glide delivered the bitmap,
     * and 2 follows any request or image failure.
     */
    private int loadState;

    public MyQrCodePresenter(MyQrCodeActivity view) {
        this.view = view;
        this.model = new MyQrCodeModel();
    }

    @Override
    public void release() {
        // Drops the activity reference so the presenter no longer holds it. Every view call in
        // this class, including those inside the network and Glide callbacks, goes through this
        // field.
        view = null;
    }

    //保存二维码到系统相册
    public void saveQrCode(final View v) {
        // Only state 1 reaches the capture branch. States 0 and 2 each show their own toast and
        // return without touching storage.
        if (loadState == 0) {
            view.showToast("二维码生成中,请稍后再试");
        } else if (loadState == 2) {
            view.showToast("二维码生成失败,请重新生成");
        } else {
            if (PermissionUtil.checkPermission(view, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Captures what the passed view currently draws at its measured size, so v must
                // already be laid out. The PNG is written to one fixed file name under the DCIM
                // path, and the scan below is pointed at that same path.
                Bitmap bitmap = BitmapUtil.convertViewToBitmap(v, v.getMeasuredWidth(), v.getMeasuredHeight());
                BitmapUtil.storyToScardPNG(bitmap,FileConfig.SD_DCIM_PATH +File.separator + "screen_my_qrcode.png");
                try {
                    // The media-scanner broadcast makes the new file appear in the gallery. Only
                    // these steps are inside the try, so an exception while writing the PNG does
                    // not lead to the failure toast.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = FileUtil.getFileUri(view,new File(FileConfig.SD_DCIM_PATH+File.separator + "screen_my_qrcode.png"));
                    intent.setData(uri);
                    view.sendBroadcast(intent);
                    view.showToast("已保存到相册");
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showToast("保存失败");
                }
            } else {
                // Without storage permission the capture is deferred to the grant callback, which
                // repeats the same capture, write and scan steps. A denial only shows a toast
                // pointing to settings.
                PermissionUtil.requestPermissions(view, new PermissionUtil.Listener() {
                    @Override
                    public void onPermissionGranted() {
                        Bitmap bitmap = BitmapUtil.convertViewToBitmap(v, v.getMeasuredWidth(), v.getMeasuredHeight());
                        BitmapUtil.storyToScardPNG(bitmap,FileConfig.SD_DCIM_PATH +File.separator + "screen_my_qrcode.png");
                        try {
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = FileUtil.getFileUri(view,new File(FileConfig.SD_DCIM_PATH+File.separator + "screen_my_qrcode.png"));
                            intent.setData(uri);
                            view.sendBroadcast(intent);
                            view.showToast("已保存到相册");
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showToast("保存失败");
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission permission, boolean showRequestPermissionRationale) {
                        view.showToast("请去设置中打开内存卡读写权限");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    //加载二维码
    public void loadQrCode() {
        final UserInfoBean.DataModelBean userInfo = model.getUserInfo(view);
        // Uses the company name when it is non-empty and falls back to the personal name
        // otherwise.
        view.setCompanyName(StringUtil.isEmpty(userInfo.getCompany_name()) ? userInfo.getName() : userInfo.getCompany_name());
        // Resets to loading before any request, so a save tapped during a reload is refused rather
        // than capturing a stale or failed image.
        loadState = 0;
        //设置头像
        if (PermissionUtil.checkPermission(view, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Bitmap bitmap = model.getPortraitFromClient();
            if (bitmap != null) {
                view.setPortrait(BitmapUtil.getRoundedCornerBitmap(bitmap, 10f));
            } else {
                view.setPortrait(BitmapUtil.getRoundedCornerBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.wode_pic_morentouxiang), 10f));
            }
        } else {
            // The permission request completes asynchronously, and the QR request below is sent
            // without waiting for it. If permission is denied, no avatar is set at all.
            PermissionUtil.requestPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    Bitmap bitmap = model.getPortraitFromClient();
                    if (bitmap != null) {
                        bitmap = BitmapUtil.getRoundedCornerBitmap(bitmap, 10f);
                        view.setPortrait(bitmap);
                    } else {
                        bitmap = BitmapUtil.getRoundedCornerBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.wode_pic_morentouxiang), 10f);
                        view.setPortrait(bitmap);
                    }
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean showRequestPermissionRationale) {
                    view.showToast("请去设置中打开内存卡读写权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        //设置二维码
        view.showError();
        view.hideReloadBtn();
        view.setTip("正在加载中...");
        final HashMap<String,String> params = new HashMap<>();
        params.put("access_token",model.getToken(view));
        // The response's dataModel is a relative path appended to AppConfig.BASE_URL_FILE. For
        // example, "qr/7.png" is loaded from BASE_URL_FILE + "qr/7.png".
        model.post(new Request().tag(view.Tag).params(params).url("/cyy-app/salesman/getLinkQrCode"), new ResponseListener<StringRes>() {
            @Override
            public void onSuccess(Call<String> call, StringRes res) {
                if (res.IsOK()) {
                    Glide.with(view).asBitmap().load(new GlideUrl(AppConfig.BASE_URL_FILE + res.dataModel)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            view.setMyQrCode(resource);
                            view.hideError();
                            view.showMyQrCode();
                            // State 1 is set only after the bitmap is shown, so saveQrCode never
                            // captures an empty image view.
                            loadState = 1;
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            view.showToast("图片出错");
                            view.showReloadBtn();
                            view.setTip("二维码加载失败");
                            loadState = 2;
                        }
                    });
                } else {
                    // A non-OK response, an image download failure and a request error all end the
                    // same way: a toast, the reload button, the failure tip and state 2.
                    loadState = 2;
                    view.showToast(res.messageModel.messageText);
                    view.showReloadBtn();
                    view.setTip("二维码加载失败");
                }
            }

            @Override
            public void onError(Call<String> call, Throwable exception) {
                view.showToast(exception.getMessage());
                view.showReloadBtn();
                view.setTip("二维码加载失败");
                loadState = 2;
            }
        });
    }
}
