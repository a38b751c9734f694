/*
 * View callbacks ExpressMessagePresenter uses to redraw the list, toggle the error icon and end
 * refresh or load-more.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface ExpressMessageIView extends IView{
    void notifyDataChanged();
    void showErrorIcon(int resId);
    void hideErrorIcon();
    void refleshComplete();
    void loadMoreComplete();
}
