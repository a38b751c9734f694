/*
 * Gives the recharge-bill screen a POST path through RetrofitUtil, plus the stored user profile
 * and token from ShareUtil, without keeping any state of its own.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class RechargeBillModel implements IModel{

    @Override
    public <T> void post(Request request, ResponseListener<T> callBack) {
        RetrofitUtil.post(request, callBack);
    }

    public UserInfoBean.DataModelBean getUserInfo(Context context){
        return ShareUtil.getUserInfo(context);
    }

    public String getToken(Context context){
        return ShareUtil.getToken(context);
    }

}
