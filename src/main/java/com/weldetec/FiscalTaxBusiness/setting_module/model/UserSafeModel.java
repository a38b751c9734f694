/*
 * Empty class with no fields, no methods and no interface.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.model;

public class UserSafeModel{
}
