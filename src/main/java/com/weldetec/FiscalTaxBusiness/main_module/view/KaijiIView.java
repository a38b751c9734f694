/*
 * Contract for a launch screen: change the welcome text and go on to login or to the main screen.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

public interface KaijiIView extends IView {
    void startLogin();

    void startMain();

    void changeWelcomeText(String text);
}
