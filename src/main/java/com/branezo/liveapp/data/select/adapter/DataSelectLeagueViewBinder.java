/*
 * Binds one league of a country to a row and reuses the hot-league layout
 * item_viewbinder_data_select_hot, so country leagues and hot leagues look alike. Name and logo
 * are set on each bind, and a tap hands the league bean to the listener supplied by the creator.
 * DataSelectTotalChildViewBinder registers it in the nested grid of each country row.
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
 * 数据-赛事选择-国家下的赛事：one league of an expanded country, drawn like a hot league.
 */
public class DataSelectLeagueViewBinder extends ItemViewBinder<DataSelectRes.DataBean.ListBean.CountrysBean.LeaguesBean, DataSelectLeagueViewBinder.UIViewHolder> {

    /**
     * Null is allowed; a tap then does nothing.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public DataSelectLeagueViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Same layout and view ids (logo, name) as DataSelectHotViewBinder, so both holders look
        // up identical views.
        View root = inflater.inflate(R.layout.item_viewbinder_data_select_hot, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataSelectRes.DataBean.ListBean.CountrysBean.LeaguesBean bean) {
        holder.name.setText(bean.getName());
        ImageUtils.load(MyApp.getContext(), bean.getLogo(), R.drawable.icon_team_default, holder.logo);
        // Set again on each bind so that a reused row reports the league it currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onItemClick(bean);
            }
        });
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
        }
    }

    /**
     * A separate interface from the hot binder's because the bean type differs.
     */
    public interface OnViewBinderInterface {
        void onItemClick(DataSelectRes.DataBean.ListBean.CountrysBean.LeaguesBean bean);
    }
}
