/*
 * Contract for a view that hands back five form fields as strings, shows or hides two info
 * containers, and marks or unmarks two choices when asked.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

public interface BankFragmentIView {
    String getCodeNumber();

    String getAccountNumber();

    String getPermitNumber();

    String getOperName();

    String getOpenBankName();

    void showCreditCodeCertInfoContainer();

    void hideCreditCodeCertInfoContainer();

    void showOpenAccountLicenseInfoContainer();

    void hideOpenAccountLicenseInfoContainer();

    void selectCreditcodeCert();

    void unselectCreditcodeCert();

    void selectOpenAccountLicense();

    void unselectOpenAccountLicense();
}
