/*
 * Serializable holder of three public fields, read and written directly without accessors.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

import java.io.Serializable;

//返回的充值 价格 和 赠费信息
public class RechargePayInfo implements Serializable {
    public double money;
    public int maximum;
    public double complimentary;
}
