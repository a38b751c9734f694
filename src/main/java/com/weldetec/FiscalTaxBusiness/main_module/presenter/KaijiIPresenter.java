/*
 * Splash-screen actions: delayed start timer and a login check for the welcome text.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

public interface KaijiIPresenter extends IPresenter{

    /**
     * 开启Timer
     */
    void startTimer();

    /**
     * 获取客户端是否登录
     */
    void checkLoginState();
}
