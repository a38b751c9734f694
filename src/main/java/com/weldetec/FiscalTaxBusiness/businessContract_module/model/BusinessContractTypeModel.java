/*
 * Thin model for the contract-type step: getUserInfo and getToken return what ShareUtil gives for
 * the context, and get hands the Request and ResponseListener straight to RetrofitUtil.get, so the
 * reply reaches BusinessContractTypePresenter through the listener, never as a return value.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class BusinessContractTypeModel {

    /**
     * 获取用户信息
     * @param context
     * @return
     */
    public UserInfoBean.DataModelBean getUserInfo(Context context){
        return ShareUtil.getUserInfo(context);
    }

    /**
     * 网络请求get方法
     * @param request
     * @param listener
     * @param <T>
     */
    public <T> void get(Request request, ResponseListener<T> listener) {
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
