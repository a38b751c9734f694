package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

/**
 * Setters for the display fields; each takes the text as shown, with no formatting here.
 */
public interface CompanyMessageIView extends IView {
    void setCompanyName(String companyName);

    void setCompanyEconKind(String companyeconKind);

    void setCompanyCreditCode(String companyCreditCode);

    void setCompanyNo(String no);

    void setCompanyStartDate(String startDate);

    void setCompanyCheckDate(String checkDate);

    void setCompanyOperName(String operName);

    void setCompanyAddress(String address);

    void setCompanyScope(String scope);
}
