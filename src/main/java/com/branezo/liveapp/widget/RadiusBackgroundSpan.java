/*
 * Replaces a run of text with an outlined rounded box that has the text drawn centred inside it,
 * in its own color and size. getSize reserves the text width plus twice the corner radius and
 * stores the result in mSize, which draw then uses as the box width.
 */
package com.branezo.liveapp.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branezo.liveapp.utils.ResourceUtils;

public class RadiusBackgroundSpan extends ReplacementSpan {

    private int mColor;
    private int mSize;
    /**
     * The 2dp corner radius also serves as the horizontal padding on each side.
     */
    private float mRadius = ResourceUtils.dp2px(2);
    private int mTvColor ;
    private int mTvSize;

    public RadiusBackgroundSpan(int mColor, int mTvColor, int mTvSize) {
        this.mColor = mColor;
        this.mTvColor = mTvColor;
        this.mTvSize = mTvSize;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        //返回值限定了整个Span的宽度,总宽度 = 文字宽度 + 2 * RADIUS.
        mSize = (int) (paint.measureText(text, start, end) + 2 * mRadius);
        // The font metrics are left untouched, so the span keeps the line's height; draw relies on
        // this call having run first because it reads mSize.
        return mSize;

    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setColor(mColor);
        paint.setAntiAlias(true);

        Log.i("pyt",y+"");

        paint.setStyle(Paint.Style.STROKE);
       // The box spans from the baseline plus ascent (a negative value) to the baseline plus
       // descent, covering the glyph height at the paint's current size.
       RectF r= new RectF(x, y+paint.ascent(), x + mSize, y+paint.descent());
        canvas.drawRoundRect(r, mRadius, mRadius, paint);
        // 绘制文字
        paint.setColor(mTvColor);
        // Changes the shared paint's color, size and style, and the centring below measures the
        // text at this new size.
        paint.setTextSize(mTvSize);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 计算文字距左边的位置，为了让文字居中
        float lftX = ((2*x+mSize)-paint.measureText(text, start, end)) / 2;
        // Text starts at x plus half the spare width: x 10, mSize 50 and text 40 wide give (20 +
        // 50 - 40) / 2 = 15.
        canvas.drawText(text, start, end, lftX, y, paint);
    }
}
