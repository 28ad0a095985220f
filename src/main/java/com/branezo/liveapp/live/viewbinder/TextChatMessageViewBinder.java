/*
 * Renders a live-room chat message as one span-styled line: an optional team tag area, a role or
 * level icon, the coloured nickname with a colon, and then the message text. The user's tag views
 * are placed into the holder's layoutParent through BallFanUtil, and a tab stop in the text
 * reserves room for them in front of the icon. The finished text goes to GifTextView together with
 * a handler that this binder owns and shares across all of its holders.
 */
package com.branezo.liveapp.live.viewbinder;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TabStopSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.guessing.util.BallFanUtil;
import com.branezo.liveapp.live.entity.ChatMessageUser;
import com.branezo.liveapp.live.entity.TextChatMessage;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.lang.ref.WeakReference;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 文字聊天消息
 */

public class TextChatMessageViewBinder extends ItemViewBinder<TextChatMessage, TextChatMessageViewBinder.Holder> {

    /**
     * A single handler per binder, passed to every setSpanText call made by this binder.
     */
    private final MyHandler mHandler=new MyHandler(this);

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_text_chat_msg, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull TextChatMessage item) {
        Log.w("消息", JSON.toJSONString(item));
        // A message without a user, nickname or content is not drawn, and the holder is cleared.
        if (item.getUser() != null && !TextUtils.isEmpty(item.getUser().getNickName()) && !TextUtils.isEmpty(item.getContent())) {
            int imageOffset = 0;
            // The leading "1" is a placeholder character; the icon ImageSpan set below covers it
            // at index imageOffset.
            SpannableStringBuilder builder = new SpannableStringBuilder("1 " + item.getUser().getNickName());
            BallFanUtil.addView(holder.layoutParent, item.getUser());

            //球队标识占位
            if (!TextUtils.isEmpty(item.getUser().getTeamName())) {
                imageOffset = 1;
                // With a team tag, the text starts with a tab, which moves the icon placeholder to
                // index 1. The TabStopSpan over indices 0 to 1 then pushes the icon past the tag
                // width.
                builder = new SpannableStringBuilder("\t1 " + item.getUser().getNickName());
                int teamTagWidth = 0;
                Log.w("测量身份标识宽度",holder.layoutParent.getMeasuredWidth()+"::::"+holder.layoutParent.getHeight()+"::::"+holder.layoutParent.getLayoutParams().width);
                // A measured width exists only after the tag layout has been laid out; until then,
                // the width is estimated from the team name.
                if(holder.layoutParent.getMeasuredWidth()>0){
                    teamTagWidth=holder.layoutParent.getMeasuredWidth()+ResourceUtils.dp2px(6);
                }else {
                    TextPaint textPaint = new TextPaint();
                    textPaint.setTextSize(ResourceUtils.sp2px(10));
                    // The estimate measures at most the first four characters of the team name at
                    // 10sp, then adds 25dp. For example, "Dragons" is measured as "Drag".
                    teamTagWidth = (int) (textPaint.measureText(item.getUser().getTeamName().length() > 4 ? item.getUser().getTeamName().substring(0, 4) : item.getUser().getTeamName())+ ResourceUtils.dp2px(25.f));
                }
                builder.setSpan(new TabStopSpan.Standard(teamTagWidth)
                        , 0, imageOffset + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //身份图标
            if (item.getUser().getUserType() == 2) {  //主播
                builder.setSpan(new ImageSpan(MyApp.getContext(), R.mipmap.live_chatroom_icon_zb, ImageSpan.ALIGN_BOTTOM), imageOffset, imageOffset + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (item.getUser().getUserType() == 3) {  //管理员
                builder.setSpan(new ImageSpan(MyApp.getContext(), R.mipmap.live_chatroom_icon_fg, ImageSpan.ALIGN_BOTTOM), imageOffset, imageOffset + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {   //普通用户
                builder.setSpan(new ImageSpan(MyApp.getContext(), Utils.getLevelIconId(item.getUser().getLevel()), ImageSpan.ALIGN_BOTTOM), imageOffset, imageOffset + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            // Newlines are removed from the content before it is appended after the colon and the
            // two spaces.
            builder.append(":")
                    .append("  ")//冒号后留两个空格
                    .append(item.getContent().replaceAll("\n", ""));

            //设置昵称颜色
            builder.setSpan(new ForegroundColorSpan(getNickColorByUserType(item.getUser()))
                    , imageOffset + 2, item.getUser().getNickName().length() + 3+imageOffset
                    , Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            holder.tvMessage.setSpanText(mHandler, builder, true);
        } else {
            holder.layoutParent.removeAllViews();
            holder.tvMessage.setText("");
        }
    }


    /**
     * 自己的昵称与他人的昵称使用不同颜色
     */
    private int getNickColorByUserType(ChatMessageUser user){
        // Returns the self colour only when a user is logged in and the message user's id equals
        // that user's id. Every other case gets the other-user colour.
        if(LoginService.getUser()!=null&&user.getUserId()== LoginService.getUser().getData().getId()){
            return ResourceUtils.getColorById(R.color.color_nick_name_self);
        }else {
            return ResourceUtils.getColorById(R.color.color_nick_name_other);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {

        /**
         * Holds the team tag views; once laid out, its measured width sets the tab stop in the
         * text.
         */
        LinearLayout layoutParent;
        GifTextView tvMessage;

        Holder(@NonNull View itemView) {
            super(itemView);
            layoutParent = itemView.findViewById(R.id.layout_parent);
            tvMessage = itemView.findViewById(R.id.tv_message);
        }
    }



    /**
     * binder 被回收后清空 handler 中的消息
     */
    public static class MyHandler extends Handler {

        /**
         * Held weakly, so queued messages do not keep the binder alive.
         */
        private final WeakReference<TextChatMessageViewBinder> mTbAdapter;

        MyHandler(TextChatMessageViewBinder adapter) {
            mTbAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            // A message is only acted on once the binder has been collected; the handler then
            // drops all pending callbacks and messages. While the binder is alive, messages are
            // ignored.
            if (mTbAdapter.get() == null) {
                removeCallbacksAndMessages(null);
            }
        }
    }

}
