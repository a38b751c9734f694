package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import com.weldetec.FiscalTaxBusiness.authentication_module.view.adpater.SearchCompanyAdapter;
import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

/**
 * 搜索公司界面接口
 */

public interface SearchCompanyIView extends IView{
    /**
     * 获取搜索公司输入框中的字符串（公司名称）
     */
    String getCompanyName();

    /**
     * 清空输入框中的字符
     */
    void clearCompanName();

    /**
     * 数据发生修改通知
     */
    void notifyDataChanged();

    /**
     * 获取SearchCompanyAdapter
     */
    SearchCompanyAdapter getAdapter();

    /**
     * 显示右侧删除按钮
     */
    void showDeleteImage();

    /**
     * 隐藏右侧删除按钮
     */
    void hideDeleteImage();
}
