/*
 * Contract for app-update screens: show or hide the update prompt and progress popups, report
 * download progress, and install a downloaded APK.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

public interface InstallApkIView extends IView{
    void showUpdateAppDialog(String content);

    void hideUpdateAppDialog();
    void hideUpdateAppProgressDialog();
    void installApk(String appPath,String appName);
    void showUpdateAppProgressDialog(int Progress);
}
