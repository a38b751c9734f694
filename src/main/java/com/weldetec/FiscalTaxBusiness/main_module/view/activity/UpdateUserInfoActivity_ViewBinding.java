/*
 * Binds the update-user-info activity's views: the constructor looks up the title bar and input
 * field by id into the activity's fields, and wires the update button to the activity's
 * no-argument onViewClicked through a debouncing click listener. unbind undoes all of this. The
 * one-argument constructor searches from the window's decor view, so the activity's content view
 * must already be set.
 */
package com.weldetec.FiscalTaxBusiness.main_module.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
    private UpdateUserInfoActivity target;

    /**
     * Kept only so unbind can detach the click listener from the button.
     */
    private View tvUpdate;

    @UiThread
    public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
        this.target = target;

        target.topViewUpdateUserInfo = Utils.findRequiredViewAsType(source, R.id.topView_updateUserInfo, "field 'topViewUpdateUserInfo'", TopView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
        tvUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UpdateUserInfoActivity target = this.target;
        // Clearing target before the field resets makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topViewUpdateUserInfo = null;
        target.etInput = null;

        tvUpdate.setOnClickListener(null);
        tvUpdate = null;
    }
}
