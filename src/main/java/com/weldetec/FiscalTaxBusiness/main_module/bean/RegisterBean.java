/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

public class RegisterBean {
}
