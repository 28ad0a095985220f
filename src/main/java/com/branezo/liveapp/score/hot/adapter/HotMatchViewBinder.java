/*
 * Binds an Imdl to an item_hot_match row, taking every status, time, score, name and logo from
 * HotService. A match that has not started shows its status and VS. Any other match shows its
 * running time and score, coloured by whether it has finished. Taps go to the
 * OnViewBinderInterface given at construction.
 */
package com.branezo.liveapp.score.hot.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.group.service.HotService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One match of a hot list, football or basketball: league and kick-off, the state or running
 * time, and the two teams with the score. Sides follow HotService, so basketball puts the away
 * team on the left.
 */
public class HotMatchViewBinder extends ItemViewBinder<Imdl, HotMatchViewBinder.UIViewHolder> {

    /**
     * May be null, in which case row taps are ignored.
     */
    private final OnViewBinderInterface onViewBinderInterface;

    public HotMatchViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_hot_match, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull Imdl item) {
        holder.league.setText(item.getL());
        // mt is yyyy-MM-dd HH:mm:ss; the list shows MM-dd HH:mm.
        String mt = item.getMt();
        // A null mt, or one shorter than 16 characters, shows an empty time instead of throwing.
        // substring(5, 16) keeps characters 5 to 15.
        holder.time.setText(StringUtils.isNotNull(mt) && mt.length() >= 16 ? mt.substring(5, 16) : "");

        // The status is red only for a not-started match that HotService reports as an exception
        // case; otherwise it is gray.
        if (HotService.isAllNoStart(item)) {
            holder.state.setText(HotService.getStatus(item));
            holder.state.setTextColor(ResourceUtils.getColorById(
                    HotService.isExceptionNoStart(item) ? R.color.red_mile3 : R.color.text_gray));
            holder.score.setText("VS");
            holder.score.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
        } else {
            // While a match runs, time and score both use information_comp. Once isFinish holds,
            // the time turns gray and the score dark.
            holder.state.setText(HotService.getTime(item));
            holder.state.setTextColor(ResourceUtils.getColorById(
                    HotService.isFinish(item) ? R.color.text_gray : R.color.information_comp));
            holder.score.setText(HotService.getTotalScore(item));
            holder.score.setTextColor(ResourceUtils.getColorById(
                    HotService.isFinish(item) ? R.color.colorPrimaryTextDark : R.color.information_comp));
        }

        holder.leftName.setText(HotService.getLeftName(item));
        holder.rightName.setText(HotService.getRightName(item));
        ImageUtils.loadImage(holder.leftLogo, HotService.getLeftLogo(item), R.drawable.icon_team_default);
        ImageUtils.loadImage(holder.rightLogo, HotService.getRightLogo(item), R.drawable.icon_team_default);

        // The listener is reset on every bind, so a recycled row reports the item it shows now.
        holder.itemView.setOnClickListener(v -> {
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onItemClick(item);
            }
        });
    }

    /**
     * Finds each view once per inflated row, so onBindViewHolder only sets values.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView league;
        TextView time;
        TextView state;
        ImageView leftLogo;
        TextView leftName;
        TextView score;
        TextView rightName;
        ImageView rightLogo;

        UIViewHolder(View itemView) {
            super(itemView);
            league = (TextView) itemView.findViewById(R.id.league);
            time = (TextView) itemView.findViewById(R.id.time);
            state = (TextView) itemView.findViewById(R.id.state);
            leftLogo = (ImageView) itemView.findViewById(R.id.left_logo);
            leftName = (TextView) itemView.findViewById(R.id.left_name);
            score = (TextView) itemView.findViewById(R.id.score);
            rightName = (TextView) itemView.findViewById(R.id.right_name);
            rightLogo = (ImageView) itemView.findViewById(R.id.right_logo);
        }
    }

    /**
     * Implemented by HotChildBasketBallFragment, which opens the match detail.
     */
    public interface OnViewBinderInterface {
        void onItemClick(Imdl item);
    }
}
