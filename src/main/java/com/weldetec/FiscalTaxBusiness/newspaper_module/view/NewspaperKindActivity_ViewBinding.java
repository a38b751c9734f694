/*
 * Binds the notice-kind menu: the top bar, two dividers and two of the five clickable rows are
 * stored on the activity, and all five rows send taps to onViewClicked with the row view. unbind
 * nulls the five fields and clears every row's listener. The correct-announcement and
 * revocation-record rows are both fields and click targets, so each is found once and cast; the
 * other three rows are kept only in this class.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class NewspaperKindActivity_ViewBinding implements Unbinder {
  private NewspaperKindActivity target;

  private View viewLostDeclaration;

  private View viewClearingAnnouncement;

  private View viewCapitalReductionAnnouncement;

  private View viewCorrectAnnouncement;

  private View viewRevocationRecord;

  @UiThread
  public NewspaperKindActivity_ViewBinding(NewspaperKindActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewspaperKindActivity_ViewBinding(final NewspaperKindActivity target, View source) {
    this.target = target;

    View view;
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TopView.class);
    // The divider is looked up as a plain View, so the only check is that the id exists.
    target.vDivide1 = Utils.findRequiredView(source, R.id.v_divide1, "field 'vDivide1'");
    // Lookup and cast are split so the same view serves both the field and the listener; castView
    // throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_correctAnnouncement, "field 'rlCorrectAnnouncement' and method 'onViewClicked'");
    target.rlCorrectAnnouncement = Utils.castView(view, R.id.rl_correctAnnouncement, "field 'rlCorrectAnnouncement'", RelativeLayout.class);
    viewCorrectAnnouncement = view;
    // Debounced click: repeats that arrive before the posted re-enable are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows share this handler, so the activity must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    target.vDivide2 = Utils.findRequiredView(source, R.id.v_divide2, "field 'vDivide2'");
    view = Utils.findRequiredView(source, R.id.rl_revocationRecord, "field 'rlRevocationRecord' and method 'onViewClicked'");
    target.rlRevocationRecord = Utils.castView(view, R.id.rl_revocationRecord, "field 'rlRevocationRecord'", RelativeLayout.class);
    viewRevocationRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row has no field, only the reference kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_lostDeclaration, "method 'onViewClicked'");
    viewLostDeclaration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clearingAnnouncement, "method 'onViewClicked'");
    viewClearingAnnouncement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_capitalReductionAnnouncement, "method 'onViewClicked'");
    viewCapitalReductionAnnouncement = view;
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
    NewspaperKindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind throws.
    this.target = null;

    target.top = null;
    target.vDivide1 = null;
    target.rlCorrectAnnouncement = null;
    target.vDivide2 = null;
    target.rlRevocationRecord = null;

    // The listeners are anonymous classes holding the activity, so removing them keeps the views
    // from keeping the activity alive.
    viewCorrectAnnouncement.setOnClickListener(null);
    viewCorrectAnnouncement = null;
    viewRevocationRecord.setOnClickListener(null);
    viewRevocationRecord = null;
    viewLostDeclaration.setOnClickListener(null);
    viewLostDeclaration = null;
    viewClearingAnnouncement.setOnClickListener(null);
    viewClearingAnnouncement = null;
    viewCapitalReductionAnnouncement.setOnClickListener(null);
    viewCapitalReductionAnnouncement = null;
  }
}
