/*
 * Model for the company-message screen; its only operation hands a request and a typed listener to
 * RetrofitUtil.post, which reports the outcome through that listener.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.model;

import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class CompanyMessageModel implements IModel {

    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request, listener);
    }
}
