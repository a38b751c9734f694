/*
 * A horizontal LinearLayout with a single colored child line that marks the selected slot among
 * mItemSum equal slots. onLayout sizes the line to one slot's width minus the margin on each side,
 * and to the configured thickness or else the full height. setCurrentItem animates the line's left
 * margin from the old slot's offset to the new one. setItemSum has to be called before
 * setCurrentItem, which ignores any index at or above the count. The width, margin and color
 * setters only store fields and don't change the line or background already built.
 */
package com.weldetec.FiscalTaxBusiness.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.weldetec.FiscalTaxBusiness.R;

public class MyIndicator extends LinearLayout {

    private LayoutParams mLineLayoutParams;
    private int mIndicatorColor;//指示器线条颜色
    private int mTrackColor;//指示器轨道颜色
    private int mCurrentItem;//当前项
    private int mItemSum;//总item数量
    private float mIndicatorMargin;//指示器长一定比例
    private float mIndicatorWidth;//指示器宽度
    private boolean isAnim;//是否开启动画
    private View mIndicatorLine;//指示器线条
    private int mHeight;//控件大小
    private int mWidth;

    public MyIndicator(Context context) {
        this(context, null);
    }

    public MyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyIndicator);
        mIndicatorWidth = ta.getDimension(2, 0);
        mIndicatorMargin = ta.getDimension(3, 0);
        isAnim = ta.getBoolean(4, true);
        mIndicatorColor = ta.getColor(0, Color.RED);
        mTrackColor = ta.getColor(1, Color.TRANSPARENT);
        ta.recycle();
        setBackgroundColor(mTrackColor);
        mIndicatorLine = new View(context);
        setOrientation(LinearLayout.HORIZONTAL);
        addView(mIndicatorLine);
        // addView gave the child default LinearLayout params, which is why the cast holds. This
        // same object is changed later and reapplied.
        mLineLayoutParams = (LinearLayout.LayoutParams) mIndicatorLine.getLayoutParams();
        mLineLayoutParams.setMargins((int) mIndicatorMargin, 0, 0, 0);//左边距
        mLineLayoutParams.gravity = android.view.Gravity.CENTER;
        mLineLayoutParams.height = (int) mIndicatorWidth;//如果两边留空那高度就得小于view的高度
        mIndicatorLine.setBackgroundColor(mIndicatorColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //设置高宽需要在这里
        if (mItemSum != 0) {
            // For example, width 300 with 3 items and margin 10 gives 100 - 20 = 80.
            mLineLayoutParams.width = (mWidth / mItemSum)-(int)mIndicatorMargin*2;
        } else {
            mLineLayoutParams.width = 0;
        }
        if (mIndicatorWidth != 0) {
            mLineLayoutParams.height = (int) mIndicatorWidth;
        } else {
            // A thickness of 0 makes the line fill the whole height.
            mLineLayoutParams.height = mHeight;
        }
        mIndicatorLine.setLayoutParams(mLineLayoutParams);
    }

    //设置总item数量
    public void setItemSum(int sum) {
        mItemSum = sum;
    }

    //此函数需要在其他函数之后执行，也必须要执行，不然没效果。
    public void setCurrentItem(int index) {
        // With 0 items, every index of 0 or more is ignored. Offsets use integer math: width 300
        // with 3 items moving from 0 to 2 animates 0 to 200. With isAnim false the duration is 0
        // and the line jumps. mCurrentItem is updated at once, not when the animation ends.
        if (index < mItemSum) {
            //调整左边边距,以动画形式改变
            ValueAnimator anim = ValueAnimator.ofFloat((float) (mCurrentItem * mWidth / mItemSum), (float) (index * mWidth / mItemSum));
            anim.setDuration(isAnim ? 200 : 0).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The left margin is the slot offset plus the margin, e.g. 200 + 10 = 210 for
                    // slot 2. This matches the margin that init sets for slot 0.
                    mLineLayoutParams.setMargins((int) ((float) animation.getAnimatedValue() + mIndicatorMargin), 0, 0, 0);
                    mIndicatorLine.setLayoutParams(mLineLayoutParams);
                }
            });
            anim.start();
            mCurrentItem = index;
        }
    }

    public void setIndicatorWidth(int width) {
        mIndicatorWidth = width;
    }

    public void setIndicatorMargin(int margin) {
        mIndicatorMargin = margin;
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
    }

    public void setTrackColor(int color) {
        mTrackColor = color;
    }
}
