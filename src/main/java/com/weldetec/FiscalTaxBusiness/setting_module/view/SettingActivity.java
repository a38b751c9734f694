/*
 * Settings screen that binds its views, configures the header and routes taps on three rows. The
 * safety row opens UserSafeActivity directly, while the express-message and call rows call a
 * SettingPresenter. That presenter is created in onCreate, released in onDestroy and reports back
 * through showToast.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.IView;
import com.weldetec.FiscalTaxBusiness.setting_module.presenter.SettingPresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class SettingActivity extends BaseActivity implements IView{

    @BindView(R.id.topView_setting)
    TopView topViewSetting;
    @BindView(R.id.rl_safe)
    RelativeLayout rlSafe;
    @BindView(R.id.rl_expressMessge)
    RelativeLayout rlExpressMessge;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    private SettingPresenter settingPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding has to follow setContentView so the ids resolve. It must also come before the
        // header calls below, which use the bound topViewSetting.
        unbinder = ButterKnife.bind(this);
        settingPresenter=new SettingPresenter(this);
        // The header shows no right-hand image, and its left control acts as the back button.
        topViewSetting.hideRightImg();
        topViewSetting.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topViewSetting.setContent("设置");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        settingPresenter.release();
    }

    @OnClick({R.id.rl_safe, R.id.rl_expressMessge, R.id.rl_call})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick are dispatched here, so no default branch is
        // needed.
        switch (view.getId()) {
            case R.id.rl_safe:
                Intent intent=new Intent(this,UserSafeActivity.class);
                startActivityWithAnim(intent);
                break;
            case R.id.rl_expressMessge:
                settingPresenter.checkExpressMessage();
                break;
            case R.id.rl_call:
                settingPresenter.getServicePhone();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this,msg);
    }
}
