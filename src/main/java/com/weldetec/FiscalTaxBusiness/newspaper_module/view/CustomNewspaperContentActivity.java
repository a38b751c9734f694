/*
 * Screen where the user types custom newspaper text and sees a running count. Every edit asks the
 * presenter to recount, and the preview button asks it to check before previewing. The title and
 * count arrive through setContentTitle and setContentTextSum. The typed text is exposed, trimmed,
 * through getCustomContent.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.newspaper_module.presenter.CustomNewspaperContentPresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class CustomNewspaperContentActivity extends BaseActivity implements CustomNewspaperContentIView {
    private CustomNewspaperContentPresenter customNewspaperContentPresenter;
    @BindView(R.id.topView_custom)
    TopView topViewCustom;
    @BindView(R.id.tv_textSumShow)
    TextView tvTextSumShow;
    @BindView(R.id.et_customContent)
    EditText etCustomContent;
    @BindView(R.id.tv_preview)
    TextView tvPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_newspaper_content);
        unbinder = ButterKnife.bind(this);
        initView();

        // Built after initView. The text watcher reaches it only on edits made after onCreate
        // returns.
        customNewspaperContentPresenter = new CustomNewspaperContentPresenter(this);
        customNewspaperContentPresenter.getDataAndInitUI();
    }

    private void initView() {
        topViewCustom.hideRightImg();
        topViewCustom.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomNewspaperContentActivity.this.onBackPressed();
            }
        });
        etCustomContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including deletions and pastes, so the count can follow
                // each edit. The before and after callbacks are left empty.
                customNewspaperContentPresenter.caculateTextSum();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        customNewspaperContentPresenter.release();
    }

    @OnClick(R.id.tv_preview)
    public void onViewClicked() {
        customNewspaperContentPresenter.checkPreview();
    }

    @Override
    public String getCustomContent() {
        // Trims leading and trailing whitespace, so input made only of spaces comes back as an
        // empty string. Inner spaces and line breaks are kept.
        return etCustomContent.getText().toString().trim();
    }

    @Override
    public void setContentTitle(String title) {
        topViewCustom.setContent(title);
    }

    @Override
    public void setContentTextSum(String sum) {
        tvTextSumShow.setText(sum);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }
}
