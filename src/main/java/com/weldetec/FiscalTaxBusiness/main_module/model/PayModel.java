/*
 * Serves the payment flow by sending POST requests and by reading or writing the token, user
 * profile and balance kept in ShareUtil. Balance reads and writes go through the same ShareUtil
 * methods that the recharge, withdraw and workbench models use.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.BalanceBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class PayModel implements IModel {

   @Override
   public <T> void post(final Request request, final ResponseListener<T> callBack) {
      RetrofitUtil.post(request, callBack);
   }

   public String getToken(Context context) {
      return ShareUtil.getToken(context);
   }

   public UserInfoBean.DataModelBean getUserInfo(Context context) {
      return ShareUtil.getUserInfo(context);
   }

   /**
    * Takes a balance bean, such as one parsed from a server reply, and hands it to ShareUtil.
    */
   public void updateBalanceInfoToClient(Context context, BalanceBean.DataModelBean dataModelBean) {
      ShareUtil.updateBalanceInfo(context, dataModelBean);
   }

   public BalanceBean.DataModelBean getBalanceInfoFromClient(final Context context) {
      return ShareUtil.getBalanceInfo(context);
   }
}
