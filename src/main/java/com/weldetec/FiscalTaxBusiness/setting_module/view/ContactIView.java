/*
 * View contract for the contact screen: the presenter sets the shown number and the confirm-window
 * text.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface ContactIView extends IView{
    void setPhone(String phone);
    void setPhoneWindowContent(String key);
}
