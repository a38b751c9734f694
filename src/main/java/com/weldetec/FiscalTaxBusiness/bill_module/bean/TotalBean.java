/*
 * Holds income and pay totals: two overall amounts, the ints incomeApartMonth and payApartMonth,
 * and lists of rebate and refund entries or payment and cash-withdrawal entries. Every class in
 * the tree implements Serializable and the nested ones are static. The whole response can
 * therefore go through Java serialization, provided the list implementations assigned are
 * serializable too.
 */
package com.weldetec.FiscalTaxBusiness.bill_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

import java.io.Serializable;
import java.util.List;

public class TotalBean extends Res implements Serializable {

    /**
     * Public field with no accessor; read it directly and expect null until it is assigned.
     */
    public DataModelBean dataModel;

    public static class DataModelBean implements Serializable{

        private double totalIncomeMoney;
        private double totalPayMoney;
        private int incomeApartMonth;
        private int payApartMonth;
        private List<IncomeListBean> incomeList;
        private List<PayListBean> payList;

        public double getTotalIncomeMoney() {
            return totalIncomeMoney;
        }

        /**
         * Takes an int although the field is a double, so only whole amounts can be set through
         * this setter; getTotalIncomeMoney still returns a double.
         */
        public void setTotalIncomeMoney(int totalIncomeMoney) {
            this.totalIncomeMoney = totalIncomeMoney;
        }

        public double getTotalPayMoney() {
            return totalPayMoney;
        }

        public void setTotalPayMoney(double totalPayMoney) {
            this.totalPayMoney = totalPayMoney;
        }

        public int getIncomeApartMonth() {
            return incomeApartMonth;
        }

        public void setIncomeApartMonth(int incomeApartMonth) {
            this.incomeApartMonth = incomeApartMonth;
        }

        public int getPayApartMonth() {
            return payApartMonth;
        }

        public void setPayApartMonth(int payApartMonth) {
            this.payApartMonth = payApartMonth;
        }

        public List<IncomeListBean> getIncomeList() {
            return incomeList;
        }

        public void setIncomeList(List<IncomeListBean> incomeList) {
            this.incomeList = incomeList;
        }

        public List<PayListBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayListBean> payList) {
            this.payList = payList;
        }

        public static class IncomeListBean  implements Serializable{

            private double rebate;
            private double refund;

            public double getRebate() {
                return rebate;
            }

            /**
             * Like setRefund and setCashWithdrawal, this setter takes an int, so fractional values
             * cannot be passed in; setPayment accepts a double.
             */
            public void setRebate(int rebate) {
                this.rebate = rebate;
            }

            public double getRefund() {
                return refund;
            }

            public void setRefund(int refund) {
                this.refund = refund;
            }
        }

        public static class PayListBean  implements Serializable{

            private double payment;
            private double cashWithdrawal;

            public double getCashWithdrawal() {
                return cashWithdrawal;
            }

            public void setCashWithdrawal(int cashWithdrawal) {
                this.cashWithdrawal = cashWithdrawal;
            }

            public double getPayment() {
                return payment;
            }

            public void setPayment(double payment) {
                this.payment = payment;
            }
        }
    }
}
