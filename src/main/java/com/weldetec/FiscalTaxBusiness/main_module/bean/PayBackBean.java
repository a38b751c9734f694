/*
 * Carries a payment result as a BackMessage beside the inherited Res members; BackMessage is a
 * non-static inner class, so each instance needs, and keeps a reference to, an enclosing
 * PayBackBean.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

import java.io.Serializable;

public class PayBackBean extends Res implements Serializable {

    public BackMessage dataModel;

    public class BackMessage implements Serializable {
        public int integration;
        public String money;
        public String order_num;
        public String pay_time;
        public String pay_type;
    }

}
