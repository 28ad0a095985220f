package com.branezo.liveapp.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Column titles above the basketball player statistics. The String item is only a marker; the
 * titles match the columns of PlayerStatisticsViewBinder.
 */
public class PlayerStatisticsHeaderViewBinder extends ItemViewBinder<String, PlayerStatisticsHeaderViewBinder.Holder> {

    static final String[] TITLES = {"时间", "得分", "投篮", "三分", "罚球", "前板", "后板", "篮板", "助攻", "抢断", "盖帽", "失误", "犯规"};

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LinearLayout row = PlayerStatisticsViewBinder.createRow(parent.getContext());
        for (int i = 0; i < TITLES.length; i++) {
            PlayerStatisticsViewBinder.cell(row, i).setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            PlayerStatisticsViewBinder.cell(row, i).setText(TITLES[i]);
        }
        row.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        return new Holder(row);
    }

    /**
     * Nothing depends on the item; the titles are set once when the row is created.
     */
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(LinearLayout view) {
            super(view);
        }
    }
}
