/*
 * One chart entry with year, month and amount; money starts at -1, which the histogram adapter
 * treats as no data.
 */
package com.weldetec.FiscalTaxBusiness.bill_module.bean;

import java.io.Serializable;

/**
 * 数据模块
 */

public class ContrastBean implements Serializable {
    public int month;
    public float money = -1;
    public int year;
}
