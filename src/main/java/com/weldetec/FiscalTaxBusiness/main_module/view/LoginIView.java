/*
 * Contract for a login screen: read and fill account and password, show or hide the loading and
 * protocol windows, and navigate to the main, register or reset screens or simply finish.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

public interface LoginIView extends IView{
    void showProtocolWindow();

    void hideLoadingWindow();

    void showLoadingWindow();

    void dismissProtocolWindow();

    String getAccount();

    String getPassword();

    void toMain();

    void setAccount(String account);

    void setPassword(String password);

    void toForgetPassword();

    void toRegister();

    void justFinish();
}
