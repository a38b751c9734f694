/*
 * Backs the login screen by sending requests through RetrofitUtil and keeping session data in
 * ShareUtil and CacheUtil. Callers store the user, balance and default-address beans and set the
 * token. KaiJiModel later reads that token to judge login state. clearAll undoes this by emptying
 * the cache and resetting the token. The class also keeps Base64-encoded credentials and a
 * protocol-agreement flag.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.BalanceBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.DefaultAddressBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.Base64Util;
import com.weldetec.FiscalTaxBusiness.util.CacheUtil;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class LoginModel implements LoginIModel {

    @Override
    public void updateUserInfoToClient(Context context, UserInfoBean.DataModelBean dataModelBean) {
        ShareUtil.updateUserInfoToClient(context, dataModelBean);
    }

    @Override
    public void changeLoginState(Context context, String token) {
        // The stored token is what KaiJiModel.getLoginState checks, so this call decides the login
        // state that other screens see.
        ShareUtil.setToken(context,token);
    }

    @Override
    public <T> void post(final Request request, final ResponseListener<T> callBack) {
        RetrofitUtil.post(request, callBack);
    }

    @Override
    public void updateBalanceInfoToClient(Context context, BalanceBean.DataModelBean dataModelBean) {
        ShareUtil.updateBalanceInfo(context, dataModelBean);
    }

    @Override
    public void updateDefaultAddressInfoToClient(Context context, DefaultAddressBean.DefaultAddress defaultAddress) {
        ShareUtil.updateDefaultAddressInfo(context, defaultAddress);
    }

    @Override
    public void clearAll(Context context) {
        // After the cache is cleared, the token is reset through the same ShareUtil setter that
        // changeLoginState uses.
        CacheUtil.clearAll(context);
        ShareUtil.setToken(context, null);
    }

    /**
     * Uses the same encoding as ForgetPasswordModel, so credentials written by either model have
     * the same stored form.
     */
    public void saveAccountAndPassword(Context context, String account, String password) {
        ShareUtil.setAccount(context, Base64Util.encode(account));
        ShareUtil.setPassword(context, Base64Util.encode(password));
    }

    public boolean isAgreeProtocol(Context context) {
        return ShareUtil.isAgreeProtocol(context);
    }

    /**
     * Only ever sets the flag to true; this class has no way to reset it.
     */
    public void setAgreeProtocol(Context context) {
        ShareUtil.setAgreeProtocol(context, true);
    }


}
