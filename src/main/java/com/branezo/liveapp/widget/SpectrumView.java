package com.branezo.liveapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.branezo.liveapp.utils.ResourceUtils;

/**
 * "On air" mark: three bars bottom-aligned in the view, rising and falling out of phase like an
 * audio spectrum while started. Stopped, the bars stand at fixed heights.
 */
public class SpectrumView extends View {

    private static final int BAR_COUNT = 3;
    /** Phase of each bar, as a fraction of one cycle. */
    private static final float[] PHASES = {0f, 0.33f, 0.66f};
    /** Heights drawn while not animating, as fractions of the view height. */
    private static final float[] STILL = {0.5f, 1f, 0.7f};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private float fraction = -1f;

    public SpectrumView(Context context) {
        this(context, null);
    }

    public SpectrumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpectrumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    /**
     * Starts (or restarts) the animation; each bar goes through one rise and fall per duration ms.
     */
    public void start(long duration) {
        cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Stops the animation; the bars go back to their still heights. */
    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = -1f;
        invalidate();
    }

    /** Wrap-content size: a 12dp square. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = ResourceUtils.dp2px(12);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
        fraction = -1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The bars keep to a square at the start, however wide the view is.
        float width = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), height);
        if (width <= 0 || height <= 0) {
            return;
        }
        // Bars and gaps share the width: 3 bars and 2 gaps, each gap half a bar.
        float barWidth = width / (BAR_COUNT + (BAR_COUNT - 1) * 0.5f);
        float gap = barWidth * 0.5f;
        float radius = barWidth / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            float level;
            if (fraction < 0) {
                level = STILL[i];
            } else {
                // Triangle wave between 0.25 and 1 of the height.
                float f = (fraction + PHASES[i]) % 1f;
                float wave = f < 0.5f ? f * 2f : (1f - f) * 2f;
                level = 0.25f + 0.75f * wave;
            }
            float barLeft = left + i * (barWidth + gap);
            rect.set(barLeft, top + height * (1f - level), barLeft + barWidth, top + height);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
