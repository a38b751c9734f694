/*
 * Drives the company qualification change form on ChangeActivity. checkChange first runs checkInfo
 * over the view's fields, and only if every check passes does it build a parameter map and post it
 * through ChangeModel to AppConfig.CompanyCertChange. On a reply the loading window is hidden,
 * then either a success toast closes the activity, or the server's message text or the exception
 * message is shown. release clears the view reference, which every other method and both callbacks
 * read.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.model.ChangeModel;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.ChangeActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;

import retrofit2.Call;

public class ChangePresenter implements IPresenter {
    private ChangeActivity view;
    private ChangeModel model;

    public ChangePresenter(ChangeActivity view) {
        this.view = view;
        model = new ChangeModel();
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * 变更资质信息
     */
    public void checkChange(){
        // Nothing is sent when a check fails, because checkInfo has already shown the reason as a
        // toast.
        if(checkInfo()){
            HashMap<String, String> param = new HashMap<>();
            param.put("phone", model.getUserInfo(view).getPhone());
            param.put("company_name",view.getNewCompanyName());
            param.put("old_company_name",view.getOldCompanyName());
            param.put("social_code",view.getCreditCode());
            param.put("corporation_name",view.getOperName());
            param.put("operator_name",view.getOperatorName());
            param.put("operator_number",view.getOperatorIDCardNum());
            param.put("operator_phone",view.getOperatorPhone());
            model.post(new Request()
                    .params(param)
                    .tag(view.Tag)
                    .url(AppConfig.CompanyCertChange)
            , new ResponseListener<Res>() {
                @Override
                public void onSuccess(Call<String> call, Res bean) {
                    view.hideLoadingWindow();
                    // On a non-OK result the activity stays open, so the user can correct the
                    // fields and submit again.
                    if(bean.IsOK()){
                        view.showToast("变更成功");
                        view.finish();
                    }else {
                        view.showToast(bean.messageModel.messageText);
                    }
                }

                @Override
                public void onError(Call<String> call, Throwable t) {
                    view.hideLoadingWindow();
                    view.showToast(t.getMessage());
                }
            });
        }
    }

    /**
     * 信息验证
     */
    private boolean checkInfo(){
        // Checks run in form order and stop at the first failure, so each attempt shows at most
        // one toast.
        if(StringUtil.isEmpty(view.getOldCompanyName())){
            view.showToast("请输入原公司名");
            return false;
        }else if(StringUtil.isEmpty(view.getNewCompanyName())){
            view.showToast("请输入变更公司名");
            return false;
        }else if(StringUtil.isEmpty(view.getCreditCode()) || view.getCreditCode().length()<18){
            view.showToast("请输入正确的统一社会信用代码");
            return false;
        }else if(StringUtil.isEmpty(view.getOperName())){
            view.showToast("请输入法人姓名");
            return false;
        }else if(StringUtil.isEmpty(view.getOperatorName())){
            view.showToast("请输入经办人姓名");
            return false;
        }else if(StringUtil.isEmpty(view.getOperatorIDCardNum()) || !StringUtil.isIDCard(view.getOperatorIDCardNum())){
            view.showToast("请输入正确的经办人证件号码");
            return false;
        }else if(StringUtil.isEmpty(view.getOperatorPhone()) || !StringUtil.isMobileNO(view.getOperatorPhone())){
            view.showToast("请输入正确的经办人电话");
            return false;
        }else if(!view.isChecked()){
            view.showToast("请确认信息无误");
            return false;
        }else {
            return true;
        }
    }
}
