/*
 * Setters through which a presenter fills each member-information text on screen, one string per
 * field.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface MemberInfoIView extends IView {
    void setUserKind(String s);
    void setRebateRule(String s);
    void setUseLife(String s);
    void setServiceCharge(String s);
    void setWithdrawRule(String s);
    void setDesposit(String s);
}
