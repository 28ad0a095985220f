/*
 * Shows one SystemMessage per row in a MultiType list. onCreateViewHolder inflates
 * item_system_message_mine, the Holder finds three TextViews by id, and onBindViewHolder copies
 * the message's creation time, title and content into them as plain text.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.SystemMessage;

import me.drakeet.multitype.ItemViewBinder;

public class SystemMessageViewBinder extends ItemViewBinder<SystemMessage, SystemMessageViewBinder.Holder> {
    @Override
    @NonNull
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_system_message_mine, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull SystemMessage systemMessage) {
        holder.tvTime.setText(systemMessage.getCreateTime());
        holder.tvTitle.setText(systemMessage.getTitle());
        holder.tvContent.setText(systemMessage.getContent());
    }

    /**
     * Views are found once with findViewById when the holder is created, so binding a recycled row
     * only replaces the text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvTitle;
        TextView tvContent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
