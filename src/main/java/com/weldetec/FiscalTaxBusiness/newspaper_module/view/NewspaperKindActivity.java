/*
 * Shows the list of newspaper notice kinds and hands every choice to a presenter, which can hide
 * two of the rows through the view interface. onCreate binds the views and sets up the title bar
 * before it creates the presenter and asks it to shape the screen, so any presenter callback finds
 * bound views. Results that come back from a launched screen go to the same presenter.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.NewspaperKindPresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class NewspaperKindActivity extends BaseActivity implements NewspaperKindIVew {

    @BindView(R.id.top)
    TopView top;
    @BindView(R.id.v_divide1)
    View vDivide1;
    @BindView(R.id.rl_correctAnnouncement)
    RelativeLayout rlCorrectAnnouncement;
    @BindView(R.id.v_divide2)
    View vDivide2;
    @BindView(R.id.rl_revocationRecord)
    RelativeLayout rlRevocationRecord;
    /**
     * Assigned in onCreate after binding. Every click handler and the result handler call it, so
     * none of them can run before onCreate has finished.
     */
    private NewspaperKindPresenter newspaperKindPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newspaper_kind);
        // Binding has to come before initView, because initView uses the bound title bar field.
        unbinder = ButterKnife.bind(this);
        initView();
        newspaperKindPresenter = new NewspaperKindPresenter(this);
        newspaperKindPresenter.initUIByData();
    }

    private void initView() {
        top.hideRightImg();
        top.setContent("报纸刊登");
        // The title bar's back arrow goes through the normal back handling, so it behaves the same
        // as the system back key.
        top.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Five row ids are bound here, and three of them have no field of their own. Each case
     * forwards to a different presenter method, and an id not listed does nothing.
     */
    @OnClick({R.id.rl_lostDeclaration, R.id.rl_clearingAnnouncement, R.id.rl_capitalReductionAnnouncement, R.id.rl_correctAnnouncement, R.id.rl_revocationRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_lostDeclaration:  //挂失声明
                newspaperKindPresenter.toLostDeclaration();
                break;
            case R.id.rl_clearingAnnouncement:   //清算公告
                newspaperKindPresenter.toClearingAnnouncement();
                break;
            case R.id.rl_capitalReductionAnnouncement:  //减资公告
                newspaperKindPresenter.toCapitalReductionAnnouncement();
                break;
            case R.id.rl_correctAnnouncement:  //更正公告
                newspaperKindPresenter.toCorrectAnnouncement();
                break;
            case R.id.rl_revocationRecord:  //注销公告
                newspaperKindPresenter.toRevocationRecord();
                break;
        }
    }

    /**
     * 隐藏更正公告按钮
     */
    @Override
    public void hideCorrectAnnouncementButton() {
        // The divider is hidden together with the row so no stray line is left. GONE also gives up
        // the row's space in the layout.
        rlCorrectAnnouncement.setVisibility(View.GONE);
        vDivide1.setVisibility(View.GONE);
    }

    /**
     * 隐藏注销公告按钮
     */
    @Override
    public void hideRevocationRecord() {
        // Hides the row and its divider together, the same way as the correction row.
        rlRevocationRecord.setVisibility(View.GONE);
        vDivide2.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with an OK result reaches the presenter, and cancelled returns or
        // other codes are ignored. The Intent passed on can still be null if the launched screen
        // set a result without data.
        if (resultCode == RESULT_OK && requestCode == 0)
            newspaperKindPresenter.getCompanyDetailMessage(data);
    }
}
