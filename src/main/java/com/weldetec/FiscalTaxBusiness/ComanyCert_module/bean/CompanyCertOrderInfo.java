/*
 * Carries an order's id, price, company and operator details in public, Java-serializable fields.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.bean;

import java.io.Serializable;

public class CompanyCertOrderInfo implements Serializable {

    public String id;
    public double price;
    public String dis;
    public String companyName;
    public String operName;
    public String operatorPhone;
}
