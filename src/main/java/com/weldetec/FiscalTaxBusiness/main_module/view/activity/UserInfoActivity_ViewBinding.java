/*
 * Binds the user info screen of UserInfoActivity. The top bar, portrait image, name,
 * certification, email, company and address labels and four rows become activity fields. Three of
 * those rows (portrait, email and QR code) also get debounced listeners that forward to
 * onViewClicked(View). unbind nulls every field and detaches the three listeners, and it may run
 * only once.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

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

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Same view as target.rlPortrait, kept here so the listener can still be detached after the
   * activity field is nulled.
   */
  private View viewPortrait;

  private View viewEmail;

  private View viewMyqrCode;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.topViewUserInfo = Utils.findRequiredViewAsType(source, R.id.topView_userInfo, "field 'topViewUserInfo'", TopView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    // The row is found once and cast to RelativeLayout; if the layout has a view of another class
    // at this ID, castView throws.
    view = Utils.findRequiredView(source, R.id.rl_portrait, "field 'rlPortrait' and method 'onViewClicked'");
    target.rlPortrait = Utils.castView(view, R.id.rl_portrait, "field 'rlPortrait'", RelativeLayout.class);
    viewPortrait = view;
    // All three rows share one handler, so the activity tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPersonCert = Utils.findRequiredViewAsType(source, R.id.tv_personCert, "field 'tvPersonCert'", TextView.class);
    target.tvCompanyCert = Utils.findRequiredViewAsType(source, R.id.tv_companyCert, "field 'tvCompanyCert'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_email, "field 'rlEmail' and method 'onViewClicked'");
    target.rlEmail = Utils.castView(view, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The address row is bound as a field only; no click listener is set on it here.
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_MyqrCode, "field 'rlMyqrCode' and method 'onViewClicked'");
    target.rlMyqrCode = Utils.castView(view, R.id.rl_MyqrCode, "field 'rlMyqrCode'", RelativeLayout.class);
    viewMyqrCode = view;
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
    UserInfoActivity target = this.target;
    // Once unbound, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewUserInfo = null;
    target.ivPortrait = null;
    target.rlPortrait = null;
    target.tvName = null;
    target.tvPersonCert = null;
    target.tvCompanyCert = null;
    target.tvEmail = null;
    target.rlEmail = null;
    target.tvCompany = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.rlMyqrCode = null;

    // Each detached listener drops its captured reference to the activity.
    viewPortrait.setOnClickListener(null);
    viewPortrait = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewMyqrCode.setOnClickListener(null);
    viewMyqrCode = null;
  }
}
