/*
 * Pager title that switches to its own text size and typeface when selected and back to the normal
 * pair when deselected, after the base class's own selection handling.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DiffSizeTextPagerTitleView extends SimplePagerTitleView {
    /**
     * Sizes go through setTextSize(float), so they are in sp; all four fields start at 0 or null,
     * so the setters should run before the title is first selected or deselected.
     */
    protected int selectedSize;
    protected int normalSize;
    protected Typeface selectedFace;
    protected Typeface normalFace;
    public DiffSizeTextPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(selectedSize);
        setTypeface(selectedFace);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(normalSize);
        setTypeface(normalFace);
    }

    public void setNormalSize(int normalSize) {
        this.normalSize = normalSize;
    }

    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
    }

    public void setNormalFace(Typeface normalFace) {
        this.normalFace = normalFace;
    }

    public void setSelectedFace(Typeface selectedFace) {
        this.selectedFace = selectedFace;
    }
}
