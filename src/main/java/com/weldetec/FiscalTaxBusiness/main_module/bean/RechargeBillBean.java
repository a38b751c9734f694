/*
 * Holds a paged bill listing: a total count, an untyped data model, a message model with an int
 * code and text, and a list of bill rows. Every member is a plain field with a getter and setter,
 * so the object has no behaviour beyond storing what it is given. Nothing links total to the size
 * of rows, and the int code is not checked anywhere in this class.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

import java.util.List;

public class RechargeBillBean {

    /**
     * Defaults to 0 when never set, so an absent count and a real zero look the same.
     */
    private int total;
    /**
     * Declared as Object, so any value may be stored, and readers must check its runtime type
     * before casting.
     */
    private Object dataModel;
    private MessageModelBean messageModel;
    /**
     * Null until setRows is called; getRows hands back this same list reference rather than a
     * copy, so changes made through either side show up in the other.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getDataModel() {
        return dataModel;
    }

    public void setDataModel(Object dataModel) {
        this.dataModel = dataModel;
    }

    public MessageModelBean getMessageModel() {
        return messageModel;
    }

    public void setMessageModel(MessageModelBean messageModel) {
        this.messageModel = messageModel;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list as is; passing null makes getRows return null.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Unlike Res, this model keeps code as an int and offers no IsOK helper, so any success test
     * has to compare getCode itself.
     */
    public static class MessageModelBean {

        private int code;
        private String messageText;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessageText() {
            return messageText;
        }

        public void setMessageText(String messageText) {
            this.messageText = messageText;
        }
    }

    /**
     * One bill entry. String and Object fields start as null and number fields as 0, so a row
     * built without setters reads as zero money and zero type and state.
     */
    public static class RowsBean {

        private String id;
        private String user_id;
        private String order_id;
        private String user_name;
        /**
         * Money is a binary double, so sums of several amounts can pick up rounding error, e.g.
         * 0.1 plus 0.2 gives 0.30000000000000004.
         */
        private double bill_money;
        private int bill_type;
        private String bill_time;
        private int bill_state;
        private int is_flag;
        /**
         * Kept as an int while bill_money is a double, so a fractional balance cannot be held
         * here; assigning a double needs an explicit cast that drops the fraction, e.g. 12.75
         * becomes 12.
         */
        private int accumulated_balance;
        private String title;
        private int remittance_type;
        /**
         * These fields are typed Object, so they accept any value with no type check; a reader
         * gets back exactly the reference stored and must cast it itself.
         */
        private Object order_num;
        private Object transactionID;
        private Object bankc_number;
        private Object bankc_type;
        private Object bankc_issue;
        private Object order_consumer;
        private Object payment;
        private Object bankc_phone;
        private Object account_holder;
        private Object isWecharBind;
        private Object name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public double getBill_money() {
            return bill_money;
        }

        public void setBill_money(double bill_money) {
            this.bill_money = bill_money;
        }

        public int getBill_type() {
            return bill_type;
        }

        public void setBill_type(int bill_type) {
            this.bill_type = bill_type;
        }

        public String getBill_time() {
            return bill_time;
        }

        public void setBill_time(String bill_time) {
            this.bill_time = bill_time;
        }

        public int getBill_state() {
            return bill_state;
        }

        public void setBill_state(int bill_state) {
            this.bill_state = bill_state;
        }

        public int getIs_flag() {
            return is_flag;
        }

        public void setIs_flag(int is_flag) {
            this.is_flag = is_flag;
        }

        public int getAccumulated_balance() {
            return accumulated_balance;
        }

        public void setAccumulated_balance(int accumulated_balance) {
            this.accumulated_balance = accumulated_balance;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getRemittance_type() {
            return remittance_type;
        }

        public void setRemittance_type(int remittance_type) {
            this.remittance_type = remittance_type;
        }

        public Object getOrder_num() {
            return order_num;
        }

        public void setOrder_num(Object order_num) {
            this.order_num = order_num;
        }

        public Object getTransactionID() {
            return transactionID;
        }

        public void setTransactionID(Object transactionID) {
            this.transactionID = transactionID;
        }

        public Object getBankc_number() {
            return bankc_number;
        }

        public void setBankc_number(Object bankc_number) {
            this.bankc_number = bankc_number;
        }

        public Object getBankc_type() {
            return bankc_type;
        }

        public void setBankc_type(Object bankc_type) {
            this.bankc_type = bankc_type;
        }

        public Object getBankc_issue() {
            return bankc_issue;
        }

        public void setBankc_issue(Object bankc_issue) {
            this.bankc_issue = bankc_issue;
        }

        public Object getOrder_consumer() {
            return order_consumer;
        }

        public void setOrder_consumer(Object order_consumer) {
            this.order_consumer = order_consumer;
        }

        public Object getPayment() {
            return payment;
        }

        public void setPayment(Object payment) {
            this.payment = payment;
        }

        public Object getBankc_phone() {
            return bankc_phone;
        }

        public void setBankc_phone(Object bankc_phone) {
            this.bankc_phone = bankc_phone;
        }

        public Object getAccount_holder() {
            return account_holder;
        }

        public void setAccount_holder(Object account_holder) {
            this.account_holder = account_holder;
        }

        public Object getIsWecharBind() {
            return isWecharBind;
        }

        public void setIsWecharBind(Object isWecharBind) {
            this.isWecharBind = isWecharBind;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }
    }
}
