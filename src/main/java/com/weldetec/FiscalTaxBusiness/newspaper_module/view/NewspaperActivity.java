/*
 * Entry screen for newspaper publishing. It sets up the title bar, then opens
 * NewspaperKindActivity with a "type" extra of "template" or "custom", depending on which of two
 * rows is tapped.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class NewspaperActivity extends BaseActivity {
    @BindView(R.id.top_newspaper)
    TopView topNewspaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newspaper);
        unbinder= ButterKnife.bind(this);
        topNewspaper.hideRightImg();
        // The title bar's left button acts the same as the system back key.
        topNewspaper.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        topNewspaper.setContent("报纸刊登");
    }

    @OnClick({R.id.rl_chooseTemplate, R.id.rl_customContent})
    public void onViewClicked(View view) {
        // Both cases launch the same activity and differ only in the "type" string; a view id not
        // listed here falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.rl_chooseTemplate:
                Intent intent_template = new Intent(this, NewspaperKindActivity.class);
                intent_template.putExtra("type","template");
                startActivityWithAnim(intent_template);
                break;
            case R.id.rl_customContent:
                Intent intent_custom = new Intent(this, NewspaperKindActivity.class);
                intent_custom.putExtra("type","custom");
                startActivityWithAnim(intent_custom);
                break;
        }
    }

}
