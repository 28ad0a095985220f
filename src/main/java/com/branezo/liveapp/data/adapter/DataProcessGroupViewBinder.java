/*
 * Binds one football league fixture row: an optional round header, home and away logos and names,
 * the date and time cut from matchTime, and either a status text or the full-time and half-time
 * scores. Whether the header shows depends on the item before it in the adapter, so rows must be
 * grouped by round for each round to get exactly one header. A tap passes the bound item to
 * OnViewBinderInterface.onItemClick.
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
import com.branezo.liveapp.data.entity.DataProcessGroupDetailRes;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 足球-赛程-联赛分组样式。
 * One football league match. The first match of each round carries a "第N轮" header.
 */
public class DataProcessGroupViewBinder extends ItemViewBinder<DataProcessGroupDetailRes.DataBean, DataProcessGroupViewBinder.UIViewHolder> {

    /**
     * May be null; taps are then dropped.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public DataProcessGroupViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_viewbinder_process_group_data, parent, false);
        return new UIViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, DataProcessGroupDetailRes.DataBean item) {
        initData(holder, item);
        // Set on every bind so a recycled row reports its current item.
        holder.itemView.setOnClickListener(v -> {
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onItemClick(item);
            }
        });
    }

    private void initData(UIViewHolder holder, DataProcessGroupDetailRes.DataBean item) {
        // The round header shows above the first row of a round only.
        if (isFirstOfRound(holder, item)) {
            holder.groupName.setVisibility(View.VISIBLE);
            // Example: round 5 shows "第5轮".
            holder.groupName.setText("第" + item.getRound() + "轮");
        } else {
            holder.groupName.setVisibility(View.GONE);
        }
        // Football lists the home team on top and the away team at the bottom.
        ImageUtils.load(MyApp.getContext(), item.getHomeTeamLogo(), R.drawable.icon_team_default, holder.icon_top);
        ImageUtils.load(MyApp.getContext(), item.getAwayTeamLogo(), R.drawable.icon_team_default, holder.icon_bottom);
        holder.name_top.setText(item.getHomeTeamName());
        holder.name_bottom.setText(item.getAwayTeamName());

        // matchTime is "yyyy-MM-dd HH:mm:ss": "MM-dd" goes to date and "HH:mm" to time.
        String matchTime = item.getMatchTime();
        // A string of 16 characters or more is cut at fixed offsets, characters 5 to 9 for the
        // date and 11 to 15 for the time; a shorter string goes whole into date and leaves time
        // blank.
        if (matchTime != null && matchTime.length() >= 16) {
            holder.date.setText(matchTime.substring(5, 10));
            holder.time.setText(matchTime.substring(11, 16));
        } else {
            // A null time clears both views so a recycled row shows no time left over from an
            // earlier item.
            holder.date.setText(matchTime == null ? "" : matchTime);
            holder.time.setText("");
        }

        // Not started (or called off): the status text replaces the scores.
        if (FbUtils.isAllNoStart(item.getState())) {
            // CompEnum maps the state key to the text shown in place of the scores.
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
            // Scores are joined with an empty string, so whatever getHs and getAs return is shown
            // as it is.
            holder.score_top.setText(item.getHs() + "");
            holder.score_bottom.setText(item.getAs() + "");
            // The half-time score is written as "(home-away)" into the bottom view.
            holder.halfScore_bottom.setText("(" + item.getHhs() + "-" + item.getAhs() + ")");
        }
    }

    /**
     * Position 0 or below, which includes RecyclerView.NO_POSITION, counts as first, as does a
     * previous item of another type or another round. Example: rounds 3, 3, 4 give headers on the
     * first and third rows only.
     */
    private boolean isFirstOfRound(UIViewHolder holder, DataProcessGroupDetailRes.DataBean item) {
        int position = getPosition(holder);
        if (position <= 0) {
            return true;
        }
        List<?> items = getAdapter().getItems();
        // Keeps the get below within the list when the holder's position is ahead of the item
        // list.
        if (position > items.size()) {
            return true;
        }
        Object previous = items.get(position - 1);
        return !(previous instanceof DataProcessGroupDetailRes.DataBean)
                || ((DataProcessGroupDetailRes.DataBean) previous).getRound() != item.getRound();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView groupName;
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
        /**
         * Not written by this binder, so it keeps whatever the layout gives it.
         */
        TextView halfScore_top;
        TextView halfScore_bottom;

        UIViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.groupName);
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

    public interface OnViewBinderInterface {
        void onItemClick(DataProcessGroupDetailRes.DataBean item);
    }
}
