/*
 * Reply shape for the integration list: the status inherited from Res plus a page of rows, one
 * record each.
 */
package com.weldetec.FiscalTaxBusiness.integration_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

import java.util.List;

public class IntegrationOrderBean extends Res {

    public List<Rows> rows;

    /**
     * A non-static inner class, so each Rows instance belongs to an enclosing
     * IntegrationOrderBean. The presenter reads gvxx and integration only from the first row.
     */
    public class Rows {
        public String id;
        public String user_id;
        public String user_name;
        public String create_time;
        public String integration_type;
        public String summation;
        public Integer integration;

        /**
         *分数
         */
        public Integer score;

        /**
         *团队人数
         */
        public String gvxx ;
    }
}
