/*
 * Hosts the identity-verification screen, where the user supplies the two sides of an identity
 * card, one per tapped row, and then presses a next button. Every tap goes to
 * AuthenticationPresenter, which receives this activity as its view. The presenter reports upload
 * progress back through setUploadRXMProgress and setUploadGHMProgress, each driving its own
 * circular bar, and sends messages through showToast. When a launched screen returns RESULT_OK,
 * its request code is passed unchanged to uploadImage, leaving it to the presenter to tell the two
 * results apart.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.presenter.AuthenticationPresenter;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.ui.CircleProgressBar;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

/**
 * 实名认证界面
 */
public class AuthenticationActivity extends BaseActivity implements AuthenticationIView {
    @BindView(R.id.topView_authentication)
    TopView topViewAuthentication;
    @BindView(R.id.rl_upload_rxm)
    RelativeLayout rlUploadRxm;
    @BindView(R.id.rl_upload_ghm)
    RelativeLayout rlUploadGhm;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.cpb_rxm)
    CircleProgressBar cpbRxm;
    @BindView(R.id.cpb_ghm)
    CircleProgressBar cpbGhm;

    private AuthenticationPresenter authenticationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Binding comes before the top-bar calls below, because the annotated fields stay null
        // until then; the returned unbinder is kept in the field inherited from BaseActivity.
        unbinder = ButterKnife.bind(this);

        //初始化操作类
        authenticationPresenter = new AuthenticationPresenter(this);

        //初始化顶部栏
        topViewAuthentication.hideRightImg();
        topViewAuthentication.setContent("身份认证");
        topViewAuthentication.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow behaves the same as the system back key.
                onBackPressed();
            }
        });

    }

    @OnClick({R.id.rl_upload_rxm, R.id.rl_upload_ghm, R.id.tv_next})
    public void onViewClicked(View view) {
        // Each view id listed in the annotation maps to exactly one presenter action; clicks on
        // any other view never reach this method.
        switch (view.getId()) {
            case R.id.rl_upload_rxm:
                //获取人像面
                authenticationPresenter.getRXM();
                break;

            case R.id.rl_upload_ghm:
                //获取国徽面
                authenticationPresenter.getGHM();

                break;

            case R.id.tv_next:
                //下一步操作
                authenticationPresenter.next();
                break;
        }
    }

    @Override
    public void setUploadRXMProgress(int progress) {
        // The value goes straight to the bar with no range check, so the presenter decides its
        // scale.
        cpbRxm.setProgress(progress);
    }

    @Override
    public void setUploadGHMProgress(int progress) {
        cpbGhm.setProgress(progress);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so no upload starts and both bars keep their
        // last value.
        if (resultCode == Activity.RESULT_OK) {
            //调用图片上传接口
            authenticationPresenter.uploadImage(requestCode);
        }
    }
}
