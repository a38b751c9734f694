/*
 * View contract for setting each item's upload status icon by drawable resource id and for opening
 * the picture chooser.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface UploadPicIView extends IView {
    void setUploadStateImageForRXM(int resId);

    void setUploadStateImageForGHM(int resId);

    void setUploadStateImageForYYZZ(int resId);

    void showPictureTakeWindow();

}
