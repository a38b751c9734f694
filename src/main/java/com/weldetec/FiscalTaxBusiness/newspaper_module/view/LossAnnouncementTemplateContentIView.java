/*
 * Declares the calls that make the loss-announcement template screen show category sections,
 * toggle each category's choose icon and show two placeholder areas. Only the tax certificate and
 * organization certificate have a method that hides the section itself.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface LossAnnouncementTemplateContentIView extends IView {
    void showBusinessLicense();

    void showBusinessLicenseChooseIcon();

    void hideBusinessLicenseChooseIcon();

    void showTaxCert();

    void showTaxCertChooseIcon();

    void hideTaxCertChooseIcon();

    void hideTaxCert();

    void showOrganizationCert();

    void showOrganizationCertChooseIcon();

    void hideOrganizationCertChooseIcon();

    void hideOrganizationCert();

    void showSeal();

    void showSealChooseIcon();

    void hideSealChooseIcon();

    void showBank();

    void showBankChooseIcon();

    void hideBankChooseIcon();

    void showInvoice();

    void showInvoiceChooseIcon();

    void hideInvoiceChooseIcon();

    void showGoldenTax();

    void showGoldenTaxChooseIcon();

    void hideGoldenTaxChooseIcon();

    /**
     * Unlike the seven categories above, Other has no choose-icon show/hide pair.
     */
    void showOther();

    void showPlaceHolder1();

    void showPlaceHolder2();
}
