/*
 * Password-reset screen actions: submit a new password, request an SMS code, read launch extras.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

public interface ForgetPasswordIPresenter  extends IPresenter{

    void changePassword();

    void getValidateCode();

    void getData();
}
