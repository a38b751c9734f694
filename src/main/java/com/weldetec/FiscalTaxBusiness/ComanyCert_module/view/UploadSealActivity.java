/*
 * Lets the user pick a seal picture by camera or gallery and shows it next to a second, result
 * image. Unlike UploadPicActivity, this screen launches both picture sources itself from the
 * popup. It then passes whatever comes back to UploadSealPresenter, which drives the display
 * through the UploadSealIView methods: the source and result bitmaps, plus a placeholder that is
 * hidden or shown. Clicking the picture area asks the presenter whether to open the popup, and the
 * next button calls checkNext.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.ComanyCert_module.presenter.UploadSealPresenter;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.TakePictureActivity;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.ui.PictureWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class UploadSealActivity extends BaseActivity implements UploadSealIView {
    @BindView(R.id.iv_srcSealImg)
    ImageView ivSrcSealImg;
    @BindView(R.id.iv_clickImg)
    ImageView ivClickImg;
    @BindView(R.id.iv_resultSealImg)
    ImageView ivResultSealImg;
    private UploadSealPresenter uploadSealPresenter;
    @BindView(R.id.topView_uploadSeal)
    TopView topViewUploadSeal;
    private PictureWindow pictureWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_seal_company_cert);
        unbinder = ButterKnife.bind(this);
        initView();
        initPop();
        // initView and initPop run first, so the bound views and the popup already exist before
        // getData can call back into the view.
        uploadSealPresenter = new UploadSealPresenter(this);
        uploadSealPresenter.getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadSealPresenter.release();
    }

    private void initView(){
        topViewUploadSeal.hideRightImg();
        topViewUploadSeal.setContent("公章上传");
        topViewUploadSeal.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initPop(){
        pictureWindow = new PictureWindow(this, new PictureWindow.ClickListener() {
            @Override
            public void takePhotoClick() {
                // Request code 0 marks a camera capture. onActivityResult reads that image from
                // AppConfig.BITMAP_TAKEPICTURE, not from the result intent.
                Intent intent = new Intent(UploadSealActivity.this,TakePictureActivity.class);
                UseCameraInfo useCameraInfo = new UseCameraInfo();
                // Camera id 0 with switching turned off, sent as the data extra.
                useCameraInfo.cameraId = 0;
                useCameraInfo.canTransferCamera = false;
                intent.putExtra("data", useCameraInfo);
                startActivityForResult(intent, 0);
                pictureWindow.dismiss(false);
            }

            @Override
            public void choosePhotoClick() {
                //相册
                Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                // Gallery pick limited to image MIME types from external media. Request code 1
                // returns the chosen item's Uri in the result intent.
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
    public void setSrcSealBitmap(Bitmap bitmap) {
        ivSrcSealImg.setImageBitmap(bitmap);
    }

    @Override
    public void setResultSealBitmap(Bitmap bitmap) {
        ivResultSealImg.setImageBitmap(bitmap);
    }

    @Override
    public void hideSrcHolderBitmap() {
        // Hides the tap placeholder over the source image; showSrcHolderBitmap brings it back.
        ivClickImg.setVisibility(View.GONE);
    }



    @Override
    public void showPictureChooseWindow() {
        pictureWindow.show(topViewUploadSeal);
    }

    @Override
    public void showSrcHolderBitmap() {
        ivClickImg.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.fl_click, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                uploadSealPresenter.checkNext();
                break;
            case R.id.fl_click:
                uploadSealPresenter.checkShowPictureWindow();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // At most one of the bitmap and the Uri is set. Camera results (code 0) fill the
            // bitmap, and gallery results (code 1) fill the Uri when an intent comes back. Any
            // other code, and any gallery result with no intent, still reaches the presenter with
            // both null.
            Bitmap resultBitmap = null;
            Uri resulturi = null;
            if (requestCode == 0) {
                //拍照
                resultBitmap = AppConfig.BITMAP_TAKEPICTURE;
            } else if (requestCode == 1) {
                //相册
                if (data != null) {
                    resulturi = data.getData();
                }
            }
            uploadSealPresenter.onGetPictureReturn(resultBitmap, resulturi);
        }
    }

}
