/*
 * Contract for a withdrawal screen: read the typed amount as a double, toggle loading, set the
 * available and withdrawn totals, and show a tip or an error window.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

public interface WithdrawIView extends IView {
    /**
     * 获取输入的提现金额
     */
    double getEditMoney();
    void showLoadingWindow();
    void hideLoadingWindow();

    /**
     * 设置可提现金额总数
     * @param sum
     */
    void setCanWithcrawMoneySum(double sum);

    /**
     * 设置已提现金额总数
     * @param sum1
     */
    void setWithdrawMoneySum(double sum1);

    void showWithdrawTipWindow(double submitMoney);

    void showWithdrawAlertWindow(String errorMsg);

}
