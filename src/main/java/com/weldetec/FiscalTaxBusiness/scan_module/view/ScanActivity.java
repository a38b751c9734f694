/*
 * Hosts a code-scanning camera screen. After styling a black title bar with a back arrow, it
 * places a lib_zxing CaptureFragment, inflated from scan_camera_layout, into fl_scan_container.
 * The fragment's results go to ScanPresenter: a successful decode passes the captured bitmap and
 * decoded text to handleResult, and a failed one calls handleFail. The presenter talks to the user
 * through showToast and is released in onDestroy.
 */
package com.weldetec.FiscalTaxBusiness.scan_module.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.IView;
import com.weldetec.FiscalTaxBusiness.scan_module.presenter.ScanPresenter;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanActivity extends BaseActivity implements IView {
    @BindView(R.id.fl_scan_container)
    FrameLayout flScanContainer;
    @BindView(R.id.topView_scan)
    TopView topViewScan;
    private ScanPresenter scanPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        unbinder = ButterKnife.bind(this);
        initView();
        // scanPresenter is assigned after initView even though the fragment callbacks use it.
        // commit() is asynchronous, so the fragment only starts decoding after onCreate has
        // returned and this field is set.
        scanPresenter = new ScanPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanPresenter.release();
    }

    private void initView() {
        topViewScan.setContent("扫描");
        topViewScan.setBackgroundRes(R.color.black);
        topViewScan.setContentColor(getResources().getColor(R.color.white));
        topViewScan.hideRightImg();
        topViewScan.setLeftImg(R.mipmap.wode_icon_fanhui_baise);
        topViewScan.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        CaptureFragment captureFragment = new CaptureFragment();
        // setFragmentArgs tells the fragment which layout to inflate for its camera preview.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.scan_camera_layout);
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                // mBitmap is the captured frame and result is the decoded text; both are passed on
                // unchanged.
                scanPresenter.handleResult(mBitmap, result);
            }

            @Override
            public void onAnalyzeFailed() {
                scanPresenter.handleFail();
            }
        });
        // replace removes any fragment already in the container, such as one restored after
        // recreation, before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_scan_container, captureFragment).commit();
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this,msg);
    }
}
