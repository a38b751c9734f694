/*
 * Lets the merge-order presenter set the total-price text, replace the whole list, or refresh the
 * current list in place.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;
import com.weldetec.FiscalTaxBusiness.newspaper_module.bean.MergeOrderBean;

import java.util.List;

public interface MergeOrderIView extends IView {
    void setTotalPrice(String totalPrice);

    void changeList(List<MergeOrderBean.RowsBean> datas);

    void notifyDataChanged();
}
