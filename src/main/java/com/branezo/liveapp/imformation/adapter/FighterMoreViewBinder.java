/*
 * Shows a single "see more" row. The String item is never read, and a tap calls the no-argument
 * onItemClick of the interface passed to the constructor.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class FighterMoreViewBinder extends ItemViewBinder<String, FighterMoreViewBinder.UIViewHolder> {


    private OnViewBinderInterface onViewBinderInterface;


    public FighterMoreViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_recyclerview_fight_more, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull String item) {
        holder.itemView.setOnClickListener(v -> {
            // The interface is checked at tap time, so if it is null the tap does nothing.
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onItemClick();
            }
        });
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView seeMore;


        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            seeMore = itemView.findViewById(R.id.seeMore);

        }
    }

    /**
     * Receives taps with no position or item, since the row carries no data.
     */
    public interface OnViewBinderInterface {

        void onItemClick();

    }
}
