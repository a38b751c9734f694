/*
 * Routes the text of a scanned QR code by the last segment of its URL path. checkLink codes are
 * checked on the server and lead to the binding screen with the returned id. qrCodeCheck codes
 * lead to the desktop-login confirmation screen with the returned lgToken, and any other path is
 * rejected. Only the path and query of the scanned URL are kept: toServerUrl turns them into a
 * relative URL for the request, and the stored access token is appended. Each outcome finishes the
 * scan screen, and so does handleFail.
 */
package com.weldetec.FiscalTaxBusiness.scan_module.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.scan_module.bean.CheckLinkBean;
import com.weldetec.FiscalTaxBusiness.scan_module.bean.CheckLoginQrCodeBean;
import com.weldetec.FiscalTaxBusiness.scan_module.model.ScanModel;
import com.weldetec.FiscalTaxBusiness.scan_module.view.CheckBindingActivity;
import com.weldetec.FiscalTaxBusiness.scan_module.view.CheckLoginBackstageActivity;
import com.weldetec.FiscalTaxBusiness.scan_module.view.ScanActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.MsgUtil;

import retrofit2.Call;

public class ScanPresenter implements IPresenter {


    private ScanActivity view;
    private ScanModel model;

    public ScanPresenter(ScanActivity view) {
        this.view = view;
        model = new ScanModel();
    }

    @Override
    public void release() {
        this.view = null;
    }

    public void handleResult(Bitmap barcode, String s) {
        //ip/cyy-app/qrCodeCheck?qrCode=sss
        if (pathEndsWith(s, "checkLink")) { //绑定主专家
            //ip/cyy-app/salesman/checkLink?access_token=&link=ffff
            model.post(new Request().tag(view.Tag).url(toServerUrl(s) + "&access_token=" + model.getToken(view)), new ResponseListener<CheckLinkBean>() {
                @Override
                public void onSuccess(Call<String> call, CheckLinkBean bean) {
                    // The next screen is started before the scanner finishes, so back navigation
                    // from it does not return to the scanner.
                    if (bean.IsOK()) {
                        Intent intent = new Intent(view, CheckBindingActivity.class);
                        intent.putExtra(CheckBindingPresenter.DATA_KEY, bean.dataModel.id);
                        view.startActivityWithAnim(intent);
                        view.finish();


                    } else {
                        // A refused check or error ends the scan and shows the server or exception
                        // message.
                        view.finish();
                        view.showToast(bean.messageModel.messageText);
                    }

                }

                @Override
                public void onError(Call<String> call, Throwable throwable) {
                    view.finish();
                    view.showToast(throwable.getMessage());
                }
            });

        } else if(pathEndsWith(s, "qrCodeCheck")){ //登陆桌面版
            // Same request shape as the link check, but the returned lgToken is passed under
            // CheckLoginBackstagePrsenter.DATA_KEY.
            model.post(new Request().tag(view.Tag).url(toServerUrl(s) + "&access_token=" + model.getToken(view)), new ResponseListener<CheckLoginQrCodeBean>() {
                @Override
                public void onSuccess(Call<String> call, CheckLoginQrCodeBean bean) {
                    if (bean.IsOK()) {
                        Intent intent = new Intent(view, CheckLoginBackstageActivity.class);
                        intent.putExtra(CheckLoginBackstagePrsenter.DATA_KEY, bean.dataModel.lgToken);
                        view.startActivityWithAnim(intent);
                        view.finish();

                    } else {
                        view.finish();
                        view.showToast(bean.messageModel.messageText);
                    }

                }

                @Override
                public void onError(Call<String> call, Throwable throwable) {
                    view.finish();
                    view.showToast(throwable.getMessage());

                }
            });

        }else{
            // Any other path, including text with no matching path segment, ends the scan with an
            // invalid-code toast.
            view.finish();
            view.showToast("无效的二维码");

        }

        MsgUtil.showLog(s);
    }

    /**
     * 二维码地址的路径是否以指定接口名结尾
     */
    private boolean pathEndsWith(String s, String name) {
        // The leading slash makes the match whole-segment: "/x/checkLink" matches but
        // "/x/mycheckLink" does not. A null path, as for opaque URIs such as "mailto:...", gives
        // false.
        String path = Uri.parse(s).getEncodedPath();
        return path != null && path.endsWith("/" + name);
    }

    /**
     * 取二维码地址的路径和参数，请求发往应用自身配置的服务器
     */
    private String toServerUrl(String s) {
        Uri uri = Uri.parse(s);
        String path = uri.getEncodedPath();
        if (path == null) {
            path = "";
        }
        // Strips every leading slash or backslash and puts back exactly one, so "//a/b" and "/a/b"
        // both become "/a/b".
        path = "/" + path.replaceFirst("^[/\\\\]+", "");
        String query = uri.getEncodedQuery();
        return query == null ? path : path + "?" + query;
    }

    /**
     * 图片解析失败
     */
    public void handleFail() {
        // Used when the image could not be decoded; it closes the scanner and asks the user to try
        // again.
        view.finish();
        view.showToast("扫描失败，请重试");
    }

}
