/*
 * Data access for the add and edit address screen. Requests go straight to RetrofitUtil, while the
 * token, user info and default address are read from or written to local storage through
 * ShareUtil. Province, city and district lists all come from the shared AllCity instance, and the
 * presenter chains the lookups from province down to district.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.AllCity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.DefaultAddressBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

import java.util.List;

public class AddAddressModel implements IModel {

    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request,listener);
    }
    public String getToken(Context context){
       return ShareUtil.getToken(context);
    }
    public UserInfoBean.DataModelBean getUserInfo(Context context){
        return ShareUtil.getUserInfo(context);
    }
    public List<String> getAllProvince(){
        return AllCity.getInstance().ps;
    }
    /**
     * Keyed by the province name; the presenter passes the current item of the left wheel.
     */
    public List<String> getAllCityByProvince(String province){
        return AllCity.getInstance().cs.get(province);
    }
    /**
     * Keyed by a combined string that the presenter builds as province, a dash, then city; for
     * example, province P and city C give "P-C".
     */
    public List<String> getAllDistrictByCity(String city){
        return AllCity.getInstance().as.get(city).namelist;
    }
    public void updateDefaultAddress(Context context,DefaultAddressBean.DefaultAddress defaultAddress){
        ShareUtil.updateDefaultAddressInfo(context,defaultAddress);
    }
}
