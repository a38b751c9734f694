/*
 * Registration model whose only job is to forward a typed POST request and its listener to
 * RetrofitUtil; it stores nothing locally.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class RegisterModel implements IModel {

   @Override
   public <T> void post(final Request request, final ResponseListener<T> callBack) {
      RetrofitUtil.post(request, callBack);
   }

}
