/*
 * What the license presenter needs from its screen: progress updates and opening the picture
 * chooser.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface UploadBusinessLicenseIView extends IView {
    void setUploadProgress(int progress);
    void showPictureChooseWindow();
}
