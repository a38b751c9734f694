/*
 * View contract the newspaper-kind presenter uses to hide two optional menu rows.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface NewspaperKindIVew extends IView {
    void hideCorrectAnnouncementButton();

    void hideRevocationRecord();

}
