/*
 * Binds a followed live room (RoomBean) to a list row showing the anchor name, audience count, a
 * live-state tag and a cover image with rounded top corners. onBindViewHolder fills the views and
 * picks the tag's look from the room state. It also installs a click handler that reports the
 * holder's adapter position and the item to videoItemClickListener. The listener is held by the
 * binder, so one instance serves every row.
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

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.drakeet.multitype.ItemViewBinder;

public class MyAttentionRoomViewBinder extends ItemViewBinder<RoomBean, MyAttentionRoomViewBinder.Holder> {

    /**
     * Read at click time rather than at bind time, so a listener set or replaced later still
     * reaches rows already on screen; null means clicks do nothing.
     */
    private VideoItemClickListener videoItemClickListener;

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_room_my_attention_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull RoomBean item) {
        holder.tvAnchor.setText(item.getNickName());
        holder.tvAudienceCount.setText(item.getFinalShowNum());

        //更新直播状态
        if (item.getState() == 1) {
            // Room state 1 gives tag state 0 and, 200 ms later, starts the tag with 800. State 3
            // gives tag state 1 with no start, and any other state hides the tag. Every branch
            // sets visibility, so a recycled row never keeps the previous item's tag.
            holder.stateTag.setState(0);
            holder.stateTag.postDelayed(() -> {
                // The field is read again when the delayed runnable runs, because it may have been
                // cleared after this bind returned.
                if (holder.stateTag != null)
                    holder.stateTag.start(800);
            }, 200);
            holder.stateTag.setVisibility(View.VISIBLE);
        } else if (item.getState() == 3) {
            holder.stateTag.setState(1);
            holder.stateTag.setVisibility(View.VISIBLE);
        } else holder.stateTag.setVisibility(View.GONE);

        // The corner radius is 6 dp converted to pixels and only the top corners are rounded;
        // live_default is passed along with the cover value.
        ImageUtils.loadImageWithCornerType(holder.ivThumb, item.getCover(), R.mipmap.live_default,
                                           ResourceUtils.dp2px(6), RoundedCornersTransformation.CornerType.TOP);

        holder.itemView.setOnClickListener(view -> {
            if (videoItemClickListener != null) {
                // getPosition is called when the row is clicked, so the reported index follows the
                // row's current place in the adapter, not where it was bound.
                videoItemClickListener.onItemClickListener(getPosition(holder), item);
            }
        });
    }

    public void setVideoItemClickListener(VideoItemClickListener listener) {
        this.videoItemClickListener = listener;
    }

    /**
     * Row click callback; position is the holder's adapter position at click time, and data is the
     * bound RoomBean.
     */
    public interface VideoItemClickListener {
        void onItemClickListener(int position, RoomBean data);
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.tv_anchor)
        TextView tvAnchor;
        @BindView(R.id.tv_audience_count)
        TextView tvAudienceCount;
        @BindView(R.id.tag_live_state)
        LiveStateTag stateTag;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
