/*
 * Connects SealFragment to its inflated layout by binding six text views. Each view is stored in
 * the matching fragment field and given a click listener that forwards the tapped view to
 * onViewClicked, so the fragment tells the views apart by id. unbind nulls the six fields,
 * detaches the six listeners and refuses a second call. Binding must happen on the UI thread after
 * inflation. A missing id, or a view that is not a TextView, makes the constructor throw.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;

public class SealFragment_ViewBinding implements Unbinder {
  private SealFragment target;

  /**
   * Six private view references mirror the fragment's six fields. unbind needs them because it
   * clears the fragment's fields before it detaches the listeners.
   */
  private View tvLegalNameSealView;

  private View tvFinancialSealView;

  private View tvInvoiceSealView;

  private View tvContractSealView;

  private View tvPrintsCardView;

  private View tvBackOldSealView;

  @UiThread
  public SealFragment_ViewBinding(final SealFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView both put the description string in the exception they raise,
    // naming the field and method that lacked a suitable view.
    view = Utils.findRequiredView(source, R.id.tv_legalNameSeal, "field 'tvLegalNameSeal' and method 'onViewClicked'");
    target.tvLegalNameSeal = Utils.castView(view, R.id.tv_legalNameSeal, "field 'tvLegalNameSeal'", TextView.class);
    tvLegalNameSealView = view;
    // Every listener calls the same onViewClicked. Adding a seventh view means repeating this
    // lookup, cast, store and listener sequence here and clearing both the field and the listener
    // in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_financialSeal, "field 'tvFinancialSeal' and method 'onViewClicked'");
    target.tvFinancialSeal = Utils.castView(view, R.id.tv_financialSeal, "field 'tvFinancialSeal'", TextView.class);
    tvFinancialSealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoiceSeal, "field 'tvInvoiceSeal' and method 'onViewClicked'");
    target.tvInvoiceSeal = Utils.castView(view, R.id.tv_invoiceSeal, "field 'tvInvoiceSeal'", TextView.class);
    tvInvoiceSealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contractSeal, "field 'tvContractSeal' and method 'onViewClicked'");
    target.tvContractSeal = Utils.castView(view, R.id.tv_contractSeal, "field 'tvContractSeal'", TextView.class);
    tvContractSealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printsCard, "field 'tvPrintsCard' and method 'onViewClicked'");
    target.tvPrintsCard = Utils.castView(view, R.id.tv_printsCard, "field 'tvPrintsCard'", TextView.class);
    tvPrintsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_backOldSeal, "field 'tvBackOldSeal' and method 'onViewClicked'");
    target.tvBackOldSeal = Utils.castView(view, R.id.tv_backOldSeal, "field 'tvBackOldSeal'", TextView.class);
    tvBackOldSealView = view;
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
    SealFragment target = this.target;
    // A second unbind finds target already null and throws before touching any view. Nulling
    // this.target on the next line is what arms this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLegalNameSeal = null;
    target.tvFinancialSeal = null;
    target.tvInvoiceSeal = null;
    target.tvContractSeal = null;
    target.tvPrintsCard = null;
    target.tvBackOldSeal = null;

    // Detaching each listener releases the fragment captured by its anonymous class. The local
    // target copy kept the fragment reachable for the field-nulling steps above.
    tvLegalNameSealView.setOnClickListener(null);
    tvLegalNameSealView = null;
    tvFinancialSealView.setOnClickListener(null);
    tvFinancialSealView = null;
    tvInvoiceSealView.setOnClickListener(null);
    tvInvoiceSealView = null;
    tvContractSealView.setOnClickListener(null);
    tvContractSealView = null;
    tvPrintsCardView.setOnClickListener(null);
    tvPrintsCardView = null;
    tvBackOldSealView.setOnClickListener(null);
    tvBackOldSealView = null;
  }
}
