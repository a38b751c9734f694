/*
 * Inflates view_top into itself, keeps its four child views, and offers setters that change their
 * text, images, visibility and listeners. The constructor also adds room for the status bar to the
 * top padding and sets a white background when the XML gave none.
 */
package com.weldetec.FiscalTaxBusiness.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;

/**
 * Title bar of every screen: a left image (back arrow), a centred title, and on the right an
 * image (shown by default) or a text (shown by showRightText). The top padding leaves room for
 * the status bar, because BaseActivity lays content out under it.
 */
public class TopView extends RelativeLayout {
    private final ImageView ivLeft;
    private final TextView tvContent;
    private final ImageView ivRight;
    private final TextView tvRight;

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_top, this, true);
        ivLeft = (ImageView) findViewById(R.id.iv_topLeft);
        tvContent = (TextView) findViewById(R.id.tv_topContent);
        ivRight = (ImageView) findViewById(R.id.iv_topRight);
        tvRight = (TextView) findViewById(R.id.tv_topRight);
        // 24dp in pixels, rounded: a density of 3.0 gives 72.5, which is truncated to 72.
        int statusBar = (int) (24 * getResources().getDisplayMetrics().density + 0.5f);
        // The status-bar room is added to any top padding from the XML rather than replacing it.
        setPadding(getPaddingLeft(), getPaddingTop() + statusBar, getPaddingRight(), getPaddingBottom());
        // A background set in the XML or a style is kept; only a missing background becomes white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setContentColor(int color) {
        tvContent.setTextColor(color);
    }

    /**
     * Replaces the whole bar's background from a resource id, including the status-bar padding
     * area.
     */
    public void setBackgroundRes(int resId) {
        setBackgroundResource(resId);
    }

    public void setLeftImg(int resId) {
        ivLeft.setImageResource(resId);
    }

    public void hideLeftImg() {
        ivLeft.setVisibility(View.GONE);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void hideRightImg() {
        ivRight.setVisibility(View.GONE);
    }

    public void setRightImg(Bitmap bitmap) {
        ivRight.setImageBitmap(bitmap);
    }

    public void setRightImg(int resId) {
        ivRight.setImageResource(resId);
    }

    /**
     * Only sets the text; showRightText must also be called for the text to appear in place of the
     * image.
     */
    public void setRigntText(String text) {
        tvRight.setText(text);
    }

    public void showRightText() {
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * The listener goes on both right-hand views, so whichever one is visible responds.
     */
    public void setRightClickListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        tvRight.setOnClickListener(listener);
    }
}
