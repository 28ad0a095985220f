/*
 * Shows a ChatRoomNotice item in the multitype list. Each row inflates item_chat_room_notice, and
 * every bind overwrites its TextView with the notice's content, so a recycled row never keeps old
 * text.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.basketball.chat.entity.ChatRoomNotice;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 聊天室公告展示
 */

public class ChatRoomNoticeViewBinder extends ItemViewBinder<ChatRoomNotice, ChatRoomNoticeViewBinder.UIViewHolder> {
    @Override
    protected @NonNull
    UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                             @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_chat_room_notice, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder,
                                    @NonNull ChatRoomNotice item) {
        holder.content.setText(item.getContent());
    }

    /**
     * ButterKnife.bind fills this holder through the generated
     * ChatRoomNoticeViewBinder$UIViewHolder_ViewBinding, which assigns content directly, so that
     * field must stay non-private.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView content;

        UIViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
