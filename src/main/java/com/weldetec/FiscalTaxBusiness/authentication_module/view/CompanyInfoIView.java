package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

import java.util.List;

/**
 * 公司信息界面接口
 */

public interface CompanyInfoIView extends IView{
    /**
     * 获取公司名称
     */
    String getCompanyName();

    /**
     * 设置公司名称
     */
    void setCompanyName(String companyName);

    /**
     * 获取统一信用代码
     */
    String getCreditCode();

    /**
     * 设置统一信用代码
     */
    void setCreditCode(String creditCode);

    /**
     * 获取店铺所在地
     */
    String getPCD();

    /**
     * 设置店铺所在地
     */
    void setPCD(String PCD);

    /**
     * 获取店铺详细地址
     */
    String getDetailAddress();

    /**
     * 设置店铺详细地址
     */
    void setDetailAddress(String detailAddress);

    /**
     * 获取店铺邮箱
     */
    String getEmail();

    /**
     * 设置左侧Wheel的数据
     */
    void setLeftWheelViewData(List data);

    /**
     * 设置中间Wheel的数据
     */
    void setMiddleWheelViewData(List data);

    /**
     * 设置右侧Wheel的数据
     */
    void setRightWheelViewData(List data);

    /**
     * 获取左侧Wheel控件当前选中的条目
     */
    String getLeftWheelViewCurrentItem();

    /**
     * 获取中间Wheel控件当前选中的条目
     */
    String getMiddleWheelViewCurrentItem();
}
