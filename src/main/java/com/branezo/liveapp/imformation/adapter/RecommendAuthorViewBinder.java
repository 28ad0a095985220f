/*
 * Renders a recommended-author card with an avatar, a name, and a follow button that is shown only
 * while the author is not followed. Below them, up to two short-video tiles are built in code. A
 * full bind clears and rebuilds the tiles each time, while a partial bind carrying the
 * REFRESH_STATE payload updates only the follow button. Follow and tile clicks are forwarded to an
 * OnClickListener that may be absent.
 */
package com.branezo.liveapp.imformation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.RecommendAuthor;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;
import java.util.Random;

import me.drakeet.multitype.ItemViewBinder;

public class RecommendAuthorViewBinder extends ItemViewBinder<RecommendAuthor, RecommendAuthorViewBinder.Holder> {
    private Context mContext;
    /**
     * Placeholder colours for video covers. One is picked at random for each tile and shows until
     * the cover image loads.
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
            Color.parseColor("#D6C8AE"),
    };
    /**
     * 刷新状态
     */
    public final static String REFRESH_STATE = "refresh_state";
    private OnClickListener onClickListener;

    public RecommendAuthorViewBinder(Context context) {
        mContext = context;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_recommend_author, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, RecommendAuthor item) {
        ImageUtils.loadCircle(item.getHeadImg(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvName.setText(item.getUserName());
        // Only state 1 hides the button. Any other value shows it and installs the follow click
        // handler.
        if (item.getAttentionState() == 1) {
            holder.flAttention.setVisibility(View.GONE);
        } else {
            holder.flAttention.setVisibility(View.VISIBLE);
            holder.flAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null)
                        onClickListener.onAddAttention(getPosition(holder), item);
                }
            });
        }

        // Holders are recycled, so tiles from the previous author must be removed first, or each
        // bind would append two more.
        holder.llVideo.removeAllViews();
        // At most two tiles are built. getMovie() must not return null, since size() is called on
        // it directly.
        int shortVideoCount = Math.min(item.getMovie().size(), 2);
        for (int i = 0; i < shortVideoCount; i++) {
            ShortVideo video = item.getMovie().get(i);

            final FrameLayout flVideo = new FrameLayout(mContext);
            // Half of the screen width minus 45dp, scaled to a 163:216 aspect ratio. For example,
            // on a 1080px screen where dp2px(45) is 135, width = (1080 - 135) / 2 = 472 and height
            // = (int) (472 * 216 / 163) = 625.
            int width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(45)) / 2;
            int height = (int) (((width) * 216f / 163f));
            // Width 0 with weight 1 splits the row's width among the tiles. The computed width
            // only sets the height, so a single tile is as tall as one of two.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, height);
            layoutParams.weight = 1;
            // Only the second tile gets a start margin, which forms the gap between the two.
            if (i != 0) {
                layoutParams.setMarginStart(ResourceUtils.dp2px(9));
            }
            flVideo.setLayoutParams(layoutParams);

            ImageView ivCover = new ImageView(mContext);
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ivCover.setLayoutParams(new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // The title is pinned to the bottom of the tile and drawn over the cover, because it
            // is added to the FrameLayout after the image.
            FrameLayout.LayoutParams layoutParams_titleBg = new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_titleBg.gravity = Gravity.BOTTOM;

            TextView tvTitle = new TextView(mContext);
            tvTitle.setLayoutParams(layoutParams_titleBg);
            tvTitle.setPadding(ResourceUtils.dp2px(8), ResourceUtils.dp2px(6), ResourceUtils.dp2px(8), ResourceUtils.dp2px(6));
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setTextSize(12);
            tvTitle.setSingleLine(true);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvTitle.setBackgroundResource(R.drawable.shape_mask_short_video_cover);

            flVideo.addView(ivCover);
            flVideo.addView(tvTitle);
            holder.llVideo.addView(flVideo);
            // A new random placeholder colour is drawn on every bind, so a rebound tile may flash
            // a different colour.
            ImageUtils.loadImageWithCorner(ivCover,
                    video.getTitlePage(),
                    new ColorDrawable(mockColor[new Random().nextInt(mockColor.length)]),
                    ResourceUtils.dp2px(6));

            tvTitle.setText(video.getTitle());

            // The tile index (0 or 1) is read from the row when clicked rather than captured from
            // the loop variable.
            flVideo.setOnClickListener(view -> {
                if (onClickListener != null) {
                    onClickListener.onClickVideo(item, holder.llVideo.indexOfChild(flVideo));
                }
            });
        }
    }

    @Override
    protected void onBindViewHolder(Holder holder, final RecommendAuthor item, List<Object> payloads) {
        // Falls back to a full bind unless the first payload is the REFRESH_STATE string, compared
        // case-insensitively. Any other or empty payload list redraws the whole card, tiles
        // included.
        if (Utils.isEmpty(payloads) || !(payloads.get(0) instanceof String) || !REFRESH_STATE.equalsIgnoreCase((String) payloads.get(0))) {
            onBindViewHolder(holder, item);
        } else {
            if (item.getAttentionState() == 1) {
                holder.flAttention.setVisibility(View.GONE);
            } else {
                holder.flAttention.setVisibility(View.VISIBLE);
                holder.flAttention.setOnClickListener(view -> {
                    if (onClickListener != null) {
                        onClickListener.onAddAttention(getPosition(holder), item);
                    }
                });
            }
        }
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Views are looked up by id when the holder is created and reused on every bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        FrameLayout flAttention;
        TextView tvAttention;
        LinearLayout llVideo;

        public Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            flAttention = itemView.findViewById(R.id.fl_attention_btn);
            tvAttention = itemView.findViewById(R.id.tv_attention);
            llVideo = itemView.findViewById(R.id.ll_video);
        }
    }

    /**
     * Callbacks for the follow button (with adapter position) and for a video tile (with its
     * 0-based index within the card).
     */
    public interface OnClickListener {
        void onAddAttention(int position, RecommendAuthor author);

        void onClickVideo(RecommendAuthor author, int videoIdx);
    }

}
