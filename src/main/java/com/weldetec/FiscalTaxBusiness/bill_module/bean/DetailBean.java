/*
 * Holds a bill-detail response: a total count, an untyped rows list, and a dataModel carrying a
 * total amount and a list of bill entries. DataModelBean and BillDetailListBean are static nested
 * classes, so each can be created on its own without an enclosing instance. Callers reach the
 * entries through getDataModel and then getBillDetailList. Every field keeps its Java default (0,
 * 0.0 or null) until set, so either step can yield null.
 */
package com.weldetec.FiscalTaxBusiness.bill_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

import java.util.List;

/**
 * Extends Res, so it carries whatever Res declares alongside the fields below.
 */
public class DetailBean extends Res {

    private int total;
    private DataModelBean dataModel;
    /**
     * Elements have no declared type, so code reading them must check or cast each one.
     */
    private List<?> rows;

    /**
     * Returns the stored reference as is, or null if nothing has been set.
     */
    public DataModelBean getDataModel() {
        return dataModel;
    }

    public void setDataModel(DataModelBean dataModel) {
        this.dataModel = dataModel;
    }

    public static class DataModelBean {

        /**
         * Kept as a double, so sums of fractional amounts can pick up binary rounding error before
         * display.
         */
        private double totalMoney;
        /**
         * May be null. The getter hands back this same list, so edits made through it change this
         * bean.
         */
        private List<BillDetailListBean> billDetailList;

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public List<BillDetailListBean> getBillDetailList() {
            return billDetailList;
        }

        public void setBillDetailList(List<BillDetailListBean> billDetailList) {
            this.billDetailList = billDetailList;
        }

        public static class BillDetailListBean {

            /**
             * Identifiers are kept as Strings, so compare them with equals rather than ==.
             */
            private String id;
            private String user_id;
            private String order_id;
            private String name;
            private String user_name;
            /**
             * bill_money is a double, while accumulated_balance below is an int and so holds whole
             * numbers only.
             */
            private double bill_money;
            /**
             * bill_type, bill_state, is_flag and remittance_type are plain int codes with no range
             * check; any value passed to their setters is stored.
             */
            private int bill_type;
            /**
             * The time is a String in whatever form was supplied; nothing here parses or validates
             * it.
             */
            private String bill_time;
            private int bill_state;
            private int is_flag;
            private int accumulated_balance;
            private String title;
            private int remittance_type;
            /**
             * These fields are typed Object, so their getters return untyped values. Callers must
             * test them with instanceof or cast them before use, and any of them may be null.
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
