/*
 * Pairs the inherited Res members with a single Boolean dataModel, which may be null.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

public class BooleanRes extends Res{
    public Boolean dataModel;
}
