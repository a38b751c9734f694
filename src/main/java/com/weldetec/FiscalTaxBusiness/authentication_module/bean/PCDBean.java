/*
 * Response wrapper holding a province, city and district triple in dataModel.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

public class PCDBean extends Res {

    /**
     * dataModel : {"city":"重庆","district":"江北区","province":"重庆"}
     */

    public Addr dataModel;

    /**
     * A non-static inner class, so each instance is tied to an enclosing PCDBean.
     */
    public  class Addr {
        /**
         * city : 重庆
         * district : 江北区
         * province : 重庆
         */

        public String city;
        public String district;
        public String province;
    }
}
