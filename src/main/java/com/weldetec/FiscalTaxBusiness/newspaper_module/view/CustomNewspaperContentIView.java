package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

/**
 * Extends IView with a getter for the typed text and setters for the title and count.
 */
public interface CustomNewspaperContentIView extends IView {
    String getCustomContent();

    void setContentTitle(String title);

    void setContentTextSum(String sum);
}
