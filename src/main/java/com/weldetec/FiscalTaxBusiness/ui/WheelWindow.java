/*
 * Full-screen popup that holds up to three wheel pickers side by side, plus a confirm button and a
 * cancel button. Callers load string lists into the left, middle and right wheels, style all three
 * together, pick which wheels are visible with setModel, and read the selected strings back,
 * typically inside the listener given to setSureListener. direction must be set before data is
 * loaded, because each data setter reads it. show slides the container up by animating its bottom
 * margin; dismiss slides it down and closes the popup when the animation ends.
 */
package com.weldetec.FiscalTaxBusiness.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.selrilio.util.common.ScreenUtil;
import com.zyyoona7.wheel.WheelView;

import java.util.List;

/**
 * 类名：WheelWindow
 * 描述：滚轮选择弹窗
 */

public class WheelWindow {
    private PopupWindow pop;
    /**
     * Assigned once in the constructor; show and dismiss animate its MarginLayoutParams.
     */
    private final RelativeLayout mRl_container;
    private WheelView mWv_1;
    private WheelView mWv_2;
    private WheelView mWv_3;
    private TextView mTv_yes;
    private LinearLayout ll_navigationBarPlaceHolder;//虚拟按键的占位控件
    /**
     * Read only inside the data setters, so changing it later does not move a wheel that is
     * already loaded.
     */
    private int direction = DIRECTION_FIRST;//数据加载的方向，默认为第一条数据
    public static final int DIRECTION_FIRST = 1;//从第一条数据开始加载数据
    public static final int DIRECTION_LAST = 2;//从最后一条数据开始加载数据
    /**
     * Values for setModel. MODEL_ONE shows only the left wheel, MODEL_TWO shows the left and right
     * wheels, and MODEL_THREE shows all three.
     */
    public static final int MODEL_ONE = 1;
    public static final int MODEL_TWO = 2;
    public static final int MODEL_THREE = 3;

    /**
     * Inflates the layout, looks up the wheels and buttons, builds the full-screen popup and sizes
     * the navigation-bar placeholder. The confirm button has no action until setSureListener is
     * called.
     */
    public WheelWindow(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.wheel_window, null);
        mTv_yes = v.findViewById(R.id.tv_yes);
        TextView mTv_no = v.findViewById(R.id.tv_no);
        // Cancel closes the popup with the sliding dismiss and does not notify the caller.
        mTv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WheelWindow.this.dismiss();
            }
        });
        mRl_container = v.findViewById(R.id.rl_wheelContainer);
        ll_navigationBarPlaceHolder = v.findViewById(R.id.ll_navigationBarPlaceHolder);
        mWv_1 = v.findViewById(R.id.wv_1);
        mWv_2 = v.findViewById(R.id.wv_2);
        mWv_3 = v.findViewById(R.id.wv_3);
        // Every wheel starts with reset enabled; setResetSelectedPosition can change this per
        // wheel.
        mWv_1.setResetSelectedPosition(true);
        mWv_2.setResetSelectedPosition(true);
        mWv_3.setResetSelectedPosition(true);
        pop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(false);
        pop.setClippingEnabled(false);
        // The cast requires the placeholder's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_navigationBarPlaceHolder.getLayoutParams();
        layoutParams.height = ScreenUtil.getNavigationBarHeight(context);//设置虚拟按键占位控件的高度，用于适配全面屏
        ll_navigationBarPlaceHolder.setLayoutParams(layoutParams);
        if(ScreenUtil.checkHasNavigationBar(context)){
            ll_navigationBarPlaceHolder.setVisibility(View.VISIBLE);
        }else{
            ll_navigationBarPlaceHolder.setVisibility(View.GONE);
        }
    }

    /**
     * 用于设置WheelPicker选中那项后滑动列表是否重置到第1项
     *
     * @param isReset 是否重置到第1项
     * @param number  通过这个参数，确定具体是设置三个wv中的哪个wv，0即为mWv_1，1即为mWv_2，2即为mWv_3，3即为三个wv都设置
     */
    public void setResetSelectedPosition(boolean isReset, int number) {
        // Any number outside 0..3 changes nothing.
        if (number == 0) {
            mWv_1.setResetSelectedPosition(isReset);
        } else if (number == 1) {
            mWv_2.setResetSelectedPosition(isReset);
        } else if (number == 2) {
            mWv_3.setResetSelectedPosition(isReset);
        } else if (number == 3) {
            mWv_1.setResetSelectedPosition(isReset);
            mWv_2.setResetSelectedPosition(isReset);
            mWv_3.setResetSelectedPosition(isReset);
        }
    }

    /**
     * The confirm button does not close the popup by itself; the listener must call dismiss if the
     * window should close.
     */
    public void setSureListener(View.OnClickListener listener) {
        mTv_yes.setOnClickListener(listener);
    }

    public void setLeftWheelViewSelectedListener(WheelView.OnItemSelectedListener selectedListener) {
        this.mWv_1.setOnItemSelectedListener(selectedListener);
    }

    public void setMiddleWheelViewSelectedListener(WheelView.OnItemSelectedListener selectedListener) {
        this.mWv_2.setOnItemSelectedListener(selectedListener);
    }

    public void setRightWheelViewSelectedListener(WheelView.OnItemSelectedListener selectedListener) {
        this.mWv_3.setOnItemSelectedListener(selectedListener);
    }

    /**
     * The String cast relies on the wheel holding data from setLeftData, which accepts only
     * strings.
     */
    public String getLeftCurrentItemData() {
        return (String) mWv_1.getSelectedItemData();
    }

    public String getMiddleCurrentItemData() {
        return (String) mWv_2.getSelectedItemData();
    }

    public String getRightCurrentItemData() {
        return (String) mWv_3.getSelectedItemData();
    }

    /**
     * This and the other style setters below apply to all three wheels, hidden ones included.
     */
    public void setDivideColor(int color) {
        mWv_1.setDividerColor(color);
        mWv_2.setDividerColor(color);
        mWv_3.setDividerColor(color);
    }

    public void setDivideColorId(int colorId) {
        mWv_1.setDividerColorRes(colorId);
        mWv_2.setDividerColorRes(colorId);
        mWv_3.setDividerColorRes(colorId);
    }

    public void setShowDivide(boolean isshow) {
        mWv_1.setShowDivider(isshow);
        mWv_2.setShowDivider(isshow);
        mWv_3.setShowDivider(isshow);
    }

    public void setSelectedTextColor(int color) {
        mWv_1.setSelectedItemTextColor(color);
        mWv_2.setSelectedItemTextColor(color);
        mWv_3.setSelectedItemTextColor(color);
    }

    public void setNormalTextColor(int color) {
        mWv_1.setNormalItemTextColor(color);
        mWv_2.setNormalItemTextColor(color);
        mWv_3.setNormalItemTextColor(color);
    }

    public void setSelectedTextColorId(int colorId) {
        mWv_1.setSelectedItemTextColorRes(colorId);
        mWv_2.setSelectedItemTextColorRes(colorId);
        mWv_3.setSelectedItemTextColorRes(colorId);
    }

    public void setNormalTextColorId(int colorId) {
        mWv_1.setNormalItemTextColorRes(colorId);
        mWv_2.setNormalItemTextColorRes(colorId);
        mWv_3.setNormalItemTextColorRes(colorId);
    }

    /**
     * The position is passed to the wheel unchanged; no range check happens here.
     */
    public void setLeftSelectedPositon(int positon) {
        mWv_1.setSelectedItemPosition(positon);
    }

    public void setMiddleSelectedPositon(int positon) {
        mWv_2.setSelectedItemPosition(positon);
    }

    public void setRightSelectedPositon(int positon) {
        mWv_3.setSelectedItemPosition(positon);
    }

    /**
     * isSp is passed through to each wheel to state the unit of TextSize.
     */
    public void setTextSize(float TextSize, boolean isSp) {
        mWv_1.setTextSize(TextSize, isSp);
        mWv_2.setTextSize(TextSize, isSp);
        mWv_3.setTextSize(TextSize, isSp);
    }

    /**
     * A null or empty list is ignored, so the wheel keeps its earlier data. With DIRECTION_LAST, a
     * 12-item list selects index 11 after loading.
     */
    public void setLeftData(List<String> data) {
        if (data == null || data.size() == 0) {
            return;
        } else {
            mWv_1.setData(data);
            if (direction == DIRECTION_LAST) {
                mWv_1.setSelectedItemPosition(data.size() - 1);
            }
        }

    }

    public void setMiddleData(List<String> data) {
        if (data == null || data.size() == 0) {
            return;
        } else {
            mWv_2.setData(data);
            if (direction == DIRECTION_LAST) {
                mWv_2.setSelectedItemPosition(data.size() - 1);
            }
        }
    }

    public void setRightData(List<String> data) {
        if (data == null || data.size() == 0) {
            return;
        } else {
            mWv_3.setData(data);
            if (direction == DIRECTION_LAST) {
                mWv_3.setSelectedItemPosition(data.size() - 1);
            }
        }
    }

    /**
     * Expects DIRECTION_FIRST or DIRECTION_LAST. Any other value acts like DIRECTION_FIRST,
     * because the data setters only test for DIRECTION_LAST.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }
    /**
     * Values other than the three MODEL constants leave visibility unchanged.
     */
    public void setModel(int model){
        if(model == MODEL_ONE){
            mWv_2.setVisibility(View.GONE);
            mWv_3.setVisibility(View.GONE);
            mWv_1.setVisibility(View.VISIBLE);
        }else if(model == MODEL_TWO){
            mWv_1.setVisibility(View.VISIBLE);
            // The two-wheel mode hides the middle wheel, so its values are read with
            // getLeftCurrentItemData and getRightCurrentItemData.
            mWv_2.setVisibility(View.GONE);
            mWv_3.setVisibility(View.VISIBLE);
        }else if(model == MODEL_THREE){
            mWv_1.setVisibility(View.VISIBLE);
            mWv_2.setVisibility(View.VISIBLE);
            mWv_3.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows the popup, then in a runnable posted to view reads the container's measured height and
     * animates its bottom margin from minus that height to 0 over 200 ms, so the container slides
     * up.
     */
    public void show(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRl_container.getLayoutParams();
        pop.showAtLocation(view, Gravity.CENTER,0,0);
        view.post(new Runnable() {
            @Override
            public void run() {
                int height = mRl_container.getMeasuredHeight();
                ValueAnimator showAnim = ValueAnimator.ofInt(height, 0);
                showAnim.setDuration(200);
                showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer value = (Integer) animation.getAnimatedValue();
                        layoutParams.setMargins(0, 0, 0, -value);
                        mRl_container.setLayoutParams(layoutParams);
                    }
                });
                showAnim.start();
            }
        });
    }

    /**
     * With isAnim false the margin is set to 0 at once, clearing the offset an earlier animated
     * dismiss left.
     */
    public void show(View view, boolean isAnim) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRl_container.getLayoutParams();
        pop.showAtLocation(view, Gravity.CENTER,0,0);
        if (isAnim) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    int height = mRl_container.getMeasuredHeight();
                    ValueAnimator showAnim = ValueAnimator.ofInt(height, 0);
                    showAnim.setDuration(200);
                    showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer value = (Integer) animation.getAnimatedValue();
                            layoutParams.setMargins(0, 0, 0, -value);
                            mRl_container.setLayoutParams(layoutParams);
                        }
                    });
                    showAnim.start();
                }
            });
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
            mRl_container.setLayoutParams(layoutParams);
        }
    }

    /**
     * Animates the bottom margin from 0 to minus the container's current height, for example 0 to
     * -480 for a 480 px container. The popup closes in onAnimationEnd so the slide stays visible.
     */
    public void dismiss() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRl_container.getLayoutParams();
        ValueAnimator showAnim = ValueAnimator.ofInt(0, mRl_container.getHeight());
        showAnim.setDuration(200);
        showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                layoutParams.setMargins(0, 0, 0, -value);
                mRl_container.setLayoutParams(layoutParams);
            }
        });
        showAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pop.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        showAnim.start();
    }

    /**
     * With isAnim false the popup closes immediately and the margin is left unchanged; otherwise
     * it behaves as dismiss().
     */
    public void dismiss(boolean isAnim) {
        if (!isAnim) {
            pop.dismiss();
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRl_container.getLayoutParams();
            ValueAnimator showAnim = ValueAnimator.ofInt(0, mRl_container.getHeight());
            showAnim.setDuration(200);
            showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    layoutParams.setMargins(0, 0, 0, -value);
                    mRl_container.setLayoutParams(layoutParams);
                }
            });
            showAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    pop.dismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            showAnim.start();
        }
    }
}
