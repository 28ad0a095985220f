/*
 * Binds a String item into an empty-state row by writing the string into its message view.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class IndexEmptyViewBinder extends ItemViewBinder<String, IndexEmptyViewBinder.Holder> {



    @NonNull
    @Override
    protected IndexEmptyViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_empty_index, viewGroup, false);
        return new IndexEmptyViewBinder.Holder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull IndexEmptyViewBinder.Holder holder, @NonNull String item) {
        // Only a non-empty string replaces the text. On an empty or null string the view keeps the
        // layout's default or, on a reused holder, the previous message.
        if(!TextUtils.isEmpty(item))
        holder.tvNoData.setText(item);
    }

    /**
     * Holds only the message view, found by id.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvNoData;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvNoData = (TextView) itemView.findViewById(R.id.tv_no_data);

        }
    }
}
