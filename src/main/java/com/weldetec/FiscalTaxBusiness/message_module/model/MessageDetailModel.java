/*
 * Implements the detail model by passing each call straight through, with posts going to
 * RetrofitUtil and token and user-info reads and writes going to ShareUtil, so the class keeps no
 * state of its own.
 */
package com.weldetec.FiscalTaxBusiness.message_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class MessageDetailModel implements MessageDetailIModel {

    @Override
    public <T> void post(Request request, ResponseListener<T> responseListener) {
        RetrofitUtil.post(request, responseListener);
    }

    @Override
    public UserInfoBean.DataModelBean getUserInfo(Context context) {
        return ShareUtil.getUserInfo(context);
    }

    /**
     * MessageDetailPresenter calls this after lowering the unread count, so the stored copy
     * carries the new count.
     */
    @Override
    public void updateUserInfoToClient(Context context, UserInfoBean.DataModelBean userInfoBean) {
        ShareUtil.updateUserInfoToClient(context,userInfoBean);
    }

    @Override
    public String getToken(Context context) {
        return ShareUtil.getToken(context);
    }
}
