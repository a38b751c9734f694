/*
 * Lists what a store payment screen must let its presenter set: the payment option selection,
 * product and price texts, coupon text and colour, and the confirmation dialog.
 */
package com.weldetec.FiscalTaxBusiness.store_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface StorePayIView extends IView {

    void changeYuePayChooseState(boolean isChoose);

    void changeWeixinPayChooseState(boolean isChoose);

    void changeZfbPayChooseState(boolean isChoose);

    void setGoodTitle(String title);

    void setUnitPrice(String unitPrice);

    void setSum(String sum);

    void setTotalPrice(String totalPrice);

    void setPayPrice(String payPrice);

    void setCouponShow(String couponShow);

    void setCouponShowColor(int color);

    void showAlertWindow(String text);

}
