package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.graphics.Bitmap;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

/**
 * Callbacks through which the picture presenter switches between the capture layout and the
 * confirm layout, shows the captured bitmap and controls the buttons.
 */
public interface TakePictureIView extends IView {

    // 隐藏拍照的布局
    void hideTakePictureLayout();

    // 显示拍照的布局
    void showTakePictureLayout();

    // 显示选择照片的布局
    void showSurePictureLayout();

    // 隐藏选择照片的布局
    void hideSurePictureLayout();

    // 设置显示的照片
    void setPicture(Bitmap result);

    // 隐藏切换摄像头的按钮
    void hideTransferCameraButton();
    
    // 设置拍摄button是否可用
    void enableTakePictureButton(boolean b);
}
