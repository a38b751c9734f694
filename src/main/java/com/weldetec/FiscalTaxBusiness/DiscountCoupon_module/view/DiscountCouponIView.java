/*
 * Callbacks the coupon presenter uses to hand the view its shared row list, stop the refresh and
 * load-more indicators, and show or hide the empty-state image.
 */
package com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.view;

import com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.bean.CouponBean;
import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

import java.util.ArrayList;

public interface DiscountCouponIView extends IView{
    void setRecycleViewData(ArrayList<CouponBean.Rows> data);
    void loadMoreComplete();
    void refleshComplete();
    void showErrorIcon(int resId);
    void hideErrorIcon();
}
