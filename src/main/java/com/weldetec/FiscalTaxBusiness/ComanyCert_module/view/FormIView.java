/*
 * View contract that lets the form presenter append images and show or hide the tip.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.widget.ImageView;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface FormIView extends IView{
    void addImage(ImageView imageView);

    void showTip(String text);

    void hideTip();
}
