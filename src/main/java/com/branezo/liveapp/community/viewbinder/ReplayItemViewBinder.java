/*
 * Renders one second-level reply as a GifTextView built in code rather than inflated, with a 14sp
 * text size and a 4dp top margin. At bind time it assembles the line, colours the prefix with a
 * span and passes the styled text, together with the shared MyHandler, to GifTextView.setSpanText.
 * A tap on the row goes to OnViewBinderListener.onCommentClick. Nothing in this binder calls
 * onNickNameClick.
 */
package com.branezo.liveapp.community.viewbinder;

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
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.utils.ResourceUtils;

import java.lang.ref.WeakReference;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One second-level reply under a comment, as a single GifTextView row: "name：content", or "name 回复
 * target ：content" when showReply is set. Everything before the content is coloured; a tap on the
 * row reports the reply.
 */
public class ReplayItemViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean.ChildrenBean, ReplayItemViewBinder.Holder> {

    /**
     * Shared by every row; it holds the binder weakly so queued messages do not keep it alive.
     */
    private final MyHandler mHandler = new MyHandler(this);
    /**
     * Used to construct each row's view, so every row view created here keeps this context for as
     * long as it lives.
     */
    private final Context mContext;
    /**
     * May be null; each call through it is guarded, so a null listener leaves taps without effect.
     */
    private final OnViewBinderListener onViewBinderListener;

    public interface OnViewBinderListener {
        void onCommentClick(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean);

        void onNickNameClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean);
    }

    public ReplayItemViewBinder(Context context, OnViewBinderListener onViewBinderListener) {
        this.mContext = context;
        this.onViewBinderListener = onViewBinderListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is the GifTextView itself with no wrapper layout; the 4dp top margin spaces
        // consecutive replies apart.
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
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean.ChildrenBean item) {
        // The listener is replaced on every bind so a recycled row reports the item it shows now,
        // not the one it first showed.
        holder.itemView.setOnClickListener(view -> {
            if (onViewBinderListener != null) {
                onViewBinderListener.onCommentClick(item);
            }
        });
        // A null content becomes empty because content.length() below sets the span end and would
        // fail on null.
        String content = item.getContent() == null ? "" : item.getContent();
        String text;
        // A showReply of 0 gives the plain form; any other value adds the target's name.
        if (item.getShowReply() == 0) {
            text = item.getUserName() + "：" + content;
        } else {
            text = item.getUserName() + " 回复 " + item.getToUserName() + " ：" + content;
        }
        // Example: user "A", target "B" and content "hi" give "A 回复 B ：hi", 10 characters, so the
        // span covers 0 to 8, which is everything up to and including the colon.
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // Colours the names and the colon, i.e. everything before the content.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#DFA868")), 0, text.length() - content.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvReply.setSpanText(mHandler, style, true);
    }

    static class Holder extends RecyclerView.ViewHolder {

        /**
         * The same object as itemView, kept typed so bind can call setSpanText without a cast.
         */
        GifTextView tvReply;

        Holder(GifTextView itemView) {
            super(itemView);
            this.tvReply = itemView;
        }
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
     * binder.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<ReplayItemViewBinder> mTbAdapter;

        MyHandler(ReplayItemViewBinder adapter) {
            mTbAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the binder has been collected, the queue is cleared.
            if (mTbAdapter.get() == null) {
                // removeCallbacksAndMessages(null) drops every pending callback and message of
                // this handler; while the binder is alive, messages pass through with no effect
                // here.
                removeCallbacksAndMessages(null);
            }
        }
    }
}
