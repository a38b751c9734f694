/*
 * Contract for a view that marks or unmarks three business-licence options, each with its own
 * select and unselect call.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

public interface BusinessLicenseFragmentIView {
    void selectBusinessLicenseCopy();

    void unselectBusinessLicenseCopy();

    void selectBusinessLicenseOriginalCopy();

    void unselectBusinessLicenseOriginalCopy();

    void selectBusinessLicenseOriginal();

    void unselectBusinessLicenseOriginal();
}
