/*
 * Carries contract-process details: a type, a contract path and three boolean flags.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

import java.io.Serializable;

public class ContractProcessInfoBean extends Res implements Serializable {
    public DataModel dataModel;

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing bean, which
     * serialization also writes out.
     */
    public class DataModel implements Serializable {
        public int type;
        public String contractPath;
        public boolean isBusinessLicense;
        public boolean isFinish;
        public boolean isChapter;
    }
}
