/*
 * Gson target for the multi-month totals response: messageModel carries the status and text, and
 * dataModel carries the list of monthly entries.
 */
package com.weldetec.FiscalTaxBusiness.bill_module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Multi-month totals (getMoreMonthMoney): an int status code and one money entry per month.
 */
public class NetContrastBean {

    /**
     * The JSON key is messageModel, but the Java field is named messageModelX, so the getter is
     * getMessageModelX.
     */
    @SerializedName("messageModel")
    private MessageModelBean messageModelX;
    private DataModelBean dataModel;

    public MessageModelBean getMessageModelX() {
        return messageModelX;
    }

    public DataModelBean getDataModel() {
        return dataModel;
    }

    public static class MessageModelBean {

        private int code;
        private String messageText;

        public int getCode() {
            return code;
        }

        public String getMessageText() {
            return messageText;
        }
    }

    public static class DataModelBean {

        /**
         * Null when the response has no totalMoney key, since Gson leaves absent fields unset.
         */
        private ArrayList<TotalMoneyBean> totalMoney;

        public ArrayList<TotalMoneyBean> getTotalMoney() {
            return totalMoney;
        }

        /**
         * One month: month is "YYYY年M月".
         */
        public static class TotalMoneyBean implements Serializable {

            /**
             * Kept as the server's text, not parsed into a date.
             */
            private String month;
            private float money;

            public String getMonth() {
                return month;
            }

            public float getMoney() {
                return money;
            }
        }
    }
}
