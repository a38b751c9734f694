/*
 * Edits a company's details: name, credit code, a three-level location, detail address and email.
 * CompanyInfoPresenter reads and writes the fields through the CompanyInfoIView getters and
 * setters. The name comes back from SearchCompanyActivity, started with request code 0, and the
 * location is picked in a three-column WheelWindow whose columns the presenter fills. Scrolling
 * the left column makes the presenter refill the middle and right columns, and scrolling the
 * middle column refills the right. The confirm button joins the selected items into the address
 * text, and the sure button submits everything through updateCompanyInfo.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.presenter.CompanyInfoPresenter;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.weldetec.FiscalTaxBusiness.ui.WheelWindow;
import com.selrilio.util.common.MsgUtil;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

/**
 * 公司信息页面
 */
public class CompanyInfoActivity extends BaseActivity implements CompanyInfoIView {
    @BindView(R.id.topView_companyInfo)
    TopView topViewCompanyInfo;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.et_creditCode)
    EditText etCreditCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_detailAddress)
    EditText etDetailAddress;
    @BindView(R.id.et_email)
    EditText etEmail;

    private CompanyInfoPresenter companyInfoPresenter;
    private WheelWindow wheelWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化界面
        setContentView(R.layout.activity_company_info);

        //初始化操作类
        companyInfoPresenter = new CompanyInfoPresenter(this);

        unbinder = ButterKnife.bind(this);
        //初始化Wheel弹窗
        initPop();

        //初始化弹窗内容
        companyInfoPresenter.initPCDWindowData();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        companyInfoPresenter.release();
    }

    private void initView() {
        topViewCompanyInfo.hideRightImg();
        topViewCompanyInfo.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topViewCompanyInfo.setContent("公司信息");
    }

    /**
     * 初始化Wheel弹窗
     */
    private void initPop() {
        //初始化Wheel弹窗
        wheelWindow = new WheelWindow(this);

        //二级联动栏目
        //设置中间栏目滚动监听事件
        wheelWindow.setMiddleWheelViewSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object data, int position) {
                // A middle selection only changes which entries belong in the right column, so the
                // left column is left untouched.
                companyInfoPresenter.adjustRightWheelWindowData();
            }
        });
        //设置左边栏目滚动监听事件
        wheelWindow.setLeftWheelViewSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, Object data, int position) {
                // A new left choice changes both lower levels, so both columns are rebuilt.
                companyInfoPresenter.adjustMiddleAndRightWheelWindowData();
            }
        });

        wheelWindow.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A middle item of "县" or "市辖区" is dropped from the text. For example, left "北京市",
                // middle "市辖区" and right "东城区" give "北京市东城区", while any other middle item is
                // joined in full.
                if (wheelWindow.getMiddleCurrentItemData().equals("县") || wheelWindow.getMiddleCurrentItemData().equals("市辖区")) {
                    tvAddress.setText(wheelWindow.getLeftCurrentItemData() + wheelWindow.getRightCurrentItemData());
                } else {
                    tvAddress.setText(wheelWindow.getLeftCurrentItemData() + wheelWindow.getMiddleCurrentItemData() + wheelWindow.getRightCurrentItemData());
                }
                // The window closes only after the address text has been written.
                wheelWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.tv_sure, R.id.tv_companyName, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                //修改信息,走接口
                companyInfoPresenter.updateCompanyInfo();
                break;

            case R.id.tv_companyName:
                // Request code 0 is the value onActivityResult matches to route the search result
                // back to the presenter.
                startActivityForResult(SearchCompanyActivity.class, 0);
                break;

            case R.id.tv_address:
                //店铺所在地的显示
                wheelWindow.show(tvAddress);
                break;
        }
    }

    @Override
    public String getCompanyName() {
        // Unlike the edit-text getters, this one does not trim.
        return tvCompanyName.getText().toString();
    }

    @Override
    public void setCompanyName(String companyName) {
        tvCompanyName.setText(companyName);
    }

    @Override
    public String getCreditCode() {
        // Trimmed so that spaces typed before or after the code are not passed on.
        return etCreditCode.getText().toString().trim();
    }

    @Override
    public void setCreditCode(String creditCode) {
        etCreditCode.setText(creditCode);
    }

    @Override
    public String getPCD() {
        // Returns the joined location text exactly as the confirm listener or setPCD last wrote
        // it.
        return tvAddress.getText().toString();
    }

    @Override
    public void setPCD(String pcd) {
        tvAddress.setText(pcd);
    }

    @Override
    public String getDetailAddress() {
        return etDetailAddress.getText().toString().trim();
    }

    @Override
    public void setDetailAddress(String detailAddress) {
        etDetailAddress.setText(detailAddress);
    }

    @Override
    public String getEmail() {
        return etEmail.getText().toString().trim();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    @Override
    public void setLeftWheelViewData(List data) {
        // The three wheel setters take raw lists and hand them straight to the window without
        // checking them.
        wheelWindow.setLeftData(data);
    }

    @Override
    public void setMiddleWheelViewData(List data) {
        wheelWindow.setMiddleData(data);
    }

    @Override
    public void setRightWheelViewData(List data) {
        wheelWindow.setRightData(data);
    }

    @Override
    public String getLeftWheelViewCurrentItem() {
        // These getters expose the current left and middle selections, so the presenter can work
        // out which child entries to load.
        return wheelWindow.getLeftCurrentItemData();
    }

    @Override
    public String getMiddleWheelViewCurrentItem() {
        return wheelWindow.getMiddleCurrentItemData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Any other request code, or any result other than RESULT_OK, is ignored.
            switch (requestCode) {
                case 0:
                    companyInfoPresenter.getCompanyInfoFromSearch(data);
                    break;

                default:
                    break;
            }
        }
    }
}
