/*
 * Connects BankFragment's annotated fields to views in the inflated layout and wires its two
 * option labels to onViewClicked. The constructor looks up each view by id in the source
 * hierarchy, casts it to the declared type and assigns it to the fragment. unbind reverses all of
 * this and may run only once per binding.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;

public class BankFragment_ViewBinding implements Unbinder {
    private BankFragment target;

    /**
     * Kept so unbind can remove the click listeners from the exact views they were set on, even
     * after the fragment's own fields have been nulled.
     */
    private View openAccountLicenseView;
    private View creditCodeCertView;

    @UiThread
    public BankFragment_ViewBinding(final BankFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout and puts the description
        // string in the error message. A layout without one of these views therefore fails here at
        // bind time instead of later as a null field.
        view = Utils.findRequiredView(source, R.id.tv_openAccountLicense, "field 'tvOpenAccountLicense' and method 'onViewClicked'");
        target.tvOpenAccountLicense = Utils.castView(view, R.id.tv_openAccountLicense, "field 'tvOpenAccountLicense'", TextView.class);
        openAccountLicenseView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPermitNumber = Utils.findRequiredViewAsType(source, R.id.et_permitNumber, "field 'etPermitNumber'", EditText.class);
        target.etOpenBankName = Utils.findRequiredViewAsType(source, R.id.et_openBankName, "field 'etOpenBankName'", EditText.class);
        target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_accountNumber, "field 'etAccountNumber'", EditText.class);
        target.etOperName = Utils.findRequiredViewAsType(source, R.id.et_operName, "field 'etOperName'", EditText.class);
        target.rlOpenAccountLicenseInfo = Utils.findRequiredViewAsType(source, R.id.rl_openAccountLicenseInfo, "field 'rlOpenAccountLicenseInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_creditCodeCert, "field 'tvCreditCodeCert' and method 'onViewClicked'");
        target.tvCreditCodeCert = Utils.castView(view, R.id.tv_creditCodeCert, "field 'tvCreditCodeCert'", TextView.class);
        creditCodeCertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCodeNumber = Utils.findRequiredViewAsType(source, R.id.et_codeNumber, "field 'etCodeNumber'", EditText.class);
        target.rlCreditcodeCertInfo = Utils.findRequiredViewAsType(source, R.id.rl_creditcodeCertInfo, "field 'rlCreditcodeCertInfo'", RelativeLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        BankFragment target = this.target;
        // A second unbind throws instead of silently succeeding. Setting target to null first
        // marks the binding as released before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOpenAccountLicense = null;
        target.etPermitNumber = null;
        target.etOpenBankName = null;
        target.etAccountNumber = null;
        target.etOperName = null;
        target.rlOpenAccountLicenseInfo = null;
        target.tvCreditCodeCert = null;
        target.etCodeNumber = null;
        target.rlCreditcodeCertInfo = null;

        // Removing the listeners stops them from calling into the fragment through the captured
        // target after unbinding.
        openAccountLicenseView.setOnClickListener(null);
        openAccountLicenseView = null;
        creditCodeCertView.setOnClickListener(null);
        creditCodeCertView = null;
    }
}
