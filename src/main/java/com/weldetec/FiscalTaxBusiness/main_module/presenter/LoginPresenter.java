/*
 * Drives the login screen. login validates the form, then chains four requests, each started from
 * the previous one's success: an OAuth password-grant token, the user profile, the rebate balance
 * and the default shipping address. Only when all four succeed are the push tags set, the login
 * state and credentials stored, and the screen left. Any failure along the chain hides the loading
 * window and shows the server or exception message. The class also fills in credentials returned
 * by the register or reset screens, clears stored data and push tags, and handles the
 * user-agreement prompt, exiting the app on refusal.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.base.MyApplication;
import com.weldetec.FiscalTaxBusiness.main_module.bean.BalanceBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.DefaultAddressBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserLoginBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.LoginModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.LoginActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.MsgUtil;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Call;

public class LoginPresenter  implements LoginIPresenter {
    //    V
    private LoginActivity view;

    //    M
    private final LoginModel model;
    /**
     * Extra keys shared with screens that return credentials, such as the result intent built by
     * ForgetPasswordPresenter.
     */
    public static String ACCOUNT_KEY = "account_key";
    public static String PASSWORD_KEY = "password_key";
    /**
     * Extra on the login screen's own intent; when it is non-empty, a successful login just
     * finishes instead of opening the main screen.
     */
    public static String FROM = "from";

    public LoginPresenter(LoginActivity loginActivity) {
        this.view = loginActivity;
        this.model = new LoginModel();
    }

    /**
     * 登录请求
     */
    @Override
    public void login() {
        // The account and password are read once here and reused by the final success step, so
        // later edits to the form do not change what is saved.
        HashMap<String, String> params = new HashMap<>();
        String account = view.getAccount();
        String password = view.getPassword();

        // No request is sent unless the phone number is valid and the password is non-empty.
        if (checkInfo(account, password)) {
            view.showLoadingWindow();
            // The token request uses the OAuth 2 password grant: a fixed scope, grant type and
            // client fields, plus the typed phone number as the username.
            params.put("scope", "read write");
            params.put("grant_type", "password");
            params.put("client_secret", "CLIENT_SECRET_PLACEHOLDER");
            params.put("client_id", "salesman");

            params.put("password", password);
            params.put("username", account);

            model.post(new Request().params(params).tag(view.Tag).url(AppConfig.login), new ResponseListener<UserLoginBean>() {
                // Held on the listener so the nested callbacks below share the token and the
                // profile across the later requests.
                private String access_token;
                UserInfoBean.DataModelBean userInfo;

                @Override
                public void onSuccess(Call<String> call, UserLoginBean result) {
                    // A successful response with an empty token counts as a failed login.
                    if (!StringUtil.isEmpty(result.getAccess_token())) {
                        this.access_token = result.getAccess_token();
                        HashMap<String, String> params1 = new HashMap<>();
                        params1.put("access_token", access_token);
                        model.post(new Request().tag(view.Tag).url(AppConfig.getUserInfo).params(params1), new ResponseListener<UserInfoBean>() {
                            @Override
                            public void onSuccess(Call call, UserInfoBean userInfoBean) {
                                // The profile is saved to the client before the balance is
                                // fetched; its phone number keys the next two requests.
                                if (userInfoBean.getMessageModel().getCode() == 0) {
                                    userInfo = userInfoBean.getDataModel();
                                    model.updateUserInfoToClient(view, userInfoBean.getDataModel());
                                    //  获取余额
                                    HashMap<String, String> params2 = new HashMap<>();
                                    params2.put("phone", userInfo.getPhone());
                                    params2.put("access_token", access_token);
                                    // The balance request sends the profile's phone and the token;
                                    // a non-zero code ends the chain with its message.
                                    model.post(new Request().tag(view.Tag).url("/cyy-app/billandbank/getRebateMoney").params(params2), new ResponseListener<BalanceBean>() {

                                        @Override
                                        public void onSuccess(Call<String> call, BalanceBean bean) {
                                            if (bean.getMessageModel().getCode() == 0) {
                                                model.updateBalanceInfoToClient(view, bean.getDataModel());
                                                HashMap<String, String> params3 = new HashMap<>();
                                                params3.put("phone", userInfo.getPhone());
                                                // The address lookup sends only the phone number,
                                                // without the token.
                                                model.post(new Request().tag(view.Tag).url("/cyy-app/userShippingAddress/searchByUserId").params(params3), new ResponseListener<DefaultAddressBean>() {
                                                    @Override
                                                    public void onSuccess(Call<String> call, DefaultAddressBean bean) {
                                                        // Unlike the earlier steps, this response's code is
                                                        // compared as the string "0".
                                                        if (bean.messageModel.code.equals("0")) {
                                                            model.updateDefaultAddressInfoToClient(view, bean.dataModel);

                                                            // Registers one push tag made of
                                                            // AppConfig.JGPUSH_salesman plus the user id, passes
                                                            // a null alias and resumes push delivery;
                                                            // mTagsCallback only logs the result.
                                                            String userId = userInfo.getUserId();
                                                            Set<String> tagSet = new LinkedHashSet<>();
                                                            tagSet.add(AppConfig.JGPUSH_salesman+userId);

                                                            JPushInterface.setAliasAndTags(view, null, tagSet, mTagsCallback);
                                                            JPushInterface.resumePush(view);

                                                            // The token is stored as the logged-in state only at
                                                            // this last step, so a failure in any earlier step
                                                            // never stores it.
                                                            model.changeLoginState(view, access_token);

                                                            // Saves the account and password captured before the
                                                            // requests, for later refill.
                                                            model.saveAccountAndPassword(view, account, password);
                                                            view.showToast("登录成功");
                                                            // Without a FROM extra the main screen opens; with
                                                            // one, the login screen just closes and returns to
                                                            // whichever screen opened it.
                                                            if (StringUtil.isEmpty(view.getIntent().getStringExtra(FROM))) {
                                                                view.toMain();
                                                            } else {
                                                                view.justFinish();
                                                            }
                                                            // The loading window is hidden only after navigation
                                                            // has been started.
                                                            view.hideLoadingWindow();
                                                        } else {
                                                            view.hideLoadingWindow();
                                                            view.showToast(bean.messageModel.messageText);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Call<String> call, Throwable exception) {
                                                        view.hideLoadingWindow();
                                                        view.showToast(exception.getMessage());
                                                    }
                                                });

                                            } else {
                                                view.hideLoadingWindow();
                                                view.showToast(bean.getMessageModel().getMessageText());
                                            }
                                        }

                                        @Override
                                        public void onError(Call<String> call, Throwable exception) {
                                            view.hideLoadingWindow();
                                            view.showToast(exception.getMessage());
                                        }
                                    });
                                } else {
                                    view.hideLoadingWindow();
                                    view.showToast(userInfoBean.getMessageModel().getMessageText());
                                }
                            }

                            @Override
                            public void onError(Call call, Throwable exception) {
                                view.hideLoadingWindow();
                                view.showToast(exception.getMessage());
                            }
                        });
                    } else {
                        view.showToast("登录失败");
                        view.hideLoadingWindow();
                    }
                }

                @Override
                public void onError(Call<String> call, Throwable exception) {
                    // A transport failure of the token request hides the loading window and shows
                    // the exception message.
                    view.hideLoadingWindow();
                    view.showToast(exception.getMessage());
                }
            });
        } else {
            view.showToast("账号或密码有误");
        }
    }

    /**
     * 去注册界面
     */
    @Override
    public void toRegister() {
        view.toRegister();
    }

    /**
     * 去重置密码界面
     */
    @Override
    public void forgetPassword() {
        view.toForgetPassword();
    }

    /**
     * 接收注册或修改密码后传回的账号密码
     * @param intent
     */
    @Override
    public void putAccountAndPassword(Intent intent) {
        // The form is filled only when both account and password are non-empty; otherwise it is
        // left as it is.
        if (intent != null) {
            String account = intent.getStringExtra(ACCOUNT_KEY);
            String password = intent.getStringExtra(PASSWORD_KEY);
            if (!StringUtil.isEmpty(account) && !StringUtil.isEmpty(password)) {
                view.setAccount(account);
                view.setPassword(password);
            }
        }
    }


    /**
     * IPresenter 必须方法：释放资源
     */
    @Override
    public void release() {
        view = null;
    }


    /**
     * True only for a valid mobile number with a non-empty password; a valid number with ""
     * returns false.
     */
    private boolean checkInfo(String account,String password){
        boolean hasPassword=true;
        StringUtil.isMobileNO(account);
        if(StringUtil.isEmpty(password)){
            hasPassword=false;
        }

        if(StringUtil.isMobileNO(account)&&hasPassword)
        {
            return true;
        }else{
            return false;
        }
    }
    /**
     * 清空所有数据
     */
    public void clearAllData(){
        // Clears stored data first, then the device's push tags, using sequence 0.
        model.clearAll(view);
        //        另外需要清除标签
        JPushInterface.cleanTags(view, 0);
    }

    /**
     * 检查是否同意协议，没同意显示协议对话框
     */
    public void checkProtocol(){
        // Shows the agreement window only when acceptance has not been stored yet.
        boolean isAgreeProtocol = model.isAgreeProtocol(view);
        if(!isAgreeProtocol){
            view.showProtocolWindow();
        }
    }

    /**
     * 同意协议
     */
    public void agreeProtocol(){
        // Acceptance is stored so that checkProtocol does not show the window again.
        view.dismissProtocolWindow();
        model.setAgreeProtocol(view);
    }

    /**
     * 不同意协议
     */
    public void unAgreeProtocol(){
        // Refusing the agreement exits the whole application.
        MyApplication.getInstance().exit();
    }


    /**
     * 用于发送别名成功与否的回调
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Only logs the outcome: 0 is success, 6002 is a timeout, and any other code is logged
            // by number; nothing is retried.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    MsgUtil.showLog(logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    MsgUtil.showLog(logs);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    MsgUtil.showLog(logs);
            }
        }

    };
}
