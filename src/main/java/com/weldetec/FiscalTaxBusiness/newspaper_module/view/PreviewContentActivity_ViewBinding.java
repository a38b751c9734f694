/*
 * Connects PreviewContentActivity's annotated fields to the views in its layout and wires its two
 * clickable texts to onViewClicked. The constructor looks up each view by id and assigns it to the
 * activity's field. unbind later nulls those fields and detaches the click listeners, and it may
 * run only once per binding.
 */
package com.weldetec.FiscalTaxBusiness.newspaper_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class PreviewContentActivity_ViewBinding implements Unbinder {
    private PreviewContentActivity target;

    /**
     * The two clicked views are kept so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View view2131689939;
    private View view2131689941;

    @UiThread
    public PreviewContentActivity_ViewBinding(PreviewContentActivity target) {
        // With no explicit source, views are searched in the window's decor view, so
        // setContentView must already have run, as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewContentActivity_ViewBinding(final PreviewContentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at binding time if the id is missing from the layout or the
        // view has a different type, instead of leaving a null field.
        target.topViewPreviewContent = Utils.findRequiredViewAsType(source, R.id.topView_previewContent, "field 'topViewPreviewContent'", TopView.class);
        target.tvNewspaperContent = Utils.findRequiredViewAsType(source, R.id.tv_newspaperContent, "field 'tvNewspaperContent'", TextView.class);
        target.tvFontSum = Utils.findRequiredViewAsType(source, R.id.tv_fontSum, "field 'tvFontSum'", TextView.class);
        // The view is found once and then cast, so the same reference serves both as the field and
        // as the holder of the click listener.
        target.tvUpdateCheckDate = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_updateCheckDate, "field 'tvUpdateCheckDate' and method 'onViewClicked'"), R.id.tv_updateCheckDate, "field 'tvUpdateCheckDate'", TextView.class);
        view2131689939 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does
        // not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flCheckDateContainer = Utils.findRequiredViewAsType(source, R.id.fl_checkDateContainer, "field 'flCheckDateContainer'", FrameLayout.class);
        target.cbSureCorrect = Utils.findRequiredViewAsType(source, R.id.cb_sureCorrect, "field 'cbSureCorrect'", CheckBox.class);
        target.tvToPay = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_toPay, "field 'tvToPay' and method 'onViewClicked'"), R.id.tv_toPay, "field 'tvToPay'", TextView.class);
        view2131689941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNewspaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_newspaperTitle, "field 'tvNewspaperTitle'", TextView.class);
        target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_checkDate, "field 'tvCheckDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewContentActivity target = this.target;
        // A second unbind finds target null and throws instead of silently repeating the work.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so the check above catches any later call.
        this.target = null;

        target.topViewPreviewContent = null;
        target.tvNewspaperContent = null;
        target.tvFontSum = null;
        target.tvUpdateCheckDate = null;
        target.flCheckDateContainer = null;
        target.cbSureCorrect = null;
        target.tvToPay = null;
        target.tvNewspaperTitle = null;
        target.tvCheckDate = null;

        // Removing the listeners stops the views from holding the inner listeners, which reference
        // the activity.
        view2131689939.setOnClickListener(null);
        view2131689939 = null;
        view2131689941.setOnClickListener(null);
        view2131689941 = null;
    }
}
