/*
 * Custom View that draws a chart frame: a title at the top-left and mDivideNum horizontal grid
 * lines, each with a value label to its left. onSizeChanged caches the view size in mWidth and
 * mHeight, and onDraw reads them. onDraw draws the title first and then the grid, whose top margin
 * leaves room for the title. The top label shows mMaxDivideNum, the labels step down evenly, and
 * the bottom line always reads "0" in a fixed accent color.
 */
package com.weldetec.FiscalTaxBusiness.ui.HistogramView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class HistogramChart extends View {
    private static final int TITLE_SIDE_LEFT_TOP = 0;
    private static final int TITLE_SIDE_CENTER_TOP = 1;
    private static final int TITLE_SIDE_RIGHT_TOP = 2;
    private static final int TITLE_SIDE_RIGHT_BOTTOM = 3;
    private static final int TITLE_SIDE_CENTER_BOTTOM = 4;
    private static final int TITLE_SIDE_LEFT_BOTTOM = 5;
    /**
     * Left margin in px reserved for labels: labels end 10 px left of it and grid lines start at
     * it.
     */
    int mDivideSideSize = 100;
    private Paint mTitlePaint;
    private String mTitle;
    private int mHeight;
    private int mWidth;
    /**
     * Chooses the title position among the TITLE_SIDE constants; init sets the left-top position.
     */
    private int mTitleSide;
    private Paint mDividePaint;
    private Paint mDivideNumPaint;
    private int mDivideNum;//要几条线
    private int mDivideNumColor;
    private int mDivideColor;
    private int mTitleColor;
    /**
     * Value printed on the top grid line; every lower label except the last is derived from it.
     */
    private int mMaxDivideNum;

    public Paint getmTitlePaint() {
        return mTitlePaint;
    }

    public void setmTitlePaint(Paint mTitlePaint) {
        this.mTitlePaint = mTitlePaint;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public int getmMaxDivideNum() {
        return mMaxDivideNum;
    }

    public void setmMaxDivideNum(int mMaxDivideNum) {
        this.mMaxDivideNum = mMaxDivideNum;
        // Redraws at once so the new labels appear; the other setters here only store their value.
        invalidate();
    }

    public Paint getmDividePaint() {
        return mDividePaint;
    }

    public void setmDividePaint(Paint mDividePaint) {
        this.mDividePaint = mDividePaint;
    }

    public Paint getmDivideNumPaint() {
        return mDivideNumPaint;
    }

    public void setmDivideNumPaint(Paint mDivideNumPaint) {
        this.mDivideNumPaint = mDivideNumPaint;
    }

    public int getmDivideNum() {
        return mDivideNum;
    }

    /**
     * Must be at least 2, because drawDivide divides by mDivideNum - 1.
     */
    public void setmDivideNum(int mDivideNum) {
        this.mDivideNum = mDivideNum;
    }

    public HistogramChart(Context context) {
        this(context, null);
    }

    public HistogramChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public int getmTitleColor() {
        return mTitleColor;
    }

    public void setmTitleColor(int mTitleColor) {
        this.mTitleColor = mTitleColor;
        // The paint is updated here because drawTitle reads only mTitlePaint, not the color field.
        mTitlePaint.setColor(mTitleColor);
    }

    public int getmDivideColor() {
        return mDivideColor;
    }

    public void setmDivideColor(int mDivideColor) {
        // Only stored; drawDivide copies it into mDividePaint on every pass, so the paint needs no
        // update here.
        this.mDivideColor = mDivideColor;
    }

    public int getmDivideNumColor() {
        return mDivideNumColor;
    }

    public void setmDivideNumColor(int mDivideNumColor) {
        this.mDivideNumColor = mDivideNumColor;
        mDivideNumPaint.setColor(mDivideNumColor);
    }

    /**
     * With mMaxDivideNum at 0, every label reads "0" until setmMaxDivideNum supplies a maximum.
     */
    private void init(Context context, AttributeSet attrs) {
        mTitleColor = Color.parseColor("#999999");
        mDivideColor = Color.parseColor("#fff5f5f5");
        mDivideNumColor = Color.parseColor("#999999");

        mDivideNum = 4;

        mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTitlePaint.setTextSize(30);
        mTitlePaint.setColor(mTitleColor);

        mDividePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividePaint.setColor(mDivideColor);
        mDividePaint.setTextSize(20);

        mDivideNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDivideNumPaint.setColor(mDivideNumColor);
        mDivideNumPaint.setTextSize(20);

        mTitleSide = TITLE_SIDE_LEFT_TOP;
        mTitle = "支出对比";
        mMaxDivideNum = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses View's default measuring, so wrap_content takes the full available size instead of
        // one computed from content.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTitle(canvas);
        drawDivide(canvas);
    }

    private void drawTitle(Canvas canvas) {
        if (mTitleSide == TITLE_SIDE_LEFT_TOP) {
            Paint.FontMetricsInt fm = mTitlePaint.getFontMetricsInt();
            // fm.top is negative, so this baseline puts the top of the text at y 0, flush with the
            // view's top edge.
            int baseLineY = 0 - fm.top;
            canvas.drawText(mTitle, 0, baseLineY, mTitlePaint);
        } else if (mTitleSide == TITLE_SIDE_CENTER_TOP) {

        } else if (mTitleSide == TITLE_SIDE_RIGHT_TOP) {

        } else if (mTitleSide == TITLE_SIDE_RIGHT_BOTTOM) {

        } else if (mTitleSide == TITLE_SIDE_CENTER_BOTTOM) {

        } else if (mTitleSide == TITLE_SIDE_LEFT_BOTTOM) {

        }
    }

    private void drawDivide(Canvas canvas) {
        // The top line sits below the title height, an 80 px gap and half a label height, so its
        // centred label clears the title.
        int scopeTop = getTextHeight(mDivideNumPaint) / 2 + getTextHeight(mTitlePaint) + 80;
        // The bottom line is half a label height above the view's bottom, so its centred label is
        // not clipped.
        int scopeBottom = mHeight - getTextHeight(mDivideNumPaint) / 2;
        // Integer spacing, e.g. scopeTop 150, scopeBottom 600 and four lines give 150 px: lines at
        // 150, 300 and 450, then the last is pinned to scopeBottom, which absorbs any remainder.
        int divideDistance = (scopeBottom - scopeTop) / (mDivideNum - 1);
        Paint.FontMetricsInt fm = mDivideNumPaint.getFontMetricsInt();
        mDivideNumPaint.measureText(mMaxDivideNum + "");
        for (int i = 0; i < mDivideNum; i++) {
            String dt = null;
            int center = 0;
            // Every line except the last gets a computed label; the last is pinned to scopeBottom
            // with "0" in the accent color.
            if (i != mDivideNum - 1) {
                center = scopeTop + i * divideDistance;
                // Labels step down by mMaxDivideNum / (mDivideNum - 1) with integer division, e.g.
                // with four lines 9000 gives 9000, 6000, 3000 and the last line "0". 10000 gives
                // 10000, 6667, 3334.
                if ((mMaxDivideNum - (mMaxDivideNum / (mDivideNum - 1)) * i) / 1000000 > 0) {
                    // A value of at least one million is shown as a double in millions, e.g.
                    // 2500000 gives "2.5百万".
                    dt = (mMaxDivideNum - (mMaxDivideNum / (mDivideNum - 1)) * i) / (double) 1000000 + "百万";
                } else if ((mMaxDivideNum - (mMaxDivideNum / (mDivideNum - 1)) * i) / 10000 > 0) {
                    // Values from 10000 up use the 万 unit, e.g. 15000 gives "1.5万".
                    dt = (mMaxDivideNum - (mMaxDivideNum / (mDivideNum - 1)) * i) / (double) 10000 + "万";
                } else {
                    // Smaller values print as a plain integer.
                    dt = (mMaxDivideNum - (mMaxDivideNum / (mDivideNum - 1)) * i) + "";
                }
                // The color is reset on each line because the last line leaves the accent color in
                // mDividePaint; without this reset, the next draw would paint every line in the
                // accent color.
                mDividePaint.setColor(mDivideColor);
            } else {
                dt = "0";
                center = scopeBottom;
                mDividePaint.setColor(Color.parseColor("#FF9500"));
            }
            float textW = mDivideNumPaint.measureText(dt);
            // Equals center - (top + bottom) / 2, which centres the text on the line; e.g. top -22
            // and bottom 6 give center + 8.
            int baseline = (fm.bottom - fm.top) / 2 + center - fm.bottom;
            // Right-aligns the label so that it ends 10 px left of the margin.
            canvas.drawText(dt, mDivideSideSize - textW - 10, baseline, mDivideNumPaint);
            canvas.drawLine(mDivideSideSize, center, mWidth, center, mDividePaint);
        }
    }

    public int getTextHeight(Paint paint) {
        // ascent is negative, so this gives the full text height, truncated to int.
        return (int) (paint.descent() - paint.ascent());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for drawDivide; both values stay 0 until the first size change.
        mWidth = w;
        mHeight = h;
    }

}
