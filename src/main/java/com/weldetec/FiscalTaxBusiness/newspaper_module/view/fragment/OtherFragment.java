package com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment;

import com.weldetec.FiscalTaxBusiness.base.BaseFragment;

/**
 * function：其他 (the tab has no fields and adds nothing to the notice)
 */
public class OtherFragment extends BaseFragment {
}
