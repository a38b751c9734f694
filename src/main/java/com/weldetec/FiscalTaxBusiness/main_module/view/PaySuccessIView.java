package com.weldetec.FiscalTaxBusiness.main_module.view;

/**
 * Does not extend IView, so this screen offers its presenter no showToast.
 */
public interface PaySuccessIView {
    /**
     * 设置支付订单ID
     * @param orderId
     */
    void setOrderId(String orderId);

    /**
     * 设置支付时间
     * @param time
     */
    void setTime(String time);

    /**
     * 设置支付价格
     * @param price
     */
    void setPrice(String price);

    /**
     * 设置支付方式
     * @param type
     */
    void setType(String type);
}
