/*
 * Shows a preview screen built from image views that FormPresenter supplies, with a tip banner and
 * a next button. onCreate binds the layout views, sets up the title bar, then creates the
 * presenter and asks it for data. The image request is posted to the decor view, so it runs on the
 * UI thread after onCreate returns rather than inside it. The presenter reports back through the
 * FormIView methods, which append images to the container and show or hide the tip. The next
 * button hands control back to the presenter.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter.FormPresenter;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class FormActivity extends BaseActivity implements FormIView {
    @BindView(R.id.topView_form)
    TopView topViewForm;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_formContainer)
    LinearLayout llFormContainer;
    private FormPresenter formPresenter;
    @BindView(R.id.activity_form)
    RelativeLayout activityForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        // Binding must come before initView, which dereferences topViewForm. The returned unbinder
        // is kept in the field inherited from BaseActivity.
        unbinder = ButterKnife.bind(this);
        initView();
        formPresenter = new FormPresenter(this);
        formPresenter.getData();
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                formPresenter.getFormImage();
            }
        });
    }

    private void initView() {
        topViewForm.hideRightImg();
        topViewForm.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topViewForm.setContent("表单预览");

    }

    @Override
    public void addImage(ImageView imageView) {
        // Each call appends below the images already added, in call order.
        llFormContainer.addView(imageView);
    }

    @Override
    public void showTip(String text) {
        tvTip.setText(text);
        tvTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTip() {
        tvTip.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }


    @OnClick({R.id.tv_tip, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tip:
                break;
            case R.id.tv_next:
                formPresenter.next();
                break;
        }
    }

}
