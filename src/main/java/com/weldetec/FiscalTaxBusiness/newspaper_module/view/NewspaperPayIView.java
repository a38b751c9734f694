/*
 * Contract the newspaper pay presenter drives: setters for the order summary, a check toggle for
 * each of the three payment options, and a confirm dialog whose message the presenter supplies.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

/**
 * 报纸支付界面
 */
public interface NewspaperPayIView extends IView {
    void showDiscount(String discount);

    void setTotalPrice(String price);

    void setNewspaperType(String type);

    void setCompanyName(String companyName);

    void setAddress(String address);

    void changeYuePayChooseState(boolean isChoose);

    void changeWeixinPayChooseState(boolean isChoose);

    void changeZfbPayChooseState(boolean isChoose);

    void showAlertWindow(String text);
}
