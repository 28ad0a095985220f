/*
 * Shows one text-live event as a list row and fills it from the item's fields. The constructor
 * takes both team logo URLs once, and every row the binder creates uses them. onCreateViewHolder
 * inflates the row, and UIViewHolder looks up its four views a single time. onBindViewHolder then
 * writes the time, description and score, chooses a logo from the event party, and shades the row
 * by its position. Because holders are recycled, the bind step sets the logo visibility and the
 * background on every path, so no row keeps values left from an earlier item.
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
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLive;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One basketball text-live event: time, the logo of the team that made it, the description and
 * the score after it ("away-home", matching the header order).
 */
public class TextLiveViewBinder extends ItemViewBinder<BBTextLive.DataBean.TextLiveBean, TextLiveViewBinder.UIViewHolder> {

    /**
     * URLs held for the binder's lifetime and handed to ImageUtils.loadImage together with the
     * default team icon; a row never reads a logo from its item.
     */
    private final String awayLogo;
    private final String homeLogo;

    public TextLiveViewBinder(String awayLogo, String homeLogo) {
        this.awayLogo = awayLogo;
        this.homeLogo = homeLogo;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false lets the layout params of the row resolve against
        // the RecyclerView, which attaches the view itself.
        View root = inflater.inflate(R.layout.item_bb_text_live, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBTextLive.DataBean.TextLiveBean item) {
        holder.time.setText(item.getTime());
        holder.description.setText(item.getDescription());
        // Plain string concatenation, so an away score of 98 and a home score of 102 show as
        // "98-102".
        holder.score.setText(item.getAwayScore() + "-" + item.getHomeScore());

        // Event party 1 is the home team and 2 the away team; other events (time-outs, period
        // ends) belong to no team and show no logo.
        if (item.getEventParty() == 1) {
            holder.logo.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(holder.logo, homeLogo, R.drawable.icon_team_default);
        } else if (item.getEventParty() == 2) {
            holder.logo.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(holder.logo, awayLogo, R.drawable.icon_team_default);
        } else {
            // INVISIBLE keeps the logo's space in the layout, unlike GONE, and it resets a
            // recycled row that showed a logo for its earlier item.
            holder.logo.setVisibility(View.INVISIBLE);
        }

        // Alternates the shading by adapter position: position 0 is white, 1 colorPrimaryBg, 2
        // white again. Both branches set a color, so a recycled row never keeps the shade of its
        // old position.
        if (getPosition(holder) % 2 == 0) {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        }
    }

    /**
     * Caches the row's views so each bind avoids findViewById; the package-private fields are read
     * directly by the binder above.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        ImageView logo;
        TextView description;
        TextView score;

        UIViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.time);
            logo = (ImageView) itemView.findViewById(R.id.logo);
            description = (TextView) itemView.findViewById(R.id.description);
            score = (TextView) itemView.findViewById(R.id.score);
        }
    }
}
