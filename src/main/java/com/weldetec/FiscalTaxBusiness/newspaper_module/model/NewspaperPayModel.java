/*
 * Model for the payment step: post sends requests through RetrofitUtil.post, and the getters read
 * the stored token and user info through ShareUtil. Each read uses the caller's Context.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class NewspaperPayModel implements IModel {
    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request, listener);
    }

    /**
     * The token is read from local storage on each call, not cached here, so a value saved since
     * the last call is picked up.
     */
    public String getToken(Context context) {
        return ShareUtil.getToken(context);
    }

    public UserInfoBean.DataModelBean getUserInfo(Context context) {
        return ShareUtil.getUserInfo(context);
    }
}
