/*
 * Extends Res with a String dataModel, keeping IsOK for success checks.
 */
package com.weldetec.FiscalTaxBusiness.main_module.bean;

//通常的返回参数
public class StringRes extends Res {
    public String dataModel;
}
