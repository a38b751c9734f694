/*
 * Drives the desktop-login confirmation screen around the lgToken taken from the intent, so
 * getDataFromIntent must run before either action. loginBackstage sends the stored account and
 * password with the token to confirmLogin and closes the screen whatever the outcome. cancelLogin
 * sends only the token to refuseLogin and closes the screen only when the server accepts. Both
 * actions refuse to send, and show a toast, when the token is null or empty.
 */
package com.weldetec.FiscalTaxBusiness.scan_module.presenter;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.scan_module.model.CheckLoginBackstageModel;
import com.weldetec.FiscalTaxBusiness.scan_module.view.CheckLoginBackstageActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;

import retrofit2.Call;

public class CheckLoginBackstagePrsenter implements IPresenter {
    /**
     * Intent extra key that ScanPresenter uses when it starts this screen with the token from the
     * QR check.
     */
    public static final String DATA_KEY = "data";

    private CheckLoginBackstageActivity view;
    private CheckLoginBackstageModel model;
    /**
     * Null before getDataFromIntent runs; both actions check it before any request is built.
     */
    private String lgToken;


    public CheckLoginBackstagePrsenter(CheckLoginBackstageActivity view) {
        this.view = view;
        this.model = new CheckLoginBackstageModel();
    }


    @Override
    public void release() {
        this.view = null;
    }


    public void getDataFromIntent() {
        lgToken = view.getIntent().getStringExtra(DATA_KEY);
    }


    public void loginBackstage() {
        if (StringUtil.isEmpty(lgToken)) {
            view.showToast("token为空");
            return;
        }
        view.showLoadingWindow();
        HashMap<String, String> params = new HashMap<>();

        //oauth/confirmLogin?username=usernameval&password=pwdval&lgToken=tokenval
        params.put("username", model.getAccount(view));
        // Credentials come from local storage, already decoded by the model, so the user types
        // nothing on this screen.
        params.put("password", model.getPassword(view));
        params.put("lgToken", lgToken);
        model.post(new Request().tag(view.Tag).params(params).url("/cyy-app/oauth/confirmLogin"), new ResponseListener<Res>() {
            @Override
            public void onSuccess(Call<String> call, Res res) {
                view.hideLoadingWindow();
                // Success, refusal and network error all finish the activity, so each screen sends
                // the confirmation at most once.
                if (res.IsOK()) {
                    view.showToast("登录成功");
                    view.finish();

                } else {
                    view.showToast(res.messageModel.messageText);
                    view.finish();
                }
            }

            @Override
            public void onError(Call<String> call, Throwable throwable) {
                view.hideLoadingWindow();
                view.showToast(throwable.getMessage());
                view.finish();

            }
        });

    }


    public void cancelLogin() {
        if (StringUtil.isEmpty(lgToken)) {
            view.showToast("token为空");
            return;
        }
        view.showLoadingWindow();
        HashMap<String, String> params = new HashMap<>();

        params.put("lgToken", lgToken);
        // Only the token is sent; no credentials are needed to refuse.
        model.post(new Request().tag(view.Tag).params(params).url("/cyy-app/oauth/refuseLogin"), new ResponseListener<Res>() {
            @Override
            public void onSuccess(Call<String> call, Res res) {
                view.hideLoadingWindow();
                if (res.IsOK()) {
                    view.showToast("取消登录");
                    view.finish();

                } else {
                    // Unlike loginBackstage, a refused cancel leaves the screen open.
                    view.showToast(res.messageModel.messageText);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable throwable) {
                // A network error also leaves the screen open, with the exception message shown.
                view.hideLoadingWindow();
                view.showToast(throwable.getMessage());

            }
        });

    }


}
