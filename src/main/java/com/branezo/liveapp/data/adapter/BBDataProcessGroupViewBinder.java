/*
 * Binds one match row in a multitype list. onCreateViewHolder inflates the group-style layout,
 * UIViewHolder looks up its views once, and onBindViewHolder fills them from a ListBean and
 * forwards row taps to the listener given at construction. A row that carries a date also shows it
 * as a header above the match. The away team fills the top slots and the home team the bottom
 * ones, and the match state chooses between a status label and the scores.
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
import com.branezo.liveapp.commom.constant.BBCompEnum;
import com.branezo.liveapp.commom.util.BBUtils;
import com.branezo.liveapp.data.entity.BBDataProcessGroupDetailRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 分组样式
 */
public class BBDataProcessGroupViewBinder extends ItemViewBinder<BBDataProcessGroupDetailRes.DataBean.ListBean, BBDataProcessGroupViewBinder.UIViewHolder> {

    /**
     * Called on every row tap with no null check, so it must be non-null.
     */
    private OnViewBinderInterface onViewBinderInterface;


    public BBDataProcessGroupViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }


    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_viewbinder_process_group_data, parent, false);
        return new UIViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(UIViewHolder holder, BBDataProcessGroupDetailRes.DataBean.ListBean item) {
        initData(holder, item);

        // The listener is set again on every bind so that a recycled view reports the item it now
        // shows.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));

    }

    private void initData(UIViewHolder holder, BBDataProcessGroupDetailRes.DataBean.ListBean item) {
        // The header is shown only when StringUtils.isNotNull accepts the date. The else branch
        // hides it because a recycled holder may still show a previous row's header.
        if (StringUtils.isNotNull(item.getDate())) {
            holder.groupName.setVisibility(View.VISIBLE);
            holder.groupName.setText(item.getDate());
        } else {
            holder.groupName.setVisibility(View.GONE);
        }
        ImageUtils.load(MyApp.getContext(), item.getAwayLogo(), R.drawable.icon_team_default, holder.icon_top);
        ImageUtils.load(MyApp.getContext(), item.getHomeLogo(), R.drawable.icon_team_default, holder.icon_bottom);

        String matchTime = item.getMatchTime();
        // matchTime must follow a fixed date-time layout of at least 16 characters. For
        // "YYYY-MM-DD hh:mm:ss", substring(5, 10) gives "MM-DD" and substring(11, 16) gives
        // "hh:mm". A shorter string throws StringIndexOutOfBoundsException.
        holder.date.setText(matchTime.substring(5, 10));
        holder.time.setText(matchTime.substring(11, 16));
        holder.name_top.setText(item.getAwayName());
        holder.name_bottom.setText(item.getHomeName());


        // When BBUtils.isAllNoStart accepts the state, the row shows the label BBCompEnum maps it
        // to and hides the scores. Both branches set all three visibilities because the holder is
        // reused.
        if (BBUtils.isAllNoStart(item.getState())) {
            holder.status.setText(BBCompEnum.getValueByKey(item.getState()));
            holder.status.setVisibility(View.VISIBLE);
            holder.layout_score.setVisibility(View.GONE);
            holder.layout_halfScore.setVisibility(View.GONE);
        } else {
            holder.status.setVisibility(View.GONE);
            holder.layout_score.setVisibility(View.VISIBLE);
            holder.layout_halfScore.setVisibility(View.VISIBLE);
            // Appending "" turns each score into a String before setText.
            holder.score_top.setText(item.getAwayScore() + "");
            holder.score_bottom.setText(item.getHomeScore() + "");
            // Both half-time scores go into one view, away first, so away 48 and home 52 show
            // "(48-52)". halfScore_top is never filled.
            holder.halfScore_bottom.setText("(" + item.getAwayHalfScore() + "-" + item.getHomeHalfScore() + ")");
        }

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


    /**
     * Supplied by the list's owner and called with the tapped row's item.
     */
    public interface OnViewBinderInterface {
        void onItemClick(BBDataProcessGroupDetailRes.DataBean.ListBean item);
    }


}
