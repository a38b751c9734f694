/*
 * Lets the user withdraw an amount from their balance. The amount is typed in, or filled in by the
 * presenter through the "withdraw all" button. The confirm button asks the presenter to check the
 * amount. The presenter can then show a one-button alert with a message, or a two-button tip
 * naming the amount; only that tip's confirm button calls presenter.withdraw. A full-screen rules
 * popup opens from the rule icon. The presenter reads the entered amount through getEditMoney and
 * writes balances through the setters. All three windows are dismissed in onDestroy.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.WithdrawPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.WithdrawIView;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;
import com.selrilio.util.common.StringUtil;

public class WithdrawActivity extends BaseActivity implements WithdrawIView {
    @BindView(R.id.topView_withdraw)
    TopView topViewWithdraw;
    @BindView(R.id.tv_billDetail)
    TextView tvBillDetail;
    @BindView(R.id.tv_canWithdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tv_withdrawAll)
    TextView tvWithdrawAll;

    @BindView(R.id.iv_showRule)
    ImageView ivShowRule;
    @BindView(R.id.tv_withdraw_sure)
    TextView tvWithdrawSure;

    @BindView(R.id.et_withdrawMoney)
    EditText etWithdrawMoney;

    private WithdrawPresenter withdrawPresenter;

    /**
     * One-button message window; its button only dismisses it.
     */
    private AlertWindow alertWindow;


    /**
     * Two-button confirmation; cancel just closes it, and confirm closes it and starts the
     * withdrawal.
     */
    private AlertWindow tipWindow;

    private PopupWindow popupWindow_rule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        unbinder = ButterKnife.bind(this);
        withdrawPresenter = new WithdrawPresenter(this);
        initView();
        initPop();
        // Called last, so the windows already exist if the presenter shows one during setup.
        withdrawPresenter.initUI();
    }

    private void initView() {
        topViewWithdraw.setContent("提现");
        topViewWithdraw.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initPop() {
        topViewWithdraw.hideRightImg();
        alertWindow=new AlertWindow(this);
        alertWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.dismiss();
            }
        });

        tipWindow=new AlertWindow(this, AlertWindow.MODEL_TWO_BUTTON);
        tipWindow.setCancelBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipWindow.dismiss();
            }
        });
        tipWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipWindow.dismiss();
                withdrawPresenter.withdraw();
            }
        });
        View contentView = LayoutInflater.from(this).inflate(R.layout.withdraw_rule, null);
        // Full-screen in both dimensions; with clipping disabled, the popup may extend past the
        // screen bounds.
        popupWindow_rule = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow_rule.setAnimationStyle(R.style.windowfade);
        // A non-null background drawable is what lets a PopupWindow react to the back key on older
        // platform versions.
        popupWindow_rule.setBackgroundDrawable(new BitmapDrawable());
        popupWindow_rule.setOutsideTouchable(false);
        popupWindow_rule.setClippingEnabled(false);
        // With outside touches disabled, this close icon is the popup's own way to dismiss itself.
        ImageView ivClose=(ImageView) contentView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_rule.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        withdrawPresenter.release();
        // Closes any open window so none stays attached to the destroyed activity's window.
        alertWindow.dismiss();
        tipWindow.dismiss();
        popupWindow_rule.dismiss();
    }


    @OnClick({R.id.tv_billDetail, R.id.iv_showRule,R.id.tv_withdrawAll, R.id.tv_withdraw_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_billDetail:
                withdrawPresenter.billDetail();
                break;
            case R.id.iv_showRule:
                // The view only supplies a window token, and CENTER with zero offsets places the
                // popup in the middle.
                popupWindow_rule.showAtLocation (tvBillDetail, Gravity.CENTER, 0, 0);

                break;
            case R.id.tv_withdrawAll:
                withdrawPresenter.chooseAllMoney();
                break;
            case R.id.tv_withdraw_sure:
                withdrawPresenter.checkWithdrow();
                break;
        }
    }

    /**
     * 展示提示信息
     *
     * @param msg
     */
    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    /**
     * 设置提现金额
     *
     * @param money
     */
    @Override
    public void setWithdrawMoneySum(double money) {
        // Zero clears the field instead of showing "0.0". Other values use double-to-string text,
        // e.g. 12.5 becomes "12.5" and 100 becomes "100.0".
        if (money == 0) {
            etWithdrawMoney.setText("");
        } else {
            etWithdrawMoney.setText(money + "");
        }
    }

    @Override
    public void setCanWithcrawMoneySum(double money) {
        // For example, 30.0 is shown as "可提现金额¥30.0".
        tvCanWithdraw.setText("可提现金额¥"+money);
    }

    @Override
    public double getEditMoney() {
        // An empty field yields 0. Trimmed text such as " 12.5 " parses to 12.5, and text that
        // parseDouble cannot read throws NumberFormatException to the caller.
        double result = 0;
        if(!StringUtil.isEmpty(etWithdrawMoney))
            result= Double.parseDouble(etWithdrawMoney.getText().toString().trim());
        return result;
    }

    @Override
    public void showLoadingWindow() {
        // loadingWindow is inherited from BaseActivity and is anchored here to the bill-detail
        // view.
        loadingWindow.show(tvBillDetail);
    }

    @Override
    public void hideLoadingWindow() {
        loadingWindow.dismiss();
    }

    @Override
    public void showWithdrawAlertWindow(String tip) {
        alertWindow.setContent(tip);
        alertWindow.show(tvBillDetail);
    }

    @Override
    public void showWithdrawTipWindow(double money) {
        // For example, 50.0 becomes "提现50.0元到微信". The amount comes from the presenter, not from
        // rereading the field.
        tipWindow.setContent("提现"+money+"元到微信");
        tipWindow.show(tvBillDetail);
    }

}
