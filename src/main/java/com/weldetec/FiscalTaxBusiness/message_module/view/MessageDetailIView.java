/*
 * Setters the message detail presenter calls to fill each view. Showing or hiding the state image
 * is separate from choosing its drawable.
 */
package com.weldetec.FiscalTaxBusiness.message_module.view;

import android.support.annotation.DrawableRes;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface MessageDetailIView extends IView {
    void setTitle(String title);

    void setContent(String content);

    void setMessageStateBitmap(@DrawableRes int resId);

    void showMessageStateImg();

    void hideMessageStateImg();

    void setCompanyName(String companyName);

    void setTime(String time);
}
