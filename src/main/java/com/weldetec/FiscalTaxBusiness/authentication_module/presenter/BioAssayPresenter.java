/*
 * Captures a face photo and uploads it to the server for verification. getFaceImage opens the
 * camera screen with request code 0. uploadImage(0) then takes the shared
 * AppConfig.BITMAP_TAKEPICTURE, compresses it and empties that shared slot. It posts the photo
 * along with the stored token and the user's phone. If the server answers with code 0, this screen
 * is replaced by the company info screen; otherwise the server's message is shown.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.presenter;

import android.content.Intent;
import android.graphics.Bitmap;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.model.BioAssayModel;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.BioAssayActivity;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.CompanyInfoActivity;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.TakePictureActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;
import com.selrilio.util.common.BitmapUtil;

import java.util.HashMap;

import retrofit2.Call;

public class BioAssayPresenter implements IPresenter {

    //biometric view
    private BioAssayActivity view;

    // model
    private final BioAssayModel model;

    public BioAssayPresenter(BioAssayActivity view) {
        this.view = view;
        model = new BioAssayModel();
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     *   getting face image
     */
    public void getFaceImage(){
        // The ID-card captures in AuthenticationPresenter use camera 0 and forbid switching. This
        // one asks for camera 1 and allows switching. Request code 0 is the only code uploadImage
        // acts on.
        Intent intent = new Intent(view, TakePictureActivity.class);
        UseCameraInfo useCameraInfo = new UseCameraInfo();
        useCameraInfo.cameraId = 1;
        useCameraInfo.canTransferCamera = true;
        intent.putExtra("data", useCameraInfo);
        view.startActivityForResult(intent, 0);
    }

    /**
     * 1.Uploading pictures
     * @param requestCode
     */
    public void uploadImage(final int requestCode){
        // Any request code other than 0 does nothing at all: no loading window, no upload and no
        // message.
        if (requestCode == 0){
            // With a delay of 0, the Runnable still does not run inline. It is queued on the decor
            // view's thread and runs on a later pass, after the current call has returned.
            view.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showLoadingWindow();
                    Bitmap resultBitmap = BitmapUtil.compressImg(AppConfig.BITMAP_TAKEPICTURE);
                    // The static slot is emptied right after compressing. This stops a later
                    // upload from reusing this photo and stops the static field from holding on to
                    // the bitmap.
                    AppConfig.BITMAP_TAKEPICTURE = null;

                    // If compression returns null, the loading window is hidden and the method
                    // stops quietly, with no request and no toast.
                    if (resultBitmap != null){
                        HashMap<String,String> params = new HashMap<>();
                        params.put("access_token", model.getToken(view));
                        params.put("phone", model.getUserInfo(view).getPhone());
                        HashMap<String,Bitmap> bitmapParams = new HashMap<>();
                        bitmapParams.put("file1", resultBitmap);
                        // The token is sent twice: once as a form parameter and once in the URL
                        // query string.
                        model.uploadImage(new Request().tag(view.Tag).url(AppConfig.UploadBioAssayImage +"?access_token="+ model.getToken(view))
                                .params(params).bitmaps(bitmapParams), new UploadResponseListener<UserInfoBean>() {
                            @Override
                            public void onSuccess(Call<String> call, UserInfoBean b) {
                                // When the face is accepted this screen is replaced by the company info screen;
                                // else the server's message shows.
                                view.hideLoadingWindow();
                                if (b.getMessageModel().getCode() == 0) {
                                    view.startActivityWithAnim(CompanyInfoActivity.class);
                                    view.finish();
                                } else view.showToast(b.getMessageModel().getMessageText());
                            }

                            @Override
                            public void onError(Call<String> call, Throwable exception) {
                                // On a network failure the screen stays open, so the user can take
                                // another photo and retry.
                                view.showToast(exception.getMessage());
                                view.hideLoadingWindow();
                            }

                            @Override
                            public void onRequestProgress(int progress, String fileKey) {
                            }
                        });
                    } else {
                        view.hideLoadingWindow();
                    }

                }
            }, 0);
        }
    }
}
