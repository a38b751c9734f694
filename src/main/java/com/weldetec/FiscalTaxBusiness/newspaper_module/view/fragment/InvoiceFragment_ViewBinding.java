/*
 * Binds InvoiceFragment's widgets from an inflated view tree into its fields and sends clicks on
 * six TextViews to the fragment's single onViewClicked handler. The constructor walks six groups
 * in turn (blank and fill, each with VAT special, value-added tax and general machine). Each group
 * has a clickable TextView, four EditTexts and a RelativeLayout. The six clickable views are also
 * kept in private fields so unbind can detach their listeners later. unbind must run exactly once
 * after construction: it clears every fragment field, removes the listeners and drops the target,
 * and a second call throws IllegalStateException.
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

public class InvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose package-visible fields are filled; set to null by unbind, which then serves as
   * the "already unbound" marker.
   */
  private InvoiceFragment target;

  /**
   * Each of these six views holds a click listener. They are kept only so unbind can reach the
   * views again and clear those listeners; the fragment's own fields are nulled separately.
   */
  private View blankVatSpecialView;
  private View blankValueAddedTaxView;
  private View blankGeneralMachineView;
  private View fillVatSpecialView;
  private View fillValueAddedTaxView;
  private View fillGeneralMachineView;

  /**
   * Searches source for every id, so source must be the inflated root that contains all 36 bound
   * views; the annotation requires calling it on the UI thread.
   */
  @UiThread
  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here because the raw View is needed twice more, for the listener
    // field and setOnClickListener. The description string names both the field and the method, so
    // a missing or wrongly typed view produces an exception that says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_blank_vat_special, "field 'tvBlankVatSpecial' and method 'onViewClicked'");
    target.tvBlankVatSpecial = Utils.castView(view, R.id.tv_blank_vat_special, "field 'tvBlankVatSpecial'", TextView.class);
    blankVatSpecialView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the re-enable it posts
    // to the main thread has run. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the clicked view itself, so the fragment has to tell the six
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Views that need no listener use the combined lookup-and-cast call. The three fields still
    // throw if the id is absent or is not an EditText.
    target.etCodeBlankVatSpecial = Utils.findRequiredViewAsType(source, R.id.et_code_blank_vat_special, "field 'etCodeBlankVatSpecial'", EditText.class);
    target.etNumBlankVatSpecial = Utils.findRequiredViewAsType(source, R.id.et_num_blank_vat_special, "field 'etNumBlankVatSpecial'", EditText.class);
    target.etNumBeginBlankVatSpecial = Utils.findRequiredViewAsType(source, R.id.et_num_begin_blank_vat_special, "field 'etNumBeginBlankVatSpecial'", EditText.class);
    target.etNumEndBlankVatSpecial = Utils.findRequiredViewAsType(source, R.id.et_num_end_blank_vat_special, "field 'etNumEndBlankVatSpecial'", EditText.class);
    target.rlBlankVatSpecialInfo = Utils.findRequiredViewAsType(source, R.id.rl_blank_vat_special_info, "field 'rlBlankVatSpecialInfo'", RelativeLayout.class);
    // The value-added-tax group repeats the VAT-special pattern exactly: TextView with listener,
    // code, number, begin and end EditTexts, then the info layout.
    view = Utils.findRequiredView(source, R.id.tv_blank_value_added_tax, "field 'tvBlankValueAddedTax' and method 'onViewClicked'");
    target.tvBlankValueAddedTax = Utils.castView(view, R.id.tv_blank_value_added_tax, "field 'tvBlankValueAddedTax'", TextView.class);
    blankValueAddedTaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCodeBlankValueAddedTax = Utils.findRequiredViewAsType(source, R.id.et_code_blank_value_added_tax, "field 'etCodeBlankValueAddedTax'", EditText.class);
    target.etNumBlankValueAddedTax = Utils.findRequiredViewAsType(source, R.id.et_num_blank_value_added_tax, "field 'etNumBlankValueAddedTax'", EditText.class);
    target.etNumBeginBlankValueAddedTax = Utils.findRequiredViewAsType(source, R.id.et_num_begin_blank_value_added_tax, "field 'etNumBeginBlankValueAddedTax'", EditText.class);
    target.etNumEndBlankValueAddedTax = Utils.findRequiredViewAsType(source, R.id.et_num_end_blank_value_added_tax, "field 'etNumEndBlankValueAddedTax'", EditText.class);
    target.rlBlankValueAddedTaxInfo = Utils.findRequiredViewAsType(source, R.id.rl_blank_value_added_tax_info, "field 'rlBlankValueAddedTaxInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_blank_general_machine, "field 'tvBlankGeneralMachine' and method 'onViewClicked'");
    target.tvBlankGeneralMachine = Utils.castView(view, R.id.tv_blank_general_machine, "field 'tvBlankGeneralMachine'", TextView.class);
    blankGeneralMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCodeBlankGeneralMachine = Utils.findRequiredViewAsType(source, R.id.et_code_blank_general_machine, "field 'etCodeBlankGeneralMachine'", EditText.class);
    target.etNumBlankGeneralMachine = Utils.findRequiredViewAsType(source, R.id.et_num_blank_general_machine, "field 'etNumBlankGeneralMachine'", EditText.class);
    target.etNumBeginBlankGeneralMachine = Utils.findRequiredViewAsType(source, R.id.et_num_begin_blank_general_machine, "field 'etNumBeginBlankGeneralMachine'", EditText.class);
    target.etNumEndBlankGeneralMachine = Utils.findRequiredViewAsType(source, R.id.et_num_end_blank_general_machine, "field 'etNumEndBlankGeneralMachine'", EditText.class);
    target.rlBlankGeneralMachineInfo = Utils.findRequiredViewAsType(source, R.id.rl_blank_general_machine_info, "field 'rlBlankGeneralMachineInfo'", RelativeLayout.class);
    // Fill groups mirror the blank groups one to one, using the same field suffixes with "Fill" in
    // place of "Blank", so adding a group means touching the constructor, unbind and the listener
    // fields together.
    view = Utils.findRequiredView(source, R.id.tv_fill_vat_special, "field 'tvFillVatSpecial' and method 'onViewClicked'");
    target.tvFillVatSpecial = Utils.castView(view, R.id.tv_fill_vat_special, "field 'tvFillVatSpecial'", TextView.class);
    fillVatSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCodeFillVatSpecial = Utils.findRequiredViewAsType(source, R.id.et_code_fill_vat_special, "field 'etCodeFillVatSpecial'", EditText.class);
    target.etNumFillVatSpecial = Utils.findRequiredViewAsType(source, R.id.et_num_fill_vat_special, "field 'etNumFillVatSpecial'", EditText.class);
    target.etNumBeginFillVatSpecial = Utils.findRequiredViewAsType(source, R.id.et_num_begin_fill_vat_special, "field 'etNumBeginFillVatSpecial'", EditText.class);
    target.etNumEndFillVatSpecial = Utils.findRequiredViewAsType(source, R.id.et_num_end_fill_vat_special, "field 'etNumEndFillVatSpecial'", EditText.class);
    target.rlFillVatSpecialInfo = Utils.findRequiredViewAsType(source, R.id.rl_fill_vat_special_info, "field 'rlFillVatSpecialInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fill_value_added_tax, "field 'tvFillValueAddedTax' and method 'onViewClicked'");
    target.tvFillValueAddedTax = Utils.castView(view, R.id.tv_fill_value_added_tax, "field 'tvFillValueAddedTax'", TextView.class);
    fillValueAddedTaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCodeFillValueAddedTax = Utils.findRequiredViewAsType(source, R.id.et_code_fill_value_added_tax, "field 'etCodeFillValueAddedTax'", EditText.class);
    target.etNumFillValueAddedTax = Utils.findRequiredViewAsType(source, R.id.et_num_fill_value_added_tax, "field 'etNumFillValueAddedTax'", EditText.class);
    target.etNumBeginFillValueAddedTax = Utils.findRequiredViewAsType(source, R.id.et_num_begin_fill_value_added_tax, "field 'etNumBeginFillValueAddedTax'", EditText.class);
    target.etNumEndFillValueAddedTax = Utils.findRequiredViewAsType(source, R.id.et_num_end_fill_value_added_tax, "field 'etNumEndFillValueAddedTax'", EditText.class);
    target.rlFillValueAddedTaxInfo = Utils.findRequiredViewAsType(source, R.id.rl_fill_value_added_tax_info, "field 'rlFillValueAddedTaxInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fill_general_machine, "field 'tvFillGeneralMachine' and method 'onViewClicked'");
    target.tvFillGeneralMachine = Utils.castView(view, R.id.tv_fill_general_machine, "field 'tvFillGeneralMachine'", TextView.class);
    fillGeneralMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCodeFillGeneralMachine = Utils.findRequiredViewAsType(source, R.id.et_code_fill_general_machine, "field 'etCodeFillGeneralMachine'", EditText.class);
    target.etNumFillGeneralMachine = Utils.findRequiredViewAsType(source, R.id.et_num_fill_general_machine, "field 'etNumFillGeneralMachine'", EditText.class);
    target.etNumBeginFillGeneralMachine = Utils.findRequiredViewAsType(source, R.id.et_num_begin_fill_general_machine, "field 'etNumBeginFillGeneralMachine'", EditText.class);
    target.etNumEndFillGeneralMachine = Utils.findRequiredViewAsType(source, R.id.et_num_end_fill_general_machine, "field 'etNumEndFillGeneralMachine'", EditText.class);
    target.rlFillGeneralMachineInfo = Utils.findRequiredViewAsType(source, R.id.rl_fill_general_machine_info, "field 'rlFillGeneralMachineInfo'", RelativeLayout.class);
  }

  /**
   * Superclass-style contract: subclasses overriding this must call super so the fields and
   * listeners below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvoiceFragment target = this.target;
    // Reading target into a local first lets the guard and the nulling work even though the field
    // is cleared on the next line. Example: calling unbind twice finds null on the second call and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every widget reference so the fragment no longer holds the old view hierarchy. Any
    // fragment code touching these fields afterwards gets null.
    target.tvBlankVatSpecial = null;
    target.etCodeBlankVatSpecial = null;
    target.etNumBlankVatSpecial = null;
    target.etNumBeginBlankVatSpecial = null;
    target.etNumEndBlankVatSpecial = null;
    target.rlBlankVatSpecialInfo = null;
    target.tvBlankValueAddedTax = null;
    target.etCodeBlankValueAddedTax = null;
    target.etNumBlankValueAddedTax = null;
    target.etNumBeginBlankValueAddedTax = null;
    target.etNumEndBlankValueAddedTax = null;
    target.rlBlankValueAddedTaxInfo = null;
    target.tvBlankGeneralMachine = null;
    target.etCodeBlankGeneralMachine = null;
    target.etNumBlankGeneralMachine = null;
    target.etNumBeginBlankGeneralMachine = null;
    target.etNumEndBlankGeneralMachine = null;
    target.rlBlankGeneralMachineInfo = null;
    target.tvFillVatSpecial = null;
    target.etCodeFillVatSpecial = null;
    target.etNumFillVatSpecial = null;
    target.etNumBeginFillVatSpecial = null;
    target.etNumEndFillVatSpecial = null;
    target.rlFillVatSpecialInfo = null;
    target.tvFillValueAddedTax = null;
    target.etCodeFillValueAddedTax = null;
    target.etNumFillValueAddedTax = null;
    target.etNumBeginFillValueAddedTax = null;
    target.etNumEndFillValueAddedTax = null;
    target.rlFillValueAddedTaxInfo = null;
    target.tvFillGeneralMachine = null;
    target.etCodeFillGeneralMachine = null;
    target.etNumFillGeneralMachine = null;
    target.etNumBeginFillGeneralMachine = null;
    target.etNumEndFillGeneralMachine = null;
    target.rlFillGeneralMachineInfo = null;

    // Each listener must be removed before its private reference is nulled, since the reference is
    // the only way left to reach the view. Removing it also stops the anonymous listener from
    // keeping the captured target alive.
    blankVatSpecialView.setOnClickListener(null);
    blankVatSpecialView = null;
    blankValueAddedTaxView.setOnClickListener(null);
    blankValueAddedTaxView = null;
    blankGeneralMachineView.setOnClickListener(null);
    blankGeneralMachineView = null;
    fillVatSpecialView.setOnClickListener(null);
    fillVatSpecialView = null;
    fillValueAddedTaxView.setOnClickListener(null);
    fillValueAddedTaxView = null;
    fillGeneralMachineView.setOnClickListener(null);
    fillGeneralMachineView = null;
  }
}
