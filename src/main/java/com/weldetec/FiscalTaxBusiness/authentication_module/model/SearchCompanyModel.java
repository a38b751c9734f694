/*
 * Data access for company search. It offers both get and post, each passed unchanged to the
 * matching RetrofitUtil call.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.model;

import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

/**
 * 类描述：             企业搜索
 */

public class SearchCompanyModel implements IModel {


    public <T> void get(Request request, ResponseListener<T> listener) {
        RetrofitUtil.get(request, listener);
    }

    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request, listener);


    }
}
