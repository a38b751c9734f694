/*
 * Lists the calls a presenter can make to drive the order screen without knowing it is an
 * Activity. It can set error and clear icons, tick filter boxes, show or hide filter sections, and
 * read or write the search text.
 */
package com.weldetec.FiscalTaxBusiness.order_module.view;

import com.weldetec.FiscalTaxBusiness.main_module.view.IView;

public interface OrderIView extends IView {

    void hideErrorIcon();

    void showErrorIcon();

    void setErrorIcon(int resId);

    /**
     * Each check* method sets one filter box's state to match the presenter's filter selection.
     */
    void checkCompanyCertType(boolean bool);

    void checkPersonCertType(boolean bool);

    void checkNewspaperCertType(boolean bool);

    void checkwx(boolean bool);

    void checkApp(boolean bool);

    void checkYSSM(boolean bool);

    void checkQSGG(boolean bool);

    void checkJZGG(boolean bool);

    void checkGZGG(boolean bool);

    void checkCXQSZBA(boolean bool);

    void checkYWC(boolean bool);

    void checkWWC(boolean bool);

    void checkYFK(boolean bool);

    void checkWFK(boolean bool);

    void showSourceType();

    void hideSourceType();

    void showNewspaperType();

    void hideNewspaperType();

    /**
     * Returns the trimmed text of the search box.
     */
    String getSearchText();

    void setSearchText(String text);

    void showClearIcon();

    void hideClearIcon();
}
