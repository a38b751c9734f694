/*
 * Common contract for models that send a typed POST request and get the result through the given
 * listener.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public interface IModel {
   <T> void post(final Request request, final ResponseListener<T> callBack);
}
