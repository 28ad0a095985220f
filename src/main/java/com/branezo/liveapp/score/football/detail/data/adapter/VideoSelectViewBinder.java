/*
 * Renders BottomItem entries as selectable rows in a multitype list. Each row has a title with
 * optional color and text size, an optional round icon, and an animated spectrum shown only when
 * the item has an icon and roomState is 1. Each bind resets the visibility of the icon and
 * spectrum, the animation state, the text color and the text size, so a recycled row carries
 * nothing over from its previous item. A click reports the row's position to the
 * OnViewBinderInterface given to the constructor.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.SpectrumView;

import me.drakeet.multitype.ItemViewBinder;

public class VideoSelectViewBinder extends ItemViewBinder<BottomItem, VideoSelectViewBinder.UIViewHolder> {

    /**
     * Receives the position of every clicked row. It is set once in the constructor and used by
     * every row's click listener.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public VideoSelectViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.spectrum)
        SpectrumView spectrum;
        @BindView(R.id.layout_spectrum)
        LinearLayout layoutSpectrum;

        UIViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            title = view.findViewById(R.id.title);
        }
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.item_video_select, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BottomItem videoSelectBean) {
        initData(holder, videoSelectBean);
        // A new listener replaces the old one on each bind. The position is read when the click
        // happens, through getPosition(holder), so it follows the holder's current position rather
        // than the one it had when bound.
        holder.itemView.setOnClickListener(view -> {
            onViewBinderInterface.onItemSelect(getPosition(holder));
        });
    }

    private void initData(UIViewHolder holder, BottomItem videoSelectBean) {
        holder.title.setText(videoSelectBean.getTitle());
        // The spectrum is shown only for items that have an icon. Without an icon, the icon and
        // spectrum are both hidden and the animation is cancelled.
        if (StringUtils.isNotNull(videoSelectBean.getIcon())) {
            holder.icon.setVisibility(View.VISIBLE);
            // R.drawable.icon_team_default is passed to the loader along with the icon URL and
            // target view.
            ImageUtils.loadCircle(videoSelectBean.getIcon(), R.drawable.icon_team_default, holder.icon);
            if (videoSelectBean.getRoomState() == 1) {
                holder.layoutSpectrum.setVisibility(View.VISIBLE);
                // The animation is started 200 ms later through the view's message queue. The
                // runnable checks the field again before calling start(800).
                holder.spectrum.postDelayed(() -> {
                    if (holder.spectrum != null) {
                        holder.spectrum.start(800);
                    }
                }, 200);
            } else {
                holder.layoutSpectrum.setVisibility(View.GONE);
                // Cancelling here stops an animation that a recycled holder may still be running
                // from an earlier live item.
                holder.spectrum.cancel();
            }
        } else {
            holder.layoutSpectrum.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.spectrum.cancel();
        }

        // A colorId of 0 means no color was set, so the default colorPrimaryTextDark is applied.
        // Otherwise the id is resolved through ResourceUtils.
        if (videoSelectBean.getColorId() != 0) {
            holder.title.setTextColor(ResourceUtils.getColorById(videoSelectBean.getColorId()));
        } else {
            holder.title.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }
        // A size of 0 falls back to 16sp. Any other value is used as sp, so getTextSize_sp()
        // returning 14 gives 14sp text.
        if (videoSelectBean.getTextSize_sp() != 0) {
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, videoSelectBean.getTextSize_sp());
        } else {
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    /**
     * Callback through which the host learns which row was tapped. The position passed is the one
     * returned by getPosition for that holder.
     */
    public interface OnViewBinderInterface {
        /**
         * 子项被选择
         *
         * @param position
         */
        void onItemSelect(int position);
    }
}
