package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.support.v4.app.Fragment;

public interface MainIModel {
    /**
     * 创建工作台页面
     *
     * @return 工作台的fragment对象
     */
    Fragment createWorkbenchFragment();

    /**
     * 创建聊天页面
     *
     * @return 聊天页面的fragment
     */
    Fragment createChatFragment();

    /**
     * 创建发现页面的fragment
     * @return 发现页面的fragment对象
     */
    Fragment createFinderFragment();

    /**
     * 创建我的页面
     *
     * @return 我的页面的fragment对象
     */
    Fragment createMyFragment();

}
