/*
 * Binds one past match between two teams as a table row. It shows the date, formatted team names,
 * concede and big-small texts with colors from the entity, the half-time score and the full-time
 * score. The team whose id equals the entity's teamId has its name and its part of the full-time
 * score colored by its result flag through DataService. Row backgrounds alternate by adapter
 * position, and the constructor's type picks which parity gets white.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.service.DataService;

import me.drakeet.multitype.ItemViewBinder;

public class HistoryEngagementViewBinder extends ItemViewBinder<HistoryEntity, HistoryEngagementViewBinder.Holder> {
    // selects which of the two alternating row background patterns is used
    private int type = 0;

    /**
     * type stays 0: even rows are white and odd rows #FAFAFA.
     */
    public HistoryEngagementViewBinder() {}

    public HistoryEngagementViewBinder(int type) {
        this.type = type;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_history_engagement, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, HistoryEntity item) {
        holder.tvMatchTime.setText(item.getDate());
        holder.tvHomeTeam.setText(DataService.formatName(item.getHomeName()));
        holder.tvAwayTeam.setText(DataService.formatName(item.getAwayName()));
        holder.tvConcede.setText(item.getConcedePoints());
        holder.tvBigSmall.setText(item.getBigOrSmall());

        // The full-time score, for example "2-1", is built as home, dash, away, so the home part
        // starts at 0 and the away part right after the dash.
        String score_top = item.getScore_home_top() + "-" + item.getScore_away_top();
        SpannableStringBuilder topBuilder = new SpannableStringBuilder(score_top);

        if (item.getTeamId() == item.getHomeTeamId()) {
            // The flag is parsed with Integer.valueOf, so it must hold a decimal integer string.
            holder.tvHomeTeam.setTextColor(DataService.getColor_score(Integer.valueOf(item.getHomeFlag())));
            ForegroundColorSpan span = new ForegroundColorSpan(DataService.getColor_score(Integer.valueOf(item.getHomeFlag())));
            topBuilder.setSpan(span, 0, item.getScore_home_top().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (item.getTeamId() == item.getAwayTeamId()) {
            holder.tvAwayTeam.setTextColor(DataService.getColor_score(Integer.valueOf(item.getAwayFlag())));
            ForegroundColorSpan span = new ForegroundColorSpan(DataService.getColor_score(Integer.valueOf(item.getAwayFlag())));
            // Away span example: home "2" and score "2-10" color indices 2 to 4, that is "10".
            topBuilder.setSpan(span, item.getScore_home_top().length()+1, score_top.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tvScore.setText(topBuilder);
        holder.tvHalfScore.setText(item.getScore_home_bottom() + "-" + item.getScore_away_bottom());

        holder.tvConcede.setTextColor(item.getColor_winOrLose());
        holder.tvBigSmall.setTextColor(item.getColor_bigOrSmall());
        if (type == 0){
            // getPosition is the adapter position, so type 0 gives position 0 white and position 1
            // #FAFAFA; any other type swaps them.
            holder.itemView.setBackgroundColor(getPosition(holder)%2 == 0? Color.parseColor("#FFFFFF"):Color.parseColor("#FAFAFA"));
        }else {
            holder.itemView.setBackgroundColor(getPosition(holder)%2 == 0? Color.parseColor("#FAFAFA"):Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Its views are bound once per inflated row by ButterKnife through the matching binding class.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;
        @BindView(R.id.tv_home_team)
        TextView tvHomeTeam;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_half_score)
        TextView tvHalfScore;
        @BindView(R.id.tv_away_team)
        TextView tvAwayTeam;
        @BindView(R.id.tv_concede)
        TextView tvConcede;
        @BindView(R.id.tv_big_small)
        TextView tvBigSmall;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
