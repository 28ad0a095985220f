/*
 * Shows a fixed header row for player statistics from the title_player_statis layout.
 * onBindViewHolder ignores the String item, so every header looks the same.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class PlayerStatisticsTitleViewBinder extends ItemViewBinder<String, PlayerStatisticsTitleViewBinder.Holder> {

    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.title_player_statis, parent, false));
    }

    /**
     * The item value is never displayed; all text comes from the layout.
     */
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
    }

    static class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
