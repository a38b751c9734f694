/*
 * Runs the in-app update flow. checkPermission ensures external-storage write access, then
 * loadUpdateInfo fetches the latest version info. If that version code is higher than the
 * installed one, it records the download path and the update level and shows the update dialog.
 * downLoadApp and checkLevel read those recorded values, so they belong after that dialog appears.
 * The download is written to FileConfig.SD_PATH as app.apk, reporting progress to the view and
 * handing the file to the installer when done, and callbacks skip the view once release has
 * cleared it.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.Manifest;
import android.app.Activity;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.base.MyApplication;
import com.weldetec.FiscalTaxBusiness.main_module.bean.AppUpdateInfoBean;
import com.weldetec.FiscalTaxBusiness.main_module.model.InstallApkModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.InstallApkView;
import com.weldetec.FiscalTaxBusiness.util.VersionUtil;
import com.selrilio.util.Retrofit.listener.DownloadFileListener;
import com.selrilio.util.Retrofit.listener.ResponseListener;
import com.selrilio.util.common.PermissionUtil;
import com.tbruyelle.rxpermissions2.Permission;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class InstallApkPresenter implements InstallApkIPresenter {
    //    V
    private InstallApkView view;
    //    M
    private final InstallApkModel model;
    /**
     * Needed for permission checks and for reading the installed version code; cleared in release.
     */
    private Activity context;
    //    新app下载地址
    private String newAppUrl;
    //    新app等级
    private String level;

    public InstallApkPresenter(InstallApkView installApk, Activity context) {
        view = installApk;
        model = new InstallApkModel();
        this.context = context;
    }

    /**
     * 从网络加载更新app信息
     */
    @Override
    public void loadUpdateInfo() {
        model.getAppUpdateInfo(view.tag, new ResponseListener<AppUpdateInfoBean>() {
            @Override
            public void onSuccess(retrofit2.Call<String> call, AppUpdateInfoBean model) {
                // Compares numeric version codes: server "12" against installed 11 means an
                // update, while an equal or lower code does nothing.
                if (Integer.parseInt(model.getVerCode()) > VersionUtil.getVerCode(context)) {
                    // Removes the base address so only the rest of the path is kept: BASE_URL
                    // followed by "apk/new.apk" becomes "apk/new.apk"; other paths are kept whole.
                    if (model.getPath().contains(AppConfig.BASE_URL)) {
                        newAppUrl = model.getPath().replace(AppConfig.BASE_URL, "");
                    } else {
                        newAppUrl = model.getPath();
                    }
                    level = model.getLevels();

                    if (view != null) {
                        view.showUpdateAppDialog(model.getContents());
                    }
                }
            }

            // A failure to fetch update info is ignored and no dialog appears.
            @Override
            public void onError(retrofit2.Call<String> call, Throwable exception) {
            }
        });
    }

    /**
     * 下载新app
     */
    @Override
    public void downLoadApp() {
        // Writes to the same fixed directory and file name that installApk is given on success.
        model.downloadNewVersonApp(FileConfig.SD_PATH, "app.apk", view.tag, newAppUrl, new DownloadFileListener() {
            @Override
            public void onProgress(int progress) {
                if (view != null) {
                    view.showUpdateAppProgressDialog(progress);
                }
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, File result) {
                if (view != null) {
                    view.hideUpdateAppProgressDialog();
                    view.installApk(FileConfig.SD_PATH, "app.apk");
                }
            }

            @Override
            public void onError(Call<ResponseBody> call, Throwable exception) {
                if (view != null) {
                    view.hideUpdateAppProgressDialog();
                    view.showToast(exception.getMessage());
                }
            }
        });
    }

    /**
     * 检查更新等级
     */
    @Override
    public void checkLevel() {
        // Level "0" makes the whole app exit; any other level just hides the update dialog. level
        // is only set by loadUpdateInfo after a newer version is found.
        if (level.equals("0")) {
            MyApplication.getInstance().exit();
        } else {
            view.hideUpdateAppDialog();
        }
    }

    /**
     * 检查权限
     */
    @Override
    public void checkPermission() {
        if (PermissionUtil.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadUpdateInfo();
        } else {
            // Without the permission, the update check runs only after the user grants it; a
            // denial just shows a toast pointing to settings.
            PermissionUtil.requestPermissions(context, new PermissionUtil.Listener() {
                @Override
                public void onPermissionGranted() {
                    loadUpdateInfo();
                }

                @Override
                public void onPermissionDenied(Permission permission, boolean isNoLongerAsk) {
                    view.showToast("请去设置中打开内存卡读写权限");
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void release() {
        view = null;
        context = null;
    }
}
