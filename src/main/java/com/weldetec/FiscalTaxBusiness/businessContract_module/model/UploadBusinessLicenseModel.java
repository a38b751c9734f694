/*
 * Upload-only model: getToken returns the access token ShareUtil gives for a context, and
 * uploadPicture passes a Request to RetrofitUtil.upLoadFile, whose result comes back through the
 * UploadResponseListener.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;

public class UploadBusinessLicenseModel {

    /**
     * 获取access_token
     * @param context
     * @return
     */
    public String getToken(Context context){
        return ShareUtil.getToken(context);
    }

    /**
     * 上传照片
     * @param request
     * @param listener
     * @param <T>
     */
    public <T> void uploadPicture(Request request,UploadResponseListener<T> listener){
        RetrofitUtil.upLoadFile(request,listener);
    }


}
