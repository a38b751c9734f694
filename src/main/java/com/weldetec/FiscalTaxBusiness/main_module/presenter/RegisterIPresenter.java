/*
 * Adds registration and SMS-code actions to the `IPresenter` contract.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

public interface RegisterIPresenter extends IPresenter{
    void register();
    void getValidateCode();
}
