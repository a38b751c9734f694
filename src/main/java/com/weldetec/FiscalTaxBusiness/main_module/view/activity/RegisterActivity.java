/*
 * Collects an account, a verification code and a password for a new registration, and lets a
 * RegisterPresenter request the code and submit the form. The presenter pulls input through the
 * trimmed getters and pushes state back through the loading, button and success callbacks. On
 * success the account and password go back to the calling screen as an activity result; no login
 * happens here.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.LoginPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.RegisterPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.RegisterIView;
import com.selrilio.util.common.MsgUtil;

public class RegisterActivity extends BaseActivity implements RegisterIView {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_validateCode)
    EditText etValidateCode;
    @BindView(R.id.tv_getValidateCode)
    TextView tvGetValidateCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    private RegisterPresenter registerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before the content view is installed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_register);
        unbinder = ButterKnife.bind(this);
        registerPresenter = new RegisterPresenter(this);
    }

    @OnClick({R.id.tv_getValidateCode, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getValidateCode:
                registerPresenter.getValidateCode();
                break;
            case R.id.tv_register:
                registerPresenter.register();
                break;
        }
    }

    @Override
    public String getAccount() {
        return etAccount.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString().trim();
    }

    @Override
    public String getValidateCode() {
        return etValidateCode.getText().toString().trim();
    }

    @Override
    public void showLoadingWindow() {
        // The loading window is anchored to the account field.
        loadingWindow.show(etAccount);
    }

    @Override
    public void hideLoadingWindow() {
        loadingWindow.dismiss();
    }

    @Override
    public void changeValidateButtonState(String text, boolean isClickable) {
        tvGetValidateCode.setEnabled(isClickable);
        tvGetValidateCode.setText(text);
    }

    @Override
    public void registerSuccess() {
        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
        intent.putExtra(LoginPresenter.ACCOUNT_KEY, getAccount());
        intent.putExtra(LoginPresenter.PASSWORD_KEY, getPassword());
        setResult(RESULT_OK, intent);
        showToast("注册成功");
        finish();
    }

    @Override
    public void showToast(String text) {
        MsgUtil.showToast(RegisterActivity.this, text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loadingWindow.dismiss();
        registerPresenter.release();
    }
}
