/*
 * Contract for the main screen's presenter to swap the shown Fragment and quit the app.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

import android.support.v4.app.Fragment;

public interface MainIView extends IView {
    /**
     * 显示主界面下面几个按钮对应的界面
     * @param fragment
     */
    void showItem(Fragment fragment);

    void quitApp();
}
