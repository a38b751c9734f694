/*
 * Lifecycle contract: release detaches a presenter from its view.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

public interface IPresenter {
    /**
     * P与V生命周期相关
     */
    void release();
}
