/*
 * Binds one team row of a cup group standings table, nested inside GroupCompMainViewBinder's inner
 * list. A row can also carry a group header: GroupCompMainViewBinder puts a group name only on the
 * first RankBean of each group. So this binder shows the title block, and a separator above it,
 * only on those rows. Every row then shows the team's logo, rank, name, games played,
 * win/draw/loss and points.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.RankBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 数据-积分榜-小组-子类 item
 */
public class GroupCompChildViewBinder extends ItemViewBinder<RankBean, GroupCompChildViewBinder.UIViewHolder> {

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_group_comp_child, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, RankBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, RankBean item) {
        // Only a group's first rank carries groupName, so only that row opens a new section; for
        // group "A" the header reads "A组".
        if (StringUtils.isNotNull(item.getGroupName())) {
            holder.layout_title.setVisibility(View.VISIBLE);
            holder.groupName.setVisibility(View.VISIBLE);
            holder.groupName.setText(item.getGroupName() + "组");
            // The first row of the whole inner list gets no top separator, because nothing sits
            // above it; every later group header gets one to split it from the previous group.
            if (getPosition(holder) == 0) {
                holder.underLine_top.setVisibility(View.GONE);
            } else {
                holder.underLine_top.setVisibility(View.VISIBLE);
            }
        } else {
            // All three header views are hidden explicitly, because a recycled holder may still
            // show a header from a group-start row it bound before.
            holder.underLine_top.setVisibility(View.GONE);
            holder.groupName.setVisibility(View.GONE);
            holder.layout_title.setVisibility(View.GONE);
        }
        ImageUtils.load(MyApp.getContext(), item.getLogo(), R.drawable.icon_team_default, holder.icon);
        // The rank and the other numeric fields are joined with "" to make strings for setText.
        holder.ranking.setText(item.getRanking() + "");
        holder.teamName.setText(item.getTeamName());
        holder.round.setText(item.getTotal() + "");
        // Shows the counts as win/draw/loss, e.g. 3 wins, 1 draw and 2 losses become "3/1/2".
        holder.winOrLose.setText(item.getWin() + "/" + item.getDraw() + "/" + item.getLose());
        holder.integral.setText(item.getPoint() + "");
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        UIViewHolder(View itemView) {
            super(itemView);
        }

        TextView groupName = itemView.findViewById(R.id.groupName);
        LinearLayout layout_detail = itemView.findViewById(R.id.layout_detail);
        LinearLayout layout_title = itemView.findViewById(R.id.layout_title);
        ImageView icon = itemView.findViewById(R.id.icon);
        TextView ranking = itemView.findViewById(R.id.ranking);
        TextView teamName = itemView.findViewById(R.id.teamName);
        TextView round = itemView.findViewById(R.id.round);
        TextView winOrLose = itemView.findViewById(R.id.winOrLose);
        TextView integral = itemView.findViewById(R.id.integral);
        View underLine_top = itemView.findViewById(R.id.underLine_top);
        View underLine = itemView.findViewById(R.id.underLine);

    }
}
