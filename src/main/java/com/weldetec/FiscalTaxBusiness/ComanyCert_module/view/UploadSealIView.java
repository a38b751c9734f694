/*
 * View contract for showing the source and result seal bitmaps, toggling the source placeholder,
 * and opening the picture chooser.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.graphics.Bitmap;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface UploadSealIView extends IView {
    void setSrcSealBitmap(Bitmap bitmap);

    void setResultSealBitmap(Bitmap bitmap);

    void hideSrcHolderBitmap();

    void showPictureChooseWindow();

    void showSrcHolderBitmap();
}
