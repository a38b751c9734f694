/*
 * Coupon type codes; CouponAdapter compares a row's type against the two non-empty ones to choose
 * the rule text it shows.
 */
package com.weldetec.FiscalTaxBusiness.DiscountCoupon_module;

public class Constant {
    public static final String COUPON_TYPE_ALL = "";
    public static final String COUPON_TYPE_GRZS = "GRZS";
    public static final String COUPON_TYPE_QYZS = "QYZS";
}
