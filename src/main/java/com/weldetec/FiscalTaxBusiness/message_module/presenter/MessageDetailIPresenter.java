/*
 * Declares the detail screen's actions: saving a view as an image, marking the message read on the
 * server, and loading the message.
 */
package com.weldetec.FiscalTaxBusiness.message_module.presenter;

import android.view.View;

import com.weldetec.FiscalTaxBusiness.main_module.presenter.IPresenter;

public interface MessageDetailIPresenter extends IPresenter {

    void checkPermissionAndSaveScreenToDisk(View v);

    void changeMessageState();

    void getMessageDetail();
}
