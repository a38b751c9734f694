/*
 * Contract for a QR-code detail screen that has the same error, reload, tip, portrait, name and
 * code setters as MyQrcodeIView, plus the business type, a styled Spanned price, a price hint,
 * hiding the price display or its change control, and reading the entered price as a String.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

import android.graphics.Bitmap;
import android.text.Spanned;

public interface QRCodeDetailIView extends IView {
    void showError();

    void hideError();

    void showReloadBtn();

    void hideReloadBtn();

    void showMyQrCode();

    void setTip(String tip);

    void setPortrait(Bitmap bitmap);

    void setCompanyName(String name);

    void setMyQrCode(Bitmap bitmap);

    void setBusinessType(String businessType);

    void setQRCodePrice(Spanned fontSpan);

    void setPriceHint(String price);

    void hideChangePrice();

    void hidePriceShow();

    String getInputPrice();
}
