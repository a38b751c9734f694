/*
 * Holds two file Strings in a non-static inner DataModel; neither class implements Serializable.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

public class SealForTransparentBean extends Res {

    public DataModel dataModel;

    public class DataModel {
        public String file1;
        public String file2;
    }
}
