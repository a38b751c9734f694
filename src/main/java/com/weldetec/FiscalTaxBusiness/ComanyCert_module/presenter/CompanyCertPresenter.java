/*
 * Routes the company certificate menu to the next screen. Three methods open UploadPicActivity
 * with "apply_type" set to APPLY, RENEW or LOSE, and one opens ChangeActivity. Every route
 * requires the user's province text to contain "河南"; for any other province the call does nothing
 * and shows no message. User info is read only once, in the constructor, so later changes to it
 * are not seen by this presenter.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.ComanyCert_module.model.CompanyCertModel;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.ChangeActivity;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.CompanyCertActivity;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.UploadPicActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;

public class CompanyCertPresenter implements IPresenter{
    /**
     * Intent extra key read by UploadPicActivity; its value is one of the three TYPE constants
     * below.
     */
    public static final String APPLY_TYPE_KEY = "apply_type";
    public static final String TYPE_APPLY = "APPLY";
    public static final String TYPE_RENEW = "RENEW";
    public static final String TYPE_LOSE = "LOSE";
    private CompanyCertActivity view;
    private CompanyCertModel model;
    private UserInfoBean.DataModelBean userInfo;

    public CompanyCertPresenter(CompanyCertActivity view) {
        this.view = view;
        model = new CompanyCertModel();
        userInfo = model.getUserInfo(view);
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * 转到申请界面
     */
    public void checkToNewCompanyCert(){
        if(userInfo.getProvince().contains("河南")){
            Intent intent = new Intent(view, UploadPicActivity.class);
            intent.putExtra(APPLY_TYPE_KEY, TYPE_APPLY);
            view.startActivityWithAnim(intent);
        }
    }

    /**
     * 转到申请界面
     */
    public void checkToRenewCompanyCert(){
        if(userInfo.getProvince().contains("河南")){
            Intent intent = new Intent(view, UploadPicActivity.class);
            intent.putExtra(APPLY_TYPE_KEY, TYPE_RENEW);
            view.startActivityWithAnim(intent);
        }
    }

    /**
     * 转到申请界面
     */
    public void checkToApplyCompanyCert(){
        // This route tags the request with TYPE_LOSE.
        if(userInfo.getProvince().contains("河南")){
            Intent intent = new Intent(view, UploadPicActivity.class);
            intent.putExtra(APPLY_TYPE_KEY, TYPE_LOSE);
            view.startActivityWithAnim(intent);
        }
    }

    /**
     * 转到变更界面
     */
    public void checkToChangeCompanyCert(){
        if(userInfo.getProvince().contains("河南")){
            // No apply_type extra is attached for the change screen.
            Intent intent = new Intent(view, ChangeActivity.class);
            view.startActivityWithAnim(intent);
        }
    }
}
