/*
 * Order detail screen for a company certificate purchase. It displays company, operator, validity
 * years and price, lets the user step the years up or down, and starts payment through a
 * CompanyCertPayPresener. getDataAndInitUI runs right after the presenter is built, and the
 * setters let the presenter fill the labels. The getters let it read the phone and the year text
 * back, and showYuePayAlertWindow lets it raise a two-button confirm dialog whose sure button
 * calls yuePay. The dialog is built in initView before the presenter exists; this works because
 * its sure listener only reads the presenter field when it is tapped.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter.CompanyCertPayPresener;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class CompanyCertPayActivity extends BaseActivity implements CompanyCertPayIView {

    @BindView(R.id.topView_companyCertPay)
    TopView topViewCompanyCertPay;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_operName)
    TextView tvOperName;
    @BindView(R.id.et_operPhone)
    EditText etOperPhone;
    @BindView(R.id.tv_validYear)
    TextView tvValidYear;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private CompanyCertPayPresener companyCertPayPresener;
    /**
     * Built once in initView and reused for every payment prompt; showYuePayAlertWindow only swaps
     * its text.
     */
    private AlertWindow alertWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_cert_pay);
        unbinder = ButterKnife.bind(this);
        initView();

        companyCertPayPresener = new CompanyCertPayPresener(this);
        // Runs after binding and after the presenter field is assigned, so any setter the
        // presenter calls reaches live views.
        companyCertPayPresener.getDataAndInitUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        companyCertPayPresener.release();
    }

    private void initView() {
        topViewCompanyCertPay.setContent("订单详情");
        topViewCompanyCertPay.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        topViewCompanyCertPay.hideRightImg();
        //初始化自定义对话框
        alertWindow = new AlertWindow(this,AlertWindow.MODEL_TWO_BUTTON);
        alertWindow.setCancelBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.dismiss();
            }
        });
        alertWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before yuePay is called, so it is off screen whatever
                // yuePay then does.
                alertWindow.dismiss();
                companyCertPayPresener.yuePay();
            }
        });
    }

    @Override
    public void setPrice(String price) {
        tvPrice.setText(price);
    }

    @Override
    public void setCompanyName(String name) {
        tvCompanyName.setText(name);
    }

    @Override
    public void setOperName(String name) {
        tvOperName.setText(name);
    }

    @Override
    public String getOperPhone() {
        return etOperPhone.getText().toString().trim();
    }

    @Override
    public String getValidYear() {
        // Unlike the phone getter, this does not trim; it returns the label's text as it stands,
        // and that on-screen text is the only copy of the year count this activity keeps.
        return tvValidYear.getText().toString();
    }

    @Override
    public void setValidYear(String validyear) {
        tvValidYear.setText(validyear);
    }

    @Override
    public void showYuePayAlertWindow(String price) {
        alertWindow.setContent(price);
        // The title bar is passed as the view the dialog is shown against.
        alertWindow.show(topViewCompanyCertPay);
    }

    @OnClick({R.id.iv_add, R.id.iv_reduce, R.id.tv_pay})
    public void onViewClicked(View view) {
        // iv_add and iv_reduce only forward to the presenter; any bounds on the year count are for
        // it to enforce.
        switch (view.getId()) {
            case R.id.iv_add:
                companyCertPayPresener.addValidYear();
                break;
            case R.id.iv_reduce:
                companyCertPayPresener.reduceValidYear();
                break;
            case R.id.tv_pay:
                companyCertPayPresener.checkPay();
                break;
        }
    }

    @Override
    public void showToast(String s) {
        MsgUtil.showToast(this,s);
    }
}
