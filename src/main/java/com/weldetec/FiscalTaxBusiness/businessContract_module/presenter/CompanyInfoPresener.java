/*
 * Fills the company info screen from the cached user info and moves on to the member info step.
 * initUI must run before getMemberInfo: it stores the ContractProcessInfoBean passed under
 * PROCESS_DATA_KEY, whose type getMemberInfo sends with the token. A successful member-info
 * response is forwarded whole to MemberInfoActivity under the "data" key. A failed one shows the
 * server message or the error text as a toast.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.businessContract_module.bean.ContractProcessInfoBean;
import com.weldetec.FiscalTaxBusiness.businessContract_module.bean.MemberInfoBean;
import com.weldetec.FiscalTaxBusiness.businessContract_module.model.CompanyInfoModel;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.CompanyInfoActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.MemberInfoActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;

import java.util.HashMap;

import retrofit2.Call;

public class CompanyInfoPresener implements IPresenter {

    private CompanyInfoActivity view;
    private CompanyInfoModel model;

    /**
     * 公司用户信息
     */
    private UserInfoBean.DataModelBean userInfo;

    /**
     * 合同流程信息
     */
    private ContractProcessInfoBean contractProcessInfo;

    public CompanyInfoPresener(CompanyInfoActivity view) {
        this.view = view;
        model = new CompanyInfoModel();
        userInfo = model.getUserInfo(view);
    }

    @Override
    public void release() {
        view = null;
    }

    public void initUI(){
        // The cast expects the ContractProcessInfoBean that BusinessContractTypePresenter puts
        // under this key; if the extra is absent the field becomes null.
        contractProcessInfo= (ContractProcessInfoBean)
                view.getIntent().getSerializableExtra(BusinessContractTypePresenter.PROCESS_DATA_KEY);

        view.setCompanyName(userInfo.getCompany_name());
        view.setCreditCode(userInfo.getSocial_code());
        view.setAddress(userInfo.getAddress());
        view.setOperName(userInfo.getCorporation());
        view.setExpertName(userInfo.getName());
        view.setPhone(userInfo.getPhone());
        // Level names: each of 1 to 4 sets one label, while 0 or any other value makes no
        // setMemberType call. E.g. flag 3 fails both branches of the first if/else and matches the
        // second if.
        int userFlag=userInfo.getUser_is_flag();
        if(userFlag==1){
            view.setMemberType("普通会员");
        }else if(userFlag==2){
            view.setMemberType("VIP会员");
        }
        if(userFlag==3){
            view.setMemberType("白金会员");
        }
        if(userFlag==4){
            view.setMemberType("钻石会员");
        }
    }

    /**
     * 获取成员信息
     */
    public void getMemberInfo(){
        view.showLoadingWindow();
        HashMap<String,String> params=new HashMap<>();
        // Reuses the type stamped into the bean by BusinessContractTypePresenter, e.g. 0 for the
        // personal-certificate contract is sent as "0".
        params.put("type",contractProcessInfo.dataModel.type+"");
        params.put("access_token",model.getToken(view));
        model.get(new Request().params(params).url(AppConfig.getMemberInfo).tag(view.Tag),new ResponseListener<MemberInfoBean>(){

            @Override
            public void onSuccess(Call<String> call, MemberInfoBean bean) {
                view.hideLoadingWindow();
                if(bean.IsOK()){
                    Intent intent=new Intent(view, MemberInfoActivity.class);
                    intent.putExtra("data",bean);
                    view.startActivityWithAnim(intent);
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
}
