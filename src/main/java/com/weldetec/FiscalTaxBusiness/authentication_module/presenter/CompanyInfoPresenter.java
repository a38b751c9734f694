/*
 * Drives the company information form. It fills three linked wheel selectors (province, city,
 * district) and can prefill fields from a search result. It checks the entries and posts them to
 * the server. The wheels depend on each other: the city list is keyed by the selected province,
 * and the district list by the string "province-city" built from the current items. So the left
 * wheel must be set before the middle one, and the middle before the right. On success it saves
 * the returned user info, posts StringEvent(3, "") on EventBus, opens SuccessActivity and finishes
 * this screen.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.model.CompanyInfoModel;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.CompanyInfoActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.SuccessActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class CompanyInfoPresenter implements IPresenter {

    //company information interface
    private CompanyInfoActivity view;

    //company information  The model
    private CompanyInfoModel model;

    public CompanyInfoPresenter(CompanyInfoActivity view) {
        this.view = view;
        model = new CompanyInfoModel();
    }

    /**
     * To initialize the data
     */
    public void initPCDWindowData(){
        view.setLeftWheelViewData(model.getAllProvince());
        view.setMiddleWheelViewData(model.getAllCityByProvince(view.getLeftWheelViewCurrentItem()));
        // The district key is read after the middle wheel has been refilled. For example, province
        // "A" and city "B" give the key "A-B".
        view.setRightWheelViewData(model.getAllDistrictByCity(view.getLeftWheelViewCurrentItem()+"-"+view.getMiddleWheelViewCurrentItem()));
    }

    /**
     * To adjust the middle and right
     */
    public void adjustMiddleAndRightWheelWindowData(){
        // Called when the province changes. Cities are refilled first, because the district key
        // reads the middle wheel's current item.
        view.setMiddleWheelViewData(model.getAllCityByProvince(view.getLeftWheelViewCurrentItem()));
        view.setRightWheelViewData(model.getAllDistrictByCity(view.getLeftWheelViewCurrentItem() + "-" + view.getMiddleWheelViewCurrentItem()));
    }

    /**
     * To adjust the right
     */
    public void adjustRightWheelWindowData(){
        // Called when only the city changes. The province part of the key is unchanged, so just
        // the district list is refilled.
        view.setRightWheelViewData(model.getAllDistrictByCity(view.getLeftWheelViewCurrentItem() + "-" + view.getMiddleWheelViewCurrentItem()));
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * To submit the company information
     */
    public void updateCompanyInfo(){
        // When checkData fails it has already shown its own toast, so no request is made.
        if (checkData()){
            view.showLoadingWindow();
            HashMap<String, String> params = new HashMap<>();
            params.put("email", view.getEmail());
            // The address is the province/city/district text joined directly to the detail
            // address, with no separator between them.
            params.put("address", view.getPCD() + view.getDetailAddress());
            params.put("company_name",  view.getCompanyName());
            // tax_num takes characters 7 through 16 of the credit code, which is 10 characters.
            // The code at 0–6 and at 17 onward is dropped. checkData ensures the code has at least
            // 18 characters, so substring cannot go out of range.
            params.put("tax_num", view.getCreditCode().substring(7, 17));
            params.put("social_code", view.getCreditCode());
            // The userName field is filled with the phone number stored for the user.
            params.put("userName", model.getUserInfo(view).getPhone());
            params.put("access_token", model.getToken(view));
            model.post(new Request().tag(view.Tag).params(params).url(AppConfig.updateUserCompanyInfer), new ResponseListener<UserInfoBean>() {
                @Override
                public void onSuccess(Call<String> call, UserInfoBean bean) {
                    view.hideLoadingWindow();
                    if (bean.getMessageModel().getCode() == 0){
                        //update
                        model.updateUserInfo(view, bean.getDataModel());
                        Intent intent = new Intent(view, SuccessActivity.class);
                        intent.putExtra("title", "认证成功");
                        // This screen's Tag is passed as the "from" extra to SuccessActivity.
                        intent.putExtra("from", view.Tag);
                        EventBus.getDefault().post(new StringEvent(3, ""));
                        view.startActivityWithAnim(intent);
                        view.finish();
                    }else {
                        view.showToast(bean.getMessageModel().getMessageText());
                    }
                }
                @Override
                public void onError(Call<String> call, Throwable exception) {
                    view.showToast(exception.getMessage());
                    view.hideLoadingWindow();
                }
            });
        }
    }

    /**
     * To determine the correct company information
     * @return
     */
    private boolean checkData() {
        if (StringUtil.isEmpty(view.getCompanyName())){
            view.showToast("请输入公司名称");
            return false;
        }
        // A credit code shorter than 18 characters is rejected. A longer one is accepted as it is.
        if (StringUtil.isEmpty(view.getCreditCode()) || view.getCreditCode().length() < 18){
            view.showToast("请输入正确的统一社会信用代码");
            return false;
        }
        if (StringUtil.isEmpty(view.getPCD())){
            view.showToast("请选择地址");
            return false;
        }
        if (StringUtil.isEmpty(view.getDetailAddress())){
            view.showToast("请输入详细地址");
            return false;
        }
        if (StringUtil.isEmpty(view.getEmail()) || !StringUtil.isEmail(view.getEmail())){
            view.showToast("请输入正确的邮箱");
            return false;
        }
        return true;
    }

    /**
     * To get company information based on the calling function
     * @param data
     */
    public void getCompanyInfoFromSearch(Intent data){
        CompanyInfo result = (CompanyInfo) data.getSerializableExtra("back_data");
        // Any field that is empty in the search result leaves the view's current value untouched.
        if (!StringUtil.isEmpty(result.companyName)){
            view.setCompanyName(result.companyName);
        }
        if (!StringUtil.isEmpty(result.creditCode)){
            view.setCreditCode(result.creditCode);
        }
        if (!StringUtil.isEmpty(result.detailAddress)){
            view.setDetailAddress(result.detailAddress);
        }

        // The non-empty parts are appended with no separator. setPCD is always called, even when
        // all three parts are empty, so an empty result replaces any earlier address selection
        // with "".
        StringBuilder pcd = new StringBuilder();
        if (!StringUtil.isEmpty(result.province)){
            pcd.append(result.province);
        }
        if (!StringUtil.isEmpty(result.city)){
            pcd.append(result.city);
        }
        if (!StringUtil.isEmpty(result.district)){
            pcd.append(result.district);
        }

        view.setPCD(pcd.toString());
    }


}
