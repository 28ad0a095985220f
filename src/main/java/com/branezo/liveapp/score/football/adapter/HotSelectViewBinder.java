/*
 * Builds each round-picker cell in code rather than from a layout: a centred 13sp TextView that
 * fills the row width, 32dp tall with 5dp margins on every side, coloured from app resources. On
 * bind it writes the round label from HotRound.getRound() and attaches a click listener that
 * passes that same item to the callback given at construction. The holder keeps no view
 * references; binding casts itemView back to TextView, which works because onCreateViewHolder
 * always creates one.
 */
package com.branezo.liveapp.score.football.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.hot.entity.HotRound;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One round ("第3轮") in the round picker of a hot competition; a tap reports the round.
 */
public class HotSelectViewBinder extends ItemViewBinder<HotRound, HotSelectViewBinder.Holder> {

    /**
     * Not null-checked in the click listener, so a tap throws NullPointerException if the
     * constructor received null.
     */
    private final OnViewBinderInterface onViewBinderInterface;

    public HotSelectViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(32));
        params.setMargins(ResourceUtils.dp2px(5), ResourceUtils.dp2px(5), ResourceUtils.dp2px(5), ResourceUtils.dp2px(5));
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        textView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
        textView.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        return new Holder(textView);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull HotRound item) {
        ((TextView) holder.itemView).setText("第" + item.getRound() + "轮");
        // Replaced on every bind, so a recycled cell reports the round it shows now, not the one
        // it was first bound to.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));
    }

    /**
     * Needs no cached fields, since the item view itself is the only text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }

    public interface OnViewBinderInterface {
        void onItemClick(HotRound item);
    }
}
