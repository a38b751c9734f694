/*
 * Implements the workbench contract as thin pass-throughs. Every read and write goes to ShareUtil,
 * and POST goes to RetrofitUtil; nothing is held in fields. The user-info writer is the same
 * ShareUtil call LoginModel uses, so the workbench and login screens share one stored profile and
 * balance.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.BalanceBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class WorkbenchModel implements WorkbenchIModel {

   @Override
   public void updateUserInfoToClient(Context context, UserInfoBean.DataModelBean userInfo) {
      // Whatever is written here is what getUserInfoFromClient and the other models' getUserInfo
      // read back from ShareUtil.
      ShareUtil.updateUserInfoToClient(context, userInfo);
   }

   @Override
   public UserInfoBean.DataModelBean getUserInfoFromClient(Context context) {
      return ShareUtil.getUserInfo(context);
   }

   @Override
   public String getToken(Context context) {
      // Returns the same stored token that LoginModel sets and KaiJiModel checks for login state.
      return ShareUtil.getToken(context);
   }

   @Override
   public void updateBalanceInfoToClient(Context context, BalanceBean.DataModelBean dataModelBean) {
      ShareUtil.updateBalanceInfo(context, dataModelBean);
   }

   @Override
   public BalanceBean.DataModelBean getBalanceInfoFromClient(Context context) {
      return ShareUtil.getBalanceInfo(context);
   }

   @Override
   public <T> void post(final Request request, final ResponseListener<T> callBack) {
      // Plain POST through RetrofitUtil, the same as in every other IModel here.
      RetrofitUtil.post(request, callBack);
   }

}
