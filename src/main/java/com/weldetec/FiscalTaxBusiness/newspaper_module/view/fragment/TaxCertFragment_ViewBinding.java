/*
 * Connects TaxCertFragment's annotated fields to views found in the inflated layout, and sends
 * clicks on the three option TextViews to onViewClicked. The constructor does the lookups and
 * attaches debounced click listeners. It also keeps its own references to the clickable views, so
 * unbind can detach their listeners after the fragment's fields have been nulled. The target is
 * cleared so that unbind can run only once.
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

public class TaxCertFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this doubles as the marker that bindings are already cleared.
     */
    private TaxCertFragment target;

    private View tvTaxCertOriginalView;
    private View tvTaxCertCopyView;
    private View tvTaxCertOriginalCopyView;

    @UiThread
    public TaxCertFragment_ViewBinding(final TaxCertFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type, so a layout change surfaces here at binding time.
        target.etTaxIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.et_taxIdentificationNumber, "field 'etTaxIdentificationNumber'", EditText.class);
        target.etNationalTaxCode = Utils.findRequiredViewAsType(source, R.id.et_nationalTaxCode, "field 'etNationalTaxCode'", EditText.class);
        target.etLandTaxCode = Utils.findRequiredViewAsType(source, R.id.et_landTaxCode, "field 'etLandTaxCode'", EditText.class);
        target.rlTaxCode = Utils.findRequiredViewAsType(source, R.id.rl_taxCode, "field 'rlTaxCode'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_taxCert_original, "field 'tvTaxCertOriginal' and method 'onViewClicked'");
        target.tvTaxCertOriginal = Utils.castView(view, R.id.tv_taxCert_original, "field 'tvTaxCertOriginal'", TextView.class);
        tvTaxCertOriginalView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps
        // on an option do not each reach the presenter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_taxCert_copy, "field 'tvTaxCertCopy' and method 'onViewClicked'");
        target.tvTaxCertCopy = Utils.castView(view, R.id.tv_taxCert_copy, "field 'tvTaxCertCopy'", TextView.class);
        tvTaxCertCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_taxCert_original_copy, "field 'tvTaxCertOriginalCopy' and method 'onViewClicked'");
        target.tvTaxCertOriginalCopy = Utils.castView(view, R.id.tv_taxCert_original_copy, "field 'tvTaxCertOriginalCopy'", TextView.class);
        tvTaxCertOriginalCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaxCertFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTaxIdentificationNumber = null;
        target.etNationalTaxCode = null;
        target.etLandTaxCode = null;
        target.rlTaxCode = null;
        target.tvTaxCertOriginal = null;
        target.tvTaxCertCopy = null;
        target.tvTaxCertOriginalCopy = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that reference
        // the fragment.
        tvTaxCertOriginalView.setOnClickListener(null);
        tvTaxCertOriginalView = null;
        tvTaxCertCopyView.setOnClickListener(null);
        tvTaxCertCopyView = null;
        tvTaxCertOriginalCopyView.setOnClickListener(null);
        tvTaxCertOriginalCopyView = null;
    }
}
