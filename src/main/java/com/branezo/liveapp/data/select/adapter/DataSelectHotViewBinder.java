/*
 * Binds one hot league of a multitype list to a row inflated from item_viewbinder_data_select_hot.
 * Each bind puts the league's name in a TextView and loads its logo into an ImageView through
 * ImageUtils. A tap hands the bound bean to the listener given at construction, so the host
 * decides what opening a league does.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.DataSelectRes;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 数据-赛事选择-热门赛事：one hot league in the grid, its logo above its name.
 */
public class DataSelectHotViewBinder extends ItemViewBinder<DataSelectRes.DataBean.HotsBean, DataSelectHotViewBinder.UIViewHolder> {

    /**
     * May be null; a tap then does nothing, since the click handler checks it on every tap.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public DataSelectHotViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_data_select_hot, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataSelectRes.DataBean.HotsBean bean) {
        holder.name.setText(bean.getName());
        ImageUtils.load(MyApp.getContext(), bean.getLogo(), R.drawable.icon_team_default, holder.logo);
        // The listener is set again on every bind, so a recycled row reports the bean it shows now
        // and not one it showed before.
        holder.itemView.setOnClickListener(v -> {
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onItemClick(bean);
            }
        });
    }

    /**
     * Finds its two views once, when created, so that each bind only changes their content.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
        }
    }

    public interface OnViewBinderInterface {
        void onItemClick(DataSelectRes.DataBean.HotsBean bean);
    }
}
