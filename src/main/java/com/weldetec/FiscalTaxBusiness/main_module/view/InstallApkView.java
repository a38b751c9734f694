/*
 * Drives the app-update UI for a BaseActivity by building two full-screen popups at construction:
 * a prompt with scrollable update text, a close icon and a confirm button, and a progress popup
 * holding an UpdateApkProgressBar. The view creates its own InstallApkPresenter and forwards the
 * popups' clicks to it: close calls checkLevel, while confirm hides the prompt and then calls
 * downLoadApp. Progress calls open the progress popup on the first update and only move the bar
 * after that, and hiding resets the bar to 0. Installation joins the directory and file name and,
 * on Android 8.0 or later, first checks whether the app may install packages.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.InstallApkPresenter;
import com.weldetec.FiscalTaxBusiness.ui.UpdateApkProgressBar;
import com.weldetec.FiscalTaxBusiness.util.InstallUtil;
import com.selrilio.util.common.MsgUtil;

import java.io.File;

public class InstallApkView implements InstallApkIView{

    /**
     * Used as the Context for inflating both layouts, and its window's decor view anchors both
     * popups.
     */
    private final BaseActivity activity;
    /**
     * Copied from activity.Tag at construction and not updated later.
     */
    public String tag;

    private PopupWindow chooseDialog;
    private TextView tv_update;
    private UpdateApkProgressBar pb;
    private PopupWindow progressDialog;

    public InstallApkPresenter getInstallApkPresenter() {
        return installApkPresenter;
    }

    private final InstallApkPresenter installApkPresenter;

    public InstallApkView(BaseActivity activity){
        installApkPresenter = new InstallApkPresenter(this,activity);
        tag = activity.Tag;
        this.activity = activity;
        // Runs last in the constructor, so the popup fields are set before any show or hide call
        // can dereference them.
        initDialog();
    }

    @Override
    public void showUpdateAppDialog(String content) {
        tv_update.setText(content);
        // Centered on the activity's decor view with zero offsets; the content comes from the
        // presenter's text.
        chooseDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER,0,0);
    }

    private void initDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.updateapk_choose,null);
        chooseDialog = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        chooseDialog.setAnimationStyle(R.style.windowfade);
        chooseDialog.setBackgroundDrawable(new BitmapDrawable());
        chooseDialog.setOutsideTouchable(false);
        // With clipping off, the MATCH_PARENT popup may extend past the screen bounds. The
        // progress popup below uses the same settings.
        chooseDialog.setClippingEnabled(false);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The close icon does not dismiss the prompt itself; the outcome is left to the
                // presenter's checkLevel.
                installApkPresenter.checkLevel();
            }
        });
        view.findViewById(R.id.tv_sure_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is dismissed before the download starts, so the progress popup is not
                // shown on top of it.
                hideUpdateAppDialog();
                installApkPresenter.downLoadApp();
            }
        });
        tv_update = (TextView) view.findViewById(R.id.tv_updatedpk);
        // Lets long update text scroll inside the TextView instead of being cut off.
        tv_update.setMovementMethod(ScrollingMovementMethod.getInstance());

        View view2 = LayoutInflater.from(activity).inflate(R.layout.updateapk_progress,null);
        progressDialog = new PopupWindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progressDialog.setAnimationStyle(R.style.windowfade);
        progressDialog.setBackgroundDrawable(new BitmapDrawable());
        progressDialog.setOutsideTouchable(false);
        progressDialog.setClippingEnabled(false);
        pb = (UpdateApkProgressBar) view2.findViewById(R.id.pb_updateApk);
    }

    @Override
    public void showUpdateAppProgressDialog(int Progress) {
        // Opens the popup only on the first progress update; later calls only move the bar.
        if(!progressDialog.isShowing()){
            progressDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER,0,0);
        }

        pb.setProgress(Progress);
    }

    @Override
    public void hideUpdateAppProgressDialog() {
        // Resets the bar so the next download starts its display from 0.
        pb.setProgress(0);
        progressDialog.dismiss();
    }

    @Override
    public void hideUpdateAppDialog() {
        chooseDialog.dismiss();
    }

    @Override
    public void installApk(String appPath,String appName) {
        checkIsAndroidO(appPath,appName);
    }

    @Override
    public void showToast(String msg) {
        MsgUtil.showToast(activity,msg);
    }

    /**
     * 安卓8.0及以上需先获得安装未知来源应用的权限
     */
    public void checkIsAndroidO(String appPath,String appName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = activity.getPackageManager().canRequestPackageInstalls();
            if (b) {
                // Full path is directory + File.separator + name, for example "/dl" and "app.apk"
                // give "/dl/app.apk".
                InstallUtil.installApk(activity,appPath+ File.separator+appName);
            }else{
                 // Without the permission nothing is installed here; the settings screen opens,
                 // and its result comes back to the activity with request code 10012.
                 Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
               activity.startActivityForResult(intent,10012);
            }
        } else {
            InstallUtil.installApk(activity,appPath+ File.separator+appName);
        }
    }
}
