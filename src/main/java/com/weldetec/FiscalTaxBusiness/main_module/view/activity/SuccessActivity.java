/*
 * Shows a result message and decides where the user goes on leaving. The title comes from the
 * launching intent under TITLE_KEY and replaces the layout text only when it is non-empty.
 * FROM_KEY names the launching screen's class and selects the exit route.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.CompanyInfoActivity;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.setting_module.view.AddAddressActivity;
import com.selrilio.util.common.StringUtil;

public class SuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private String title;
    public static final String TITLE_KEY = "title";
    public static final String FROM_KEY = "from";
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        unbinder = ButterKnife.bind(this);
        title = getIntent().getStringExtra(TITLE_KEY);
        from = getIntent().getStringExtra(FROM_KEY);
        if (!StringUtil.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    /**
     * The confirm button behaves exactly like the back key.
     */
    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Only a launch from AddAddressActivity returns straight to the previous screen. From
     * CompanyInfoActivity, with an empty origin or with any other origin, MainActivity is started
     * first and this screen then finishes.
     */
    @Override
    public void onBackPressed() {
        if (!StringUtil.isEmpty(from) && from.equals(CompanyInfoActivity.class.getName())) {//完善工商信息成功
            startActivityWithAnim(MainActivity.class);
            super.onBackPressed();
        }else if(!StringUtil.isEmpty(from)&&from.equals(AddAddressActivity.class.getName())){//新建地址成功
            super.onBackPressed();
        }else{
            startActivityWithAnim(MainActivity.class);
            super.onBackPressed();
        }
    }
}
