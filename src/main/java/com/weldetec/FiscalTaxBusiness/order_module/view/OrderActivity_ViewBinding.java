/*
 * Connects OrderActivity to its layout: it looks up each required view by id and stores it in the
 * activity's fields. It also attaches a click listener to four views that sends clicks to
 * onViewClicked. The constructor must run before the activity touches any bound field. unbind
 * reverses the work by clearing the fields and those four listeners and dropping the target.
 */
package com.weldetec.FiscalTaxBusiness.order_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what lets a second unbind be detected.
   */
  private OrderActivity target;

  /**
   * References to the four clickable views, kept only so unbind can remove their listeners.
   */
  private View ivClearView;
  private View tvSearchOrderView;
  private View tvFilterNoView;
  private View tvFilterYesView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The window's decor view is used as the search root, so any id in the activity's whole view
    // tree can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout change that drops or retypes one of these views fails here at bind
    // time.
    target.topViewOrder = Utils.findRequiredViewAsType(source, R.id.topView_order, "field 'topViewOrder'", TopView.class);
    target.etSearchWord = Utils.findRequiredViewAsType(source, R.id.et_searchWord, "field 'etSearchWord'", EditText.class);
    // iv_clear is both a field and a click target, so it is looked up once, then cast and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow too quickly after one it
    // has accepted, so a double tap triggers only one search, filter or clear.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.xrlOrder = Utils.findRequiredViewAsType(source, R.id.xrl_order, "field 'xrlOrder'", XRecyclerView.class);
    target.cbCompanyCertType = Utils.findRequiredViewAsType(source, R.id.cb_companyCertType, "field 'cbCompanyCertType'", CheckBox.class);
    target.cbPersonCertType = Utils.findRequiredViewAsType(source, R.id.cb_personCertType, "field 'cbPersonCertType'", CheckBox.class);
    target.cbNewspaperType = Utils.findRequiredViewAsType(source, R.id.cb_newspaperType, "field 'cbNewspaperType'", CheckBox.class);
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckBox.class);
    target.cbApp = Utils.findRequiredViewAsType(source, R.id.cb_app, "field 'cbApp'", CheckBox.class);
    target.cbYwc = Utils.findRequiredViewAsType(source, R.id.cb_ywc, "field 'cbYwc'", CheckBox.class);
    target.cbWwc = Utils.findRequiredViewAsType(source, R.id.cb_wwc, "field 'cbWwc'", CheckBox.class);
    target.cbYfk = Utils.findRequiredViewAsType(source, R.id.cb_yfk, "field 'cbYfk'", CheckBox.class);
    target.cbWfk = Utils.findRequiredViewAsType(source, R.id.cb_wfk, "field 'cbWfk'", CheckBox.class);
    target.rlFilterContainer = Utils.findRequiredViewAsType(source, R.id.rl_filterContainer, "field 'rlFilterContainer'", LinearLayout.class);
    target.flFilterContainer = Utils.findRequiredViewAsType(source, R.id.fl_filterContainer, "field 'flFilterContainer'", FrameLayout.class);
    target.llSourseType = Utils.findRequiredViewAsType(source, R.id.ll_sourseType, "field 'llSourseType'", LinearLayout.class);
    target.cbYssm = Utils.findRequiredViewAsType(source, R.id.cb_yssm, "field 'cbYssm'", CheckBox.class);
    target.cbQsgg = Utils.findRequiredViewAsType(source, R.id.cb_qsgg, "field 'cbQsgg'", CheckBox.class);
    target.cbJzgg = Utils.findRequiredViewAsType(source, R.id.cb_jzgg, "field 'cbJzgg'", CheckBox.class);
    target.cbGzgg = Utils.findRequiredViewAsType(source, R.id.cb_gzgg, "field 'cbGzgg'", CheckBox.class);
    target.cbCxqszba = Utils.findRequiredViewAsType(source, R.id.cb_cxqszba, "field 'cbCxqszba'", CheckBox.class);
    target.rlNewspaperType = Utils.findRequiredViewAsType(source, R.id.rl_newspaperType, "field 'rlNewspaperType'", RelativeLayout.class);
    // These three views are never stored on the activity; they exist here only to route clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_searchOrder, "method 'onViewClicked'");
    tvSearchOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filterNo, "method 'onViewClicked'");
    tvFilterNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filterYes, "method 'onViewClicked'");
    tvFilterYesView = view;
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
    OrderActivity target = this.target;
    // Calling unbind twice is a programming error and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewOrder = null;
    target.etSearchWord = null;
    target.ivClear = null;
    target.ivTip = null;
    target.xrlOrder = null;
    target.cbCompanyCertType = null;
    target.cbPersonCertType = null;
    target.cbNewspaperType = null;
    target.cbWx = null;
    target.cbApp = null;
    target.cbYwc = null;
    target.cbWwc = null;
    target.cbYfk = null;
    target.cbWfk = null;
    target.rlFilterContainer = null;
    target.flFilterContainer = null;
    target.llSourseType = null;
    target.cbYssm = null;
    target.cbQsgg = null;
    target.cbJzgg = null;
    target.cbGzgg = null;
    target.cbCxqszba = null;
    target.rlNewspaperType = null;

    // Listeners are removed so the views no longer hold anonymous classes that point back to the
    // activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSearchOrderView.setOnClickListener(null);
    tvSearchOrderView = null;
    tvFilterNoView.setOnClickListener(null);
    tvFilterNoView = null;
    tvFilterYesView.setOnClickListener(null);
    tvFilterYesView = null;
  }
}
