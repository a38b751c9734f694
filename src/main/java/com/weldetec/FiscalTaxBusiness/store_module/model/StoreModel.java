/*
 * Data access for the store screens. Posts go straight to RetrofitUtil, and the token, user info
 * and default address are read from ShareUtil using a Context. Province, city and district lists
 * come from the shared AllCity instance. The class also exposes a fixed price of 80 and a constant
 * four-element array.
 */
package com.weldetec.FiscalTaxBusiness.store_module.model;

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

public class StoreModel implements IModel {
    public static final int[] ARRAY_SUM = {20, 40, 60, 100};

    private double price = 80;

    @Override
    public <T> void post(Request request, ResponseListener<T> responseListener) {
        RetrofitUtil.post(request, responseListener);
    }

    public double getPrice() {
        return price;
    }

    public String getToken(Context context) {
        return ShareUtil.getToken(context);
    }

    public UserInfoBean.DataModelBean getUserInfo(Context context) {
        return ShareUtil.getUserInfo(context);
    }


    public List<String> getAllProvince() {
        return AllCity.getInstance().ps;
    }

    public List<String> getAllCityByProvince(String pro) {
        // City names are looked up in AllCity's cs by province name.
        return AllCity.getInstance().cs.get(pro);

    }

    public List<String> getAllDistrictByCity(String city) {
        // Returns the namelist of the AllCity as entry keyed by city name.
        return AllCity.getInstance().as.get(city).namelist;

    }

    public DefaultAddressBean.DefaultAddress getDefaultAddress(Context context) {
        return ShareUtil.getDefaultAddressInfo(context);

    }
}
