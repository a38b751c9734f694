/*
 * Data access for the liveness check. It does not implement IModel and has no plain post. It reads
 * and writes the cached user info through ShareUtil and sends captured images with
 * RetrofitUtil.upLoadFile.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;

/**
 * 类描述：             活体检测
 */

public class BioAssayModel {
    /**
     * 请求token
     * @param context
     * @return
     */
    public String getToken(Context context){
        return ShareUtil.getToken(context);
    }

    /**
     * 请求用户信息
     * @param context
     * @return
     */
    public UserInfoBean.DataModelBean getUserInfo(Context context){
        return ShareUtil.getUserInfo(context);
    }

    /**
     * 更新用户信息
     * @param context
     * @param dataModel
     */
    public  void updateUserInfo(Context context,UserInfoBean.DataModelBean dataModel){
        // Writes the updated profile back to the local store, so later getUserInfo calls return
        // it.
        ShareUtil.updateUserInfoToClient(context,dataModel);
    }


    /**
     * 上传图片
     * @param request
     * @param listener
     * @param <T>
     */
    public <T> void uploadImage(Request request, UploadResponseListener<T> listener){
        RetrofitUtil.upLoadFile(request , listener);
    }

}
