/*
 * Turns each short-video reply into one text row built in code rather than inflated from a layout.
 * onCreateViewHolder makes a 14-size GifTextView with a 4dp top margin. onBindViewHolder builds
 * the "name：content" or "name 回复 target ：content" text, colours everything before the content, and
 * hands it to the view together with the shared handler. Tapping a row reports the whole reply to
 * the listener passed to the constructor. The handler holds the binder only weakly, and once the
 * binder has been collected it drops all of its queued messages.
 */
package com.branezo.liveapp.imformation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.imformation.entity.ShortVideoReply;
import com.branezo.liveapp.utils.ResourceUtils;

import java.lang.ref.WeakReference;

import me.drakeet.multitype.ItemViewBinder;

public class ShortVideoReplayItemViewBinder extends ItemViewBinder<ShortVideoReply, ShortVideoReplayItemViewBinder.Holder> {

    /**
     * One handler per binder, shared by every row through setSpanText.
     */
    private MyHandler mHandler = new MyHandler(this);
    private Context mContext;

    private OnViewBinderListener onViewBinderListener;

    public interface OnViewBinderListener {
        void onCommentClick(ShortVideoReply didComment);

        void onNickNameClick(int postion, ShortVideoReply didComment);
    }

    public ShortVideoReplayItemViewBinder(Context context, OnViewBinderListener onViewBinderListener) {
        this.mContext = context;
        this.onViewBinderListener = onViewBinderListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The view is built from the constructor's Context, not from the parent's.
        GifTextView textView = new GifTextView(mContext);
        textView.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ResourceUtils.dp2px(4.0f);
        textView.setLayoutParams(layoutParams);
        return new Holder(textView);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideoReply replayInfo) {

        // The listener is set again on every bind so the lambda captures the reply now shown in a
        // recycled row; onViewBinderListener is called without a null check, so the constructor
        // must be given one.
        holder.itemView.setOnClickListener(view -> {
            onViewBinderListener.onCommentClick(replayInfo);
        });
        String nickName = replayInfo.getUserName();
        String replayNickName = replayInfo.getToUserName();
        String replayContent = replayInfo.getContent();

        String replayTxt;
        // A showReply of 0 means a direct comment; any other value adds the 回复 target form.
        if (replayInfo.getShowReply() == 0) {
            replayTxt = nickName + "：" + replayContent;
        } else {
            replayTxt = nickName + " 回复 " + replayNickName + " ：" + replayContent;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(replayTxt);
        int start = 0;
        // The coloured span ends where the content begins: for "Al" and "hi" with showReply 0 the
        // text "Al：hi" has length 5, so end is 5 − 2 = 3 and "Al：" is coloured; replayContent must
        // not be null because its length is taken.
        int end = replayTxt.length() - replayContent.length();
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#DFA868")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvReply.setSpanText(mHandler, style, true);
    }

    static class Holder extends RecyclerView.ViewHolder {

        GifTextView tvReply;

        public Holder(GifTextView itemView) {
            super(itemView);
            this.tvReply = itemView;
        }
    }

    public static class MyHandler extends Handler {
        private final WeakReference<ShortVideoReplayItemViewBinder> mTbAdapter;

        MyHandler(ShortVideoReplayItemViewBinder adapter) {
            mTbAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored while the binder is alive; after it is collected, every pending
            // callback and message is removed.
            if (mTbAdapter.get() == null) {
                removeCallbacksAndMessages(null);
            }
        }
    }

}
