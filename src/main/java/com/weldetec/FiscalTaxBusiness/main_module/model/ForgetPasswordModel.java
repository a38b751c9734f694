/*
 * Forwards POST requests to the shared RetrofitUtil helper and stores an account and password
 * through ShareUtil after Base64-encoding each value.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.util.Base64Util;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class ForgetPasswordModel implements IModel {

    @Override
    public <T> void post(final Request request, final ResponseListener<T> callBack) {
        RetrofitUtil.post(request, callBack);
    }

    /**
     * Each value is encoded and written separately, account first, so each stored entry holds its
     * own Base64 string.
     */
    public void saveAccountAndPassword(Context context, String account, String password) {
        ShareUtil.setAccount(context, Base64Util.encode(account));
        ShareUtil.setPassword(context, Base64Util.encode(password));
    }
}
