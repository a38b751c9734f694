/*
 * Declares the workbench presenter's actions: fetching balance, user info and sign-in data from
 * the service, signing in, redrawing the UI from stored data, and the checks run before opening
 * each feature screen.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

public interface WorkbenchIPresenter extends IPresenter {

    void scan();

    void getBalanceFromService();

    void getUserInfoFromService();

    void getSignInData();

    void signIn();

    void updateUIbyUserInfo();

    void PopupWindowToShow();

    void checkWithdraw();

    void checkStore();

    void checkContract();

    void checkOrder();

    void checkCompanyCert();

    void checkPersonCert();

    void checkDiscountCoupon();

    void checkNewspaper();

}
