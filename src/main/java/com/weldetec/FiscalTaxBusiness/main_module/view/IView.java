/*
 * Base view contract that every screen view here extends, for showing toast messages.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

public interface IView {
    void showToast(String text);
}
