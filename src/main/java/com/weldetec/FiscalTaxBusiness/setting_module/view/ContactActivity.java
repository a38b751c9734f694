/*
 * Shows the customer-service hotline and lets the user call it. Tapping the hotline row opens a
 * two-button confirm window; confirming closes it and asks ContactPresenter to place the call. The
 * presenter fills the displayed number and the confirm text through ContactIView, and it is
 * released when the screen is destroyed.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.setting_module.presenter.ContactPresenter;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class ContactActivity extends BaseActivity implements  ContactIView{
    @BindView(R.id.topView_contact)
    TopView topViewContact;
    @BindView(R.id.tv_hotLine)
    TextView tvHotLine;
    @BindView(R.id.rl_hotLine)
    RelativeLayout rlHotLine;
    private ContactPresenter contactPresenter;
    private AlertWindow phoneWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        unbinder= ButterKnife.bind(this);
        // Created before initView and initPop because the confirm button's listener calls into it.
        contactPresenter=new ContactPresenter(this);
        initView();
        initPop();
        // Runs after initPop, so a setPhoneWindowContent call made here finds phoneWindow already
        // built.
        contactPresenter.initUi();
    }

    private void initView() {
        topViewContact.setContent("联系客服");
        topViewContact.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        topViewContact.hideRightImg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its reference to this screen.
        contactPresenter.release();
    }

    private void initPop() {
        phoneWindow=new AlertWindow(this,AlertWindow.MODEL_TWO_BUTTON);
        phoneWindow.setCancelText("取消");
        phoneWindow.setCancelBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneWindow.dismiss();
            }
        });
        phoneWindow.setSureText("拨打");
        phoneWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is closed before the call is started, so it is not left open behind
                // the dialer.
                phoneWindow.dismiss();
                contactPresenter.call();
            }
        });
    }
    @OnClick(R.id.rl_hotLine)
    public void onViewClicked() {
        // The confirm window is anchored to the top bar.
        phoneWindow.show(topViewContact);
    }

    @Override
    public void setPhone(String phone) {
        tvHotLine.setText(phone);
    }

    @Override
    public void setPhoneWindowContent(String content) {
        phoneWindow.setContent(content);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this,msg);
    }
}
