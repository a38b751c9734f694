/*
 * Contract for an invoice form with six sections: blank and filled variants of three invoice
 * kinds. Each section has show, hide, select and unselect calls plus four string getters, giving
 * forty-eight methods in all.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

public interface InvoiceFragmentIView {
    /**
     * The view calls run in blocks of four per section, blank sections first, then filled ones.
     * Show and hide act on a section's info part; select and unselect act on its chosen state.
     */
    void showBlankVatSpecialInfo();

    void hideBlankVatSpecialInfo();

    void selectBlankVatSpecial();

    void unselectBlankVatSpecial();

    void showBlankValueAddedTaxInfo();

    void hideBlankValueAddedTaxInfo();

    void selectBlankValueAddedTax();

    void unselectBlankValueAddedTax();

    void showBlankGeneralMachineInfo();

    void hideBlankGeneralMachineInfo();

    void selectBlankGeneralMachine();

    void unselectBlankGeneralMachine();

    void showFillVatSpecialInfo();

    void hideFillVatSpecialInfo();

    void selectFillVatSpecial();

    void unselectFillVatSpecial();

    void showFillValueAddedTaxInfo();

    void hideFillValueAddedTaxInfo();

    void selectFillValueAddedTax();

    void unselectFillValueAddedTax();

    void showFillGeneralMachineInfo();

    void hideFillGeneralMachineInfo();

    void selectFillGeneralMachine();

    void unselectFillGeneralMachine();

    /**
     * The getters follow the same section order. Each section returns its Num, Code, NumBegin and
     * NumEnd values as raw strings, so any parsing or range checks are left to the caller.
     */
    String getNumForBlankVatSpecial();

    String getCodeForBlankVatSpecial();

    String getNumBeginForBlankVatSpecial();

    String getNumEndForBlankVatSpecial();

    String getNumForBlankValueAddedTax();

    String getCodeForBlankValueAddedTax();

    String getNumBeginForBlankValueAddedTax();

    String getNumEndForBlankValueAddedTax();

    String getNumForBlankGeneralMachine();

    String getCodeForBlankGeneralMachine();

    String getNumBeginForBlankGeneralMachine();

    String getNumEndForBlankGeneralMachine();

    String getNumForFillVatSpecial();

    String getCodeForFillVatSpecial();

    String getNumBeginForFillVatSpecial();

    String getNumEndForFillVatSpecial();

    String getNumForFillValueAddedTax();

    String getCodeForFillValueAddedTax();

    String getNumBeginForFillValueAddedTax();

    String getNumEndForFillValueAddedTax();

    String getNumForFillGeneralMachine();

    String getCodeForFillGeneralMachine();

    String getNumBeginForFillGeneralMachine();

    String getNumEndForFillGeneralMachine();
}
