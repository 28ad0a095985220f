/*
 * Describes how one header row is drawn. Each longer constructor first calls the next shorter one,
 * then sets its extra fields. Fields a constructor does not take keep their defaults: titleSize
 * 14, bold true, drawableStart -1, and 0, false or null for the rest. parentLayoutHeight,
 * showUnderLine and extra are set only through setters.
 */
package com.branezo.liveapp.live.entity;

/**
 * A section header row. Sizes are given as the views take them: titleSize in sp, start padding
 * and top margin in px, layout height in dp (0 leaves the inflated height). drawableStart is a
 * drawable id, -1 for none; moreTitle a string id for the "more" link, 0 for the default text.
 */
public class Category {
    private String category;
    private int moreTitle;
    private boolean showSeeMore;
    private int parentLayoutTopMargin;
    private int titleStartPadding;
    /**
     * The default of 14 holds for the no-argument and two-argument constructors; every longer form
     * overwrites it with its titleSize argument.
     */
    private int titleSize = 14;
    private boolean bold = true;
    /**
     * Stays -1 unless the six- or eight-argument constructor or setDrawableStart supplies another
     * id.
     */
    private int drawableStart = -1;
    private int parentLayoutHeight;
    private boolean showUnderLine;
    // extra image address, e.g. a team logo shown beside the title
    private String extra;

    /**
     * Leaves category null and showSeeMore false, with every other field at its declared default.
     */
    public Category() {
    }

    public Category(String category, boolean showSeeMore) {
        this.category = category;
        this.showSeeMore = showSeeMore;
    }

    /**
     * Chains to the two-argument form first, so the title and see-more flag are set before the
     * padding and size.
     */
    public Category(String category, boolean showSeeMore, int titleStartPadding, int titleSize) {
        this(category, showSeeMore);
        this.titleStartPadding = titleStartPadding;
        this.titleSize = titleSize;
    }

    /**
     * Adds bold and drawableStart on top of the four-argument form; passing -1 keeps the
     * no-drawable meaning.
     */
    public Category(String category, boolean showSeeMore, int titleStartPadding, int titleSize,
                    boolean bold, int drawableStart) {
        this(category, showSeeMore, titleStartPadding, titleSize);
        this.bold = bold;
        this.drawableStart = drawableStart;
    }

    /**
     * Here moreTitle comes second, before showSeeMore, unlike the shorter forms. For example, new
     * Category("Live", 0, true, 10, 16, 14, true, -1) gives the default more text, a top margin of
     * 10 px, a start padding of 16 px, a 14 sp bold title and no drawable.
     */
    public Category(String category, int moreTitle, boolean showSeeMore, int parentLayoutTopMargin,
                    int titleStartPadding, int titleSize, boolean bold, int drawableStart) {
        this(category, showSeeMore, titleStartPadding, titleSize, bold, drawableStart);
        this.moreTitle = moreTitle;
        this.parentLayoutTopMargin = parentLayoutTopMargin;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(int moreTitle) {
        this.moreTitle = moreTitle;
    }

    public boolean isShowSeeMore() {
        return showSeeMore;
    }

    public void setShowSeeMore(boolean showSeeMore) {
        this.showSeeMore = showSeeMore;
    }

    public int getParentLayoutTopMargin() {
        return parentLayoutTopMargin;
    }

    public void setParentLayoutTopMargin(int parentLayoutTopMargin) {
        this.parentLayoutTopMargin = parentLayoutTopMargin;
    }

    public int getTitleStartPadding() {
        return titleStartPadding;
    }

    public void setTitleStartPadding(int titleStartPadding) {
        this.titleStartPadding = titleStartPadding;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public int getDrawableStart() {
        return drawableStart;
    }

    public void setDrawableStart(int drawableStart) {
        this.drawableStart = drawableStart;
    }

    public int getParentLayoutHeight() {
        return parentLayoutHeight;
    }

    /**
     * Storing 0 keeps the meaning of leaving the inflated height.
     */
    public void setParentLayoutHeight(int parentLayoutHeight) {
        this.parentLayoutHeight = parentLayoutHeight;
    }

    public boolean isShowUnderLine() {
        return showUnderLine;
    }

    public void setShowUnderLine(boolean showUnderLine) {
        this.showUnderLine = showUnderLine;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
