/*
 * Connects SearchCompanyActivity's fields to its title bar, company-name input, delete icon and
 * company list, and routes taps on the delete icon to onViewClicked. Views are found by id under
 * source, which is the window's decor view by default, so the content view must already be set. An
 * absent id or a view of another type raises an error naming the field. unbind clears the fields
 * and the icon's listener and throws if it is called a second time.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class SearchCompanyActivity_ViewBinding implements Unbinder {
  private SearchCompanyActivity target;

  /**
   * The delete icon, held so unbind can detach its click listener after the activity's ivDelete
   * field is nulled.
   */
  private View viewDelete;

  @UiThread
  public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCompanyActivity_ViewBinding(final SearchCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.topViewSearchCompany = Utils.findRequiredViewAsType(source, R.id.topView_searchCompany, "field 'topViewSearchCompany'", TopView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'etCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.xrvCompany = Utils.findRequiredViewAsType(source, R.id.xrv_company, "field 'xrvCompany'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCompanyActivity target = this.target;
    // A null target means unbind already ran; throwing makes a double unbind visible instead of
    // letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewSearchCompany = null;
    target.etCompanyName = null;
    target.ivDelete = null;
    target.xrvCompany = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
