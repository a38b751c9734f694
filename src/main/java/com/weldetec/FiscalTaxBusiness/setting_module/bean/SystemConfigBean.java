/*
 * Response bean holding one system configuration entry (a key, its value and a comment) alongside
 * the status fields inherited from Res.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

public class SystemConfigBean extends Res {
    public SystemConfig dataModel;

    public class SystemConfig {
        public String systemConfigComments;
        public String systemConfigKey;
        public String systemConfigValue;

    }
}
