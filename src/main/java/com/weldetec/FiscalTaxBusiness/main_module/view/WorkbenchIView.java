package com.weldetec.FiscalTaxBusiness.main_module.view;

import java.util.ArrayList;

/**
 * The changeSignInPopupWindow calls set the popup's button, days and integration;
 * showSignInPopupWindow displays it. The balance is a double.
 */
public interface WorkbenchIView extends IView {
    /**
     * 显示消息小红点
     * @param isShow
     */
    void setMessagePointState(boolean isShow);

    /**
     * 设置商家代理地区
     * @param area
     */
    void setArea(String area);

    /**
     * 设置商家账户余额总额
     * @param balanceSum
     */
    void setBalanceSum(double balanceSum);

    /**
     * 设置签到Button是否可按下（是否满足签到条件）
     * @param transferable
     */
    void changeSignInPopupWindowSignInButton(boolean transferable);

    /**
     * 设置已签到的天数（不包括本月之前的天数），用于背景图颜色填充和签到天数TextVie填充
     * @param signedDays
     */
    void changeSignInPopupWindowSignedDays(ArrayList<Integer> signedDays);

    /**
     * 设置已签到时的黑豆数
     * @param integration
     */
    void changeSignInPopupWindowIntegration(int integration);

    /**
     * 显示签到弹窗
     */
    void showSignInPopupWindow();

    /**
     * 设置提示Button文字
     * @param content
     */
    void setButtonText(String content);
}
