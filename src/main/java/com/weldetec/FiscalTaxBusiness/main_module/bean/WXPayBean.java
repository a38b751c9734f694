/*
 * Extends Res with a payment data model of eight public String fields; IsOK comes from Res.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

public class WXPayBean extends Res {

    public DataModel dataModel;

    /**
     * Non-static inner class, so creating one needs an enclosing WXPayBean instance.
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
