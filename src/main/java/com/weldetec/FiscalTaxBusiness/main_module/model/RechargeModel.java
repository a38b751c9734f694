/*
 * Backs the recharge screen: POSTs through RetrofitUtil, and reads the token, user profile and
 * stored balance from ShareUtil. It also writes a new balance back through the same ShareUtil
 * methods the pay, withdraw and workbench models use, so the other screens read the balance from
 * that shared store.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.BalanceBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class RechargeModel implements IModel {

    @Override
    public <T> void post(Request request, ResponseListener<T> callBack) {
        RetrofitUtil.post(request, callBack);
    }

    public UserInfoBean.DataModelBean getUserInfo(Context context){
        return ShareUtil.getUserInfo(context);
    }

    public BalanceBean.DataModelBean getBalanceInfoFromClient(Context context){
        return ShareUtil.getBalanceInfo(context);
    }

    public String getToken(Context context){
        return ShareUtil.getToken(context);
    }

    /**
     * Hands a balance bean, for example one from a recharge reply, to ShareUtil;
     * getBalanceInfoFromClient reads it back through the same helper.
     */
    public void updateBalanceInfoToClient(Context context, BalanceBean.DataModelBean dataModelBean){
        ShareUtil.updateBalanceInfo(context, dataModelBean);
    }

}
