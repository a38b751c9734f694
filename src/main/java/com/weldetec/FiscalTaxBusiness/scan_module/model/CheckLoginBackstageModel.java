/*
 * Data access for confirming a desktop login. It forwards posts to RetrofitUtil and supplies the
 * stored token, account and password.
 */
package com.weldetec.FiscalTaxBusiness.scan_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.Base64Util;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class CheckLoginBackstageModel implements IModel {


    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request, listener);
    }



    public String getToken(Context context) {
        return ShareUtil.getToken(context);
    }
    /**
     * Account and password are stored Base64 encoded and decoded here, so callers get plain text
     * to put into request parameters.
     */
    public String getAccount(Context context) {
        return Base64Util.decode(ShareUtil.getAccount(context));
    }
    public String getPassword(Context context) {
        return Base64Util.decode(ShareUtil.getPassword(context));
    }

}
