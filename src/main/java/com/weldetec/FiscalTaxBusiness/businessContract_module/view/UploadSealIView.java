/*
 * Contract the seal-upload presenter drives: it sets the source and result bitmaps, toggles the
 * source placeholder and opens the picture chooser.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.graphics.Bitmap;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface UploadSealIView extends IView {

    void setSrcSealBitmap(Bitmap srcSealBitmap);

    void setResultSealBitmap(Bitmap resultSealBitmap);

    void hideSrcHolderBitmap();

    void showSrcHolderBitmap();

    void showPictureChooseWindow();
}
