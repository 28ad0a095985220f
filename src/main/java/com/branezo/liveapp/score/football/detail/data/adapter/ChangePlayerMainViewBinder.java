/*
 * Shows one substitution section as a row that holds its own nested list: the home and away
 * substitution entries of a ChangePlayTitleBean are merged into one list and drawn by an inner
 * MultiTypeAdapter. Each holder builds its nested RecyclerView, grid layout and adapter once, with
 * the adapter pointed at the holder's playerList. Binding then only refills that list and tells
 * the adapter to redraw, so the list object must stay the same one the adapter was given.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.football.detail.data.entity.ChangePlayTitleBean;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChangePlayerMainViewBinder extends ItemViewBinder<ChangePlayTitleBean,
        ChangePlayerMainViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_title_change_player, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ChangePlayTitleBean change_play_in) {
        initData(holder, change_play_in);
    }

    private void initData(UIViewHolder holder, ChangePlayTitleBean change_play_in) {
        // Clearing first drops the entries of whatever item this holder showed before; home
        // entries then come ahead of away entries, and a null side is skipped.
        holder.playerList.clear();
        if (change_play_in.getHomeInOutBean() != null) {
            holder.playerList.addAll(change_play_in.getHomeInOutBean());
        }
        if (change_play_in.getAwayInOutBean() != null) {
            holder.playerList.addAll(change_play_in.getAwayInOutBean());
        }
        holder.adapter_home.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler_view_home;
        ImageView img;
        MultiTypeAdapter adapter_home;
        List<Object> playerList;
        View underLine;

        UIViewHolder(View itemView) {
            super(itemView);
            underLine = itemView.findViewById(R.id.underLine);
            recycler_view_home = itemView.findViewById(R.id.recycler_view_home);
            img = itemView.findViewById(R.id.img);
            // Ten spans with every item taking all ten give one entry per row, laid out like a
            // vertical list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApp.getContext(), 10);
            recycler_view_home.setLayoutManager(gridLayoutManager);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 10;
                }
            });
            adapter_home = new MultiTypeAdapter();
            // Each entry is drawn by the binder registered for its class, so home and away entries
            // in the one list get their own row layouts.
            adapter_home.register(LineupRes.DataBean.HomeInOutBean.class, new HomeChangePlayerViewBinder());
            adapter_home.register(LineupRes.DataBean.AwayInOutBean.class, new AwayChangePlayerViewBinder());
            recycler_view_home.setAdapter(adapter_home);
            playerList = new ArrayList<>();
            adapter_home.setItems(playerList);
            adapter_home.notifyDataSetChanged();
        }
    }
}
