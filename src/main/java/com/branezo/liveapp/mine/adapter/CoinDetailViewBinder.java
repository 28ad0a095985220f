/*
 * Draws one coin transaction row. The sign of the reward decides which item fields fill the title
 * and description, and the creation time is shown as given.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.CoinDetailBean;

import me.drakeet.multitype.ItemViewBinder;

public class CoinDetailViewBinder extends ItemViewBinder<CoinDetailBean, CoinDetailViewBinder.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_coin_detail, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull CoinDetailBean item) {

        // A positive reward gets an explicit plus sign, e.g. 5 shows "+5", with the task name as
        // title and the task description below. A zero or negative amount shows the number as it
        // is, e.g. -3 shows "-3" and 0 shows "0", with the task description as title and the group
        // name below.
        if (item.getReward()>0) {
            holder.tvCoinCount.setText("+"+item.getReward());
            holder.tvTask.setText(item.getTaskName());
            holder.tvDesc.setText(item.getTaskDesc());
        } else {
            holder.tvCoinCount.setText(String.valueOf(item.getReward()));
            holder.tvTask.setText(item.getTaskDesc());
            holder.tvDesc.setText(item.getGroupName());
        }

        // The date is shown unformatted, exactly as the item returns it.
        holder.tvDate.setText(item.getCreateTime());
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_task_category)
        TextView tvTask;
        @BindView(R.id.tv_desc_task)
        TextView tvDesc;
        @BindView(R.id.tv_coin_count)
        TextView tvCoinCount;
        @BindView(R.id.tv_date)
        TextView tvDate;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
