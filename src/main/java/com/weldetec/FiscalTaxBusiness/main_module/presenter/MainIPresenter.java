/*
 * Main-screen actions: switch among the chat, workbench, finder and profile tabs, and decide
 * whether a repeated key press should exit.
 */
package com.weldetec.FiscalTaxBusiness.main_module.presenter;

import android.view.KeyEvent;

public interface MainIPresenter extends IPresenter{

    /**
     * 显示首页
     */
    void showChat();

    /**
     * 显示工作台
     */
    void showWorkbench();

    /**
     * 显示发现
     */
    void showFinder();

    /**
     * 显示我的
     */
    void showMy();

    /**
     * 判断双击推出
     */
    boolean doubleToFinish( int keyCode,  KeyEvent event);
}
