package com.weldetec.FiscalTaxBusiness.main_module.view;

import android.graphics.Bitmap;

/**
 * Member icons arrive as ints and the other values as preformatted Strings. Loading window calls
 * should pair show with hide.
 */
public interface MyIView extends IView {
    /**
     * 设置用户名字
     * @param name
     */
    void setUserName(String name);

    /**
     * 设置账号余额
     * @param integration
     */
    void setIntergration(String integration);

    /**
     * 设置个人会员等级标签
     * @param icon
     */
    void setPersonMemberIcon(int icon);

    /**
     * 设置企业会员等级标签
     * @param icon
     */
    void setCompanyMemberIcon(int icon);

    /**
     * 设置用户认证状态
     * @param content
     */
    void setAuthenticationState(String content);

    /**
     * 设置用户头像
     * @param bitmap
     */
    void setPortrait(Bitmap bitmap);

    void showLoadingWindow();
    void hideLoadingWindow();
}
