/*
 * Contract that the preview presenter uses to drive the screen: text setters for the title,
 * content, font count and check date, plus show and hide calls for the check-date alert and
 * container.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface PreviewContentIView extends IView {
    void setNewspaperTitle(String title);
    void setNewspaperContent(String newspaperContent);
    void setFontSum(String fontSum);
    void setCheckDate(String checkDate);
    void showCheckDateAlertWindow(String alertText);
    void hideCheckDateAlertWindow();
    void showCheckDateContent();
    void hideCheckDateContent();
}
