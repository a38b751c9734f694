/*
 * QR code home screen that lists a person certificate block and a company certificate block. Each
 * block has three actions: building, renew and reapply. Every tap is forwarded to the matching
 * QrCodePresenter check method. After creating the presenter, onCreate calls getDataAndInit. The
 * public methods hidePersonCertItem and hideCompanyCertItem each remove a whole block. The
 * activity holds no state besides the presenter.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.QrCodePresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.IView;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

/**
 * <p>
 * 二维码主页
 */
public class QrCodeActivity extends BaseActivity implements IView {
    @BindView(R.id.topView_qrcode)
    TopView topViewQrcode;
    @BindView(R.id.ll_personCertBuilding)
    LinearLayout llPersonCertBuilding;
    @BindView(R.id.ll_personCertRenew)
    LinearLayout llPersonCertRenew;
    @BindView(R.id.ll_personCertReApply)
    LinearLayout llPersonCertReApply;
    @BindView(R.id.rl_personCert)
    RelativeLayout rlPersonCert;
    @BindView(R.id.ll_companyCertBuilding)
    LinearLayout llCompanyCertBuilding;
    @BindView(R.id.ll_companyCertRenew)
    LinearLayout llCompanyCertRenew;
    @BindView(R.id.ll_companyCertReApply)
    LinearLayout llCompanyCertReApply;
    @BindView(R.id.rl_companyCert)
    RelativeLayout rlCompanyCert;


    private QrCodePresenter qrCodePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        unbinder = ButterKnife.bind(this);
        // initView runs before the presenter exists. Its only listener calls onBackPressed, so the
        // order does not matter for it.
        initView();
        qrCodePresenter = new QrCodePresenter(this);
        qrCodePresenter.getDataAndInit();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    /**
     * Not an IView override. Hiding rlPersonCert removes all three person action rows at once.
     */
    public void hidePersonCertItem() {
        rlPersonCert.setVisibility(View.GONE);
    }

    /**
     * Same as above for the company block, which hides all three company rows together.
     */
    public void hideCompanyCertItem() {
        rlCompanyCert.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter once the activity is destroyed.
        qrCodePresenter.release();
    }

    private void initView() {
        topViewQrcode.hideRightImg();
        topViewQrcode.setContent("二维码");
        topViewQrcode.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.ll_personCertBuilding, R.id.ll_personCertRenew, R.id.ll_personCertReApply, R.id.ll_companyCertBuilding, R.id.ll_companyCertRenew, R.id.ll_companyCertReApply})
    public void onViewClicked(View view) {
        // The six ids map one-to-one onto the six presenter check methods. Person and company rows
        // never share a case.
        switch (view.getId()) {
            case R.id.ll_personCertBuilding:
                qrCodePresenter.checkPersonCertBuilding();
                break;
            case R.id.ll_personCertRenew:
                qrCodePresenter.checkPersonCertRenew();
                break;
            case R.id.ll_personCertReApply:
                qrCodePresenter.checkPersonCertReApply();
                break;
            case R.id.ll_companyCertBuilding:
                qrCodePresenter.checkCompanyCertBuilding();
                break;
            case R.id.ll_companyCertRenew:
                qrCodePresenter.checkCompanyCertRenew();
                break;
            case R.id.ll_companyCertReApply:
                qrCodePresenter.checkCompanyCertReApply();
                break;
        }
    }
}
