/*
 * Screen where the user picks a person-certificate or company-certificate contract. Both rows go
 * to the presenter, which can remove either row through the hide callbacks. The presenter is
 * created after binding and released when the activity is destroyed.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.presenter.BusinessContractTypePresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class BusinessContractTypeActivity extends BaseActivity implements
        BusinessContractTypeIView {
    @BindView(R.id.topView_businessContractType)
    TopView topViewBusinessContractType;
    @BindView(R.id.rl_contract_personCert)
    RelativeLayout rlContractPersonCert;
    @BindView(R.id.rl_contract_companyCert)
    RelativeLayout rlContractCompanyCert;

    private BusinessContractTypePresenter businessContractTypePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_contract_type);
        // The binding is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        initView();
        // The presenter is created after ButterKnife.bind and initView, so any callback it makes
        // finds both rows bound.
        businessContractTypePresenter = new BusinessContractTypePresenter(this);
    }

    private void initView() {
        topViewBusinessContractType.setContent("证书类型");
        topViewBusinessContractType.setLeftClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topViewBusinessContractType.hideRightImg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown so it stops referring to this activity.
        businessContractTypePresenter.release();
    }

    /**
     * One handler serves both rows; the view id picks which presenter check runs.
     */
    @OnClick({R.id.rl_contract_personCert, R.id.rl_contract_companyCert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_contract_personCert:
                businessContractTypePresenter.checkPersonCertContract();
                break;
            case R.id.rl_contract_companyCert:
                businessContractTypePresenter.checkCompanyCertContract();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    @Override
    public void hidePersonCertBusiness() {
        // GONE also removes the row's space from the layout, not just its content.
        rlContractPersonCert.setVisibility(View.GONE);
    }

    @Override
    public void hideCompanyCertBusiness() {
        rlContractCompanyCert.setVisibility(View.GONE);
    }
}
