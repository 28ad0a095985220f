/*
 * Binds one country to a row made of a header (logo, name, arrow) and a nested four-column grid of
 * that country's leagues. Each holder builds its own MultiTypeAdapter and league list once, in its
 * constructor. Each bind refills that list from the bean and shows or hides the grid according to
 * the bean's display flag. A header tap only reports the adapter position, so the host must change
 * the flag and rebind; a league tap opens TabDataMainActivity directly.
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
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.entity.DataSelectRes;
import com.branezo.liveapp.data.select.main.TabDataMainActivity;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 数据-赛事选择-国家：a country row that expands into the grid of its leagues while its display
 * flag is set. Tapping the row is reported by position; the host decides which row is expanded.
 */
public class DataSelectTotalChildViewBinder extends ItemViewBinder<DataSelectRes.DataBean.ListBean.CountrysBean, DataSelectTotalChildViewBinder.UIViewHolder> {

    /**
     * May be null, in which case header taps are dropped.
     */
    private OnUIBinderInterface onUIBinderInterface;

    public DataSelectTotalChildViewBinder(OnUIBinderInterface onUIBinderInterface) {
        this.onUIBinderInterface = onUIBinderInterface;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_data_select_total_child, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataSelectRes.DataBean.ListBean.CountrysBean bean) {
        holder.name.setText(bean.getName());
        ImageUtils.load(MyApp.getContext(), bean.getLogo(), R.drawable.icon_team_default, holder.logo);

        // The leagues are filled only while the row is expanded.
        holder.leagueList.clear();
        // Both conditions must hold before the grid shows. A collapsed country shows no grid, and
        // neither does an expanded country whose league list is empty or missing; that row differs
        // from a collapsed one only by its arrow.
        if (bean.isDisplay() && !Utils.isEmpty(bean.getLeagues())) {
            holder.leagueList.addAll(bean.getLeagues());
            holder.recycler_view.setVisibility(View.VISIBLE);
        } else {
            holder.recycler_view.setVisibility(View.GONE);
        }
        // Runs on every bind, collapse included, so the nested adapter drops the leagues of
        // whatever country this recycled holder showed before.
        holder.adapter.notifyDataSetChanged();
        // 180 degrees turns the arrow over while the row is expanded; 0 puts it back.
        holder.arrow.setRotation(bean.isDisplay() ? 180 : 0);

        holder.layout_country.setOnClickListener(v -> {
            // The position is read when the tap happens and not at bind time, because rows above
            // may have been inserted or removed since then. NO_POSITION, as for a row being
            // removed, is skipped.
            int position = getPosition(holder);
            if (position != RecyclerView.NO_POSITION && onUIBinderInterface != null) {
                onUIBinderInterface.onSelectTotalChildClick(position);
            }
        });
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        View layout_country;
        ImageView logo;
        TextView name;
        ImageView arrow;
        RecyclerView recycler_view;
        /**
         * One nested adapter per holder, kept across binds; only the contents of its list change.
         */
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        /**
         * Handed to the nested adapter once, so it is refilled in place and never reassigned.
         */
        List<DataSelectRes.DataBean.ListBean.CountrysBean.LeaguesBean> leagueList = new ArrayList<>();

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_country = itemView.findViewById(R.id.layout_country);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
            arrow = itemView.findViewById(R.id.arrow);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            // Four leagues per grid line.
            RecycleViewUtil.setGridLayoutVertical(recycler_view, 4);
            // A league opens its data page with the football branch (realType 1) and isComp
            // false, like a hot league.
            adapter.register(DataSelectRes.DataBean.ListBean.CountrysBean.LeaguesBean.class, new DataSelectLeagueViewBinder(bean ->
                    TabDataMainActivity.startActivity(itemView.getContext(), bean.getName(), bean.getLeagueId(), bean.getCurSeasonId(), false, 1, bean.getType())));
            adapter.setItems(leagueList);
            recycler_view.setAdapter(adapter);
        }
    }

    /**
     * Receives only a position and never the bean, so the host must look the country up in its own
     * item list.
     */
    public interface OnUIBinderInterface {
        void onSelectTotalChildClick(int position);
    }
}
