/*
 * A bottom-sheet list menu that draws a divider drawable between rows and has a cancel row. The
 * base constructor inflates the layout and calls helpYourself, which sets up a vertical
 * RecyclerView with a MultiTypeAdapter over an empty Items list. Callers register a binder for
 * each item class with register and then append data with addAll.
 */
package com.branezo.liveapp.widget.bottompopumenu;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class IOSBottomListPopupWindow extends BottomPopupMenu {

    private Items items;
    private MultiTypeAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView tvCancel;

    public IOSBottomListPopupWindow(@NonNull Context context) {
        super(context);
    }

    public IOSBottomListPopupWindow(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public IOSBottomListPopupWindow(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void helpYourself() {
        mRecyclerView = findViewById(R.id.recyclerView_bottom_menu);
        tvCancel = findViewById(R.id.tv_cancel);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Draws the given drawable between vertically stacked rows.
        DividerItemDecoration decor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decor.setDrawable(ResourceUtils.getDrawableById(R.drawable.cut_line_bottom_menu_ios));
        mRecyclerView.addItemDecoration(decor);
        mAdapter = new MultiTypeAdapter();
        items = new Items();
        mAdapter.setItems(items);
        mRecyclerView.setAdapter(mAdapter);
        tvCancel.setOnClickListener(v -> dismiss());
    }


    @Override
    protected View createView() {
        return LayoutInflater.from(context).inflate(R.layout.list_bottom_popup_menu_ios, null);
    }

    /**
     * Each item class that addAll puts in the list needs a binder registered here before the rows
     * are bound.
     */
    public <T> void register(@NonNull final Class<T> clazz, @NonNull final ItemViewBinder<T, ?> binder) {
        mAdapter.register(clazz, binder);
    }

    /**
     * Appends without clearing, so calling this twice shows both batches. notifyDataSetChanged
     * then rebinds every row.
     */
    public <T> void addAll(List<T> dataList) {
        items.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

}
