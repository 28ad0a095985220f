/*
 * Renders AnchorReserveMatch items in a multitype list. onCreateViewHolder inflates the row, and
 * Holder caches its views once. The full bind fills the league, formatted time, names and logos,
 * and bindReserve sets the reserve button. Taps on that button go to the single listener given to
 * setOnClickListener, together with the row position and the item. A change notified with any
 * payload redraws just the button.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.AnchorReserveMatch;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A reserved match row: league, start time, both teams and a reserve button that shows whether
 * the match is reserved (isAttention 1).
 */
public class MatchOfAnchorItemViewBinder extends ItemViewBinder<AnchorReserveMatch, MatchOfAnchorItemViewBinder.Holder> {

    /**
     * Null until set; taps are ignored while it is null.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new Holder(inflater.inflate(R.layout.item_match_of_anchor, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull AnchorReserveMatch item) {
        holder.tvLeague.setText(item.getLeagueName());
        // getMatchTime is turned into display text by DateUtils.long2Date.
        holder.tvTime.setText(DateUtils.long2Date(item.getMatchTime()));
        holder.tvHomeName.setText(item.getHomeName());
        holder.tvAwayName.setText(item.getAwayName());
        // icon_team_default is passed as the fallback picture for each logo.
        ImageUtils.loadImage(holder.ivHomeLogo, item.getHomeLogo(), R.drawable.icon_team_default);
        ImageUtils.loadImage(holder.ivAwayLogo, item.getAwayLogo(), R.drawable.icon_team_default);
        bindReserve(holder, item);
    }

    /**
     * Any payload rebinds only the reserve button.
     */
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull AnchorReserveMatch item, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // An empty payload list means a full rebind, as RecyclerView passes when no partial
            // update was requested.
            onBindViewHolder(holder, item);
        } else {
            bindReserve(holder, item);
        }
    }

    private void bindReserve(Holder holder, AnchorReserveMatch item) {
        // Selected state and label both follow isAttention: 1 gives selected and 已预约, any other
        // value gives unselected and 预约.
        holder.tvReserve.setSelected(item.getIsAttention() == 1);
        holder.tvReserve.setText(item.getIsAttention() == 1 ? "已预约" : "预约");
        // The position is read when the tap happens, so it follows the row's current place.
        holder.tvReserve.setOnClickListener(v -> {
            if (onClickListener != null) {
                // Each bind sets a new listener, so a recycled row never reports the item it
                // showed before.
                onClickListener.onClickReserve(getPosition(holder), item);
            }
        });
    }

    /**
     * Callback for reserve taps; position is the row's place when it is tapped.
     */
    public interface OnClickListener {
        void onClickReserve(int position, AnchorReserveMatch match);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvLeague;
        TextView tvTime;
        ImageView ivHomeLogo;
        TextView tvHomeName;
        ImageView ivAwayLogo;
        TextView tvAwayName;
        TextView tvReserve;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvLeague = (TextView) itemView.findViewById(R.id.tv_league);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivHomeLogo = (ImageView) itemView.findViewById(R.id.iv_home_logo);
            tvHomeName = (TextView) itemView.findViewById(R.id.tv_home_name);
            ivAwayLogo = (ImageView) itemView.findViewById(R.id.iv_away_logo);
            tvAwayName = (TextView) itemView.findViewById(R.id.tv_away_name);
            tvReserve = (TextView) itemView.findViewById(R.id.tv_reserve);
        }
    }
}
