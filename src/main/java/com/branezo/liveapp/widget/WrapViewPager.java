/*
 * A ViewPager whose height follows its first child unless the parent gives an exact height.
 * onMeasure first runs the normal ViewPager measurement and then measures the child at index 0
 * again with the same specs. It then replaces the measured height with the value from
 * measureHeight and keeps the width ViewPager chose.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapViewPager extends ViewPager {


    public WrapViewPager(Context context) {
        super(context);
    }

    public WrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the view at index 0 counts, so every page gets the height of that one child,
        // whatever the other pages need.
        View child = getChildAt(0);
        if (child != null) {
            //先测量child尺寸
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        int height = measureHeight(heightMeasureSpec, child);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * With EXACTLY the spec size wins. Otherwise the child's measured height is used, capped by
     * the spec size under AT_MOST and uncapped under UNSPECIFIED, and it is 0 when there is no
     * child. Example: AT_MOST 400 with a child of 250 gives 250, and with a child of 600 gives
     * 400.
     */
    private int measureHeight(int heightMeasureSpec, View child) {
        int result = 0;
        int MeasuredSpecmode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasuredSpecmode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = child != null ? child.getMeasuredHeight() : 0;
            if (MeasuredSpecmode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

}
