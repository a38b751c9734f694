/*
 * Shows upload status for three items, rxm, ghm and yyzz, and lets the user supply a picture for
 * each. Row clicks go to UploadPicPresenter, which may answer by calling showPictureTakeWindow.
 * The popup's take and choose actions call back into the presenter. Results arrive in
 * onActivityResult and reach the presenter as a Uri. Status icons change only through resource ids
 * the presenter passes in. Going back clears the presenter's cached images first, and onDestroy
 * releases the presenter.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter.UploadPicPresenter;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.ui.PictureWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class UploadPicActivity extends BaseActivity implements UploadPicIView {
    @BindView(R.id.iv_uploadState_rxm)
    ImageView ivUploadStateRxm;
    @BindView(R.id.iv_uploadState_ghm)
    ImageView ivUploadStateGhm;
    @BindView(R.id.iv_uploadState_yyzz)
    ImageView ivUploadStateYyzz;
    private UploadPicPresenter uploadPicPresenter;
    @BindView(R.id.topView_uploadPic)
    TopView topViewUploadPic;
    private PictureWindow pictureWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_pic);
        unbinder = ButterKnife.bind(this);
        uploadPicPresenter = new UploadPicPresenter(this);
        initPop();
        initView();
    }


    private void initView() {
        topViewUploadPic.setContent("企业证书");
        topViewUploadPic.hideRightImg();
        topViewUploadPic.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initPop() {
        pictureWindow = new PictureWindow(this, new PictureWindow.ClickListener() {
            @Override
            public void takePhotoClick() {
                uploadPicPresenter.takePhoto();
                pictureWindow.dismiss(false);
            }

            @Override
            public void choosePhotoClick() {
                uploadPicPresenter.pickPhoto();
                pictureWindow.dismiss();
            }

            @Override
            public void dismissClick() {
                pictureWindow.dismiss();
            }
        });
    }

    @Override
    public void setUploadStateImageForRXM(int resId) {
        ivUploadStateRxm.setImageResource(resId);
    }

    @Override
    public void setUploadStateImageForGHM(int resId) {
        ivUploadStateGhm.setImageResource(resId);
    }

    @Override
    public void setUploadStateImageForYYZZ(int resId) {
        ivUploadStateYyzz.setImageResource(resId);
    }

    @Override
    public void showPictureTakeWindow() {
        // The popup is anchored to the title bar view.
        pictureWindow.show(topViewUploadPic);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }


    /**
     * Each of the three rows maps to its own presenter method. The popup is opened, if at all, by
     * the presenter rather than here.
     */
    @OnClick({R.id.rl_upload_rxm, R.id.rl_upload_ghm, R.id.rl_upload_yyzz, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_upload_rxm:
                uploadPicPresenter.clickRxm();
                break;
            case R.id.rl_upload_ghm:
                uploadPicPresenter.clickGhm();
                break;
            case R.id.rl_upload_yyzz:
                uploadPicPresenter.clickYYZZ();
                break;
            case R.id.tv_next:
                uploadPicPresenter.next();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed finishes the activity. The title bar's left button also
        // calls onBackPressed, so both ways out clear the presenter's cache.
        uploadPicPresenter.clearCacheImage();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release runs after super.onDestroy, so the presenter is released on every destroy, not
        // only when the user goes back.
        uploadPicPresenter.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and the presenter is not called.
        if (resultCode == Activity.RESULT_OK) {
            // Codes 0 and 1 take the same path and pass the returned Uri to the presenter. Any
            // other request code is ignored, even with RESULT_OK.
            if (requestCode == 0) {
                //拍照
                Uri resulturi = null;
                // The result intent may be null, in which case onGetPictureReturn receives a null
                // Uri and must handle it.
                if (data != null) {
                    resulturi = data.getData();
                }
                uploadPicPresenter.onGetPictureReturn(resulturi);
            } else if (requestCode == 1) {
                //相册
                Uri resulturi = null;
                if (data != null) {
                    resulturi = data.getData();
                }
                uploadPicPresenter.onGetPictureReturn(resulturi);
            }
        }
    }

}
