/*
 * Connects GoldenTaxFragment's annotated fields to views in the inflated layout and routes clicks
 * on its two option labels to onViewClicked. The constructor resolves each view by id, casts it to
 * the declared type and assigns it. unbind clears the fields and listeners and may run only once.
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

public class GoldenTaxFragment_ViewBinding implements Unbinder {
    private GoldenTaxFragment target;

    /**
     * Held separately from the fragment's fields so unbind can still reach these views after
     * nulling them.
     */
    private View icCardView;
    private View goldenTaxDishView;

    @UiThread
    public GoldenTaxFragment_ViewBinding(final GoldenTaxFragment target, View source) {
        this.target = target;

        View view;
        // Throws if tv_IC_card is absent from the layout, with the description text in the
        // message, so missing views surface at bind time.
        view = Utils.findRequiredView(source, R.id.tv_IC_card, "field 'tvICCard' and method 'onViewClicked'");
        target.tvICCard = Utils.castView(view, R.id.tv_IC_card, "field 'tvICCard'", TextView.class);
        icCardView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_cardNumber, "field 'etCardNumber'", EditText.class);
        target.rlIcCardInfo = Utils.findRequiredViewAsType(source, R.id.rl_icCardInfo, "field 'rlIcCardInfo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_goldenTax_dish, "field 'tvGoldenTaxDish' and method 'onViewClicked'");
        target.tvGoldenTaxDish = Utils.castView(view, R.id.tv_goldenTax_dish, "field 'tvGoldenTaxDish'", TextView.class);
        goldenTaxDishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etDishNo = Utils.findRequiredViewAsType(source, R.id.et_dishNo, "field 'etDishNo'", EditText.class);
        target.rlDishNoInfo = Utils.findRequiredViewAsType(source, R.id.rl_dishNoInfo, "field 'rlDishNoInfo'", RelativeLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        GoldenTaxFragment target = this.target;
        // Calling unbind twice throws. Clearing target first marks the binding released before the
        // fields are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvICCard = null;
        target.etCardNumber = null;
        target.rlIcCardInfo = null;
        target.tvGoldenTaxDish = null;
        target.etDishNo = null;
        target.rlDishNoInfo = null;

        // Removing the listeners keeps them from reaching the fragment through the captured target
        // after unbinding.
        icCardView.setOnClickListener(null);
        icCardView = null;
        goldenTaxDishView.setOnClickListener(null);
        goldenTaxDishView = null;
    }
}
