/*
 * Lets the user supply a business-license image and continue, while the presenter decides when the
 * picture chooser may open and when next is allowed. The chooser popup offers the in-app
 * back-camera capture (request 0) or the system image picker (request 1). Either result goes into
 * onGetPictureReturn as a bitmap or a Uri. Upload progress comes back through setUploadProgress on
 * a circular bar.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.TakePictureActivity;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.presenter.UploadBusinessLicensePresenter;
import com.weldetec.FiscalTaxBusiness.ui.CircleProgressBar;
import com.weldetec.FiscalTaxBusiness.ui.PictureWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class UploadBusinessLicenseActivity extends BaseActivity implements UploadBusinessLicenseIView {

    @BindView(R.id.cpb_business)
    CircleProgressBar cpbBusiness;
    @BindView(R.id.topView_uploadBusineccLicense)
    TopView topViewUploadBusineccLicense;

    private PictureWindow pictureWindow;
    private UploadBusinessLicensePresenter uploadBusinessLicensePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_business_license);
        unbinder = ButterKnife.bind(this);
        initView();
        // initPop must run before the presenter can call showPictureChooseWindow, which uses
        // pictureWindow without a null check.
        initPop();
        uploadBusinessLicensePresenter = new UploadBusinessLicensePresenter(this);
        uploadBusinessLicensePresenter.getData();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadBusinessLicensePresenter.release();
    }

    private void initView() {
        topViewUploadBusineccLicense.hideRightImg();
        topViewUploadBusineccLicense.setContent("营业执照上传");
        topViewUploadBusineccLicense.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initPop() {
        // One popup instance is built here and reused each time the chooser opens.
        pictureWindow = new PictureWindow(this, new PictureWindow.ClickListener() {
            @Override
            public void takePhotoClick() {
                Intent intent = new Intent(UploadBusinessLicenseActivity.this, TakePictureActivity.class);
                UseCameraInfo useCameraInfo = new UseCameraInfo();
                // License photos are taken with the back camera only, and switching cameras is
                // turned off.
                useCameraInfo.cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                useCameraInfo.canTransferCamera = false;
                intent.putExtra("data", useCameraInfo);
                // Request code 0 tells onActivityResult that the result came from
                // TakePictureActivity.
                startActivityForResult(intent, 0);
                pictureWindow.dismiss(false);
            }

            @Override
            public void choosePhotoClick() {
                // Opens the system picker over external images, filtered to image MIME types.
                // Request code 1 identifies this result.
                Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(albumIntent, 1);
                pictureWindow.dismiss();
            }

            @Override
            public void dismissClick() {
                pictureWindow.dismiss();
            }
        });
    }

    @Override
    public void setUploadProgress(int progress) {
        cpbBusiness.setProgress(progress);
    }


    @Override
    public void showPictureChooseWindow() {
        // The popup is anchored to the title bar view.
        pictureWindow.show(topViewUploadBusineccLicense);
    }

    @Override
    public void showToast(String s) {
        MsgUtil.showToast(this, s);
    }

    @OnClick({R.id.rl_upload_businessLicense, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_upload_businessLicense:
                // The presenter decides whether the chooser may be opened.
                uploadBusinessLicensePresenter.checkShowPictureWindow();
                break;
            case R.id.tv_next:
                uploadBusinessLicensePresenter.checkNext();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Each branch fills at most one of these two. For an unknown request code, or a picker
            // result without data, both are passed on as null.
            Bitmap resultBitmap = null;
            Uri resulturi = null;
            //TakePictureActivity获取图片
            if (requestCode == 0) {
                // The captured bitmap comes back through a static field on AppConfig, not through
                // the result intent, so data is not read here.
                resultBitmap = AppConfig.BITMAP_TAKEPICTURE;
            }
            //从本地相册获取图片
            else if (requestCode == 1) {
                if (data != null) {
                    resulturi = data.getData();
                }
            }
            // Called for every OK result, even when neither source produced a picture.
            uploadBusinessLicensePresenter.onGetPictureReturn(resultBitmap, resulturi);

        }
    }
}
