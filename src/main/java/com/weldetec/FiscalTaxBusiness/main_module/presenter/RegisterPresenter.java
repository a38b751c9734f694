/*
 * Validates the register form read from `RegisterActivity` and posts it, and requests an SMS code
 * guarded by a 60-second countdown on the code button. `register` checks the phone format, the
 * password length and a non-empty code in that order, and shows only the first failing message.
 * `getValidateCode` starts the countdown before sending, so the button is disabled at once; a
 * failed result or an error cancels the timer and restores the button. `release` cancels the timer
 * so no more ticks reach the view.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.os.CountDownTimer;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.model.RegisterModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.RegisterActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;
import java.util.UUID;

import retrofit2.Call;

public class RegisterPresenter implements RegisterIPresenter {

    private RegisterActivity view;
    private RegisterModel model;
    /**
     * Built once in the constructor: 60000 ms in total with a tick every 1000 ms.
     */
    private final CountDownTimer countDownTimer;

    public RegisterPresenter(RegisterActivity v) {
        view = v;
        model = new RegisterModel();
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds; for example, 59500 ms left shows "59s"
                // with the button disabled.
                view.changeValidateButtonState(millisUntilFinished / 1000 + "s", false);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is enabled again with its original label.
                view.changeValidateButtonState("获取验证码", true);
            }
        };
    }


    @Override
    public void register() {
        // The checks run in a fixed order and stop at the first failure, so only one toast
        // appears.
        if (!checkAccount()) {
            view.showToast("手机号有误");
        } else if (!checkPassword()) {
            view.showToast("密码不能低于6位");
        } else if (!checkSmsCode()) {
            view.showToast("验证码有误");
        } else {
            view.showLoadingWindow();
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", view.getAccount());
            map.put("password", view.getPassword());
            // A new random UUID is generated for every registration attempt.
            map.put("uuid", UUID.randomUUID().toString());
            map.put("phoneCode", view.getValidateCode());
            model.post(new Request()
                            .tag(view.Tag)
                            .url(AppConfig.userRegister)
                            .params(map),
                    new ResponseListener<Res>() {
                        @Override
                        public void onSuccess(Call call, Res res) {
                            view.hideLoadingWindow();
                            // `IsOK` decides the outcome; otherwise the server's message text is
                            // shown and the screen stays open.
                            if (res.IsOK()) {
                                view.registerSuccess();
                            } else
                                view.showToast(res.messageModel.messageText);
                        }

                        @Override
                        public void onError(Call call, Throwable throwable) {
                            view.hideLoadingWindow();
                            view.showToast(throwable.getMessage());
                        }
                    });
        }
    }

    private boolean checkSmsCode() {
        return !StringUtil.isEmpty(view.getValidateCode());
    }

    private boolean checkAccount() {
        return StringUtil.isMobileNO(view.getAccount());
    }

    private boolean checkPassword() {
        // The length is counted in characters: "12345" fails and "123456" passes.
        return !StringUtil.isEmpty(view.getPassword()) &&
                view.getPassword().length() >= 6;
    }


    @Override
    public void getValidateCode() {
        if (StringUtil.isMobileNO(view.getAccount())) {
            // The timer starts before the request goes out, so the button is already counting down
            // while the request is pending.
            countDownTimer.start();
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", view.getAccount());
            model.post(new Request()
                            .tag(view.Tag)
                            .url(AppConfig.getRegisterSmsCode)
                            .params(map),
                    new ResponseListener<Res>() {
                        @Override
                        public void onSuccess(Call call, Res res) {
                            // A successful call acts only on a not-OK result; an OK result leaves
                            // the countdown running.
                            if (!res.IsOK()) {
                                countDownTimer.cancel();
                                view.changeValidateButtonState("获取验证码", true);
                                view.showToast(res.messageModel.messageText);
                            }
                        }

                        @Override
                        public void onError(Call call, Throwable throwable) {
                            countDownTimer.cancel();
                            view.changeValidateButtonState("获取验证码", true);
                            view.showToast(throwable.getMessage());
                        }
                    });
        } else
            view.showToast("手机号有误");
    }

    @Override
    public void release() {
        view = null;
        // Cancelling stops any pending `onTick` or `onFinish` from running after the view has been
        // dropped.
        countDownTimer.cancel();
    }
}
