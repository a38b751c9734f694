/*
 * Shows the certificate change form (old and new company name, credit code, operator details, a
 * confirmation checkbox) and hands the confirm tap to a ChangePresenter. The presenter receives
 * this activity as its ChangeIView, so it can read each field back through the trimmed getters and
 * report through showToast. The activity keeps no form state of its own beyond the widgets. Views
 * are bound before the title bar is set up or the presenter exists, and the presenter is released
 * when the activity is destroyed.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter.ChangePresenter;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class ChangeActivity extends BaseActivity implements ChangeIView {

    @BindView(R.id.topView_companyDetail)
    TopView topViewCompanyDetail;
    @BindView(R.id.et_oldCompanyName)
    EditText etOldCompanyName;
    @BindView(R.id.et_newCompanyName)
    EditText etNewCompanyName;
    @BindView(R.id.et_creditCode)
    EditText etCreditCode;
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
     * Assigned in onCreate after binding and released in onDestroy; the sure-button handler relies
     * on it being set by then.
     */
    private ChangePresenter changePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change);
        // Binding has to come before initView, which calls into topViewCompanyDetail; that field
        // is still null until this returns.
        unbinder = ButterKnife.bind(this);
        initView();
        changePresenter = new ChangePresenter(this);
    }

    private void initView() {
        topViewCompanyDetail.setContent("证书变更");
        topViewCompanyDetail.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left title-bar button behaves like the system back key.
                onBackPressed();
            }
        });
        topViewCompanyDetail.hideRightImg();
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // Only tv_sure is wired here; what checkChange does with the form is left to the
        // presenter.
        changePresenter.checkChange();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        changePresenter.release();
    }

    @Override
    public void showToast(String s) {
        MsgUtil.showToast(this,s);
    }

    @Override
    public String getOldCompanyName() {
        // Each getter trims, so a field holding only spaces reads as an empty string.
        return etOldCompanyName.getText().toString().trim();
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
    public String getOperatorName() {
        return etOperatorName.getText().toString().trim();
    }

    @Override
    public String getOperatorIDCardNum() {
        return etOperatorIDCardNum.getText().toString().trim();
    }

    @Override
    public String getOperatorPhone() {
        return etOperatorPhone.getText().toString().trim();
    }

    @Override
    public String getNewCompanyName() {
        return etNewCompanyName.getText().toString().trim();
    }

    @Override
    public boolean isChecked() {
        // Returned live on each call, so the presenter sees the box's state at the moment it asks.
        return cbCheck.isChecked();
    }
}
