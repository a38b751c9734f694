/*
 * Holds product type code strings as public constants, with no state or behaviour of its own.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

/**
 * 所有产品类型
 */
public class AllProductType {

    /**
     * 企业证书
     */
    public static final String QYZS = "APC";
    public static final String DB = "DB";
    /**
     * 余额充值
     */
    public static final String YECZ = "YECZ";

    /**
     * 个人证书
     */
    public static final String GRZS = "UKEY";
}
