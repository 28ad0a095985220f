/*
 * Binds one row of the player leaderboard: rank, player logo, player and team name, and the stat
 * total. UIViewHolder looks each view up by id once, when the holder is created.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.DataPlayerDetail;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 数据-球员榜-球员信息。
 * Registered for the abstract DataPlayerDetail, so it binds both the football and the basketball
 * rows. The rank is the adapter position plus one, so the rows must arrive sorted.
 */
public class DataPlayerDetailViewBinder extends ItemViewBinder<DataPlayerDetail, DataPlayerDetailViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_data_player_detail, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataPlayerDetail item) {
        // getPosition counts every item in the adapter, so any item placed before the players
        // shifts each rank by one; the first row reads "1".
        holder.ranking.setText((getPosition(holder) + 1) + "");
        holder.playerName.setText(item.getPlayerName());
        holder.teamName.setText(item.getTeamName());
        // A missing number shows "0" instead of an empty cell.
        holder.total.setText(item.getNum() == null ? "0" : item.getNum());
        // The logo is loaded with the application context rather than the row's own context.
        ImageUtils.load(MyApp.getContext(), item.getPlayerLogo(), R.drawable.icon_default_avatar, holder.playerLogo);
    }

    /**
     * Holds the five views found by id in the constructor, so bind does no lookups.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView ranking;
        ImageView playerLogo;
        TextView playerName;
        TextView teamName;
        TextView total;

        UIViewHolder(@NonNull View itemView) {
            super(itemView);
            ranking = itemView.findViewById(R.id.ranking);
            playerLogo = itemView.findViewById(R.id.playerLogo);
            playerName = itemView.findViewById(R.id.playerName);
            teamName = itemView.findViewById(R.id.teamName);
            total = itemView.findViewById(R.id.total);
        }
    }
}
