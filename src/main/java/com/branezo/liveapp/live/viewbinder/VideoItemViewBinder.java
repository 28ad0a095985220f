package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.LiveStateTag;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Live-room card: cover, live-state tag, room title, anchor name and audience count. A room found
 * by a search carries its keyword, which is highlighted in the title and the anchor name.
 */
public class VideoItemViewBinder extends ItemViewBinder<RoomBean, VideoItemViewBinder.Holder> {

    /**
     * When true the card also shows the sport of the room's match (足球 / 篮球) on the cover.
     */
    private boolean showCategory;

    private VideoItemClickListener videoItemClickListener;

    public VideoItemViewBinder() {
    }

    public VideoItemViewBinder(boolean showCategory) {
        this.showCategory = showCategory;
    }

    public void setVideoItemClickListener(VideoItemClickListener videoItemClickListener) {
        this.videoItemClickListener = videoItemClickListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_video_live, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull RoomBean item) {
        ImageUtils.loadImageWithCorner(holder.ivThumb, item.getCover(), R.mipmap.live_default, ResourceUtils.dp2px(4));
        holder.tvTitle.setText(highlight(item.getTitle(), item.getKeyWord()));
        holder.tvAnchor.setText(highlight(item.getNickName(), item.getKeyWord()));
        holder.tvAudienceCount.setText(item.getFinalShowNum());

        // A match room shows its sport; rooms without a match (matchType 0) show no category.
        if (showCategory && item.getMatchType() != 0) {
            holder.tvCategory.setVisibility(View.VISIBLE);
            holder.tvCategory.setText(item.getMatchType() == 1 ? R.string.football : R.string.basketball);
        } else {
            holder.tvCategory.setVisibility(View.GONE);
        }

        // State 1 is on air and gets the animated tag; 3 shows the tag's other state; anything
        // else hides it.
        if (item.getState() == 1) {
            holder.stateTag.setVisibility(View.VISIBLE);
            holder.stateTag.setState(0);
            holder.stateTag.postDelayed(() -> {
                if (holder.stateTag != null)
                    holder.stateTag.start(800);
            }, 200);
        } else if (item.getState() == 3) {
            holder.stateTag.setVisibility(View.VISIBLE);
            holder.stateTag.setState(1);
        } else {
            holder.stateTag.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
            if (videoItemClickListener != null) {
                videoItemClickListener.onItemClickListener(getPosition(holder), item);
            }
        });
    }

    /**
     * Null text gives an empty string; without a keyword the text is shown plain, otherwise the
     * matching part is highlighted the same way as the anchor search results.
     */
    private CharSequence highlight(String text, String keyWord) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (TextUtils.isEmpty(keyWord)) {
            return text;
        }
        return Utils.searchLight(keyWord, text);
    }

    /**
     * Receives the clicked card's position and its room.
     */
    public interface VideoItemClickListener {
        void onItemClickListener(int position, RoomBean bean);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvTitle;
        TextView tvAnchor;
        TextView tvAudienceCount;
        TextView tvCategory;
        LiveStateTag stateTag;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivThumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvAnchor = (TextView) itemView.findViewById(R.id.tv_anchor);
            tvAudienceCount = (TextView) itemView.findViewById(R.id.tv_audience_count);
            tvCategory = (TextView) itemView.findViewById(R.id.tv_category);
            stateTag = (LiveStateTag) itemView.findViewById(R.id.tag_live_state);
        }
    }
}
