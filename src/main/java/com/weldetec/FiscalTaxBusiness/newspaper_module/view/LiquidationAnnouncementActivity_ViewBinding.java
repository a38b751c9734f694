/*
 * Binds the liquidation notice form: eight views go to the activity's fields, and four clickable
 * views, the three confirm buttons and next, all call onViewClicked with the tapped view. unbind
 * must run only once; after it the fields are null and the four listeners are removed. These
 * clickables have no activity field, so this class keeps its own references to them.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class LiquidationAnnouncementActivity_ViewBinding implements Unbinder {
  private LiquidationAnnouncementActivity target;

  /**
   * Held only so that unbind can detach the listener.
   */
  private View viewSureMember;

  private View viewSureContact;

  private View viewSurePhone;

  private View viewNext;

  @UiThread
  public LiquidationAnnouncementActivity_ViewBinding(LiquidationAnnouncementActivity target) {
    // Uses the decor view as root, so the activity's layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiquidationAnnouncementActivity_ViewBinding(final LiquidationAnnouncementActivity target, View source) {
    // Stored so that unbind can reach the activity after construction.
    this.target = target;

    View view;
    target.topViewLiquidationAnnouncement = Utils.findRequiredViewAsType(source, R.id.topView_liquidationAnnouncement, "field 'topViewLiquidationAnnouncement'", TopView.class);
    target.tvLiquidationAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.tv_liquidationAnnouncementContent, "field 'tvLiquidationAnnouncementContent'", TextView.class);
    target.etLiquidationMember = Utils.findRequiredViewAsType(source, R.id.et_liquidationMember, "field 'etLiquidationMember'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rgCompangyType = Utils.findRequiredViewAsType(source, R.id.rg_compangyType, "field 'rgCompangyType'", RadioGroup.class);
    target.tvFontSum = Utils.findRequiredViewAsType(source, R.id.tv_fontSum, "field 'tvFontSum'", TextView.class);
    // The description names only the method, because this button has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_sureMember, "method 'onViewClicked'");
    viewSureMember = view;
    // DebouncingOnClickListener drops taps that arrive before the re-enable step it posts to the
    // main thread has run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler is shared, so the activity must tell the buttons apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sureContact, "method 'onViewClicked'");
    viewSureContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_surePhone, "method 'onViewClicked'");
    viewSurePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button shares the same handler as the three confirm buttons.
    view = Utils.findRequiredView(source, R.id.next_BT, "method 'onViewClicked'");
    viewNext = view;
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
    LiquidationAnnouncementActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewLiquidationAnnouncement = null;
    target.tvLiquidationAnnouncementContent = null;
    target.etLiquidationMember = null;
    target.tvTip = null;
    target.etContact = null;
    target.etPhone = null;
    target.rgCompangyType = null;
    target.tvFontSum = null;

    // Removing the listeners stops the views from holding this binding's anonymous listeners,
    // which reference the activity.
    viewSureMember.setOnClickListener(null);
    viewSureMember = null;
    viewSureContact.setOnClickListener(null);
    viewSureContact = null;
    viewSurePhone.setOnClickListener(null);
    viewSurePhone = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
