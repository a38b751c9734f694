/*
 * Contract for the app-update flow: fetch version information as an AppUpdateInfoBean, then
 * download the new package into a given folder and file name, with results sent to a
 * DownloadFileListener.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import com.weldetec.FiscalTaxBusiness.main_module.bean.AppUpdateInfoBean;
import com.selrilio.util.Retrofit.listener.DownloadFileListener;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public interface InstallApkIModel {
    /**
     * 获取版本信息
     */
    void getAppUpdateInfo(String tag, ResponseListener<AppUpdateInfoBean> callBack);

    /**
     * 下载最新的版本
     */
    void downloadNewVersonApp(String filePath, String fileName, String tag, String url, DownloadFileListener listener);

}
