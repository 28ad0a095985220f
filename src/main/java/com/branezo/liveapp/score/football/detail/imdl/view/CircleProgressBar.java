/*
 * Draws a circular progress ring: a full background circle with an arc on top whose sweep is
 * progressPercent percent of a full turn. onMeasure makes the view square from its width.
 * onSizeChanged builds the vertical gradient and clears the cached arc rectangle so onDraw
 * rebuilds it at the new size. Colors, stroke ratio, start angle and gradient mode come from XML
 * attributes in the two-argument constructor or from the setters.
 */
package com.branezo.liveapp.score.football.detail.imdl.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.branezo.liveapp.R;

/**
 * 功  能: 圆环百分比<br/>
 */

@SuppressWarnings("all")
public class CircleProgressBar extends View {
    public static final int MAX = 100;
    /**
     * Canvas angles start at three o'clock and grow clockwise, so -90 puts the arc's start at the
     * top.
     */
    public static final int ANGLE_START = -90;
    public static final int WIDTH_RADIUS_RATIO = 2;
    /**
     * 当前进度
     */
    private float progressPercent;
    /**
     * 半径与进度条宽度之比
     */
    private int radius = WIDTH_RADIUS_RATIO;
    /**
     * 背景颜色
     */
    private int bgColor;
    /**
     * 进度条颜色
     */
    private int progressColor;

    /**
     * 起始角度
     */
    private float startAngle;

    /**
     * 启用渐变
     */
    private boolean isGradient;

    /**
     * 渐变开始颜色
     */
    private int startColor;

    /**
     * 渐变结束颜色
     */
    private int endColor;

    private RectF rectF;
    private Paint mPaint;
    /**
     * Built only in onSizeChanged, so it uses whatever start and end colors are set at that
     * moment.
     */
    private LinearGradient gradient;

    /**
     * The one- and three-argument constructors read no attributes, leaving the colors and the
     * start angle at 0 and the ratio at WIDTH_RADIUS_RATIO.
     */
    public CircleProgressBar(Context context) {
        super(context);
        init();
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        bgColor = typedArray.getColor(R.styleable.CircleProgressBar_cpb_bg_color, getResources().getColor(R.color.yellow));
        progressColor = typedArray.getColor(R.styleable.CircleProgressBar_cpb_progress_color, getResources().getColor(R.color.white));
        // Larger ratios give thinner rings: with width 200, a ratio of 4 gives a stroke of 25.
        radius = typedArray.getInt(R.styleable.CircleProgressBar_cpb_radius_ratio, WIDTH_RADIUS_RATIO);
        startAngle = typedArray.getInt(R.styleable.CircleProgressBar_cpb_start_degree, ANGLE_START);
        isGradient = typedArray.getBoolean(R.styleable.CircleProgressBar_cpb_gradient, false);
        startColor = typedArray.getColor(R.styleable.CircleProgressBar_cpb_start_color, getResources().getColor(R.color.yellow));
        endColor = typedArray.getColor(R.styleable.CircleProgressBar_cpb_end_color, getResources().getColor(R.color.white));
        typedArray.recycle();
        init();
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is replaced by the measured width, so the view is a square; onDraw relies on this
        // to center the ring at (radius, radius).
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs top to bottom along the vertical line x = width.
        gradient = new LinearGradient(getWidth(), 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.MIRROR);
        rectF = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radius = getWidth() / WIDTH_RADIUS_RATIO;
        // this.radius must be non-zero. It defaults to WIDTH_RADIUS_RATIO. Example:
        // width 200 gives radius 100, and a ratio of 2 gives a stroke of 50.
        int borderWidth = radius / this.radius;
        // 画圆环背景
        mPaint.setShader(null);
        // The shader is cleared first so a gradient left from the previous progress arc does not
        // paint the background ring.
        mPaint.setStrokeWidth(borderWidth);
        mPaint.setColor(bgColor);
        // Insetting by half the stroke keeps the ring inside the view: width 200 and stroke 50
        // draw a circle of radius 75 whose stroke reaches from 50 to 100 from the center.
        canvas.drawCircle(radius, radius, radius - borderWidth / WIDTH_RADIUS_RATIO, mPaint);
        // 画进度条
        if (rectF == null) {
            // This rect is built on the first draw after each size change, from the width at that time. With a
            // width of 200 and a stroke of 50, it spans 25 to 175.
            rectF = new RectF(borderWidth / WIDTH_RADIUS_RATIO, borderWidth / WIDTH_RADIUS_RATIO, radius * WIDTH_RADIUS_RATIO - borderWidth / WIDTH_RADIUS_RATIO, radius * WIDTH_RADIUS_RATIO - borderWidth / WIDTH_RADIUS_RATIO);
        }
        if (isGradient) {
            mPaint.setShader(gradient);
        } else {
            mPaint.setColor(progressColor);
        }
        // The sweep is progressPercent * 3.6 degrees, so 0 to 100 maps to 0 to 360; 25 gives a 90
        // degree arc clockwise from startAngle.
        canvas.drawArc(rectF, startAngle, progressPercent * 3.6f, false, mPaint);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        // Round caps extend each arc end by half the stroke width, so a small nonzero percentage
        // still shows as a dot.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
    }

    /**
     * 进度
     *
     * @param percentage
     */
    public void setPercentage(float percentage) {
        this.progressPercent = percentage;
        // Only this setter redraws; the others show on the next draw, and gradient color changes
        // wait for the next size change.
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setGradient(boolean gradient) {
        isGradient = gradient;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }
}
