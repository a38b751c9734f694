package com.weldetec.FiscalTaxBusiness.order_module;

import java.util.List;

/**
 * One page of the order list (getAppOrderLists).
 */
public class OrderBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One order. apply_type is 企业证书 / 个人证书 / 报纸刊登; check_state uses the filter's words
     * (已完成 / 未完成 / 已付款 / 未付款); creater is the source or the newspaper kind.
     */
    public static class RowsBean {

        private String id;
        private String order_num;
        private String apply_type;
        private String creater;
        private String company_name;
        private double money;
        private String check_state;
        private String create_time;
        /**
         * Local only: whether the row is expanded.
         */
        public boolean isShowDetail;

        public String getId() {
            return id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getApply_type() {
            return apply_type;
        }

        public String getCreater() {
            return creater;
        }

        public String getCompany_name() {
            return company_name;
        }

        public double getMoney() {
            return money;
        }

        public String getCheck_state() {
            return check_state;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
