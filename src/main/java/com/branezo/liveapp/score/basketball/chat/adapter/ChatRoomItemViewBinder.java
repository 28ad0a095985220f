/*
 * Renders one chat-room message as a single spanned line: a level icon, then the sender's name,
 * then the content with its newlines removed. The name is coloured by whether it belongs to the
 * current user, and it is clickable. Name clicks go to the OnViewClickListener given at
 * construction, together with the row's position. One MyHandler is created per binder and handed
 * to every row's GifTextView through setSpanText.
 */
package com.branezo.liveapp.score.basketball.chat.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.basketball.chat.entity.Msg;
import com.branezo.liveapp.score.basketball.chat.util.ChatUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.lang.ref.WeakReference;

import me.drakeet.multitype.ItemViewBinder;

/** 聊天室消息展示 */

public class ChatRoomItemViewBinder extends ItemViewBinder<Msg, ChatRoomItemViewBinder.UIViewHolder> {

    /**
     * Must be non-null, because the name's click span calls it directly.
     */
    private OnViewClickListener onViewClickListener;
    public MyHandler handler;
    public ChatRoomItemViewBinder(OnViewClickListener onViewClickListener){
        this.onViewClickListener = onViewClickListener;
        handler = new MyHandler(this);
    }

    @Override
    protected @NonNull
    UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                    @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_chat_room_msg, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder,
                                    @NonNull final Msg item) {
        // Messages with an empty name or content are shown as an empty row, so a recycled row does
        // not keep the text it showed before.
        if (!TextUtils.isEmpty(item.getName()) && !TextUtils.isEmpty(item.getContent())) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The leading "1" is a placeholder that the icon span covers at 0..1, and index 1 is a
            // space, so the name always starts at index 2. For the name "Tom", the name spans 2..5
            // and the colon sits at index 5.
            builder.append("1 ").append(item.getName()).append(":").append(item.getContent().replaceAll("\n", ""));
            // Utils.getLevelIconId chooses the icon from the sender's level, and ALIGN_BOTTOM
            // lines the icon up with the bottom of the text.
            builder.setSpan(new ImageSpan(MyApp.getContext(), Utils.getLevelIconId(item.getLevel()), ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getNickColorByUserType(item.getName())), 2, 2 + item.getName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // This span covers the same name range as the colour span. getPosition is read when
            // the name is clicked, not when the row is bound.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ChatRoomItemViewBinder.this.onViewClickListener.onNameClick(widget,getPosition(holder),item.getName());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Removes the default link underline, so the name shows only its nickname
                    // colour.
                    ds.setUnderlineText(false);
                }
            }, 2, 2 + item.getName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvMessage.setSpanText(handler, builder, true);
            // Without LinkMovementMethod, the TextView would not pass touches on to the
            // ClickableSpan.
            holder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.tvMessage.setText("");
        }
    }

    /**
     * ChatUtil.isMyself decides the colour from the sender name: the current user gets the self
     * nickname colour and everyone else gets the other colour.
     */
    private int getNickColorByUserType(String from) {
        if (!ChatUtil.isMyself(from)) {
            return ResourceUtils.getColorById(R.color.color_nick_name_other);
        }
        return ResourceUtils.getColorById(R.color.color_nick_name_self);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message)
        GifTextView tvMessage;

        UIViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    public interface OnViewClickListener {
        void onNameClick(View widget,int pos,String name);
    }

    public static class MyHandler extends Handler {
        /**
         * Kept weak, so the handler does not keep the binder reachable.
         */
        private final WeakReference<ChatRoomItemViewBinder> mTbAdapter;

        public MyHandler(ChatRoomItemViewBinder pfAdapter) {
            mTbAdapter = new WeakReference<>(pfAdapter);
        }

        @Override
        public void handleMessage(Message msg) {
            ChatRoomItemViewBinder wmAdapter = mTbAdapter.get();
        }
    }
}
