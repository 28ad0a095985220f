/*
 * Shows a league table as a nested vertical list. Each PointsRes item gets one holder whose inner
 * RecyclerView draws one LeagueRankingChildViewBinder row per statistic entry. The holder creates
 * its inner adapter and list once. Each bind only empties and refills that list, then notifies the
 * adapter.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class LeagueRankingViewBinder extends ItemViewBinder<PointsRes, LeagueRankingViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_league_ranking, parent, false);
        UIViewHolder holder = new UIViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PointsRes data) {
        initData(holder, data);
    }

    private void initData(UIViewHolder holder, PointsRes data) {
        // Clearing first means a recycled holder, or a response whose data or statistic list is
        // null or empty, shows an empty table instead of the previous one.
        holder.items.clear();
        if(data!=null&&data.getData()!=null&& Utils.isNotEmpty(data.getData().getStatistic())){
            holder.items.addAll(data.getData().getStatistic());
        }
        // Notified in every case, so the inner list redraws even after being emptied.
        holder.adapter.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        /**
         * The list passed to setItems below; initData refills this same instance on each bind.
         */
        List<Object> items;
        MultiTypeAdapter adapter;
        UIViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // ButterKnife.bind has to run first, since recyclerView is null until it does.
            RecycleViewUtil.setLinearLayoutVertical(recyclerView);

            adapter = new MultiTypeAdapter();
            items = new ArrayList<>();
            recyclerView.setAdapter(adapter);
            adapter.register(PointsRes.DataBean.StatisticBean.class, new LeagueRankingChildViewBinder());
            adapter.setItems(items);
        }
    }
}
