/*
 * Shows the liveness-detection screen, where a single start button asks BioAssayPresenter for a
 * face image. When the launched screen returns RESULT_OK, the request code is passed to the
 * presenter's uploadImage. The presenter gets this activity only as a plain IView, so it reports
 * back solely through showToast, and onDestroy calls release on it as the screen closes.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.presenter.BioAssayPresenter;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.IView;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

/**
 * 活体检测页面
 */
public class BioAssayActivity extends BaseActivity implements IView {
    @BindView(R.id.topView_bioAssay)
    TopView topViewBioAssay;
    @BindView(R.id.tv_begin)
    TextView tvBegin;

    private BioAssayPresenter bioAssayPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化
        setContentView(R.layout.activity_bio_assay);
        // The presenter is given only the activity reference here, so creating it before the views
        // are bound does not depend on them.
        bioAssayPresenter = new BioAssayPresenter(this);

        unbinder = ButterKnife.bind(this);
        topViewBioAssay.setContent("活体检测");
        topViewBioAssay.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topViewBioAssay.hideRightImg();
        // With the bar on the primary colour, the title and back arrow are switched to white to
        // stay readable.
        topViewBioAssay.setBackgroundRes(R.color.colorPrimary);
        topViewBioAssay.setContentColor(getResources().getColor(R.color.white));
        topViewBioAssay.setLeftImg(R.mipmap.wode_icon_fanhui_baise);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release runs after super.onDestroy, once the activity is already being torn down.
        bioAssayPresenter.release();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    @OnClick(R.id.tv_begin)
    public void onViewClicked() {
        //开始活体检测，打开照相界面
        bioAssayPresenter.getFaceImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return starts an upload, and the request code is forwarded unchanged.
        if (resultCode == Activity.RESULT_OK) {
            bioAssayPresenter.uploadImage(requestCode);
        }
    }
}
