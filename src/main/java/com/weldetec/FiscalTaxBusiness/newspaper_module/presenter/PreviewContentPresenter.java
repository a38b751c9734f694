/*
 * Drives the newspaper preview screen. It reads the notice and company data from the launching
 * intent, shows the content and its word count, lets the user change the check date written in the
 * text, and submits the content to create an order. getDataAndInit must run first, because
 * checkPay, toPay and initDatePicker read the newspaperData, companyInfo and curContent it sets.
 * Payment is a chain of three posts (upload the content, fetch merge orders, fetch the discount)
 * whose callbacks fill one NewspaperPayInfo and end by opening NewspaperPayInfoActivity. Only a
 * failed upload stops the chain.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import android.content.Intent;
import android.view.View;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringRes;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.MergeOrderBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperData;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperPayInfo;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.UploadNewspaperInfoBean;
import com.weldetec.FiscalTaxBusiness.newspaper_module.model.PreviewContentModel;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperPayInfoActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.PreviewContentActivity;
import com.weldetec.FiscalTaxBusiness.ui.DatePickerWindow;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

public class PreviewContentPresenter implements IPresenter {
    private PreviewContentActivity view;
    private PreviewContentModel model;
    private NewspaperData newspaperData;
    /**
     * Stays null unless getDataAndInit found a non-custom notice containing the check-date marker,
     * or a date has been confirmed in the picker; initDatePicker uses that null to fall back to
     * the generic date pattern.
     */
    private String curCheckdateKind1;// 2017年05月05日 - 正则匹配模式
    private String curCheckdateKind2;// 2017-05-05 - 提交给后台  格式 - 2017-05-05
    /**
     * Working copy of the notice text. It starts as newspaperData.content, is rewritten each time
     * a new check date is confirmed, and is what toPay uploads.
     */
    private String curContent;
    public static final String DATA_KEY = "data";
    private String pattern = "\\d{4}年\\d{2}月\\d{2}日";
    private CompanyInfo companyInfo;
    /**
     * Set from outside the presenter; checkPay will not continue until it is true.
     */
    public boolean isSureCorrect;

    public PreviewContentPresenter(PreviewContentActivity view) {
        this.view = view;
        model = new PreviewContentModel();
    }

    @Override
    public void release() {
        view = null;
    }

    public void getDataAndInit() {
        Intent intent = view.getIntent();
        newspaperData = (NewspaperData) intent.getSerializableExtra(DATA_KEY);
        companyInfo = (CompanyInfo)intent.getSerializableExtra("company_data");
        curContent = newspaperData.content;
        view.setNewspaperTitle(newspaperData.title);
        view.setNewspaperContent(curContent);
        view.setFontSum("（" + StringUtil.caculateTextSum(newspaperData.content) + "个字，包括标点）");
        if (newspaperData.isCustom){// 用户自己设计
            view.hideCheckDateContent();
        }else {
            // Only templates whose text contains the check-date marker show the date row, and the
            // split below needs checkDate to yield three parts.
            if (newspaperData.content.contains("核发日期")) {
                view.showCheckDateContent();
                final String checkDate = newspaperData.checkDate;
                // Splitting on the three date characters turns 2017年05月05日 into [2017, 05, 05], so
                // curCheckdateKind2 becomes 2017-05-05.
                final String[] dates = checkDate.split("年|月|日");
                curCheckdateKind1 = checkDate;
                curCheckdateKind2 = dates[0] + "-" + dates[1] + "-" + dates[2];
                view.setCheckDate("核发日期：" + curCheckdateKind2);
            } else {
                view.hideCheckDateContent();
            }
        }
    }

    /**
     * Shows the loading window, then sends the current content with the seal, bank, company and
     * phone fields to create an order. The upload reports failure through a toast; otherwise the
     * chain goes on to the pay screen. Each path ends by hiding the loading window.
     */
    public void toPay() {
        view.showLoadingWindow();
        final HashMap<String, String> params = new HashMap<>();
        params.put("content", curContent);
        params.put("is_chapter_class", newspaperData.hasSeal + "");
        params.put("is_banks", newspaperData.hasBank + "");
        // An empty string is sent instead of a missing credit code.
        params.put("creditCode", StringUtil.isEmpty(companyInfo.creditCode) ? "" : companyInfo.creditCode);
        params.put("caption", newspaperData.title);
        params.put("name", companyInfo.companyName);
        params.put("phone", model.getUserInfo(view).getPhone());
        // Filled in step by step by the nested callbacks; any field that a failed or empty step
        // does not set keeps its default value.
        final NewspaperPayInfo newspaperPayInfo = new NewspaperPayInfo();



        model.post(new Request().params(params).url(AppConfig.uploadNewspaperContentAndGetOrder).tag(view.Tag), new ResponseListener<UploadNewspaperInfoBean>() {
            @Override
            public void onSuccess(Call<String> call, final UploadNewspaperInfoBean bean) {
                // A code of 0 means the upload succeeded; only then are the returned order id and
                // price copied and the chain continued.
                if (bean.getMessageModel().getCode() == 0){
                    newspaperPayInfo.newspaperContent = curContent;
                    newspaperPayInfo.newsPaperTitle = newspaperData.title;
                    newspaperPayInfo.orderId = bean.getDataModel().getId();
                    newspaperPayInfo.newspaperPrice = bean.getDataModel().getNewspaper_price();
                    newspaperPayInfo.creditCode = companyInfo.creditCode;
                    newspaperPayInfo.companyName = companyInfo.companyName;

                    HashMap<String,String> params = new HashMap<>();
                    // Asks for the first page of up to 100 merge orders for the current user.
                    params.put("user_id",model.getUserInfo(view).getUserId());
                    params.put("currentPage","1");
                    params.put("pageSize","100");
                    model.post(new Request().params(params).url(AppConfig.getNewspaperMergeOrder).tag(view.Tag), new ResponseListener<MergeOrderBean>() {
                        @Override
                        public void onSuccess(Call<String> call, MergeOrderBean mergeOrderBean) {
                            if (mergeOrderBean.getMessageModel().getCode() == 0){
                                // Rows are attached only when the call succeeded and returned at
                                // least one row, so the pay screen may receive no rows.
                                if (mergeOrderBean.getRows().size() > 0){
                                    newspaperPayInfo.rows = mergeOrderBean.getRows();
                                }
                            }

                            // The discount request runs whether or not the merge-order step
                            // succeeded, and both its success and error paths open the pay screen
                            // with whatever has been gathered.
                            model.post(new Request().tag(view.Tag).url(AppConfig.getNewspaperDiscount), new ResponseListener<StringRes>() {
                                @Override
                                public void onSuccess(Call<String> call, StringRes stringRes) {
                                    if (stringRes.IsOK()){
                                        // The discount arrives as a string in dataModel and is
                                        // parsed to a double only when the response is OK.
                                        newspaperPayInfo.newspaperDiscount = Double.parseDouble(stringRes.dataModel);
                                    }
                                    view.hideLoadingWindow();
                                    Intent intent = new Intent(view, NewspaperPayInfoActivity.class);
                                    intent.putExtra("payInfo",newspaperPayInfo);
                                    view.startActivityWithAnim(intent);
                                }

                                @Override
                                public void onError(Call<String> call, Throwable throwable) {
                                    view.hideLoadingWindow();
                                    Intent intent = new Intent(view, NewspaperPayInfoActivity.class);
                                    intent.putExtra("payInfo",newspaperPayInfo);
                                    view.startActivityWithAnim(intent);
                                }
                            });
                        }

                        @Override
                        public void onError(Call<String> call, Throwable throwable) {
                            // Same discount request as in the success branch, so a failed
                            // merge-order lookup still leads to the pay screen.
                            model.post(new Request().tag(view.Tag).url(AppConfig.getNewspaperDiscount), new ResponseListener<StringRes>() {
                                @Override
                                public void onSuccess(Call<String> call, StringRes stringRes) {
                                    if (stringRes.IsOK()){
                                        newspaperPayInfo.newspaperDiscount = Double.parseDouble(stringRes.dataModel);
                                    }
                                    view.hideLoadingWindow();
                                    Intent intent = new Intent(view, NewspaperPayInfoActivity.class);
                                    intent.putExtra("payInfo",newspaperPayInfo);
                                    view.startActivityWithAnim(intent);
                                }

                                @Override
                                public void onError(Call<String> call, Throwable throwable) {
                                    view.hideLoadingWindow();
                                    Intent intent = new Intent(view, NewspaperPayInfoActivity.class);
                                    intent.putExtra("payInfo",newspaperPayInfo);
                                    view.startActivityWithAnim(intent);
                                }
                            });
                        }
                    });

                }else {
                    //上传失败
                    view.hideLoadingWindow();
                    // The server's message text is shown and no pay screen is opened.
                    view.showToast(bean.getMessageModel().getMessageText());
                }
            }

            @Override
            public void onError(Call<String> call, Throwable throwable) {
                // A network failure on the upload shows the exception message and ends the flow.
                view.showToast(throwable.getMessage());
                view.hideLoadingWindow();
            }
        });
    }

    /**
     * Gate before paying. Without the user's confirmation a toast is shown. For templates that
     * carry a check date, the date is shown in an alert for confirmation; otherwise toPay runs at
     * once.
     */
    public void checkPay() {
        if (isSureCorrect){
            // Same condition getDataAndInit used to decide whether to show the date row.
            if (!newspaperData.isCustom && newspaperData.content.contains("核发日期")) {
                view.showCheckDateAlertWindow("确认核发日期:" + curCheckdateKind2);
            } else {
                toPay();
            }
        } else {
            view.showToast("请确认登报内容是否有误");
        }
    }

    /**
     * Acts only when a check date exists. It presets the picker from that date and installs a
     * confirm listener that updates both date fields, the displayed date and the content.
     */
    public void initDatePicker(final DatePickerWindow window) {
        if (!StringUtil.isEmpty(newspaperData.checkDate)) {
            final String[] strs = newspaperData.checkDate.split("年|月|日");
            // The split parts are parsed to ints, so 2017年05月05日 gives 2017, 5 and 5.
            window.setDate(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]), Integer.parseInt(strs[2]));
            window.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    // Saved before it is overwritten so the old date text can still be found in
                    // the content.
                    final String oldCheckdate = curCheckdateKind1;
                    curCheckdateKind1 = window.getDate();
                    // Built from the picker's parts; its exact form depends on what those getters
                    // return.
                    curCheckdateKind2 = window.getYear() + "-" + window.getMonth() + "-" + window.getDay();
                    view.setCheckDate("核发日期：" + curCheckdateKind2);
                    // Replaces the current check date in the content; without a known check date,
                    // every date of this form is replaced.
                    Pattern compile = Pattern.compile(oldCheckdate == null ? pattern : Pattern.quote(oldCheckdate));
                    Matcher matcher = compile.matcher(curContent);
                    // quoteReplacement stops any $ or backslash in the new date from being read as
                    // a group reference.
                    curContent = matcher.replaceAll(Matcher.quoteReplacement(curCheckdateKind1));
                    view.setNewspaperContent(curContent);
                }
            });
        }
    }
}
