package com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.bean;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：           优惠券
 */

public class CouponBean extends Res {


    /**
     * rows : [{"create_time":"2017-12-28 10:07:32","failure_time":"2018-12-29",
     * "id":132,"source":"查询社保缴费金额","type":"GRZS","type_str":"个人住房公积金专享"},{}]
     * totalCounts : 4
     */


    public List<Rows> rows;


    /**
     * One coupon row; it is put whole into Intent extras, so it has to stay Serializable.
     */
    public class Rows implements Serializable {
        /**
         * create_time : 2017-12-28 10:07:32
         * failure_time : 2018-12-29
         * id : 132
         * source : 查询社保缴费金额
         * type : GRZS
         * type_str : 个人住房公积金专享
         * use_time: ""
         * user_id:6
         * is_use:0.  (1.已使用  0.未使用）
         * order_num:""
         * value:200
         */

        public Long id;
        public String create_time;
        public String failure_time;
        public String source;
        public String type;
        public String type_str;
        public String use_time;
        public Long user_id;
        /**
         * 1 means used and 0 means unused, as the field notes above say.
         */
        public int is_use;
        public String order_num;
        public int value;
        /**
         * Not among the documented response fields; Java starts it as false.
         */
        public boolean showRule;

    }
}
