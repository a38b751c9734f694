/*
 * Model with no IModel contract that offers only an upload plus the ShareUtil getters. uploadVideo
 * sends the Request through RetrofitUtil.upLoadFile and reports through an UploadResponseListener,
 * not a plain ResponseListener. getUserInfo and getToken return what ShareUtil holds for the given
 * context.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;

public class MemberInfoModel {

    /**
     * 上传视频
     * @param request
     * @param listener
     * @param <T>
     */
    public <T> void uploadVideo(Request request,UploadResponseListener<T> listener){
        RetrofitUtil.upLoadFile(request,listener);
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
