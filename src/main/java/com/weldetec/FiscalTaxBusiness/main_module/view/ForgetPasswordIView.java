/*
 * Contract for a password-reset screen: read account, password and verification code, and set the
 * code button's text and clickability.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

public interface ForgetPasswordIView extends IView {
    void changeValidateButtonState(String text, boolean clickable);

    String getAccount();

    String getPassword();

    String getValidateCode();
}
