/*
 * Collects what is needed before paying for a newspaper notice: number of copies, invoice type and
 * text, and a delivery address picked on another screen. The presenter fills the text views
 * through the view interface, and clicks and radio changes only forward to it. Paying goes through
 * checkPay, after which the presenter can show a merge dialog whose two buttons lead to mergePay
 * or pay. The address screen is started with request code 0, and its result is handed back to the
 * presenter, or null when nothing was picked.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MainActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.NewspaperPayInfoPresenter;
import com.weldetec.FiscalTaxBusiness.setting_module.bean.AddressBean;
import com.weldetec.FiscalTaxBusiness.setting_module.view.ExpressMessageActivity;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

/**
 * 登报支付信息页面
 */
public class NewspaperPayInfoActivity extends BaseActivity implements NewspaperPayInfoIView {


    @BindView(R.id.topView_newspaperPayInfo)
    TopView topViewNewspaperPayInfo;
    @BindView(R.id.tv_newspaperContent)
    TextView tvNewspaperContent;
    @BindView(R.id.tv_newspaperSum)
    TextView tvNewspaperSum;
    @BindView(R.id.rg_invioceType)
    RadioGroup rgInvioceType;
    @BindView(R.id.et_invoiceInfo)
    EditText etInvoiceInfo;
    @BindView(R.id.tv_expressageName)
    TextView tvExpressageName;
    @BindView(R.id.tv_expressagePhone)
    TextView tvExpressagePhone;
    @BindView(R.id.tv_addressTip)
    TextView tvAddressTip;
    @BindView(R.id.tv_expressageAddress)
    TextView tvExpressageAddress;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    /**
     * Every listener set in initView uses this field, which is assigned only after initView
     * returns. This works because the listeners run on later user events.
     */
    private NewspaperPayInfoPresenter newspaperPayInfoPresenter;
    private AlertWindow alertWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newspaper_pay_info);
        unbinder = ButterKnife.bind(this);
        initView();
        newspaperPayInfoPresenter = new NewspaperPayInfoPresenter(this);
        newspaperPayInfoPresenter.getDataAndInitUI();
    }

    private void initView() {
        // The dialog's title, text and button labels are fixed here, and showMergeAlert only
        // displays it. Sure merges the payment, and cancel pays without merging; both buttons also
        // close the dialog.
        alertWindow = new AlertWindow(this, AlertWindow.MODEL_TWO_BUTTON);
        alertWindow.setContentTitle("重要提示");
        alertWindow.setContent("检测到您的登报可以合并付款，合并付款可以省6元邮费哦！");
        alertWindow.setSureText("去合并付款");
        alertWindow.setCancelText("不合并付款");
        alertWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newspaperPayInfoPresenter.mergePay();
                alertWindow.dismiss();
            }
        });
        alertWindow.setCancelBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newspaperPayInfoPresenter.pay();
                alertWindow.dismiss();
            }
        });

        topViewNewspaperPayInfo.setContent("支付信息");
        topViewNewspaperPayInfo.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topViewNewspaperPayInfo.hideRightImg();
        // Only two radio ids are handled. Any other checked id, including -1 when the group is
        // cleared, is ignored.
        rgInvioceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_financeCompany:
                        newspaperPayInfoPresenter.selectFinanceCompany();
                        break;
                    case R.id.rb_userCompany:
                        newspaperPayInfoPresenter.selectUserCompany();
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Like the pay screen, back leaves the unpaid order and opens the main screen instead of
        // finishing this one.
        showToast("请去订单中付款");
        startActivityWithAnim(MainActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        newspaperPayInfoPresenter.release();
        // Dismissed on destroy so the dialog does not outlive the window it was shown over.
        alertWindow.dismiss();
    }

    @Override
    public void showAddressContainer() {
        // Shows the name, phone and address lines. Nothing on this screen hides them again, so
        // once shown they stay visible.
        tvExpressageName.setVisibility(View.VISIBLE);
        tvExpressagePhone.setVisibility(View.VISIBLE);
        tvExpressageAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddressTip() {
        tvAddressTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddressTip() {
        tvAddressTip.setVisibility(View.GONE);
    }

    @Override
    public void setNewspaperContent(String content) {
        tvNewspaperContent.setText(content);
    }

    @Override
    public void setNewpaperSum(String sum) {
        tvNewspaperSum.setText(sum);
    }

    @Override
    public void setInvoiceInfo(String info) {
        etInvoiceInfo.setText(info);
    }

    @Override
    public void setExpressageName(String name) {
        tvExpressageName.setText(name);
    }

    @Override
    public void setExpressagePhone(String phone) {
        tvExpressagePhone.setText(phone);
    }

    @Override
    public void setExpressageAddress(String address) {
        tvExpressageAddress.setText(address);
    }

    @Override
    public String getInvoiceInfo() {
        // Trimmed, so input made only of spaces comes back empty, and "  ABC  " gives "ABC".
        return etInvoiceInfo.getText().toString().trim();
    }

    @Override
    public void setTotalPrice(String totalPrice) {
        tvTotalPrice.setText(totalPrice);
    }

    @Override
    public void showMergeAlert() {
        alertWindow.show(topViewNewspaperPayInfo);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    @OnClick({R.id.iv_addNewspaperSum, R.id.iv_subtractNewspaperSum, R.id.rl_address, R.id.tv_topay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_addNewspaperSum:   //增加登报份数
                newspaperPayInfoPresenter.addNewspaperSum();
                break;
            case R.id.iv_subtractNewspaperSum: //减少登报份数
                newspaperPayInfoPresenter.subtractNewspaperSum();
                break;
            case R.id.rl_address: //选择地址
                Intent intent = new Intent(this, ExpressMessageActivity.class);
                // The inherited Tag value is sent under the key "from" for the address screen to
                // read.
                intent.putExtra("from", Tag);
                // Request code 0 is the value onActivityResult checks to recognise this return.
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_topay:  //去支付
                newspaperPayInfoPresenter.checkPay();
                break;
        }
    }


    /**
     * 处理邮寄地址列表界面返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //没有数据返回（邮寄地址列表界面）
        if (resultCode != RESULT_OK) {
            // A cancelled return still calls the presenter, with null, so the address part can be
            // refreshed even when no address was picked.
            if (requestCode == 0)
                newspaperPayInfoPresenter.getAddressFromList(null);
        } else {
            //有返回值（邮寄地址列表）
            if (requestCode == 0) {
                // The chosen address comes back under the key "back_data" and is cast to
                // AddressBean.Rows. An OK result without that extra passes null.
                newspaperPayInfoPresenter.getAddressFromList((AddressBean.Rows) data.getSerializableExtra("back_data"));
            }
        }
    }


}
