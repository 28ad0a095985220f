package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * Pager title that, on top of DiffSizeTextPagerTitleView's size and typeface switch, swaps its
 * background between a selected and a normal drawable (null clears it), and keeps outer margins
 * given as {left, top, right, bottom} pixels, applied whenever the navigator lays it out.
 */
public class BackgroundTextPagerTitleView extends DiffSizeTextPagerTitleView {

    private Drawable normalBackground;
    private Drawable selectedBackground;
    private int[] margins;

    public BackgroundTextPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setBackground(selectedBackground);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackground(normalBackground);
    }

    public void setNormalBackground(Drawable normalBackground) {
        this.normalBackground = normalBackground;
    }

    public void setSelectedBackground(Drawable selectedBackground) {
        this.selectedBackground = selectedBackground;
    }

    /**
     * {left, top, right, bottom} in pixels. Takes effect at once if the title already sits in a
     * parent, otherwise when it is added.
     */
    public void setMargins(int[] margins) {
        this.margins = margins;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            setLayoutParams(params);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (margins != null && margins.length >= 4 && params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(margins[0], margins[1], margins[2], margins[3]);
        }
        super.setLayoutParams(params);
    }
}
