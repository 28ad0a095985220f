/*
 * Binds one team row of a basketball standings table, with a rank-group header over the first row
 * of each group. The header decision compares the row's rank name with that of the previous
 * adapter item, so rows of a group must be adjacent. The leagueId given at construction chooses
 * which value and label fill one column. The other columns show rank, logo, short name, won/lost,
 * win rate and streak.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.data.entity.BBLeagueRes;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

public class BBIntegralViewBinder extends ItemViewBinder<BBLeagueRes.DataBean.ListBeanX.ListBean, BBIntegralViewBinder.UIViewHolder> {

   /**
    * leagueId is fixed per binder instance. Only the comparison in initData reads it.
    */
   private int leagueId;

    public BBIntegralViewBinder(int leagueId) {
        this.leagueId = leagueId;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new UIViewHolder(inflater.inflate(R.layout.item_viewbinder_integral_bb, viewGroup,false));
    }


    @Override
    protected void onBindViewHolder(@NonNull final UIViewHolder holder, BBLeagueRes.DataBean.ListBeanX.ListBean event) {
        initData(holder,event);
    }

    private void initData(UIViewHolder holder, BBLeagueRes.DataBean.ListBeanX.ListBean item){
        String groupName;

        // The first item always shows the header. Later items show it only when their rank name
        // differs from the previous item's.
        if(getPosition(holder) == 0){
            groupName =  item.getRankName();
            holder.layoutTitle.setVisibility(View.VISIBLE);
            holder.titleType.setText(groupName);
        }else{
            // The cast requires the previous adapter item to be a ListBean as well.
            groupName =  ((BBLeagueRes.DataBean.ListBeanX.ListBean) getAdapter().getItems() .get(getPosition( holder) -1)).getRankName();
            // item.getRankName() must be non-null, since equals is called on it.
            if(item.getRankName().equals(groupName)){
                holder.layoutTitle.setVisibility(View.GONE);
            }else{
                holder.titleType.setText(item.getRankName());
                holder.layoutTitle.setVisibility(View.VISIBLE);
            }
        }

        // A leagueId of 3 shows the points-average value under one fixed label, and any other id
        // shows the game-back value under another. A null value shows as "-".
        if(leagueId == 3){
            holder.titleSc.setText("\u5747\u5f97");
            holder.winDifference.setText(item.getPointsAvg() != null ? item.getPointsAvg() : "-");
        }else{
            holder.titleSc.setText("\u80dc\u5dee");
            holder.winDifference.setText(item.getGameBack() != null ? item.getGameBack() : "-");
        }

        ImageUtils.load(MyApp.getContext(), item.getTeamLogo(), R.drawable.icon_team_default, holder.icon);
        holder.ranking.setText(String.valueOf(item.getSeasonRank()));
        holder.teamName.setText(item.getTeamShortName());
        holder.winOrLose.setText(item.getWon() + "/" + item.getLost());
        // The win rate text comes entirely from FormatUtils.getPercentFormat.
        holder.winRate.setText(FormatUtils.getPercentFormat(item.getWonRate()));
        // A streak of zero or more shows its count with one fixed suffix. A negative streak is
        // negated and shows with the other suffix, so -3 shows 3.
        if(item.getStreaks() >= 0){
            holder.winOrLoseNumbers.setText( item.getStreaks()+ "\u8fde\u80dc");
        }else{
            holder.winOrLoseNumbers.setText( -item.getStreaks()+ "\u8fde\u8d25");
        }

    }
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_title)
        LinearLayout layoutTitle;
        @BindView(R.id.titleType)
        TextView titleType;
        @BindView(R.id.ranking)
        TextView ranking;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.teamName)
        TextView teamName;
        @BindView(R.id.winOrLose)
        TextView winOrLose;
        @BindView(R.id.winRate)
        TextView winRate;
        @BindView(R.id.winDifference)
        TextView winDifference;
        @BindView(R.id.winOrLoseNumbers)
        TextView winOrLoseNumbers;
        @BindView(R.id.layout_detail)
        LinearLayout layoutDetail;
        @BindView(R.id.underLine)
        View underLine;
        @BindView(R.id.title_sc)
        TextView titleSc;

        UIViewHolder(View view){
            super(view);
            ButterKnife.bind(this , view);
        }
    }
}
