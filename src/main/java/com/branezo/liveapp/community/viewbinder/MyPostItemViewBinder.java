/*
 * Binds each PostListBean into a Holder whose fields ButterKnife fills. Texts, visibility and
 * click targets are set again on every bind, because RecyclerView reuses holders. Images go into a
 * nested grid whose adapter is kept on the grid view and reused across rebinds. Titles are drawn
 * through GifTextView with one MyHandler, which the binder shares across all rows.
 */
package com.branezo.liveapp.community.viewbinder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One of the user's own posts: title, time, images in a three-column grid, circle, comment and
 * like counts. A tap opens the post, the circle name opens the circle, an image opens the viewer.
 */
public class MyPostItemViewBinder extends ItemViewBinder<PostListRes.DataBean.PostListBean, MyPostItemViewBinder.Holder> {

    private final Context mContext;
    /**
     * One handler serves every row and is passed to GifTextView.setSpanText.
     */
    private final MyHandler mHandler = new MyHandler(this);

    public MyPostItemViewBinder(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_my_post, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull PostListRes.DataBean.PostListBean item) {
        holder.tvTime.setText(item.getPushTimeStr());
        // A null title shows as empty text, so the builder never receives null.
        holder.tvTitle.setSpanText(mHandler, new SpannableStringBuilder(item.getTitle() == null ? "" : item.getTitle()), true);

        if (TextUtils.isEmpty(item.getCircleName())) {
            holder.tvCircle.setVisibility(View.GONE);
        } else {
            holder.tvCircle.setVisibility(View.VISIBLE);
            holder.tvCircle.setText("#" + item.getCircleName() + "#");
        }
        holder.tvComment.setText(String.valueOf(item.getCommentNum()));
        holder.tvLike.setText(String.valueOf(item.getLikeNum()));
        // hasLike 1 shows the like count as selected.
        holder.tvLike.setSelected(item.getHasLike() == 1);

        // Both branches set visibility, since a recycled holder may still carry the other state
        // from an earlier post.
        if (Utils.isEmpty(item.getImageList())) {
            holder.rvPics.setVisibility(View.GONE);
        } else {
            holder.rvPics.setVisibility(View.VISIBLE);
            setPicRecyclerView(holder.rvPics, item.getImageList());
        }

        // Listeners are set on every bind so they point at this row's item, not at the one the
        // holder showed before.
        holder.itemView.setOnClickListener(v -> CommentDetailActivity.enter(mContext, item));
        holder.tvTitle.setOnClickListener(v -> CommentDetailActivity.enter(mContext, item));
        holder.tvCircle.setOnClickListener(v -> CircleMainActivity.startActivity(mContext, item.getCircleId()));
    }

    /**
     * The layout manager and adapter are made once per grid; a rebind swaps the images.
     */
    private void setPicRecyclerView(RecyclerView recyclerView, List<String> picList) {
        // The layout manager is set only once, because the grid view is recycled along with its
        // holder.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        MultiTypeAdapter adapter = (MultiTypeAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            CommunityInfoImageViewBinder imageViewBinder = new CommunityInfoImageViewBinder(mContext);
            // The viewer gets a new list built from the items the image binder reports, opened at
            // the tapped index.
            imageViewBinder.setOnClickListener((view, items, index, url) ->
                    ImageViewerActivity.enter(mContext, new ArrayList<>(picList(items)), index));
            adapter.register(String.class, imageViewBinder);
            adapter.setItems(picList);
            recyclerView.setAdapter(adapter);
        } else {
            // Rebinding swaps the list and redraws the grid without building a new adapter.
            adapter.setItems(picList);
            adapter.notifyDataSetChanged();
        }
    }

    private static List<String> picList(List<?> items) {
        List<String> pics = new ArrayList<>();
        for (Object o : items) {
            // String.valueOf turns each item into text, and a null item becomes "null".
            pics.add(String.valueOf(o));
        }
        return pics;
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        GifTextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rv_pics)
        RecyclerView rvPics;
        @BindView(R.id.tv_circle)
        TextView tvCircle;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_like)
        TextView tvLike;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the binder weakly so queued messages do not keep it alive.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<MyPostItemViewBinder> mTbAdapter;

        MyHandler(MyPostItemViewBinder binder) {
            mTbAdapter = new WeakReference<>(binder);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the binder has been collected, pending messages and callbacks on this handler
            // are dropped.
            if (mTbAdapter.get() == null) {
                removeCallbacksAndMessages(null);
            }
        }
    }
}
