/*
 * Stateless model for the payment screen: it forwards posts to RetrofitUtil and reads the stored
 * access token and user info through ShareUtil.
 */
package com.weldetec.FiscalTaxBusiness.store_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class StorePayModel implements IModel {
    @Override
    public <T> void post(Request request, ResponseListener<T> responseListener) {
        // The listener's type argument picks the response type; the presenter uses both String and
        // PayBackBean.
        RetrofitUtil.post(request, responseListener);
    }
    public String getToken(Context context) {
        return ShareUtil.getToken(context);
    }


    public UserInfoBean.DataModelBean getUserInfo(Context context) {
        return ShareUtil.getUserInfo(context);
    }

}
