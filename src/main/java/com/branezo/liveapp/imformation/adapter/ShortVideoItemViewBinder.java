/*
 * Lays out short-video cards in a staggered two-column grid, sizing and spacing each card from its
 * adapter position modulo 4, and fills in the cover, author, title and a counter. The channel
 * passed at construction decides whether the counter shows the push time with no icon (channel 0)
 * or a tappable stars count. Taps on the card and on the counter go to an optional listener set
 * after construction, with the position read at tap time. A like-refresh payload rewrites just the
 * stars count and its state.
 */
package com.branezo.liveapp.imformation.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.drakeet.multitype.ItemViewBinder;

public class ShortVideoItemViewBinder extends ItemViewBinder<ShortVideo, ShortVideoItemViewBinder.Holder> {

    private ClickListener clickListener;

    public static final String REFRESH_LIKE = "REFRESH_LIKE";

    private int channel;

    /**
     * Placeholder colors shown while a cover loads; one is picked at random on each bind.
     */
    private int[] mockColor = new int[]{
            Color.parseColor("#F1E3FB"),
            Color.parseColor("#7C7385"),
            Color.parseColor("#BFCBD9"),
            Color.parseColor("#8995A3"),
            Color.parseColor("#FEDD6A"),
            Color.parseColor("#EBAB64"),
            Color.parseColor("#C9D8D3"),
            Color.parseColor("#97A48D"),
            Color.parseColor("#E9E5DD"),
            Color.parseColor("#D6C8AE")
    };


    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_short_video, parent, false));
    }

    public ShortVideoItemViewBinder(int channel) {
        this.channel = channel;
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideo item) {
        // Captured at bind time for layout only. The click lambdas read the position when tapped.
        int position = getPosition(holder);
        // Four-slot cycle: posi 0 and 2 get tall cards, 1 and 3 get short ones, and 0 and 3 get
        // left-column margins.
        int posi = position % 4;
        boolean isLeft = posi == 0 || posi == 3;

        // Half the screen width after 24dp of total horizontal margin. Example: a 1080px screen at
        // 3x density gives (1080 - 72) / 2 = 504.
        int itemWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(24)) / 2;
        int itemHeight;
        // Multiplying before dividing keeps the ratio in integer math: 504 * 338 / 176 = 967 for
        // tall slots and 504 * 260 / 176 = 744 for short ones.
        if (posi == 0 || posi == 2) {
            itemHeight = itemWidth * 338 / 176;
        } else {
            itemHeight = itemWidth * 260 / 176;
        }
        // Left-column cards get 8dp on the outer side and 4dp toward the middle, right-column
        // cards get the mirror, so the gutter is 8dp; every card gets 8dp below.
        holder.cardView.getLayoutParams().height = itemHeight;
        ((ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams()).setMargins
                (isLeft ? ResourceUtils.dp2px(8) : ResourceUtils.dp2px(4), 0,
                        isLeft ? ResourceUtils.dp2px(4) : ResourceUtils.dp2px(8), ResourceUtils.dp2px(8));
        // A new Random on each bind means a rebound item may show a different placeholder color.
        ImageUtils.loadImageWithCornerType(holder.ivCover, item.getTitlePage(), new ColorDrawable(mockColor[new Random().nextInt(mockColor.length)]), ResourceUtils.dp2px(4), RoundedCornersTransformation.CornerType.TOP);
        holder.tvAuthorName.setText(item.getNickName());
        ImageUtils.loadDrawableForTextViewWithCorner(item.getHeadImage(), holder.tvAuthorName, R.drawable.ic_user_head_default, ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(100));
        holder.tvDesc.setText(item.getTitle());
        // Channel 0 shows the push time and removes any compound drawable; this branch sets no
        // like click listener.
        if (channel == 0) {
            holder.tvLikeCount.setText(item.getPushTime());
            holder.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.tvLikeCount.setText(String.valueOf(item.getStarsNum()));
            holder.tvLikeCount.setSelected(item.getHasStars() == 1);
            holder.tvLikeCount.setOnClickListener(v -> {
                int current = getPosition(holder);
                // A missing listener, or a holder that is no longer in the adapter, makes the tap
                // a no-op.
                if (clickListener != null && current != RecyclerView.NO_POSITION) {
                    // current is the adapter position at tap time.
                    clickListener.onClickLike(current, item);
                }
            });
            holder.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.drawable_start_like_count_short_video), null, null, null);
        }
        holder.itemView.setOnClickListener(v -> {
            int current = getPosition(holder);
            if (clickListener != null && current != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(current, item);
            }
        });
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ShortVideo item, @NonNull List<Object> payloads) {
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else {
            // Only the first payload, cast to String, is checked. The refresh is skipped when
            // channel is -1, and otherwise leaves the size, images and text as they were.
            if (REFRESH_LIKE.equalsIgnoreCase((String) payloads.get(0)) && channel != -1) {
                holder.tvLikeCount.setText(String.valueOf(item.getStarsNum()));
                holder.tvLikeCount.setSelected(item.getHasStars() == 1);
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView ivCover;
        TextView tvDesc;
        TextView tvAuthorName;
        TextView tvLikeCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_short_video);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvAuthorName = itemView.findViewById(R.id.tv_author_name);
            tvLikeCount = itemView.findViewById(R.id.tv_like_count);
        }
    }

    public interface ClickListener {

        void onClickLike(int position, ShortVideo videoBean);

        void onItemClick(int position, ShortVideo videoBean);

    }

    /**
     * Taps read this field when they happen, so a later call replaces the earlier listener even
     * for rows already bound.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
