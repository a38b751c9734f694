/*
 * Response bean for the shipping-address list, carrying the returned address rows alongside the
 * status fields inherited from Res.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

import java.io.Serializable;
import java.util.List;

public class AddressBean extends Res {
    public List<Rows> rows;

    /**
     * Serializable so a row can travel in Intent extras, as the presenters pass it between
     * screens.
     */
    public class Rows implements Serializable {
        public String user_name;
        public String phone;
        public String address;
        public String district;
        public String id;
        /**
         * Default-address flag: the presenters treat "1" as the default address and write "0" for
         * every other row.
         */
        public String acquiesce_in;
    }
}
