/*
 * Model for the preview screen that posts requests through RetrofitUtil.post. It also reads the
 * stored user info through ShareUtil using the caller's Context.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class PreviewContentModel implements IModel {
    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request, listener);
    }

    /**
     * Reads the saved user info on each call, so the result reflects whatever ShareUtil last
     * stored.
     */
    public UserInfoBean.DataModelBean getUserInfo(Context context) {
        return ShareUtil.getUserInfo(context);
    }
}
