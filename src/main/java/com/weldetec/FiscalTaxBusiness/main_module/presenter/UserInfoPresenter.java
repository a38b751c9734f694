/*
 * Runs the user-profile screen. It fills the portrait, display name, two membership labels,
 * address and email from the user record that the model returns, and it handles replacing the
 * portrait. The portrait is shown from the local cache first, or from a default image, and is then
 * downloaded from the record's URL, shown and saved over the cache. A new portrait goes through
 * three steps. onGetPictureReturn opens a square crop that writes clip.png, onClipPictureReturn
 * decodes and uploads that crop, and the temporary picture.png and clip.png are removed on
 * background threads.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.authentication_module.view.AuthenticationActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.Res;
import com.weldetec.FiscalTaxBusiness.main_module.bean.StringEvent;
import com.weldetec.FiscalTaxBusiness.main_module.bean.UserInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.UserInfoModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.UpdateUserInfoActivity;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.UserInfoActivity;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.DownloadImageListener;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;
import com.selrilio.util.common.BitmapUtil;
import com.selrilio.util.common.PermissionUtil;
import com.selrilio.util.common.StringUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class UserInfoPresenter implements IPresenter {
    private UserInfoActivity view;
    private UserInfoModel model;

    /**
     * Creates its own UserInfoModel. The activity reference is kept until release sets it to null.
     */
    public UserInfoPresenter(UserInfoActivity view) {
        this.view = view;
        this.model = new UserInfoModel();
    }


    @Override
    public void release() {
        view = null;
    }

    /**
     * Reads the user record once and fills every field from it. Only the portrait depends on
     * write-storage permission; the text fields below are set right away, whether permission is
     * held, granted later or denied.
     */
    public void initUi() {
        UserInfoBean.DataModelBean userInfo = model.getUserInfo(view);
        // With storage permission the cached portrait can be read, so it is shown before the
        // network copy arrives.
        if (PermissionUtil.checkPermission(view, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Bitmap portraitFromClient = model.getPortraitFromClient();
            if (null != portraitFromClient) {
                // A corner radius of 10f is used for every portrait shown on this screen, whether
                // cached, default, downloaded or uploaded.
                Bitmap roundedCornerBitmap = BitmapUtil.getRoundedCornerBitmap(portraitFromClient, 10f);
                view.setPortrait(roundedCornerBitmap);
            } else
                view.setPortrait(BitmapUtil.getRoundedCornerBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.wode_pic_morentouxiang), 10f));

            // Downloads from the portrait URL in the user record. Progress and errors are ignored,
            // so on failure the cached or default image stays on screen.
            model.downImage(new Request().tag(view.Tag).url(userInfo.getExpert_portrait()), new DownloadImageListener() {
                @Override
                public void onProgress(int present) {

                }

                @Override
                public void onSuccess(Call<ResponseBody> call, Bitmap bitmap) {
                    // The compressed bitmap is saved, not the rounded one. The cache therefore
                    // holds unrounded images, and rounding is applied again each time one is
                    // displayed.
                    Bitmap compressImg = BitmapUtil.compressImg(bitmap);
                    Bitmap roundedCornerBitmap = BitmapUtil.getRoundedCornerBitmap(compressImg, 10f);
                    view.setPortrait(roundedCornerBitmap);
                    model.savePortrait(compressImg);
                }

                @Override
                public void onError(Call<ResponseBody> call, Throwable t) {

                }
            });
        } else {
            // Without permission, the same cached-then-download sequence runs only after the user
            // grants it. If the user denies it, no portrait is set and a toast points to the
            // settings screen.
            PermissionUtil.requestPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {

                    // Repeats the permission-held branch above line for line, so a change to one
                    // branch needs the same change here.
                    Bitmap portraitFromClient = model.getPortraitFromClient();
                    if (null != portraitFromClient) {
                        Bitmap roundedCornerBitmap = BitmapUtil.getRoundedCornerBitmap(portraitFromClient, 10f);
                        view.setPortrait(roundedCornerBitmap);
                    } else
                        view.setPortrait(BitmapUtil.getRoundedCornerBitmap(BitmapFactory.decodeResource(view.getResources(), R.mipmap.wode_pic_morentouxiang), 10f));
                    model.downImage(new Request().tag(view.Tag).url(userInfo.getExpert_portrait()), new DownloadImageListener() {
                        @Override
                        public void onProgress(int present) {

                        }

                        @Override
                        public void onSuccess(Call<ResponseBody> call, Bitmap bitmap) {
                            Bitmap compressImg = BitmapUtil.compressImg(bitmap);
                            Bitmap roundedCornerBitmap = BitmapUtil.getRoundedCornerBitmap(compressImg, 10f);
                            view.setPortrait(roundedCornerBitmap);
                            model.savePortrait(compressImg);
                        }

                        @Override
                        public void onError(Call<ResponseBody> call, Throwable t) {

                        }
                    });
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean shouldShowRequestPermissionRationale) {
                    view.showToast("请去设置中打开内存卡读写权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // An empty name falls back to the phone number as the displayed user name.
        if (StringUtil.isEmpty(userInfo.getName()))
            view.setUserName(userInfo.getPhone());
        else
            view.setUserName(userInfo.getName());

        // Both levels map values 0 to 4 onto a label and a color: 0 uses colorPrimary with the
        // not-opened label, and 1 to 4 use black_min with a tier name. Any other value leaves that
        // label and its color untouched.
        int user_is_flag = userInfo.getUser_is_flag();
        int user_level_odc = userInfo.getUser_level_odc();
        if (user_is_flag == 0) {
            view.setPersonCertColor(R.color.colorPrimary);
            view.setPersonCert("未开通");
        } else if (user_is_flag == 1) {
            view.setPersonCertColor(R.color.black_min);
            view.setPersonCert("普通会员");
        } else if (user_is_flag == 2) {
            view.setPersonCertColor(R.color.black_min);
            view.setPersonCert("vip会员");
        } else if (user_is_flag == 3) {
            view.setPersonCertColor(R.color.black_min);
            view.setPersonCert("白金会员");
        } else if (user_is_flag == 4) {
            view.setPersonCertColor(R.color.black_min);
            view.setPersonCert("钻石会员");
        }
        if (user_level_odc == 0) {
            view.setCompanyCertColor(R.color.colorPrimary);
            view.setCompanyCert("未开通");
        } else if (user_level_odc == 1) {
            view.setCompanyCertColor(R.color.black_min);
            view.setCompanyCert("普通会员");
        } else if (user_level_odc == 2) {
            view.setCompanyCertColor(R.color.black_min);
            view.setCompanyCert("vip会员");
        } else if (user_level_odc == 3) {
            view.setCompanyCertColor(R.color.black_min);
            view.setCompanyCert("白金会员");
        } else if (user_level_odc == 4) {
            view.setCompanyCertColor(R.color.black_min);
            view.setCompanyCert("钻石会员");
        }
        // An empty address or email is shown as a fixed placeholder text instead of a blank.
        if (StringUtil.isEmpty(userInfo.getAddress()))
            view.setAddress("未设置");
        else
            view.setAddress(userInfo.getAddress());
        if (StringUtil.isEmpty(userInfo.getEmail()))
            view.setEmail("未设置");
        else
            view.setEmail(userInfo.getEmail());
    }

    /**
     * Clears the shared taken-picture bitmap, then starts UCrop on the picked image. The crop is
     * fixed at 1:1, compressed as PNG and written to clip.png under FileConfig.SD_PATH, and its
     * result returns to the activity passed to start.
     */
    public void onGetPictureReturn(Uri resultUri) {
        AppConfig.BITMAP_TAKEPICTURE = null;
        UCrop uCrop = UCrop.of(resultUri, Uri.fromFile(new File(FileConfig.SD_PATH + File.separator + "clip.png")));
        uCrop.withAspectRatio(1, 1);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setAllowedGestures(1, 0, 3);
        options.setToolbarColor(Color.BLACK);
        options.setStatusBarColor(Color.BLACK);
        options.setHideBottomControls(true);
        uCrop.withOptions(options);
        uCrop.start(view);
    }

    /**
     * Uploads the cropped portrait. On success it stores and shows the new portrait and posts a
     * StringEvent with code 5 and an empty string.
     */
    public void onClipPictureReturn(Uri data) {
        view.showLoadingWindow();
        // The bitmap is decoded synchronously here, before the thread below deletes clip.png.
        // Moving this line after the thread starts would let the delete race the read.
        final Bitmap resultBitmap = BitmapUtil.getBitmapFromUri(view, data);
        // Deletes both temporary files off the main thread. Unlike deleteCachePicture it does not
        // check existence first; File.delete returns false for a missing file.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file_portraitTake = new File(FileConfig.SD_PATH + File.separator + "picture.png");
                File file_portraitClip = new File(FileConfig.SD_PATH + File.separator + "clip.png");
                file_portraitClip.delete();
                file_portraitTake.delete();
            }
        }).start();

        // The bitmap goes under the multipart key file1. Token and phone are sent both in the
        // query string and as form parameters.
        HashMap<String, Bitmap> bitmaps = new HashMap<>();
        bitmaps.put("file1", resultBitmap);
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", model.getUserInfo(view).getPhone());
        params.put("access_token", model.getToken(view));
        model.uploadPortrait(new Request().tag(view.Tag)
                .url("/cyy-app/salesman/uploadExpertPortrait?access_token=" + model.getToken(view) + "&phone=" + model.getUserInfo(view).getPhone())
                .params(params).bitmaps(bitmaps), new UploadResponseListener<Res>() {
            @Override
            public void onRequestProgress(int progress, String fileKey) {

            }

            @Override
            public void onSuccess(Call<String> call, Res bean) {
                view.hideLoadingWindow();
                // Only a successful response replaces the stored portrait. A rejected or failed
                // upload leaves the old portrait both on screen and in storage.
                if (bean.IsOK()) {
                    model.savePortrait(resultBitmap);
                    view.setPortrait(BitmapUtil.getRoundedCornerBitmap(resultBitmap, 10f));
                    EventBus.getDefault().post(new StringEvent(5, ""));
                } else
                    view.showToast(bean.messageModel.messageText);
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                // The loading window is hidden on both the success and the error path.
                view.showToast(t.getMessage());
                view.hideLoadingWindow();
            }
        });


    }

    /**
     * Opens the edit screen with update_item set to email only for authenticated users. Everyone
     * else gets a toast and is sent to AuthenticationActivity.
     */
    public void updateEmail() {
        if (checkAuthenticationState()) {
            Intent intent = new Intent(view, UpdateUserInfoActivity.class);
            intent.putExtra("update_item", "email");
            view.startActivityWithAnim(intent);
        } else {
            view.showToast("请先去认证");
            view.startActivityWithAnim(AuthenticationActivity.class);
        }
    }

    /**
     * A check state of 3 is the only value treated as authenticated. It is read from a fresh
     * getUserInfo call each time.
     */
    private boolean checkAuthenticationState() {
        return model.getUserInfo(view).getCheckState() == 3;
    }

    /**
     * Shows the picture chooser at once if camera permission is held, otherwise only after the
     * user grants it. A denial shows a toast pointing to settings.
     */
    public void checkShowPictureWindow() {
        if (PermissionUtil.checkPermission(view, Manifest.permission.CAMERA)) {
            view.showPictureChooseWindow();
        } else {
            PermissionUtil.requestEachPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    view.showPictureChooseWindow();
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean shouldShowRequestPermissionRationale) {
                    view.showToast("请去设置中打开摄像头权限");
                }
            }, Manifest.permission.CAMERA);
        }
    }

    /**
     * Removes picture.png and clip.png on a background thread, skipping any file that is not
     * present.
     */
    public void deleteCachePicture() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file_portraitTake = new File(FileConfig.SD_PATH + File.separator + "picture.png");
                File file_portraitClip = new File(FileConfig.SD_PATH + File.separator + "clip.png");
                if (file_portraitClip.exists())
                    file_portraitClip.delete();
                if (file_portraitTake.exists())
                    file_portraitTake.delete();
            }
        }).start();
    }
}
