/*
 * Gives the coupon screen its data access. post hands each request straight to RetrofitUtil.post.
 * The token and user info are read from the local ShareUtil store through the supplied Context
 * rather than from the network.
 */
package com.weldetec.FiscalTaxBusiness.DiscountCoupon_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class DiscountCouponModel implements IModel {
    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request, listener);
    }

    public String getToken(Context context) {
        return ShareUtil.getToken(context);
    }
    public UserInfoBean.DataModelBean getUserInfo(Context context) {
        return ShareUtil.getUserInfo(context);
    }
}
