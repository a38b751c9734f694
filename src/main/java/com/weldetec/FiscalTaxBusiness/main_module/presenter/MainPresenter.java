/*
 * Presenter for the main console screen: each show method asks the model for one tab's fragment
 * and passes it to the activity's showItem, and doubleToFinish turns two back-presses within two
 * seconds into an application exit. It keeps the activity until release sets it to null, so the
 * show methods and the back-key hint only work before release.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.view.KeyEvent;

import com.weldetec.FiscalTaxBusiness.base.MyApplication;
import com.weldetec.FiscalTaxBusiness.main_module.model.MainIModel;
import com.weldetec.FiscalTaxBusiness.main_module.model.MainModel;
import com.weldetec.FiscalTaxBusiness.main_module.view.activity.MainActivity;

/**
 * desc:首页控制台页面presenter层
 */
public class MainPresenter implements MainIPresenter {
    
    private MainActivity view;
    private MainIModel model;

    /**
     * Time in milliseconds of the last back-press that only showed the hint. Starting at 0 means
     * the first press always differs from now by far more than 2000, so it never exits.
     */
    long lastBackPressTime=0;

    public MainPresenter(MainActivity view) {
        this.view = view;
        model = new MainModel();
    }

    @Override
    public void release() {
        view = null;
    }

    @Override
    public void showWorkbench() {
        view.showItem(model.createWorkbenchFragment());
    }

    @Override
    public void showChat() {
        view.showItem(model.createChatFragment());
    }

    @Override
    public void showFinder() {
        view.showItem(model.createFinderFragment());
    }

    @Override
    public void showMy() {
        view.showItem(model.createMyFragment());
    }


    @Override
    public boolean doubleToFinish(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of the back key is handled, so the up event of the same press is not
        // counted as a second press. Example: presses at 10000 and 11500 differ by 1500, which is
        // at most 2000, so the second press exits; if the second press comes at 13000 instead, the
        // gap is 3000, so the hint shows again and the timestamp moves to 13000.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            if (now - lastBackPressTime <= 2000) {
                MyApplication.getInstance().exit();
                return true;
            }
            view.showToast("再按一次返回以退出程序");
            lastBackPressTime = now;
        }
        // Other keys, and a first back-press, are left to the system's default key handling.
        return false;
    }
}
