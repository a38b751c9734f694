/*
 * Contract used by the capital-reduction presenter: styled setters for the tip and notice text, a
 * count setter, getters and clear methods for the four inputs, and a plain-text read of the
 * notice.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.text.Spanned;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface ReductionCapitalIView extends IView{
    void setTip(Spanned tip);
    void showAlertWindow(String content);

    void setReductionCapitalContent(Spanned capitalContent);
    void setContentFontSize(String fontSize);

    String getOldCapital();
    String getNewCapital();
    String getContact();
    String getPhone();

    void clearOldCapital();
    void clearNewCapital();
    void clearContact();
    void clearPhone();

    String getReductionCapitalContent();
}
