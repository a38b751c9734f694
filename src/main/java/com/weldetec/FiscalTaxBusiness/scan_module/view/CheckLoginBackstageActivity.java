/*
 * Presents a two-choice confirmation whose answers go to CheckLoginBackstagePrsenter. The "yes"
 * view calls loginBackstage, the "no" view calls cancelLogin, and the close button in the title
 * bar only goes back. onCreate inflates the layout, binds the views and styles the title bar. It
 * then creates the presenter, which reads its input from the launching intent. Results come back
 * to the user as toasts through showToast.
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
import com.weldetec.FiscalTaxBusiness.scan_module.presenter.CheckLoginBackstagePrsenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class CheckLoginBackstageActivity extends BaseActivity implements IView {
    @BindView(R.id.topView_checkLoginBackstage)
    TopView topViewCheckLoginBackstage;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    private CheckLoginBackstagePrsenter checkLoginBackstagePrsenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_login_backstage);
        // Binding must precede initView, which uses topViewCheckLoginBackstage. The Unbinder is
        // kept in the inherited field.
        unbinder = ButterKnife.bind(this);
        initView();
        checkLoginBackstagePrsenter = new CheckLoginBackstagePrsenter(this);
        checkLoginBackstagePrsenter.getDataFromIntent();
    }

    private void initView() {
        topViewCheckLoginBackstage.hideRightImg();
        topViewCheckLoginBackstage.setContentColor(Color.WHITE);
        topViewCheckLoginBackstage.setLeftImg(R.mipmap.icon_guanbi);
        // Unlike the "no" view, closing from the title bar goes straight back without calling
        // cancelLogin on the presenter.
        topViewCheckLoginBackstage.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onViewClicked(View view) {
        // Any id other than these two does nothing.
        switch (view.getId()) {
            case R.id.tv_no:
                checkLoginBackstagePrsenter.cancelLogin();
                break;
            case R.id.tv_yes:
                checkLoginBackstagePrsenter.loginBackstage();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's cleanup runs after the base class has handled destruction.
        checkLoginBackstagePrsenter.release();

    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this,msg);
    }
}
