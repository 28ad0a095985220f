/*
 * A bottom-sheet menu with a built-in title, a slot for a caller's own header view and a vertical
 * RecyclerView list with a cancel row. The base constructor inflates createView and then calls
 * helpYourself, which finds the views and attaches a fresh MultiTypeAdapter backed by an empty
 * Items list. Callers register binders on getAdapter(), fill getItems() and notify the adapter.
 * setTitleView puts a caller's view at the top of ll_menu.
 */
package com.branezo.liveapp.widget.bottompopumenu;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;

import java.util.UUID;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class BottomListPopupWindow extends BottomPopupMenu {

    private Items items;
    private MultiTypeAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView tvCancel;
    /**
     * Zero means no caller header has been inserted yet; after the first insert it holds the id
     * every later header reuses.
     */
    private int titleId;
    private LinearLayout llMenu;
    private TextView tvTitle;

    public BottomListPopupWindow(@NonNull Context context) {
        super(context);
    }

    public BottomListPopupWindow(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public BottomListPopupWindow(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void helpYourself() {
        tvTitle = findViewById(R.id.tv_title);
        llMenu = findViewById(R.id.ll_menu);
        mRecyclerView = findViewById(R.id.recyclerView_bottom_menu);
        tvCancel = findViewById(R.id.tv_cancel);
        // The adapter and items created here are the ones the RecyclerView shows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MultiTypeAdapter();
        items = new Items();
        mAdapter.setItems(items);
        mRecyclerView.setAdapter(mAdapter);
        tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected View createView() {
        return LayoutInflater.from(context).inflate(R.layout.list_bottom_popup_menu, null);
    }

    public MultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Only the field changes; the RecyclerView keeps the adapter it was given in helpYourself.
     */
    public void setAdapter(MultiTypeAdapter adapter) {
        mAdapter = adapter;
    }

    public Items getItems() {
        return items;
    }

    /**
     * Only the field changes; the adapter keeps the list it was given in helpYourself.
     */
    public void setItems(Items items) {
        this.items = items;
    }

    /**
     * On the first call a new id is made and the view goes to index 0. Later calls reuse that id,
     * remove whatever sits at index 0 (the previous header) and insert the new one there, so one
     * caller header occupies the top slot at a time. Below API 17 the id comes from a random
     * UUID's hash.
     */
    public void setTitleView(View v) {
        if (titleId == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                titleId = View.generateViewId();
            } else {
                titleId = UUID.randomUUID().hashCode();
            }
            v.setId(titleId);
            llMenu.addView(v, 0);
        } else {
            v.setId(titleId);
            llMenu.removeViewAt(0);
            llMenu.addView(v, 0);
        }
    }

    /**
     * This affects only the built-in tv_title, not a header added through setTitleView. GONE also
     * frees its space.
     */
    public void showTitle(boolean isShow) {
        tvTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
