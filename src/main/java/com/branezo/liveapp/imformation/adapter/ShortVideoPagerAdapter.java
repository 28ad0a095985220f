/*
 * Supplies the pages of a short-video player list from a list of ShortVideo items owned by the
 * caller. Binding a page queues a preload of its movie URL, loads its cover with Glide, hands the
 * item to its TikTokView and decides whether the network warning shows. Detaching the page removes
 * that preload again, using the URL saved on the holder. Taps inside TikTokView are routed by view
 * id to an optional listener, and three String payloads refresh the attention, like or warning
 * state without a full rebind.
 */
package com.branezo.liveapp.imformation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.utils.cache.PreloadManager;
import com.branezo.liveapp.widget.TikTokView;

import java.util.List;

public class ShortVideoPagerAdapter extends RecyclerView.Adapter<ShortVideoPagerAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. Callers that change it must notify the adapter, since
     * getItemCount and the click handler read it directly.
     */
    private List<ShortVideo> mVideoBeans;
    private OnClickListener onClickListener;

    public static final String REFRESH_STATE = "refresh_state";

    public static final String REFRESH_LIKE = "refresh_like";

    public static final String REFRESH_NET_WORK_STATE = "refresh_net_work_state";

    public ShortVideoPagerAdapter(List<ShortVideo> videoBeans) {
        this.mVideoBeans = videoBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video_pager, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ShortVideo videoBean = mVideoBeans.get(position);
        // Queued with the bind position; the matching removal in onViewDetachedFromWindow passes
        // only the URL.
        PreloadManager.getInstance(context).addPreloadTask(videoBean.getMovieUrl(), position);
        Glide.with(context)
                .load(videoBean.getTitlePage())
                .placeholder(android.R.color.white)
                .into(holder.mThumb);

        holder.mTitle.setText(videoBean.getTitle());
        // Bind-time position exposed to outside code. It is not updated when items move, unlike
        // the getAdapterPosition value used in the click handler.
        holder.mPosition = position;
        // The URL is remembered so that detach can remove its preload after the holder leaves the window.
        holder.mMovieUrl = videoBean.getMovieUrl();
        holder.mTikTokView.setVideo(videoBean);
        // Clicks are routed by view id. The item is re-read from the list at tap time, using the
        // holder's current adapter position.
        holder.mTikTokView.setClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Any other view id falls through to default and is ignored; each case does nothing
            // when no listener is set.
            switch (v.getId()) {
                case R.id.tv_add_attention:
                    if (onClickListener != null) {
                        onClickListener.onClickAttention(pos, mVideoBeans.get(pos));
                    }
                    break;
                case R.id.icon_user:
                    if (onClickListener != null) {
                        onClickListener.onClickIcon(pos, mVideoBeans.get(pos));
                    }
                    break;
                case R.id.tv_comment:
                    if (onClickListener != null) {
                        onClickListener.onClickComment(pos, mVideoBeans.get(pos));
                    }
                    break;
                case R.id.tv_share:
                    if (onClickListener != null) {
                        onClickListener.onClickShare(pos, mVideoBeans.get(pos));
                    }
                    break;
                case R.id.tv_like_count:
                    if (onClickListener != null) {
                        onClickListener.onClickLike(pos, mVideoBeans.get(pos));
                    }
                    break;
                default:
                    break;
            }
        });
        // The warning shows only when mobile-network playback is off and the device is not on
        // Wi-Fi; otherwise it is GONE.
        holder.net_warning_layout.setVisibility(!VideoViewManager.instance().playOnMobileNetwork() && !NetworkUtils.isWifi() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is examined. The instanceof checks turn non-String payloads
            // into no-ops, and each constant is compared case-insensitively in turn.
            if (payloads.get(0) instanceof String
                    && REFRESH_STATE.equalsIgnoreCase((String) payloads.get(0))) {
                holder.mTikTokView.refreshAttention();
            }
            if (payloads.get(0) instanceof String
                    && REFRESH_LIKE.equalsIgnoreCase((String) payloads.get(0))) {
                // The item is re-read at position so refreshLike sees the updated like data, which
                // must already be in the list when the adapter is notified.
                ShortVideo videoBean = mVideoBeans.get(position);
                holder.mTikTokView.refreshLike(videoBean);
            }
            if (payloads.get(0) instanceof String
                    && REFRESH_NET_WORK_STATE.equalsIgnoreCase((String) payloads.get(0))) {
                // Same condition as the full bind, written the other way round: GONE when mobile
                // playback is allowed or the device is on Wi-Fi.
                holder.net_warning_layout.setVisibility(VideoViewManager.instance().playOnMobileNetwork() || NetworkUtils.isWifi() ? View.GONE : View.VISIBLE);

            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Uses the URL from the last bind, so the list need not still hold the item when the view
        // detaches.
        PreloadManager.getInstance(holder.itemView.getContext()).removePreloadTask(holder.mMovieUrl);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages instead of failing.
        return mVideoBeans != null ? mVideoBeans.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout mPlayerContainer;

        public ImageView mThumb;

        public TextView mTitle;

        public TikTokView mTikTokView;

        public int mPosition;
        String mMovieUrl;
        public LinearLayout net_warning_layout;

        ViewHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            // The title, thumbnail and warning layout live inside the TikTokView; only the player
            // container is looked up from the item view itself.
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            net_warning_layout = mTikTokView.findViewById(R.id.net_warning_layout);
            mPlayerContainer = itemView.findViewById(R.id.container);
            // Lets code that holds only the item view get this holder back through getTag.
            itemView.setTag(this);
        }
    }

    /**
     * Read at tap time, so setting it after binding still takes effect for pages already on
     * screen.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onClickAttention(int position, ShortVideo bean);

        void onClickIcon(int position, ShortVideo bean);

        void onClickComment(int position, ShortVideo bean);

        void onClickShare(int position, ShortVideo bean);

        void onClickLike(int position, ShortVideo bean);

    }
}
