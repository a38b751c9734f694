/*
 * Contract for a recharge-bill list screen: receive the rows list, redraw it, end a refresh, set
 * the bill time, show, hide or change the error icon, and read or set the picker's year and month.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.bean.RechargeBillBean;

import java.util.ArrayList;

public interface RechargeBillIView extends IView {
    void setListData(ArrayList<RechargeBillBean.RowsBean> list);
    void notifyListChanged();

    void refleshComplete();

    void setBillTime(String time);

    void showErrorIcon();

    void hideErrorIcon();

    void setErrorIcon(int iconID);

    int getYear();

    int getMonth();

    void setDatePickerTime(int year,int month);
}
