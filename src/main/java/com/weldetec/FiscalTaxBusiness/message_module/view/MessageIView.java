/*
 * Callbacks the message list presenter uses to end list animations, toggle the error icon and
 * confirm deleting one message.
 */
package com.weldetec.FiscalTaxBusiness.message_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface MessageIView extends IView {

    void refleshComplete();

    void loadMoreComplete();

    void showErrorIcon(int errCode);

    void hideErrorIcon();

    void showAlertWindow(final int pos, final String id);
}
