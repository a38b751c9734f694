/*
 * Shows a horizontally scrollable bar chart. A HistogramChart child draws the title and scale, and
 * a row of HistogramItemView children, one per adapter position, is laid over it: position first
 * sits at the right edge and higher positions go to its left. onLayout fills the row from the
 * right edge. scrollBy shifts the row, returning departing views to a Recycler stack and binding
 * new ones through the adapter. Touch moves only choose a direction; on release an animation
 * scrolls nextNum items, then updates curPage, notifies AddDataListener and rescales the chart.
 * onChanged rebinds the shown views in place.
 */
package com.weldetec.FiscalTaxBusiness.ui.HistogramView;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.weldetec.FiscalTaxBusiness.R;

import java.util.ArrayList;
import java.util.List;

public class HistogramView extends ViewGroup implements DataObserver {

    //上边已显示的view集合
    private List<HistogramItemView> showViewList;
    /**
     * Pixel offset of the row: reLayout puts the right edge of list entry 0 at mWidth - scrollX.
     * After each scrollBy it ends in (-itemWidth, 0], with first shifted by one for each whole
     * item consumed.
     */
    private int scrollX;
    //一条柱状图所占的宽度
    private int itemWidth;
    //数据适配器
    private HistogramAdapter mAdpater;
    /**
     * Added as child 0 in init, so item views added later stack above it; it holds the title,
     * divider color and scale maximum.
     */
    private HistogramChart histogramChart;
    private int mNumColor;
    private int mTitle1Color;
    private int mTitle2Color;
    private int mHistogramColor;
    //总的滑动距离
    private int scrollTotal;
    //标题分开上分间距
    private int divideWidthBetweenTitle;
    /**
     * mtitle1Paint and mtitle2Paint size the bottom band through getBottomHeight.
     */
    private Paint mNumPaint, mtitle1Paint, mtitle2Paint, mHistogramPaint;
    //可以滑动到的最左边的第一条柱状图的标识（左负右正）
    private int first;
    /**
     * Values of shouldScroll: LEFT and RIGHT give the direction of the release animation, POSITION
     * marks a gesture that reversed and scrolls nothing, and -1 means no direction yet.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int POSITION = 2;
    //用来判断滑动还是点击事件
    private int touchSlop;
    private int currentX;
    //刻度间距和横纵坐标之间的距离，不包含左右
    private int mDivideNum;
    /**
     * Created only in setAdpater; removeView pushes every removed view here, so setAdpater must
     * run before any child is removed.
     */
    private Recycler recycler;
    //控件宽
    private int mWidth;
    //控件高
    private int mHeight;
    //适配器里面item的个数
    private int itemCount;
    private VelocityTracker velocityTracker;
    private int minimumVelocity;
    private int maximumVelocity;
    private ValueAnimator valueAnimator;
    /**
     * Last value passed to setMaxNum, kept alongside the chart's own scale maximum.
     */
    private int maxNum = 0;
    /**
     * Makes onLayout rebuild the items even when the bounds did not change; setAdpater sets it and
     * onLayout clears it.
     */
    private boolean shouldReLayout = false;
    //每次滑动到上一页或下一页的条目条数
    private int nextNum = 6;
    //是当前页号，用来设置滑动到此页，默认第一页
    private int curPage = 1;
    /**
     * Pixels kept free on the left: items are (mWidth - mDivideNumSideSize) / 6 wide and drawChild
     * clips them to the area right of this margin.
     */
    int mDivideNumSideSize = 100;
    /**
     * Receives the new page number after a release animation changes curPage.
     */
    AddDataListener mAddDataListener = null;

    /**
     * Sets both the release animation distance, itemWidth * nextNum, and the page bound curPage *
     * nextNum <= item count.
     */
    public void setNextNum(int nextNum) {
        this.nextNum = nextNum;
    }

    /**
     * Views shown for the old adapter go to the old recycler, which is then replaced, so the new
     * adapter never gets the old adapter's views to reuse. Scroll state returns to position 0 and
     * shouldReLayout makes the next onLayout rebuild the row.
     */
    public void setAdpater(HistogramAdapter adpater) {
        for (int i = 0; i < showViewList.size(); i++) {
            removeView(showViewList.get(i));
        }
        showViewList.clear();
        if (mAdpater != null) {
            mAdpater.unRegistDataObserver(this);
        }
        mAdpater = adpater;
        if (mAdpater != null) {
            mAdpater.registDataObserver(this);
        }
        recycler = new Recycler();
        scrollX = 0;
        scrollTotal = 0;
        shouldReLayout = true;
        first = 0;
        requestLayout();

    }

    public void setTitle(String title) {
        if (histogramChart != null) {
            histogramChart.setmTitle(title);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        if (mAdpater != null) {
            mAdpater.unRegistDataObserver(this);
        }
        mAdpater = null;
    }

    public String getTitle() {
        return histogramChart != null ? histogramChart.getmTitle() : null;
    }

    public void setmAddDataListener(AddDataListener mAddDataListener) {
        this.mAddDataListener = mAddDataListener;
    }

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        mTitleColor = Color.parseColor("#999999");
        showViewList = new ArrayList<HistogramItemView>();
        mNumColor = Color.BLACK;
        mTitle1Color = Color.GRAY;
        mTitle2Color = Color.GRAY;
        mHistogramColor = Color.RED;
        divideWidthBetweenTitle = 10;
        histogramChart = new HistogramChart(context);
        histogramItemView = new HistogramItemView(context);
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
        mDivideNum = 4;
        // The chart becomes child 0, so it is drawn before the item views.
        addView(histogramChart);
    }


    public void setNumColor(int mNumColor) {
        this.mNumColor = mNumColor;
        mNumPaint.setColor(mNumColor);
    }

    public void setTitle1Color(int mTitle1Color) {
        this.mTitle1Color = mTitle1Color;
        mtitle1Paint.setColor(mTitle1Color);
    }

    public void setTitle2Color(int mTitle2Color) {
        this.mTitle2Color = mTitle2Color;
        mtitle2Paint.setColor(mTitle2Color);
    }

    private int mTitleColor;

    public int getmNumColor() {
        return mNumColor;
    }

    /**
     * Only the field changes; mNumPaint keeps its color until setNumColor runs.
     */
    public void setmNumColor(int mNumColor) {
        this.mNumColor = mNumColor;
    }

    public int getmTitle1Color() {
        return mTitle1Color;
    }

    public void setmTitle1Color(int mTitle1Color) {
        this.mTitle1Color = mTitle1Color;
    }

    public int getmTitle2Color() {
        return mTitle2Color;
    }

    public void setmTitle2Color(int mTitle2Color) {
        this.mTitle2Color = mTitle2Color;
    }

    public int getmHistogramColor() {
        return mHistogramColor;
    }

    public void setmHistogramColor(int mHistogramColor) {
        this.mHistogramColor = mHistogramColor;
    }

    public int getDivideColor() {
        return histogramChart != null ? histogramChart.getmDivideColor() : -1;
    }

    public void setDivideColor(int mDivideColor) {
        if (histogramChart != null) histogramChart.setmDivideColor(mDivideColor);
    }

    /**
     * Forwards the value to the chart as its largest scale value, so the bars are drawn against
     * it.
     */
    public void setMaxNum(int maxNum) {
        if (histogramChart != null) {
            histogramChart.setmMaxDivideNum(maxNum);
        }
        this.maxNum = maxNum;
    }

    public void setHistogramColor(int mHistogramColor) {
        this.mHistogramColor = mHistogramColor;
        mHistogramPaint.setColor(mHistogramColor);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Records the raw X on down and takes over the gesture once the horizontal distance passes
        // touchSlop; vertical movement alone never intercepts.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentX = (int) ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                int move = Math.abs(currentX - (int) ev.getRawX());
                if (move > touchSlop) {
                    return true;
                }
        }
        return false;
    }

    //将要滑动的方向LEFT OR RIGHT
    int shouldScroll = -1;
    private HistogramItemView histogramItemView;


    public void scrollToPage(int page) {
        // Each page is nextNum items wide. With curPage 1, page 3, itemWidth 100 and nextNum 6
        // this calls scrollBy(-1200), which moves first up by 12, subject to scrollBounds.
        scrollBy((curPage - page) * itemWidth * nextNum, 0);
        curPage = page;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();//获取VelocityTracker类实例
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                // A release during a running animation is ignored, so each page step completes
                // before the next one starts.
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    return true;
                }
                // Linear 500 ms run over the distance of one page, itemWidth * nextNum pixels.
                valueAnimator = ValueAnimator.ofInt(0, itemWidth * nextNum).setDuration(500);
                valueAnimator.setInterpolator(new LinearInterpolator());

                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    // Holds the previous animated value so each update scrolls only the
                    // difference: values 0, 37, 80 give steps of 37 and 43, adding up to the full
                    // page.
                    int last = 0;

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int reduce = (int) animation.getAnimatedValue() - last;
                        // LEFT scrolls by a positive amount, which lowers first and brings in
                        // lower positions at the right edge.
                        if (shouldScroll == LEFT) {
                            scrollBy(reduce, 0);
                        } else if (shouldScroll == RIGHT) {
                            scrollBy(-reduce, 0);
                        }
                        last = (int) animation.getAnimatedValue();
                    }
                });
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Moves curPage one step in the animation's direction and undoes the step
                        // if it leaves 1..count/nextNum. With 20 items and nextNum 6, going RIGHT
                        // from page 3 gives 4 * 6 = 24 > 20, so the page stays 3.
                        int lastCurpage = curPage;
                        //最多6条数据,不用滑动了
                        if (mAdpater.getItemCount() <= 6) {
                            curPage = 1;
                        } else {
                            if (shouldScroll == LEFT) {
                                curPage--;
                                if (curPage * nextNum > mAdpater.getItemCount() || curPage <= 0) {
                                    curPage++;
                                }
                            } else if (shouldScroll == RIGHT) {
                                curPage++;
                                if (curPage * nextNum > mAdpater.getItemCount() || curPage <= 0) {
                                    curPage--;
                                }
                            }
                        }
                        if (mAddDataListener != null && lastCurpage != curPage) {
                            mAddDataListener.addData(curPage);
                        }
                        shouldScroll = -1;
                        // The scale uses the largest maxNum among list entries except the first
                        // and last; a maximum of 0 leaves the scale unchanged.
                        int max = 0;
                        for (int i = 1; i < showViewList.size() - 1; i++) {
                            if (max < showViewList.get(i).getMaxNum()) {
                                max = showViewList.get(i).getMaxNum();
                            }
                        }
                        if (max != 0) setMaxNum(max);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.start();
                //回收资源
                if (velocityTracker != null) {
                    // The tracker is released on every up event; the next event creates a new one
                    // at the top of this method.
                    velocityTracker.recycle();//回收资源
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (valueAnimator != null && valueAnimator.isRunning()) {
                    return true;
                }
                int xM = (int) event.getRawX();
                int scrollDistance = currentX - xM;
                VelocityTracker velocityTracker = this.velocityTracker;
                // Velocity comes out in pixels per second, capped at the system maximum fling
                // speed.
                velocityTracker.computeCurrentVelocity(1000, maximumVelocity);//初始化速度的单位
                int xVelocity = (int) velocityTracker.getXVelocity();
                // Movement slower than the minimum fling velocity never sets or changes the
                // direction.
                if (Math.abs(xVelocity) > minimumVelocity) {
                    if (shouldScroll == -1) {
                        // A negative X velocity means the finger moves toward the left.
                        if (xVelocity < 0) {
                            shouldScroll = LEFT;
                        } else {
                            shouldScroll = RIGHT;
                        }
                    } else if (shouldScroll == LEFT || shouldScroll == RIGHT) {
                        // Once a direction is set, movement the opposite way turns it into
                        // POSITION, so the release does not scroll.
                        if (shouldScroll == LEFT) {
                            if (xVelocity > 0) {
                                shouldScroll = POSITION;
                            }
                        }
                        if (shouldScroll == RIGHT) {
                            if (xVelocity < 0) {
                                shouldScroll = POSITION;
                            }
                        }
                    }

                }
        }
        // Always consumes the event so later moves and the release keep arriving here.
        return true;
    }


    /**
     * 控件宽度，开始那个item条目的左上角到控件最右端的距离
     */
    private int getFilledWidth() {
        // Width covered by the shown views measured from the right edge, minus the offset: six
        // 100-pixel views with scrollX -40 give 560.
        return itemWidth * showViewList.size() + scrollX;
    }

    /**
     * 滑动修正
     */
    private int scrollBounds(int scrollX) {
        // Clamps the offset so the row cannot pass either end of the data. With 20 items, first 0
        // and itemWidth 100, scrollX can go no lower than -1400; positive values are capped at
        // itemWidth * first, so with first 0 the row cannot move past position 0.
        if (scrollX == 0) {
            return scrollX;
        } else if (scrollX < 0) {
            scrollX = Math.max(scrollX, -Math.max(0, (mAdpater.getItemCount() - first - 6) * itemWidth));
        } else {
            // scrollX > 0
            scrollX = Math.min(scrollX, itemWidth * first);
        }
        return scrollX;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child instanceof HistogramItemView) {
            // Item views are clipped to x from mDivideNumSideSize to mWidth, so bars never cover
            // the left margin.
            canvas.clipRect(mDivideNumSideSize, 0, mWidth, mHeight);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollTotal += x;
        scrollX += x;
        scrollX = scrollBounds(scrollX);
        if (scrollX != 0) {
            if (scrollX > 0) {
                // A positive offset brings in lower positions on the right, so surplus views leave
                // on the left first.
                while (!showViewList.isEmpty() && getFilledWidth() > 6 * itemWidth) {
                    removeLeft();
                }
                // Each added view covers one item width of the offset; addRight runs before
                // first-- so it binds position first - 1.
                while (scrollX > 0) {
                    addRight();
                    first--;
                    scrollX -= itemWidth;
                }
            } else {
                // scrollX < 0
                while (-scrollX >= itemWidth) {
                    // A negative offset brings in higher positions on the left; each whole item
                    // width removes the rightmost view and moves first up by one.
                    if (!showViewList.isEmpty()) {//scrollX小于0，代表着是向左拖动，移除最右边的
                        removeRight();
                    }
                    scrollX += itemWidth;
                    first++;
                }
                // Refills on the left until six item widths are covered, which may leave a seventh
                // view partly outside the row.
                while (getFilledWidth() < 6 * itemWidth) {
                    addLeft();
                }
            }

        }
        reLayout();
    }

    private void addLeft() {
        // Bars span from below the title, with an 80-pixel gap, down to half a divide-number text
        // height above the chart bottom; the difference is the maximum bar height.
        int top = getTextHeight(histogramChart.getmDivideNumPaint()) / 2 + getTextHeight(histogramChart.getmTitlePaint()) + 80;
        int bottom = histogramChart.getHeight() - getTextHeight(histogramChart.getmDivideNumPaint()) / 2;
        // Entries are ordered right to left, so the next view on the left shows the position just
        // past the last entry.
        View view = obtainView(first + showViewList.size(), itemWidth, bottom - top);
        Log.e("guo", "addLeft: " + ((HistogramItemView) view).getMaxNum());
        showViewList.add(((HistogramItemView) view));
    }

    private void addRight() {
        int top = getTextHeight(histogramChart.getmDivideNumPaint()) / 2 + getTextHeight(histogramChart.getmTitlePaint()) + 80;
        int bottom = histogramChart.getHeight() - getTextHeight(histogramChart.getmDivideNumPaint()) / 2;
        View view = obtainView(first - 1, itemWidth, bottom - top);
        Log.e("guo", "addright: " + ((HistogramItemView) view).getMaxNum());
        showViewList.add(0, ((HistogramItemView) view));
    }

    private void removeRight() {
        // Entry 0 is the rightmost view and the last entry the leftmost.
        HistogramItemView remove = showViewList.remove(0);
        removeView(remove);
    }

    private void removeLeft() {
        HistogramItemView remove = showViewList.remove(showViewList.size() - 1);
        removeView(remove);
    }

    private void reLayout() {
        // Places entries right to left from mWidth - scrollX, one item width apart, and records
        // each view's bounds in its tags for onChanged.
        int right = mWidth - scrollX;
        Log.e("guo", "reLayout: first:" + first);
        for (View view : showViewList) {
            int left = right - itemWidth;
            view.setTag(R.id.left, left);
            view.setTag(R.id.right, right);
            view.layout(left, 0, right, mHeight);
            right -= itemWidth;
        }
    }

    @Override
    public void removeView(View view) {
        // Every removed child, item or not, is pushed to the recycler, and obtainView hands it to
        // the adapter as the view to reuse.
        super.removeView(view);
        recycler.addRecycledView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row is rebuilt only when the bounds change or setAdpater asked for it; scroll
        // changes lay views out through reLayout instead.
        if (changed || shouldReLayout) {
            Log.e("guo", "onLayout: ");
            shouldReLayout = false;
            mWidth = r - l;
            mHeight = b - t;
            // The chart takes the full width and stops above the bottom title band, overlapping it
            // by half a divide-number text height.
            histogramChart.layout(0, 0, r - l, mHeight - getBottomHeight() + getTextHeight(histogramChart.getmDivideNumPaint()
            ) / 2);
            if (mAdpater != null) {
                for (int i = 0; i < showViewList.size(); i++) {
                    removeView(showViewList.get(i));
                }
                showViewList.clear();
                int top = getTextHeight(histogramChart.getmDivideNumPaint()) / 2 + getTextHeight(histogramChart.getmTitlePaint()) + 80;
                int bottom = histogramChart.getHeight() - getTextHeight(histogramChart.getmDivideNumPaint()) / 2;
                itemCount = mAdpater.getItemCount();
                // Six items share the width left of the margin: with mWidth 700 each is (700 -
                // 100) / 6 = 100 pixels.
                itemWidth = (mWidth - mDivideNumSideSize) / 6;
                int right = mWidth - scrollX;
                int left = right - itemWidth;
                int position = first;
                // Views go right to left while their left edge stays at or after 0: with mWidth
                // 700, itemWidth 100 and scrollX 0 the lefts are 600 down to 0, giving seven views
                // for positions first..first+6 if the adapter has that many.
                while (position < itemCount && left >= 0) {
                    View view = makeAndStep(position, left, right, itemWidth, bottom - top);
                    showViewList.add(((HistogramItemView) view));
                    right = left;
                    left -= itemWidth;
                    position++;
                }
                int max = 0;
                // Unlike the end-of-animation code, this sets the scale even when the maximum is
                // 0.
                for (int i = 1; i < showViewList.size() - 1; i++) {
                    if (max <= showViewList.get(i).getMaxNum()) {
                        max = showViewList.get(i).getMaxNum();
                    }
                }
                setMaxNum(max);
            }
        }
    }


    private View makeAndStep(int position, int left, int right, int itemWidth, int maxHistogramHeight) {
        // Binds the view and stores its bounds and position in tags so onChanged can rebind it in
        // place later.
        View view = obtainView(position, itemWidth, maxHistogramHeight);
        view.setTag(R.id.left, left);
        view.setTag(R.id.right, right);
        view.setTag(R.id.position, position);
        view.layout(left, 0, right, mHeight);
        return view;
    }

    private View obtainView(int position, int itemWidth, int maxHistogramHeight) {
        // Pops a recycled view, or gets null if there is none, and passes it to the adapter to
        // reuse; the result is added as a child.
        View recyclerdView = recycler.getRecyclerdView();
        View view = mAdpater.getView(position, recyclerdView, HistogramView.this);
        if (view != null) {
            if (view instanceof HistogramItemView) {
                HistogramItemView histogramItemView = (HistogramItemView) view;
                histogramItemView.setMaxHistogramHeight(maxHistogramHeight);
                // Measured as an exact square of one item width, with the bar half that width.
                histogramItemView.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY));
                histogramItemView.setmHistogramWidth(itemWidth / 2);
                view.setTag(R.id.position, position);
                addView(view);
            } else {
                // Only HistogramItemView results are accepted, since list entries and bar sizing
                // rely on that type.
                throw new RuntimeException("view must be HistogramView");
            }
        } else {
            throw new RuntimeException("view  不能为空");
        }
        return view;
    }

    public int getTextHeight(Paint paint) {
        // Line height of the paint's text, truncated to whole pixels.
        return (int) (paint.descent() - paint.ascent());
    }

    public int getBottomHeight() {
        // Bottom band height: both title text heights plus twice the 10-pixel title spacing.
        return getTextHeight(mtitle2Paint) + getTextHeight(mtitle1Paint) + divideWidthBetweenTitle * 2 + 0;
    }

    @Override
    public void onChanged() {
        int count = showViewList.size();
        for (int i = 0; i < count; i++) {
            HistogramItemView view = (HistogramItemView) mAdpater.getView((int) showViewList.get(i).getTag(R.id.position), showViewList.get(i), HistogramView.this);
            view.layout((int) showViewList.get(i).getTag(R.id.left), 0, (int) showViewList.get(i).getTag(R.id.right), mHeight);
            // Keeps the list entry's maxNum current for the scale calculation below.
            showViewList.get(i).setMaxNum(view.getMaxNum());
            showViewList.get(i).invalidate();
        }
        int max = 0;
        for (int i = 1; i < showViewList.size() - 1; i++) {
            if (max <= showViewList.get(i).getMaxNum()) {
                max = showViewList.get(i).getMaxNum();
            }
        }
        setMaxNum(max);
    }

}
