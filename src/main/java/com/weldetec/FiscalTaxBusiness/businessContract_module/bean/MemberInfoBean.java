/*
 * Carries member terms; amounts such as bond and moneyLimit are Strings, so callers must parse
 * them before doing arithmetic.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

import java.io.Serializable;

public class MemberInfoBean extends Res implements Serializable {
    public DataModel dataModel;

    /**
     * A non-static inner class, so each instance holds its enclosing bean.
     */
    public class DataModel implements Serializable {
        public String bond;
        public String moneyLimit;
        public String validTime;
        public int type;
        public int userType;
        public String processMoney;
        public String returnFormula;
    }
}
