/*
 * Contract for a user-info screen: set portrait, name, company, email and address, set personal
 * and company certification text with a color for each, and open the picture chooser.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

import android.graphics.Bitmap;

public interface UserInfoIView extends IView {
    void setPortrait(Bitmap bitmap);

    void setUserName(String name);

    void setCompanyName(String company);

    void setEmail(String email);

    void setAddress(String address);

    void setPersonCert(String certContent);

    void setPersonCertColor(int colorId);

    void setCompanyCert(String certContent);

    void setCompanyCertColor(int colorId);

    void showPictureChooseWindow();
}
