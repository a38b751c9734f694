/*
 * Offers the same four operations as UploadPicModel under different method names: uploadPicture
 * goes through RetrofitUtil.upLoadFile, post through RetrofitUtil.post, and getToken and
 * getUserInfo through ShareUtil. Each method only forwards its arguments, so threading and error
 * reporting are whatever those utilities provide.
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

public class UploadSealModel implements IModel {
    public String getToken(Context context){
        return ShareUtil.getToken(context);
    }

    public <T> void uploadPicture(Request request, UploadResponseListener<T> listener){
        RetrofitUtil.upLoadFile(request, listener);
    }

    public UserInfoBean.DataModelBean getUserInfo(Context context){
        return ShareUtil.getUserInfo(context);
    }

    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request, listener);
    }
}
