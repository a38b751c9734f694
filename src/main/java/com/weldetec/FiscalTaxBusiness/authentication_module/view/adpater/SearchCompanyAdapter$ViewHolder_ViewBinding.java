/*
 * Binds and unbinds the name TextView of a SearchCompanyAdapter.ViewHolder from its item view. The
 * constructor fills the field from the view with id tv_item_companyName, and unbind clears it.
 */
package com.weldetec.FiscalTaxBusiness.authentication_module.view.adpater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;

public class SearchCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchCompanyAdapter.ViewHolder target;

  @UiThread
  public SearchCompanyAdapter$ViewHolder_ViewBinding(SearchCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_item_companyName, "field 'tvItemCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCompanyAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCompanyName = null;
  }
}
