/*
 * Callbacks the video presenter uses to switch between capture and confirm layouts, toggle
 * controls and show recording progress.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface TakeVideoIView extends IView {
    void showTakeVideoLayout();

    void showSureVideoLayout();

    void hideTransferCameraButton();

    void showTransferCameraButton();

    void enableTakeVideoButton(boolean b);

    void setVideoProgress(int progress);

    void setTakeVideoBtnBackground(int resId);
}
