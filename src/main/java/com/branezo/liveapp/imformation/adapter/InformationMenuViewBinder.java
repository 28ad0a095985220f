/*
 * Binds a menu row of three buttons, find, expert and group, each sending its tap to the matching
 * OnMenuClickListener method. The bound String is not read, so the row looks the same for any
 * item.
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

public class InformationMenuViewBinder extends ItemViewBinder<String, InformationMenuViewBinder.Holder> {


    private OnMenuClickListener onMenuClickListener;

    public interface OnMenuClickListener {

        void onClickFind();

        void onClickExpert();

        void onClickGroup();
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_menu_information, parent, false);
        return new Holder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        // All three buttons are made visible on every bind, so any visibility change left on a
        // recycled row is undone.
        holder.tvFind.setVisibility(View.VISIBLE);
        holder.tvExpert.setVisibility(View.VISIBLE);
        holder.tvGroup.setVisibility(View.VISIBLE);

        // Each handler checks onMenuClickListener at tap time, so the listener may be set or
        // replaced after binding, and a null one makes taps do nothing.
        holder.tvFind.setOnClickListener(view -> {
            if (onMenuClickListener != null) {
                onMenuClickListener.onClickFind();
            }
        });
        holder.tvExpert.setOnClickListener(view -> {
            if (onMenuClickListener != null) {
                onMenuClickListener.onClickExpert();
            }
        });
        holder.tvGroup.setOnClickListener(view -> {
            if (onMenuClickListener != null) {
                onMenuClickListener.onClickGroup();
            }
        });
    }

    /**
     * Buttons are found once per inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {

        private TextView tvFind;
        private TextView tvExpert;
        private TextView tvGroup;

        Holder(@NonNull View itemView) {
            super(itemView);
            this.tvFind = (TextView) itemView.findViewById(R.id.btn_find);
            this.tvExpert = (TextView) itemView.findViewById(R.id.btn_center_expert);
            this.tvGroup = (TextView) itemView.findViewById(R.id.btn_group);
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }
}
