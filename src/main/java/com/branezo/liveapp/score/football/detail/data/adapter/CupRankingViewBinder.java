/*
 * Shows a whole cup ranking table as one item that holds its own nested list. Each holder creates
 * a MultiTypeAdapter and an item list once in its constructor, with CupRankingChildViewBinder
 * registered for statistic rows. Each bind refills that list from the PointsRes and tells the
 * adapter to redraw.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.score.football.detail.data.entity.PointsRes;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class   CupRankingViewBinder extends ItemViewBinder<PointsRes,CupRankingViewBinder.UIViewHolder> {


    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_cup_ranking, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, PointsRes item) {
        initData(holder,item);
    }


    private void initData(UIViewHolder holder,PointsRes item) {
        // Clearing first stops a recycled holder from showing rows from an earlier table. If the
        // response, its data or its statistic list is null or empty, the nested list ends up
        // empty.
        holder.items.clear();
        if (item != null && item.getData() != null&& Utils.isNotEmpty(item.getData().getStatistic())) {
            List<PointsRes.DataBean.StatisticBean> list = item.getData().getStatistic();
            holder.items.addAll(list);
        }
        // This runs in every case, the empty one included, so stale rows disappear.
        holder.adapter.notifyDataSetChanged();

    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;


        MultiTypeAdapter adapter;
        List<Object> items;

        UIViewHolder(View root) {
            super(root);
            // bind must come before recyclerView is used below, because the field is null until
            // then.
            ButterKnife.bind(this, root);

            RecycleViewUtil.setLinearLayoutVertical(recyclerView);
            adapter = new MultiTypeAdapter();
             items = new ArrayList<>();
             recyclerView.setAdapter(adapter);

            adapter.register(PointsRes.DataBean.StatisticBean.class, new CupRankingChildViewBinder());
            // initData edits this same list in place and then notifies the adapter, rather than
            // handing it a new list.
            adapter.setItems(items);

        }

    }
}
