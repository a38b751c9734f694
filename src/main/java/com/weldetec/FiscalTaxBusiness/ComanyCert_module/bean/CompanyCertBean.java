/*
 * Plain data holder that extends Res and adds a single dataModel field of the nested Info type.
 * Info has only public fields with snake_case names and no logic, so every value arrives by direct
 * field assignment.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

public class CompanyCertBean extends Res {

    /**
     * Null until assigned, so readers must check it before touching Info fields.
     */
    public Info dataModel;
    
	/**
	 * Inner (non-static) class, so building one by hand needs an enclosing CompanyCertBean
	 * instance.
	 */
	public class Info{
        public String certifi_form_file;
        public String create_time;
        public String application_pic;
        public String creater;
        public String business_licence_pic;
        public String consignee_area;
        public String company_name;
        public String approving_authority;
        /**
         * Boxed Integer, so it can be null when unset.
         */
        public Integer disable;
        public String certificate_file;
        public String proxy_pic;
        public String certificate_type;
        /**
         * Primitive double defaults to 0.0 when unset, so a missing payment reads the same as a
         * zero payment.
         */
        public double payment;
        public String organization_code_pic;
        public String operator_phone;
        public String corporation_card;
        public String user_id;
        public String order_num;
        public String operator_name;
        public String update_time;
        public String id;
        public String pay_time;
        public String social_code;
        public String organization_code;
        public String consignee_city;
        public String consignee_address;
        public String consignee_phone;
        public String corporation_phone;
        public String operator_writer_pic;
        public String corporation_name;
        public String consignee_name;
        public String consignee_province;
        public String odc_ye_dis_hn;
        public String odc_state;
        public String pic_deficiency;
    }
}
