/*
 * Same shape as WXPayBean: a Res subclass whose data model has eight public String fields.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

public class ZFBPayBean extends Res {

    public DataModel dataModel;

    /**
     * Separate inner class from WXPayBean.DataModel despite identical fields, so the two are not
     * interchangeable.
     */
    public class DataModel {
        public String orderId;
        public String orderNum;


        public String timeStamp;
        public String payInfo;

        public String sign;
        public String prepayId;
        public String partnerId;
        public String nonceStr;
    }
}
