/*
 * Contract AddAddressPresenter uses to drive the address form: setters and getters for name,
 * region, phone and detail address, plus loading and reading the three region wheels.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

import java.util.List;

public interface AddAddressIView extends IView{
    void setTitle(String title);
    void setName(String name);
    void setPCD(String pcd);
    void setPhone(String phone);
    void setDetailAddress(String detailAddress);

    String getName();
    String getPCD();
    String getPhone();
    String getDetailAddress();

    void setLeftWheelViewData(List data);
    void setMiddleWheelViewData(List data);
    void setRightWheelViewData(List data);
    String getLeftWheelViewCurrentItem();
    String getMiddleWheelViewCurrentItem();
}
