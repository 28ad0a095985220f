/*
 * Binds a TeamBean to one row of a team ranking list for a MultiType adapter. onCreateViewHolder
 * inflates the row, the holder looks up its four views once, and each bind fills in the rank, team
 * name, value and logo.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.TeamBean;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 数据-球队列表-球队信息
 */
public class DataTeamDetailViewBinder extends ItemViewBinder<TeamBean, DataTeamDetailViewBinder.UIViewHolder> {

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_data_team_detail, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, TeamBean item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, TeamBean item) {
        // The rank number comes from the row's adapter position, not from the bean, so the list
        // must already be sorted; position 0 shows "1" and position 4 shows "5".
        int position = getPosition(holder);
        holder.ranking.setText((position + 1) + "");
        holder.teamName.setText(item.getTeamName());
        // A null value is shown as "0" instead of leaving stale text from a recycled row.
        holder.total.setText(item.getValue() == null ? "0" : item.getValue());
        // The default team icon resource is passed with the logo URL so a team without a usable
        // logo still gets an image.
        ImageUtils.load(MyApp.getContext(), item.getLogo(), R.drawable.icon_team_default, holder.teamLogo);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        UIViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Field initializers run after super(itemView), so itemView is already set and each lookup
         * happens once per inflated row.
         */
        ImageView teamLogo = itemView.findViewById(R.id.teamLogo);
        TextView total = itemView.findViewById(R.id.total);
        TextView teamName = itemView.findViewById(R.id.teamName);
        TextView ranking = itemView.findViewById(R.id.ranking);
    }
}
