/*
 * Lets a presenter fill in company name, credit code, address, operator, expert name, phone and
 * member type as strings.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface CompanyInfoIView extends IView {
    void setCompanyName(String companyName);

    void setCreditCode(String creditCode);

    void setAddress(String address);

    void setOperName(String operName);

    void setExpertName(String expertName);

    void setPhone(String phone);

    void setMemberType(String memberType);
}
