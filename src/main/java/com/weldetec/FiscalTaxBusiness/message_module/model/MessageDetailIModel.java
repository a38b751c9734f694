/*
 * Declares what the message detail screen needs beyond the IModel post call: reading the stored
 * token and user info, and writing changed user info back.
 */
package com.weldetec.FiscalTaxBusiness.message_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;

public interface MessageDetailIModel extends IModel {
    String getToken(Context context);

    UserInfoBean.DataModelBean getUserInfo(Context context);

    void updateUserInfoToClient(Context context, UserInfoBean.DataModelBean userInfoBean);
}
