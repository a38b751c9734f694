/*
 * Drives the company detail form for a company certificate application. It fills the operator's
 * name and ID number from the launching intent and fills the company fields from a chosen
 * CompanyInfo. It then validates the entered fields and submits them, with three cached images, in
 * one upload. The organization code is derived from the credit code when a company is chosen, and
 * again at submit, so the value sent follows the credit code being submitted. On a successful
 * response it opens the seal upload screen with the company name, deletes the cached images in the
 * background and closes the form.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter;

import android.content.Intent;
import android.net.Uri;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.bean.CompanyCertOrderInfo;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.model.CompanyDetailModel;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.CompanyDetailActivity;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.view.UploadSealActivity;
import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.IDCBean;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;
import com.selrilio.util.common.StringUtil;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;

public class CompanyDetailPresenter implements IPresenter {

    private CompanyDetailActivity view;
    private CompanyDetailModel model;
    /**
     * Sent as organization_code; it stays empty when the credit code has fewer than 18 characters.
     */
    private String organizationCodeNumber = "";
    //传递过来的身份证对象
    private IDCBean.DataModel IDCardInfo;
    //公司信息
    private CompanyInfo companyInfo;
    /**
     * Intent extra key under which the launching screen passes the ID card data that
     * getDataAndInitUI reads.
     */
    public static final String IDCARD_INFO_KEY = "IDCard_info";
    private String apply_type;
    /**
     * Passed to the seal upload screen; only companyName is filled here.
     */
    CompanyCertOrderInfo orderInfo = new CompanyCertOrderInfo();

    public CompanyDetailPresenter(CompanyDetailActivity view) {
        this.view = view;
        model = new CompanyDetailModel();
    }

    @Override
    public void release() {
        view = null;
    }
    //获取传递过来的对象和申请类型初始化界面,此对象有姓名和身份证号码
    public void getDataAndInitUI(){
        //获取传递过来的身份证信息
        IDCardInfo = (IDCBean.DataModel) view.getIntent().getSerializableExtra(IDCARD_INFO_KEY);
        //获取传递过来的申请类型
        apply_type = view.getIntent().getStringExtra("apply_type");
        //设置姓名
        view.setOperatorName(IDCardInfo.name);
        //设置身份证号码
        view.setOperatorIDCardNum(IDCardInfo.num);
    }


    /**
     * Stores the chosen company and fills the name, legal person and credit code on the view.
     * Characters 9 to 17 of a credit code of 18 or more characters become the organization code as
     * eight characters, a dash and one more. For ABCDEFGH123456789X, substring(8,17) is 123456789,
     * which gives 12345678-9.
     */
    public void getCompanyInfo(CompanyInfo companyInfo){
        view.setCompanyName(companyInfo.companyName);
        view.setOperName(companyInfo.OperName);
        this.companyInfo = companyInfo;
        if (!StringUtil.isEmpty(companyInfo.creditCode)){
            view.setCreditCode(companyInfo.creditCode);
            //组织机构代码取信用代码第9到17位,格式为8位-1位
            if (companyInfo.creditCode.length()>=18){
                String codeSub = companyInfo.creditCode.substring(8,17);
                organizationCodeNumber = codeSub.substring(0,8)+"-"+codeSub.substring(8,9);
            }
        }
    }

    public void next(){
        if (checkInfo()){
            // Recomputed from the view's text so the organization code matches the credit code
            // being submitted; a shorter code keeps the earlier value, or empty.
            if (view.getCreditCode().length() >= 18) {
                String codeSub = view.getCreditCode().substring(8, 17);
                organizationCodeNumber = codeSub.substring(0, 8) + "-" + codeSub.substring(8, 9);
            }
            view.showLoadingWindow();
            // The three images are read from SD_PATH under fixed names and uploaded as file1 to
            // file3 in one request; clearCacheImage deletes the same names after success.
            HashMap<String,File> files = new HashMap<>();
            files.put("file1",new File(FileConfig.SD_PATH + File.separator + "rxm.png"));
            files.put("file2",new File(FileConfig.SD_PATH+File.separator+ "ghm.png"));
            files.put("file3",new File(FileConfig.SD_PATH+File.separator+ "yyzz.png"));
            // Form values go in the query string. User-entered text is escaped with Uri.encode,
            // while the token, account phone, apply_type and the constant certifi_type=0 are
            // appended as they are.
            String url = AppConfig.operatorDeal + "?access_token="
                    +model.getToken(view)
                    + "&company_name="
                    + Uri.encode(view.getCompanyName())
                    + "&social_code="
                    + Uri.encode(view.getCreditCode())
                    + "&corporation_name="
                    + Uri.encode(view.getOperName())
                    + "&organization_code="
                    + Uri.encode(organizationCodeNumber)
                    + "&operator_name="
                    + Uri.encode(view.getOperatorName())
                    + "&operator_number="
                    + Uri.encode(view.getOperatorIDCardNum())
                    + "&phone="
                    + model.getUserInfo(view).getPhone()
                    + "&apply_type="
                    + apply_type
                    + "&email="
                    + Uri.encode(view.getOperatorEmail())
                    + "&operator_phone="
                    + Uri.encode(view.getOperatorPhone())+"&certifi_type="+"0";
            model.uploadFile(new Request().files(files).tag(view.Tag).url(url), new UploadResponseListener<Res>() {
                @Override
                public void onRequestProgress(int precentage, String tag) {

                }

                @Override
                public void onSuccess(Call<String> call, Res response) {
                    // The loading window is hidden first on both the success and the error path.
                    view.hideLoadingWindow();
                    if (response.IsOK()){
                        // The company name comes from the stored companyInfo, which getCompanyInfo
                        // sets, so a company must have been chosen before submitting.
                        Intent intent = new Intent(view, UploadSealActivity.class);
                        orderInfo.companyName = companyInfo.companyName;
                        intent.putExtra("order_info",orderInfo);
                        view.startActivityWithAnim(intent);
                        // Images are deleted only after a successful submit, so a failed request
                        // leaves them in place for another attempt.
                        clearCacheImage();
                        view.finish();
                    }else view.showToast(response.messageModel.messageText);
                }

                @Override
                public void onError(Call<String> call, Throwable throwable) {
                    view.hideLoadingWindow();
                    view.showToast(throwable.getMessage());
                }
            });
        }
    }
    /**
     * Deletes the three uploaded images and picture.png on a new thread, so the file work runs off
     * the caller's thread; files that don't exist are skipped.
     */
    private void clearCacheImage(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file1 = new File(FileConfig.SD_PATH + File.separator + "rxm.png");
                File file2 = new File(FileConfig.SD_PATH + File.separator + "ghm.png");
                File file3 = new File(FileConfig.SD_PATH + File.separator + "yyzz.png");
                File file4 = new File(FileConfig.SD_PATH + File.separator + "picture.png");
                if (file1.exists())
                    file1.delete();
                if (file2.exists())
                    file2.delete();
                if (file3.exists())
                    file3.delete();
                if (file4.exists())
                    file4.delete();
            }
        }).start();
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first failing one only. It
     * returns true only when every field is filled, the ID number, phone and email pass their
     * format checks and the confirmation box is checked.
     */
    private boolean checkInfo(){
        boolean isCorrect = false;
        if (StringUtil.isEmpty(view.getCompanyName())){
            view.showToast("请选择公司名");
        }else
        if (StringUtil.isEmpty(view.getCreditCode())){
            view.showToast("请输入正确的代码");
        }else
        if (StringUtil.isEmpty(view.getOperName())){
            view.showToast("请输入法人姓名");
        }else
        if (StringUtil.isEmpty(view.getOperatorName())){
            view.showToast("请输入经办人姓名");
        }
        else
        if (StringUtil.isEmpty(view.getOperatorIDCardNum())||!StringUtil.isIDCard(view.getOperatorIDCardNum())){
            view.showToast("请输入正确的经办人证件号码");
        }
        else
        if (StringUtil.isEmpty(view.getOperatorPhone())||!StringUtil.isMobileNO(view.getOperatorPhone())){
            view.showToast("请输入正确的经办人电话");
        }else
        if (StringUtil.isEmpty(view.getOperatorEmail())||!StringUtil.isEmail(view.getOperatorEmail())){
            view.showToast("请输入正确的邮箱");
        }else
        if (!view.isChecked()){
            view.showToast("请确认信息无误");
        }else isCorrect = true;
        return isCorrect;
    }
}
