package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a GridLayoutManager list: horSize pixels between columns and verSize pixels
 * between rows, plus an outer margin (horizontal, vertical) around the whole grid. The gaps are
 * painted in the given colour. Made through Builder.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horSize;
    private final int verSize;
    private final int horMargin;
    private final int verMargin;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    private GridItemDecoration(Builder builder) {
        horSize = builder.horSize;
        verSize = builder.verSize;
        horMargin = builder.horMargin;
        verMargin = builder.verMargin;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int itemCount = state.getItemCount();
        int column = position % spanCount;
        int row = position / spanCount;
        int lastRow = (itemCount - 1) / spanCount;

        // Every cell gets the same share of the row's gaps and margins, so the cells stay equally
        // wide: share = (2 * horMargin + (spanCount - 1) * horSize) / spanCount.
        int share = (2 * horMargin + (spanCount - 1) * horSize) / spanCount;
        int left = horMargin + column * (horSize - share);
        outRect.left = left;
        outRect.right = share - left;
        outRect.top = row == 0 ? verMargin : verSize;
        outRect.bottom = row == lastRow ? verMargin : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint.getAlpha() == 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            layoutManager.getDecoratedBoundsWithMargins(child, bounds);
            // The decorated bounds less the child's own bounds are this cell's gaps.
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horSize;
        private int verSize;
        private int horMargin;
        private int verMargin;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /** Outer margin of the grid: horizontal (left and right) and vertical (top and bottom). */
        public Builder margin(int horMargin, int verMargin) {
            this.horMargin = horMargin;
            this.verMargin = verMargin;
            return this;
        }

        /** Colour of the gaps, as a colour resource id. */
        public Builder color(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /** Gap between two columns, in pixels. */
        public Builder horSize(int horSize) {
            this.horSize = horSize;
            return this;
        }

        /** Gap between two rows, in pixels. */
        public Builder verSize(int verSize) {
            this.verSize = verSize;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
