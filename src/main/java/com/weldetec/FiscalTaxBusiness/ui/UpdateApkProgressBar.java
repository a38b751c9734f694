/*
 * Draws a horizontal pill-shaped progress bar: a full-width rounded background, a rounded filled
 * part whose width follows mProgress, and the percentage as text on top. Colours come from the
 * CustomProgressBar styleable, with defaults. onSizeChanged caches the size for onDraw, and
 * setProgress and reset change the value and call invalidate to trigger a redraw.
 */
package com.weldetec.FiscalTaxBusiness.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.weldetec.FiscalTaxBusiness.R;

/**
 * 类名：UpdateApkProgressBar
 * 描述：下载更新界面绘制的进度条
 */

public class UpdateApkProgressBar extends View {
    private Context context;
    private int mProgressTextColor;
    private int mProgressColor;
    private int mProgressBackgroundColor;
    private Paint mPaint;
    private Paint mBackPaint;
    private Paint mTextPaint;
    private int mWidth;
    private int mHeight;
    private int mTextSize;
    private int mProgress;

    public UpdateApkProgressBar(Context context) {
        this(context,null);
    }

    public UpdateApkProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The attributes are read by index, so these indices depend on the order in which the
        // attributes are declared in the styleable.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar);
        //属性下标：0为进度颜色，1为背景颜色，2为文本颜色
        mProgressColor = obtainStyledAttributes.getColor(0, Color.parseColor("#FF9500"));
        mProgressTextColor = obtainStyledAttributes.getColor(2, Color.parseColor("#ffffff"));
        mProgressBackgroundColor = obtainStyledAttributes.getColor(1, Color.parseColor("#e6e6e6"));
        // init must run after the colours are read, because it copies them into the paints.
        init();
        // Recycled only after every getColor call; the TypedArray must not be used after this.
        obtainStyledAttributes.recycle();
    }
    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mProgressColor);
        mBackPaint.setColor(mProgressBackgroundColor);

        mTextPaint.setColor(mProgressTextColor);//设置文本颜色

        mTextSize = context.getResources().getDimensionPixelSize(R.dimen.sp_10);
        mTextPaint.setTextSize(mTextSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(0,0,mWidth,mHeight,mHeight,mHeight,mBackPaint);
        // The filled width is progress/100 of the full width; for example, 40 on a 300 px bar
        // fills 120 px. The 100f forces float division so small values do not truncate to 0.
        canvas.drawRoundRect(0,0,mProgress/100f*mWidth,mHeight,mHeight,mHeight,mPaint);
        // Vertically centres the text. The baseline is half the height plus half of (ascent size
        // minus descent). Example: height 20, ascent -12, descent 3 gives 10 + (12 - 3) / 2 =
        // 14.5.
        float textBaseY = mHeight/2 + (Math.abs(mTextPaint.ascent()) - mTextPaint.descent())/2;
        // The text is drawn at a fixed dp_32 horizontal offset, independent of the filled edge.
        canvas.drawText(mProgress+"%",context.getResources().getDimensionPixelSize(R.dimen.dp_32),textBaseY,mTextPaint);
    }

    /**
     * 进度条重置
     */
    public void reset() {
        mProgress = 0;
        invalidate();
    }

    /**
     * 设置进度条的进度
     * @param progress 进度的大小
     */
    public void setProgress(int progress){
        // Clamped to 0..100 so the filled part never exceeds the bar; 150 draws as 100% and -5
        // draws as 0%.
        if(progress < 0){
            progress = 0;
        }else if(progress>100){
            progress = 100;
        }
        this.mProgress = progress;
        invalidate();
    }
}
