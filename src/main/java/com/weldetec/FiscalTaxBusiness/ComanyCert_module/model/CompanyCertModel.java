/*
 * Supplies the user info that CompanyCertPresenter reads once, in its constructor, by delegating
 * to ShareUtil.getUserInfo with the caller's Context.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;

public class CompanyCertModel {
    public UserInfoBean.DataModelBean getUserInfo(Context context){
        return ShareUtil.getUserInfo(context);
    }
}
