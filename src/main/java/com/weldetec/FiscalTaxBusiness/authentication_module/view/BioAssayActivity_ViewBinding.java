/*
 * Wires BioAssayActivity's annotated fields and click handler to its layout and undoes that wiring
 * on unbind. Construction looks up both views by id and fails through ButterKnife's required-view
 * checks if either is missing or of the wrong type. It keeps the start button so unbind can detach
 * its listener later. unbind clears target first, so a second call throws instead of clearing
 * twice.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class BioAssayActivity_ViewBinding implements Unbinder {
  private BioAssayActivity target;

  private View view2131689685;

  @UiThread
  public BioAssayActivity_ViewBinding(BioAssayActivity target) {
    // This form binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BioAssayActivity_ViewBinding(final BioAssayActivity target, View source) {
    this.target = target;

    View view;
    target.topViewBioAssay = Utils.findRequiredViewAsType(source, R.id.topView_bioAssay, "field 'topViewBioAssay'", TopView.class);
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onViewClicked'");
    target.tvBegin = Utils.castView(view, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    view2131689685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BioAssayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewBioAssay = null;
    target.tvBegin = null;

    // Removing the listener stops the button holding the activity through the anonymous class.
    view2131689685.setOnClickListener(null);
    view2131689685 = null;
  }
}
