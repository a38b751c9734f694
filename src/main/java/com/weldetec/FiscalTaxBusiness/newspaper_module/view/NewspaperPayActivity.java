/*
 * Payment screen for a newspaper notice. The presenter loads the order and pushes price, type,
 * company, address and an optional discount into the text views through the view interface. Taps
 * on the three payment rows go to the presenter, which answers by switching each row's check icon,
 * and the pay button goes to the presenter as well. A two-button dialog runs the purchase only
 * from its sure button. Back does not return to the previous screen; it opens the main screen with
 * a hint to finish paying from the orders.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MainActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.NewspaperPayPresenter;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

/**
 * 报纸刊登支付界面
 */
public class NewspaperPayActivity extends BaseActivity implements NewspaperPayIView {

    @BindView(R.id.topView_newspaperPay)
    TopView topViewNewspaperPay;

    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.tv_newspaperType)
    TextView tvNewspaperType;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_newspaperAddress)
    TextView tvNewspaperAddress;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.iv_chooseYuePay)
    ImageView ivChooseYuePay;
    @BindView(R.id.iv_chooseWeixinPay)
    ImageView ivChooseWeixinPay;
    @BindView(R.id.iv_chooseZfbPay)
    ImageView ivChooseZfbPay;

    /**
     * Assigned after initView has run, so the dialog listener reads this field when the button is
     * clicked, not when the listener is created.
     */
    private NewspaperPayPresenter newspaperPayPresenter;
    private AlertWindow alertWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newspaper_pay);
        unbinder = ButterKnife.bind(this);
        initView();
        newspaperPayPresenter = new NewspaperPayPresenter(this);
        // Loading starts only after the views and the dialog exist, because the presenter's
        // callbacks write into them.
        newspaperPayPresenter.getData();
    }

    private void initView() {
        topViewNewspaperPay.setContent("登报支付");
        topViewNewspaperPay.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topViewNewspaperPay.hideRightImg();
        alertWindow = new AlertWindow(this, AlertWindow.MODEL_TWO_BUTTON);
        alertWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase is started before the dialog closes. The cancel button only closes
                // the dialog.
                newspaperPayPresenter.buy();
                alertWindow.dismiss();
            }
        });
        alertWindow.setCancelBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back opens the main screen instead of finishing this one, and super.onBackPressed is
        // never called. The title bar arrow calls this method too, so it takes the same path.
        showToast("请去订单中完成支付");
        startActivityWithAnim(MainActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after the base teardown. The field is set in onCreate before anything can
        // destroy the screen.
        newspaperPayPresenter.release();
    }

    @Override
    public void showDiscount(String discount) {
        tvDiscount.setText(discount);
        // The discount view is made visible only when the presenter supplies a discount; otherwise
        // it keeps the visibility set in the layout.
        tvDiscount.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTotalPrice(String price) {
        tvTotalPrice.setText(price);
    }

    @Override
    public void setNewspaperType(String type) {
        tvNewspaperType.setText(type);
    }

    @Override
    public void setCompanyName(String companyName) {
        tvCompanyName.setText(companyName);
    }

    @Override
    public void setAddress(String address) {
        tvNewspaperAddress.setText(address);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    @Override
    public void changeYuePayChooseState(boolean isChoose) {
        // Each choose-state method only swaps between a selected and an unselected icon. Keeping a
        // single option checked at a time depends on how the presenter calls the three methods.
        if (isChoose)
            ivChooseYuePay.setImageResource(R.mipmap.xinxiyulan_icon_xuanze);
        else
            ivChooseYuePay.setImageResource(R.mipmap.xinxiyulan_icon_weixuanze);
    }

    @Override
    public void changeWeixinPayChooseState(boolean isChoose) {
        if (isChoose)
            ivChooseWeixinPay.setImageResource(R.mipmap.xinxiyulan_icon_xuanze);
        else
            ivChooseWeixinPay.setImageResource(R.mipmap.xinxiyulan_icon_weixuanze);
    }

    @Override
    public void changeZfbPayChooseState(boolean isChoose) {
        if (isChoose)
            ivChooseZfbPay.setImageResource(R.mipmap.xinxiyulan_icon_xuanze);
        else
            ivChooseZfbPay.setImageResource(R.mipmap.xinxiyulan_icon_weixuanze);
    }

    @Override
    public void showAlertWindow(String text) {
        alertWindow.setContent(text);
        // The address text view is used only as the anchor for showing the dialog.
        alertWindow.show(tvNewspaperAddress);
    }

    /**
     * QR code payment has no check icon on this screen, so that choice is handled entirely by the
     * presenter.
     */
    @OnClick({R.id.tv_pay, R.id.ll_yuePay, R.id.ll_weixinPay, R.id.ll_zfbPay, R.id.tv_qrCodePay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:  //支付
                newspaperPayPresenter.toPay();
                break;
            case R.id.ll_yuePay:  //余额支付
                newspaperPayPresenter.chooseYuePay();
                break;
            case R.id.ll_weixinPay: //微信支付
                newspaperPayPresenter.chooseWeixinPay();
                break;
            case R.id.ll_zfbPay: //支付宝支付
                newspaperPayPresenter.chooseZfbPay();
                break;
            case R.id.tv_qrCodePay: //二维码支付
                newspaperPayPresenter.chooseQrcodePay();
                break;
        }
    }
}
