/*
 * Looks up the seven views of the message detail screen and assigns them to the activity's fields;
 * unbind nulls them so the activity drops its view references. Every lookup is required: a missing
 * id or a view of another class throws, with the quoted field name in the message.
 */
package com.weldetec.FiscalTaxBusiness.message_module.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldetec.FiscalTaxBusiness.R;
import com.weldetec.FiscalTaxBusiness.ui.TopView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Uses the decor view as the search root, so call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    // Keeps the activity so that unbind can clear its fields.
    this.target = target;

    target.topViewMessageDetail = Utils.findRequiredViewAsType(source, R.id.topView_messageDetail, "field 'topViewMessageDetail'", TopView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The view with this id must be a RelativeLayout or a subclass of it, or the lookup throws.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // target doubles as the bound flag: unbind works once and then throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topViewMessageDetail = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivState = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.rlContainer = null;
  }
}
