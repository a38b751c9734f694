/*
 * Two-way contract for the company detail form. Getters let a presenter read the trimmed input and
 * the checkbox state; setters let it prefill the name, the credit code and its label, and the
 * operator fields.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface CompanyDetailIView extends IView {
    String getCompanyName();
    void setCompanyName(String companyName);
    String getCreditCode();
    void setCreditCode(String creditCode);
    void setCodeTitle(String titleText);
    String getOperName();
    void setOperName(String OperName);
    void setOperatorName(String operatorName);
    void setOperatorIDCardNum(String OperatorIDCardNum);
    String getOperatorName();
    String getOperatorIDCardNum();
    String getOperatorPhone();
    String getOperatorEmail();
    boolean isChecked();
}
