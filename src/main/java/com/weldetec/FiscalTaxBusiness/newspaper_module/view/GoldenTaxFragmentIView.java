package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

/**
 * Contract for a view exposing two input strings and, for two items, show, hide, select and
 * unselect calls.
 */
public interface GoldenTaxFragmentIView {
    String getDishNo();

    String getICCardNumber();

    void showGoldenTaxDishInfo();

    void hideGoldenTaxDishInfo();

    void showICCardInfo();

    void hideICCardInfo();

    void selectGoldenTaxDish();

    void unselectGoldenTaxDish();

    void selectICCard();

    void unselectICCard();
}
