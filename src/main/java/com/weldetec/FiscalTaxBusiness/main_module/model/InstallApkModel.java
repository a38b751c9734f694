/*
 * Implements the update contract on RetrofitUtil. The version check and the download each build a
 * fresh Request tagged with the caller's tag, so the two calls can be told apart by tag.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import com.weldetec.FiscalTaxBusiness.AppConfig;
import com.weldetec.FiscalTaxBusiness.main_module.bean.AppUpdateInfoBean;
import com.selrilio.util.Retrofit.Request;
import com.selrilio.util.Retrofit.RetrofitUtil;
import com.selrilio.util.Retrofit.listener.DownloadFileListener;
import com.selrilio.util.Retrofit.listener.ResponseListener;

public class InstallApkModel implements InstallApkIModel {

    @Override
    public void getAppUpdateInfo(String tag, ResponseListener<AppUpdateInfoBean> callBack) {
        // Unlike the POST-based models, the version check uses GET, and its URL comes from
        // AppConfig rather than from the caller.
        RetrofitUtil.get(new Request().tag(tag).url(AppConfig.APP_UPDATE_URL), callBack);
    }

    @Override
    public void downloadNewVersonApp(String filePath, String fileName, String tag, String url, DownloadFileListener listener) {
        // The download URL is supplied by the caller, for example one read from the fetched update
        // info.
        RetrofitUtil.downLoadFile(filePath, fileName, new Request().tag(tag).url(url), listener);
    }
}
