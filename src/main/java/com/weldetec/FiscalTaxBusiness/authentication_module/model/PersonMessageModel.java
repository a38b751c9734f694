/*
 * Data access for editing basic personal details. post forwards to RetrofitUtil.post, and getToken
 * reads the cached token through ShareUtil.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

/**
 * 类描述：                    基本资料修改
 */

public class PersonMessageModel implements IModel {

    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request, listener);
    }

    public String getToken(Context context){
        return ShareUtil.getToken(context);
    }
}
