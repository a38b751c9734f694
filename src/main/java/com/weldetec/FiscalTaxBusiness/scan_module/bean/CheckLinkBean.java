/*
 * Link-check response whose dataModel.id is handed on to the binding screen.
 */
package com.weldetec.FiscalTaxBusiness.scan_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

public class CheckLinkBean extends Res{
    public CheckLinkBean.DataModel dataModel;

    public class DataModel {
        public String id;
    }
}
