/*
 * Binds the workbench tab of WorkbenchFragment to a root view passed in by the caller. Each click
 * target is found by ID, optionally cast into a fragment field, kept in this object's own field,
 * and given a debounced listener that calls the fragment's onViewClicked(View). The area, balance
 * and red-dot views are plain fields, while the newspaper and seal-order entries have listeners
 * only. unbind nulls the thirteen fragment fields and detaches all twelve listeners; a second call
 * throws.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;

/**
 * Unlike the activity bindings, there is no one-argument constructor that falls back to a window,
 * so the caller always supplies the root view.
 */
public class WorkbenchFragment_ViewBinding implements Unbinder {
  private WorkbenchFragment target;

  /**
   * Each view field mirrors one click target, so unbind can detach listeners even for views that
   * have no fragment field.
   */
  private View viewIvScan;

  private View viewRlMessage;

  private View viewIvSignIn;

  private View viewTvPersonCert;

  private View viewTvCompanyCert;

  private View viewTvWithdrawDeposit;

  private View viewTvContract;

  private View viewTvStore;

  private View viewTvCoupon;

  private View viewTvOrder;

  private View viewTvNewspaper;

  private View viewTvSealOrder;

  /**
   * Must be given the fragment's inflated root view; lookups search only that subtree, and a
   * missing ID or wrong view class throws before the binding is returned.
   */
  @UiThread
  public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    // The message entry is cast to FrameLayout, so the layout must declare a FrameLayout or a
    // subclass at this ID, or castView throws.
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", FrameLayout.class);
    viewRlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_signIn, "field 'ivSignIn' and method 'onViewClicked'");
    target.ivSignIn = Utils.castView(view, R.id.iv_signIn, "field 'ivSignIn'", ImageView.class);
    viewIvSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvArea and tvBalance are display-only fields; no listener is attached to them.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_personCert, "field 'tvPersonCert' and method 'onViewClicked'");
    target.tvPersonCert = Utils.castView(view, R.id.tv_personCert, "field 'tvPersonCert'", TextView.class);
    viewTvPersonCert = view;
    // All twelve listeners share one handler, so onViewClicked(View) must branch on the clicked
    // view, for example its ID; debouncing keeps a rapid double tap from running it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_companyCert, "field 'tvCompanyCert' and method 'onViewClicked'");
    target.tvCompanyCert = Utils.castView(view, R.id.tv_companyCert, "field 'tvCompanyCert'", TextView.class);
    viewTvCompanyCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_deposit, "field 'tvWithdrawDeposit' and method 'onViewClicked'");
    target.tvWithdrawDeposit = Utils.castView(view, R.id.tv_withdraw_deposit, "field 'tvWithdrawDeposit'", TextView.class);
    viewTvWithdrawDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onViewClicked'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    viewTvContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    viewTvStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    viewTvCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The red dot is a plain ImageView field with no click handling.
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_redPoint, "field 'ivRedPoint'", ImageView.class);
    // tv_newspaper and tv_sealOrder are bound for clicks only, so the fragment has no field for
    // them and unbind reaches them only through this object's fields.
    view = Utils.findRequiredView(source, R.id.tv_newspaper, "method 'onViewClicked'");
    viewTvNewspaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sealOrder, "method 'onViewClicked'");
    viewTvSealOrder = view;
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
    WorkbenchFragment target = this.target;
    // Prevents double unbinding: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer references views from this tree after
    // unbind.
    target.ivScan = null;
    target.rlMessage = null;
    target.ivSignIn = null;
    target.tvArea = null;
    target.tvBalance = null;
    target.tvPersonCert = null;
    target.tvCompanyCert = null;
    target.tvWithdrawDeposit = null;
    target.tvContract = null;
    target.tvStore = null;
    target.tvCoupon = null;
    target.tvOrder = null;
    target.ivRedPoint = null;

    // Each listener's anonymous class captures the fragment, so detaching it breaks the link from
    // the view back to the fragment.
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewIvSignIn.setOnClickListener(null);
    viewIvSignIn = null;
    viewTvPersonCert.setOnClickListener(null);
    viewTvPersonCert = null;
    viewTvCompanyCert.setOnClickListener(null);
    viewTvCompanyCert = null;
    viewTvWithdrawDeposit.setOnClickListener(null);
    viewTvWithdrawDeposit = null;
    viewTvContract.setOnClickListener(null);
    viewTvContract = null;
    viewTvStore.setOnClickListener(null);
    viewTvStore = null;
    viewTvCoupon.setOnClickListener(null);
    viewTvCoupon = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;
    viewTvNewspaper.setOnClickListener(null);
    viewTvNewspaper = null;
    viewTvSealOrder.setOnClickListener(null);
    viewTvSealOrder = null;
  }
}
