package com.weldetec.FiscalTaxBusiness.main_module.view;

/**
 * Each choose-state call enables or disables one payment item; hideYuePayItem removes the balance
 * item.
 */
public interface PayIView extends IView{

    /**
     * 设置余额支付Item是否允许选中
     * @param enable
     */
    void changeYuePayChooseState(boolean enable);

    /**
     * 设置微信支付Item是否允许选中
     * @param enable
     */
    void changeWeixinPayChooseState(boolean enable);

    /**
     * 设置支付宝支付Item是否允许选中
     * @param enable
     */
    void changeZfbPayChooseState(boolean enable);

    /**
     * 隐藏余额支付Item
     */
    void hideYuePayItem();
}
