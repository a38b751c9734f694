/*
 * Model for the address list screen. It forwards requests to RetrofitUtil, reads the stored user
 * info, and writes the local default address through ShareUtil. It also keeps its own list of
 * address rows, which removeAllData clears and addData appends to.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.model;

import android.content.Context;

import com.weldetec.FiscalTaxBusiness.main_module.bean.DefaultAddressBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.IModel;
import com.weldetec.FiscalTaxBusiness.setting_module.bean.AddressBean;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class ExpressMessageModel implements IModel {
    /**
     * Grows only through addData, in the order received; addAll does no filtering, so duplicates
     * are kept.
     */
    private List<AddressBean.Rows> datas = new ArrayList<>();

    @Override
    public <T> void post(Request request, ResponseListener<T> listener) {
        RetrofitUtil.post(request, listener);
    }

    public UserInfoBean.DataModelBean getUserInfo(Context context) {
        return ShareUtil.getUserInfo(context);
    }

    public void removeAllData() {
        datas.clear();
    }

    public void addData(List<AddressBean.Rows> datas) {
        this.datas.addAll(datas);
    }

    /**
     * After the default row is deleted, the presenter passes null here.
     */
    public void updateDefaultAddress(Context context, DefaultAddressBean.DefaultAddress defaultAddress) {
        ShareUtil.updateDefaultAddressInfo(context, defaultAddress);
    }
}
