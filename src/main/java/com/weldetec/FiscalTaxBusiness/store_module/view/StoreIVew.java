/*
 * Defines the screen contract StorePresenter drives: setters and getters for the price label, the
 * recipient fields and the snackbar, plus data setters and current-item getters for the three
 * cascading region wheels.
 */
package com.weldetec.FiscalTaxBusiness.store_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

import java.util.List;

public interface StoreIVew extends IView {

    /**
     * Receives the already formatted text, including the currency sign.
     */
    void setTotalPrice(String totalPrice);

    public void setName(String name);

    public void setPCD(String pcd);

    public void setPhone(String phone);

    public void setDetailAddress(String detailAddress);

    public String getName();

    public String getPCD();

    public String getPhone();

    public String getDetailAddress();

    /**
     * length takes Snackbar duration constants such as LENGTH_SHORT or LENGTH_INDEFINITE.
     */
    void showSnackBar(String content, int length);

    void hideSnackBar();

    /**
     * 设置滚轮数据
     */
    void setLeftWheelViewData(List data);

    void setMiddleWheelViewData(List data);

    void setRightWheelViewData(List data);

    /**
     * 获取滚轮当前内容
     */
    public String getLeftWheelViewCurrentItem();

    public String getMiddleWheelViewCurrentItem();

    public String getRightWheelViewCurrentItem();
}
