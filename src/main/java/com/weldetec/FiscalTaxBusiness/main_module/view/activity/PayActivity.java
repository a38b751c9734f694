/*
 * Lets the user pick one of three payment rows (yue, weixin, zfb) and confirm the purchase. Each
 * row tap is forwarded to PayPresenter. The presenter calls back the matching
 * changeXxxPayChooseState methods to swap between the checked and unchecked icons, so this
 * activity keeps no selection state of its own. getData runs right after binding, and the
 * presenter may call hideYuePayItem to remove the yue row. tv_surePay triggers buy.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.PayPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.PayIView;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class PayActivity extends BaseActivity implements PayIView {
    @BindView(R.id.topView_pay)
    TopView topViewPay;
    @BindView(R.id.ll_yuePay)
    LinearLayout llYuePay;
    @BindView(R.id.iv_chooseYuePay)
    ImageView ivChooseYuePay;
    @BindView(R.id.ll_weixinPay)
    LinearLayout llWeixinPay;
    @BindView(R.id.iv_chooseWeixinPay)
    ImageView ivChooseWeixinPay;
    @BindView(R.id.ll_zfbPay)
    LinearLayout llZfbPay;
    @BindView(R.id.iv_chooseZfbPay)
    ImageView ivChooseZfbPay;
    @BindView(R.id.tv_surePay)
    TextView tvSurePay;


    private AlertWindow alertWindow;
    private PayPresenter payPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        unbinder = ButterKnife.bind(this);

        // The presenter is created and asked for data before the title bar is configured. Views
        // are already bound, so any callback made during getData can reach them.
        payPresenter = new PayPresenter(this);
        payPresenter.getData();

        alertWindow = new AlertWindow(this);
        alertWindow.setContent("支付方式");
        // The title bar shows no right icon; only its back arrow and title are active.
        topViewPay.hideRightImg();
        topViewPay.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topViewPay.setContent("支付方式");

    }

    @OnClick({R.id.ll_yuePay, R.id.ll_weixinPay, R.id.ll_zfbPay, R.id.tv_surePay})
    public void onViewClicked(View view) {
        // One handler serves all four clicks. Only ids listed in @OnClick reach it, so there is no
        // default branch.
        switch (view.getId()) {
            case R.id.ll_yuePay:
                payPresenter.chooseYuePay();
                break;

            case R.id.ll_weixinPay:
                payPresenter.chooseWeixinPay();
                break;
            case R.id.ll_zfbPay:
                payPresenter.chooseZfbPay();
                break;

            case R.id.tv_surePay:
                payPresenter.buy();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has run its own destroy steps.
        payPresenter.release();
    }

    @Override
    public void changeYuePayChooseState(boolean isChoose) {
        // The three choose-state methods share one pair of icons: xuanze for the selected state
        // and weixuanze for the unselected state.
        if (isChoose) {
            ivChooseYuePay.setImageResource(R.mipmap.xinxiyulan_icon_xuanze);
        } else {
            ivChooseYuePay.setImageResource(R.mipmap.xinxiyulan_icon_weixuanze);
        }
    }

    @Override
    public void changeWeixinPayChooseState(boolean isChoose) {
        if (isChoose) {
            ivChooseWeixinPay.setImageResource(R.mipmap.xinxiyulan_icon_xuanze);
        } else {
            ivChooseWeixinPay.setImageResource(R.mipmap.xinxiyulan_icon_weixuanze);
        }
    }

    @Override
    public void changeZfbPayChooseState(boolean isChoose) {
        if (isChoose) {
            ivChooseZfbPay.setImageResource(R.mipmap.xinxiyulan_icon_xuanze);
        } else {
            ivChooseZfbPay.setImageResource(R.mipmap.xinxiyulan_icon_weixuanze);
        }
    }

    @Override
    public void hideYuePayItem() {
        // GONE removes the yue row from the layout entirely, so the rows below it move up.
        llYuePay.setVisibility(View.GONE);
    }


    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }
}
