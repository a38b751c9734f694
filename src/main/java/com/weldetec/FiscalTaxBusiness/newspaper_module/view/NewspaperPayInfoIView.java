/*
 * Contract for the pay-info presenter. It has setters for the order, invoice and delivery text,
 * visibility switches for the address lines and the hint, a reader for the invoice text, and a
 * trigger for the merge-payment dialog.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface NewspaperPayInfoIView extends IView {
    void showAddressContainer();

    void showAddressTip();

    void hideAddressTip();

    void setNewspaperContent(String content);

    void setNewpaperSum(String sum);

    void setInvoiceInfo(String info);

    void setExpressageName(String name);

    void setExpressagePhone(String phone);

    void setExpressageAddress(String address);

    /**
     * The activity returns the typed invoice text trimmed of surrounding spaces.
     */
    String getInvoiceInfo();

    void setTotalPrice(String totalPrice);

    void showMergeAlert();
}
