/*
 * Response wrapper for identity card data. dataModel carries the recognised card fields as plain
 * strings; the sample shape shows every field may come back empty.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

import java.io.Serializable;

/**
 * 类描述：         身份证实体类
 */

public class IDCBean extends Res implements Serializable {

    /**
     * dataModel : {"address":"","birthday":"","corporation":"","folk":"","issue":"","legal_idc_number":"","name":"","num":"","period":"","sex":""}
     */

    public DataModel dataModel;

    /**
     * Declared static so it can be built and serialized on its own, without an enclosing IDCBean
     * instance.
     */
    public static class DataModel implements Serializable {
        /**
         * address :
         * birthday :
         * corporation :
         * folk :
         * issue :
         * legal_idc_number :
         * name :
         * num :
         * period :
         * sex :
         */

        public String address;
        public String birthday;
        public String corporation;
        public String folk;
        public String issue;
        public String legal_idc_number;
        public String name;
        public String num;
        public String period;
        public String sex;
    }
}
