/*
 * Model combining IModel's post with a file upload and the ShareUtil getters. uploadPicture goes
 * through RetrofitUtil.upLoadFile with an UploadResponseListener, while post uses
 * RetrofitUtil.post with a plain ResponseListener. Both return void and deliver results only
 * through their listener. getToken and getUserInfo return what ShareUtil holds for the given
 * context.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;

public class UploadSealModel implements IModel {

    /**
     * 获取access_token
     * @param context
     * @return
     */
    public String getToken(Context context){
        return ShareUtil.getToken(context);
    }

    /**
     * 获取用户信息
     * @param context
     * @return
     */
    public UserInfoBean.DataModelBean getUserInfo(Context context){
        return ShareUtil.getUserInfo(context);
    }

    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request,listener);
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
