/*
 * Serializable holder of a purchase's amount, order id, count and unit price; nothing checks that
 * the amount equals count times unit price.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

import java.io.Serializable;

/**
 * 购买个人证书的基本数据
 */

public class BuyPersonCertData implements Serializable{
    public double money;
    public String orderId;//订单号
    public int sum;//总证书购买数量
    public double unitMoney;//单个证书售价
}
