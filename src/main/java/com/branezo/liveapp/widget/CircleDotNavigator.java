/*
 * Draws one filled circle per page in a single centred row and highlights the page last passed to
 * onPageSelected. onMeasure and centerX use the same row-width formula, so the measured size and
 * the drawn positions agree. The two scroll callbacks are empty, so the highlight jumps to the new
 * page rather than sliding. Taps are handled only while a click listener is set, and they are
 * mapped back to a dot by its centre x.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.branezo.liveapp.utils.ResourceUtils;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: totalCount dots in a centred row, the current page's in
 * circleColor and the others in the unselected colour. Tapping a dot reports its index to the
 * click listener.
 */
public class CircleDotNavigator extends View implements IPagerNavigator {

    private int totalCount;
    private int currentIndex;
    private int radius;
    private int circleSpacing;
    private int circleColor = Color.WHITE;
    private int unSelectedColor = Color.LTGRAY;
    private OnCircleClickListener circleClickListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public CircleDotNavigator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        radius = ResourceUtils.dp2px(3);
        circleSpacing = ResourceUtils.dp2px(8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row width is each dot's diameter plus one spacing per gap; Math.max keeps zero dots from
        // giving a negative gap count. With radius 6, spacing 16 and 5 dots: 5*12 + 4*16 = 124 px,
        // plus padding.
        int wantedWidth = totalCount * radius * 2 + Math.max(totalCount - 1, 0) * circleSpacing
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = radius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    /** Centre x of dot i, with the whole row centred in the view. */
    private float centerX(int i) {
        float rowWidth = totalCount * radius * 2 + Math.max(totalCount - 1, 0) * circleSpacing;
        // Half of the spare width goes before the row. When the view is narrower than the row,
        // start falls left of the padding and the outer dots can be cut off.
        float start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        // Dots are one diameter plus one spacing apart: with radius 6 and spacing 16, dot 0 is at
        // start+6 and dot 1 at start+34.
        return start + radius + i * (radius * 2 + circleSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < totalCount; i++) {
            paint.setColor(i == currentIndex ? circleColor : unSelectedColor);
            canvas.drawCircle(centerX(i), cy, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the view keeps default touch handling; with one, it returns true on
        // ACTION_DOWN, which is what makes the later ACTION_UP arrive here.
        if (circleClickListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // The slop is the radius plus half a gap, so the hit ranges of neighbouring dots
                // meet at the middle of the gap. The same value also rejects a gesture that moved
                // too far to count as a tap.
                float slop = radius + circleSpacing / 2f;
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    for (int i = 0; i < totalCount; i++) {
                        // Only x is tested, so a tap anywhere in the view's height counts. On an
                        // exact midpoint the lower index wins, because the loop breaks at the
                        // first match.
                        if (Math.abs(event.getX() - centerX(i)) <= slop) {
                            circleClickListener.onClick(i);
                            break;
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        // Keeps the selection inside the new range; a count of 0 leaves it at 0.
        if (currentIndex >= totalCount) {
            currentIndex = Math.max(totalCount - 1, 0);
        }
        requestLayout();
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setUnSelectedColor(int unSelectedColor) {
        this.unSelectedColor = unSelectedColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Out-of-range positions are ignored, so setTotalCount has to come before the first
        // selection.
        if (position >= 0 && position < totalCount) {
            currentIndex = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
