/*
 * Shows company and member details that the presenter pushes in through the setter callbacks.
 * initUI is called right after the presenter is built to fill them. The confirm button asks the
 * presenter for member info. Each setter writes its string into one bound TextView, and the
 * presenter is released when the activity is destroyed.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.presenter.CompanyInfoPresener;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class CompanyInfoActivity extends BaseActivity implements
        CompanyInfoIView {
    @BindView(R.id.topView_companyInfo)
    TopView topViewCompanyInfo;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_creditCode)
    TextView tvCreditCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_operName)
    TextView tvOperName;
    @BindView(R.id.tv_expertName)
    TextView tvExpertName;
    @BindView(R.id.tv_expertPhone)
    TextView tvExpertPhone;
    @BindView(R.id.tv_userKind)
    TextView tvUserKind;

    private CompanyInfoPresener companyInfoPresener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info2);
        // Binding must follow setContentView, because the views are looked up in the content
        // layout.
        unbinder = ButterKnife.bind(this);
        initView();
        companyInfoPresener = new CompanyInfoPresener(this);
        // Called only after the views are bound and initView has run, since it fills the TextViews
        // through the setters.
        companyInfoPresener.initUI();
    }

    private void initView() {
        topViewCompanyInfo.setContent("公司信息");
        topViewCompanyInfo.hideRightImg();
        topViewCompanyInfo.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        companyInfoPresener.release();
    }

    /**
     * The confirm button does not close the screen here; it only starts the presenter's
     * member-info request.
     */
    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        companyInfoPresener.getMemberInfo();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    @Override
    public void setCompanyName(String companyName) {
        tvCompanyName.setText(companyName);
    }

    @Override
    public void setCreditCode(String creditCode) {
        tvCreditCode.setText(creditCode);
    }

    @Override
    public void setAddress(String address) {
        tvAddress.setText(address);
    }

    @Override
    public void setOperName(String operName) {
        tvOperName.setText(operName);
    }

    @Override
    public void setExpertName(String expertName) {
        tvExpertName.setText(expertName);
    }

    @Override
    public void setPhone(String phone) {
        // The phone value goes into the expert phone field.
        tvExpertPhone.setText(phone);
    }

    @Override
    public void setMemberType(String memberType) {
        // The member type is shown in the user-kind field.
        tvUserKind.setText(memberType);
    }
}
