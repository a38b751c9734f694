/*
 * Looks up companies through the QCC service and hands the chosen one back to the calling screen.
 * getDimCompanyList runs a fuzzy search for keywords of three or more characters and replaces the
 * adapter's list with the hits. lastTag holds the tag of the newest fuzzy request, so an older one
 * is cancelled when a new search starts or the presenter is released. getExactCompanyInfo fetches
 * one company and fills a CompanyInfo. If the company has an address, it posts that address to
 * split it into province, city, district and detail. Every path after the exact lookup succeeds
 * sets RESULT_OK with the CompanyInfo and finishes the activity.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.presenter;

import android.app.Activity;
import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.DimSearchCompanyBean;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.ExactSearchCompanyBean;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.PCDBean;
import com.weldetec.FiscalTaxBusiness.authentication_module.model.SearchCompanyModel;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.SearchCompanyActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class SearchCompanyPresenter implements IPresenter {
    /**
     * Key of the CompanyInfo placed in the result Intent for the calling screen.
     */
    public static final String BACK_DATA_KEY = "back_data";

    private SearchCompanyActivity view;
    private SearchCompanyModel model;

    public SearchCompanyPresenter(SearchCompanyActivity view){
        this.view = view;
        model = new SearchCompanyModel();
    }

    //释放资源
    @Override
    public void release(){
        // Cancels only the newest fuzzy search; the exact lookup is tagged with view.Tag, not
        // lastTag.
        RetrofitUtil.cancelByTag(lastTag);
        view = null;
    }

    /**
     * MD5 of the last keyword sent for fuzzy search; it starts empty and is reused to cancel that
     * request.
     */
    String lastTag = "";

    /**
     * 清空数据
     */
    public void clearData(){
        // Resets the input box and empties the result list in place, then refreshes the list.
        view.clearCompanName();//清空输入框
        view.getAdapter().getData().clear();
        view.notifyDataChanged();
    }

    /**
     * 获取精确公司信息
     */
    public void getExactCompanyInfo(final String keyword){
        view.showLoadingWindow();
        final CompanyInfo companyInfo = new CompanyInfo();
        // The shared RetrofitUtil base URL is switched to the QCC service before this request is
        // built.
        RetrofitUtil.baseUrl(AppConfig.BASE_URL_QCC);
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> headers = new HashMap<>();
        String key = "YOUR_QCC_APP_KEY";
        params.put("key", key);
        params.put("keyword", keyword);
        // Seconds since the epoch: for example, 12345678 ms gives "12345".
        String timespan = String.valueOf(System.currentTimeMillis() / 1000);
        headers.put("Timespan", timespan);
        // The token is the upper-cased MD5 of key, timespan and secret joined together, so it
        // changes whenever timespan changes.
        headers.put("token", StringUtil.getMD5Str(key + timespan + "YOUR_QCC_SECRET_KEY").toUpperCase());
        model.get(new Request()
                .tag(view.Tag)
                .params(params)
                .headers(headers)
                .url(AppConfig.getCompanyExactMessage), new ResponseListener<ExactSearchCompanyBean>() {
            @Override
            public void onSuccess(Call<String> call, ExactSearchCompanyBean result) {
                result.getMessage();
                ExactSearchCompanyBean.ResultBean resultBean = result.getResult();
                // Kept final so the nested address callback can read it and cut the detail address
                // from it.
                final String address = resultBean.getAddress();
                //得到精确返回数据后，直接传递到上一个页面
                companyInfo.companyName = resultBean.getName();
                companyInfo.creditCode = resultBean.getCreditCode();
                companyInfo.province = resultBean.getProvince();
                companyInfo.econKind = resultBean.getEconKind();
                companyInfo.address = resultBean.getAddress();
                companyInfo.no = resultBean.getNo();
                companyInfo.TermStart = resultBean.getTermStart();
                companyInfo.TeamEnd = resultBean.getTeamEnd();
                companyInfo.checkDate = resultBean.getCheckDate();
                companyInfo.BelongOrg = resultBean.getBelongOrg();
                companyInfo.OperName = resultBean.getOperName();
                companyInfo.StartDate = resultBean.getStartDate();
                companyInfo.EndDate = resultBean.getEndDate();
                companyInfo.Status = resultBean.getStatus();
                companyInfo.UpdatedDate = resultBean.getUpdatedDate();
                companyInfo.RegistCapi = resultBean.getRegistCapi();
                companyInfo.Scope = resultBean.getScope();

                // With no address there is nothing to split, so the QCC fields, including its
                // province, go back as they are.
                if(StringUtil.isEmpty(address)){
                    Intent intent = new Intent();
                    intent.putExtra(BACK_DATA_KEY, companyInfo);
                    view.setResult(Activity.RESULT_OK, intent);
                    view.finish();
                }else{
                    // Otherwise the address is posted to the app's server to get province, city
                    // and district.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("address", address);
                    model.post(new Request()
                            .tag(view.Tag)
                            .params(params)
                            .url(AppConfig.getPCDByDimAddress), new ResponseListener<PCDBean>() {
                        @Override
                        public void onSuccess(Call<String> call, PCDBean result) {
                            if(result.IsOK()){
                                // A good response replaces the QCC province with the resolved one
                                // and adds city and district.
                                companyInfo.province = result.dataModel.province;
                                companyInfo.city = result.dataModel.city;
                                companyInfo.district = result.dataModel.district;
                                // If the district name appears in the address, the detail starts
                                // at that name. For example, address "AB区CD" with district "B区"
                                // gives "B区CD".
                                if(!StringUtil.isEmpty(result.dataModel.district) && address.contains(result.dataModel.district)){
                                    companyInfo.detailAddress = address.substring(address.indexOf(result.dataModel.district), address.length());
                                }else if(address.contains("区")){
                                    companyInfo.detailAddress = address;
                                    if(address.contains("(") && address.contains(")")){
                                        companyInfo.detailAddress = address.substring(0, address.indexOf("("))
                                                + address.substring(address.indexOf(")") + 1, address.length());
                                    }else if(address.contains("（") && address.contains("）")){
                                        companyInfo.detailAddress = address.substring(0, address.indexOf("（"))
                                                + address.substring(address.indexOf("）") + 1, address.length());
                                    }
                                    // The "区" is searched in the stripped text, so one inside the
                                    // removed brackets is ignored.
                                    companyInfo.detailAddress = companyInfo.detailAddress
                                            .substring(companyInfo.detailAddress.indexOf("区") + 1, companyInfo.detailAddress.length());
                                }else{
                                    // With neither a district match nor a "区", the whole address
                                    // is the detail.
                                    companyInfo.detailAddress = address;
                                }
                                Intent intent = new Intent();
                                intent.putExtra(BACK_DATA_KEY, companyInfo);
                                view.setResult(Activity.RESULT_OK, intent);
                                view.finish();
                            }else{
                                // If the address cannot be resolved, the screen still returns,
                                // carrying only the QCC values with no city or district.
                                Intent intent = new Intent();
                                intent.putExtra(BACK_DATA_KEY, companyInfo);
                                view.setResult(Activity.RESULT_OK, intent);
                                view.finish();
                            }
                        }

                        @Override
                        public void onError(Call<String> call, Throwable  exception) {
                            // A failed address lookup also returns the partly filled CompanyInfo,
                            // so the user is not left on this screen.
                            Intent intent = new Intent();
                            intent.putExtra(BACK_DATA_KEY, companyInfo);
                            view.setResult(Activity.RESULT_OK, intent);
                            view.finish();
                        }
                    });
                }
            }

            @Override
            public void onError(Call<String> call, Throwable  exception) {
                // A failed exact lookup hides the loading window and shows a toast; the screen stays open.
                view.hideLoadingWindow();
                view.showToast(exception.getMessage());
            }
        });
    }


    /**
     * 获取模糊公司信息
     */
    public void getDimCompanyList(){
        // The delete icon is shown only while the input box has text.
        String keyword = view.getCompanyName();
        if(!StringUtil.isEmpty(keyword)){
            view.showDeleteImage();
        }else{
            view.hideDeleteImage();
        }
        // Short keywords send nothing: for example, "ab" cancels any pending search and empties
        // the list, while "abc" goes on to search.
        if(StringUtil.isEmpty(keyword) || keyword.length() < 3){
            RetrofitUtil.cancelByTag(lastTag);
            view.getAdapter().getData().clear();
            view.notifyDataChanged();
            return;
        }

        RetrofitUtil.baseUrl(AppConfig.BASE_URL_QCC);
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> headers = new HashMap<>();
        String key = "YOUR_QCC_APP_KEY";
        params.put("key", key);
        params.put("keyword", keyword);
        String timespan = String.valueOf(System.currentTimeMillis() / 1000);
        headers.put("Timespan", timespan);
        headers.put("token", StringUtil.getMD5Str(key + timespan + "YOUR_QCC_SECRET_KEY").toUpperCase());
        // The previous request is cancelled before lastTag changes, so a late reply for an old
        // keyword cannot overwrite newer results.
        RetrofitUtil.cancelByTag(lastTag);
        lastTag = StringUtil.getMD5Str(keyword);
        // Tagged with the keyword's MD5, so release can cancel this search through lastTag.
        model.get(new Request()
                .tag(lastTag)
                .params(params)
                .headers(headers)
                .url(AppConfig.getCompanyDimMessage), new ResponseListener<DimSearchCompanyBean>() {
            @Override
            public void onSuccess(Call<String> call, DimSearchCompanyBean result) {
                result.getMessage();
                List<DimSearchCompanyBean.ResultBean> resultList = result.getResult();
                // Hits replace the current list rather than adding to it; a null list leaves it
                // empty.
                if(resultList != null){
                    view.getAdapter().getData().clear();
                    view.getAdapter().getData().addAll(resultList);
                    view.notifyDataChanged();
                }else{
                    view.getAdapter().getData().clear();
                    view.notifyDataChanged();
                }
            }

            @Override
            public void onError(Call<String> call, Throwable exception) {
                // On error the list is emptied, so stale hits from an earlier keyword are not left
                // showing.
                view.getAdapter().getData().clear();
                view.notifyDataChanged();
            }
        });
    }
}
