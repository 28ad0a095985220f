/*
 * Renders one comment under a short video: avatar, nickname, time, reply and like counts, comment
 * text that may contain emoji codes, and a reply area. The reply area shows either one styled
 * reply line for a single child reply, or a nested RecyclerView of replies followed by a
 * total-count link for several. Views already in the area are reused when their type fits,
 * otherwise rebuilt. Partial binds with REFRESH_LIKE or REFRESH_REPLY update only the like state
 * or the reply section. All clicks go through one OnClickListener.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ShortVideoComment;
import com.branezo.liveapp.imformation.entity.ShortVideoReply;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class ShortVideoCommentViewBinder extends ItemViewBinder<ShortVideoComment, ShortVideoCommentViewBinder.Holder> {
    /**
     * Payload strings for partial rebinds, matched case-insensitively in the payload-aware
     * onBindViewHolder.
     */
    public static final String REFRESH_LIKE = "refresh_like";
    public static final String REFRESH_REPLY = "refresh_reply";
    private Context mContext;
    private OnClickListener onClickListener;
    /**
     * Colour of reply author prefixes and of the total-reply-count link.
     */
    private String textColor = "#DFA868";
    /**
     * Passed to GifTextView.setSpanText for emoji rendering. It holds this binder only through a
     * weak reference.
     */
    private MyHandler mHandler = new MyHandler(this);

    public ShortVideoCommentViewBinder(Context context) {
        mContext = context;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_comment_short_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, final ShortVideoComment item) {
        ImageUtils.loadCircle(item.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        holder.tvCommentCount.setText(String.valueOf(item.getReplyNum()));
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        // The like view is selected only when hasLike is exactly 1.
        holder.tvLike.setSelected(item.getHasLike() == 1);
        // Text containing an "[em_" code goes through the span path with the handler, and plain
        // text is set directly. getContent() must not be null.
        if (item.getContent().contains("[em_")) {
            SpannableStringBuilder sb = new SpannableStringBuilder(item.getContent());
            holder.tvComment.setSpanText(mHandler, sb, true);
        } else {
            holder.tvComment.setText(item.getContent());
        }
        // Rebuilds or updates the reply area for this comment, which may reuse views left in the
        // recycled holder.
        initChildList(holder, item);

        // All three handlers read the adapter position when clicked, not when bound.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(getPosition(holder), item);
            }
        });
        holder.tvLike.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onLikeClick(getPosition(holder), item);
            }
        });
        holder.tvComment.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onReplyComment(getPosition(holder), item);
            }
        });
    }

    @Override
    protected void onBindViewHolder(Holder holder, final ShortVideoComment item, List<Object> payloads) {
        // With no payload, the whole row is redrawn. Otherwise only the first payload is used and
        // cast to String, so a non-String payload throws ClassCastException, and an unknown string
        // changes nothing.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else {
            String payload = (String) payloads.get(0);
            if (REFRESH_LIKE.equalsIgnoreCase(payload)) {
                holder.tvLike.setText(String.valueOf(item.getLikeNum()));
                holder.tvLike.setSelected(item.getHasLike() == 1);
            } else if (REFRESH_REPLY.equalsIgnoreCase(payload)) {
                holder.tvCommentCount.setText(String.valueOf(item.getReplyNum()));
                initChildList(holder, item);
            }
        }
    }

    /**
     * Chooses the reply-area layout from the child count. For none, the area is hidden; for one, a
     * single GifTextView reply line; for more than one, a RecyclerView at index 0 and a count
     * TextView at index 1. The reuse checks depend on that child order.
     */
    private void initChildList(Holder holder, ShortVideoComment item) {
        if (Utils.isEmpty(item.getChildren())) {
            holder.layoutReply.setVisibility(View.GONE);
            holder.layoutReply.setPadding(0, 0, 0, 0);
        } else {
            holder.layoutReply.setVisibility(View.VISIBLE);
            int topBottom = ResourceUtils.dp2px(10);
            holder.layoutReply.setPadding(ResourceUtils.dp2px(10), topBottom, ResourceUtils.dp2px(8), topBottom);
            if (item.getChildren().size() > 1) {
                // Rebuilds when the area is empty or its first child is not a RecyclerView, for
                // example after showing a single reply. Otherwise the existing list is refilled.
                if (holder.layoutReply.getChildCount() <= 0 || !(holder.layoutReply.getChildAt(0) instanceof RecyclerView)) {
                    holder.layoutReply.removeAllViews();
                    RecyclerView recyclerView = new RecyclerView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    recyclerView.setLayoutParams(layoutParams);
                    holder.layoutReply.addView(recyclerView);
                    // The count view is added after the RecyclerView so it lands at index 1, where
                    // the reuse branch looks for it.
                    addCountTextView(holder, item);
                    setPicRecyclerView(recyclerView, item);
                } else {
                    setPicRecyclerView((RecyclerView) holder.layoutReply.getChildAt(0), item);
                    // Updates an existing count view in place. Otherwise the count view is
                    // appended, for a list that has none.
                    if (holder.layoutReply.getChildCount() > 1 && holder.layoutReply.getChildAt(1) instanceof TextView) {
                        TextView view = (TextView) holder.layoutReply.getChildAt(1);
                        view.setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
                        // No null check is made here, so onClickListener must be set before the
                        // count link can be clicked.
                        view.setOnClickListener(v -> onClickListener.onMoreCommentClick(item));
                    } else {
                        addCountTextView(holder, item);
                    }
                }
            } else {
                // Clears and rebuilds unless the first child is an ImageView. Moving from the
                // multi-reply layout always rebuilds, because a RecyclerView is not an ImageView.
                if (holder.layoutReply.getChildCount() <= 0 || !(holder.layoutReply.getChildAt(0) instanceof ImageView)) {
                    holder.layoutReply.removeAllViews();
                    GifTextView tvReply = new GifTextView(mContext);
                    tvReply.setTextSize(14);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tvReply.setLayoutParams(layoutParams);
                    holder.layoutReply.addView(tvReply);
                    setReply(tvReply, item.getId(), item.getChildren().get(0));
                } else {
                    setReply((GifTextView) holder.layoutReply.getChildAt(0), item.getId(), item.getChildren().get(0));
                }
            }
        }
    }


    /**
     * Builds "user：content" or, when showReply is non-zero, "user 回复 toUser ：content". Everything
     * before the content is coloured. Clicks report the parent comment id and this reply to the
     * listener, which must be set.
     */
    private void setReply(GifTextView tvReply, int id, ShortVideoReply subReply) {
        tvReply.setOnClickListener(v -> {
            onClickListener.onReplyChildClick(id, subReply);
        });

        String userName = subReply.getUserName();
        String toUserName = subReply.getToUserName();
        String content = subReply.getContent();
        String all;
        if (subReply.getShowReply() == 0) {
            all = userName + "：" + content;
        } else {
            all = userName + " 回复 " + toUserName + " ：" + content;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(all);
        // The prefix length is the total length minus the content length. For user "A" and content
        // "hi" with showReply 0, all = "A：hi" (length 4), so endIndex = 4 - 2 = 2 and "A：" is
        // coloured.
        int endIndex = all.length() - content.length();
        ForegroundColorSpan span_user = new ForegroundColorSpan(Color.parseColor(textColor));
        sb.setSpan(span_user, 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReply.setSpanText(mHandler, sb, true);
    }

    /**
     * Appends the "total replies" link below the reply list. Clicking it opens more comments for
     * this item and requires onClickListener to be set.
     */
    private void addCountTextView(Holder holder, ShortVideoComment item) {
        TextView view = new TextView(mContext);
        view.setTextSize(14);
        view.setTextColor(Color.parseColor(textColor));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ResourceUtils.dp2px(4);
        view.setLayoutParams(layoutParams);
        holder.layoutReply.addView(view);
        view.setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
        view.setOnClickListener(v -> onClickListener.onMoreCommentClick(item));
    }

    /**
     * Sets a vertical LinearLayoutManager once. It then either refills the existing adapter or
     * creates one with a reply binder.
     */
    private void setPicRecyclerView(RecyclerView recyclerView, ShortVideoComment item) {
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }
        // The adapter and its callback are made once per RecyclerView and kept across rebinds. The
        // current comment id is therefore stored in the tag and read when clicked, so a reused
        // list reports its new parent rather than the first one.
        recyclerView.setTag(item.getId());
        if (recyclerView.getAdapter() != null) {
            MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
            adapter.setItems(item.getChildren());
            // notifyDataSetChanged is required after setItems, or the reused list keeps showing
            // the previous comment's replies.
            adapter.notifyDataSetChanged();
        } else {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(ShortVideoReply.class, new ShortVideoReplayItemViewBinder(mContext, new ShortVideoReplayItemViewBinder.OnViewBinderListener() {
                @Override
                public void onCommentClick(ShortVideoReply subReply) {
                    // Reads the tag at click time, which holds the id of the comment currently
                    // bound, not the one present when the adapter was created.
                    onClickListener.onReplyChildClick((Integer) recyclerView.getTag(), subReply);
                }

                @Override
                public void onNickNameClick(int position, ShortVideoReply subReply) {

                }
            }));
            adapter.setItems(item.getChildren());
            recyclerView.setAdapter(adapter);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        CircleImageView iconUser;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_comment)
        GifTextView tvComment;
        @BindView(R.id.cut_line)
        View cutLine;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_reply)
        LinearLayout layoutReply;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_like)
        TextView tvLike;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds the binder weakly, so pending messages do not keep it alive. The only handling is to
     * drop all queued callbacks and messages once the binder has been collected.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<ShortVideoCommentViewBinder> mTbAdapter;

        MyHandler(ShortVideoCommentViewBinder tbAdapter) {
            mTbAdapter = new WeakReference<>(tbAdapter);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mTbAdapter.get() == null) {
                this.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Position arguments are adapter positions read at click time. onReplyChildClick receives the
     * parent comment id, not a position.
     */
    public interface OnClickListener {
        void onItemClick(int position, ShortVideoComment item);

        void onLikeClick(int position, ShortVideoComment item);

        void onReplyComment(int position, ShortVideoComment item);

        void onReplyChildClick(int position_comment, ShortVideoReply sub_item);

        void onMoreCommentClick(ShortVideoComment item);
    }
}
