/*
 * Binds one match row without a group header in a multitype list. onCreateViewHolder inflates the
 * score-child layout, UIViewHolder looks up its views once, and onBindViewHolder fills them from a
 * BBDataProcessTitleRes ListBean and forwards taps to the listener passed in. Logos and names
 * place the away team on top and the home team below. The match state decides whether a status
 * label or the full-time and half-time scores appear.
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
import com.branezo.liveapp.data.entity.BBDataProcessTitleRes;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

public class BBDataProcessScoreChildViewBinder extends ItemViewBinder<BBDataProcessTitleRes.DataBean.ListBean, BBDataProcessScoreChildViewBinder.UIViewHolder> {

    /**
     * Receives every row tap and is not null-checked.
     */
    private OnViewBinderInterface onViewBinderInterface;


    public BBDataProcessScoreChildViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }


    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_viewbinder_process_data_score_child, parent, false);
        return new UIViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(UIViewHolder holder, BBDataProcessTitleRes.DataBean.ListBean item) {
        initData(holder, item);

        // Reassigned on each bind so that a recycled view reports its current item.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));

    }

    private void initData(UIViewHolder holder, BBDataProcessTitleRes.DataBean.ListBean item) {


        ImageUtils.load(MyApp.getContext(), item.getAwayLogo(), R.drawable.icon_team_default, holder.icon_top);
        ImageUtils.load(MyApp.getContext(), item.getHomeLogo(), R.drawable.icon_team_default, holder.icon_bottom);

        String matchTime = item.getMatchTime();
        // Expects a date-time string of at least 16 characters such as "YYYY-MM-DD hh:mm:ss".
        // Characters 5 to 9 give "MM-DD" and characters 11 to 15 give "hh:mm"; a shorter or null
        // value throws.
        holder.date.setText(matchTime.substring(5, 10));
        holder.time.setText(matchTime.substring(11, 16));
        holder.name_top.setText(item.getAwayName());
        holder.name_bottom.setText(item.getHomeName());


        // A state that BBUtils.isAllNoStart accepts shows its BBCompEnum text and hides both score
        // layouts. Otherwise the scores show and the label is hidden, and every visibility is
        // reset because views are recycled.
        if (BBUtils.isAllNoStart(item.getState())) {
            holder.status.setText(BBCompEnum.getValueByKey(item.getState()));
            holder.status.setVisibility(View.VISIBLE);
            holder.layout_score.setVisibility(View.GONE);
            holder.layout_halfScore.setVisibility(View.GONE);
        } else {
            holder.status.setVisibility(View.GONE);
            holder.layout_score.setVisibility(View.VISIBLE);
            holder.layout_halfScore.setVisibility(View.VISIBLE);
            holder.score_top.setText(item.getAwayScore() + "");
            holder.score_bottom.setText(item.getHomeScore() + "");
            // The half-time result appears as "(away-home)" in the bottom view only, for example
            // "(30-27)". halfScore_top stays untouched.
            holder.halfScore_bottom.setText("(" + item.getAwayHalfScore() + "-" + item.getHomeHalfScore() + ")");
        }

    }


    /**
     * Holds the views found once at creation so that binding does no lookups.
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
     * Implemented by the list's owner to handle a tapped row's item.
     */
    public interface OnViewBinderInterface {
        void onItemClick(BBDataProcessTitleRes.DataBean.ListBean item);
    }


}
