/*
 * Company information form for a certificate request: credit code, operator details, email and an
 * agreement checkbox, with the company name picked on a search screen rather than typed.
 * CompanyDetailPresenter receives this activity as its CompanyDetailIView and is asked to
 * getDataAndInitUI once views are bound, with setters available to prefill the fields. It handles
 * the sure tap through next(). Tapping the name label starts SearchCompanyActivity with request
 * code 0. A successful result carries a CompanyInfo back, which goes to the presenter rather than
 * straight into the views.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter.CompanyDetailPresenter;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.CompanyInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.SearchCompanyActivity;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class CompanyDetailActivity extends BaseActivity implements CompanyDetailIView {

    @BindView(R.id.topView_companyDetail)
    TopView topViewCompanyDetail;
    @BindView(R.id.et_creditCode)
    EditText etCreditCode;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.et_operName)
    EditText etOperName;
    @BindView(R.id.et_operatorName)
    EditText etOperatorName;
    @BindView(R.id.et_operatorIDCardNum)
    EditText etOperatorIDCardNum;
    @BindView(R.id.et_operatorPhone)
    EditText etOperatorPhone;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    /**
     * Not bound itself; assigned in onCreate and used by the click and result handlers.
     */
    private CompanyDetailPresenter companyDetailPresenter;
    @BindView(R.id.et_email)
    EditText etEmail;
    /**
     * Label above the credit code field; setCodeTitle lets the presenter change its text.
     */
    @BindView(R.id.tv_codeTitle)
    TextView tv_codeTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        unbinder = ButterKnife.bind(this);
        initView();
        companyDetailPresenter = new CompanyDetailPresenter(this);
        // Called only after binding and presenter assignment, so any setters it triggers reach
        // live views.
        companyDetailPresenter.getDataAndInitUI();
    }

    private void initView() {
        topViewCompanyDetail.hideRightImg();
        topViewCompanyDetail.setContent("公司信息");
        topViewCompanyDetail.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.tv_companyName,R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                companyDetailPresenter.next();
                break;
            case R.id.tv_companyName:
                // Request code 0 is the value onActivityResult checks; changing it here means
                // changing it there too.
                Intent intent = new Intent(this, SearchCompanyActivity.class);
                startActivityForResult(intent,0);
                break;
        }
    }

    @Override
    public void showToast(String s) {
        MsgUtil.showToast(this,s);
    }

    @Override
    public void setCompanyName(String companyName) {
        tvCompanyName.setText(companyName);
    }

    @Override
    public String getCompanyName() {
        // The name sits in a TextView rather than an editor, so it changes only through
        // setCompanyName.
        return tvCompanyName.getText().toString().trim();
    }

    @Override
    public void setCreditCode(String creditCode) {
        etCreditCode.setText(creditCode);
    }

    @Override
    public void setCodeTitle(String titleText) {
        tv_codeTitle.setText(titleText);
    }

    @Override
    public String getCreditCode() {
        return etCreditCode.getText().toString().trim();
    }

    @Override
    public String getOperName() {
        return etOperName.getText().toString().trim();
    }

    @Override
    public void setOperName(String OperName) {
        etOperName.setText(OperName);
    }

    @Override
    public String getOperatorName() {
        return etOperatorName.getText().toString().trim();
    }

    @Override
    public void setOperatorName(String operatorName) {
        etOperatorName.setText(operatorName);
    }

    @Override
    public String getOperatorIDCardNum() {
        return etOperatorIDCardNum.getText().toString().trim();
    }

    @Override
    public void setOperatorIDCardNum(String OperatorIDCardNum) {
        etOperatorIDCardNum.setText(OperatorIDCardNum);
    }

    @Override
    public String getOperatorPhone() {
        // Phone and email have getters only, so the view interface offers no way to prefill them.
        return etOperatorPhone.getText().toString().trim();
    }

    @Override
    public String getOperatorEmail() {
        return etEmail.getText().toString().trim();
    }

    @Override
    public boolean isChecked() {
        return cbCheck.isChecked();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed. A cancelled search returns without RESULT_OK, and another
        // request code would belong to a different launch; in either case the form is left
        // untouched.
        if(resultCode == RESULT_OK && requestCode == 0){
            // The search screen is expected to store a Serializable CompanyInfo under back_data;
            // the cast throws if the extra holds any other type.
            CompanyInfo companyInfo = (CompanyInfo) data.getSerializableExtra("back_data");
            companyDetailPresenter.getCompanyInfo(companyInfo);
        }
    }
}
