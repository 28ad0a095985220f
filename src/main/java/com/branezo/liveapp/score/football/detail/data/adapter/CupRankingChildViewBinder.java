/*
 * Renders one team's row of a cup ranking table inside a nested list. onCreateViewHolder inflates
 * the row layout, and the holder's cells are bound through ButterKnife. Each bind writes the
 * position and team name, total, won/drawn/lost, goals for/against, goal difference and points as
 * text, and shades the row by its adapter position.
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
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class CupRankingChildViewBinder extends ItemViewBinder<PointsRes.DataBean.StatisticBean, CupRankingChildViewBinder.UIViewHolder> {


    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_cup_ranking_child, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, PointsRes.DataBean.StatisticBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, PointsRes.DataBean.StatisticBean item) {

        // alternate row background
        if (Utils.isEvenNumber(getPosition(holder))) {
            // When Utils.isEvenNumber accepts the holder's position the row is white, otherwise
            // gray6. Both branches set a color, so a recycled holder never keeps the previous
            // row's shade.
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        }
        // A position of 3 shows as "3." directly before the team name.
        holder.homeName.setText(item.getPosition() + "." + item.getTeamName());
        // Concatenating with "" sends the number through the text overload of setText rather than
        // setText(int), which would treat it as a string resource id.
        holder.compLvP.setText(item.getTotal() + "");
        // The three counts are joined by slashes, so 5 won, 2 drawn and 1 lost shows "5/2/1".
        holder.win.setText(item.getWon() + "/" + item.getDraw() + "/" + item.getLoss());
        holder.jinShi.setText(item.getGoals() + "/" + item.getGoalsAgainst());
        holder.jingSheng.setText(item.getGoalDiff() + "");
        holder.pointsLv2.setText(item.getPoint() + "");
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_parent)
        TableRow layoutParent;
        @BindView(R.id.homeName)
        TextView homeName;
        @BindView(R.id.comp_lv_p)
        TextView compLvP;
        @BindView(R.id.win)
        TextView win;
        @BindView(R.id.jin_shi)
        TextView jinShi;
        @BindView(R.id.jingSheng)
        TextView jingSheng;
        @BindView(R.id.points_lv2)
        TextView pointsLv2;

        UIViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
