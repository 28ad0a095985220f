/*
 * Fills one match row of a history list with the date, team names, a top score pair, a bracketed
 * bottom score pair, two extra text fields and their colors. The row background alternates by
 * adapter position, and the colors hinge on whether the record's team is the home side. Every
 * colored view is set on both paths, so a recycled row keeps no earlier colors.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.service.DataService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class HistoryChildViewBinder extends ItemViewBinder<HistoryEntity, HistoryChildViewBinder.UIViewHolder> {

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_history_child, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, HistoryEntity item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, HistoryEntity item) {
        // Stripes by position in the nested list, where a section header sits at 0. The first
        // match row, at 1, is odd and white, and the second, at 2, is even and gray.
        if(Utils.isEvenNumber(getPosition(holder))) {
            holder.content.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        } else {
            holder.content.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }

        holder.date.setText(item.getDate());
        holder.homeName.setText(DataService.formatName(item.getHomeName()));
        holder.scoreHomeTop.setText(item.getScore_home_top());
        holder.scoreAwayTop.setText(item.getScore_away_top());
        // The bottom pair is bracketed across two views: scores 1 and 0 show as "(1" and "0)" on
        // either side of tvVs2, whose text is not set here.
        holder.scoreHomeBottom.setText(String.format("(%s", item.getScore_home_bottom()));
        holder.scoreAwayBottom.setText(String.format("%s)", item.getScore_away_bottom()));
        holder.awayName.setText(DataService.formatName(item.getAwayName()));
        holder.concedePoints.setText(item.getConcedePoints());
        holder.bigOrSmall.setText(item.getBigOrSmall());

        // If the record's team is the home team, the home name and home top score take colors from
        // the home flag and the away name falls back to the dark default. Otherwise the roles swap
        // and the away flag is used. In both cases tvVs and the other side's top score share the
        // vs color.
        if(item.getTeamId() == item.getHomeTeamId()) {
            holder.tvVs.setTextColor(DataService.getColor_vs(Integer.valueOf(item.getHomeFlag())));
            holder.homeName.setTextColor(DataService.getColor_name(Integer.valueOf(item.getHomeFlag())));
            holder.scoreHomeTop.setTextColor(DataService.getColor_score(Integer.valueOf(item.getHomeFlag())));

            holder.awayName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            holder.scoreAwayTop.setTextColor(DataService.getColor_vs(Integer.valueOf(item.getHomeFlag())));

        } else {
            holder.tvVs.setTextColor(DataService.getColor_vs(Integer.valueOf(item.getAwayFlag())));
            holder.awayName.setTextColor(DataService.getColor_name(Integer.valueOf(item.getAwayFlag())));
            holder.scoreAwayTop.setTextColor(DataService.getColor_score(Integer.valueOf(item.getAwayFlag())));

            holder.homeName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            holder.scoreHomeTop.setTextColor(DataService.getColor_vs(Integer.valueOf(item.getAwayFlag())));
        }
        // These two colors come ready-made from the entity rather than from a flag.
        holder.concedePoints.setTextColor(item.getColor_winOrLose());
        holder.bigOrSmall.setTextColor(item.getColor_bigOrSmall());
    }

    /**
     * Holds the views of one row, bound by ButterKnife in the constructor.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.homeName)
        TextView homeName;
        @BindView(R.id.score_home_top)
        TextView scoreHomeTop;
        @BindView(R.id.tv_vs)
        TextView tvVs;
        @BindView(R.id.score_away_top)
        TextView scoreAwayTop;
        @BindView(R.id.score_home_bottom)
        TextView scoreHomeBottom;
        @BindView(R.id.tv_vs2)
        TextView tvVs2;
        @BindView(R.id.score_away_bottom)
        TextView scoreAwayBottom;
        @BindView(R.id.awayName)
        TextView awayName;
        @BindView(R.id.concedePoints)
        TextView concedePoints;
        @BindView(R.id.bigOrSmall)
        TextView bigOrSmall;
        @BindView(R.id.content)
        TableRow content;

        UIViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
