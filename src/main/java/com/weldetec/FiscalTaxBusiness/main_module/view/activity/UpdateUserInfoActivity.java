/*
 * Edits one profile field, the email when UPDATE_ITEM equals EMAIL, by resubmitting stored company
 * profile values together with the new input. The stored user info is loaded from ShareUtil at
 * start. A confirm tap validates the input, a two-button alert asks for confirmation, and its sure
 * button posts the request via RetrofitUtil. On success the local copy is updated and saved, the
 * screen finishes and an email change is broadcast on EventBus; failures only show a toast.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.ui.AlertWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.weldetec.FiscalTaxBusiness.util.ShareUtil;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.MsgUtil;
import com.selrilio.util.common.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class UpdateUserInfoActivity extends BaseActivity {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.topView_updateUserInfo)
    TopView topViewUpdateUserInfo;
    private AlertWindow alertWindow;
    private String updateItem;
    /**
     * Intent extra key whose value selects which field is being edited.
     */
    public final static String UPDATE_ITEM = "update_item";
    public final static String EMAIL = "email";
    private UserInfoBean.DataModelBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_info);
        unbinder = ButterKnife.bind(this);
        initData();
        initview();
    }

    /**
     * Must run before initview, which reads both updateItem and userInfo.
     */
    private void initData() {
        updateItem = getIntent().getStringExtra(UPDATE_ITEM);
        userInfo = ShareUtil.getUserInfo(this);
    }

    private void initview() {
        alertWindow = new AlertWindow(this, AlertWindow.MODEL_TWO_BUTTON);
        alertWindow.setContent("确认修改？");
        alertWindow.setCancelBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.dismiss();

            }
        });
        alertWindow.setSureBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertWindow.dismiss();
                // tax_num is derived from the social code only when the code has exactly 18
                // characters. In that case substring(7, 17) takes the ten characters at indices 7
                // through 16. Any other length sends an empty tax_num.
                String tax_num = "";
                if (userInfo.getSocial_code().length() == 18) {
                    tax_num = userInfo.getSocial_code().substring(7, 17);
                }
                // The request resends the stored phone, address, company name and social code
                // alongside the new email, so the server gets those values again with the change.
                HashMap<String, String> params = new HashMap<>();
                params.put("access_token", ShareUtil.getToken(UpdateUserInfoActivity.this));
                params.put("userName", userInfo.getPhone());
                params.put("address", userInfo.getAddress());
                params.put("company_name", userInfo.getCompany_name());
                params.put("social_code", userInfo.getSocial_code());
                params.put("tax_num", tax_num);
                params.put("email", etInput.getText().toString().trim());
                showLoadingWindow();
                RetrofitUtil.post(new Request()
                        .tag(Tag)
                        .params(params)
                        .url(AppConfig.updateUserCompanyInfer), new ResponseListener<Res>() {
                    @Override
                    public void onSuccess(Call<String> call, Res response) {
                        hideLoadingWindow();
                        // Only a response flagged OK updates and persists the local profile;
                        // otherwise the server's message text is shown and the screen stays open.
                        if (response.IsOK()) {
                            userInfo.setEmail(etInput.getText().toString().trim());
                            ShareUtil.updateUserInfoToClient(UpdateUserInfoActivity.this, userInfo);
                            MsgUtil.showToast(UpdateUserInfoActivity.this, "修改成功");
                            finish();
                            // Subscribers receive event code 6 with the new email text; finish
                            // only schedules closing, so this post still runs.
                            if (updateItem.equals(EMAIL))//更改电子邮箱
                                EventBus.getDefault().post(new StringEvent(6, etInput.getText().toString().trim()));
                        } else {
                            MsgUtil.showToast(UpdateUserInfoActivity.this, response.messageModel.messageText);
                        }
                    }

                    @Override
                    public void onError(Call<String> call, Throwable error) {
                        hideLoadingWindow();
                        MsgUtil.showToast(UpdateUserInfoActivity.this, error.getMessage());
                    }
                });
            }
        });
        // Title and hint depend on the edited item; for a non-email item only the title changes.
        if (updateItem.equals(EMAIL)) {
            topViewUpdateUserInfo.setContent("修改电子邮箱");
            etInput.setHint("请输入电子邮箱");
        } else {
            topViewUpdateUserInfo.setContent("修改资料");
        }
        topViewUpdateUserInfo.hideRightImg();
        topViewUpdateUserInfo.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(2131690074)
    public void onViewClicked() {
        String input = etInput.getText().toString().trim();
        if (updateItem.equals(EMAIL)) {
            if (StringUtil.isEmpty(input) || !StringUtil.isEmail(input)) {
                MsgUtil.showToast(UpdateUserInfoActivity.this, "请输入正确的电子邮箱");
                return;
            }
        } else {
            if (StringUtil.isEmpty(input)) {
                MsgUtil.showToast(UpdateUserInfoActivity.this, "请输入");
                return;
            }
        }
        alertWindow.show(topViewUpdateUserInfo);

    }
}
