/*
 * Data access for the certificate payment screen: post passes each Request and listener unchanged
 * to RetrofitUtil.post, while getUserInfo and getToken read through ShareUtil.
 * CompanyCertPayPresener calls post twice per payment, first for the balance charge and then for
 * the confirmation call.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class CompanyCertPayModel implements IModel {

    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request,listener);
    }

    public UserInfoBean.DataModelBean getUserInfo(Context context){
        return ShareUtil.getUserInfo(context);
    }

    public String getToken(Context context){
        return ShareUtil.getToken(context);
    }
}
