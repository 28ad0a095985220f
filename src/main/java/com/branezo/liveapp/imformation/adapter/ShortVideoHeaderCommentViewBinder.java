/*
 * Renders one comment on a short video as a list row: avatar, name, time, like count and like
 * state, and emoji-capable comment text. Taps on the text and on the like count go to a listener
 * given at construction. A full bind sets every view and replaces both click listeners, while a
 * bind carrying the like-refresh payload touches only the like count and its selected state. A
 * Handler that holds the binder weakly is handed to the comment view on each bind.
 */
package com.branezo.liveapp.imformation.adapter;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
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
import com.branezo.liveapp.imformation.entity.ShortVideoComment;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ShortVideoHeaderCommentViewBinder extends ItemViewBinder<ShortVideoComment, ShortVideoHeaderCommentViewBinder.Holder> {

    private OnViewBinderListener onViewBinderListener;

    public static final String REFRESH_LIKE = "refresh_like";

    /**
     * One handler per binder instance, shared by every row it binds, and passed to
     * GifTextView.setSpanText.
     */
    private MyHandler mHandler = new MyHandler(this);

    public static class MyHandler extends Handler {

        private final WeakReference<ShortVideoHeaderCommentViewBinder> mTbAdapter;

        MyHandler(ShortVideoHeaderCommentViewBinder tbAdapter) {
            mTbAdapter = new WeakReference<>(tbAdapter);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the binder has been collected, an arriving message drops every pending callback
            // and message on this handler; while the binder is alive, messages are ignored.
            if (mTbAdapter.get() == null) {
                this.removeCallbacksAndMessages(null);
            }
        }
    }

    public ShortVideoHeaderCommentViewBinder(OnViewBinderListener onViewBinderListener) {
        this.onViewBinderListener = onViewBinderListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_header_comment_short_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideoComment item) {
        ImageUtils.loadCircle(item.getUserImg(), R.drawable.ic_user_head_default, holder.iconUser);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        // Selected only when hasLike is exactly 1; 0 or any other value shows the unselected
        // state.
        holder.tvLike.setSelected(item.getHasLike() == 1);
        String contentString = item.getContent();
        holder.tvComment.setText(contentString);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(contentString);
        holder.tvComment.setSpanText(mHandler, spanBuilder, true);
        // The item is captured at bind time, but the like position is read through getPosition
        // only when tapped, so it reflects any moves since the bind.
        holder.tvComment.setOnClickListener(v -> onViewBinderListener.onReplayClick(item));
        holder.tvLike.setOnClickListener(v -> onViewBinderListener.onLikeClick(getPosition(holder), item));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideoComment item, @NonNull List<Object> payloads) {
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
            // Fills the @BindView fields through the generated binding class; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewBinderListener {

        void onReplayClick(ShortVideoComment comment);

        void onLikeClick(int position, ShortVideoComment comment);

    }

}
