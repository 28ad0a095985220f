package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.branezo.liveapp.utils.ResourceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * Pager indicator drawn as a rounded block behind the selected title, sliding to the next title
 * while the pager scrolls. Its bottom sits yOffset above the navigator's bottom and it is
 * lineHeight tall. It spans the title minus xOffset on each side, at most lineWidth when that is
 * set. It is filled with a gradient (setPaintShader) or else with the colours given to setColors,
 * blended between titles. Unless setDrawBg(false), a track of the same height and radius is drawn
 * across the whole navigator first, in bgColor.
 */
public class RoundCornerIndicator extends View implements IPagerIndicator {

    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float xOffset;
    private float yOffset;
    private boolean drawBg = true;
    private List<Integer> colors;
    private int[] shaderColors;
    private float[] shaderPositions;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final RectF bgRect = new RectF();
    private List<PositionData> positionDataList;

    public RoundCornerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.parseColor("#F5F5F5"));
        lineHeight = ResourceUtils.dp2px(28);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawBg) {
            bgRect.set(0, getHeight() - yOffset - lineHeight, getWidth(), getHeight() - yOffset);
            canvas.drawRoundRect(bgRect, roundRadius, roundRadius, bgPaint);
        }
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        int last = positionDataList.size() - 1;
        int index = Math.min(Math.max(position, 0), last);
        int nextIndex = Math.min(index + 1, last);
        PositionData current = positionDataList.get(index);
        PositionData next = positionDataList.get(nextIndex);

        float currentLeft = blockLeft(current);
        float currentRight = blockRight(current);
        lineRect.left = currentLeft + (blockLeft(next) - currentLeft) * positionOffset;
        lineRect.right = currentRight + (blockRight(next) - currentRight) * positionOffset;
        lineRect.bottom = getHeight() - yOffset;
        lineRect.top = lineRect.bottom - lineHeight;

        if (shaderColors != null) {
            paint.setShader(new LinearGradient(lineRect.left, 0, lineRect.right, 0,
                    shaderColors, shaderPositions, Shader.TileMode.CLAMP));
        } else if (colors != null && !colors.isEmpty()) {
            int currentColor = colors.get(index % colors.size());
            int nextColor = colors.get(nextIndex % colors.size());
            paint.setColor(blend(currentColor, nextColor, positionOffset));
        }
        invalidate();
    }

    /** The block's width: the title less xOffset on both sides, capped at lineWidth if set. */
    private float blockWidth(PositionData data) {
        float width = data.width() - 2 * xOffset;
        if (lineWidth > 0) {
            width = Math.min(width, lineWidth);
        }
        return Math.max(width, 0);
    }

    private float blockLeft(PositionData data) {
        return data.horizontalCenter() - blockWidth(data) / 2;
    }

    private float blockRight(PositionData data) {
        return data.horizontalCenter() + blockWidth(data) / 2;
    }

    private static int blend(int from, int to, float fraction) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positionDataList = dataList;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    /** Distance of the block's bottom above the navigator's bottom. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setBgColor(int bgColor) {
        bgPaint.setColor(bgColor);
        invalidate();
    }

    public void setDrawBg(boolean drawBg) {
        this.drawBg = drawBg;
        invalidate();
    }

    /** One colour per title, repeated when there are fewer colours than titles. */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        if (!this.colors.isEmpty()) {
            paint.setColor(this.colors.get(0));
        }
    }

    /**
     * Fills the block with a left-to-right gradient of colors at positions (0..1, or null for
     * even spacing), instead of the plain colours.
     */
    public void setPaintShader(int[] colors, float[] positions) {
        this.shaderColors = colors;
        this.shaderPositions = positions;
    }
}
