/*
 * Shows a company's registration details and lets the user pick a business-licence type before
 * moving on. onCreate sets the layout, binds the views, wires the listeners, then creates the
 * presenter and asks it to load data. The setCompany methods fill one text view each for whoever
 * holds this view, here the presenter. The radio group passes the chosen licence type to the
 * presenter. Tapping the next button asks the presenter to upload, and onDestroy releases it.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.CompanyMessagePresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class CompanyMessageActivity extends BaseActivity implements CompanyMessageIView {
    /**
     * Assigned after initView, so the listeners installed there read this field only when the user
     * acts later, never during setup.
     */
    private CompanyMessagePresenter companyMessagePresenter;
    @BindView(R.id.topView_companyMessage)
    TopView topViewCompanyMessage;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_econKind)
    TextView tvEconKind;
    @BindView(R.id.tv_creditCode)
    TextView tvCreditCode;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_startDate)
    TextView tvStartDate;
    @BindView(R.id.tv_checkDate)
    TextView tvCheckDate;
    @BindView(R.id.tv_operName)
    TextView tvOperName;
    @BindView(R.id.tv_companyAddress)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.rg_businessLicenseType)
    RadioGroup rgBusinessLicenseType;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_message);
        // Binding must come after setContentView and before initView, because initView touches the
        // bound fields. The returned Unbinder goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        initView();

        companyMessagePresenter = new CompanyMessagePresenter(this);
        companyMessagePresenter.getDataAndInit();
    }

    private void initView() {
        topViewCompanyMessage.setContent("公司信息");
        topViewCompanyMessage.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyMessageActivity.this.onBackPressed();
            }
        });
        topViewCompanyMessage.hideRightImg();

        // Maps the first radio button to type 0 and the second to type 1. Any other checked id,
        // such as -1 when the group is cleared, falls through the switch and leaves the
        // presenter's type unchanged.
        rgBusinessLicenseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_type1:
                        companyMessagePresenter.setBusinessLisenceType(0);
                        break;
                    case R.id.rb_type2:
                        companyMessagePresenter.setBusinessLisenceType(1);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A new presenter is built in every onCreate and none is kept across recreation, so each
        // destroy, including one caused by a configuration change, releases the current one.
        companyMessagePresenter.release();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    /**
     * ButterKnife wires this to tv_next through a debouncing listener, so repeated taps in quick
     * succession lead to one upload call rather than several.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        companyMessagePresenter.uploadCompanyInfo();
    }

    /**
     * Each setter writes its string straight into one text view. A null argument shows empty text,
     * since TextView.setText treats null as empty.
     */
    @Override
    public void setCompanyName(String companyName) {
        tvCompanyName.setText(companyName);
    }

    @Override
    public void setCompanyEconKind(String companyeconKind) {
        tvEconKind.setText(companyeconKind);
    }

    @Override
    public void setCompanyCreditCode(String companyCreditCode) {
        tvCreditCode.setText(companyCreditCode);
    }

    @Override
    public void setCompanyNo(String no) {
        tvNo.setText(no);
    }

    @Override
    public void setCompanyStartDate(String startDate) {
        tvStartDate.setText(startDate);
    }

    @Override
    public void setCompanyCheckDate(String checkDate) {
        tvCheckDate.setText(checkDate);
    }

    @Override
    public void setCompanyOperName(String operName) {
        tvOperName.setText(operName);
    }

    @Override
    public void setCompanyAddress(String address) {
        tvCompanyAddress.setText(address);
    }

    @Override
    public void setCompanyScope(String scope) {
        tvScope.setText(scope);
    }
}
