/*
 * Shows a recharge screen with three selectable amount tiers, a balance, a purchase quantity and
 * the resulting totals, and forwards every user action to a RechargePresenter. The activity is the
 * passive side of the pair. The presenter decides the values and the selection, then calls back
 * the RechargeIView setters and chooseItem methods, which only write text or styles onto views
 * bound by ButterKnife. Control flows from a click to onViewClicked, then to the presenter, then
 * back to the view callbacks. Views must be bound before the presenter is created, because the
 * presenter fills them at once.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.RechargePresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.RechargeIView;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class RechargeActivity extends BaseActivity implements RechargeIView {

    @BindView(R.id.tv_rechargeMoney)
    TextView tvRechargeMoney;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_buySum)
    TextView tvBuySum;
    @BindView(R.id.tv_realrechargeMoney)
    TextView tvRealrechargeMoney;
    @BindView(R.id.tv_chargeMoney1)
    TextView tvChargeMoney1;
    @BindView(R.id.tv_giveMoney1)
    TextView tvGiveMoney1;
    @BindView(R.id.tv_chargeMoney2)
    TextView tvChargeMoney2;
    @BindView(R.id.tv_giveMoney2)
    TextView tvGiveMoney2;
    @BindView(R.id.tv_chargeMoney3)
    TextView tvChargeMoney3;
    @BindView(R.id.tv_giveMoney3)
    TextView tvGiveMoney3;
    @BindView(R.id.topView_recharge)
    TopView topViewRecharge;
    @BindView(R.id.ll_chooseMoney1)
    LinearLayout llChooseMoney1;
    @BindView(R.id.ll_chooseMoney2)
    LinearLayout llChooseMoney2;
    @BindView(R.id.ll_chooseMoney3)
    LinearLayout llChooseMoney3;
    /**
     * Created in onCreate after binding; every click handler dereferences it, so it must be set
     * before the screen takes input.
     */
    private RechargePresenter rechargePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView, because ButterKnife looks the annotated ids up in
        // the inflated layout; the returned unbinder is kept in the inherited field.
        setContentView(R.layout.activity_recharge);
        unbinder = ButterKnife.bind(this);
        // The top bar is configured first, then the presenter is built and asked to load data,
        // which pushes text into the already-bound views through the setters below.
        initView();
        rechargePresenter = new RechargePresenter(this);
        rechargePresenter.getDataAndInitUI();
    }

    @Override
    public void setRechargeMoney1(String money1) {
        tvChargeMoney1.setText(money1);
    }

    @Override
    public void setGiveMoney1(String money1) {
        tvGiveMoney1.setText(money1);
    }

    @Override
    public void setRechargeMoney2(String money2) {
        tvChargeMoney2.setText(money2);
    }

    @Override
    public void setGiveMoney2(String money2) {
        tvGiveMoney2.setText(money2);
    }

    @Override
    public void setRechargeMoney3(String money3) {
        tvChargeMoney3.setText(money3);
    }

    @Override
    public void setGiveMoney3(String money3) {
        tvGiveMoney3.setText(money3);
    }

    @Override
    public void setBalance(String balance) {
        tvBalance.setText(balance);
    }

    @Override
    public void chooseItem1() {
        llChooseMoney1.setBackgroundResource(R.drawable.bg_recharge_item_checked);
        llChooseMoney2.setBackgroundResource(R.drawable.bg_recharge_item_unchecked);
        llChooseMoney3.setBackgroundResource(R.drawable.bg_recharge_item_unchecked);
        tvChargeMoney1.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvChargeMoney2.setTextColor(ContextCompat.getColor(this, R.color.black_max));
        tvChargeMoney3.setTextColor(ContextCompat.getColor(this, R.color.black_max));
        tvGiveMoney1.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvGiveMoney2.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tvGiveMoney3.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void chooseItem2() {
        llChooseMoney2.setBackgroundResource(R.drawable.bg_recharge_item_checked);
        llChooseMoney1.setBackgroundResource(R.drawable.bg_recharge_item_unchecked);
        llChooseMoney3.setBackgroundResource(R.drawable.bg_recharge_item_unchecked);
        tvChargeMoney2.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvChargeMoney1.setTextColor(ContextCompat.getColor(this, R.color.black_max));
        tvChargeMoney3.setTextColor(ContextCompat.getColor(this, R.color.black_max));
        tvGiveMoney2.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvGiveMoney1.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tvGiveMoney3.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void chooseItem3() {
        llChooseMoney3.setBackgroundResource(R.drawable.bg_recharge_item_checked);
        llChooseMoney2.setBackgroundResource(R.drawable.bg_recharge_item_unchecked);
        llChooseMoney1.setBackgroundResource(R.drawable.bg_recharge_item_unchecked);
        tvChargeMoney3.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvChargeMoney2.setTextColor(ContextCompat.getColor(this, R.color.black_max));
        tvChargeMoney1.setTextColor(ContextCompat.getColor(this, R.color.black_max));
        tvGiveMoney3.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvGiveMoney2.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tvGiveMoney1.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void setBuySum(String sum) {
        tvBuySum.setText(sum);
    }

    @Override
    public void setRechargeMoney(String money1) {
        tvRechargeMoney.setText(money1);
    }

    @Override
    public void setRealRechargeMoney(String realChoice) {
        tvRealrechargeMoney.setText(realChoice);
    }

    /**
     * Sets the title, makes the left button behave like the system back key and hides the right
     * icon.
     */
    private void initView() {
        topViewRecharge.setContent("充值");
        topViewRecharge.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topViewRecharge.hideRightImg();
    }

    /**
     * One handler covers all seven clickable ids, and each case only delegates to the presenter,
     * which then updates the view through the callbacks above. Ids not listed in the annotation
     * never reach this switch.
     */
    @OnClick({R.id.tv_billDetail, R.id.ll_chooseMoney1, R.id.ll_chooseMoney2, R.id.ll_chooseMoney3, R.id.iv_addBuySum, R.id.iv_subtractBuySum,R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_billDetail://账单详情
                rechargePresenter.toBillDetail();
                break;
            case R.id.ll_chooseMoney1://选择金额1
                rechargePresenter.chooseItem1();
                break;
            case R.id.ll_chooseMoney2://选择金额2
                rechargePresenter.chooseItem2();
                break;
            case R.id.ll_chooseMoney3://选择金额3
                rechargePresenter.chooseItem3();
                break;
            case R.id.iv_addBuySum://增加购买数量
                rechargePresenter.addSum();
                break;
            case R.id.iv_subtractBuySum://减少购买数量
                rechargePresenter.reduceSum();
                break;
            case R.id.tv_buy://去支付
                rechargePresenter.toPay();
                break;
        }
    }

    @Override
    public void showToast(String text) {
        MsgUtil.showToast(RechargeActivity.this, text);
    }
}
