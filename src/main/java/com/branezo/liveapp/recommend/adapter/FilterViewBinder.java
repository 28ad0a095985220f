/*
 * Binds the filter header of the recommend list: a radio group choosing football, basketball or
 * followed content, plus two tappable labels for play method and filter. A bind first checks the
 * button that matches the FilterEntity type with no listener attached. It then installs a listener
 * that toggles the labels' visibility and forwards the checked id to OnFilterChangeListener. Both
 * labels share one click listener.
 */
package com.branezo.liveapp.recommend.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.FilterEntity;

import me.drakeet.multitype.ItemViewBinder;

public class FilterViewBinder extends ItemViewBinder<FilterEntity, FilterViewBinder.Holder> {

    private OnFilterChangeListener checkListener;
    private View.OnClickListener onClickListener;

    public void setCheckListener(OnFilterChangeListener listener) {
        this.checkListener = listener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup group) {
        return new Holder(inflater.inflate(R.layout.layout_filter_recommend, group, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, FilterEntity filterEntity) {
        // The listener is removed first because RadioGroup.check fires onCheckedChanged; without
        // this step every rebind would report a filter change to checkListener.
        holder.radioGroup.setOnCheckedChangeListener(null);
        //2 篮球，3 关注，其他为足球
        if (filterEntity.getType() == 2) {
            holder.radioGroup.check(R.id.rb_basketball);
            holder.tvPlayMethod.setVisibility(View.VISIBLE);
            holder.tvFilter.setVisibility(View.VISIBLE);
        } else if (filterEntity.getType() == 3) {
            // The followed tab hides both labels, and the listener below applies the same rule
            // when the user changes tabs.
            holder.radioGroup.check(R.id.rb_attention);
            holder.tvPlayMethod.setVisibility(View.GONE);
            holder.tvFilter.setVisibility(View.GONE);
        } else {
            holder.radioGroup.check(R.id.rb_football);
            holder.tvPlayMethod.setVisibility(View.VISIBLE);
            holder.tvFilter.setVisibility(View.VISIBLE);
        }

        // getPlayMethod() and getFilter() must be non-null; the labels receive their names even
        // while hidden.
        holder.tvPlayMethod.setText(filterEntity.getPlayMethod().getName());
        holder.tvFilter.setText(filterEntity.getFilter().getName());
        // Installed after check(), so only changes made by the user reach checkListener.
        holder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_attention) {
                holder.tvPlayMethod.setVisibility(View.GONE);
                holder.tvFilter.setVisibility(View.GONE);
            } else {
                holder.tvPlayMethod.setVisibility(View.VISIBLE);
                holder.tvFilter.setVisibility(View.VISIBLE);
            }
            if (checkListener != null) {
                Log.w("checkListener", "binder onCheckedChange");
                checkListener.onCheckedChange(checkedId);
            }
        });
        // One listener serves both labels and has to tell them apart by the View it receives.
        holder.tvPlayMethod.setOnClickListener(onClickListener);
        holder.tvFilter.setOnClickListener(onClickListener);
    }

    static class Holder extends RecyclerView.ViewHolder {
        RadioGroup radioGroup;
        TextView tvPlayMethod;
        TextView tvFilter;

        public Holder(View itemView) {
            super(itemView);
            radioGroup =  itemView.findViewById(R.id.radio_group_type);
            tvPlayMethod =  itemView.findViewById(R.id.tv_play_method);
            tvFilter =  itemView.findViewById(R.id.tv_filter);
        }
    }

    public interface OnFilterChangeListener {
        void onCheckedChange(int checkedId);
    }
}
