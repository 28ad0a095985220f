package com.branezo.liveapp.score.football.detail.imdl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * A flat bar comparing two sides: the part progress/max from the left is drawn in the home colour,
 * the rest in the away colour. With progress 0 the whole bar is the away colour.
 */
public class HorizontalProgressBar extends View {

    private int max = 100;
    private int progress = 0;

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public HorizontalProgressBar(Context context) {
        super(context);
        init();
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(ResourceUtils.getColorById(R.color.color_agreement_register));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ResourceUtils.getColorById(R.color.red_mile3));
    }

    /**
     * A max below 1 is treated as 1, so the bar never divides by zero.
     */
    public synchronized void setMax(int max) {
        this.max = Math.max(max, 1);
        invalidate();
    }

    /**
     * Callers may set the progress before the max, so it is only limited to the max when drawn.
     */
    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, progress);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        float radius = (bottom - top) / 2f;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (progress > 0) {
            float progressRight = left + (right - left) * Math.min(progress, max) / max;
            rect.set(left, top, progressRight, bottom);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
