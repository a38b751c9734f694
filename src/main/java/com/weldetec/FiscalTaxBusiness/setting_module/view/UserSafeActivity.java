/*
 * Account and security screen opened from settings, with a titled header and two rows. Changing
 * the password reuses ForgetPasswordActivity and passes this activity's Tag under
 * ForgetPasswordPresenter.FROM_KEY, so the opened screen can see where it came from. Quitting
 * login is delegated to a UserSafePresenter that is created in onCreate and released in onDestroy.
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
import com.weldetec.FiscalTaxBusiness.main_module.presenter.ForgetPasswordPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.IView;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.ForgetPasswordActivity;
import com.weldetec.FiscalTaxBusiness.setting_module.presenter.UserSafePresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class UserSafeActivity extends BaseActivity implements IView {

    @BindView(R.id.topView_userSafe)
    TopView topViewUserSafe;
    @BindView(R.id.rl_changePassword)
    RelativeLayout rlChangePassword;
    @BindView(R.id.rl_quitLogin)
    RelativeLayout rlQuitLogin;
    private UserSafePresenter userSafePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_safe);
        unbinder = ButterKnife.bind(this);
        // initView must run after binding because it dereferences topViewUserSafe. The presenter
        // is only needed by the click handlers, so creating it afterwards is enough.
        initView();
        userSafePresenter=new UserSafePresenter(this);
    }

    private void initView() {
        // Sets the title, hides the right image and makes the left control act as back.
        topViewUserSafe.setContent("账号与安全");
        topViewUserSafe.hideRightImg();
        topViewUserSafe.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        userSafePresenter.release();
    }

    @OnClick({R.id.rl_changePassword, R.id.rl_quitLogin})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick arrive here.
        switch (view.getId()) {
            case R.id.rl_changePassword:
                Intent intent=new Intent(this, ForgetPasswordActivity.class);
                // Tag is inherited from BaseActivity.
                intent.putExtra(ForgetPasswordPresenter.FROM_KEY, Tag);
                startActivityWithAnim(intent);

                break;
            case R.id.rl_quitLogin:
                userSafePresenter.quitLogin();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this,msg);
    }
}
