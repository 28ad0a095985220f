// Stand-in for com.shengrendan.wheelview (WheelView), a module not served by the registry;
// written from the app's calls.
package com.shengrendan.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the selected item sits in the middle between two divider lines,
 * with offset items visible above and below it. Dragging or flinging scrolls the wheel, a tap on
 * an outer item scrolls to it, and the wheel always settles on a whole item; the select listener
 * is told the new index when it settles on a different one. setItems does not call the listener.
 */
public class WheelView extends View {

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /**
     * Divider line settings. ratio 0 draws the lines across the whole width; a ratio up to 1
     * shortens them by that share of the width, evenly on both ends.
     */
    public static class DividerConfig {
        private float ratio;

        public void setRatio(float ratio) {
            this.ratio = Math.max(0f, Math.min(1f, ratio));
        }
    }

    private static final float LINE_SPACE_MULTIPLIER = 2.5f;
    private static final int SNAP_DURATION = 250;

    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private int offset = 2;
    private boolean cycleDisable;
    private int gravity = Gravity.CENTER;
    private boolean useWeight;
    private int textColorNormal = Color.parseColor("#999999");
    private int textColorFocus = Color.parseColor("#333333");
    private int dividerColor = Color.parseColor("#DDDDDD");
    private DividerConfig dividerConfig = new DividerConfig();
    private OnItemSelectListener onItemSelectListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemHeight;

    /**
     * Scroll position in px; item i is centred when it equals i * itemHeight. Unbounded while a
     * cyclic wheel moves, clamped to the list otherwise.
     */
    private float scrollPos;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragged;
    private boolean snapping;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(16);
    }

    /**
     * Replaces the items and selects index (kept inside the list).
     */
    public void setItems(List<String> newItems, int index) {
        scroller.forceFinished(true);
        snapping = false;
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        scrollPos = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * An odd count is expected: the selected item plus the same number above and below.
     */
    public void setVisibleItemCount(int count) {
        offset = Math.max(1, (count - 1) / 2);
        requestLayout();
        invalidate();
    }

    /**
     * Number of items visible above (and below) the selected one.
     */
    public void setOffset(int offset) {
        this.offset = Math.max(1, offset);
        requestLayout();
        invalidate();
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float fontHeight = Math.max(fm.descent - fm.ascent, textPaint.getTextSize());
        itemHeight = Math.max(1, (int) (fontHeight * LINE_SPACE_MULTIPLIER));
        scrollPos = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * true stops the wheel at the first and last item; false lets it run round.
     */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        invalidate();
    }

    /**
     * Horizontal placement of the item text: Gravity.LEFT/START, RIGHT/END or CENTER.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setDividerConfig(DividerConfig dividerConfig) {
        this.dividerConfig = dividerConfig == null ? new DividerConfig() : dividerConfig;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextColor(int normalColor, int focusColor) {
        this.textColorNormal = normalColor;
        this.textColorFocus = focusColor;
        invalidate();
    }

    /**
     * true makes the wheel share the width of a horizontal LinearLayout parent equally with its
     * weighted siblings (width 0, weight 1).
     */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
        applyWeight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyWeight();
    }

    private void applyWeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (useWeight && lp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) lp;
            if (llp.width != 0 || llp.weight != 1f) {
                llp.width = 0;
                llp.weight = 1f;
                setLayoutParams(llp);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (String item : items) {
            maxText = Math.max(maxText, textPaint.measureText(item == null ? "" : item));
        }
        int width = (int) maxText + getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = itemHeight * (offset * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        dividerPaint.setColor(dividerColor);
        float inset = width * dividerConfig.ratio / 2f;
        canvas.drawLine(inset, centerY - itemHeight / 2f, width - inset, centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(inset, centerY + itemHeight / 2f, width - inset, centerY + itemHeight / 2f, dividerPaint);

        int count = items.size();
        if (count == 0) {
            return;
        }
        float x;
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            x = getPaddingLeft();
        } else if (horizontal == Gravity.RIGHT) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            x = width - getPaddingRight();
        } else {
            textPaint.setTextAlign(Paint.Align.CENTER);
            x = getPaddingLeft() + (width - getPaddingLeft() - getPaddingRight()) / 2f;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;

        int center = Math.round(scrollPos / itemHeight);
        float maxDistance = itemHeight * (offset + 1);
        for (int i = center - offset - 1; i <= center + offset + 1; i++) {
            int index = indexAt(i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollPos;
            float distance = Math.abs(y - centerY);
            textPaint.setColor(distance < itemHeight / 2f ? textColorFocus : textColorNormal);
            textPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - 0.8f * distance / maxDistance)));
            String text = items.get(index);
            canvas.drawText(text == null ? "" : text, x, y + baselineShift, textPaint);
        }
    }

    /**
     * The list index shown at wheel position i, or -1 where a non-cyclic wheel has no item.
     */
    private int indexAt(int i) {
        int count = items.size();
        if (count == 0) {
            return -1;
        }
        if (cycleDisable) {
            return i >= 0 && i < count ? i : -1;
        }
        return ((i % count) + count) % count;
    }

    private float clamp(float pos) {
        if (!cycleDisable || items.isEmpty()) {
            return pos;
        }
        return Math.max(0, Math.min(pos, (items.size() - 1) * itemHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                snapping = false;
                lastY = downY = event.getY();
                dragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    scrollPos = clamp(scrollPos + lastY - event.getY());
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        int min = cycleDisable ? 0 : Integer.MIN_VALUE / 2;
                        int max = cycleDisable ? (items.size() - 1) * itemHeight : Integer.MAX_VALUE / 2;
                        scroller.fling(0, Math.round(scrollPos), 0, -velocity, 0, 0, min, max);
                        removeCallbacks(scrollStep);
                        postOnAnimation(scrollStep);
                    } else {
                        snapTo(Math.round(scrollPos / itemHeight));
                    }
                } else {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int steps = Math.round((event.getY() - centerY) / itemHeight);
                    snapTo(Math.round(scrollPos / itemHeight) + steps);
                    performClick();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                snapTo(Math.round(scrollPos / itemHeight));
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Scrolls to wheel position i (clamped on a non-cyclic wheel).
     */
    private void snapTo(int position) {
        if (cycleDisable) {
            position = Math.max(0, Math.min(position, items.size() - 1));
        }
        int target = position * itemHeight;
        int start = Math.round(scrollPos);
        scroller.forceFinished(true);
        snapping = true;
        if (start == target) {
            scrollPos = target;
            settle();
            return;
        }
        scroller.startScroll(0, start, 0, target - start, SNAP_DURATION);
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    /**
     * Steps a running fling or snap once per frame.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!scroller.computeScrollOffset()) {
                return;
            }
            scrollPos = clamp(scroller.getCurrY());
            invalidate();
            if (!scroller.isFinished()) {
                postOnAnimation(this);
            } else if (snapping) {
                settle();
            } else {
                // a fling has run out, possibly between two items
                snapTo(Math.round(scrollPos / itemHeight));
            }
        }
    };

    private void settle() {
        snapping = false;
        if (items.isEmpty()) {
            return;
        }
        int position = Math.round(scrollPos / itemHeight);
        int index = indexAt(position);
        if (index < 0) {
            index = Math.max(0, Math.min(position, items.size() - 1));
        }
        scrollPos = index * itemHeight;
        invalidate();
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onItemSelectListener != null) {
                onItemSelectListener.onSelected(index);
            }
        }
    }
}
