/*
 * Lays out one child view per adapter item in a vertical column, placing currentItem in the centre
 * band marked by two lines, and shifts the column by offset while a finger drags. On each move it
 * clamps offset to the ends of the list, makes currentItem whichever item is now nearest the
 * centre and notifies the changing listeners. On release offset goes back to 0, so the current
 * item snaps to the centre. A DataSetObserver rebuilds all children whenever the adapter's data
 * changes.
 */
package com.weldetec.FiscalTaxBusiness.ui.wheel.weight;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.weldetec.FiscalTaxBusiness.ui.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel: shows the adapter's item views in a column with the current item in the middle
 * between two lines. Dragging moves the column; on release it settles on the nearest item.
 */
public class WheelView extends ViewGroup {
    private WheelViewAdapter adapter;
    /**
     * Used only for the measured height, itemHeight * visibleItems; it does not limit how many
     * children are created.
     */
    private int visibleItems = 5;
    private int currentItem;
    /**
     * The tallest child's measured height, recomputed in every onMeasure; both the layout and the
     * touch math use it.
     */
    private int itemHeight;
    /** Pixels the column is dragged from its resting place (positive = moved down). */
    private int offset;
    private float lastY;
    /**
     * True from the first ACTION_MOVE until the next up or cancel, so scroll listeners get one
     * started call and one finished call per drag.
     */
    private boolean scrolling;
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildItems();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * The old adapter's observer is removed first, so its later data changes stop rebuilding this
     * wheel.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        buildItems();
    }

    /**
     * Creates a view for every item at once, with no recycling, and clamps currentItem to the last
     * index, or to 0 when the list is empty, without notifying the changing listeners.
     */
    private void buildItems() {
        removeAllViews();
        offset = 0;
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            addView(adapter.getItem(i, null, this));
        }
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Out-of-range indexes and the current index are ignored; a valid change drops any drag
        // offset and notifies the listeners with the old and new index.
        if (index < 0 || index >= getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        offset = 0;
        requestLayout();
        notifyChanging(old, index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void notifyChanging(int oldValue, int newValue) {
        // Iterating over a copy lets a listener add listeners during the callback without causing
        // a ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        boolean exactWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        int childWidthSpec = exactWidth ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int maxWidth = 0;
        itemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
        }
        if (itemHeight == 0) {
            // Falls back to 40dp when there are no children or every child measures zero high.
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        int w = exactWidth ? width : resolveSize(maxWidth, widthMeasureSpec);
        // For example, itemHeight 40 and visibleItems 5 ask for 200 px, which the parent's spec
        // may then reduce.
        int h = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centerTop = (getHeight() - itemHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // For example, with a height of 200 and itemHeight 40, centerTop is 80, so the current
            // item sits at 80 to 120 and its neighbours 40 px above and below it, all shifted by
            // offset; shorter children are centred in their slot.
            int top = centerTop + (i - currentItem) * itemHeight + offset + (itemHeight - child.getMeasuredHeight()) / 2;
            child.layout(0, top, getWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The lines are drawn after the children so they appear on top, at the top and bottom
        // edges of the centre slot.
        super.dispatchDraw(canvas);
        int centerTop = (getHeight() - itemHeight) / 2;
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking every event while there are items keeps touches from reaching the item views, so
        // all drags go to onTouchEvent.
        return getItemsCount() > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops parent views, such as a scrolling container, from taking over the vertical
                // drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                offset += (int) (event.getY() - lastY);
                lastY = event.getY();
                // Keep the column between its first and last item.
                offset = Math.min(offset, currentItem * itemHeight);
                offset = Math.max(offset, (currentItem - count + 1) * itemHeight);
                // Traced with count 5, currentItem 2 and itemHeight 40: the clamp keeps offset
                // within -80..80, and an offset of 25 rounds to one item, so index becomes 1 and
                // offset becomes -15, which leaves every child where it was.
                int index = currentItem - Math.round((float) offset / itemHeight);
                if (index != currentItem) {
                    int old = currentItem;
                    offset += (index - currentItem) * itemHeight;
                    currentItem = index;
                    notifyChanging(old, index);
                }
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting offset snaps the column so that currentItem, already the nearest item,
                // sits exactly in the centre.
                offset = 0;
                requestLayout();
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
        }
        return true;
    }
}
