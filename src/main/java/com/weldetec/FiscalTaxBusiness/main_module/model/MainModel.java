/*
 * Factory for the four main-page tabs. Each call builds a new fragment instance, so any reuse or
 * caching is up to the caller.
 */
package com.weldetec.FiscalTaxBusiness.main_module.model;

import android.support.v4.app.Fragment;

import com.weldetec.FiscalTaxBusiness.main_module.view.fragment.ChatFragment;
import com.weldetec.FiscalTaxBusiness.main_module.view.fragment.MyFragment;
import com.weldetec.FiscalTaxBusiness.main_module.view.fragment.WorkbenchFragment;
import com.weldetec.FiscalTaxBusiness.main_module.view.fragment.finderFragment;

public class MainModel implements MainIModel {
    /**
     * Holds no state, so every instance returns the same fragment types.
     */
    public MainModel() {

    }

    @Override
    public Fragment createWorkbenchFragment() {
        return new WorkbenchFragment();
    }

    @Override
    public Fragment createChatFragment() {
        return new ChatFragment();
    }

    @Override
    public Fragment createFinderFragment() {
        return new finderFragment();
    }

    @Override
    public Fragment createMyFragment() {
        return new MyFragment();
    }

}
