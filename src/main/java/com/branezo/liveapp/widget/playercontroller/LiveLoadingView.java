/*
 * Draws a track bitmap with a thumb bitmap that slides along it, positioned by progress out of max
 * 100. start runs an ObjectAnimator on the "progress" property, which calls setProgress each frame
 * and redraws. Because it animates 0 to 120, the thumb is hidden for the part of each cycle above
 * 100: with 1500 ms that is about the last 250 ms. cancel stops the animator and leaves progress
 * at its last value.
 */
package com.branezo.liveapp.widget.playercontroller;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class LiveLoadingView extends View {
    private final String TAG = getClass().getSimpleName(); //输出日志对应的TAG

    private Paint mPaint;

    //背景图片
    private Bitmap bgBitmap;

    private Bitmap thumbBitMap;
    //thumb宽度
    private int mThumbWidth;

    private int mThumbHeight;

    //控件的宽度,取背景图片与thumb图片之间的最大
    private int mWidth;

    private int mHeight;

    private int progress = 0;
    private int max = 100;

    private ObjectAnimator mTranslationY;

    public LiveLoadingView(Context context) {
        super(context);
        init();
    }

    public LiveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bgBitmap = BitmapFactory.decodeResource(ResourceUtils.getResource(), R.mipmap.orbit_dark);
        thumbBitMap = BitmapFactory.decodeResource(ResourceUtils.getResource(), R.mipmap.icon_light);
        mThumbWidth = thumbBitMap.getWidth();
        mThumbHeight = thumbBitMap.getHeight();
        // The width is the wider of the two bitmaps, so the thumb's travel fits inside the view.
        mWidth = Math.max(bgBitmap.getWidth(), mThumbWidth);
        //高度取背景图与thumb图中的最小值
        mHeight = Math.min(bgBitmap.getHeight(), mThumbHeight);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = 0;
        // With a 20px thumb and an 8px track, mHeight is 8 and top is 6, so the track is centered
        // on the thumb's height.
        float top = (mThumbHeight - mHeight) / 2.0f;
        canvas.drawBitmap(bgBitmap, left, top, mPaint);

        if (progress <= max) {
            // Travel is view width minus thumb width. For a 200px track and 40px thumb it is 160,
            // so progress 50 puts the thumb at x 80.
            float totalLen = (mWidth - mThumbWidth);
            float percent = (progress * 1.0f) / (max * 1.0f);
            canvas.drawBitmap(thumbBitMap, 0 + totalLen * percent * 1.0f, 0, mPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //强制改变宽高
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The width is forced to mWidth, while the height takes the parent's spec size whatever
        // its mode.
        setMeasuredDimension(mWidth, desiredHeight);

    }


    public void start(long time) {
        // An earlier animator is cancelled so repeated starts do not stack.
        if (mTranslationY != null) mTranslationY.cancel();
        mTranslationY = ObjectAnimator.ofInt(this, "progress", 0, 120);
        mTranslationY.setDuration(time);
        mTranslationY.setRepeatMode(ObjectAnimator.RESTART);
        mTranslationY.setRepeatCount(ObjectAnimator.INFINITE);
        mTranslationY.setInterpolator(new LinearInterpolator());
        mTranslationY.start();
    }


    public int getProgress() {

        return progress;
    }

    /**
     * 设置进度
     */

    public void setProgress(int progress) {
        // This is the setter ObjectAnimator calls for "progress"; invalidate makes onDraw move the
        // thumb.
        this.progress = progress;
        this.invalidate();
    }

    public void cancel() {
        if (mTranslationY != null) mTranslationY.cancel();
        clearAnimation();
    }
}
