/*
 * Extends IView with what the liquidation form needs: a confirmation naming the decision type,
 * styled tip and content setters, three trimmed inputs with clear calls, and a content read-back.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.text.Spanned;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface LiquidationAnnouncementIView extends IView {
    void showAlertWindow(String companyType);

    void setTip(Spanned tip);

    void setLiquidationContent(Spanned content);

    void setContentFontSize(String size);

    String getLiquidationMember();

    String getContact();

    String getPhone();

    void clearLiquidationMember();

    void clearContact();

    void clearPhone();

    String getLiquidationContent();
}
