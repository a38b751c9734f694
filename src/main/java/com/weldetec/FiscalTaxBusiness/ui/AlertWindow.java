/*
 * Wraps an inflated alert_window layout in a full-screen PopupWindow and offers setters for its
 * title, scrollable content, button texts and button listeners. The constructor fixes one or two
 * buttons once. Callers then set texts and listeners and call show with any view of the window
 * they want the popup over. Either dismiss or the cancel button closes it.
 */
package com.weldetec.FiscalTaxBusiness.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;

/**
 * Full-screen message popup with a sure button and, in the two-button model, a cancel button.
 * Outside touches do not close it; cancel closes it unless a caller sets its own listener, and the
 * callers' listeners call dismiss() themselves.
 */
public class AlertWindow {
    /**
     * Any model value other than MODEL_TWO_BUTTON, including 0 or negatives, gives the one-button
     * layout.
     */
    public static final int MODEL_ONE_BUTTON = 1;
    public static final int MODEL_TWO_BUTTON = 2;

    private final Context context;
    private final PopupWindow pop;
    private final TextView tvTitle;
    private final ScrollView svContent;
    private final TextView tvContent;
    private final TextView tvSure;
    private final TextView tvCancel;

    public AlertWindow(Context context) {
        this(context, MODEL_ONE_BUTTON);
    }

    /**
     * model is read only here, and this class never changes the cancel button's visibility
     * afterwards.
     */
    public AlertWindow(Context context, int model) {
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.alert_window, null);
        tvTitle = (TextView) v.findViewById(R.id.tv_alertTitle);
        svContent = (ScrollView) v.findViewById(R.id.sv_alertContent);
        tvContent = (TextView) v.findViewById(R.id.tv_alertContent);
        tvSure = (TextView) v.findViewById(R.id.tv_alertSure);
        tvCancel = (TextView) v.findViewById(R.id.tv_alertCancel);
        if (model != MODEL_TWO_BUTTON) {
            tvCancel.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        pop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The background is fully transparent, so only what the inflated layout draws is seen.
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOutsideTouchable(false);
        // With clipping off, the window may extend past the screen's usual bounds, for example
        // over the status bar.
        pop.setClippingEnabled(false);
    }

    public void setContentTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setContentHeight(int dimenRes) {
        ViewGroup.LayoutParams lp = svContent.getLayoutParams();
        // dimenRes is a dimension resource id, not a pixel count, and it is converted to whole
        // pixels for the current density.
        lp.height = context.getResources().getDimensionPixelSize(dimenRes);
        svContent.setLayoutParams(lp);
    }

    public void setSureText(String text) {
        tvSure.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setSureBtnClickListener(View.OnClickListener listener) {
        tvSure.setOnClickListener(listener);
    }

    public void setCancelBtnClickListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    public void show(View anchor) {
        // show and dismiss both check isShowing, so repeated calls do nothing.
        if (!pop.isShowing()) {
            // Scrolling back to the top first means that long content shown again later starts at
            // its beginning.
            svContent.scrollTo(0, 0);
            pop.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (pop.isShowing()) {
            pop.dismiss();
        }
    }
}
