package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

/**
 * 信息预览界面的接口
 */

public interface PersonMessageIView extends IView{
    /**
     * 设置姓名输入框上面的文字
     */
    void setName(String name);

    /**
     * 获取姓名输入框的字符串值
     */
    String getName();

    /**
     * 设置身份证号输入框上面的文字
     */
    void setIdNum(String idNum);

    /**
     * 获取身份证号输入框上面的文字
     */
    String getIdNum();

    /**
     * 设置地址输入框上面的文字
     */
    void setAddress(String address);

    /**
     * 获取地址输入框的字符串值
     */
    String getAddress();

    /**
     * 获取确认框是否勾选
     */
    boolean getCheckState();

    /**
     * 显示加载弹窗
     */
    void showLoadingWindow();

    /**
     * 隐藏加载弹窗
     */
    void hideLoadingWindow();
}
