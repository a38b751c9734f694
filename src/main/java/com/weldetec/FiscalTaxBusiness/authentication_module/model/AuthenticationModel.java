/*
 * Data access for the identity verification screens. post sends ordinary requests through
 * RetrofitUtil.post, and uploadImage sends file uploads through RetrofitUtil.upLoadFile. Token and
 * user info come from the local ShareUtil store.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;

/**
 * 类描述：           实名认证
 */

public class AuthenticationModel implements IModel {
    @Override
    public <T> void post(Request request, ResponseListener<T> listener)
    {
        RetrofitUtil.post(request, listener);
    }



    /**
     * Uploads take an UploadResponseListener rather than a ResponseListener, so they cannot go
     * through post.
     */
    public <T> void uploadImage(Request request, UploadResponseListener<T> listener){
        RetrofitUtil.upLoadFile(request , listener);
    }
    public String getToken(Context context) {
        return ShareUtil.getToken(context);
    }
    public UserInfoBean.DataModelBean getUserInfo(Context context){return ShareUtil.getUserInfo(context);}
}
