/*
 * Reads a membership record passed in the launching intent and fills the member screen with a tier
 * label and whichever optional fields are present. It then checks camera and audio permission and
 * starts a short recording in TakeVideoActivity, and afterwards uploads that recording. The record
 * kept in msg is shared by both steps: its type goes into the upload URL and into the intent for
 * ContractShowActivity, so getDataAndInitView must run before onTakeVideoSuccess. The recording
 * screen and the upload use the same file path under FileConfig.SD_PATH, which is how the clip
 * passes from one to the other.
 */
package com.weldetec.FiscalTaxBusiness.businessContract_module.presenter;

import android.Manifest;
import android.content.Intent;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.authentication_module.bean.UseCameraInfo;
import com.weldetec.FiscalTaxBusiness.businessContract_module.bean.MemberInfoBean;
import com.weldetec.FiscalTaxBusiness.businessContract_module.model.MemberInfoModel;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.ContractShowActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.MemberInfoActivity;
import com.weldetec.FiscalTaxBusiness.businessContract_module.view.TakeVideoActivity;
import com.weldetec.FiscalTaxBusiness.main_module.bean.BooleanRes;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.listener.UploadResponseListener;
import com.selrilio.util.common.PermissionUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;

public class MemberInfoPresenter implements IPresenter {
    private MemberInfoActivity view;
    private MemberInfoModel model;
    /**
     * Set by getDataAndInitView and read again by onTakeVideoSuccess, so it stays null until the
     * screen has been initialised.
     */
    private MemberInfoBean.DataModel msg;
    public static final String DATA = "data";

    public MemberInfoPresenter(MemberInfoActivity view) {
        this.view = view;
        model = new MemberInfoModel();
    }

    @Override
    public void release() {
        view = null;
    }


    /**
     * 获取数据及初始化view
     */
    public void getDataAndInitView() {
        // Precondition: the DATA extra must be a MemberInfoBean with a non-null dataModel, since
        // the next lines dereference both.
        MemberInfoBean memberInfo = (MemberInfoBean) view.getIntent().getSerializableExtra(DATA);
        msg = memberInfo.dataModel;
        // The tier label is chosen by userType 1 to 4; any other value, such as 0, leaves the
        // label as the layout set it.
        if (msg.userType == 1) {
            view.setUserKind("普通会员");
        } else if (msg.userType == 2) {
            view.setUserKind("VIP会员");
        } else if (msg.userType == 3) {
            view.setUserKind("白金会员");
        } else if (msg.userType == 4) {
            view.setUserKind("钻石会员");
        }
//返利规则
        if (msg.returnFormula != null) {
            view.setRebateRule(msg.returnFormula);
        }
//使用期限
        if (msg.validTime != null) {
            view.setUseLife(msg.validTime);
        }

//使用费
        if (msg.processMoney != null) {
            view.setServiceCharge(msg.processMoney);
        }
//提现规则
        if (msg.moneyLimit != null) {
            view.setWithdrawRule(msg.moneyLimit);
        }

//保证金
        if (msg.bond != null) {
            view.setDesposit(msg.bond);
        }
    }

    /**
     * 跳转到摄像页面
     */
    public void toTakeVideo() {
        // The screen launches directly only if both audio and camera are already granted; if
        // either is missing, both are requested together.
        if (PermissionUtil.checkPermission(view, Manifest.permission.RECORD_AUDIO) && PermissionUtil.checkPermission(view, Manifest.permission.CAMERA)) {
            UseCameraInfo useCameraInfo = new UseCameraInfo();
            // Recording settings: cameraId 1 with switching allowed. secondTime 6 becomes a 6000
            // ms progress run in TakeVideoPresenter, which stops recording when the run ends.
            // takeVideoModel 1 selects the hints meant for the non-long-press mode there.
            useCameraInfo.takeVideoModel = 1;
            useCameraInfo.cameraId = 1;
            useCameraInfo.canTransferCamera = true;
            useCameraInfo.secondTime = 6;
            // This path must match the one onTakeVideoSuccess reads back.
            useCameraInfo.filePath = FileConfig.SD_PATH + File.separator + "video.mp4";
            Intent intent = new Intent(view, TakeVideoActivity.class);
            intent.putExtra(DATA, useCameraInfo);
            view.startActivityForResult(intent, 0);
        } else {
            // When the listener reports the permissions granted, it runs the same launch as the
            // direct branch above.
            PermissionUtil.requestEachPermissions(view, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    UseCameraInfo useCameraInfo = new UseCameraInfo();
                    useCameraInfo.takeVideoModel = 1;
                    useCameraInfo.cameraId = 1;
                    useCameraInfo.canTransferCamera = true;
                    useCameraInfo.secondTime = 6;
                    useCameraInfo.filePath = FileConfig.SD_PATH + File.separator + "video.mp4";
                    Intent intent = new Intent(view, TakeVideoActivity.class);
                    intent.putExtra(DATA, useCameraInfo);
                    view.startActivityForResult(intent, 0);
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean setNoAskAgain) {
                    // Every denial shows the same message, whatever the value of setNoAskAgain.
                    view.showToast("请去设置中打开录音权限");

                }

            }, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        }
    }

    /**
     * 拍摄视频成功
     */
    public void onTakeVideoSuccess() {
        // This is the same path that was handed to TakeVideoActivity in toTakeVideo.
        final File videoFile = new File(FileConfig.SD_PATH + File.separator + "video.mp4");
        HashMap<String, File> files = new HashMap<>();
        view.showLoadingWindow();
        files.put("file1", videoFile);
        // The token and the member type go in the query string, for example
        // ...?access_token=T&type=2, and the clip goes in the part named file1.
        model.uploadVideo(new Request()
                .tag(view.Tag)
                .files(files)
                .url(AppConfig.livenessRecognition + "?access_token=" + model.getToken(view) + "&type=" + msg.type), new UploadResponseListener<BooleanRes>() {
            @Override
            public void onRequestProgress(int progress, String key) {

            }

            @Override
            public void onSuccess(Call<String> call, BooleanRes res) {
                view.hideLoadingWindow();
                // The local clip is deleted whatever the server answered, so a retry needs a new
                // recording.
                videoFile.delete();
                if (res.IsOK()) {
                    Intent intent = new Intent(view, ContractShowActivity.class);
                    // The member type is passed on so the contract screen knows which contract to
                    // show.
                    intent.putExtra("type", msg.type);
                    view.startActivityWithAnim(intent);
                } else {
                    view.showToast(res.messageModel.messageText);
                }
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
                // The error path also removes the clip and closes the loading window before
                // showing the error text.
                videoFile.delete();
                view.hideLoadingWindow();
                view.showToast(t.getMessage());
            }
        });

    }
}
