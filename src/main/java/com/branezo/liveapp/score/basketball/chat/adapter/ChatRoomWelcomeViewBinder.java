/*
 * Shows a welcome line for a user who joins the chat room. Each list item is only that user's
 * name, as a String. The name is placed in a fixed welcome sentence and coloured with
 * colorPrimary. A name that fails StringUtils.isNotNull leads to no setText call.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 聊天室欢迎消息展示
 */

public class ChatRoomWelcomeViewBinder extends ItemViewBinder<String, ChatRoomWelcomeViewBinder.UIViewHolder> {
    @Override
    protected @NonNull
    UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                             @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_chat_room_welcome, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder,
                                    @NonNull String item) {
        if (StringUtils.isNotNull(item)) {
            String welcomeStr = "欢迎 " + item + " 进入聊天室";
            SpannableStringBuilder ssb = new SpannableStringBuilder(welcomeStr);
            // start is the first place the name occurs in the sentence. With the three-character
            // prefix "欢迎 " and the name "Amy", start is 3 and end is 6. The end is exclusive, so
            // the colour covers exactly the name.
            int start = welcomeStr.indexOf(item);
            int end = start + item.length();
            ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.userName.setText(ssb);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userName)
        TextView userName;

        UIViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
