/*
 * Connects MyFragment's annotated fields to views in an inflated layout and wires its click
 * handler. The constructor looks up each view by id in the given root and casts it to the field's
 * type. For the seven clickable views it also keeps its own reference and installs a listener that
 * forwards to onViewClicked. unbind reverses this: it clears the fragment's fields and every
 * listener, and may run only once per binding.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null doubles as the already-unbound flag.
   */
  private MyFragment target;

  /**
   * The clickable views are held here rather than read back from the fragment, because unbind
   * nulls the fragment's fields before it removes the listeners.
   */
  private View view2131689845;

  private View view2131690237;

  private View view2131690238;

  private View view2131690241;

  private View view2131690242;

  private View view2131690243;

  private View view2131690244;

  /**
   * Must run on the UI thread; source is the root of the layout MyFragment inflates and passes to
   * ButterKnife.bind in onCreateView.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the given description, when the id is missing or the
    // view has another type. A layout lacking one of these views therefore fails here instead of
    // leaving a null field.
    target.topViewMy = Utils.findRequiredViewAsType(source, R.id.topView_my, "field 'topViewMy'", TopView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // That way the same object gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onViewClicked'");
    target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    view2131689845 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.ivPersonCertIcon = Utils.findRequiredViewAsType(source, R.id.iv_personCertIcon, "field 'ivPersonCertIcon'", ImageView.class);
    target.ivCompanyCertIcon = Utils.findRequiredViewAsType(source, R.id.iv_companyCertIcon, "field 'ivCompanyCertIcon'", ImageView.class);
    target.tvIntegration = Utils.findRequiredViewAsType(source, R.id.tv_integration, "field 'tvIntegration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_MyQRCode, "field 'rlMyQRCode' and method 'onViewClicked'");
    target.rlMyQRCode = Utils.castView(view, R.id.rl_MyQRCode, "field 'rlMyQRCode'", RelativeLayout.class);
    view2131690237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthenticationState = Utils.findRequiredViewAsType(source, R.id.tv_authenticationState, "field 'tvAuthenticationState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_authentication, "field 'rlAuthentication' and method 'onViewClicked'");
    target.rlAuthentication = Utils.castView(view, R.id.rl_authentication, "field 'rlAuthentication'", RelativeLayout.class);
    view2131690238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member, "field 'rlMember' and method 'onViewClicked'");
    target.rlMember = Utils.castView(view, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
    view2131690241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'rlBill' and method 'onViewClicked'");
    target.rlBill = Utils.castView(view, R.id.rl_bill, "field 'rlBill'", RelativeLayout.class);
    view2131690242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qrCode, "field 'rlQrCode' and method 'onViewClicked'");
    target.rlQrCode = Utils.castView(view, R.id.rl_qrCode, "field 'rlQrCode'", RelativeLayout.class);
    view2131690243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    view2131690244 = view;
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
    MyFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches every later call.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // instance itself remains.
    target.topViewMy = null;
    target.ivPortrait = null;
    target.tvUserName = null;
    target.ivPersonCertIcon = null;
    target.ivCompanyCertIcon = null;
    target.tvIntegration = null;
    target.rlMyQRCode = null;
    target.tvAuthenticationState = null;
    target.rlAuthentication = null;
    target.rlMember = null;
    target.rlBill = null;
    target.rlQrCode = null;
    target.rlSetting = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the fragment reachable.
    view2131689845.setOnClickListener(null);
    view2131689845 = null;
    view2131690237.setOnClickListener(null);
    view2131690237 = null;
    view2131690238.setOnClickListener(null);
    view2131690238 = null;
    view2131690241.setOnClickListener(null);
    view2131690241 = null;
    view2131690242.setOnClickListener(null);
    view2131690242 = null;
    view2131690243.setOnClickListener(null);
    view2131690243 = null;
    view2131690244.setOnClickListener(null);
    view2131690244 = null;
  }
}
