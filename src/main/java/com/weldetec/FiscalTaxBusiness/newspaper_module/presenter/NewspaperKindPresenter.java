/*
 * Lets the user choose an announcement kind, then a company, and hands both to the company message
 * screen. Each to* method stores the kind's title and opens the company search for a result.
 * getCompanyDetailMessage, given the returned Intent, sends the company, the stored title and the
 * type read by initUIByData to CompanyMessageActivity. A to* call must come before
 * getCompanyDetailMessage, otherwise the title sent is still null.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.presenter;

import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.SearchCompanyActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.weldetec.FiscalTaxBusiness.newspaper_module.model.CompanyMessageModel;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.CompanyMessageActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.view.NewspaperKindActivity;
import com.selrilio.util.common.StringUtil;

public class NewspaperKindPresenter implements IPresenter {
    private NewspaperKindActivity view;
    private CompanyMessageModel model;

    /**
     * Kept in a field because the chosen title must outlive the round trip to the search screen.
     * All five searches use request code 0, so this field is the only record of which kind was
     * picked.
     */
    private String mNewspaperTitle;
    private CompanyInfo companyInfo;
    private String type;
    public static final String TYPE="type";
    public static final String TYPE_TEMPLATE="template";
    public static final String TYPE_CUSTOM="custom";

    public NewspaperKindPresenter( NewspaperKindActivity view) {
        this.view=view;
        model=new CompanyMessageModel();
    }

    @Override
    public void release() {
        view =null;
    }

    /**
     * With type "template", the correct-announcement and revocation-record entries are hidden.
     * With "custom", any other value or no extra at all, both stay visible.
     */
    public void initUIByData() {
        type=view.getIntent().getStringExtra(TYPE);
        if (!StringUtil.isEmpty(type)&&type.equals(TYPE_TEMPLATE)) {
            view.hideCorrectAnnouncementButton();
            view.hideRevocationRecord();
        }
    }

    public void toLostDeclaration() {
        mNewspaperTitle = "遗失声明";
        Intent intent = new Intent(view, SearchCompanyActivity.class);
        view.startActivityForResult(intent, 0);
    }

    public void toClearingAnnouncement() {
        mNewspaperTitle = "清算公告";
        Intent intent = new Intent(view, SearchCompanyActivity.class);
        view.startActivityForResult(intent, 0);
    }

    public void toCapitalReductionAnnouncement() {
        mNewspaperTitle = "减资公告";
        Intent intent = new Intent(view, SearchCompanyActivity.class);
        view.startActivityForResult(intent, 0);
    }

    public void toCorrectAnnouncement() {
        mNewspaperTitle = "更正公告";
        Intent intent = new Intent(view, SearchCompanyActivity.class);
        view.startActivityForResult(intent, 0);
    }

    public void toRevocationRecord() {
        mNewspaperTitle = "撤销清算组备案";
        Intent intent = new Intent(view, SearchCompanyActivity.class);
        view.startActivityForResult(intent, 0);
    }

    /**
     * If the result carries no CompanyInfo under "back_data", nothing opens and companyInfo is
     * left null.
     */
    public void getCompanyDetailMessage(Intent intent) {
        companyInfo=(CompanyInfo) intent.getSerializableExtra("back_data");
        if (companyInfo!=null){
            Intent intent1=new Intent(view,CompanyMessageActivity.class);
            intent1.putExtra("company_data",companyInfo);
            intent1.putExtra("newspaper_title",mNewspaperTitle);
            intent1.putExtra(TYPE,type);
            view.startActivityWithAnim(intent1);
        }
    }
}
