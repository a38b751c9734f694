/*
 * Screen for uploading a seal image: it shows a source image and a result image, and offers a
 * popup to take a photo or pick one from the gallery. The activity only passes clicks and picture
 * results to UploadSealPresenter. It draws whatever bitmaps and placeholder visibility the
 * presenter sets through UploadSealIView. The presenter is created in onCreate after the views are
 * bound and the popup is built, so its getData call can already use them, and it is released in
 * onDestroy.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.view;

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
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.TakePictureActivity;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.presenter.UploadSealPresenter;
import com.weldetec.FiscalTaxBusiness.ui.PictureWindow;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.selrilio.util.common.MsgUtil;

public class UploadSealActivity extends BaseActivity implements UploadSealIView {

    @BindView(R.id.topView_uploadSeal)
    TopView topViewUploadSeal;
    @BindView(R.id.iv_srcSealImg)
    ImageView ivSrcSealImg;
    @BindView(R.id.iv_resultSealImg)
    ImageView ivResultSealImg;
    @BindView(R.id.iv_clickImg)
    ImageView ivClickImg;

    /**
     * Created in onCreate and released in onDestroy; every click and picture result is handed to
     * it.
     */
    private UploadSealPresenter uploadSealPresenter;
    /**
     * Built once in initPop and shown, anchored to the top bar, only when the presenter calls
     * showPictureChooseWindow.
     */
    private PictureWindow pictureWindow;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_seal);
        // Binding must come after setContentView so the @BindView fields resolve; the handle is
        // kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        initView();
        initPop();
        // Built after initView and initPop, so any view calls the presenter makes during getData
        // find bound views and an existing popup.
        uploadSealPresenter = new UploadSealPresenter(this);
        uploadSealPresenter.getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uploadSealPresenter.release();
    }

    /**
     * 初始化view
     */
    private void initView() {
        topViewUploadSeal.hideRightImg();
        topViewUploadSeal.setContent("公章上传");
        topViewUploadSeal.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 初始化获取照片的弹窗
     */
    private void initPop() {
        pictureWindow = new PictureWindow(this, new PictureWindow.ClickListener() {
            @Override
            public void takePhotoClick() {
                // Camera path: request code 0 opens TakePictureActivity with camera 0 and camera
                // switching disabled; onActivityResult maps code 0 back to this path.
                Intent intent = new Intent(UploadSealActivity.this, TakePictureActivity.class);
                UseCameraInfo useCameraInfo = new UseCameraInfo();
                useCameraInfo.cameraId = 0;
                useCameraInfo.canTransferCamera = false;
                intent.putExtra("data", useCameraInfo);
                startActivityForResult(intent, 0);
                pictureWindow.dismiss(false);
            }

            @Override
            public void choosePhotoClick() {
                // Gallery path: request code 1 asks for any image from external media, and the
                // chosen image comes back as a Uri in the result Intent.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
                pictureWindow.dismiss();
            }

            @Override
            public void dismissClick() {
                pictureWindow.dismiss();
            }
        });
    }

    @Override
    public void setSrcSealBitmap(final Bitmap bitmap) {
        ivSrcSealImg.setImageBitmap(bitmap);
    }

    @Override
    public void setResultSealBitmap(final Bitmap bitmap) {
        ivResultSealImg.setImageBitmap(bitmap);
    }

    @Override
    public void hideSrcHolderBitmap() {
        // The activity keeps no state about this placeholder; the presenter alone decides when it
        // is hidden or shown again.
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


    /**
     * Both clicks only ask the presenter: whether fl_click actually opens the popup depends on
     * checkShowPictureWindow, and the checks for tv_next live in checkNext.
     */
    @OnClick({R.id.fl_click, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_click:
                uploadSealPresenter.checkShowPictureWindow();
                break;
            case R.id.tv_next:
                uploadSealPresenter.checkNext();
                break;
        }
    }

    @Override
    public void showToast(final String msg) {
        MsgUtil.showToast(this,msg);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, so the presenter hears nothing.
        if(resultCode== Activity.RESULT_OK){
            Bitmap resultBitmap=null;
            Uri resulturi=null;
            if(requestCode==0){
                // The camera result is read from the static AppConfig.BITMAP_TAKEPICTURE rather
                // than from the returned Intent, and the Uri stays null.
                resultBitmap=AppConfig.BITMAP_TAKEPICTURE;
            }
            else if(requestCode==1){
                // A gallery result that arrives without an Intent leaves both values null.
                if(data!=null) {
                    resulturi=data.getData();
                }
            }
            // At most one value is set: the bitmap for the camera, the Uri for the gallery. A
            // request code other than 0 or 1 passes two nulls.
            uploadSealPresenter.onGetPictureReturn(resultBitmap,resulturi);
        }
    }

}
