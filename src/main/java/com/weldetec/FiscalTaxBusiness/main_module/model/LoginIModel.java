/*
 * Contract for the login flow on top of the POST method: write the returned user, balance and
 * default-address data to local storage, record the token that marks login state, and clear all
 * stored data.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.BalanceBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.DefaultAddressBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;

public interface LoginIModel extends IModel{

    void updateUserInfoToClient(Context context, UserInfoBean.DataModelBean dataModelBean);

    void changeLoginState(Context context, String token);

    void updateBalanceInfoToClient(Context context, BalanceBean.DataModelBean dataModelBean);

    void updateDefaultAddressInfoToClient(Context context, DefaultAddressBean.DefaultAddress defaultAddress);

    void clearAll(Context context);
}
