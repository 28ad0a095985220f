/*
 * Renders one LiveHistory record into a row of a MultiType list. onCreateViewHolder inflates
 * item_live_history, and the Holder gets its views through ButterKnife. onBindViewHolder then
 * fills those views from the record. Row backgrounds alternate by adapter position, and the match
 * type decides both the sport label and which team name comes first in the "vs" text.
 */
package com.branezo.liveapp.mine.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.LiveHistory;
import com.branezo.liveapp.utils.BallTypeConst;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class LiveHistoryViewBinder extends ItemViewBinder<LiveHistory, LiveHistoryViewBinder.Holder> {
    @Override
    @NonNull
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_live_history, parent, false));
    }

    /**
     * The background is chosen from getPosition(holder): even positions are transparent and odd
     * ones white, so positions 0, 1, 2, 3 give transparent, white, transparent, white.
     */
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull LiveHistory liveHistory) {
        //背景色 一单一双
        holder.itemView.setBackgroundColor(getPosition(holder) % 2 == 0 ? Color.TRANSPARENT : Color.WHITE);
        holder.tvLeague.setText(liveHistory.getLeagueName());
        holder.tvTitle.setText(liveHistory.getTitle());

        //1-足球 其他-篮球
        if (liveHistory.getMatchType() == BallTypeConst.TYPE_FOOTBALL) {
            holder.tvType.setText("足球");
            // For football the home name is the first argument of args_vs and the away name the
            // second.
            holder.tvHomeAndAway.setText(ResourceUtils.getString(R.string.args_vs, liveHistory.getHomeName(), liveHistory.getAwayName()));
        } else {
            holder.tvType.setText("篮球");
            // Every matchType other than TYPE_FOOTBALL lands here, not only basketball, and the
            // arguments are swapped so the away name comes first.
            holder.tvHomeAndAway.setText(ResourceUtils.getString(R.string.args_vs, liveHistory.getAwayName(), liveHistory.getHomeName()));
        }
        //结束时间
        holder.tvEndTime.setText(liveHistory.getEndTime());
        //直播时长
        holder.tvLiveTime.setText(liveHistory.getTvTime() + "分钟");
        //开始时间
        holder.tvStartTime.setText(liveHistory.getStartTime());
        // The count is turned into a String first, because TextView.setText(int) would treat the
        // number as a string resource id.
        holder.tvWatchCount.setText(String.valueOf(liveHistory.getLastNum()));

    }

    /**
     * Its annotated fields are filled by LiveHistoryViewBinder$Holder_ViewBinding.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_league)
        TextView tvLeague;
        @BindView(R.id.tv_home_and_away)
        TextView tvHomeAndAway;
        @BindView(R.id.tv_live_time)
        TextView tvLiveTime;
        @BindView(R.id.tv_watch_count)
        TextView tvWatchCount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;

        Holder(@NonNull View itemView) {
            super(itemView);
            // This must run in the constructor, because onBindViewHolder reads the annotated
            // fields without any null checks.
            ButterKnife.bind(this, itemView);
        }
    }
}
