/*
 * Binds one comment of a reply detail list: avatar, name, time, like count and state, the content
 * in a GifTextView, and the row's second-level replies nested beneath. On each full bind the
 * nested replies get a fresh RecyclerView with its own MultiTypeAdapter and ReplayItemViewBinder.
 * Taps go to OnViewBinderListener: the content to onReplayClick, the like to onLikeClick, a nested
 * reply to onReplyChildClick and the total-replies link to onMoreCommentClick. A KEY_LIKE payload
 * updates only the like views.
 */
package com.branezo.liveapp.community.viewbinder;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One comment row of a reply detail screen: the comment itself at the top and each reply below it
 * use this binder. Second-level replies, if the row carries any, are listed under the content.
 */
public class ReplyViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean, ReplyViewBinder.Holder> {
    /**
     * Payload the screens send after a like: only the like count and state are rebound.
     */
    public static final int KEY_LIKE = 4657;

    /**
     * May be null; each use is guarded, so a null listener makes every tap in the row do nothing.
     */
    private final OnViewBinderListener onViewBinderListener;
    /**
     * Shared by every row's content view; see MyHandler for what it does with messages.
     */
    private final MyHandler mHandler = new MyHandler(this);

    public ReplyViewBinder(OnViewBinderListener onViewBinderListener) {
        this.onViewBinderListener = onViewBinderListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_reply_detail_community, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean item,
                                    @NonNull List<Object> payloads) {
        // Only the first payload is checked: when it equals the boxed Integer 4657 just the likes
        // are rebound, and anything else, including an empty list, leads to a full bind.
        if (!payloads.isEmpty() && payloads.get(0).equals(KEY_LIKE)) {
            setLike(holder, item);
        } else {
            onBindViewHolder(holder, item);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean item) {
        ImageUtils.loadCircle(item.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        // Shared with the payload path, so a full bind and a like-only bind show the same count
        // and state.
        setLike(holder, item);
        holder.tvComment.setSpanText(mHandler, new SpannableStringBuilder(item.getContent() == null ? "" : item.getContent()), true);
        // Rebuilds the whole reply area on each full bind; see initChildList.
        initChildList(holder, item);

        // Listeners are replaced on every bind so a recycled row reports the item it shows now.
        holder.tvComment.setOnClickListener(v -> {
            if (onViewBinderListener != null) {
                onViewBinderListener.onReplayClick(item);
            }
        });
        holder.tvLike.setOnClickListener(v -> {
            if (onViewBinderListener != null) {
                // The position is looked up at tap time, not at bind time, so it follows moves
                // made since the row was bound.
                onViewBinderListener.onLikeClick(getPosition(holder), item);
            }
        });
    }

    private void setLike(Holder holder, CommunityReplyRes.DataBean.CommentsBean item) {
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        // A hasLike of 1 shows the like as selected; any other value shows it unselected.
        holder.tvLike.setSelected(item.getHasLike() == 1);
    }

    /**
     * The reply area holds a list of the second-level replies, followed by a "total replies" link
     * when the comment has more replies than the list shows.
     */
    private void initChildList(Holder holder, CommunityReplyRes.DataBean.CommentsBean item) {
        // Views added by an earlier bind of a recycled row are removed first, so lists and links
        // do not stack up.
        holder.layoutReply.removeAllViews();
        // When Utils.isEmpty reports no children, the area is hidden and nothing else is built.
        if (Utils.isEmpty(item.getChildren())) {
            holder.layoutReply.setVisibility(View.GONE);
            return;
        }
        holder.layoutReply.setVisibility(View.VISIBLE);
        Context context = holder.itemView.getContext();

        // The nested list, its adapter and its binder are new objects on each full bind and are
        // owned by this row's reply area.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean.class, new ReplayItemViewBinder(context,
                new ReplayItemViewBinder.OnViewBinderListener() {
                    @Override
                    public void onCommentClick(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {
                        if (onViewBinderListener != null) {
                            // A tap on a nested reply reports the outer row's position, read at
                            // tap time, together with the child bean.
                            onViewBinderListener.onReplyChildClick(getPosition(holder), bean);
                        }
                    }

                    // Nickname taps are left empty here.
                    @Override
                    public void onNickNameClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {

                    }
                }));
        adapter.setItems(item.getChildren());
        recyclerView.setAdapter(adapter);
        holder.layoutReply.addView(recyclerView);

        // Example: a replyNum of 12 with 3 children shown adds the link; a replyNum of 3 with 3
        // children adds nothing.
        if (item.getReplyNum() > item.getChildren().size()) {
            TextView textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(Color.parseColor("#DFA868"));
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setPadding(0, ResourceUtils.dp2px(4f), 0, 0);
            // replyNum is passed as the format argument of the string resource.
            textView.setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
            textView.setOnClickListener(v -> {
                if (onViewBinderListener != null) {
                    onViewBinderListener.onMoreCommentClick(item);
                }
            });
            holder.layoutReply.addView(textView);
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through
     * ReplyViewBinder$Holder_ViewBinding.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        CircleImageView iconUser;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_comment)
        GifTextView tvComment;
        @BindView(R.id.layout_reply)
        LinearLayout layoutReply;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the binder weakly so queued messages do not keep it alive.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<ReplyViewBinder> mTbAdapter;

        MyHandler(ReplyViewBinder binder) {
            mTbAdapter = new WeakReference<>(binder);
        }

        @Override
        public void handleMessage(Message msg) {
            // A message that arrives after the binder has been collected clears this handler's
            // whole queue; otherwise the message is ignored.
            if (mTbAdapter.get() == null) {
                removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Positions passed to these callbacks are positions in the outer list; the beans are the ones
     * bound to the row that was tapped.
     */
    public interface OnViewBinderListener {
        void onReplayClick(CommunityReplyRes.DataBean.CommentsBean bean);

        void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean bean);

        void onReplyChildClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean);

        void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean bean);
    }
}
