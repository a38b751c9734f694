/*
 * Drives the confirm-binding screen. getDataFromIntent must run first to load the expert id that
 * the scan step put under DATA_KEY. bindExpert then sends that id with the stored token to
 * confirmLink. On success the id is written into the stored user info as an_expert and the screen
 * closes. On failure the screen stays open and shows the server or error message.
 */
package com.weldetec.FiscalTaxBusiness.scan_module.presenter;

import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.scan_module.model.CheckBindingModel;
import com.weldetec.FiscalTaxBusiness.scan_module.view.CheckBindingActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;

import retrofit2.Call;

public class CheckBindingPresenter implements IPresenter {
    /**
     * Intent extra key that ScanPresenter uses to pass the id returned by the link check.
     */
    public static final  String DATA_KEY = "data";

    private CheckBindingActivity view;
    private CheckBindingModel model;
    /**
     * Null until getDataFromIntent runs, and bindExpert sends nothing while it is null or empty.
     */
    private String expertId;


    public CheckBindingPresenter(CheckBindingActivity view) {
        this.view = view;
        this.model = new CheckBindingModel();
    }


    @Override
    public void release() {
        // Drops the activity reference so this presenter no longer holds the screen.
        this.view = null;
    }


    public void bindExpert() {
        // No request and no loading window when the id is missing; the user only gets a toast.
        if (StringUtil.isEmpty(expertId)) {
            view.showToast("主专家id为空");
            return;
        }
        view.showLoadingWindow();
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", model.getToken(view));
        params.put("id", expertId);
        model.post(new Request().tag(view.Tag).params(params).url("/cyy-app/salesman/confirmLink"), new ResponseListener<Res>() {
            @Override
            public void onSuccess(Call<String> call, Res res) {
                view.hideLoadingWindow();
                if (res.IsOK()) {
                    view.showToast(res.messageModel.messageText);

                    // Read-modify-write: the stored user info is fetched, its an_expert set to the
                    // bound id, and the whole object saved back, so later local reads reflect the
                    // binding.
                    UserInfoBean.DataModelBean dataModelBean = model.getUserInfo(view);
                    dataModelBean.setAn_expert(expertId);
                    model.updateUserInfo(view, dataModelBean);


                    view.finish();

                } else {
                    // A refused binding leaves the screen open, unlike the success path, which
                    // finishes it.
                    view.showToast(res.messageModel.messageText);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable throwable) {
                view.hideLoadingWindow();
                view.showToast(throwable.getMessage());
            }
        });

    }


    public void getDataFromIntent() {
        expertId = view.getIntent().getStringExtra(DATA_KEY);
    }

}
