/*
 * Contract for a registration screen: read the inputs, set the code button state, toggle loading,
 * and report that registration succeeded.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

public interface RegisterIView extends IView {
    void changeValidateButtonState(String text, boolean clickable);

    String getAccount();

    String getPassword();

    String getValidateCode();

    void showLoadingWindow();

    void hideLoadingWindow();

    void registerSuccess();
}
