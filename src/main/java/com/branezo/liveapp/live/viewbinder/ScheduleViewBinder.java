/*
 * Shows a ScheduleMatchBean as a schedule row, using its TeamMatchBean for the date, league,
 * formatted home and away names and the day value. Whichever side's team id equals the bean's
 * match id is drawn in red. The holder captures each team view's default text colours when it is
 * created. Each bind restores those colours before the red is applied, so a recycled row never
 * keeps an earlier highlight.
 */
package com.branezo.liveapp.live.viewbinder;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.ScheduleMatchBean;
import com.branezo.liveapp.score.TeamMatchBean;
import com.branezo.liveapp.score.football.detail.service.DataService;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 赛程对象
 */
public class ScheduleViewBinder extends ItemViewBinder<ScheduleMatchBean, ScheduleViewBinder.Holder> {
    @Override
    protected Holder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup group) {
        return new Holder(layoutInflater.inflate(R.layout.item_schedule, group, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, ScheduleMatchBean scheduleMatchBean) {
        TeamMatchBean teamMatchBean = scheduleMatchBean.getTeamMatchBean();

        // Characters 5 and 6 plus everything from index 8 are used, so a value laid out as
        // yyyy-MM-dd becomes MM/dd. Any time part after the day is kept after the slash. A string
        // shorter than 8 characters throws.
        String time = teamMatchBean.getMatchTime().substring(5, 7) + "/" + teamMatchBean.getMatchTime().substring(8);
        holder.tvTime.setText(time);
        holder.tvCompetition.setText(teamMatchBean.getLeagueName());
        holder.tvHomeTeam.setText(DataService.formatName(teamMatchBean.getHomeTeamName()));
        holder.tvAwayTeam.setText(DataService.formatName(teamMatchBean.getAwayTeamName()));
        // Adding the empty string turns the day value into text, so setText gets a CharSequence.
        holder.tvInterval.setText(teamMatchBean.getDay() +"");
        // The default colours are restored first, so a holder that was highlighted for an earlier
        // match goes back to normal.
        holder.tvHomeTeam.setTextColor(holder.homeTeamColors);
        holder.tvAwayTeam.setTextColor(holder.awayTeamColors);
        // The home side is checked first. If both team ids equal the match id, only the home name
        // turns red.
        if (teamMatchBean.getHomeTeamId() == scheduleMatchBean.getMatchId()) {
            holder.tvHomeTeam.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        } else if (teamMatchBean.getAwayTeamId() == scheduleMatchBean.getMatchId()) {
            holder.tvAwayTeam.setTextColor(ResourceUtils.getColorById(R.color.red_mile));
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_competition)
        TextView tvCompetition;
        @BindView(R.id.tv_home_team)
        TextView tvHomeTeam;
        @BindView(R.id.tv_away_team)
        TextView tvAwayTeam;
        @BindView(R.id.tv_interval)
        TextView tvInterval;
        ColorStateList homeTeamColors;
        ColorStateList awayTeamColors;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The colours are read right after binding, before any bind has changed them, so they
            // hold the layout's own text colours.
            homeTeamColors = tvHomeTeam.getTextColors();
            awayTeamColors = tvAwayTeam.getTextColors();
        }
    }
}
