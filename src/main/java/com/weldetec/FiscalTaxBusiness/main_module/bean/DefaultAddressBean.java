/*
 * Wraps one DefaultAddress record as dataModel beside the inherited Res members; total here is a
 * String, while BalanceBean keeps an int total.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

public class DefaultAddressBean extends Res{

    public DefaultAddress dataModel;

    public String total;

    public static class DefaultAddress{
        public String id;
        public String user_name;
        public String phone;
        public String address;
        public String district;
        public String acquiesce_in;

    }
}
