/*
 * Contract the pay presenter uses to fill the order labels, read the phone and year text back, and
 * raise the payment confirm dialog.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface CompanyCertPayIView extends IView {
    void setPrice(String price);
    void setCompanyName(String name);
    void setOperName(String name);
    String getOperPhone();
    String getValidYear();
    void setValidYear(String s);
    void showYuePayAlertWindow(String s);
}
