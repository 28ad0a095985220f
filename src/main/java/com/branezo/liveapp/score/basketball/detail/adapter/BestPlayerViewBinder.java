/*
 * Binds one best-player category row of the basketball live statistics in a multitype list.
 * onCreateViewHolder inflates item_bb_best_player and UIViewHolder looks up its seven views once;
 * onBindViewHolder fills the title, names, logos and values from the item, then colours the two
 * values by comparing them.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One "best player" category (points, rebounds, ...): the away team's leader on the left, the
 * home team's on the right, the higher value in the primary colour.
 */
public class BestPlayerViewBinder extends ItemViewBinder<BBLiveImdlRes.DataBean.BestPlayersBean, BestPlayerViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; attaching it
        // here as well would add it to the parent twice.
        View root = inflater.inflate(R.layout.item_bb_best_player, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBLiveImdlRes.DataBean.BestPlayersBean item) {
        holder.title.setText(item.getTitle());
        holder.awayName.setText(item.getAwayName());
        holder.homeName.setText(item.getHomeName());
        // String.valueOf makes text of the value; an int passed straight to setText would be taken
        // as a string resource id.
        holder.awayValue.setText(String.valueOf(item.getAwayValue()));
        holder.homeValue.setText(String.valueOf(item.getHomeValue()));
        ImageUtils.loadImage(holder.awayLogo, item.getAwayLogo(), R.drawable.icon_team_default);
        ImageUtils.loadImage(holder.homeLogo, item.getHomeLogo(), R.drawable.icon_team_default);

        // A tie leaves both values in the primary colour.
        int higher = ResourceUtils.getColorById(R.color.colorPrimary);
        int lower = ResourceUtils.getColorById(R.color.colorPrimaryTextDark);
        // With away 28 and home 31, away gets the dark text colour and home the primary one; both
        // colours are set on every bind, so a recycled row never keeps an earlier colour.
        holder.awayValue.setTextColor(item.getAwayValue() >= item.getHomeValue() ? higher : lower);
        holder.homeValue.setTextColor(item.getHomeValue() >= item.getAwayValue() ? higher : lower);
    }

    /**
     * Holds the row's views so each bind writes to them without searching the layout again.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView awayLogo;
        TextView awayName;
        TextView awayValue;
        ImageView homeLogo;
        TextView homeName;
        TextView homeValue;

        UIViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in item_bb_best_player; a missing one leaves its field null, and
            // the first setText on it in onBindViewHolder throws a NullPointerException.
            title = (TextView) itemView.findViewById(R.id.title);
            awayLogo = (ImageView) itemView.findViewById(R.id.away_logo);
            awayName = (TextView) itemView.findViewById(R.id.away_name);
            awayValue = (TextView) itemView.findViewById(R.id.away_value);
            homeLogo = (ImageView) itemView.findViewById(R.id.home_logo);
            homeName = (TextView) itemView.findViewById(R.id.home_name);
            homeValue = (TextView) itemView.findViewById(R.id.home_value);
        }
    }
}
