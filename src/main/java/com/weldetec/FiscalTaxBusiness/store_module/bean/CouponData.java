/*
 * Serializable coupon record with a non-null type string and an int expires.
 */
package com.weldetec.FiscalTaxBusiness.store_module.bean;

import java.io.Serializable;

public class CouponData implements Serializable {

    public String couponType = "";
    public int expires;
}
