/*
 * Read side of the change form: the values a presenter needs from the screen, plus whether the
 * confirmation box is ticked.
 */
package com.weldetec.FiscalTaxBusiness.ComanyCert_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface ChangeIView extends IView {
    String getOldCompanyName();
    String getCreditCode();
    String getOperName();
    String getOperatorName();
    String getOperatorIDCardNum();
    String getOperatorPhone();
    String getNewCompanyName();
    boolean isChecked();
}
