/*
 * Shows a fixed "more circles" entry in a multi-type list. The String item is not read at all;
 * binding only sets a row click that calls onAddCircle on the listener, if one has been set.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class MoreCircleItemViewBinder extends ItemViewBinder<String, MoreCircleItemViewBinder.Holder> {
    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_more_circle_community, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        // The listener field is read when the click happens, not when the row is bound, so a
        // listener set after binding still receives the click.
        holder.itemView.setOnClickListener(view -> {
            if (onCircleClickListener != null) {
                onCircleClickListener.onAddCircle();
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Reuses the callback interface from AttentionCommunityListViewBinder, so one implementation
     * can serve both binders. It stays null until setOnCircleClickListener is called.
     */
    private AttentionCommunityListViewBinder.OnCircleClickListener onCircleClickListener;

    public void setOnCircleClickListener(AttentionCommunityListViewBinder.OnCircleClickListener onCircleClickListener) {
        this.onCircleClickListener = onCircleClickListener;
    }
}
