/*
 * Wires CheckLoginBackstageActivity's fields and shared click handler to the views in its layout.
 * The constructor resolves the title bar and both text views by id and assigns them to the
 * activity. Each text view gets a debouncing listener that calls onViewClicked. The clickable
 * views are also held here, so unbind can remove those listeners and null every reference.
 */
package com.weldetec.FiscalTaxBusiness.scan_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class CheckLoginBackstageActivity_ViewBinding implements Unbinder {
  private CheckLoginBackstageActivity target;

  private View view2131689706;

  private View view2131689707;

  @UiThread
  public CheckLoginBackstageActivity_ViewBinding(CheckLoginBackstageActivity target) {
    // The activity's decor view is used as the search root, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckLoginBackstageActivity_ViewBinding(final CheckLoginBackstageActivity target,
      View source) {
    this.target = target;

    View view;
    target.topViewCheckLoginBackstage = Utils.findRequiredViewAsType(source, R.id.topView_checkLoginBackstage, "field 'topViewCheckLoginBackstage'", TopView.class);
    // A missing tv_no makes this throw immediately, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    view2131689706 = view;
    // The debouncing listener discards a repeat click that arrives before the first has been
    // handled, so loginBackstage or cancelLogin is not fired twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    view2131689707 = view;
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
    CheckLoginBackstageActivity target = this.target;
    // Because target is nulled next, calling unbind a second time always lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewCheckLoginBackstage = null;
    target.tvNo = null;
    target.tvYes = null;

    // The anonymous listeners hold the activity, so they are detached before the view references
    // are dropped.
    view2131689706.setOnClickListener(null);
    view2131689706 = null;
    view2131689707.setOnClickListener(null);
    view2131689707 = null;
  }
}
