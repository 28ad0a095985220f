/*
 * Shows a system push message as a line of text, placing the message content inside the
 * args_system_message string format. A message with empty content leaves the row blank.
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
import com.branezo.liveapp.live.entity.SystemMessage;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 *系统推送消息
 */

public class SystemMessageViewBinder extends ItemViewBinder<SystemMessage, SystemMessageViewBinder.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull SystemMessage item) {
        // With empty content the text is cleared, so a reused holder does not keep its previous text.
        if(!TextUtils.isEmpty(item.getContent())){
            // The content is passed as the format argument, so the surrounding wording comes from
            // the string resource rather than from the message itself.
            holder.tvMessage.setText(ResourceUtils.getString(R.string.args_system_message,item.getContent()));
        } else {
            holder.tvMessage.setText("");
        }
    }

    static class Holder extends RecyclerView.ViewHolder {

        /**
         * Looked up once in the constructor, so each bind only has to set the text.
         */
        TextView  tvMessage;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tv_system_message);
        }
    }
}
