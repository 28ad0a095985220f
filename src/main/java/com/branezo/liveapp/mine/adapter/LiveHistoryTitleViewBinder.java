/*
 * Supplies a fixed header row for the browsing-history list; every String item bound here shows
 * the same layout.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 浏览记录列表头
 */
public class LiveHistoryTitleViewBinder extends ItemViewBinder<String, LiveHistoryTitleViewBinder.Holder> {
    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.title_item_live_history, parent, false));
    }

    /**
     * The item's value is not read, so the header shows only what the layout defines.
     */
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {

    }

    static class Holder extends RecyclerView.ViewHolder {

        Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
