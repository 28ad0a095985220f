/*
 * Renders one top-level comment row in a MultiTypeAdapter list: avatar, name, time, reply count,
 * like count and state, the comment text, and a nested reply area. A full bind fills every view
 * and wires clicks to OnViewBinderListener. A bind whose first payload is KEY_LIKE refreshes only
 * the like views. The reply container layoutReply is reused or rebuilt according to the child
 * views a recycled row already holds: several replies get a RecyclerView plus a total-count
 * TextView, and a single reply gets one GifTextView. The single mHandler is shared by every
 * setSpanText call the binder makes.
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

public class CommentViewBinder extends ItemViewBinder<CommunityReplyRes.DataBean.CommentsBean, CommentViewBinder.Holder> {
    /**
     * Receives every click from this row, the nested reply list and the reply texts; the lambdas
     * call it without a null check, so it must be set.
     */
    private OnViewBinderListener onViewBinderListener;
    private Context mContext;
    /**
     * One handler per binder instance, passed to each GifTextView.setSpanText call for comment and
     * reply text.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Payload value compared in the three-argument onBindViewHolder; when it is the first payload,
     * only the like count and like state are rebound.
     */
    public static final int KEY_LIKE = 0X1231;//点赞

    /**
     * Holds the binder only through a WeakReference, so queued messages do not keep it reachable.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<CommentViewBinder> mTbAdapter;

        MyHandler(CommentViewBinder adapter) {
            mTbAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the binder has been collected, every pending callback and message on this
            // handler is dropped; otherwise messages are left alone.
            if(mTbAdapter.get() == null) {
                this.removeCallbacksAndMessages(null);
            }
        }
    }

    public CommentViewBinder(Context context, OnViewBinderListener onViewBinderListener) {
        mContext = context;
        this.onViewBinderListener = onViewBinderListener;
    }

    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.community_info_coment, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean item,
                                    List<Object> payloads) {
        // An empty payload list means a full rebind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            // Only the first payload is examined; any value other than KEY_LIKE changes nothing
            // except the divider below.
            Object o = payloads.get(0);
            // KEY_LIKE autoboxes to Integer, so an Integer payload of 0x1231 matches.
            if(o.equals(KEY_LIKE)) {
                holder.tvLike.setText(String.valueOf(item.getLikeNum()));
                holder.tvLike.setSelected(item.getHasLike() == 1);
            }
        }
        // The divider is set on both paths because a recycled holder keeps its old visibility.
        // With 5 items, position 4 gets INVISIBLE, which keeps the divider's space, and positions
        // 0 to 3 get VISIBLE.
        if(getPosition(holder) == getAdapter().getItemCount() - 1)
            holder.cutLine.setVisibility(View.INVISIBLE);
        else
            holder.cutLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull CommunityReplyRes.DataBean.CommentsBean item) {
        ImageUtils.loadCircle(item.getUserImg(), R.drawable.icon_default_avatar, holder.iconUser);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());
        holder.tvCommentCount.setText(String.valueOf(item.getReplyNum()));
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        // The like view is selected only when hasLike is exactly 1; any other value shows it
        // unselected.
        holder.tvLike.setSelected(item.getHasLike() == 1);

        //二级评论
        initChildList(holder, item);
        // Listeners are reassigned on every full bind so their lambdas capture the item now shown,
        // not one from an earlier bind of this holder.
        setInnerCommentClick(holder, item);

        //评论
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getContent());
        // The raw content goes in without added spans, unlike the reply lines built in setReply.
        holder.tvComment.setSpanText(mHandler, spannableStringBuilder, true);
    }

    /**
     * 初始化二级子评论列表
     * */
    private void initChildList(Holder holder, CommunityReplyRes.DataBean.CommentsBean item) {
        //二级子评论列表
        if (Utils.isEmpty(item.getChildren())) {
            // Padding is zeroed as well as hiding the container, so a recycled row does not keep
            // the padding from a bind that had replies.
            holder.layoutReply.setVisibility(View.GONE);
            holder.layoutReply.setPadding(0, 0, 0 ,0);
        } else {
            holder.layoutReply.setVisibility(View.VISIBLE);
            // Replies get 7dp vertical padding, 10dp on the left and 8dp on the right.
            int padding = ResourceUtils.dp2px(7.f);
            holder.layoutReply.setPadding(ResourceUtils.dp2px(10f), padding,
                    ResourceUtils.dp2px(8f),padding);

            if (item.getChildren().size() > 1) {

                // A recycled row that already has a RecyclerView at index 0 reuses it, and
                // setPicRecyclerView only swaps in the new children.
                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0)
                        instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) holder.layoutReply.getChildAt(0);
                    setPicRecyclerView(recyclerView, item);

                    // The count footer is expected at index 1; if it is absent, it is created and
                    // appended after the list.
                    if (holder.layoutReply.getChildCount() > 1 && holder.layoutReply.getChildAt(1) instanceof
                            TextView) {
                        TextView textView = (TextView) holder.layoutReply.getChildAt(1);
                        // The footer shows the comment's total replyNum, not the number of
                        // children in the list, and opens the full reply list on click.
                        textView.setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
                        textView.setOnClickListener(v -> onViewBinderListener.onMoreCommentClick(item));
                    } else {
                        TextView textView = new TextView(mContext);
                        //评论查看评论数
                        textView.setTextSize(14);
                        textView.setTextColor(Color.parseColor("#DFA868"));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );

                        textView.setLayoutParams(layoutParams);
                        holder.layoutReply.addView(textView);

                        textView.setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
                        textView.setOnClickListener(v -> onViewBinderListener.onMoreCommentClick(item));
                    }
                } else {
                    // Anything else in the container, such as a single-reply view, is removed. The
                    // list goes in at index 0 and the footer at index 1, which are the positions
                    // the reuse checks above look for.
                    holder.layoutReply.removeAllViews();
                    RecyclerView recyclerView = new RecyclerView(mContext);
                    recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
                    holder.layoutReply.addView(recyclerView);

                    TextView textView = new TextView(mContext);
                    //评论查看评论数
                    textView.setTextSize(14);
                    textView.setTextColor(Color.parseColor("#DFA868"));
                    textView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
                    holder.layoutReply.addView(textView);
                    textView.setText(ResourceUtils.getString(R.string.args_total_reply_count, item.getReplyNum()));
                    textView.setOnClickListener(v -> onViewBinderListener.onMoreCommentClick(item));

                    // The adapter is attached after both views are in the container; the first
                    // call creates the layout manager and adapter.
                    setPicRecyclerView(recyclerView, item);
                }
            } else { //只有一条话题回复
                // When the first child passes this check, it is reused as the single reply view;
                // otherwise the container is cleared and a new GifTextView is built.
                if (holder.layoutReply.getChildCount() > 0 && holder.layoutReply.getChildAt(0) instanceof ImageView) {
                    GifTextView tvReplay = (GifTextView) holder.layoutReply.getChildAt(0);
                    setReply(tvReplay, item.getChildren().get(0));
                } else {
                    // This clears a list and footer left over from a bind that had several
                    // replies.
                    holder.layoutReply.removeAllViews();

                    GifTextView textView = new GifTextView(mContext);
                    textView.setTextSize(14);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    ));
                    holder.layoutReply.addView(textView);
                    setReply(textView, item.getChildren().get(0));
                }
            }
        }
    }

    /**
     * 设置回复评论和回复话题
     */
    private void setReply(GifTextView tvReplay, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {
        // A click reports the child reply's own id, whereas a click in the nested list reports the
        // parent comment's id.
        tvReplay.setOnClickListener(v -> onViewBinderListener.onReplyChildClick(bean.getId(), bean));
        String nickName = bean.getUserName();
        String toNickName = bean.getToUserName();
        String replyContent = bean.getContent();
        String topicContent;
        // A showReply value of 0 gives "name：content"; any other value names both users with " 回复
        // " between them.
        if(bean.getShowReply() == 0) {
            topicContent = nickName + "：" + replyContent;
        } else {
            topicContent = nickName + " 回复 " + toNickName + " ：" + replyContent;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(topicContent);
        // end is the length of the prefix before the reply body. For example, "Ann" with showReply
        // 0 and content "hi" gives "Ann：hi" of length 6, minus 2, so the first 4 characters "Ann："
        // are coloured.
        int end = topicContent.length() - replyContent.length();
        // The EXCLUSIVE_EXCLUSIVE flag keeps text inserted at either edge of the prefix out of the
        // colour span.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#DFA868")),0,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReplay.setSpanText(mHandler, spannableStringBuilder, true);
    }

    /**
     * 设置评论点击的相关事件
     */
    private void setInnerCommentClick(Holder holder, CommunityReplyRes.DataBean.CommentsBean item) {
        holder.tvCommentCount.setOnClickListener(v -> onViewBinderListener.onReplayDetailClick(item));
        holder.tvComment.setOnClickListener(v -> onViewBinderListener.onReplayClick(item));
        // The position is read when the click happens, so it reflects where the holder sits at
        // that moment rather than at bind time.
        holder.tvLike.setOnClickListener(v -> onViewBinderListener.onLikeClick(getPosition(holder), item));
    }

    /**
     * Creates the layout manager and adapter once per RecyclerView; later binds only replace the
     * items.
     */
    private void setPicRecyclerView(RecyclerView recyclerView, CommunityReplyRes.DataBean.CommentsBean item) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        }

        // The tag holds the comment currently shown. The listener built once below reads it at
        // click time, so after this view is rebound to another comment, clicks report the new
        // parent's id.
        recyclerView.setTag(item);
        if (recyclerView.getAdapter() == null) {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean.class, new ReplayItemViewBinder(mContext,
                    new ReplayItemViewBinder.OnViewBinderListener() {
                        @Override
                        public void onCommentClick(CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {
                            onViewBinderListener.onReplyChildClick(
                                    ((CommunityReplyRes.DataBean.CommentsBean) recyclerView.getTag()).getId(), bean);
                        }

                        @Override
                        public void onNickNameClick(int id, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {

                        }
                    }));
            adapter.setItems(item.getChildren());
            recyclerView.setAdapter(adapter);
        } else {
            // The reused adapter gets the new children list and a full refresh.
            MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
            adapter.setItems(item.getChildren());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields from itemView through
     * CommentViewBinder$Holder_ViewBinding.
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

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Click callbacks for a comment row. In onReplyChildClick, id is the child's id when a single
     * reply is clicked and the parent comment's id when a reply in the nested list is clicked.
     */
    public interface OnViewBinderListener {
        void onReplayClick(CommunityReplyRes.DataBean.CommentsBean item);

        void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean item);

        void onReplayDetailClick(CommunityReplyRes.DataBean.CommentsBean item);

        void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean item);

        void onReplyChildClick(int id, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean childrenBean);
    }
}
