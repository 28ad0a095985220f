/*
 * Shows one top-level news comment as a row: avatar, name, time, reply count, like count and like
 * state, and the text (emoji markup goes through GifTextView). It also fills the layoutReply area
 * with that comment's child replies. One reply appears as a single line with a coloured prefix.
 * Two or more appear in a nested RecyclerView followed by a "total replies" link. Nested views are
 * reused when a recycled row already holds the right kind, and rebuilt otherwise. Every click is
 * reported to OnViewBinderListener. A KEY_LIKE payload refreshes only the like view.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * 资讯 评论 二级列表
 */
public class InfoCommentViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean, InfoCommentViewBinder.Holder> {
    /**
     * Used to create the nested reply views, so it must be able to inflate views.
     */
    private Context mContext;
    /**
     * Payload marker for partial updates. Because equals compares it with payloads.get(0), the
     * adapter must pass this exact Integer value for a like-only refresh.
     */
    public static final int KEY_LIKE = 0x1231;
    private OnViewBinderListener onViewBinderListener;
    /**
     * Hex colour for the name prefix of a single reply and for the "total replies" link, parsed on
     * each use with Color.parseColor.
     */
    private String textColor="#DFA868";
    /**
     * Shared by every row and passed to GifTextView.setSpanText when emoji text is rendered.
     */
    private MyHandler mHandler = null;

    public InfoCommentViewBinder(Context context, OnViewBinderListener onViewBinderListener) {
        this.mContext = context;
        this.onViewBinderListener = onViewBinderListener;
        // The handler holds this binder only weakly, so the binder can be collected while messages
        // are still queued.
        mHandler = new MyHandler(this);
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.info_detail_coment, parent, false);
        return new Holder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean commentsBean, @NonNull List<Object> payloads) {
        // With no payloads the whole row is bound. Otherwise only a first payload equal to
        // KEY_LIKE updates the like count and its selected state. Any other payload leaves the
        // content untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, commentsBean);
        } else {
            if (payloads.get(0).equals(KEY_LIKE)) {
                holder.tvLike.setText(String.valueOf(commentsBean.getLikeNum()));
                holder.tvLike.setSelected(commentsBean.getHasLike() == 1);
            }
        }
        // Runs for both full and partial binds, because inserting or removing items changes which
        // row is last. For example, with 5 items the row at position 4 hides its divider and rows
        // 0 to 3 show it.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.cutLine.setVisibility(View.GONE);
        } else {
            holder.cutLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean replyCommentInfo) {
        // The default avatar drawable is used while the image loads, or when it cannot be loaded.
        ImageUtils.loadCircle(replyCommentInfo.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(replyCommentInfo.getUserName());
        holder.tvTime.setText(replyCommentInfo.getPushTimeStr());
        holder.tvCommentCount.setText(String.valueOf(replyCommentInfo.getReplyNum()));
        holder.tvLike.setText(String.valueOf(replyCommentInfo.getLikeNum()));
        // Only hasLike == 1 marks the like as selected. Every other value shows it unselected.
        holder.tvLike.setSelected(replyCommentInfo.getHasLike() == 1);
        // 设置回复评论列表
        initChildList(holder, replyCommentInfo);
        // 设置评论点击事件
        setInnerCommentClick(holder, replyCommentInfo);
        //处理表情
        if (replyCommentInfo.getContent().contains("[em_")) {
            // Only content containing the "[em_" emoji marker is passed through setSpanText. Plain
            // content is set directly, which avoids span parsing.
            SpannableStringBuilder builder = new SpannableStringBuilder(replyCommentInfo.getContent());
            holder.tvComment.setSpanText(mHandler, builder, true);
        } else {
            holder.tvComment.setText(replyCommentInfo.getContent());
        }
    }

    /**
     * 初始化一级评论下的回复列表
     */
    private void initChildList(Holder holder, CommunityReplyRes.DataBean.CommentsBean data) {
        // With no children the reply area is hidden and its padding set to zero, so a collapsed
        // row has no leftover gap.
        if (Utils.isEmpty(data.getChildren())) {
            holder.layoutReply.setVisibility(View.GONE);
            holder.layoutReply.setPadding(0, 0, 0, 0);
        } else {
            holder.layoutReply.setVisibility(View.VISIBLE);
            // Padding is 10dp on the left, top and bottom, and 8dp on the right.
            holder.layoutReply.setPadding(ResourceUtils.dp2px(10), ResourceUtils.dp2px(10),
                    ResourceUtils.dp2px(8), ResourceUtils.dp2px(10));
            // Two or more children use the list layout; exactly one uses a single text line. For
            // example, 3 children give a RecyclerView plus the count link, while 1 child gives one
            // GifTextView.
            if (data.getChildren().size() > 1) {
                // A recycled row whose first child is already a RecyclerView keeps it and only
                // swaps the items. The count link at index 1 gets fresh text and a new listener,
                // because the old listener captured the previous comment.
                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0) instanceof RecyclerView) {
                    setPicRecyclerView((RecyclerView) holder.layoutReply.getChildAt(0), data);
                    if (holder.layoutReply.getChildCount() > 1 && holder.layoutReply.getChildAt(1) instanceof TextView) {
                        TextView countView = (TextView) holder.layoutReply.getChildAt(1);
                        countView.setText(ResourceUtils.getString(R.string.args_total_reply_count, data.getReplyNum()));
                        countView.setOnClickListener(v -> onViewBinderListener.onMoreCommentClick(data));
                    }else {
                        // The RecyclerView existed but the count link did not, so the link is
                        // appended after it.
                        addCountTextView(holder, data);
                    }
                } else {
                    // Any single-reply view is cleared first. The RecyclerView is added before the
                    // count link so that they sit at indexes 0 and 1, which is the layout the
                    // reuse check above expects.
                    holder.layoutReply.removeAllViews();
                    RecyclerView recyclerView = new RecyclerView(mContext);
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    holder.layoutReply.addView(recyclerView);
                    addCountTextView(holder, data);
                    setPicRecyclerView(recyclerView, data);
                }
            } else {
                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0) instanceof ImageView) {
                    setReply((GifTextView) holder.layoutReply.getChildAt(0), data.getChildren().get(0));
                } else {
                    // When child 0 is not an ImageView, the area is cleared and a new full-width
                    // GifTextView with 14sp text is added to hold the reply.
                    holder.layoutReply.removeAllViews();
                    GifTextView textView = new GifTextView(mContext);
                    textView.setTextSize(14);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    holder.layoutReply.addView(textView);
                    setReply(textView, data.getChildren().get(0));
                }
            }
        }
    }

    /**
     * 去全部回复
     */
    private void addCountTextView(Holder holder, CommunityReplyRes.DataBean.CommentsBean item){
        // Appends the "total replies" link, which shows getReplyNum through
        // args_total_reply_count. It sits 4dp below the previous child and opens
        // onMoreCommentClick for this comment.
        TextView textView = new TextView(mContext);
        textView.setTextSize(14);
        textView.setTextColor(Color.parseColor(textColor));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = ResourceUtils.dp2px(4);
        textView.setLayoutParams(params);
        holder.layoutReply.addView(textView);
        textView.setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
        textView.setOnClickListener(v->onViewBinderListener.onMoreCommentClick(item));
    }
    /**
     * 设置评论点击事件
     */
    private void setInnerCommentClick(final Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean replyCommentInfo) {
        // Listeners are set again on every full bind, because each lambda captures the comment
        // bound at that moment. The like click reads the position through getPosition(holder) when
        // clicked, not when bound.
        holder.tvCommentCount.setOnClickListener(view -> onViewBinderListener.onReplayDetailClick(replyCommentInfo));
        holder.tvComment.setOnClickListener(view -> onViewBinderListener.onReplayClick(replyCommentInfo));
        holder.tvLike.setOnClickListener(v -> onViewBinderListener.onLikeClick(getPosition(holder), replyCommentInfo));
    }

    /**
     * Builds "name：content", or "name 回复 toName ：content" when showReply is not 0, and colours
     * everything before the content. For example, with name "ab", toName "cd" and content "hi":
     * showReply 0 gives "ab：hi" (5 chars), so len = 5 - 2 = 3 and "ab：" is coloured. Otherwise it
     * gives 12 chars, so len = 10. A click reports the reply's own id and the reply through
     * onReplyChildClick.
     */
    private void setReply(GifTextView tvReply, @NonNull CommunityReplyRes.DataBean.CommentsBean.ChildrenBean item) {
        tvReply.setOnClickListener(v -> onViewBinderListener.onReplyChildClick(item.getId(),item));
        String userName = item.getUserName();
        String toUserName = item.getToUserName();
        String content = item.getContent();
        String str;
        if (item.getShowReply() == 0) {
            str = userName + "："+content;
        } else {
            str = userName + " 回复 " + toUserName + " ："+content;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        int len = str.length() - content.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(textColor));
        builder.setSpan(colorSpan, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReply.setSpanText(mHandler, builder, true);
    }

    /**
     * The layout manager is created only once per RecyclerView. An existing adapter is cast to
     * MultiTypeAdapter, given the new children and fully refreshed. Otherwise a new adapter is
     * built with ReplayItemViewBinder. Nickname clicks are ignored there. Comment clicks are
     * forwarded with the id of the comment the adapter was created for.
     */
    private void setPicRecyclerView(RecyclerView recyclerView, CommunityReplyRes.DataBean.CommentsBean item) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        }
        if (recyclerView.getAdapter() != null) {
            MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
            adapter.setItems(item.getChildren());
            adapter.notifyDataSetChanged();
        } else {
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.register(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean.class,
                    new ReplayItemViewBinder(mContext, new ReplayItemViewBinder.OnViewBinderListener() {
                        @Override
                        public void onNickNameClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean childrenBean) {

                        }

                        @Override
                        public void onCommentClick(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {
                            onViewBinderListener.onReplyChildClick(item.getId(),bean);
                        }
                    }));
            multiTypeAdapter.setItems(item.getChildren());
            recyclerView.setAdapter(multiTypeAdapter);
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and must not be read before it
     * returns.
     */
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
     * Receives every click from a comment row and its replies. This binder only forwards the
     * clicks; handling them is up to the caller.
     */
    public interface OnViewBinderListener {
        /**
         * 点击评论点赞
         *
         * @param position       点击项pos
         * @param replyCommentInfo 评论实体类
         */
        void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean replyCommentInfo);

        /**
         * 点击查看二级评论详情
         *
         * @param replyCommentInfo 当前点击项
         */
        void onReplayDetailClick(CommunityReplyRes.DataBean.CommentsBean replyCommentInfo);

        /**
         * 点击回复二级评论下子项
         *
         * @param fatherId     父评论id
         * @param childrenBean 当前点击的子项
         */
        void onReplyChildClick(int fatherId, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean childrenBean);

        /**
         * 点击回复评论
         *
         * @param replyCommentInfo 当前点击项
         */
        void onReplayClick(CommunityReplyRes.DataBean.CommentsBean replyCommentInfo);

        /**
         * 点击回复评论更多
         */
        void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean replyCommentInfo);
    }

    /**
     * Holds the binder through a WeakReference, so pending messages do not keep it alive.
     * handleMessage only clears the queue once the binder has been collected, and does nothing
     * otherwise.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<InfoCommentViewBinder> mTbAdapter;

        MyHandler(InfoCommentViewBinder adapter) {
            mTbAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mTbAdapter.get() == null) {
                this.removeCallbacksAndMessages(null);
            }
        }
    }
}
