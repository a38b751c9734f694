package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

/**
 * AuthenticationActivity的接口
 */

public interface AuthenticationIView extends IView{
    /**
     * 设置上传人像面的进度值
     */
    void setUploadRXMProgress(int progress);

    /**
     * 设置上传国徽面的进度值
     */
    void setUploadGHMProgress(int progress);
}
