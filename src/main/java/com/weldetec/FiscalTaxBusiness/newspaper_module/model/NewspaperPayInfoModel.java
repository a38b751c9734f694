/*
 * Model for a payment-info screen that joins network access with locally stored data. post
 * forwards requests to RetrofitUtil.post, and the two getters read the saved user info and default
 * address through ShareUtil, using the caller's Context.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.DefaultAddressBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class NewspaperPayInfoModel implements IModel {

    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request, listener);
    }

    public UserInfoBean.DataModelBean getUserInfo(Context context) {
        return ShareUtil.getUserInfo(context);
    }

    /**
     * Returns whatever ShareUtil has stored as the default address, read through the supplied
     * Context; no network call is made.
     */
    public DefaultAddressBean.DefaultAddress getDefalutAddress(Context context) {
        return ShareUtil.getDefaultAddressInfo(context);
    }
}
