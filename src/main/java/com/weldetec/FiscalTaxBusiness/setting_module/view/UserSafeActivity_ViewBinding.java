/*
 * Connects UserSafeActivity's annotated fields and its onViewClicked handler to the inflated
 * views. The constructor looks up each id, casts it to the declared type and gives both rows a
 * debounced click listener that forwards to onViewClicked. The clicked views are kept in fields so
 * that unbind can detach those listeners and clear every reference, which it allows only once.
 */
package com.weldetec.FiscalTaxBusiness.setting_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class UserSafeActivity_ViewBinding implements Unbinder {
  private UserSafeActivity target;

  private View view2131690108;

  private View view2131690109;

  @UiThread
  public UserSafeActivity_ViewBinding(UserSafeActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSafeActivity_ViewBinding(final UserSafeActivity target, View source) {
    this.target = target;

    View view;
    target.topViewUserSafe = Utils.findRequiredViewAsType(source, R.id.topView_userSafe, "field 'topViewUserSafe'", TopView.class);
    // The description names both the field and the method, for the error raised if the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.rl_changePassword, "field 'rlChangePassword' and method 'onViewClicked'");
    target.rlChangePassword = Utils.castView(view, R.id.rl_changePassword, "field 'rlChangePassword'", RelativeLayout.class);
    view2131690108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quitLogin, "field 'rlQuitLogin' and method 'onViewClicked'");
    target.rlQuitLogin = Utils.castView(view, R.id.rl_quitLogin, "field 'rlQuitLogin'", RelativeLayout.class);
    view2131690109 = view;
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
    UserSafeActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewUserSafe = null;
    target.rlChangePassword = null;
    target.rlQuitLogin = null;

    view2131690108.setOnClickListener(null);
    view2131690108 = null;
    view2131690109.setOnClickListener(null);
    view2131690109 = null;
  }
}
