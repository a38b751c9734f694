/*
 * Starts the personal-certificate contract flow and routes the user to its next step.
 * checkPersonCertContract checks the cached user's city and membership, then getProcessInfo
 * fetches the process state with the stored token. On success it opens the contract preview if the
 * contract is finished, otherwise the first missing step, carrying the whole
 * ContractProcessInfoBean along; failures show a toast. The company contract entry only reports
 * that the region is not open.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.businessContract_module.bean.ContractProcessInfoBean;
import com.weldetec.FiscalTaxBusiness.businessContract_module.model.BusinessContractTypeModel;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.BusinessContractTypeActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.CompanyInfoActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.ContractShowActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.UploadBusinessLicenseActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.UploadSealActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;

import java.util.HashMap;

import retrofit2.Call;

public class BusinessContractTypePresenter implements IPresenter {

    /**
     * 流程信息的Intent键
     */
    public static final String PROCESS_DATA_KEY = "process_data";

    private BusinessContractTypeActivity view;
    private BusinessContractTypeModel model;
    private UserInfoBean.DataModelBean userInfo;

    public BusinessContractTypePresenter(BusinessContractTypeActivity view) {
        this.view = view;
        model = new BusinessContractTypeModel();
        userInfo = model.getUserInfo(view);
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * 个人证件合同
     */
    public void checkPersonCertContract(){
        // Region check comes first: a city that does not contain "深圳" stops here, before the
        // membership check and before any request is sent.
        if(!userInfo.getCity().contains("深圳")){
            view.showToast("该区域暂未开放");
            return;
        }

        // A user_is_flag of 0 ends the flow with the non-member toast; any other value, including
        // the 1 to 4 that CompanyInfoPresener maps to level names, goes on to the request.
        if(userInfo.getUser_is_flag()==0){
            view.showToast("您不是会员，请联系客服");
            return;
        }

        getProcessInfo(0);
    }

    /**
     * 请求认证流程信息
     * @param type 0个人证件合同 1对公合同
     */
    private void getProcessInfo(final int type){
        HashMap<String,String> params=new HashMap<>();
        // The type is sent as a string, e.g. 0 becomes "0"; the same int is also written into the
        // response bean on success.
        params.put("type",type+"");
        params.put("access_token",model.getToken(view));

        view.showLoadingWindow();
        model.get(new Request().url(AppConfig.getContractProcessInfo).tag(view.Tag).params(params),new ResponseListener<ContractProcessInfoBean>(){

            @Override
            public void onSuccess(Call<String> call, ContractProcessInfoBean bean) {
                view.hideLoadingWindow();

                if(bean.IsOK()){
                    // Stamps the requested type onto the bean before it is passed on;
                    // CompanyInfoPresener later sends this value as the type parameter of its
                    // member-info request.
                    bean.dataModel.type=type;
                    if(bean.dataModel.isFinish){
                        //合同已生成
                        Intent intent=new Intent(view, ContractShowActivity.class);
                        // PROCESS_DATA_KEY is read back by CompanyInfoPresener and
                        // ContractShowPresenter with getSerializableExtra, so the key must match
                        // across all three classes.
                        intent.putExtra(PROCESS_DATA_KEY,bean);
                        view.startActivityWithAnim(intent);
                    }else{
                        // Routing order: without a business licence the licence upload opens even
                        // if a seal exists; with a licence, a missing seal leads to seal upload,
                        // and with both the flow goes to company info. E.g.
                        // isBusinessLicense=true, isChapter=false opens UploadSealActivity.
                        Intent intent=null;
                        //合同未生成
                        if(bean.dataModel.isBusinessLicense){
                            if(bean.dataModel.isChapter){
                                //已有印模
                                intent=new Intent(view, CompanyInfoActivity.class);
                            }else{
                                //上传印模
                                intent=new Intent(view, UploadSealActivity.class);
                            }
                        }else{
                            //上传营业执照
                            intent=new Intent(view, UploadBusinessLicenseActivity.class);
                        }
                        intent.putExtra(PROCESS_DATA_KEY,bean);
                        view.startActivityWithAnim(intent);
                    }
                }else{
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

    /**
     * 对公合同
     */
    public void checkCompanyCertContract(){
        view.showToast("该区域暂未开放");
    }
}
