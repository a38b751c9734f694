/*
 * Menu screen for company certificates. It sets up the title bar and routes taps on four rows to
 * the matching CompanyCertPresenter checks. It implements only the base IView, so as far as this
 * class shows, the presenter can answer only through showToast. Views are bound before initView
 * touches the title bar, and the presenter is released on destroy.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter.CompanyCertPresenter;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.IView;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class CompanyCertActivity extends BaseActivity implements IView {

    @BindView(R.id.topView_companyCertBusiness)
    TopView topViewCompanyCertBusiness;
    private CompanyCertPresenter companyCertPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comany_cert);
        // Bind before initView; topViewCompanyCertBusiness is null until this returns.
        unbinder = ButterKnife.bind(this);
        initView();
        companyCertPresenter = new CompanyCertPresenter(this);
    }

    private void initView() {
        topViewCompanyCertBusiness.hideRightImg();
        topViewCompanyCertBusiness.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        topViewCompanyCertBusiness.setContent("企业证书");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        companyCertPresenter.release();
    }

    @Override
    public void showToast(String s) {
        MsgUtil.showToast(this,s);
    }

    @OnClick({R.id.rl_personCert_new, R.id.rl_companyCert_renew, R.id.rl_companyCert_apply, R.id.rl_companyCert_change})
    public void onViewClicked(View view) {
        // Only the four ids listed in the annotation reach this switch, so it has no default
        // branch. Adding a row means adding its id both to the annotation and here.
        switch (view.getId()) {
            case R.id.rl_personCert_new://企业开户
                companyCertPresenter.checkToNewCompanyCert();
                break;
            case R.id.rl_companyCert_renew://企业续期
                companyCertPresenter.checkToRenewCompanyCert();
                break;
            case R.id.rl_companyCert_apply:
                companyCertPresenter.checkToApplyCompanyCert();
                break;
            case R.id.rl_companyCert_change:
                companyCertPresenter.checkToChangeCompanyCert();
                break;
        }
    }
}
