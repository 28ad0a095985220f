/*
 * Renders one past match of a team as a table row: a striped background, a date and competition
 * line, the two team names, a day value, and name colours that mark one team. The flag given at
 * construction picks whether the competition line shows the league name or the event name. The
 * highlight relies on curAwayTeamId being set on the match before binding, which the competition
 * binder does for every match it adds.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.TeamMatchBean;
import com.branezo.liveapp.score.football.detail.service.DataService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 球队最近比赛信息
 */
public class CompetitionChildViewBinder extends ItemViewBinder<TeamMatchBean,
        CompetitionChildViewBinder.UIViewHolder> {

    /**
     * True puts the league name on the second line of the date cell, false the event name.
     */
    private boolean isFootball;

    public CompetitionChildViewBinder(boolean isFootball) {
        this.isFootball = isFootball;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_data_competition_child, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull TeamMatchBean teamMatchBean) {
        initData(holder, teamMatchBean);
    }

    private void initData(UIViewHolder holder, TeamMatchBean model) {
        // Rows at even adapter positions get the gray background and odd ones white; both branches
        // set a colour, so a recycled row never keeps the wrong stripe.
        if (Utils.isEvenNumber(getPosition(holder))) {
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        } else {
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }

        // The first two characters of the match time are dropped and the competition name goes on
        // a new line below it; a null match time, or one shorter than two characters, throws here.
        String date = model.getMatchTime().substring(2) + "\n" + (isFootball ? model.getLeagueName() : model.getEventName());
        holder.date.setText(date);
        holder.homeName.setText(DataService.formatName(model.getHomeTeamName()));
        holder.awayName.setText(DataService.formatName(model.getAwayTeamName()));
        holder.time.setText(String.valueOf(model.getDay()));
        // Whichever side played as the current fixture's away team is shown red and the other side
        // dark; if neither did, both are dark. Every branch sets both colours, which resets a
        // recycled row.
        if ((model.getAwayTeamId() == model.getCurAwayTeamId())) {
            holder.awayName.setTextColor(ResourceUtils.getColorById(R.color.red_mile3));
            holder.homeName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        } else if ((model.getHomeTeamId() == model.getCurAwayTeamId())) {
            holder.homeName.setTextColor(ResourceUtils.getColorById(R.color.red_mile3));
            holder.awayName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        } else {
            holder.homeName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            holder.awayName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.homeName)
        TextView homeName;
        @BindView(R.id.comp_lv)
        TextView compLv;
        @BindView(R.id.awayName)
        TextView awayName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.layout_parent)
        TableRow layoutParent;

        UIViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
