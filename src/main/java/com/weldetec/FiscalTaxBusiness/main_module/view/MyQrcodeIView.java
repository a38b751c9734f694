/*
 * Contract for a personal QR-code screen: toggle the error state and the reload button, reveal the
 * code, and set the tip, portrait, company name and code bitmap.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

import android.graphics.Bitmap;

public interface MyQrcodeIView extends IView {
    void showError();

    void hideError();

    void showReloadBtn();

    void hideReloadBtn();

    void showMyQrCode();

    void setTip(String tip);

    void setPortrait(Bitmap bitmap);

    void setCompanyName(String name);

    void setMyQrCode(Bitmap bitmap);
}
