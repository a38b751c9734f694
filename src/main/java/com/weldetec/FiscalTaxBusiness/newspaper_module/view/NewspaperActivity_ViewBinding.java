/*
 * Binds the newspaper entry screen: the top bar goes to a field, and the template row and the
 * custom-content row both call onViewClicked with the tapped view, which must switch on its id.
 * unbind clears the field and detaches both listeners.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class NewspaperActivity_ViewBinding implements Unbinder {
  private NewspaperActivity target;

  /**
   * The row views are kept only here, since the activity has no field for them, so that unbind can
   * remove their listeners.
   */
  private View viewChooseTemplate;

  private View viewCustomContent;

  @UiThread
  public NewspaperActivity_ViewBinding(NewspaperActivity target) {
    // The root is the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewspaperActivity_ViewBinding(final NewspaperActivity target, View source) {
    this.target = target;

    View view;
    target.topNewspaper = Utils.findRequiredViewAsType(source, R.id.top_newspaper, "field 'topNewspaper'", TopView.class);
    view = Utils.findRequiredView(source, R.id.rl_chooseTemplate, "method 'onViewClicked'");
    viewChooseTemplate = view;
    // Debounced: taps that arrive before the posted re-enable runs are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customContent, "method 'onViewClicked'");
    viewCustomContent = view;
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
    NewspaperActivity target = this.target;
    // A second unbind throws, so the binding is single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNewspaper = null;

    viewChooseTemplate.setOnClickListener(null);
    viewChooseTemplate = null;
    viewCustomContent.setOnClickListener(null);
    viewCustomContent = null;
  }
}
