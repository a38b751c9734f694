/*
 * Drives the QR-code detail screen. getDataAndInitUI reads the QRCodeInfo passed in the launching
 * Intent and fills in the portrait, company name, price and business-type labels. loadQrCode posts
 * the token, phone, apply type, cert type and current price to the server, then downloads the
 * returned image with Glide. changePrice checks typed input against the info's limits before
 * reloading, and shareQRCode renders a view to a PNG and passes it to the sharing utility. The
 * fields qrCodeInfo, price and loadState are shared by these methods, so getDataAndInitUI must run
 * before loadQrCode or changePrice, because both read qrCodeInfo.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.main_module.bean.QRCodeInfo;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringRes;
import com.weldetec.FiscalTaxBusiness.main_module.model.QrCodeDetailModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.QrCodeDetailActivity;
import com.weldetec.FiscalTaxBusiness.util.SharedSdkUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.BitmapUtil;
import com.selrilio.util.common.PermissionUtil;
import com.selrilio.util.common.StringUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;

public class QrCodeDetailPresenter implements IPresenter {
    private QrCodeDetailActivity view;
    private QrCodeDetailModel model;
    private QRCodeInfo qrCodeInfo;
    /**
     * Current price in whole yuan. It is set to the info's defaultPrice in getDataAndInitUI and
     * afterwards changes only to a value that changePrice has accepted.
     */
    private int price;
    /**
     * Load state of the QR image: 0 while loading, 1 once the image is shown, 2 after any failure.
     * It starts at 0, so sharing is refused until a load succeeds.
     */
    private int loadState;

    /**
     * Intent extra key that QrCodePresenter writes the QRCodeInfo under and getDataAndInitUI reads
     * it back from.
     */
    public static final String DATA = "data";


    public QrCodeDetailPresenter(QrCodeDetailActivity view) {
        this.view = view;
        this.model = new QrCodeDetailModel();
    }

    @Override
    public void release() {
        // Drops the activity reference so the presenter no longer holds the screen.
        this.view = null;
    }


    /**
     * Sharing proceeds only when loadState is 1; states 0 and 2 each show their own toast instead.
     * The view is captured at its measured size, so it must already be laid out. Every share
     * writes the same fixed file name under FileConfig.SD_PATH, replacing the previous capture.
     */
    public void shareQRCode(View v) {
        if (loadState == 0){
            view.showToast("二维码生成中,请稍后再试");
        }else if (loadState == 2){
            view.showToast("二维码生成失败,请重新生成");
        }else {
            // With storage-write permission already held, capture and share at once; otherwise
            // request it and run the same steps in onPermissionGranted.
            if (PermissionUtil.checkPermission(view, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                Bitmap b = BitmapUtil.convertViewToBitmap(v, v.getMeasuredWidth(), v.getMeasuredHeight());
                BitmapUtil.storyToScardPNG(b, FileConfig.SD_PATH + File.separator + "screen_business_qrcode" + ".png");
                SharedSdkUtil.ShareImage(view, FileConfig.SD_PATH + File.separator + "screen_business_qrcode" + ".png", new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        view.showToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        view.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        view.showToast("取消分享");
                    }
                });
            } else {
                // The granted callback repeats the capture, save and share sequence of the branch
                // above, so a change to one path has to be made in the other too.
                PermissionUtil.requestPermissions(view, new PermissionUtil.Listener() {
                    @Override
                    public void onPermissionGranted() {
                        Bitmap b = BitmapUtil.convertViewToBitmap(v, v.getMeasuredWidth(), v.getMeasuredHeight());
                        BitmapUtil.storyToScardPNG(b, FileConfig.SD_PATH + File.separator + "screen_business_qrcode" + ".png");
                        SharedSdkUtil.ShareImage(view, FileConfig.SD_PATH + File.separator + "screen_business_qrcode" + ".png", new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                view.showToast("分享成功");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                view.showToast("分享失败");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                view.showToast("取消分享");
                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied(Permission permission, boolean isNeverAsk) {
                        // Denial only shows a toast. The share is not retried.
                        view.showToast("请去设置中打开内存卡读写权限");
                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
    }

    /**
     * Falls back to the bundled default avatar when the model returns no portrait. Either image is
     * rounded with a corner radius of 10.
     */
    public void getDataAndInitUI() {
        // 展示个人头像
        Bitmap photo = model.getPortraitFromClient();
        if (photo != null) {
            view.setPortrait(BitmapUtil.getRoundedCornerBitmap(photo, 10.0f));
        } else {
            view.setPortrait(BitmapUtil.getRoundedCornerBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.wode_pic_morentouxiang), 10.0f));
        }

        // 展示公司名称
        view.setCompanyName(StringUtil.isEmpty(model.getUserInfo(view).getCompany_name()) ? model.getUserInfo(view).getName() : model.getUserInfo(view).getCompany_name());

        // Stores the info for loadQrCode and changePrice, which read its limits and types.
        qrCodeInfo = (QRCodeInfo) view.getIntent().getSerializableExtra(DATA);
        // For example, a personal new application built by QrCodePresenter starts at 150.
        this.price = qrCodeInfo.defaultPrice;
        //展示二维码价格
        view.setQRCodePrice(Html.fromHtml("二维码价格:<font color='#FF9500'>" + price + "</font>元"));
        // QrCodePresenter turns this flag off for the replacement flows and for one company
        // region, which hides the price-change control.
        if (!qrCodeInfo.shouldShowChangePrice) {
            view.hideChangePrice();
        }
        //展示办理业务
        if (qrCodeInfo.CertType == 0 && qrCodeInfo.apply_type.equals("APPLY")) {
            view.setBusinessType("个人-新办");
        } else if (qrCodeInfo.CertType == 0 && qrCodeInfo.apply_type.equals("RENEW")) {
            view.setBusinessType("个人-续费");
        }
        // CertType 0 is sent as "person" and 1 as "ent". Both LOSE cases also hide the price
        // display. A combination that matches no branch leaves the business-type label unchanged.
        if (qrCodeInfo.CertType == 0 && qrCodeInfo.apply_type.equals("LOSE")) {
            view.setBusinessType("个人-补办");
            view.hidePriceShow();
        }
        if (qrCodeInfo.CertType == 1 && qrCodeInfo.apply_type.equals("LOSE")) {
            view.setBusinessType("企业-补办");
            view.hidePriceShow();
        }
        if (qrCodeInfo.CertType == 1 && qrCodeInfo.apply_type.equals("APPLY")) {
            view.setBusinessType("企业-新办");
        }
        if (qrCodeInfo.CertType == 1 && qrCodeInfo.apply_type.equals("RENEW")) {
            view.setBusinessType("企业-续费");
        }

        // The hint shows only the maximum, for example 400 for personal flows.
        view.setPriceHint("最高输入" + qrCodeInfo.maxPrice + "元");
    }

    /**
     * Resets loadState to 0 and shows the loading tip with the reload button hidden before the
     * request goes out, so a reload cannot be triggered twice from the button.
     */
    public void loadQrCode() {
        loadState = 0;
        view.showError();
        view.hideReloadBtn();
        view.setTip("正在加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", model.getToken(view));
        params.put("phone", model.getUserInfo(view).getPhone());
        params.put("apply_type", qrCodeInfo.apply_type);
        // Any CertType other than 0 is sent as "ent".
        params.put("type", qrCodeInfo.CertType == 0 ? "person" : "ent");
        params.put("price", "" + price);
        // Captures the price sent with this request, so that on success the label shows the price
        // this code was generated for, even if price changes before the response arrives.
        final int requestPrice = price;
        model.post(new Request().tag(view.Tag).params(params).url(AppConfig.getQrCode), new ResponseListener<StringRes>() {

            @Override
            public void onSuccess(Call<String> call, StringRes res) {
                if (res.IsOK()) {
                    // dataModel is split on commas, and its second field (index 1) is appended to
                    // BASE_URL_FILE to form the image URL.
                    String[] dataArray = res.dataModel.split(",");
                    Glide.with(view).asBitmap()
                            .load(new GlideUrl(AppConfig.BASE_URL_FILE + dataArray[1]))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    //show qr code
                                    view.setMyQrCode(resource);
                                    view.hideError();
                                    view.showMyQrCode();
                                    // This is the only place loadState becomes 1, which enables
                                    // sharing.
                                    loadState = 1;
                                    view.setQRCodePrice(Html.fromHtml("二维码价格:<font color='#FF9500'>" + requestPrice + "</font>元"));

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
                    // A server-side rejection shows the server's message text and offers a reload.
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

    /**
     * Empty input only shows a toast. Otherwise the text is parsed as an integer and accepted only
     * inside the inclusive range [minPrice, maxPrice]. For example, with a range of 200–600, input
     * 650 gets the maximum toast, 150 gets the minimum toast, and 300 is stored and triggers
     * loadQrCode. When input is rejected, the price and the shown code are left as they were.
     */
    public void changePrice() {
        if (StringUtil.isEmpty(view.getInputPrice())) {
            view.showToast("请输入价格");
        } else {
            int inputPrice = Integer.parseInt(view.getInputPrice());
            if (inputPrice > qrCodeInfo.maxPrice) {
                view.showToast("最高输入" + qrCodeInfo.maxPrice + "元");
            } else if (inputPrice < qrCodeInfo.minPrice) {
                view.showToast("最低输入" + qrCodeInfo.minPrice + "元");
            } else {
                this.price = inputPrice;
                loadQrCode();
            }
        }
    }

}
