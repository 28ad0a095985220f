/*
 * Binds one football knockout match inside a tie: home and away logos and names, the date and time
 * cut from matchTime, and either a status text or the full-time and half-time scores. It goes
 * through the same steps as the league fixture row in DataProcessGroupViewBinder but has no round
 * header. A tap passes the bound ListBean to OnViewBinderInterface.onItemClick.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.CompEnum;
import com.branezo.liveapp.data.entity.DataProcessOutRes;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One football knockout match inside a tie: home on top, away at the bottom.
 */
public class DataProcessScoreChildViewBinder extends ItemViewBinder<DataProcessOutRes.DataBean.ListBean, DataProcessScoreChildViewBinder.UIViewHolder> {

    /**
     * May be null; taps are then dropped.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public DataProcessScoreChildViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_viewbinder_process_data_score_child, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, DataProcessOutRes.DataBean.ListBean item) {
        initData(holder, item);
        // Replaced on every bind so a recycled row reports the match it shows now.
        holder.itemView.setOnClickListener(v -> {
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onItemClick(item);
            }
        });
    }

    private void initData(UIViewHolder holder, DataProcessOutRes.DataBean.ListBean item) {
        // The home team fills the top views and the away team the bottom views.
        ImageUtils.load(MyApp.getContext(), item.getHomeLogo(), R.drawable.icon_team_default, holder.icon_top);
        ImageUtils.load(MyApp.getContext(), item.getAwayLogo(), R.drawable.icon_team_default, holder.icon_bottom);
        holder.name_top.setText(item.getHomeName());
        holder.name_bottom.setText(item.getAwayName());

        // matchTime is "yyyy-MM-dd HH:mm:ss": "MM-dd" goes to date and "HH:mm" to time.
        String matchTime = item.getMatchTime();
        // At 16 characters or more the string is cut at fixed offsets, characters 5 to 9 for the
        // date and 11 to 15 for the time.
        if (matchTime != null && matchTime.length() >= 16) {
            holder.date.setText(matchTime.substring(5, 10));
            holder.time.setText(matchTime.substring(11, 16));
        } else {
            // A shorter string goes whole into date and a null one clears it; time is blanked
            // either way, so nothing is left over from a recycled row.
            holder.date.setText(matchTime == null ? "" : matchTime);
            holder.time.setText("");
        }

        // When FbUtils.isAllNoStart accepts the state, the CompEnum text for that state replaces
        // both score rows.
        if (FbUtils.isAllNoStart(item.getState())) {
            holder.status.setText(CompEnum.getValueByKey(item.getState()));
            holder.status.setVisibility(View.VISIBLE);
            holder.layout_score.setVisibility(View.GONE);
            holder.layout_halfScore.setVisibility(View.GONE);
        } else {
            // Each branch sets every visibility, because a recycled row may come from the other
            // branch.
            holder.status.setVisibility(View.GONE);
            holder.layout_score.setVisibility(View.VISIBLE);
            holder.layout_halfScore.setVisibility(View.VISIBLE);
            holder.score_top.setText(item.getHomeScore() + "");
            holder.score_bottom.setText(item.getAwayScore() + "");
            // Example: half-time scores 1 and 0 give "(1-0)" in the bottom view; halfScore_top is
            // not written here.
            holder.halfScore_bottom.setText("(" + item.getHomeHalfScore() + "-" + item.getAwayHalfScore() + ")");
        }
    }

    /**
     * Holds the views found by id once in the constructor, so bind does no lookups.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_score;
        LinearLayout layout_halfScore;
        ImageView icon_top;
        ImageView icon_bottom;
        TextView date;
        TextView time;
        TextView name_top;
        TextView name_bottom;
        TextView status;
        TextView score_top;
        TextView score_bottom;
        TextView halfScore_top;
        TextView halfScore_bottom;

        UIViewHolder(View itemView) {
            super(itemView);
            layout_score = itemView.findViewById(R.id.layout_score);
            layout_halfScore = itemView.findViewById(R.id.layout_halfScore);
            icon_top = itemView.findViewById(R.id.icon_top);
            icon_bottom = itemView.findViewById(R.id.icon_bottom);
            date = itemView.findViewById(R.id.date);
            time = itemView.findViewById(R.id.time);
            name_top = itemView.findViewById(R.id.name_top);
            name_bottom = itemView.findViewById(R.id.name_bottom);
            status = itemView.findViewById(R.id.status);
            score_top = itemView.findViewById(R.id.score_top);
            score_bottom = itemView.findViewById(R.id.score_bottom);
            halfScore_top = itemView.findViewById(R.id.halfScore_top);
            halfScore_bottom = itemView.findViewById(R.id.halfScore_bottom);
        }
    }

    /**
     * Receives the ListBean that was bound to the tapped row.
     */
    public interface OnViewBinderInterface {
        void onItemClick(DataProcessOutRes.DataBean.ListBean item);
    }
}
