/*
 * Looks up every view the loss-announcement template screen needs from a root view and stores each
 * one in the matching field of the activity. It also wires nine clickable views to the activity's
 * single onViewClicked(View) handler: the eight category rows and the preview button. All lookups
 * go through ButterKnife's Utils, so a missing or wrongly typed view fails here, with an exception
 * naming the field, rather than showing up later as a null. unbind() reverses the work by nulling
 * the activity's view fields and detaching every listener, and it may run only once per binding.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class LossAnnouncementTemplateContentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private LossAnnouncementTemplateContentActivity target;

  /**
   * Each of the nine fields from here down keeps its own reference to a clickable view. unbind()
   * needs these to remove the listeners, because by then it has already nulled the activity's
   * fields.
   */
  private View rlBusinessLicenseView;

  private View rlTaxCertView;

  private View rlOrganizationCertView;

  private View rlSealView;

  private View rlBankView;

  private View rlInvoiceView;

  private View rlGoldenTaxView;

  private View rlOtherView;

  /**
   * The preview button is the only clickable view outside the category rows; it is kept here for
   * the same reason.
   */
  private View tvPreviewView;

  @UiThread
  public LossAnnouncementTemplateContentActivity_ViewBinding(
      LossAnnouncementTemplateContentActivity target) {
    // Searches from the window's decor view, so any view in the activity's hierarchy can be found;
    // the content view must already be set, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread because it reads views and installs listeners; every lookup is made
   * against source.
   */
  @UiThread
  public LossAnnouncementTemplateContentActivity_ViewBinding(
      final LossAnnouncementTemplateContentActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not a TopView; the quoted text is used only in that error message.
    target.topViewTemplateContent = Utils.findRequiredViewAsType(source, R.id.topView_templateContent, "field 'topViewTemplateContent'", TopView.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_businessLicense, "field 'tvBusinessLicense'", TextView.class);
    // The divider is stored as a plain View, so no type check is made.
    target.vBusinessLicenseRightDivide = Utils.findRequiredView(source, R.id.v_businessLicenseRightDivide, "field 'vBusinessLicenseRightDivide'");
    // The row is fetched untyped first so that the same object can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.rl_businessLicense, "field 'rlBusinessLicense' and method 'onViewClicked'");
    // castView performs the RelativeLayout type check and throws IllegalStateException on a
    // mismatch.
    target.rlBusinessLicense = Utils.castView(view, R.id.rl_businessLicense, "field 'rlBusinessLicense'", RelativeLayout.class);
    // Kept so that unbind() can still reach this view after target.rlBusinessLicense has been
    // nulled.
    rlBusinessLicenseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself so the activity's one shared handler knows which row
        // fired.
        target.onViewClicked(p0);
      }
    });
    // The same text, divider and clickable-row pattern repeats for each remaining category, and
    // every row shares the handler.
    target.tvTaxCert = Utils.findRequiredViewAsType(source, R.id.tv_taxCert, "field 'tvTaxCert'", TextView.class);
    target.vTaxCertRightDivide = Utils.findRequiredView(source, R.id.v_taxCertRightDivide, "field 'vTaxCertRightDivide'");
    view = Utils.findRequiredView(source, R.id.rl_taxCert, "field 'rlTaxCert' and method 'onViewClicked'");
    target.rlTaxCert = Utils.castView(view, R.id.rl_taxCert, "field 'rlTaxCert'", RelativeLayout.class);
    rlTaxCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrganizationCert = Utils.findRequiredViewAsType(source, R.id.tv_organizationCert, "field 'tvOrganizationCert'", TextView.class);
    target.vOrganizationCertRightDivide = Utils.findRequiredView(source, R.id.v_organizationCertRightDivide, "field 'vOrganizationCertRightDivide'");
    view = Utils.findRequiredView(source, R.id.rl_organizationCert, "field 'rlOrganizationCert' and method 'onViewClicked'");
    target.rlOrganizationCert = Utils.castView(view, R.id.rl_organizationCert, "field 'rlOrganizationCert'", RelativeLayout.class);
    rlOrganizationCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSeal = Utils.findRequiredViewAsType(source, R.id.tv_seal, "field 'tvSeal'", TextView.class);
    target.vSealRightDivide = Utils.findRequiredView(source, R.id.v_sealRightDivide, "field 'vSealRightDivide'");
    view = Utils.findRequiredView(source, R.id.rl_seal, "field 'rlSeal' and method 'onViewClicked'");
    target.rlSeal = Utils.castView(view, R.id.rl_seal, "field 'rlSeal'", RelativeLayout.class);
    rlSealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.vBankRightDivide = Utils.findRequiredView(source, R.id.v_bankRightDivide, "field 'vBankRightDivide'");
    view = Utils.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onViewClicked'");
    target.rlBank = Utils.castView(view, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
    rlBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.vInvoiceRightDivide = Utils.findRequiredView(source, R.id.v_invoiceRightDivide, "field 'vInvoiceRightDivide'");
    view = Utils.findRequiredView(source, R.id.rl_invoice, "field 'rlInvoice' and method 'onViewClicked'");
    target.rlInvoice = Utils.castView(view, R.id.rl_invoice, "field 'rlInvoice'", RelativeLayout.class);
    rlInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoldenTax = Utils.findRequiredViewAsType(source, R.id.tv_goldenTax, "field 'tvGoldenTax'", TextView.class);
    target.vGoldenTaxRightDivide = Utils.findRequiredView(source, R.id.v_goldenTaxRightDivide, "field 'vGoldenTaxRightDivide'");
    view = Utils.findRequiredView(source, R.id.rl_goldenTax, "field 'rlGoldenTax' and method 'onViewClicked'");
    target.rlGoldenTax = Utils.castView(view, R.id.rl_goldenTax, "field 'rlGoldenTax'", RelativeLayout.class);
    rlGoldenTaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.vOtherRightDivide = Utils.findRequiredView(source, R.id.v_otherRightDivide, "field 'vOtherRightDivide'");
    view = Utils.findRequiredView(source, R.id.rl_other, "field 'rlOther' and method 'onViewClicked'");
    target.rlOther = Utils.castView(view, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
    rlOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound without a listener.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // The preview button uses the same handler as the eight rows, so onViewClicked must tell it
    // apart from them.
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // One choose icon per category, eight in all, bound as ImageViews with no listeners.
    target.ivBusinessLicenseChooseIcon = Utils.findRequiredViewAsType(source, R.id.iv_businessLicenseChooseIcon, "field 'ivBusinessLicenseChooseIcon'", ImageView.class);
    target.ivTaxCertChooseIcon = Utils.findRequiredViewAsType(source, R.id.iv_taxCertChooseIcon, "field 'ivTaxCertChooseIcon'", ImageView.class);
    target.ivOrganizationCertChooseIcon = Utils.findRequiredViewAsType(source, R.id.iv_organizationCertChooseIcon, "field 'ivOrganizationCertChooseIcon'", ImageView.class);
    target.ivSealChooseIcon = Utils.findRequiredViewAsType(source, R.id.iv_sealChooseIcon, "field 'ivSealChooseIcon'", ImageView.class);
    target.ivBankChooseIcon = Utils.findRequiredViewAsType(source, R.id.iv_bankChooseIcon, "field 'ivBankChooseIcon'", ImageView.class);
    target.ivInvoiceChooseIcon = Utils.findRequiredViewAsType(source, R.id.iv_invoiceChooseIcon, "field 'ivInvoiceChooseIcon'", ImageView.class);
    target.ivGoldenTaxChooseIcon = Utils.findRequiredViewAsType(source, R.id.iv_goldenTaxChooseIcon, "field 'ivGoldenTaxChooseIcon'", ImageView.class);
    target.ivOtherChooseIcon = Utils.findRequiredViewAsType(source, R.id.iv_otherChooseIcon, "field 'ivOtherChooseIcon'", ImageView.class);
    // Both placeholders are bound type-checked but take no clicks.
    target.rlPlaceholder1 = Utils.findRequiredViewAsType(source, R.id.rl_placeholder1, "field 'rlPlaceholder1'", RelativeLayout.class);
    target.rlPlaceholder2 = Utils.findRequiredViewAsType(source, R.id.rl_placeholder2, "field 'rlPlaceholder2'", RelativeLayout.class);
  }

  /**
   * Clears everything the constructor set; calling it a second time on the same binding is an
   * error.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target has been nulled.
    LossAnnouncementTemplateContentActivity target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first marks the binding as spent before any other work happens.
    this.target = null;

    // Nulls every view field set in the constructor, so the activity no longer refers to its
    // views.
    target.topViewTemplateContent = null;
    target.tvBusinessLicense = null;
    target.vBusinessLicenseRightDivide = null;
    target.rlBusinessLicense = null;
    target.tvTaxCert = null;
    target.vTaxCertRightDivide = null;
    target.rlTaxCert = null;
    target.tvOrganizationCert = null;
    target.vOrganizationCertRightDivide = null;
    target.rlOrganizationCert = null;
    target.tvSeal = null;
    target.vSealRightDivide = null;
    target.rlSeal = null;
    target.tvBank = null;
    target.vBankRightDivide = null;
    target.rlBank = null;
    target.tvInvoice = null;
    target.vInvoiceRightDivide = null;
    target.rlInvoice = null;
    target.tvGoldenTax = null;
    target.vGoldenTaxRightDivide = null;
    target.rlGoldenTax = null;
    target.tvOther = null;
    target.vOtherRightDivide = null;
    target.rlOther = null;
    target.flContainer = null;
    target.tvPreview = null;
    target.ivBusinessLicenseChooseIcon = null;
    target.ivTaxCertChooseIcon = null;
    target.ivOrganizationCertChooseIcon = null;
    target.ivSealChooseIcon = null;
    target.ivBankChooseIcon = null;
    target.ivInvoiceChooseIcon = null;
    target.ivGoldenTaxChooseIcon = null;
    target.ivOtherChooseIcon = null;
    target.rlPlaceholder1 = null;
    target.rlPlaceholder2 = null;

    // Each listener is an anonymous class holding the activity; detaching it stops the views from
    // keeping the activity reachable.
    rlBusinessLicenseView.setOnClickListener(null);
    rlBusinessLicenseView = null;
    rlTaxCertView.setOnClickListener(null);
    rlTaxCertView = null;
    rlOrganizationCertView.setOnClickListener(null);
    rlOrganizationCertView = null;
    rlSealView.setOnClickListener(null);
    rlSealView = null;
    rlBankView.setOnClickListener(null);
    rlBankView = null;
    rlInvoiceView.setOnClickListener(null);
    rlInvoiceView = null;
    rlGoldenTaxView.setOnClickListener(null);
    rlGoldenTaxView = null;
    rlOtherView.setOnClickListener(null);
    rlOtherView = null;
    // The preview listener is removed last, the same way as the row listeners.
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
  }
}
