/*
 * Model behind ContractShowPresenter: post and get pass a Request and ResponseListener to
 * RetrofitUtil, which reports the outcome through the listener. getToken returns the access token
 * ShareUtil gives for a context. The presenter uses get to fetch the preview path and post to
 * confirm the contract.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class ContractShowModel implements IModel {

    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request,listener);
    }

    /**
     * 网络请求get方法
     * @param request
     * @param listener
     * @param <T>
     */
    public <T> void get(Request request,ResponseListener<T> listener){
        RetrofitUtil.get(request,listener);
    }

    /**
     * 获取access_token
     * @param context
     * @return
     */
    public String getToken(Context context){
        return ShareUtil.getToken(context);
    }


}
