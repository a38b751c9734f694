/*
 * Lets a user set a new password with an SMS code. All logic lives in ForgetPasswordPresenter: it
 * reads the account, code and password back through this view's getters, and it drives the code
 * button's text and enabled state and the toasts through the callbacks. onCreate binds the views
 * first, then sets up the title bar, and creates the presenter last. onDestroy hands teardown to
 * the presenter.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.ForgetPasswordPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.ForgetPasswordIView;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

/**
 * Resets the password with an SMS code. The opener passes its class name under
 * ForgetPasswordPresenter.FROM_KEY, which decides where the screen goes on success.
 */
public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordIView {

    @BindView(R.id.topView_forgetPassword)
    TopView topViewForgetPassword;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_validateCode)
    EditText etValidateCode;
    @BindView(R.id.tv_getValidateCode)
    TextView tvGetValidateCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_changePassword)
    TextView tvChangePassword;
    /**
     * Created in onCreate and used by every click and by onDestroy, so none of them may run before
     * onCreate.
     */
    private ForgetPasswordPresenter forgetPasswordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding must come before any @BindView field is used. The returned Unbinder is stored in
        // a field this class inherits from BaseActivity.
        unbinder = ButterKnife.bind(this);
        topViewForgetPassword.setContent("忘记密码");
        topViewForgetPassword.hideRightImg();
        topViewForgetPassword.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's left button behaves the same as the system back key.
                onBackPressed();
            }
        });
        forgetPasswordPresenter = new ForgetPasswordPresenter(this);
        // The presenter is created and its getData called only after binding, so any view callback
        // it makes finds the fields filled.
        forgetPasswordPresenter.getData();
    }

    @OnClick({R.id.tv_getValidateCode, R.id.tv_changePassword})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by id. Any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_getValidateCode:
                forgetPasswordPresenter.getValidateCode();
                break;
            case R.id.tv_changePassword:
                forgetPasswordPresenter.changePassword();
                break;
        }
    }

    @Override
    public String getAccount() {
        // Inputs are trimmed, so spaces around the entry are never passed on and an entry of only
        // spaces reads as an empty string.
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
    public void changeValidateButtonState(String text, boolean clickable) {
        // Lets the presenter relabel the code button and block taps on it whenever clickable is
        // false.
        tvGetValidateCode.setEnabled(clickable);
        tvGetValidateCode.setText(text);
    }

    @Override
    public void showToast(String text) {
        MsgUtil.showToast(this, text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter teardown runs after the base class's onDestroy has finished.
        forgetPasswordPresenter.release();
    }
}
