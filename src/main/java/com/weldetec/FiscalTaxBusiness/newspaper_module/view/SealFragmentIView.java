/*
 * Six pairs of select and unselect calls, one pair per seal or card item, through which a caller
 * sets each item's selected state on the view.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

public interface SealFragmentIView {
    void unselectLegalNameSeal();
    void selectLegalNameSeal();
    void unselectBackOldSeal();
    void selectBackOldSeal();
    void unselectInvoiceSeal();
    void selectInvoiceSeal();
    void unselectFinancialSeal();
    void selectFinancialSeal();
    void unselectContractSeal();
    void selectContractSeal();
    void unselectPrintsCard();
    void selectPrintsCard();
}
