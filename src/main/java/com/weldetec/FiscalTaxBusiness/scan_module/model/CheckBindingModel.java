/*
 * Data access for the binding screen. It forwards posts to RetrofitUtil and reads and writes the
 * stored token and user info through ShareUtil.
 */
package com.weldetec.FiscalTaxBusiness.scan_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class CheckBindingModel implements IModel {


    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request, listener);
    }



    public String getToken(Context context) {
        return ShareUtil.getToken(context);
    }
    public UserInfoBean.DataModelBean getUserInfo(Context context) {
        return ShareUtil.getUserInfo(context);
    }

    /**
     * The presenter reads the user info, changes one field and writes the whole object back
     * through this method, so whatever is passed here replaces the stored copy.
     */
    public void updateUserInfo(Context context, UserInfoBean.DataModelBean dataModelBean) {
        ShareUtil.updateUserInfoToClient(context, dataModelBean);
    }

}
