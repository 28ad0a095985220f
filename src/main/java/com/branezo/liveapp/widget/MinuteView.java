/*
 * Draws a centered minute value followed by a prime mark that can blink. In the attribute
 * constructors, text size and color come from XML, and under wrap content the measure methods size
 * the view to fit the text plus the mark. setMinute starts an ObjectAnimator that fades the mark's
 * alpha up and down through the alphaMinute property, redrawing on each step. setText shows plain
 * text without the mark and stops the animation. Attaching to and detaching from the window
 * restart and cancel that animator.
 */
package com.branezo.liveapp.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.hpplay.common.utils.DensityUtil;
import com.branezo.liveapp.R;

public class MinuteView extends View {

    //字体颜色
    private int textColor = Color.WHITE;
    private int minuteColor = Color.WHITE;
    //字体大小
    private float textSize = 20;
    private float minuteSize = 20;
    /** 画笔 */
    private Paint textPaint;
    private Paint minutePaint;

    /** 控件宽高 */
    private int width;
    /**
     * Set in onMeasure and read by onDraw to center the text, so drawing relies on a measure pass
     * having run first.
     */
    private int height;

    private String minute = "0";

    /**
     * This is the alpha of the prime mark only; the digits always draw at the text color's own
     * alpha.
     */
    private int alphaMinute=0;//0~255

    private boolean showAnim = true;

    public MinuteView(Context context) {
        super(context);
        init();
    }

    public MinuteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
        init();
    }

    public MinuteView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs, defStyle);
        initParams(context, attrs);
        init();
    }

    private void initParams(Context context, AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MinuteView);
        textSize = typedArray.getDimensionPixelSize(R.styleable.MinuteView_minute_text_size, DensityUtil.sp2px(context, 12));
        minuteSize = typedArray.getDimensionPixelSize(R.styleable.MinuteView_minute_size, DensityUtil.sp2px(context, 12));
        textColor = typedArray.getColor(R.styleable.MinuteView_minute_text_color, Color.WHITE);
        minuteColor = typedArray.getColor(R.styleable.MinuteView_minute_color, Color.WHITE);
        typedArray.recycle();
    }

    private void init() {
        textPaint = createPaint(textColor,textSize);
        minutePaint = createPaint(minuteColor,minuteSize);
    }
    public int getAlphaMinute(){
        return alphaMinute;
    }
    /**
     * ObjectAnimator in start finds this setter by the property name "alphaMinute", so renaming it
     * stops the blink.
     */
    public void setAlphaMinute(int alphaMinute){
        this.alphaMinute = alphaMinute;
        invalidate();
    }
    private Paint createPaint(int colorId,float size) {
        Paint paint =new Paint();
        paint.setColor(colorId);
        paint.setTextSize(size);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textWidth= textPaint.measureText(minute);
        float textHeight = (textPaint.descent() - textPaint.ascent());
        Paint.FontMetrics fontMetrics= textPaint.getFontMetrics();
        // This is the offset from the vertical middle to the baseline that centers the glyph box.
        // With top -20 and bottom 5 it is 25/2 - 5 = 7.5, so the text is drawn 7.5px below
        // height/2.
        float baseline = (fontMetrics.bottom - fontMetrics.top)/2 - fontMetrics.bottom;
        Log.w("draw","width："+width+";height："+height+";textWidth："+textWidth+";textHeight："+textHeight);
        canvas.drawText(minute,(width-textWidth)/2,baseline+height/2f, textPaint);
        if (showAnim) {
            minutePaint.setAlpha(alphaMinute);
            // The mark starts where the centered digits end, so it sits right of center and takes
            // no part in the centering.
            canvas.drawText("′", (width-textWidth)/2+textWidth, baseline + height / 2f, minutePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minimumWidth = getSuggestedMinimumWidth();
        int minimumHeight = getSuggestedMinimumHeight();

        width = measureWidth(minimumWidth, widthMeasureSpec);
        height = measureHeight(minimumHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureHeight(int defaultHeight, int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        Log.e("YViewHeight", "---speSize = " + specSize);
        int result = 0;
        switch (specMode){
            case MeasureSpec.AT_MOST :
                Log.e("YViewHeight", "---speMode = AT_MOST");//speMode=-2147483648
                // Under wrap content, the height is one line of text (ascent to descent) plus top
                // and bottom padding.
                result = (int) (-textPaint.ascent() + textPaint.descent())+getPaddingTop()+getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY :
                Log.e("YViewHeight", "---speSize = EXACTLY");
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED :
                Log.e("YViewHeight", "---speSize = UNSPECIFIED");
                result = Math.max(defaultHeight, specSize);
                break;
        }
        return result;
    }

    private int measureWidth(int defaultWidth, int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = 0;
        switch (specMode){
            case MeasureSpec.AT_MOST :
                // Wrap-content width leaves room for the prime mark even when setText hides it.
                // For example, 24px digits, a 6px mark and 4px padding on each side give 38.
                result = (int) (textPaint.measureText(minute) + minutePaint.measureText("′") + getPaddingLeft() + getPaddingRight());
                Log.e("measureWidth","---speMode = AT_MOST:minute："+minute+";minimumWidth:"+result);
                break;
            case MeasureSpec.EXACTLY :
                result = specSize;
                Log.e("measureWidth","---speMode = EXACTLY:"+specSize);
                break;
            case MeasureSpec.UNSPECIFIED :
                result = Math.max(defaultWidth, specSize);
                Log.e("measureWidth","---speMode = UNSPECIFIED:"+result);
                break;
        }
        return result;
    }

    public void setMinute(String minute){
        setText(minute,true);
    }

    public void setText(String text){
        setText(text,false);
    }

    /**
     * Stores the text, then either re-measures and starts the blink, or cancels it and redraws
     * without the mark. Both branches need requestLayout because a new value can change the
     * wrap-content width.
     */
    public void setText(String text,boolean showAnim){
        this.minute = text;
        this.showAnim = showAnim;
        if(showAnim) {
            requestLayout();
            start(500);
        }else{
            cancel();
            requestLayout();
            invalidate();
        }


    }

    private ObjectAnimator mAnimator;

    public void start(long duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The alpha runs from 255 down to 0 over the duration and back up, forever, because of
        // REVERSE with INFINITE repeats. At 500ms, one full off-and-on cycle takes a second. Any
        // previous animator is cancelled first, so two never drive alphaMinute at once.
        mAnimator = ObjectAnimator.ofInt(this, "alphaMinute",255, 0);
        mAnimator.setDuration(duration);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();
    }

    public void cancel(){
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // clearAnimation also stops any view animation set on this view, which is separate from
        // the ObjectAnimator.
        clearAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a blink that onDetachedFromWindow cancelled, but only if setMinute created the
        // animator and no setText call has turned showAnim off since.
        if (showAnim && mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
