/*
 * Binds one cup standings card: a title plus a nested RecyclerView that holds every group's team
 * rows. On each bind it flattens the item's list of groups into the holder's RankBean list. It
 * marks each group's first rank with the group name so GroupCompChildViewBinder draws a header
 * there. Then it notifies the nested adapter, which was given that same list when the holder was
 * built.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.CupRes;
import com.branezo.liveapp.data.entity.GroupCompMainBean;
import com.branezo.liveapp.data.entity.RankBean;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 数据-积分榜-小组-父类 item
 */
public class GroupCompMainViewBinder extends ItemViewBinder<GroupCompMainBean, GroupCompMainViewBinder.UIViewHolder> {

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_group_comp_main, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, GroupCompMainBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, GroupCompMainBean item) {
        // The holder is recycled across cards, so the shared list is emptied first; without this,
        // rows from the previous card would stay at the top.
        holder.list.clear();
        holder.title.setText(item.getTitle());

        if (item.getIntegralList() != null) {
            List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> integralList = item.getIntegralList();
            for (int i = 0; i < integralList.size(); i++) {
                CupRes.DataBean.GroupRankResBean.CupGroupRankResBean cupGroupRankResBean = integralList.get(i);
                String groupName = cupGroupRankResBean.getGroupName();
                List<RankBean> ranks = cupGroupRankResBean.getRanks();
                // A group with no ranks is skipped entirely, so it gets no header row.
                if (ranks == null || ranks.size() == 0) continue;
                // This writes into the response bean itself; with ranks A1..A4 in group "A", only
                // A1 gets groupName "A" and becomes the header row.
                ranks.get(0).setGroupName(groupName);
                holder.list.addAll(ranks);
            }
            // The title is shown whenever the list is non-null, even if it is empty or every group
            // was skipped.
            holder.title.setVisibility(View.VISIBLE);
        } else {
            holder.title.setVisibility(View.GONE);
        }
        // The nested adapter holds a reference to holder.list (set in the constructor), so
        // changing the list in place and notifying is enough to redraw the inner rows.
        holder.adapter.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder owns this list and hands the same instance to the adapter through setItems;
         * initData must mutate it in place and must not replace it.
         */
        List<RankBean> list = new ArrayList<>();
        RecyclerView recycler_view;
        MultiTypeAdapter adapter;

        UIViewHolder(View itemView) {
            super(itemView);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            LayoutUtil.setLinearLayoutVertical(recycler_view);
            adapter = new MultiTypeAdapter();
            // Every RankBean in the inner list is drawn by a GroupCompChildViewBinder.
            adapter.register(RankBean.class, new GroupCompChildViewBinder());
            recycler_view.setAdapter(adapter);
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }

        TextView title = itemView.findViewById(R.id.title);
    }
}
