/*
 * Main screen with a bottom RadioGroup of four tabs whose content is shown in fl_container.
 * Selecting workbench or my asks MainPresenter to show that tab, and the presenter replies through
 * showItem with a fragment. Chat and finder only show a toast and put the check back on
 * currentButton, the last tab that was accepted. Key presses are handed to the presenter's
 * doubleToFinish. Install permission and install results are handled through InstallApkView.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldetec.FiscalTaxBusiness.FileConfig;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.base.BaseActivity;
import com.weldetec.FiscalTaxBusiness.base.MyApplication;
import com.weldetec.FiscalTaxBusiness.main_module.presenter.MainPresenter;
import com.weldetec.FiscalTaxBusiness.main_module.view.InstallApkView;
import com.weldetec.FiscalTaxBusiness.main_module.view.MainIView;
import com.selrilio.util.common.MsgUtil;

public class MainActivity extends BaseActivity implements MainIView {


    @BindView(R.id.rb_workbench)
    RadioButton rbWorkbench;
    @BindView(R.id.rb_chat)
    RadioButton rbChat;
    @BindView(R.id.rb_finder)
    RadioButton rbFinder;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rg_allItem)
    RadioGroup rgAllItem;

    //上一次正确选中的按钮（Item）
    private RadioButton currentButton;

    private MainPresenter mainIPresenter = null;
    private InstallApkView installApkView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        unbinder = ButterKnife.bind(this);
        mainIPresenter = new MainPresenter(this);
        installApkView = new InstallApkView(this);

        mainIPresenter.showWorkbench();
        // Set before initView so that the chat and finder cases have a button to return to from
        // the first tap.
        currentButton = rbWorkbench;

        initView();

        //检查安装APK的权限
        installApkView.getInstallApkPresenter().checkPermission();
    }


    /**
     * The layout checks the workbench tab already, so the setChecked at the end does not fire the
     * listener and the workbench is shown only once during onCreate.
     */
    private void initView() {
        rgAllItem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_workbench:
                        mainIPresenter.showWorkbench();
                        currentButton = rbWorkbench;
                        break;
                    case R.id.rb_chat:
                        showToast("功能暂未开放");
                        // clearCheck makes the listener fire with checkedId -1, which matches no
                        // case and is ignored. setChecked then makes it fire again for
                        // currentButton's id, so showWorkbench or showMy runs again. For example,
                        // tapping chat while on my shows the toast and runs showMy again.
                        rgAllItem.clearCheck();
                        currentButton.setChecked(true);
                        break;
                    case R.id.rb_finder:
                        showToast("功能暂未开放");
                        rgAllItem.clearCheck();
                        currentButton.setChecked(true);
                        break;
                    case R.id.rb_my:
                        mainIPresenter.showMy();
                        currentButton = rbMy;
                        break;
                }

            }
        });

        //默认的是工作台
        rbWorkbench.setChecked(true);
    }

    @Override
    public void showItem(Fragment fragment) {
        // replace removes whatever fragment is currently in fl_container before adding the new
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    public void quitApp() {
        MyApplication.getInstance().exit();
    }

    @Override
    public void showToast(String str) {
        MsgUtil.showToast(this, str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mainIPresenter.release();
        installApkView.getInstallApkPresenter().release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key event goes to the presenter and its boolean is returned unchanged; the
        // activity's own default key handling is not called here.
        return mainIPresenter.doubleToFinish(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10012 passes FileConfig.SD_PATH and "app.apk" to the install check, as
        // LoginActivity does.
        if (requestCode == 10012) {
            //检查是否为Android O的特殊处理
            installApkView.checkIsAndroidO(FileConfig.SD_PATH,
                    "app.apk");
        } else if (requestCode == 0) {
            // Request code 0 only writes a log entry.
            MsgUtil.showLog("activity");
        }
    }
}
