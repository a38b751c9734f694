package com.weldetec.FiscalTaxBusiness.authentication_module.presenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.IDCBean;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;
import com.weldetec.FiscalTaxBusiness.authentication_module.model.AuthenticationModel;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.AuthenticationActivity;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.PersonMessageActivity;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.TakePictureActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;
import com.selrilio.util.common.BitmapUtil;
import com.selrilio.util.common.MsgUtil;
import com.selrilio.util.common.PermissionUtil;
import com.selrilio.util.common.StringUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.HashMap;
import java.util.LinkedHashMap;

import retrofit2.Call;

/**1.To save the data of certification identity authentication
 * 2.To request the camera permission
 * 3.To upload the ID photos
 * 4.To connect the network for to identify the ID photos
 */
public class AuthenticationPresenter implements IPresenter {

    //certification identity activity
    private AuthenticationActivity view;

    //it is used to the result of authentication information of identity certification
    private IDCBean.DataModel result;

    //the picture of the front of the ID card
    private Bitmap rxBitmap;

    //the picture of the back of the ID card
    private Bitmap ghBitmap;

    //use for marking, judging whether in the network request
    private boolean isNet;

    //number of recognition uploads still waiting for a response
    private int pendingUploads;

    //identity authentication model
    private AuthenticationModel model;

    /**
     * Holds one screen's state across two recognition uploads. result collects fields from both
     * uploads, and next() submits only when both photos and the required fields are present.
     */
    public AuthenticationPresenter(AuthenticationActivity view) {
        this.view = view;
        model = new AuthenticationModel();
    }

    @Override
    public void release() {
        view = null;
    }

    /**
     * 1.To request the camera permission
     * 2.To open the camera screen to take a photo
     * 3.The front of the ID card
     */
    public void getRXM(){
        // Request code 0 tags this capture so the activity result can be routed to uploadImage(0);
        // getGHM uses 1 for the other photo. When the permission is already held the camera opens
        // at once, otherwise it opens from the grant callback.
        if (PermissionUtil.checkPermission(view, Manifest.permission.CAMERA)){
            Intent intent = new Intent(view, TakePictureActivity.class);
            //encapsulating camera information，  Configuration is using to open the camera  and you can't change
            UseCameraInfo useCameraInfo = new UseCameraInfo();
            useCameraInfo.cameraId = 0;
            useCameraInfo.canTransferCamera = false;
            intent.putExtra("data", useCameraInfo);
            view.startActivityForResult(intent, 0);
        }else {
            PermissionUtil.requestEachPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(view, TakePictureActivity.class);
                    //encapsulating camera information， Configuration is using to open the camera  and you can't change
                    UseCameraInfo useCameraInfo = new UseCameraInfo();
                    useCameraInfo.cameraId = 0;
                    useCameraInfo.canTransferCamera = false;
                    intent.putExtra("data", useCameraInfo);
                    view.startActivityForResult(intent, 0);
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean shouldShowRequestPermissionRationale) {
                    if (permission.name.equals(Manifest.permission.CAMERA)){
                        view.showToast("请去设置中打开摄像头权限");
                    }else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        view.showToast("请去设置中打开内存卡读写权限");
                    }
                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * 1.To request the camera permission；
     * 2.To open the camera screen to take a photo
     * 3.The back of the ID card
     */
    public void getGHM(){
        // Same flow as getRXM but with request code 1, which uploadImage sends as num "2" and
        // checks with isGHMCorrect.
        if (PermissionUtil.checkPermission(view, Manifest.permission.CAMERA)){
            Intent intent = new Intent(view, TakePictureActivity.class);
            //encapsulating camera information, Configuration is using to open the camera and you can't change
            UseCameraInfo useCameraInfo = new UseCameraInfo();
            useCameraInfo.cameraId = 0;
            useCameraInfo.canTransferCamera = false;
            intent.putExtra("data", useCameraInfo);
            view.startActivityForResult(intent, 1);
        }else {
            PermissionUtil.requestEachPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    Intent intent = new Intent(view, TakePictureActivity.class);
                    //encapsulating camera information，Configuration is using to open the camera and you can't change

                    UseCameraInfo useCameraInfo = new UseCameraInfo();
                    useCameraInfo.cameraId = 0;
                    useCameraInfo.canTransferCamera = false;
                    intent.putExtra("data", useCameraInfo);
                    view.startActivityForResult(intent, 1);
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean shouldShowRequestPermissionRationale) {
                    if (permission.name.equals(Manifest.permission.CAMERA)){
                        view.showToast("请去设置中打开摄像头权限");
                    }else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        view.showToast("请去设置中打开内存卡读写权限");
                    }
                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * 1.To compress the picture
     * 2.the identity authentication Network Request
     * 3.  To display upload picture progress
     * 4.To determine it correct
     * @param requestCode  0 The front of ID card 1 The back of ID card
     */
    public void uploadImage(final int requestCode){
        // Set before the delayed post so next() refuses to submit while this recognition upload is
        // pending. onSuccess and onError clear it once no recognition upload is left pending;
        // progress callbacks leave it set.
        pendingUploads++;
        isNet = true;

        // The work runs on the main thread 100 ms after this call returns.
        view.getWindow().getDecorView().postDelayed(new Runnable() {

            @Override
            public void run() {
                Bitmap rb = null;
                String num = null;
                // requestCode 0 sends num "1" and keeps the bitmap in rxBitmap; 1 sends num "2"
                // and keeps it in ghBitmap. Both bitmaps are kept for the final submission in
                // next().
                if (requestCode == 0){
                    // The shared capture is cleared right after compressing so a later upload
                    // can't pick up this photo again.
                    rxBitmap = BitmapUtil.compressImg(AppConfig.BITMAP_TAKEPICTURE);
                    AppConfig.BITMAP_TAKEPICTURE = null;
                    rb = rxBitmap;
                    num = "1";
                }else if (requestCode == 1){
                    ghBitmap = BitmapUtil.compressImg(AppConfig.BITMAP_TAKEPICTURE);
                    AppConfig.BITMAP_TAKEPICTURE = null;
                    rb = ghBitmap;
                    num = "2";
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("access_token", model.getToken(view));
                params.put("num", num);
                params.put("phone", model.getUserInfo(view).getPhone());

                HashMap<String, Bitmap> bitmapParams = new HashMap<>();
                bitmapParams.put("file1", rb);

                MsgUtil.showLog(rb.getByteCount()+"");

                model.uploadImage(new Request().tag(view.Tag).url(AppConfig.ocrPick).params(params).bitmaps(bitmapParams), new UploadResponseListener<IDCBean>() {
                    @Override
                    public void onSuccess(Call<String> call, IDCBean bean) {
                        isNet = --pendingUploads > 0;
                        // Only the fields belonging to this photo are merged into result, so
                        // recognizing one side leaves the other side's fields intact. While result
                        // is still null the whole returned model is adopted.
                        if (bean.IsOK()){
                            if (requestCode == 0){
                                if (isRXMCorrect(bean)){
                                    if (result != null){
                                        result.address = bean.dataModel.address;
                                        result.name = bean.dataModel.name;
                                        result.num = bean.dataModel.num;
                                    }else {
                                        result = bean.dataModel;
                                    }
                                    //To determine  it correct and then uploading the progress
                                    view.setUploadRXMProgress(100);
                                }else {
                                    //To determine  it  not correct and then uploading the progress
                                    view.showToast("图片有误");
                                    //among the data recognition, and the failure of the recognition information will be cleared
                                    if (result != null){
                                        result.address = null;
                                        result.name = null;
                                        result.num = null;
                                    }
                                    view.setUploadRXMProgress(0);
                                }
                            }else if (requestCode == 1){
                                if (isGHMCorrect(bean)){
                                    if (result != null){
                                        result.period = bean.dataModel.period;
                                        result.issue = bean.dataModel.issue;
                                    }else {
                                        result = bean.dataModel;
                                    }
                                    view.setUploadGHMProgress(100);
                                }else {
                                    view.showToast("图片有误");
                                    if (result != null){
                                        result.period = null;
                                        result.issue = null;
                                    }
                                    view.setUploadGHMProgress(0);
                                }
                            }
                        }else {
                            // A server-side failure resets this photo's bar to 0 and shows the
                            // server's message text.
                            if (requestCode == 0){
                                view.setUploadRXMProgress(0);
                            }else if (requestCode == 1){
                                view.setUploadGHMProgress(0);
                            }
                            clearResult(requestCode);
                            view.showToast(bean.messageModel.messageText);
                        }
                    }

                    @Override
                    public void onError(Call<String> call, Throwable exception) {
                        isNet = --pendingUploads > 0;
                        clearResult(requestCode);
                        if (requestCode == 0){
                            view.setUploadRXMProgress(0);
                        }else if (requestCode == 1){
                            view.setUploadGHMProgress(0);
                        }
                        view.showToast(exception.getMessage());
                    }

                    @Override
                    public void onRequestProgress(int progress, String fileKey) {
                        // 100 is held back as 99 so the bar only reaches 100 once the recognized
                        // fields pass validation in onSuccess.
                        if (progress == 100){
                            progress = 99;
                        }
                        if (requestCode == 0){
                            view.setUploadRXMProgress(progress);
                        }else if (requestCode == 1){
                            view.setUploadGHMProgress(progress);
                        }
                    }
                });
            }
        }, 100);
    }

    private void clearResult(int requestCode) {
        if (result == null) {
            return;
        }
        if (requestCode == 0){
            result.address = null;
            result.name = null;
            result.num = null;
        }else if (requestCode == 1){
            result.period = null;
            result.issue = null;
        }
    }

    /**
     * To determine the back of the ID card is correct
     * @param bean
     * @return  true  True   false  False
     */
    private boolean isGHMCorrect(IDCBean bean) {
        // A field counts only if it is non-empty and is neither the literal text "null" nor "-".
        // The isEmpty checks come first so equals is reached only after them. Both issue and
        // period must pass.
        if (!StringUtil.isEmpty(bean.dataModel.issue) && !StringUtil.isEmpty(bean.dataModel.period)
                && !bean.dataModel.issue.equals("null")  && !bean.dataModel.period.equals("null")   && !bean.dataModel.issue.equals("-")  && !bean.dataModel.period.equals("-")){
            return true;
        }
        return false;
    }

    /**
     * To determine front ID card is correct
     * @return  true  True   false  False
     */
    private boolean isRXMCorrect(IDCBean bean) {
        // Same rule as isGHMCorrect, applied to name, address and num; all three must pass.
        if (!StringUtil.isEmpty(bean.dataModel.name) && !StringUtil.isEmpty(bean.dataModel.address)
                && !StringUtil.isEmpty(bean.dataModel.num) && !bean.dataModel.name.equals("null") && !bean.dataModel.address.equals("null")
                && !bean.dataModel.num.equals("null") && !bean.dataModel.name.equals("-") && !bean.dataModel.address.equals("-") && !bean.dataModel.num.equals("-")){
            return true;
        }
        return false;
    }

    /**
     * 1. To pass the identity authentication information ，
     * 2.Commit network requests，Go to the person information interface
     */
    public void next(){
        // Ignored entirely while any upload is running, including a recognition upload started by
        // uploadImage.
        if (!isNet){
            // result.name is filled only by the num "1" recognition and result.issue only by the
            // num "2" one, so both recognitions must have succeeded and both bitmaps must exist.
            if (result == null || StringUtil.isEmpty(result.name) || StringUtil.isEmpty(result.issue) || rxBitmap == null || ghBitmap == null){
                view.showToast("请先上传图片");
                return;
            }
            isNet = true;
            view.showLoadingWindow();
            HashMap<String, String> params = new HashMap<>();
            // LinkedHashMap keeps insertion order, file1 then file2.
            LinkedHashMap<String, Bitmap> bitmapParams = new LinkedHashMap<>();
            params.put("access_token", model.getToken(view));
            bitmapParams.put("file1", rxBitmap);
            bitmapParams.put("file2", ghBitmap);
            // The token is sent both as a form parameter and in the query string.
            model.uploadImage(new Request().tag(view.Tag).params(params).bitmaps(bitmapParams).url(AppConfig.uploadIdcard +"?access_token="+model.getToken(view)),
                    new UploadResponseListener<Res>() {
                        @Override
                        public void onRequestProgress(int progress, String fileKey) {
                        }

                        @Override
                        //  network requests are successful and the next page will be loaded
                        public void onSuccess(Call<String> call, Res res) {
                            isNet = false;

                            view.hideLoadingWindow();
                            if (res.IsOK()){
                                Intent intent = new Intent(view, PersonMessageActivity.class);
                                // result carries the merged fields from both recognitions to the
                                // next screen. This screen then finishes, so going back does not
                                // return to it.
                                intent.putExtra(PersonMessagePresenter.DATA_KEY, result);
                                view.startActivityWithAnim(intent);
                                view.finish();
                            }else {
                                view.showToast(res.messageModel.messageText);
                            }
                        }

                        @Override
                        //Failure of network request，
                        public void onError(Call<String> call, Throwable exception) {
                            isNet = false;
                            view.hideLoadingWindow();
                            view.showToast(exception.getMessage());
                            MsgUtil.showLog(exception.getMessage());
                        }
                    });

        }
    }

}
