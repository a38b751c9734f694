/*
 * Holds a server reply made of a status code, a message text and a list of recharge packages,
 * where each package has an amount, a complimentary amount and a maximum. Every class here
 * implements Serializable so the whole object can travel as an Intent extra. Any new nested type
 * or field type must be Serializable too, or writing the extra fails.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recharge packages offered by the server; passed to RechargeActivity as an extra.
 */
public class RechargeConfigBean implements Serializable {
    private MessageModelBean messageModel;
    private List<RowsBean> rows;

    public MessageModelBean getMessageModel() {
        return messageModel;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * The reply's status: a numeric code and a readable message.
     */
    public static class MessageModelBean implements Serializable {
        private int code;
        private String messageText;

        public int getCode() {
            return code;
        }

        public String getMessageText() {
            return messageText;
        }
    }

    /**
     * One package offered to the user. The values are read only through getters and are never
     * changed here.
     */
    public static class RowsBean implements Serializable {
        private double money;
        private double complimentary;
        private int maximum;

        public double getMoney() {
            return money;
        }

        public double getComplimentary() {
            return complimentary;
        }

        public int getMaximum() {
            return maximum;
        }
    }
}
