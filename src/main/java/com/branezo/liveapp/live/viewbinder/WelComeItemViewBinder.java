/*
 * Builds the welcome line for a user entering the live room and binds it to a single TextView. The
 * text is assembled as a SpannableStringBuilder in three pieces: the greeting, the nickname and
 * the trailing phrase, with the colour span placed only over the nickname. A message missing its
 * user or nickname is shown as an empty line instead.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.WelComeMessage;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 欢迎新人: "欢迎 昵称 进入直播间", with the nickname in the other-user nickname colour.
 */
public class WelComeItemViewBinder extends ItemViewBinder<WelComeMessage, WelComeItemViewBinder.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_welcome_message, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull WelComeMessage item) {
        // A message without a user or nickname clears the row, so a recycled holder keeps no
        // earlier name.
        if (item.getUser() == null || item.getUser().getNickName() == null) {
            holder.tvMessage.setText("");
            return;
        }
        String nickName = item.getUser().getNickName();
        // The greeting including its trailing space is three characters, so the nickname starts at
        // index 3.
        SpannableStringBuilder builder = new SpannableStringBuilder("欢迎 ");
        int start = builder.length();
        builder.append(nickName);
        // With nickname "Tom" the span covers indexes 3 to 6; the colour comes from the app colour
        // resource for other users' nicknames.
        builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_nick_name_other)),
                start, start + nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over this text appended right after the
        // nickname.
        builder.append(" 进入直播间");
        holder.tvMessage.setText(builder);
    }

    /**
     * Holds the single message view of the row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvMessage;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvMessage = (TextView) itemView.findViewById(R.id.tv_welcome_message);
        }
    }
}
