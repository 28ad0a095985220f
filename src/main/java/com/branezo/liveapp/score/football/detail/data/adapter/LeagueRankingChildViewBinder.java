/*
 * Binds one league table row from a StatisticBean: team name, matches played, win/draw/loss, goals
 * for and against, goal difference, points and rank. Rows alternate background colours by adapter
 * position. Views reach the holder through ButterKnife, and LeagueRankingViewBinder registers this
 * binder for its inner list.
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
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class LeagueRankingChildViewBinder extends ItemViewBinder<PointsRes.DataBean.StatisticBean, LeagueRankingChildViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_league_ranking_child, parent, false);
        UIViewHolder holder = new UIViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PointsRes.DataBean.StatisticBean data) {
        initData(holder, data);
    }

    private void initData(UIViewHolder holder, PointsRes.DataBean.StatisticBean data) {
        // Even positions are white and odd ones gray6, so positions 0, 2, 4 are white and 1, 3 are
        // gray. Both branches set a colour, so a recycled row is always repainted.
        if(Utils.isEvenNumber(getPosition(holder))){
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }else{
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        }

        holder.homeName.setText(data.getTeamName());
        // Appending "" makes a string. If the getter returns an int, setText(int) would read it as
        // a string resource id instead of text.
        holder.compLvP.setText(data.getTotal()+"");
        // Won 10, draw 5, loss 3 shows as 10/5/3, and the next line shows goals 30 against 12 as
        // 30/12.
        holder.win.setText(data.getWon()+"/"+data.getDraw()+"/"+data.getLoss()+"");
        holder.jinShi.setText(data.getGoals()+"/"+data.getGoalsAgainst());
        holder.jingSheng.setText(data.getGoalDiff()+"");
        holder.pointsLv1.setText(data.getPoint()+"");
        holder.sorts.setText(data.getPosition()+"");
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.points_lv1)
        TextView pointsLv1;
        @BindView(R.id.sorts)
        TextView sorts;
        @BindView(R.id.layout_parent)
        TableRow layoutParent;

        UIViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills every @BindView field before the holder is bound.
            ButterKnife.bind(this,view);
        }
    }
}
