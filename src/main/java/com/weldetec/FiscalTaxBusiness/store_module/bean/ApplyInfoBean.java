/*
 * Response bean extending Res whose payload holds a single boxed id.
 */
package com.weldetec.FiscalTaxBusiness.store_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

public class ApplyInfoBean extends Res {

    public DataModel dataModel;

    public class DataModel {

        public Long id;
    }
}
