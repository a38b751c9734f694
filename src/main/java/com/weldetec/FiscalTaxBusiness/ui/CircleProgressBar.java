/*
 * Draws a circular progress ring. It has a full circle for the track, an arc in the thumb color
 * that sweeps clockwise from the top in proportion to a 0–100 progress value, and, optionally, a
 * bitmap scaled to fit inside the ring. The two-argument constructor reads colors, stroke widths,
 * image scale factors, the two center bitmaps and the center mode from styled attributes, then
 * init builds the paints from those fields. onSizeChanged records the view size that each draw
 * helper uses to find the center and the radius. setProgress, reset and the two image setters
 * store their value and call invalidate, so onDraw repaints the track, then the arc, then the
 * center image.
 */
package com.weldetec.FiscalTaxBusiness.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.weldetec.FiscalTaxBusiness.R;

public class CircleProgressBar extends View {
    private Paint mThumbPaint, mTrackPaint;// 绘笔
    private Paint mImgPaint;// 绘笔
    private int mWidth, mHeight;// 宽高
    private int mThumb_color, mTrack_color;// 滑块颜色，轨道颜色
    private int mThumb_width, mTRack_width;// 滑块宽度，轨道宽度
    private int mProgress = 0;// 当前进度
    /**
     * Only 0 makes onDraw draw the center image.
     */
    private int hasCenter;//默认进度没完成和完成一个图,1没有中间图，0有中间图
    float radio_not_finish = 0.5f, radio_finish = 0.5f;//中间图片在适应轨道的基础上缩放的范围
    /**
     * Holds the bitmap that drawCenterImg picked on the last draw.
     */
    Bitmap curImg = null;
    private Bitmap mCenter_img;// 没完成的中间图像
    private Bitmap mCenter_img_finish;// 完成后的中间图像

    /**
     * With no attributes, the int fields stay 0, the scale factors stay 0.5 and both center
     * bitmaps stay null, so no center image is drawn until a setter supplies one.
     */
    public CircleProgressBar(Context context) {
        super(context);
        init();
    }//这里写AttributeSet表示实例化不会出错，布局xml文件写全名（包名+类名）

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by their position in the CustomCircleProgressBar styleable, so
        // indexes 0–8 have to follow the declared attribute order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar);
        mThumb_color = ta.getColor(1, Color.parseColor("#00ffffff"));
        mTrack_color = ta.getColor(0, Color.parseColor("#ff0000"));
        mThumb_width = ta.getDimensionPixelOffset(2, 20);
        mTRack_width = ta.getDimensionPixelOffset(3, 20);
        radio_finish = ta.getFloat(4, 0.5f);
        radio_not_finish = ta.getFloat(5, 0.5f);
        Drawable center_img = ta.getDrawable(6);
        Drawable center_img_finish = ta.getDrawable(7);
        // The default of 0 shows the center image.
        hasCenter = ta.getInt(8,0);
        if (center_img == null)
            center_img = context.getResources().getDrawable(R.mipmap.jiahao);
        if (center_img_finish == null)
            center_img_finish = context.getResources().getDrawable(R.mipmap.gou);
        // Only BitmapDrawable resources are converted; any other drawable type leaves the bitmap
        // null, and drawCenterImg then skips drawing.
        if (center_img instanceof BitmapDrawable) {//转一下格式
            mCenter_img = ((BitmapDrawable) center_img).getBitmap();
        }
        if (center_img_finish instanceof BitmapDrawable) {
            mCenter_img_finish = ((BitmapDrawable) center_img_finish).getBitmap();
        }
        // init copies the color and width fields into the paints, so it has to run after they are
        // read.
        init();
        ta.recycle();//这个表示全部获取完了才释放，getDrawable可以有缓存资源
    }

    /**
     * Out-of-range values are clamped, e.g. 150 becomes 100, which also switches the center image
     * to the finished one.
     */
    public void setProgress(int progress) {
        if (progress < 0) progress = 0;
        else if (progress > 100) progress = 100;
        mProgress = progress;
        invalidate();//通知系统重绘
    }

    public void reset() {
        mProgress = 0;
        invalidate();
    }

    public void setCenterImg(Bitmap img) {
        mCenter_img = img;
        invalidate();
    }

    public void setCenterImgFinish(Bitmap img) {
        mCenter_img_finish = img;
        invalidate();
    }

    void init() {
        mThumbPaint = new Paint();
        mTrackPaint = new Paint();
        mImgPaint = new Paint();
        //各种笔的基本设置
        mThumbPaint.setColor(mThumb_color);
        mTrackPaint.setColor(mTrack_color);

        mThumbPaint.setStyle(Paint.Style.STROKE);//只画边框
        mTrackPaint.setStyle(Paint.Style.STROKE);//只画边框

        mThumbPaint.setStrokeWidth(mThumb_width);
        mTrackPaint.setStrokeWidth(mTRack_width);

        mThumbPaint.setAntiAlias(true);//抗锯齿，进度条永远是圆的
        mTrackPaint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        drawTrack(canvas);//画轨道
        drawThumb(canvas);//画进度
        if (hasCenter==0)drawCenterImg(canvas);//画中间图
    }
    /**
     * Only 1 hides the center image; 0 and any unknown value show it. No invalidate is issued
     * here, so the change appears on the next redraw.
     */
    public void setModel(int model){
        switch (model) {
            case 0:hasCenter = 0;
                break;
            case 1:hasCenter = 1;
                break;
            default:hasCenter = 0;
                break;
        }
    }
    private void drawTrack(android.graphics.Canvas canvas) {
        // The radius is half the shorter side minus half the stroke, so the stroke stays inside
        // the view: a 200x300 view with track width 20 gives 100 - 10 = 90.
        int x = mWidth > mHeight ? mHeight : mWidth;
        float radio = x / 2 - mTRack_width/2;//计算半径
        canvas.drawCircle(mWidth / 2, mHeight / 2, radio, mTrackPaint);
    }

    /**
     * Only a progress of exactly 100 selects the finished image and its scale factor. The image's
     * longer side is scaled to x times that factor and capped at x minus the track width, and the
     * other side keeps the aspect ratio. The result is centered in the view.
     */
    private void drawCenterImg(Canvas canvas) {
        //判断是否完成来判断画哪个图
        float radio = radio_not_finish;
        if (mProgress != 100) {
            curImg = mCenter_img;
            radio = radio_not_finish;
        } else {
            curImg = mCenter_img_finish;
            radio = radio_finish;
        }
        if (curImg == null) return;//防止用户不传中间图片报空指针
        //图片适应缩放
        int imgWidth = 0, imgHeight = 0, imgX, imgY;
        // For a 200x200 view with thumb width 20, x = 200 - 10 = 190. A square image at factor 0.5
        // then becomes 95x95, which is below the cap of 170, and is drawn from (52, 52).
        float x = mWidth > mHeight ? mHeight : mWidth - mThumb_width/2;
        if (curImg.getWidth() > curImg.getHeight()) {
            imgWidth = (int) (x * radio);//根据最长边进行缩放，这个缩放系数可以自己定义
            //缩放应该由上下边距才行
            if (imgWidth > (x - mTRack_width))//超出里面空白直径了，进行缩小
                imgWidth = (int) (x - mTRack_width);
            // The aspect ratio is kept: a 400x200 image given width 95 gets height 200 * (95 /
            // 400) = 47.
            imgHeight = (int) (curImg.getHeight() * (imgWidth / ((float) curImg.getWidth())));
        } else {
            imgHeight = (int) (x * radio);//根据最长边进行缩放
            if (imgHeight > (x - mTRack_width))//超出里面空白直径了，进行缩小
                imgHeight = (int) (x - mTRack_width);
            imgWidth = (int) (curImg.getWidth() * (imgHeight / ((float) curImg.getHeight())));
        }

        //图片剪取，第三个是真正铺上去的位置
        Rect rect = new Rect(0, 0, curImg.getWidth(), curImg.getHeight());
        imgX = (mWidth - imgWidth) / 2;
        imgY =  (mHeight - imgHeight) / 2;
        Rect rect2 = new Rect(imgX, imgY, imgX + imgWidth, imgY + imgHeight);
        canvas.drawBitmap(curImg, rect, rect2, mImgPaint);
    }

    private void drawThumb(Canvas canvas) {
        int x = mWidth > mHeight ? mHeight : mWidth;
        // The arc uses its own stroke width for the radius, so it lines up with the track only
        // when both widths are equal.
        float radio = x / 2 - mThumb_width/2;
        RectF oval = new RectF(mWidth / 2 - radio, mHeight / 2 - radio, mWidth / 2 + radio, mHeight / 2 + radio);
        // For example, progress 25 gives 90 degrees and progress 100 gives a full circle.
        int sweep_Angle = (int) (360d * (((double) mProgress) / 100));
        // Start angle 270 is the top of the circle, and the arc sweeps clockwise. useCenter false
        // draws just the arc, with no lines to the center.
        canvas.drawArc(oval, 270, sweep_Angle, false, mThumbPaint);//画圆圈//false去边框，
    }
}
