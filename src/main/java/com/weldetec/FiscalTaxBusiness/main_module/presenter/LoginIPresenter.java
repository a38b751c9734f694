/*
 * Login-screen actions: log in, open registration or password reset, and refill credentials
 * returned by those screens.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.content.Intent;

public interface LoginIPresenter  extends IPresenter{

    /**
     * 登录
     */
    void login();

    /**
     * 去注册界面
     */
    void toRegister();

    /**
     * 去忘记密码界面
     */
    void forgetPassword();

    /**
     * 接收注册或修改密码后传回的账号密码
     * @param intent
     */
    void putAccountAndPassword(Intent intent);
}
