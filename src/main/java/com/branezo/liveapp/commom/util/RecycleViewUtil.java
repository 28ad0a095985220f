/*
 * Each method replaces the RecyclerView's layout manager with a new, non-reversed one built from
 * the view's own context: a vertical list, a horizontal list, or a vertical grid with spanCount
 * columns. Calling one again discards the earlier manager.
 */
package com.branezo.liveapp.commom.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets a RecyclerView's layout manager in one call.
 */
public class RecycleViewUtil {

    public static void setLinearLayoutVertical(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
    }

    public static void setLinearLayoutHorizontal(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
    }

    /**
     * spanCount must be at least 1, because GridLayoutManager rejects smaller values.
     */
    public static void setGridLayoutVertical(RecyclerView recyclerView, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount, RecyclerView.VERTICAL, false));
    }
}
