/*
 * Data access for the integration list. post hands a Request to RetrofitUtil and reports through
 * the given listener. User info and the token are read through ShareUtil with a Context the caller
 * supplies; the presenter passes its activity.
 */
package com.weldetec.FiscalTaxBusiness.integration_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class IntegrationListModel implements IModel {
    @Override
    public <T> void post(final Request request, final ResponseListener<T> listener) {
        RetrofitUtil.post(request, listener);
    }

    public UserInfoBean.DataModelBean getUserInfo(Context context) {
        return ShareUtil.getUserInfo(context);
    }

    public String getToken(Context context) {
        return ShareUtil.getToken(context);
    }
}
