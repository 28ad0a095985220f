/*
 * Shows each String item as-is as the text of an inflated room state row; the holder binds its
 * single text view once, when it is created.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class RoomStateViewBinder extends ItemViewBinder<String, RoomStateViewBinder.Holder> {
    @Override
    protected Holder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup group) {
        // attachToRoot is false because RecyclerView attaches the holder's view to the list
        // itself.
        return new Holder(layoutInflater.inflate(R.layout.item_room_state, group, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, String state) {
        // The string is set with no formatting or null handling of its own.
        holder.tvState.setText(state);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_state)
        TextView tvState;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
