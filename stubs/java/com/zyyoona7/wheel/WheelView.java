package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the zyyoona7 wheel library: a View that shows five items of a list with the selected
 * one in the middle. Dragging or flinging turns the wheel; when it comes to rest on a new item,
 * OnItemSelectedListener is told. Data and positions set from code change the selection silently.
 */
public class WheelView extends View {
    /**
     * This stub always shows five rows, draws the wheel flat and stops it at the first and last
     * item, whereas the library lets the visible count be set and can curve the wheel or make it
     * cyclic.
     */
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int minFlingVelocity;
    private VelocityTracker tracker;
    private List<?> data = new ArrayList<Object>();
    private int selectedPosition;
    private boolean resetSelectedPosition;
    private OnItemSelectedListener listener;
    private int selectedTextColor = Color.parseColor("#333333");
    private int normalTextColor = Color.parseColor("#999999");
    private int dividerColor = Color.parseColor("#DDDDDD");
    private boolean showDivider;
    private int itemHeight;
    private float offset;
    private float lastY;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
                invalidate();
                if (scroller.isFinished()) {
                    settle();
                } else {
                    postOnAnimation(this);
                }
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16, true);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, Object data, int position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setResetSelectedPosition(boolean reset) {
        resetSelectedPosition = reset;
    }

    /** With reset on, new data starts at the first item; otherwise the position is kept where it still exists. */
    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<Object>() : data;
        int position = resetSelectedPosition ? 0 : Math.min(selectedPosition, this.data.size() - 1);
        scroller.forceFinished(true);
        selectedPosition = Math.max(position, 0);
        offset = selectedPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public Object getItemData(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public Object getSelectedItemData() {
        return getItemData(selectedPosition);
    }

    public void setSelectedItemPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        scroller.forceFinished(true);
        selectedPosition = position;
        offset = position * itemHeight;
        invalidate();
    }

    public void setTextSize(float size, boolean isSp) {
        paint.setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        itemHeight = Math.round(paint.getTextSize() * 2);
        offset = selectedPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColorRes(int colorRes) {
        setSelectedItemTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setNormalItemTextColor(int color) {
        normalTextColor = color;
        invalidate();
    }

    public void setNormalItemTextColorRes(int colorRes) {
        setNormalItemTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerColorRes(int colorRes) {
        setDividerColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float textOffset = (paint.descent() + paint.ascent()) / 2f;
        int nearest = nearestPosition();
        int first = Math.max(0, (int) ((offset - getHeight() / 2f) / itemHeight) - 1);
        int last = Math.min(data.size() - 1, (int) ((offset + getHeight() / 2f) / itemHeight) + 1);
        for (int i = first; i <= last; i++) {
            paint.setColor(i == nearest ? selectedTextColor : normalTextColor);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, centerY + i * itemHeight - offset - textOffset, paint);
        }
        if (showDivider) {
            paint.setColor(dividerColor);
            canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
            canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(maxOffset(), offset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                int velocity = (int) -tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, (int) offset, 0, velocity, 0, 0, 0, maxOffset());
                    animateScroll();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    private void animateScroll() {
        removeCallbacks(step);
        postOnAnimation(step);
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private int nearestPosition() {
        return Math.max(0, Math.min(data.size() - 1, Math.round(offset / itemHeight)));
    }

    /** Snaps to the nearest item, and reports it once the wheel is there. */
    private void settle() {
        int position = nearestPosition();
        int start = Math.round(offset);
        if (start != position * itemHeight) {
            scroller.startScroll(0, start, 0, position * itemHeight - start, 200);
            animateScroll();
            return;
        }
        offset = position * itemHeight;
        invalidate();
        if (position != selectedPosition) {
            selectedPosition = position;
            if (listener != null) {
                listener.onItemSelected(this, data.get(position), position);
            }
        }
    }
}
