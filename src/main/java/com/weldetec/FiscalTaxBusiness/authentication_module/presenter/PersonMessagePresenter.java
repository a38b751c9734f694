/*
 * Fills an identity-card form from data passed in by the caller, checks the fields, and submits
 * them. getDataAndInit reads an IDCBean.DataModel extra and copies name, number and address into
 * the activity. next runs checkData, then posts the three fields with an access token to
 * submitDetailForAuthentication. A good response opens BioAssayActivity; a rejected or failed one
 * shows a toast.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.IDCBean;
import com.weldetec.FiscalTaxBusiness.authentication_module.model.PersonMessageModel;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.BioAssayActivity;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.PersonMessageActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;

import retrofit2.Call;

public class PersonMessagePresenter implements IPresenter{
    //传入参数
    public static String DATA_KEY = "data";

    private PersonMessageActivity view;
    private PersonMessageModel model;

    public PersonMessagePresenter(PersonMessageActivity view){
        this.view = view;
        model = new PersonMessageModel();
    }

    //释放资源
    @Override
    public void release(){
        // Only the activity reference is dropped; after this, any method that touches view must
        // not be called.
        view = null;
    }

    //获取数据
    public void getDataAndInit(){
        Intent intent = view.getIntent();
        if(intent != null){
            // The extra is cast straight to IDCBean.DataModel, so the caller must store that type
            // under DATA_KEY.
            IDCBean.DataModel data = (IDCBean.DataModel) intent.getSerializableExtra(DATA_KEY);
            view.setName(data.name);
            view.setIdNum(data.num);
            view.setAddress(data.address);
        }
    }
    //下一步
    public void next(){
        // Nothing is sent unless every check passes; checkData shows its own toast for the first
        // failure.
        boolean checkData = checkData();
        if(checkData){
            // Both callbacks below hide this window, whether the request succeeds or fails.
            view.showLoadingWindow();
            HashMap<String, String> params = new HashMap<>();
            params.put("idc_name", view.getName());
            params.put("idc_number", view.getIdNum());
            params.put("idc_address", view.getAddress());
            params.put("access_token", model.getToken(view));
            // The request is tagged with the activity's Tag, so it can be grouped or cancelled
            // with that screen's other requests.
            model.post(new Request()
                    .tag(view.Tag)
                    .params(params)
                    .url(AppConfig.submitDetailForAuthentication), new ResponseListener<Res>() {
                @Override
                public void onSuccess(Call<String> call, Res res) {
                    view.hideLoadingWindow();
                    // Only an OK result moves on; otherwise the server's message text is shown and
                    // the user stays on the form.
                    if(res.IsOK()){
                        view.startActivityWithAnim(BioAssayActivity.class);
                    }else{
                        view.showToast(res.messageModel.messageText);
                    }
                }

                @Override
                public void onError(Call<String> call, Throwable  exception) {
                    view.hideLoadingWindow();
                    view.showToast(exception.getMessage());
                }
            });
        }
    }

    /**
     * 数据校验
     * @return
     */
    private boolean checkData(){
        //非空校验
        if(StringUtil.isEmpty(view.getName())){
            view.showToast("请输入姓名");
            return false;
        }
        // An ID number must be non-empty and also pass StringUtil.isIDCard; either failure gets
        // the same toast.
        if(StringUtil.isEmpty(view.getIdNum()) || !StringUtil.isIDCard(view.getIdNum())){
            view.showToast("请输入正确的身份证号码");
            return false;
        }
        if(StringUtil.isEmpty(view.getAddress())){
            view.showToast("请输入户籍所在地");
            return false;
        }
        // Even with all fields valid, the user must confirm the data through the view's check
        // state.
        if(!view.getCheckState()){
            view.showToast("请确认信息无误");
            return false;
        }
        return true;
    }
}
