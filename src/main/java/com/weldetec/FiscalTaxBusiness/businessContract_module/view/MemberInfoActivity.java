/*
 * Displays six member-information texts that MemberInfoPresenter fills through the MemberInfoIView
 * setters. onCreate binds the views and sets up the title bar before it creates the presenter and
 * asks it to load data, so every setter lands on a bound view. The confirm button hands control to
 * the presenter's toTakeVideo(). A successful result with request code 0 is reported back as
 * onTakeVideoSuccess().
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.presenter.MemberInfoPresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class MemberInfoActivity extends BaseActivity implements MemberInfoIView {
    @BindView(R.id.topView_memberInfo)
    TopView topViewMemberInfo;
    @BindView(R.id.tv_userKind)
    TextView tvUserKind;
    @BindView(R.id.tv_rebateRule)
    TextView tvRebateRule;
    @BindView(R.id.tv_useLife)
    TextView tvUseLife;
    @BindView(R.id.tv_serviceCharge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_withdrawRule)
    TextView tvWithdrawRule;
    @BindView(R.id.tv_desposit)
    TextView tvDesposit;
    private MemberInfoPresenter memberInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);
        // unbinder is inherited from BaseActivity. Binding must come before initView, which uses
        // topViewMemberInfo.
        unbinder = ButterKnife.bind(this);
        initView();
        memberInfoPresenter = new MemberInfoPresenter(this);
        // The presenter is created only after the views are bound, because its data callbacks call
        // the setters below.
        memberInfoPresenter.getDataAndInitView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter free its resources when the screen is destroyed.
        memberInfoPresenter.release();
    }

    private void initView() {
        topViewMemberInfo.setContent("会员信息");
        topViewMemberInfo.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the title bar's back arrow behave the same as the system back key.
                onBackPressed();
            }
        });
        topViewMemberInfo.hideRightImg();
    }

    /**
     * Only the confirm view is bound to a click, and what happens next is left to the presenter.
     */
    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        memberInfoPresenter.toTakeVideo();
    }

    @Override
    public void setUserKind(String s) {
        tvUserKind.setText(s);
    }

    @Override
    public void setRebateRule(String s) {
        tvRebateRule.setText(s);
    }

    @Override
    public void setUseLife(String s) {
        tvUseLife.setText(s);
    }

    @Override
    public void setServiceCharge(String s) {
        tvServiceCharge.setText(s);
    }

    @Override
    public void setWithdrawRule(String s) {
        tvWithdrawRule.setText(s);
    }

    @Override
    public void setDesposit(String s) {
        tvDesposit.setText(s);
    }

    @Override
    public void showToast(String s) {
        MsgUtil.showToast(this, s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 0 counts as a finished video. Cancelled results and
        // other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                memberInfoPresenter.onTakeVideoSuccess();
            }
        }
    }
}
