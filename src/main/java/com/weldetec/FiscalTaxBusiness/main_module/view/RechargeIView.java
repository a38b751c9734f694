package com.weldetec.FiscalTaxBusiness.main_module.view;

/**
 * The recharge screen has three fixed offer items. Methods numbered 1 to 3 address the
 * same-numbered item, and all amounts are preformatted Strings.
 */
public interface RechargeIView extends IView {
    /**
     * 设置充值总黑豆数额
     * @param sum
     */
    void setBuySum(String sum);

    /**
     * 更正好处Item1的充值文字
     * @param rechargeMoney
     */
    void setRechargeMoney1(String rechargeMoney);

    /**
     * 更正好处Item2的充值文字
     * @param rechargeMoney
     */
    void setRechargeMoney2(String rechargeMoney);

    /**
     * 更正好处Item3的充值文字
     * @param rechargeMoney
     */
    void setRechargeMoney3(String rechargeMoney);

    /**
     * 更正好处Item1的赠送文字
     * @param giveMoney
     */
    void setGiveMoney1(String giveMoney);

    /**
     * 更正好处Item2的赠送文字
     * @param giveMoney
     */
    void setGiveMoney2(String giveMoney);

    /**
     * 更正好处Item3的赠送文字
     * @param giveMoney
     */
    void setGiveMoney3(String giveMoney);

    /**
     * 更正充值金额于文字中
     * @param rechargeMoney
     */
    void setRechargeMoney(String rechargeMoney);

    /**
     * 更正余额文字
     * @param balance
     */
    void setBalance(String balance);

    /**
     * 选择第一个Item
     */
    void chooseItem1();

    /**
     * 选择第二个Item
     */
    void chooseItem2();

    /**
     * 选择第三个Item
     */
    void chooseItem3();

    /**
     * Separate from setRechargeMoney; each sets its own text.
     */
    void setRealRechargeMoney(String rechargeMoney);
}
