/*
 * Runs the free-text notice entry screen. It takes the title and company data passed from the
 * company-message step, keeps a running character count of the typed content, and opens a preview
 * once something has been entered. The shared state is sum. caculateTextSum must be called as the
 * text changes, because checkPreview decides on the stored count rather than recounting the
 * content.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.NewspaperData;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.CustomNewspaperContentActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.PreviewContentActivity;
import com.selrilio.util.common.StringUtil;

public class CustomNewspaperContentPresenter implements IPresenter {
    private CustomNewspaperContentActivity view;
    /**
     * Last computed character count; it starts at 0, so the label first reads zero and preview is
     * refused until text has been counted.
     */
    private int sum = 0;
    private String title;
    private CompanyInfo companyInfo;

    public CustomNewspaperContentPresenter(CustomNewspaperContentActivity view) {
        this.view = view;
    }

    @Override
    public void release() {
        this.view = null;
    }

    /**
     * 初始化视图
     */
    public void getDataAndInitUI() {
        title = view.getIntent().getStringExtra(CompanyMessagePresenter.NEWSPAPER_TITLE);
        // Both values are read under the same keys CompanyMessagePresenter wrote, so the two
        // screens must keep those keys in step.
        companyInfo = (CompanyInfo) view.getIntent().getSerializableExtra(CompanyMessagePresenter.COMPANY_DATA_KEY);
        view.setContentTitle(title);
        view.setContentTextSum("（" + sum + "个字，包括标点）");
    }

    /**
     * 计算字符数
     */
    public void caculateTextSum() {
        String content = view.getCustomContent();
        // Counting is delegated to StringUtil.caculateTextSum; the label says punctuation is
        // included.
        sum = StringUtil.caculateTextSum(content);
        view.setContentTextSum("（" + sum + "个字，包括标点）");
    }


    /**
     * 预览页面
     */
    public void checkPreview() {
        // A zero count blocks preview with a prompt. Otherwise the content is re-read from the
        // view, so the preview gets the current text marked as custom, together with the company
        // data.
        if (sum == 0) {
            view.showToast("请输入内容");
        } else {
            NewspaperData newspaperData = new NewspaperData();
            newspaperData.title = title;
            newspaperData.content = view.getCustomContent();
            newspaperData.isCustom = true;
            Intent intent = new Intent(view, PreviewContentActivity.class);
            intent.putExtra("data", newspaperData);
            intent.putExtra(CompanyMessagePresenter.COMPANY_DATA_KEY, companyInfo);
            view.startActivityWithAnim(intent);
        }
    }
}
