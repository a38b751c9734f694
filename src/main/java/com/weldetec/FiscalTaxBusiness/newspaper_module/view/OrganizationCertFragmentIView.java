/*
 * Select and unselect hooks for three certificate options (copy, original, original plus copy),
 * plus reading and setting the organization code and enabling its editing. Unlike the other view
 * contracts here, it does not extend IView.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

public interface OrganizationCertFragmentIView {
    void selectOrganizationCertCopy();

    void unselectOrganizationCertCopy();

    void selectOrganizationCertOriginal();

    void unselectOrganizationCertOriginal();

    void selectOrganizationCertOriginalCopy();

    void unselectOrganizationCertOriginalCopy();

    String getOrganizationCode();

    void setOrganizationCodeNumber(String number);

    void enableOrganizationCodeEdit();
}
