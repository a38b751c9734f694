/*
 * Wires the custom notice editor: it finds the top bar, the text-count label, the content EditText
 * and the preview button, and sends preview taps to the activity's no-argument onViewClicked.
 * unbind clears the fields and removes the preview listener. The preview view is kept here as well
 * as on the activity, so its listener can still be detached after the activity's field is nulled.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class CustomNewspaperContentActivity_ViewBinding implements Unbinder {
  private CustomNewspaperContentActivity target;

  private View viewPreview;

  @UiThread
  public CustomNewspaperContentActivity_ViewBinding(CustomNewspaperContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomNewspaperContentActivity_ViewBinding(final CustomNewspaperContentActivity target, View source) {
    this.target = target;

    View view;
    target.topViewCustom = Utils.findRequiredViewAsType(source, R.id.topView_custom, "field 'topViewCustom'", TopView.class);
    target.tvTextSumShow = Utils.findRequiredViewAsType(source, R.id.tv_textSumShow, "field 'tvTextSumShow'", TextView.class);
    target.etCustomContent = Utils.findRequiredViewAsType(source, R.id.et_customContent, "field 'etCustomContent'", EditText.class);
    // One lookup serves both the field and the click method, so the description that appears in
    // any error message names both.
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    viewPreview = view;
    // Debounced listener: a rapid second tap is dropped before it reaches the activity.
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
    CustomNewspaperContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewCustom = null;
    target.tvTextSumShow = null;
    target.etCustomContent = null;
    target.tvPreview = null;

    viewPreview.setOnClickListener(null);
    viewPreview = null;
  }
}
