/*
 * Shows a confirmation screen with two choices and a close button in the title bar. The "no" view
 * and the close button both leave through onBackPressed, while the "yes" view asks
 * CheckBindingPresenter to bind an expert. onCreate inflates the layout, binds the views, styles
 * the title bar, then creates the presenter and has it read the launching intent. The presenter
 * reports back through showToast, which comes from IView.
 */
package com.weldetec.FiscalTaxBusiness.scan_module.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.IView;
import com.weldetec.FiscalTaxBusiness.scan_module.presenter.CheckBindingPresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class CheckBindingActivity extends BaseActivity implements IView{
    @BindView(R.id.topView_checkBinding)
    TopView topViewCheckBinding;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    private CheckBindingPresenter checkBindingPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_binding);
        // Binding has to come before initView, because initView dereferences topViewCheckBinding.
        // The returned Unbinder is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        initView();
        checkBindingPresenter = new CheckBindingPresenter(this);
        // The presenter reads its input here, after construction and before any click can reach
        // bindExpert.
        checkBindingPresenter.getDataFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        checkBindingPresenter.release();
    }

    private void initView() {
        topViewCheckBinding.hideRightImg();
        topViewCheckBinding.setContentColor(Color.WHITE);
        topViewCheckBinding.setLeftImg(R.mipmap.icon_guanbi);
        topViewCheckBinding.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onViewClicked(View view) {
        // Both ids share this one handler. Any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_no:
                onBackPressed();
                break;
            case R.id.tv_yes:
                checkBindingPresenter.bindExpert();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this,msg);
    }
}
