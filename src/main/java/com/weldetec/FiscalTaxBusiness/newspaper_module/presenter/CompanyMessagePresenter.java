/*
 * Drives the company-details step of placing a newspaper notice. It reads a CompanyInfo, a title
 * and a content type from the launching Intent, fills the activity's fields, uploads the company
 * data and then routes to the next content screen. getDataAndInit must run before
 * uploadCompanyInfo, because the upload reads the companyInfo, type and newspaperTitle set there.
 * After a successful upload, type "custom" leads to free-text entry. Type "template" picks a
 * template screen by title and passes along the licence type set through setBusinessLisenceType.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.model.CompanyMessageModel;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.CompanyMessageActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.CustomNewspaperContentActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.LiquidationAnnouncementActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.LossAnnouncementTemplateContentActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.ReductionCapitalActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;

import retrofit2.Call;

public class CompanyMessagePresenter implements IPresenter {
    private CompanyMessageModel model;
    private CompanyMessageActivity view;
    private CompanyInfo companyInfo;
    private String newspaperTitle; //公告刊登标题
    private String type; //内容类型：custom 或 template
    /**
     * Licence type passed to template screens as "business_license_type"; it stays 0 unless
     * setBusinessLisenceType is called before the upload succeeds.
     */
    private int businessLidenseType = 0;

    public void setBusinessLisenceType(int businessLisenceType) {
        this.businessLidenseType = businessLisenceType;
    }

    /**
     * Intent extra keys shared with the following screens, which read the company data and title
     * back under these names.
     */
    public static final String COMPANY_DATA_KEY = "company_data";
    public static final String NEWSPAPER_TITLE = "newspaper_title";

    public CompanyMessagePresenter(CompanyMessageActivity view) {
        this.view = view;
        model = new CompanyMessageModel();
    }

    @Override
    public void release() {
        this.view = null;
    }

    public void getDataAndInit() {
        Intent intent = view.getIntent();
        companyInfo = (CompanyInfo) intent.getSerializableExtra(COMPANY_DATA_KEY);
        // The title is read with a literal key equal to NEWSPAPER_TITLE. Type has no constant, and
        // only the values "custom" and "template" lead anywhere after upload.
        newspaperTitle = intent.getStringExtra("newspaper_title");
        type = intent.getStringExtra("type");
        // Without company data, nothing on the form is filled in.
        if (companyInfo != null) {
            view.setCompanyName(companyInfo.companyName);
            view.setCompanyEconKind(companyInfo.econKind);
            // A missing credit code or registration number shows a placeholder text instead of a
            // blank field.
            if (StringUtil.isEmpty(companyInfo.creditCode)) {
                view.setCompanyCreditCode("暂无");
            } else {
                view.setCompanyCreditCode(companyInfo.creditCode);
            }
            if (StringUtil.isEmpty(companyInfo.no)) {
                view.setCompanyNo("暂无");
            } else {
                view.setCompanyNo(companyInfo.no);
            }
            // Only the first 10 characters are shown; a non-empty date value must be at least that
            // long, or substring throws.
            if(!StringUtil.isEmpty(companyInfo.StartDate)){
                view.setCompanyStartDate(companyInfo.StartDate.substring(0, 10));
            }
            if(!StringUtil.isEmpty(companyInfo.checkDate)){
                view.setCompanyCheckDate(companyInfo.checkDate.substring(0, 10));
            }
            view.setCompanyOperName(companyInfo.OperName);
            view.setCompanyAddress(companyInfo.address);
            view.setCompanyScope(companyInfo.Scope);
        }
    }

    /**
     * Builds a form map from companyInfo, shows the loading window and posts the map with the
     * view's tag to the newspaper company-info endpoint. On success it opens the screen chosen by
     * type and title.
     */
    public void uploadCompanyInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("creditCode", companyInfo.creditCode);
        params.put("name", companyInfo.companyName);
        params.put("no", companyInfo.no);
        params.put("belongOrg", companyInfo.BelongOrg);
        params.put("operName", companyInfo.OperName);
        // Empty or null dates are sent as an empty string instead of null; other dates are cut to
        // 10 characters, as on screen.
        params.put("startDate", StringUtil.isEmpty(companyInfo.StartDate) ? "" : companyInfo.StartDate.substring(0, 10));
        params.put("endDate", StringUtil.isEmpty(companyInfo.EndDate) ? "" : companyInfo.EndDate.substring(0, 10));
        params.put("status", companyInfo.Status);
        params.put("province", companyInfo.province);
        params.put("updateDate", StringUtil.isEmpty(companyInfo.UpdatedDate) ? "" : companyInfo.UpdatedDate.substring(0, 10));
        params.put("registCapi", companyInfo.RegistCapi);
        params.put("econKind", companyInfo.econKind);
        params.put("address", companyInfo.address);
        params.put("scope", companyInfo.Scope);
        params.put("termStart", StringUtil.isEmpty(companyInfo.TermStart) ? "" : companyInfo.TermStart.substring(0, 10));
        params.put("teamEnd", StringUtil.isEmpty(companyInfo.TeamEnd) ? "" : companyInfo.TeamEnd.substring(0, 10));
        params.put("checkDate", StringUtil.isEmpty(companyInfo.checkDate) ? "" : companyInfo.checkDate.substring(0, 10));
        // Shown before the call and hidden first in both callbacks, so it closes whatever the
        // outcome.
        view.showLoadingWindow();
        model.post(new Request()
                .tag(view.Tag)
                .params(params)
                .url(AppConfig.uploadCompanyInfoForNewspaper), new ResponseListener<Res>() {
            @Override
            public void onSuccess(Call<String> call, Res res) {
                view.hideLoadingWindow();
                // On a server-reported failure the user stays on this screen and sees the message
                // text from the response.
                if (res.IsOK()) {
                    // type must be non-null here. A value other than the two handled ones
                    // dismisses loading and does nothing further.
                    if (type.equals("custom")) {
                        Intent intent = new Intent(view, CustomNewspaperContentActivity.class);
                        intent.putExtra(NEWSPAPER_TITLE, newspaperTitle);
                        intent.putExtra(COMPANY_DATA_KEY, companyInfo);
                        view.startActivityWithAnim(intent);
                    } else if (type.equals("template")) {
                        // Template titles must match exactly. Each of the three handled titles
                        // opens its own screen with the licence type and company data; any other
                        // title does nothing.
                        if (newspaperTitle.equals("遗失声明")) {
                            Intent intent = new Intent(view, LossAnnouncementTemplateContentActivity.class);
                            intent.putExtra("business_license_type", businessLidenseType);
                            intent.putExtra(COMPANY_DATA_KEY, companyInfo);
                            view.startActivityWithAnim(intent);
                        } else if(newspaperTitle.equals("清算公告")){
                            Intent intent = new Intent(view, LiquidationAnnouncementActivity.class);
                            intent.putExtra("business_license_type", businessLidenseType);
                            intent.putExtra(COMPANY_DATA_KEY, companyInfo);
                            view.startActivityWithAnim(intent);
                        }else if(newspaperTitle.equals("减资公告")){
                            Intent intent = new Intent(view, ReductionCapitalActivity.class);
                            intent.putExtra("business_license_type", businessLidenseType);
                            intent.putExtra(COMPANY_DATA_KEY, companyInfo);
                            view.startActivityWithAnim(intent);
                        }
                    }
                } else {
                    view.showToast(res.messageModel.messageText);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable exception) {
                // A failed call reported by RetrofitUtil closes loading and shows the exception
                // message as a toast.
                view.hideLoadingWindow();
                view.showToast(exception.getMessage());
            }
        });
    }
}
