/*
 * Builds a full-screen popup that offers taking a photo, choosing a photo or cancelling, and
 * forwards each tap to an optional ClickListener. The constructor inflates the layout once and
 * wires the three buttons. show places the popup and slides the inner panel up by animating its
 * bottom margin from minus its measured height to zero. dismiss runs the reverse slide and only
 * then closes the PopupWindow. The buttons only report clicks; closing the popup is left to the
 * caller, who must call dismiss.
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
import android.widget.TextView;

import com.weldetec.FiscalTaxBusiness.R;
import com.selrilio.util.common.ScreenUtil;

/**
 * 类名：PictureWindow
 * 描述：拍照/选择图片的弹窗
 */

public class PictureWindow {
    /**
     * Created once in init and reused for every show and dismiss cycle.
     */
    private PopupWindow pop;
    private Context context;
    /**
     * Panel that slides in and out. Its layout params must be MarginLayoutParams for the casts in
     * show and dismiss to succeed.
     */
    private LinearLayout mLl_container;
    private TextView mTv_takePhoto;
    private TextView mTv_choosePhoto;
    private TextView mTv_dismiss;
    private LinearLayout ll_navigationBarPlaceHolder;//虚拟按键的占位控件
    /**
     * May be null; every click handler checks it before calling.
     */
    private ClickListener listener;
    /**
     * Takes effect on the next click, because the click handlers read this field at click time
     * rather than a captured copy.
     */
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * 指定了回调的构造方法
     */
    public PictureWindow(Context context,ClickListener listener) {
        // context must be assigned before init, which inflates the layout and reads the screen
        // metrics with it.
        this.context = context;
        this.listener = listener;
        init();
    }

    /**
     *但是没有指定回调的构造方法
     */
    public PictureWindow(Context context) {
        // Without a listener, taps do nothing until setListener supplies one.
        this(context,null);
    }

    /**
     * Inflates the layout, configures the popup window, sizes the navigation-bar placeholder and
     * attaches the three click handlers; it runs once, from the constructor.
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.picture_window, null);
        // MATCH_PARENT on both axes makes the popup cover the whole window, so the panel's
        // position comes from the layout rather than from the popup size.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(false);
        // With clipping disabled the popup window may extend beyond the screen bounds, into the
        // area the placeholder below pads.
        pop.setClippingEnabled(false);
        mTv_takePhoto = view.findViewById(R.id.tv_takePhoto);
        mTv_choosePhoto = view.findViewById(R.id.tv_choosePhoto);
        mTv_dismiss = view.findViewById(R.id.tv_dismiss);
        mLl_container = view.findViewById(R.id.ll_container);
        ll_navigationBarPlaceHolder = view.findViewById(R.id.ll_navigationBarPlaceHolder);
        // The cast requires the placeholder's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_navigationBarPlaceHolder.getLayoutParams();
        layoutParams.height = ScreenUtil.getNavigationBarHeight(context);//设置虚拟按键占位控件的高度，用于适配全面屏
        ll_navigationBarPlaceHolder.setLayoutParams(layoutParams);
        // The height is set even when no bar is present; GONE then removes the placeholder from
        // the layout so it takes no space.
        if(ScreenUtil.checkHasNavigationBar(context)){
            ll_navigationBarPlaceHolder.setVisibility(View.VISIBLE);
        }else{
            ll_navigationBarPlaceHolder.setVisibility(View.GONE);
        }
        mTv_choosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler checks for null on every click, since the listener may be absent or
                // replaced later.
                if(listener != null){
                    listener.choosePhotoClick();
                }
            }
        });
        mTv_takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.takePhotoClick();
                }
            }
        });
        mTv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.dismissClick();
                }
            }
        });
    }

    /**
     * Shows the popup at the centre of view's window and slides the panel up from below. The
     * animation is posted to view so the panel's measured height is read on a later pass of the UI
     * thread, after the popup has been added. Example: for a 600 px panel the bottom margin runs
     * from -600 to 0 over 200 ms.
     */
    public void show(View view) {
        // This one params object is mutated on every animation frame and set back on the panel so
        // the layout updates.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLl_container.getLayoutParams();
        pop.showAtLocation(view, Gravity.CENTER,0,0);
        view.post(new Runnable() {
            @Override
            public void run() {
                int height = mLl_container.getMeasuredHeight();
                ValueAnimator showAnim = ValueAnimator.ofInt(height, 0);
                showAnim.setDuration(200);
                showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer value = (Integer) animation.getAnimatedValue();
                        // A bottom margin of -value shifts the panel down by value pixels; it
                        // reaches 0 when the panel is fully in place.
                        layoutParams.setMargins(0, 0, 0, -value);
                        mLl_container.setLayoutParams(layoutParams);
                    }
                });
                showAnim.start();
            }
        });
    }

    /**
     * With isAnim true this works as show(View). Otherwise the margin is set straight to 0 so the
     * panel appears in place at once, which also clears the offset an earlier animated dismiss
     * left behind.
     */
    public void show(View view, boolean isAnim) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLl_container.getLayoutParams();
        pop.showAtLocation(view, Gravity.CENTER,0,0);
        if (isAnim) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    int height = mLl_container.getMeasuredHeight();
                    ValueAnimator showAnim = ValueAnimator.ofInt(height, 0);
                    showAnim.setDuration(200);
                    showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Integer value = (Integer) animation.getAnimatedValue();
                            layoutParams.setMargins(0, 0, 0, -value);
                            mLl_container.setLayoutParams(layoutParams);
                        }
                    });
                    showAnim.start();
                }
            });
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
            mLl_container.setLayoutParams(layoutParams);
        }
    }

    /**
     * Slides the panel down by animating its bottom margin from 0 to minus its current height over
     * 200 ms. The popup is closed only when the animation ends, so the window stays up while the
     * panel moves. The margin is left at minus the height afterwards.
     */
    public void dismiss() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLl_container.getLayoutParams();
        ValueAnimator showAnim = ValueAnimator.ofInt(0, mLl_container.getHeight());
        showAnim.setDuration(200);
        showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                layoutParams.setMargins(0, 0, 0, -value);
                mLl_container.setLayoutParams(layoutParams);
            }
        });
        showAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Closing here, rather than before start, keeps the panel visible for the whole
                // slide.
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
     * With isAnim false the popup closes immediately and the panel's margin is left unchanged;
     * otherwise it behaves as dismiss().
     */
    public void dismiss(boolean isAnim) {
        if (!isAnim) {
            pop.dismiss();
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLl_container.getLayoutParams();
            ValueAnimator showAnim = ValueAnimator.ofInt(0, mLl_container.getHeight());
            showAnim.setDuration(200);
            showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    layoutParams.setMargins(0, 0, 0, -value);
                    mLl_container.setLayoutParams(layoutParams);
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
    /**
     * Callbacks for the three buttons. None of the click handlers closes the popup itself.
     */
    public interface ClickListener {
        void choosePhotoClick();
        void takePhotoClick();
        void dismissClick();
    }
}
