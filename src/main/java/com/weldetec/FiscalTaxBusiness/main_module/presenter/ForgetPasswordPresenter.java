/*
 * Drives the password-reset screen. It checks the phone, password and SMS code read from
 * ForgetPasswordActivity, posts them through ForgetPasswordModel, and on success saves the
 * credentials and navigates according to which screen launched it. getData must run before a
 * success callback, since it copies the launcher's class name from the intent into from, which
 * that callback compares. Requesting a code starts a 60-second countdown that locks the code
 * button and is rolled back if the request fails. release cancels the countdown and drops the view
 * reference.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.content.Intent;
import android.os.CountDownTimer;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.model.ForgetPasswordModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.ForgetPasswordActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.SuccessActivity;
import com.weldetec.FiscalTaxBusiness.setting_module.view.UserSafeActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;

import retrofit2.Call;

public class ForgetPasswordPresenter implements ForgetPasswordIPresenter {
    private ForgetPasswordActivity view;
    private final ForgetPasswordModel model;
    private String from;
    /**
     * Intent extra key under which the launching screen passes its class name; read by getData.
     */
    public static String FROM_KEY = "key";
    //  倒计时
    private final CountDownTimer countDownTimer;

    public ForgetPasswordPresenter(final ForgetPasswordActivity view) {
        this.view = view;
        model = new ForgetPasswordModel();
        // Runs for 60000 ms and ticks every 1000 ms; each tick shows whole seconds left (59999 ms
        // / 1000 = 59 gives "59s") with the button disabled, and onFinish restores the label and
        // enables the button.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This uses the constructor parameter, not the field, so ticks still reach the
                // activity after release nulls the field; cancelling in release is what stops
                // them.
                view.changeValidateButtonState(millisUntilFinished / 1000 + "s", false);
            }

            @Override
            public void onFinish() {
                view.changeValidateButtonState("获取验证码", true);
            }
        };
    }

    @Override
    public void changePassword() {
        // Checks run in order and only the first failure is shown: phone format, then password
        // length, then a non-empty SMS code.
        if (!checkAccount()) {
            view.showToast("手机号有误");
        } else if (!checkPassword()) {
            view.showToast("密码不能低于6位");
        } else if (!checkSmsCode()) {
            view.showToast("验证码有误");
        } else {
            view.showLoadingWindow();
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", view.getAccount());
            params.put("newPassword", view.getPassword());
            params.put("phoneCode", view.getValidateCode());
            model.post(new Request().tag(view.Tag).url(AppConfig.forgetPwd).params(params), new ResponseListener<Res>() {
                @Override
                public void onSuccess(Call call, Res bean) {
                    view.hideLoadingWindow();
                    if (bean.IsOK()) {
                        // Stores the new credentials locally before navigating, taking the values
                        // still in the form.
                        model.saveAccountAndPassword(view, view.getAccount(), view.getPassword());
                        // A launch from the login screen returns the phone and password as an
                        // activity result under LoginPresenter's keys, which
                        // LoginPresenter.putAccountAndPassword reads back into the form.
                        if (from.equals(LoginActivity.class.getName())) {
                            view.showToast("密码修改成功");
                            Intent intent = new Intent(view, LoginActivity.class);
                            intent.putExtra(LoginPresenter.ACCOUNT_KEY, view.getAccount());
                            intent.putExtra(LoginPresenter.PASSWORD_KEY, view.getPassword());
                            view.setResult(ForgetPasswordActivity.RESULT_OK, intent);
                            view.finish();
                        } else if (from.equals(UserSafeActivity.class.getName())) {
                            Intent intent = new Intent(view, SuccessActivity.class);
                            intent.putExtra("title", "修改成功");
                            view.startActivityWithAnim(intent);
                            view.finish();
                        }

                    } else {
                        view.showToast(bean.messageModel.messageText);
                    }
                }

                @Override
                public void onError(Call call, Throwable exception) {
                    view.hideLoadingWindow();
                    view.showToast(exception.getMessage());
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
        // Requires at least 6 characters; for example "12345" fails and "123456" passes.
        return !StringUtil.isEmpty(view.getPassword()) && view.getPassword().length() >= 6;
    }

    @Override
    public void getValidateCode() {
        if (!StringUtil.isMobileNO(view.getAccount())) {
            view.showToast("手机号有误");
        } else {
            // The countdown starts before the request is sent, so the button state changes at once
            // rather than after the response.
            countDownTimer.start();
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", view.getAccount());
            //获取验证码
            model.post(new Request().tag(view.Tag).url(AppConfig.getForgetPwdSmsCode).params(params), new ResponseListener<Res>() {
                @Override
                public void onSuccess(Call call, Res bean) {
                    if (!bean.IsOK()) {
                        // cancel does not invoke onFinish, so the label and enabled state are
                        // restored by hand before the server message is shown.
                        countDownTimer.cancel();
                        view.changeValidateButtonState("获取验证码", true);
                        view.showToast(bean.messageModel.messageText);
                    }
                }

                @Override
                public void onError(Call call, Throwable exception) {
                    countDownTimer.cancel();
                    view.changeValidateButtonState("获取验证码", true);
                    view.showToast(exception.getMessage());
                }
            });
        }
    }

    @Override
    public void getData() {
        Intent intent = view.getIntent();
        if (intent != null) {
            from = intent.getStringExtra(FROM_KEY);
        }
    }

    @Override
    public void release() {
        view = null;
        countDownTimer.cancel();
    }
}
