/*
 * Builds a 12dp square ImageView in code for each incident in a player's strip. On bind it maps
 * the incident type code to a drawable and forwards taps to a callback that takes no arguments.
 * The item is not passed on, so the receiver must already know which player the strip belongs to.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A small event icon (goal, card, substitution, ...) next to a player on the lineup pitch. A tap
 * on an icon counts as a tap on the player.
 */
public class BattleImgViewBinder extends ItemViewBinder<LineupRes.DataBean.FirstPlayerBean.FirstBean.IncidentsListBean, BattleImgViewBinder.UIViewHolder> {

    /**
     * May be null; the click handler checks it, so with null the icons take no taps.
     */
    private final OnViewBinderInterface onViewBinderInterface;

    public BattleImgViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        int size = ResourceUtils.dp2px(12);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // 1dp gaps to the left and right space the icons apart, with no vertical margin.
        params.setMargins(ResourceUtils.dp2px(1), 0, ResourceUtils.dp2px(1), 0);
        imageView.setLayoutParams(params);
        // FIT_CENTER scales each drawable to fit inside 12dp and keeps its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new UIViewHolder(imageView);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes.DataBean.FirstPlayerBean.FirstBean.IncidentsListBean item) {
        ImageView imageView = (ImageView) holder.itemView;
        // The same type codes as the substitution icons (FillInImgViewBinder); an unknown type
        // shows nothing rather than a recycled icon.
        switch (item.getType()) {
            // Eight codes are mapped; for example type 3 shows analysis_event_yellow and type 71
            // icon_assist.
            case 1:
                imageView.setImageResource(R.drawable.analysis_event_goal);
                break;
            case 3:
                imageView.setImageResource(R.drawable.analysis_event_yellow);
                break;
            case 4:
                imageView.setImageResource(R.drawable.analysis_event_red);
                break;
            case 8:
                imageView.setImageResource(R.drawable.analysis_event_point);
                break;
            case 9:
                imageView.setImageResource(R.drawable.analysis_event_in);
                break;
            case 15:
                imageView.setImageResource(R.drawable.analysis_event_turnred);
                break;
            case 17:
                imageView.setImageResource(R.drawable.analysis_event_oolong);
                break;
            case 71:
                imageView.setImageResource(R.drawable.icon_assist);
                break;
            default:
                imageView.setImageDrawable(null);
                break;
        }
        // Reset on every bind; every icon in a strip fires the same callback, whatever its type.
        imageView.setOnClickListener(v -> {
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onItemClick();
            }
        });
    }

    /**
     * Wraps the ImageView itself, so binding casts itemView back instead of caching it.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        UIViewHolder(ImageView itemView) {
            super(itemView);
        }
    }

    public interface OnViewBinderInterface {
        void onItemClick();
    }
}
