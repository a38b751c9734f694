/*
 * Data access for editing company details. It posts requests, reads the cached token and user
 * info, and saves updated user info through ShareUtil. It also serves the region lists for address
 * pickers from the AllCity singleton.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.authentication_module.view.CompanyInfoActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.AllCity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

import java.util.List;

/**
 * 类描述：           公司资料修改
 */

public class CompanyInfoModel implements IModel {

    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request, listener);
    }

    /**
     * 或取token
     * @param context
     * @return
     */
    public String getToken(Context context){
       return ShareUtil.getToken(context);
    }


    /**
     * 从缓存里获取用户信息
     * @param context
     * @return
     */
    public UserInfoBean.DataModelBean getUserInfo(Context context){
        return ShareUtil.getUserInfo(context);
    }

    /**
     * 获取所有的省
     * @return
     */
    public List<String> getAllProvince(){
        return AllCity.getInstance().ps;
    }

    /**
     * 根据省获取城市
     * @param province
     * @return
     */
    public List<String> getAllCityByProvince(String province){
        // Looks the province name up in AllCity's cs table. The argument should be a name taken
        // from getAllProvince.
        return AllCity.getInstance().cs.get(province);
    }

    /**
     * 获取城市下的所有区
     * @param city
     * @return
     */
    public List<String> getAllDistrictByCity(String city){
        // Looks the city up in AllCity's as table and returns its namelist. This completes the
        // chain province, then city, then district, where each step uses a name returned by the
        // step before.
        return AllCity.getInstance().as.get(city).namelist;
    }

    /**
     * Takes the activity as the Context for ShareUtil when saving the edited profile locally.
     */
    public void updateUserInfo(CompanyInfoActivity view, UserInfoBean.DataModelBean dataModel) {
        ShareUtil.updateUserInfoToClient(view,dataModel);
    }
}
