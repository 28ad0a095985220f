/*
 * Renders one community post as a row in a MultiType list: avatar, name, time, a title led by a
 * clickable bold topic tag, either a three-column image grid or a single large image, and like,
 * comment and share counts. All taps go to one externally set OnClickListener, which also receives
 * image taps from the nested grid, and each callback reads the row position at the moment of the
 * tap. The image area is rebuilt only when a recycled row switches between grid and single-image
 * form; otherwise its existing child is reused. A REFRESH_LIKE_STATE payload updates just the like
 * view without a full rebind.
 */
package com.branezo.liveapp.community.viewbinder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.PostListRes.DataBean.PostListBean;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class CommunityInfoViewBinder extends ItemViewBinder<PostListBean, CommunityInfoViewBinder.Holder> {
    /**
     * Payload key for a partial rebind; when it is the first payload, only the like count and its
     * selected state are redrawn.
     */
    public static final String REFRESH_LIKE_STATE = "refresh_like_state";
    private Context mContext;
    private OnClickListener onClickListener;
    /**
     * Read at bind time, so a change applies only to rows bound after it.
     */
    private boolean showMoreBtn = true;
    /**
     * Passed to the title view's setSpanText on every bind; it holds the binder only weakly.
     */
    private MyHandler mHandler = new MyHandler(this);

    public CommunityInfoViewBinder(Context context) {
        mContext = context;
    }

    @Override
    protected CommunityInfoViewBinder.Holder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new CommunityInfoViewBinder.Holder(layoutInflater.inflate(R.layout.item_info_community, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(CommunityInfoViewBinder.Holder holder, final PostListBean item) {
        ImageUtils.loadImage(holder.iconUser, item.getUserImg(), R.drawable.ic_user_head_default);
        holder.tvNickName.setText(item.getUserName());
        holder.tvTime.setText(item.getPushTimeStr());

        SpannableStringBuilder title = new SpannableStringBuilder();
        String circleName = item.getCircleName();
        final String circleParentName = item.getParentCircle();
        // The topic tag is built as '#name#', so every span covers circleName.length() + 2 chars:
        // for circle 'NBA' the text is '#NBA#' and the spans run from 0 to 5, ahead of any
        // appended title.
        if (!TextUtils.isEmpty(circleName)) {
            title.append("#").append(circleName).append("#");
            //设置话题文字的前景色为主题色
            title.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), 0, circleName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置指定位置文字样式：粗体
            title.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, circleName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // The callback receives the parent circle name, the same value shown in
                        // tvCircle, not the tag text.
                        onClickListener.onClickCircle(circleParentName, getPosition(holder), item);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Drops the default link underline so the tag keeps only its color and bold
                    // style.
                    ds.setUnderlineText(false);

                }
            }, 0, circleName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without a link movement method the ClickableSpan would never receive taps.
            holder.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (!TextUtils.isEmpty(item.getTitle())) {
            title.append(item.getTitle());
        }
        // When both topic and title are empty, an empty builder is still set, which clears text
        // left by a recycled row.
        holder.tvTitle.setSpanText(mHandler, title, true);

        // Three cases follow: no images hides the area, two or more use a grid, and exactly one
        // shows a large picture.
        if (Utils.isEmpty(item.getImageList())) {
            holder.picLayout.setVisibility(View.GONE);
        } else if (item.getImageList().size() > 1) { //显示3列的grid
            holder.picLayout.setVisibility(View.VISIBLE);
            // A recycled row that already holds a grid reuses it; otherwise the old child, such as
            // a single image, is dropped and a full-width grid is created.
            if (holder.picLayout.getChildCount() > 0 && holder.picLayout.getChildAt(0) instanceof RecyclerView) {
                setPicRecyclerView((RecyclerView) holder.picLayout.getChildAt(0), item.getImageList());
            } else {
                holder.picLayout.removeAllViews();
                RecyclerView recyclerView = new RecyclerView(mContext);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                recyclerView.setLayoutParams(params);
                holder.picLayout.addView(recyclerView);
                setPicRecyclerView(recyclerView, item.getImageList());
            }
        } else {//显示大图
            holder.picLayout.setVisibility(View.VISIBLE);
            // Reuses the existing single image view and replaces its click listener so it reports
            // this item's image list rather than a previous row's.
            if (holder.picLayout.getChildCount() > 0 && holder.picLayout.getChildAt(0) instanceof ImageView) {
                ImageUtils.loadImageWithCorner((ImageView) holder.picLayout.getChildAt(0),
                        item.getImageList().get(0), R.drawable.picture_image_placeholder, AppUtil.dp2px(mContext, 2));
                holder.picLayout.getChildAt(0).setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onClickImage(holder.picLayout.getChildAt(0), item.getImageList(), 0, item.getImageList().get(0));
                    }
                });
            } else {
                holder.picLayout.removeAllViews();
                ImageView iv = new ImageView(mContext);
                // The new image is sized from screen width minus twice dp2px(20): with a 1080 px
                // screen and 60 px for dp2px(20), width is 756 - 120 = 636 and height is 540 - 120
                // = 420.
                int itemHeight = (int) ((AppUtil.getScreenWidth(mContext) * 0.5f) - AppUtil.dp2px(mContext, 20) * 2);
                int itemWidth = (int) ((AppUtil.getScreenWidth(mContext) * 0.7f) - AppUtil.dp2px(mContext, 20) * 2);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        itemWidth,
                        itemHeight);
                iv.setLayoutParams(params);
                iv.setOnClickListener(v -> {
                    if (onClickListener != null) {
                        onClickListener.onClickImage(iv, item.getImageList(), 0, item.getImageList().get(0));
                    }
                });
                holder.picLayout.addView(iv);
                ImageUtils.loadImageWithCorner(iv,
                        item.getImageList().get(0), R.drawable.picture_image_placeholder, AppUtil.dp2px(mContext, 4));
            }
        }

        holder.tvCircle.setText(circleParentName);
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        holder.tvLike.setSelected(item.getHasLike() == 1);
        holder.tvComment.setText(String.valueOf(item.getCommentNum()));

        // One listener serves more, like and share; it calls getPosition(holder) on each tap, so a
        // row shifted by later inserts or removals reports its current position.
        View.OnClickListener mListener = v -> {
            switch (v.getId()) {
                case R.id.iv_more:
                    if (onClickListener != null) {
                        onClickListener.onClickMore(v, getPosition(holder), item);
                    }
                    break;
                case R.id.tv_like:
                    if (onClickListener != null) {
                        onClickListener.onClickLike(getPosition(holder), item);
                    }
                    break;
                case R.id.tv_share:
                    if (onClickListener != null) {
                        onClickListener.onClickShare(getPosition(holder), item);
                    }
                    break;
            }
        };

        // The listener is removed when the button is hidden, so a recycled row keeps no handler
        // from an earlier bind.
        if (showMoreBtn) {
            holder.ivMore.setVisibility(View.VISIBLE);
            holder.ivMore.setOnClickListener(mListener);
        } else {
            holder.ivMore.setVisibility(View.GONE);
            holder.ivMore.setOnClickListener(null);
        }

        holder.tvLike.setOnClickListener(mListener);
        holder.tvShare.setOnClickListener(mListener);
        // Taps anywhere else on the row open the item; the comment count has no handler of its own
        // here.
        holder.itemView.setOnClickListener(v -> {
            clickItem(holder, item);
        });
        holder.tvTitle.setOnClickListener(v -> {
            // A tap on the topic span leaves a selection and is handled by the span alone.
            if (holder.tvTitle.getSelectionStart() == -1 && holder.tvTitle.getSelectionEnd() == -1) {
                clickItem(holder, item);
            }
        });
    }

    private void clickItem(CommunityInfoViewBinder.Holder holder, final PostListBean item) {
        if (onClickListener != null) {
            onClickListener.onClickItem(getPosition(holder), item);
        }
    }

    /**
     * The layout manager and adapter are created once per grid and then reused: later binds only
     * swap the item list and call notifyDataSetChanged. The cast relies on the grid's adapter
     * having been set by this method.
     */
    private void setPicRecyclerView(RecyclerView recyclerView, List<String> picList) {
        if (recyclerView.getLayoutManager() == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(layoutManager);
        }
        if (recyclerView.getAdapter() != null) {
            MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
            adapter.setItems(picList);
            adapter.notifyDataSetChanged();
        } else {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            CommunityInfoImageViewBinder imageViewBinder = new CommunityInfoImageViewBinder(mContext);
            // The image binder gets the same listener, so grid taps reach its onClickImage; the
            // listener is captured when the adapter is first created.
            imageViewBinder.setOnClickListener(onClickListener);
            adapter.register(String.class, imageViewBinder);
            adapter.setItems(picList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onBindViewHolder(Holder holder, PostListBean postListBean, List<Object> payloads) {
        // Only the first payload is examined; any other payload, or none, falls back to the full
        // bind below.
        if (!Utils.isEmpty(payloads)) {
            Object payload = payloads.get(0);
            if (payload.equals(REFRESH_LIKE_STATE)) {
                holder.tvLike.setSelected(postListBean.getHasLike() == 1);
                holder.tvLike.setText(String.valueOf(postListBean.getLikeNum()));
                return;
            }
        }
        onBindViewHolder(holder, postListBean);
    }

    public void setShowMore(boolean showMore) {
        this.showMoreBtn = showMore;
    }

    /**
     * The fields are package-visible so CommunityInfoViewBinder$Holder_ViewBinding can fill them;
     * ButterKnife.bind in the constructor does that for every annotated view.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_user)
        CircleImageView iconUser;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        GifTextView tvTitle;
        @BindView(R.id.pic_layout)
        FrameLayout picLayout;
        @BindView(R.id.tv_circle)
        TextView tvCircle;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_like)
        TextView tvLike;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Adds row-level events to the image-click callback it extends; every position passed is the
     * value getPosition returns at tap time.
     */
    public interface OnClickListener extends CommunityInfoImageViewBinder.OnImageClickListener {
        void onClickItem(int position, PostListBean item);

        void onClickCircle(String circle, int position, PostListBean item);

        void onClickMore(View v, int position, PostListBean item);

        void onClickLike(int position, PostListBean item);

        void onClickShare(int position, PostListBean item);
    }

    /**
     * Static, with a WeakReference, so messages queued on it do not keep the binder or its context
     * alive.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<CommunityInfoViewBinder> mTbAdapter;

        MyHandler(CommunityInfoViewBinder adapter) {
            mTbAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only after the binder has been collected does it drop every pending callback and
            // message; otherwise messages are ignored.
            if (mTbAdapter.get() == null) {
                removeCallbacksAndMessages(null);
            }
        }
    }
}
