/*
 * Wraps ShareUtil for the current user info and token, and wraps RetrofitUtil.upLoadFile for file
 * uploads. Unlike most models here it does not implement IModel and has no plain post, so callers
 * can only send uploads through it.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;

public class CompanyDetailModel {
    public UserInfoBean.DataModelBean getUserInfo(Context context){
        return ShareUtil.getUserInfo(context);
    }

    public String getToken(Context context){
        return ShareUtil.getToken(context);
    }

    public <T> void uploadFile(Request request, UploadResponseListener<T> listener){
        RetrofitUtil.upLoadFile(request, listener);
    }
}
