/*
 * Methods a presenter uses to show a contract bitmap, to set, show or hide a tip, and to read the
 * display width.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.graphics.Bitmap;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface ContractShowIView extends IView {
    void setContract(Bitmap bitmap);
    int getContractShowWidth();
    void setTip(String s);
    void showTip();
    void hideTip();
}
