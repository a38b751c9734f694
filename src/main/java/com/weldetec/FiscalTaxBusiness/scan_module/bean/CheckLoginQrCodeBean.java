/*
 * QR-login check response whose dataModel.lgToken is handed on to the login confirmation screen.
 */
package com.weldetec.FiscalTaxBusiness.scan_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

public class CheckLoginQrCodeBean extends Res{
    public CheckLoginQrCodeBean.DataModel dataModel;

    public class DataModel {
        public String lgToken;
    }
}
