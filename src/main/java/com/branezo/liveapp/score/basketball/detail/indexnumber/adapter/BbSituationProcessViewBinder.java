/*
 * Renders one basketball match's per-quarter score table as an item in a multitype RecyclerView
 * list. onCreateViewHolder inflates the row, and UIViewHolder binds its TextViews through
 * ButterKnife. onBindViewHolder passes each BBDTMain to initData, which always writes both team
 * names. Unless BBUtils.isAllNoStart reports the event status as not started, it also fills each
 * team's four quarter, overtime and total cells, shows the overtime header only when some overtime
 * points exist, and calls switchColor per period so the higher score stands out.
 */
package com.branezo.liveapp.score.basketball.detail.indexnumber.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.BBUtils;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds BBDTMain items to UIViewHolder rows; it keeps no state of its own, so every bind depends
 * only on the item passed in.
 */
public class BbSituationProcessViewBinder extends ItemViewBinder<BBDTMain, BbSituationProcessViewBinder.UIViewHolder> {

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        // The view is inflated against the parent so its layout params resolve, but with
        // attachToRoot false because RecyclerView attaches item views itself.
        final View rootView = inflater.inflate(R.layout.item_score_detail_situation_process_bb, viewGroup, false);
        return new BbSituationProcessViewBinder.UIViewHolder(rootView);
    }


    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBDTMain item) {
        // Every bind rebuilds the row from the item through initData; no partial-update path
        // exists in this binder.
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, BBDTMain data) {
        //隐藏的名称取两队中较长的那个，用于占位
        holder.nameInvisible.setText(data.getData().getAway().getShortNameZh().length() > data.getData().getHome().getShortNameZh().length() ? data.getData().getAway().getShortNameZh(): data.getData().getHome().getShortNameZh());
        holder.homeName.setText(data.getData().getHome().getShortNameZh());
        holder.awayName.setText(data.getData().getAway().getShortNameZh());
        // The score cells, overtime header and colors are all written only inside this branch; for
        // a not-started status only the names are set.
        if(!BBUtils.isAllNoStart(data.getData().getEvent().getStatus())) {
            //主队
            if (data.getData().getHome().getFirst() != 0) holder.homeOne.setText(data.getData().getHome().getFirst() + "");
            else holder.homeOne.setText("");

            if (data.getData().getHome().getSecond() != 0) holder.homeTwo.setText(data.getData().getHome().getSecond() + "");
            else holder.homeTwo.setText("");

            if (data.getData().getHome().getThird() != 0) holder.homeThird.setText(data.getData().getHome().getThird() + "");
            else holder.homeThird.setText("");

            if (data.getData().getHome().getFourth() != 0) holder.homeForth.setText(data.getData().getHome().getFourth() + "");
            else holder.homeForth.setText("");

            if (data.getData().getHome().getOts() != 0) holder.homeOvertime.setText(data.getData().getHome().getOts() + "");
            else holder.homeOvertime.setText("");

            // The total follows the same rule, so a total of 0 also shows as blank.
            if (data.getData().getHome().getScore() != 0) holder.homeTotal.setText(data.getData().getHome().getScore() + "");
            else holder.homeTotal.setText("");

            //客队
            if (data.getData().getAway().getFirst() != 0)  holder.awayOne.setText(data.getData().getAway().getFirst() + "");
            else holder.awayOne.setText("");
            if (data.getData().getAway().getSecond() != 0)  holder.awayTwo.setText(data.getData().getAway().getSecond() + "");
            else holder.awayTwo.setText("");
            if (data.getData().getAway().getThird() != 0)  holder.awayThird.setText(data.getData().getAway().getThird() + "");
            else holder.awayThird.setText("");
            if (data.getData().getAway().getFourth() != 0)  holder.awayForth.setText(data.getData().getAway().getFourth() + "");
            else holder.awayForth.setText("");
            if (data.getData().getAway().getOts() != 0)  holder.awayOvertime.setText(data.getData().getAway().getOts() + "");
            else holder.awayOvertime.setText("");
            if (data.getData().getAway().getScore() != 0)  holder.awayTotal.setText(data.getData().getAway().getScore() + "");
            else holder.awayTotal.setText("");
            // INVISIBLE rather than GONE keeps the header's space, so the columns stay aligned;
            // the header appears when either team has non-zero overtime points.
            if(data.getData().getAway().getOts() == 0 && data.getData().getHome().getOts() == 0)
                holder.titleItemAddTime.setVisibility(View.INVISIBLE);
            else holder.titleItemAddTime.setVisibility(View.VISIBLE);

            // Away is always passed first and home second, matching switchColor's parameter order;
            // totals are not compared, so the total cells keep the color set by the layout.
            switchColor(data.getData().getAway().getFirst() , data.getData().getHome().getFirst(), holder.awayOne, holder.homeOne);
            switchColor(data.getData().getAway().getSecond() , data.getData().getHome().getSecond(), holder.awayTwo, holder.homeTwo);
            switchColor(data.getData().getAway().getThird() , data.getData().getHome().getThird(),holder.awayThird, holder.homeThird);
            switchColor(data.getData().getAway().getFourth() , data.getData().getHome().getFourth(), holder.awayForth, holder.homeForth);
            switchColor(data.getData().getAway().getOts() , data.getData().getHome().getOts(), holder.awayOvertime, holder.homeOvertime);
        }
    }

    /**
     * Colors a pair of cells by comparing the two scores: the higher gets colorPrimaryText_2 and
     * the lower text_gray, while a tie gives both colorPrimaryText_2. E.g. away 25, home 30 greys
     * the away cell. The relational operators unbox both Integer arguments, so neither may be
     * null.
     */
    private void switchColor(Integer awayScore, Integer homeScore, TextView awayView, TextView homeView){
        //Away
        if(awayScore > homeScore) {
            awayView.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText_2));
            homeView.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
        }else if(awayScore < homeScore){
            awayView.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            homeView.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText_2));
        }else{
            awayView.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText_2));
            homeView.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText_2));
        }
    }

    /**
     * The fields are package-private so the matching _ViewBinding class in the same package can
     * assign them directly.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_invisible)   TextView nameInvisible;
        @BindView(R.id.title_item_addTime)   TextView titleItemAddTime;

        @BindView(R.id.away_name)   TextView awayName;
        @BindView(R.id.away_one)   TextView awayOne;
        @BindView(R.id.away_two)   TextView awayTwo;
        @BindView(R.id.away_third)   TextView awayThird;
        @BindView(R.id.away_forth)   TextView awayForth;
        @BindView(R.id.away_overtime)   TextView awayOvertime;
        @BindView(R.id.away_total)   TextView awayTotal;

        @BindView(R.id.home_name)   TextView homeName;
        @BindView(R.id.home_one)   TextView homeOne;
        @BindView(R.id.home_two)   TextView homeTwo;
        @BindView(R.id.home_third)   TextView homeThird;
        @BindView(R.id.home_forth)   TextView homeForth;
        @BindView(R.id.home_overtime)   TextView homeOvertime;
        @BindView(R.id.home_total)   TextView homeTotal;

        UIViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView as soon as the holder is constructed, so
            // they are ready before the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
