/*
 * Lets a presenter hide the person or company certificate option.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface BusinessContractTypeIView extends IView {
    void hidePersonCertBusiness();

    void hideCompanyCertBusiness();
}
