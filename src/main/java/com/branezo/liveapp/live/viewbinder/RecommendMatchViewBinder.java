/*
 * Binds one recommended match card and reports taps to an OnClickListener supplied by the list row
 * binder. A full bind fills the league, time, teams and logos, then calls bindState for the score
 * and action label and sets the card tap and spacing. A partial bind with any payload calls
 * bindState alone, which is how a reserve toggle refreshes one card without reloading logos. The
 * reserve tap reports the card's current position together with the bound item, so the host can
 * update its data and notify that position.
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
import com.branezo.liveapp.live.entity.MatchBean;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One recommended match card: league and start time, both teams, the score (or VS before the
 * start) and an action label. A match that has not started (matchState 1) offers reserving; a
 * started match with a live room says it is live.
 */
public class RecommendMatchViewBinder extends ItemViewBinder<MatchBean, RecommendMatchViewBinder.Holder> {

    /**
     * May be null; every click path checks for null before calling it.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_recommend_match, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull MatchBean item) {
        holder.tvLeague.setText(item.getLeagueName());
        holder.tvTime.setText(DateUtils.long2Date(item.getMatchTime()));
        holder.tvHomeName.setText(item.getHomeName());
        holder.tvAwayName.setText(item.getAwayName());
        ImageUtils.loadImage(holder.ivHomeLogo, item.getHomeLogo(), R.drawable.icon_team_default);
        ImageUtils.loadImage(holder.ivAwayLogo, item.getAwayLogo(), R.drawable.icon_team_default);
        bindState(holder, item);

        // The lambda captures the item from this bind, so a recycled holder reports the match it
        // was last fully bound with.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(item);
            }
        });

        // Cards are spaced by a right margin that the last card does not get.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // The position is read at bind time; with five cards, index 4 gets no margin and indexes 0
        // to 3 get 8dp converted to pixels. An item added later does not rebind the old last card,
        // so its margin stays 0 until it is rebound.
        layoutParams.rightMargin = getPosition(holder) == getAdapter().getItemCount() - 1 ? 0 : ResourceUtils.dp2px(8);
    }

    /**
     * A payload (the reserve toggle) rebinds only the score and action part of the card.
     */
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull MatchBean item, @NonNull List<Object> payloads) {
        // An empty payload list falls back to the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            // Any non-empty payload, whatever its value, rebinds only the score and action views.
            bindState(holder, item);
        }
    }

    /**
     * Sets every property of the action label in both branches, so a recycled card never keeps the
     * visibility, text, selection or click action of another match state.
     */
    private void bindState(Holder holder, MatchBean item) {
        // matchState 1 means not started: the score shows VS and the label is the reserve toggle.
        if (item.getMatchState() == 1) {
            holder.tvScore.setText("VS");
            holder.tvAction.setVisibility(View.VISIBLE);
            // Selected when isReserve is 1 and unselected for any other value; the label text
            // follows the same test.
            holder.tvAction.setSelected(item.getIsReserve() == 1);
            holder.tvAction.setText(item.getIsReserve() == 1 ? "已预约" : "预约");
            holder.tvAction.setOnClickListener(v -> {
                if (onClickListener != null) {
                    // getPosition is read when the tap happens, so the position matches the card's
                    // current place in the list.
                    onClickListener.onClickReserve(getPosition(holder), item);
                }
            });
        } else {
            // A started match shows the two scores joined by a dash, e.g. 2 and 1 give "2-1".
            holder.tvScore.setText(item.getHomeScore() + "-" + item.getAwayScore());
            holder.tvAction.setOnClickListener(null);
            holder.tvAction.setSelected(false);
            // A room id of 0 means no live room, so the label is hidden; any other id shows the
            // live text with no click action.
            if (item.getRoomId() != 0) {
                holder.tvAction.setVisibility(View.VISIBLE);
                holder.tvAction.setText("直播中");
            } else {
                holder.tvAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the host screen; onClickReserve receives the adapter position and the item
     * bound at that time.
     */
    public interface OnClickListener {
        void onItemClick(MatchBean bean);

        void onClickReserve(int position, MatchBean item);
    }

    /**
     * View references looked up once per inflated card.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvLeague;
        TextView tvTime;
        ImageView ivHomeLogo;
        TextView tvHomeName;
        ImageView ivAwayLogo;
        TextView tvAwayName;
        TextView tvScore;
        TextView tvAction;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvLeague = (TextView) itemView.findViewById(R.id.tv_league);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivHomeLogo = (ImageView) itemView.findViewById(R.id.iv_home_logo);
            tvHomeName = (TextView) itemView.findViewById(R.id.tv_home_name);
            ivAwayLogo = (ImageView) itemView.findViewById(R.id.iv_away_logo);
            tvAwayName = (TextView) itemView.findViewById(R.id.tv_away_name);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvAction = (TextView) itemView.findViewById(R.id.tv_action);
        }
    }
}
