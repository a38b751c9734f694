package com.weldetec.FiscalTaxBusiness.authentication_module.bean;

import java.util.List;

/**
 * Fuzzy company search reply of the company-lookup API (/ECIV4/Search): Message and a
 * Result list of companies.
 */
public class DimSearchCompanyBean {

    private String Message;
    private List<ResultBean> Result;

    public String getMessage() {
        return Message;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public static class ResultBean {

        private String Name;

        public String getName() {
            return Name;
        }
    }
}
