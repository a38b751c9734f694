/*
 * Data access for picture uploading. uploadImage sends a Request through RetrofitUtil.upLoadFile,
 * post sends a plain request through RetrofitUtil.post, and getUserInfo and getToken read through
 * ShareUtil with the given Context.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;

public class UploadPicModel implements IModel {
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

    /**
     * Uploads take an UploadResponseListener, so a ResponseListener written for post cannot be
     * reused here; the Request and listener are forwarded unchanged.
     */
    public <T> void uploadImage(Request request, UploadResponseListener<T> listener){
        RetrofitUtil.upLoadFile(request, listener);
    }
}
