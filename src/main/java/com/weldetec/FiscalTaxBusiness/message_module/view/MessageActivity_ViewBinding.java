/*
 * Looks up the message screen's list, top bar and error icon in the activity's view tree and
 * stores them on the activity's fields; unbind clears them again. Each lookup throws an exception
 * naming the field when the id is missing or the view has another type.
 */
package com.weldetec.FiscalTaxBusiness.message_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", XRecyclerView.class);
    target.topViewMeaasge = Utils.findRequiredViewAsType(source, R.id.topView_meaasge, "field 'topViewMeaasge'", TopView.class);
    target.ivErrorIcon = Utils.findRequiredViewAsType(source, R.id.iv_errorIcon, "field 'ivErrorIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.topViewMeaasge = null;
    target.ivErrorIcon = null;
  }
}
