/*
 * Installs a newly built layout manager on the given RecyclerView: linear, grid or two-span
 * staggered grid, each in a horizontal or vertical form. Linear and grid managers are built with
 * the application context from MyApp.getContext() rather than the RecyclerView's own context. Each
 * call replaces whatever layout manager the RecyclerView had, so callers can switch layouts by
 * calling another method. GridLayoutManager extends LinearLayoutManager, which is why the linear
 * orientation constants are used for grids too.
 */
package com.branezo.liveapp.score.select.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.branezo.liveapp.activity.main.MyApp;

public class LayoutUtil {
    public static void setLinearLayoutHorizontal(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(MyApp.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public static void setLinearLayoutVertical(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(MyApp.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
    /**
     * Uses a fixed span count of 3, giving three columns. The overload below takes the span from
     * the caller, and GridLayoutManager rejects a span below 1.
     */
    public static void setGridLayoutVertical(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(MyApp.getContext(), 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }
    public static void setGridLayoutVertical(RecyclerView recyclerView,int span) {
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(MyApp.getContext(), span);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }
    /**
     * In a horizontal grid the span counts rows instead of columns, so 3 here gives three rows
     * that scroll sideways.
     */
    public static void setGridLayoutHorizontal(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(MyApp.getContext(), 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }
    public static void setGridLayoutHorizontal(RecyclerView recyclerView,int span) {
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(MyApp.getContext(), span);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }
    /**
     * The constructor builds a vertical manager with two spans, then setOrientation turns it
     * horizontal. The two spans become two rows, and LinearLayoutManager.HORIZONTAL has the same
     * value as the staggered manager's own constant.
     */
    public static void setStaggeredGridLayoutHorizontal(RecyclerView recyclerView) {
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }
    public static void setStaggeredGridLayoutVertical(RecyclerView recyclerView) {
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

}
