/*
 * Binds a recommended live room (RoomBean) to a list row with title, category, anchor, audience
 * count, cover and live-state tag. onBindViewHolder fills the text, picks the category label from
 * the match type and drives the state tag. It also installs a click handler that forwards to the
 * listener and sets the row's margins by position, so the last row has none. Clicks use
 * VideoItemViewBinder's listener type.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.LiveStateTag;

import me.drakeet.multitype.ItemViewBinder;

public class OfflineRecommendLiveViewBinder extends ItemViewBinder<RoomBean, OfflineRecommendLiveViewBinder.Holder> {

    /**
     * Uses VideoItemViewBinder's listener interface; it is null until set and is checked at click
     * time.
     */
    private VideoItemViewBinder.VideoItemClickListener videoItemClickListener;

    public void setVideoItemClickListener(VideoItemViewBinder.VideoItemClickListener videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_offline_recommend_live, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull RoomBean item) {
        holder.tvAnchor.setText(item.getNickName());
        holder.tvAudienceCount.setText(item.getFinalShowNum());
        holder.tvTitle.setText(item.getTitle());
        // Match type 1 shows the football label; every other value, including unknown ones, shows
        // basketball.
        if (item.getMatchType() == 1)//足球
            holder.tvCategory.setText(R.string.football);
        else
            holder.tvCategory.setText(R.string.basketball);//篮球
        // The corner radius is 2 dp converted to pixels; live_default is passed along with the
        // cover value.
        ImageUtils.loadImageWithCorner(holder.ivThumb, item.getCover(), R.mipmap.live_default, ResourceUtils.dp2px(2));

        // State 1 sets tag state 0 and starts it with 800 after a 200 ms delay; any other state
        // sets tag state 1. The tag is never hidden here, unlike in MyAttentionRoomViewBinder.
        if (item.getState() == 1) {
            holder.stateTag.setState(0);
            holder.stateTag.postDelayed(() -> {
                if (holder.stateTag != null)
                    holder.stateTag.start(800);
            }, 200);
        } else holder.stateTag.setState(1);

        // The position is read on click, so it follows the row's current adapter position.
        holder.itemView.setOnClickListener(view -> {
            if (videoItemClickListener != null) {
                videoItemClickListener.onItemClickListener(getPosition(holder), item);
            }
        });

        // The cast requires the parent to give rows margin-aware layout params; any other params
        // type throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Compares the adapter position with the last index. With 5 items, position 4 gets zero
        // margins and positions 0 to 3 get a 20 dp right margin. Rows are recycled, so both
        // branches assign margins to keep a row from carrying an old value.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.itemView.setLayoutParams(layoutParams);
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(0, 0, ResourceUtils.dp2px(20), 0);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tag_live_state)
        LiveStateTag stateTag;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.tv_anchor)
        TextView tvAnchor;
        @BindView(R.id.tv_audience_count)
        TextView tvAudienceCount;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
