/*
 * Fills QrCodeActivity's title bar and two groups of views from its layout, a person group and a
 * company group. Each group has three clickable LinearLayout rows (building, renew, reapply) and
 * one RelativeLayout container. All six rows send clicks to the activity's onViewClicked(View),
 * which tells them apart by id. Each lookup throws at once if its id is missing or the view has
 * another type, and the message names the field. unbind clears all nine fields and six listeners,
 * and it may run only once.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;
  /**
   * There are six click-source holders, one per row, detached in unbind in the same order they are
   * declared. They are kept apart from the activity's fields so unbind can still reach them after
   * those fields are nulled.
   */
  private View viewPersonCertBuilding;
  private View viewPersonCertRenew;
  private View viewPersonCertReApply;
  private View viewCompanyCertBuilding;
  private View viewCompanyCertRenew;
  private View viewCompanyCertReApply;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Searching from the window's decor view puts every id in the content view in reach.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    // The title bar is bound first. A layout missing any later view throws only when its lookup is
    // reached, after the earlier fields are already set.
    target.topViewQrcode = Utils.findRequiredViewAsType(source, R.id.topView_qrcode, "field 'topViewQrcode'", TopView.class);
    // Each row is found once and then used both as a LinearLayout field and as the click source.
    // The five other rows repeat this pattern.
    view = Utils.findRequiredView(source, R.id.ll_personCertBuilding, "field 'llPersonCertBuilding' and method 'onViewClicked'");
    target.llPersonCertBuilding = Utils.castView(view, R.id.ll_personCertBuilding, "field 'llPersonCertBuilding'", LinearLayout.class);
    viewPersonCertBuilding = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a double tap on a row is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked row on, so one handler can serve all six rows by switching on the id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personCertRenew, "field 'llPersonCertRenew' and method 'onViewClicked'");
    target.llPersonCertRenew = Utils.castView(view, R.id.ll_personCertRenew, "field 'llPersonCertRenew'", LinearLayout.class);
    viewPersonCertRenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personCertReApply, "field 'llPersonCertReApply' and method 'onViewClicked'");
    target.llPersonCertReApply = Utils.castView(view, R.id.ll_personCertReApply, "field 'llPersonCertReApply'", LinearLayout.class);
    viewPersonCertReApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The person container is bound as a plain field with no listener. Only the rows inside it
    // react to taps.
    target.rlPersonCert = Utils.findRequiredViewAsType(source, R.id.rl_personCert, "field 'rlPersonCert'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_companyCertBuilding, "field 'llCompanyCertBuilding' and method 'onViewClicked'");
    target.llCompanyCertBuilding = Utils.castView(view, R.id.ll_companyCertBuilding, "field 'llCompanyCertBuilding'", LinearLayout.class);
    viewCompanyCertBuilding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_companyCertRenew, "field 'llCompanyCertRenew' and method 'onViewClicked'");
    target.llCompanyCertRenew = Utils.castView(view, R.id.ll_companyCertRenew, "field 'llCompanyCertRenew'", LinearLayout.class);
    viewCompanyCertRenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_companyCertReApply, "field 'llCompanyCertReApply' and method 'onViewClicked'");
    target.llCompanyCertReApply = Utils.castView(view, R.id.ll_companyCertReApply, "field 'llCompanyCertReApply'", LinearLayout.class);
    viewCompanyCertReApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The company container is also bound without a listener, which closes the company group the
    // same way as the person group.
    target.rlCompanyCert = Utils.findRequiredViewAsType(source, R.id.rl_companyCert, "field 'rlCompanyCert'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // target is checked and cleared before any field is touched, so a second unbind throws instead
    // of clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewQrcode = null;
    target.llPersonCertBuilding = null;
    target.llPersonCertRenew = null;
    target.llPersonCertReApply = null;
    target.rlPersonCert = null;
    target.llCompanyCertBuilding = null;
    target.llCompanyCertRenew = null;
    target.llCompanyCertReApply = null;
    target.rlCompanyCert = null;

    // Removing all six listeners drops the anonymous classes that capture the activity, so none of
    // the rows can keep the closed screen in memory.
    viewPersonCertBuilding.setOnClickListener(null);
    viewPersonCertBuilding = null;
    viewPersonCertRenew.setOnClickListener(null);
    viewPersonCertRenew = null;
    viewPersonCertReApply.setOnClickListener(null);
    viewPersonCertReApply = null;
    viewCompanyCertBuilding.setOnClickListener(null);
    viewCompanyCertBuilding = null;
    viewCompanyCertRenew.setOnClickListener(null);
    viewCompanyCertRenew = null;
    viewCompanyCertReApply.setOnClickListener(null);
    viewCompanyCertReApply = null;
  }
}
