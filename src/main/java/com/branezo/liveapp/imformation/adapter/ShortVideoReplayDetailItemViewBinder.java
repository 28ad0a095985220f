/*
 * Renders one reply in a short-video reply thread: avatar, name, time, like count and like state,
 * and emoji-capable text that may start with a prefix naming the user being answered. When
 * showReply is non-zero the prefix is prepended, and when it is exactly 1 the name inside the
 * prefix is colored. Taps on the text and on the like count go to the listener given at
 * construction. A like-refresh payload updates only the like views.
 */
package com.branezo.liveapp.imformation.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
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

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ShortVideoReply;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;

public class ShortVideoReplayDetailItemViewBinder extends ItemViewBinder<ShortVideoReply, ShortVideoReplayDetailItemViewBinder.Holder> {

    private OnViewBinderListener onViewBinderListener;

    public static final String REFRESH_LIKE = "refresh_like";

    /**
     * Holds the binder weakly, so pending messages do not keep it alive; it is passed to
     * setSpanText on every bind.
     */
    private MyHandler mHandler = new MyHandler(this);

    public static class MyHandler extends Handler {

        private final WeakReference<ShortVideoReplayDetailItemViewBinder> mTbAdapter;

        MyHandler(ShortVideoReplayDetailItemViewBinder tbAdapter) {
            mTbAdapter = new WeakReference<>(tbAdapter);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the binder has been collected, the first message to arrive clears every queued
            // callback and message; otherwise messages do nothing.
            if (mTbAdapter.get() == null) {
                this.removeCallbacksAndMessages(null);
            }
        }
    }

    public ShortVideoReplayDetailItemViewBinder(OnViewBinderListener onViewBinderListener) {
        this.onViewBinderListener = onViewBinderListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_reply_detail_short_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideoReply item) {
        ImageUtils.loadCircle(item.getUserImg(), R.drawable.ic_user_head_default, holder.iconUser);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        holder.tvLike.setSelected(item.getHasLike() == 1);
        String toUserName = item.getToUserName();
        String contentString = item.getContent();
        // Example: toUserName Ann and content hi give the filled prefix template followed by hi,
        // with Ann starting at index 3.
        if (item.getShowReply() != 0) {
            contentString = String.format(Locale.getDefault(), "回复 %s ：", toUserName) + contentString;
        }
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(contentString);

        // A showReply of 2, or any non-zero value other than 1, keeps the prefix uncolored.
        // toUserName must be non-null here, since indexOf of null throws.
        if (item.getShowReply() == 1) {
            // The prefix template puts the name right after three fixed characters, so in the
            // example start is 3 and end is 6, which colors exactly Ann.
            int start = contentString.indexOf(toUserName);
            int end = start + toUserName.length();
            spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#DFA868")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.tvComment.setSpanText(mHandler, spanBuilder, true);
        // The item is fixed at bind time, while the like position is looked up with getPosition at
        // tap time.
        holder.tvComment.setOnClickListener(v -> onViewBinderListener.onReplayClick(item));
        holder.tvLike.setOnClickListener(v -> onViewBinderListener.onLikeClick(getPosition(holder), item));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideoReply item, @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind. Otherwise only the first payload is cast to String
        // and compared, and values that do not match change nothing.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else if (REFRESH_LIKE.equalsIgnoreCase((String) payloads.get(0))) {
            holder.tvLike.setText(String.valueOf(item.getLikeNum()));
            holder.tvLike.setSelected(item.getHasLike() == 1);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        CircleImageView iconUser;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        GifTextView tvComment;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the five @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewBinderListener {

        void onReplayClick(ShortVideoReply comment);

        void onLikeClick(int position, ShortVideoReply comment);

    }

}
