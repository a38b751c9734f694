/*
 * Lists the callbacks the presenter uses to drive the integration list screen: row data and
 * redraws, ending refresh or load-more, the error icon, and the total and team number texts and
 * their visibility.
 */
package com.weldetec.FiscalTaxBusiness.integration_module.view;

import com.weldetec.FiscalTaxBusiness.integration_module.bean.IntegrationOrderBean;
import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

import java.util.ArrayList;

public interface IntegrationListIView extends IView {
    void notifyListChanged();

    void setListData(ArrayList<IntegrationOrderBean.Rows> data);

    void refleshComplete();

    void loadMoreComplete();

    void showErrorIcon();

    void setErrorIcon(int resId);

    void hideErrorIcon();

    void setTotalIntegraiton(String integraiton);

    void setTeamNum(String teamNum);

    void showIntegrationRule();

    void showTeamNum();

    void showTotalIntegration();
}
