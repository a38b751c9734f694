/*
 * Login screen. It runs in fullscreen, clears stored data on entry and checks the permission to
 * install APKs. One second after creation it asks the presenter whether the service agreement and
 * privacy policy popup must be shown. Button taps go to LoginPresenter, which calls back through
 * LoginIView to read or fill the account fields, show toasts or the loading popup, or open the
 * register, forgot password and main screens. Register and forgot password are started for a
 * result, and onActivityResult passes their returned Intent back to the presenter. Pressing back
 * ends the whole application.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.base.MyApplication;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.ForgetPasswordPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.LoginPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.InstallApkView;
import com.weldetec.FiscalTaxBusiness.main_module.view.LoginIView;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.selrilio.util.common.MsgUtil;
import com.selrilio.util.common.StringUtil;

public class LoginActivity extends BaseActivity implements LoginIView{


    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    private LoginPresenter loginPresenter;
    private InstallApkView installApkView;

    /**
     * Built once in initPop and reused by showProtocolWindow, dismissProtocolWindow and the
     * protocol link.
     */
    private AlertWindow protocolWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);

        unbinder = ButterKnife.bind(this);

        loginPresenter = new LoginPresenter(this);
        installApkView = new InstallApkView(this);


        // Runs on every entry to this screen, before the permission check and the protocol popup.
        loginPresenter.clearAllData();

        //检查安装APK的权限
        installApkView.getInstallApkPresenter().checkPermission();

        //协议名称显示为不同颜色
        tvProtocol.setText(Html.fromHtml("<font color='#FF9500'>《服务协议》</font>和<font color='#FF9500'>《隐私政策》</font>"));

        //弹窗
        initPop();

        // Delayed by 1000 ms on the decor view, so checkProtocol runs on the main thread after
        // onCreate has returned; it may call showProtocolWindow.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                loginPresenter.checkProtocol();
            }
        }, 1000);
    }

    @Override
    public void showProtocolWindow() {
        // The popup is anchored to tvForgetPassword.
        protocolWindow.show(tvForgetPassword);
    }

    @Override
    public void dismissProtocolWindow() {
        protocolWindow.dismiss();
    }

    private void initPop() {
        // Two-button mode: the sure and cancel texts and listeners below apply to it.
        protocolWindow = new AlertWindow(this, AlertWindow.MODEL_TWO_BUTTON);
        protocolWindow.setContentTitle("服务协议和隐私政策");
        // The content height comes from the dp_300 dimension resource.
        protocolWindow.setContentHeight(R.dimen.dp_300);
        protocolWindow.setContent(
        "本软件尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本软件会按照本隐私权政策的规定使用和披露您的个人信息。但本软件将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本软件不会将这些信息对外披露或向第三方提供。本软件会不时更新本隐私权政策。您在同意本软件服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本软件服务使用协议不可分割的一部分。 \n" +
                "\n" +
                "1.适用范围\n" +
                "\n" +
                "a)在您使用本软件网络服务，本软件自动接收并记录的您的手机上的信息，包括但不限于您的健康数据、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n" +
                "\n" +
                "2.信息的使用\n" +
                "\n" +
                "a)在获得您的数据之后，本软件会将其上传至服务器，以生成您的排行榜数据，以便您能够更好地使用服务。\n" +
                "\n" +
                "3.信息披露\n" +
                "\n" +
                "a)本软件不会将您的信息披露给不受信任的第三方。\n" +
                "\n" +
                "b)根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                "\n" +
                "c)如您出现违反中国有关法律、法规或者相关规则的情况，需要向第三方披露；\n" +
                "\n" +
                "4.信息存储和交换\n" +
                "\n" +
                "本软件收集的有关您的信息和资料将保存在本软件及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本软件收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
                "\n" +
                "5.信息安全\n" +
                "\n" +
                "a)在使用本软件网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，请您立即联络本软件客服，以便本软件采取相应措施。");

        protocolWindow.setSureText("同意");
        protocolWindow.setCancelText("不同意");

        // Agree closes the popup first and then lets the presenter record the agreement.
        protocolWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                protocolWindow.dismiss();
                loginPresenter.agreeProtocol();
            }
        });

        // Unlike agree, this listener does not dismiss the popup; it stays open unless the
        // presenter calls dismissProtocolWindow.
        protocolWindow.setCancelBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPresenter.unAgreeProtocol();
            }
        });
    }


    @Override
    public String getAccount() {
        // Returns "" when StringUtil.isEmpty reports the field as empty, otherwise the trimmed
        // text; for example, " abc " gives "abc".
        return StringUtil.isEmpty(etAccount)?"":etAccount.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // Uses the same rule as getAccount, so spaces around the password are trimmed off too.
        return StringUtil.isEmpty(etPassword)?"":etPassword.getText().toString().trim();
    }

    @Override
    public void setAccount(String account) {
        etAccount.setText(account);
    }

    @Override
    public void setPassword(String password) {
        etPassword.setText(password);
    }

    @Override
    public void showToast(String str) {
        MsgUtil.showToast(this,str);
    }

    @Override
    public void toRegister() {
        // Request code 1 is matched in onActivityResult, which hands the result to
        // putAccountAndPassword.
        startActivityForResult(RegisterActivity.class,1);
    }

    @Override
    public void toForgetPassword() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        // The inherited Tag is sent under ForgetPasswordPresenter.FROM_KEY, which tells the next
        // screen which screen opened it.
        intent.putExtra(ForgetPasswordPresenter.FROM_KEY,Tag);

        // Request code 2 is handled in onActivityResult in the same way as registration.
        startActivityForResult(intent,2);
    }

    @Override
    public void showLoadingWindow() {
        // loadingWindow comes from BaseActivity and is anchored to the login button.
        loadingWindow.show(tvLogin);
    }

    @Override
    public void hideLoadingWindow() {
        loadingWindow.dismiss();
    }


    @Override
    public void toMain() {
        startActivityWithAnim(MainActivity.class);

        finish();
    }

    @Override
    public void justFinish() {
        // Returns RESULT_OK with an empty Intent to whichever activity started this one for a
        // result.
        setResult(RESULT_OK,new Intent());
        finish();
    }


    @OnClick({R.id.tv_forgetPassword, R.id.tv_register, R.id.tv_login, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forgetPassword:
                loginPresenter.forgetPassword();
                break;
            case R.id.tv_register:
                loginPresenter.toRegister();
                break;
            case R.id.tv_login:
                loginPresenter.login();
                break;
            case R.id.tv_protocol:
                // The protocol link opens the popup directly, without going through the
                // presenter's checkProtocol.
                protocolWindow.show(tvForgetPassword);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // After the default back handling, the whole application is exited through MyApplication,
        // not just this screen.
        MyApplication.getInstance().exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the install presenter and then the login presenter, the reverse of the order
        // they were created in.
        installApkView.getInstallApkPresenter().release();
        loginPresenter.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10012 passes the FileConfig.SD_PATH folder and "app.apk" to
        // checkIsAndroidO. Codes 1 and 2 both pass data to putAccountAndPassword, whatever the
        // resultCode is.
        if(requestCode == 10012){
            //检查是否为Android O的特殊处理
            installApkView.checkIsAndroidO(FileConfig.SD_PATH,
                    "app.apk");
        }else if(requestCode == 1){
            //注册
            loginPresenter.putAccountAndPassword(data);
        }else if(requestCode == 2){
            //忘记密码
            loginPresenter.putAccountAndPassword(data);
        }
    }
}
