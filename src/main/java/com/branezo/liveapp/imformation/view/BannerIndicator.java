/*
 * Custom page indicator for the youth banner library. The constructor sets sizes and colours in
 * the inherited config. onMeasure sizes the view to fit the dots and one wider selected pill, and
 * onDraw lays them out left to right. Both methods read the page count and current position from
 * config.
 */
package com.branezo.liveapp.imformation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.branezo.liveapp.utils.ResourceUtils;
import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner page indicator: one round dot per page, the current page drawn as a wider white pill.
 * Placement (gravity, margins) is left to the banner through getIndicatorConfig().
 */
public class BannerIndicator extends BaseIndicator {

    /**
     * Reused for every dot in onDraw, so drawing a frame does not allocate a new RectF.
     */
    private final RectF rect = new RectF();

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        config.setNormalWidth(ResourceUtils.dp2px(6));
        config.setSelectedWidth(ResourceUtils.dp2px(14));
        config.setIndicatorSpace(ResourceUtils.dp2px(5));
        config.setNormalColor(Color.parseColor("#80FFFFFF"));
        config.setSelectedColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With zero or one page the indicator takes no space and draws nothing.
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Every page except the selected one takes a normal width plus a gap, and the selected
        // pill adds its own width with no trailing gap; with 4 pages that is 3 × (6 + 5) + 14 = 47
        // dp, converted to px.
        int width = (count - 1) * (config.getNormalWidth() + config.getIndicatorSpace()) + config.getSelectedWidth();
        setMeasuredDimension(width, config.getNormalWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // The height equals the normal width, so unselected dots come out as circles and a radius
        // of half the height rounds the pill's ends.
        float height = config.getNormalWidth();
        float radius = height / 2f;
        float left = 0;
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            float width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            rect.set(left, 0, left + width, height);
            canvas.drawRoundRect(rect, radius, radius, mPaint);
            left += width + config.getIndicatorSpace();
        }
    }
}
