/*
 * Update-flow actions: storage permission check, fetching latest version info, downloading the
 * app, handling the update level.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

public interface InstallApkIPresenter extends IPresenter{

    /**
     * 检查权限
     */
    void checkPermission();

    /**
     * 获取最新版本app信息
     */
    void loadUpdateInfo();

    /**
     * 下载新app
     */
    void downLoadApp();

    /**
     * 检查几级更新
     */
    void checkLevel();
}
