/*
 * Select and unselect calls for three tax-certificate options, plus reading, setting and enabling
 * edits of the tax identification number, and showing, hiding and reading the two tax code fields.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

public interface TaxCertFragmentIView {
    void selectTaxCertOriginal();
    void unselectTaxCertOriginal();

    void selectTaxCertCopy();
    void unselectTaxCertCopy();

    void selectTaxCertOriginalCopy();
    void unselectTaxCertOriginalCopy();

    String getTaxIdentificationNumber();
    void setTaxIdentificationNumber(String taxIdentificationNumber);
    void enableTaxIdentificationNumberEdit();

    void showTaxCodeContainer();
    void hideTaxCodeContainer();
    String getNationalTaxCode();
    String getLandTaxCode();
}
