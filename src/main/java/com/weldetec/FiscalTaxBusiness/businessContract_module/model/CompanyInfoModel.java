/*
 * Model used by CompanyInfoPresener, meeting the IModel contract through post and adding get,
 * getUserInfo and getToken. Both network calls pass the caller's Request and ResponseListener
 * unchanged to RetrofitUtil, so results come back through the listener, since the methods return
 * void. The two getters return whatever ShareUtil holds for the given context.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class CompanyInfoModel implements IModel {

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
     * 获取用户信息
     * @param context
     * @return
     */
    public UserInfoBean.DataModelBean getUserInfo(Context context){
        return ShareUtil.getUserInfo(context);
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
