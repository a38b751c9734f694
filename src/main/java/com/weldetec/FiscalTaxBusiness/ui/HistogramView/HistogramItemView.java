/*
 * Custom View that draws one histogram bar: two horizontally centred captions stacked at the
 * bottom, a bar above them, and the formatted amount written on a slanted path above the bar's
 * top. The bar's height is mNum / mMaxNum times mHistogramMaxHeight. The instance initializer sets
 * the default values before the constructor's init builds the paints from those colors. Color
 * setters push the new value into their paint at once; the other setters only store their value,
 * and no setter triggers a redraw.
 */
package com.weldetec.FiscalTaxBusiness.ui.HistogramView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

public class HistogramItemView extends View {
    private static final String TAG = "dev";
    private int mHistogramWidth;
    private String title1;
    private String title2;
    private Paint mNumPaint;
    private Paint mtitle1Paint;
    private Paint mtitle2Paint;
    private Paint mHistogramPaint;
    private int mHeight;
    private int mWidth;
    private float mNum;
    private int mMaxNum;
    /**
     * Pixel height of a bar whose value equals mMaxNum; it is never given a default, so bars stay
     * 0 px tall until it is set.
     */
    private int mHistogramMaxHeight;
    private int mNumColor;
    private boolean drawHistogramRect;
    private int mTitle1Color;
    private int mTitle2Color;
    private int mHistogramColor;
    /**
     * Slant of the amount label in degrees from vertical: 90 lays the text horizontally and 0 runs
     * it straight up.
     */
    private int numAngle;
    /**
     * Gap in px between the two captions, and between the upper caption and the bar's bottom.
     */
    private int divideWidthBetweenTitle;

    public HistogramItemView(Context context) {
        super(context);
        // Runs after the instance initializer, so the paints pick up the default colors set there.
        init();
    }

    public int getmNumColor() {
        return mNumColor;
    }

    public void setmNumColor(int mNumColor) {
        this.mNumColor = mNumColor;
        mNumPaint.setColor(mNumColor);
    }

    public int getmTitle1Color() {
        return mTitle1Color;
    }

    public void setmTitle1Color(int mTitle1Color) {
        this.mTitle1Color = mTitle1Color;
        mtitle1Paint.setColor(mTitle1Color);
    }

    public int getmTitle2Color() {
        return mTitle2Color;
    }

    public void setmTitle2Color(int mTitle2Color) {
        this.mTitle2Color = mTitle2Color;
        mtitle2Paint.setColor(mTitle2Color);
    }

    public int getmHistogramColor() {
        return mHistogramColor;
    }

    public void setmHistogramColor(int mHistogramColor) {
        this.mHistogramColor = mHistogramColor;
        mHistogramPaint.setColor(mHistogramColor);
    }

    {
        // Java runs this block before the constructor body, so these defaults are in place when
        // init reads them.
        mHistogramWidth = 40;
        title1 = "7月";
        title2 = "2019年";
        // With the default maximum of 6000, this default fills five sixths of the bar height.
        mNum = 5000;
        mNumColor = Color.BLACK;
        drawHistogramRect = true;
        mTitle1Color = Color.GRAY;
        mTitle2Color = Color.GRAY;
        mHistogramColor = Color.RED;
        mMaxNum = 6000;
        numAngle = 45;
        divideWidthBetweenTitle = 10;
    }

    public void setMtitle2Paint(Paint mtitle2Paint) {
        // Replaces the paint outright; the stored mTitle2Color is not applied to it.
        this.mtitle2Paint = mtitle2Paint;
    }

    public void setMtitle1Paint(Paint mtitle1Paint) {
        // Replaces the paint outright; the stored mTitle1Color is not applied to it.
        this.mtitle1Paint = mtitle1Paint;
    }

    public int getmHistogramWidth() {
        return mHistogramWidth;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public int getMaxNum() {
        return mMaxNum;
    }

    public int getNumAngle() {
        return numAngle;
    }

    public void setNumAngle(int numAngle) {
        this.numAngle = numAngle;
    }

    public int getmHistogramMaxHeight() {
        return mHistogramMaxHeight;
    }

    public void setmHistogramMaxHeight(int mHistogramMaxHeight) {
        this.mHistogramMaxHeight = mHistogramMaxHeight;
    }

    public float getmNum() {
        return mNum;
    }

    public void setmNum(float mNum) {
        // Has the same effect as setNum.
        this.mNum = mNum;
    }

    public int getDivideWidthBetweenTitle() {
        return divideWidthBetweenTitle;
    }

    public void setDivideWidthBetweenTitle(int divideWidthBetweenTitle) {
        this.divideWidthBetweenTitle = divideWidthBetweenTitle;
    }

    private void init() {
        // Each paint gets only its color, plus text size 20 for the three text paints; all other
        // settings keep Paint defaults.
        mNumPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mtitle1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mtitle2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHistogramPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNumPaint.setColor(mNumColor);
        mtitle1Paint.setColor(mTitle1Color);
        mtitle2Paint.setColor(mTitle2Color);
        mHistogramPaint.setColor(mHistogramColor);

        mNumPaint.setTextSize(20);
        mtitle1Paint.setTextSize(20);
        mtitle2Paint.setTextSize(20);
    }

    public void setmHistogramWidth(int width) {
        this.mHistogramWidth = width;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setNum(float num) {
        this.mNum = num;
    }

    public void setMaxNum(int maxNum) {
        this.mMaxNum = maxNum;
    }

    public void setMaxHistogramHeight(int maxHeight) {
        // Writes the same field as setmHistogramMaxHeight.
        this.mHistogramMaxHeight = maxHeight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mWidth drives horizontal centring; vertical placement in onDraw reads getHeight()
        // instead.
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //底部文字
        Rect title2Bounds = new Rect();
        // The bounds width centres title2 horizontally within mWidth.
        mtitle2Paint.getTextBounds(title2, 0, title2.length(), title2Bounds);
        Paint.FontMetricsInt fm_title2 = mtitle2Paint.getFontMetricsInt();
        // Subtracting the negative fm.top puts the top of title2's text one text height above the
        // bottom; e.g. height 300, text height 26 and top -22 give baseline 296.
        int baseLineY_title2 = getHeight() - (int) (mtitle2Paint.descent() - mtitle2Paint.ascent()) - fm_title2.top;
        canvas.drawText(title2, (mWidth / 2) - title2Bounds.width() / 2, baseLineY_title2, mtitle2Paint);

        Rect title1Bounds = new Rect();
        mtitle1Paint.getTextBounds(title1, 0, title1.length(), title1Bounds);
        Paint.FontMetricsInt fm_title1 = mtitle1Paint.getFontMetricsInt();
        // Stacks title1 above title2 with the configured gap between them; e.g. height 300, both
        // text heights 26, gap 10 and top -22 give baseline 260.
        int baseLineY_title1 = getHeight() - (int) (mtitle2Paint.descent() - mtitle2Paint.ascent()) - divideWidthBetweenTitle - (int) (mtitle1Paint.descent() - mtitle1Paint.ascent()) - fm_title1.top;
        canvas.drawText(title1, (mWidth / 2) - title1Bounds.width() / 2, baseLineY_title1, mtitle1Paint);

        if (drawHistogramRect) {
            // Float division comes before scaling, so fractions survive: 5000 / 6000 × 300 gives
            // 250 px, and the cast truncates.
            int rectHeight = (int) (mNum / mMaxNum * mHistogramMaxHeight);
            // Integer halves mean an odd width loses a pixel, e.g. 41 gives 20 on each side.
            int left = mWidth / 2 - mHistogramWidth / 2;
            int right = mWidth / 2 + mHistogramWidth / 2;
            // fm_title1.top + baseLineY_title1 is the top of title1's text box, so the bar ends
            // divideWidthBetweenTitle above it.
            int bottom = fm_title1.top + baseLineY_title1 - divideWidthBetweenTitle;
            int top = bottom - rectHeight;
            canvas.drawRect(left, top, right, bottom, mHistogramPaint);
            Rect bounds = new Rect();
            String s = "";
            // Uses the same unit thresholds as HistogramChart, but on a float: 15000 gives "￥1.5万"
            // and 5000 gives "￥5000.0".
            if (mNum >= 1000000) {
                s = "￥" + mNum / (float) 1000000 + "百万";
            } else if (mNum >= 10000) {
                s = "￥" + mNum / (float) 10000 + "万";
            } else {
                s = "￥" + mNum;
            }
            mNumPaint.getTextBounds(s, 0, s.length(), bounds);
            Path path = new Path();
            // The start x centres the path's horizontal extent of width × sin(angle), 10 px above
            // the bar's top; the end point rises by width × cos(angle). At 45° a 60 px label spans
            // about 42 px across and 42 px up.
            path.moveTo((mWidth - (int) (bounds.width() * Math.sin(Math.toRadians(numAngle)))) / 2,
                    top - 10);
            path.lineTo((mWidth - (int) (bounds.width() * Math.sin(Math.toRadians(numAngle)))) / 2 + (int) (bounds.width() * Math.sin(Math.toRadians(numAngle))),
                    top - 10 - (int) (bounds.width() * Math.cos(Math.toRadians(numAngle))));
            canvas.drawPath(path, mtitle1Paint);
            // The amount text follows the path from its start point with no offset.
            canvas.drawTextOnPath(s, path, 0, 0, mNumPaint);
        }

    }

    public void setDrawHistogramRect(boolean drawHistogramRect) {
        // When false, onDraw draws only the two captions, with no bar or amount.
        this.drawHistogramRect = drawHistogramRect;
    }
}
