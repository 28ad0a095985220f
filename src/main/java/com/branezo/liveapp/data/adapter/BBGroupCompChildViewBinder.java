/*
 * Binds one team row of a basketball league standings list. A group header is shown above the
 * first row of each rank group. Whether the header shows depends on the item just before this one
 * in the adapter's list. Rows sharing a rank name must therefore be adjacent, or the same group
 * header appears again. The holder's view fields are filled by ButterKnife in its constructor.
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
import com.branezo.liveapp.data.entity.BBLeagueRes;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

public class BBGroupCompChildViewBinder extends ItemViewBinder<BBLeagueRes.DataBean.ListBeanX.ListBean, BBGroupCompChildViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new UIViewHolder(inflater.inflate(R.layout.item_viewbinder_group_comp_child_bb, viewGroup,false));
    }


    @Override
    protected void onBindViewHolder(@NonNull final UIViewHolder holder, BBLeagueRes.DataBean.ListBeanX.ListBean event) {
        initData(holder,event);
    }

    /**
     * The divider, group name and title strip always switch together. GONE removes their space, so
     * rows without a header sit flush.
     */
    private void disPlayHeader(UIViewHolder holder,boolean show){
        if(show){
            holder.underLineTop.setVisibility(View.VISIBLE);
            holder.groupName.setVisibility(View.VISIBLE);
            holder.layoutTitle.setVisibility(View.VISIBLE);
        }else{
            holder.underLineTop.setVisibility(View.GONE);
            holder.groupName.setVisibility(View.GONE);
            holder.layoutTitle.setVisibility(View.GONE);
        }
    }

    private void initData(UIViewHolder holder, BBLeagueRes.DataBean.ListBeanX.ListBean item){
        String groupName;

        // The first item always opens a group, so it always gets a header.
        if(getPosition(holder) == 0){
            groupName =  item.getRankName();
            holder.groupName.setText(groupName);
            disPlayHeader(holder,true);
        }else{
            // The cast requires the preceding adapter item to be a ListBean as well, so this
            // binder expects a list made only of these rows.
            groupName =  ((BBLeagueRes.DataBean.ListBeanX.ListBean) getAdapter().getItems() .get(getPosition( holder) -1)).getRankName();
            // item.getRankName() must be non-null here, since equals is called on it. For example,
            // rank names East, East, West give headers at positions 0 and 2 only.
            if(item.getRankName().equals(groupName)){
                disPlayHeader(holder,false);
            }else{
                holder.groupName.setText(item.getRankName());
                disPlayHeader(holder,true);
            }
        }
        // String.valueOf turns the number into text, so setText does not treat it as a resource
        // id.
        holder.ranking.setText(String.valueOf(item.getSeasonRank()));
        ImageUtils.load(MyApp.getContext(), item.getTeamLogo(), R.drawable.icon_team_default, holder.icon);
        holder.teamName.setText(item.getTeamShortName());
        // Games played are derived as won plus lost. For example, 30 won and 12 lost shows 42 here
        // and "30/12" below.
        holder.round.setText(String.valueOf(item.getWon()+item.getLost()));
        holder.winOrLose.setText(item.getWon() + "/" + item.getLost());
        holder.getScore.setText(String.valueOf(item.getPointsFor()));
        holder.loseScore.setText(String.valueOf(item.getPointsAgt()));
        // The margin is points for minus points against. For example, 3500 and 3300 give 200, and
        // a negative margin shows with its minus sign.
        holder.marginPoints.setText(String.valueOf(item.getPointsFor()-item.getPointsAgt()));
        holder.points.setText(String.valueOf(item.getPoints()));
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.underLine_top)
        View underLineTop;
        @BindView(R.id.groupName)
        TextView groupName;
        @BindView(R.id.layout_title)
        LinearLayout layoutTitle;
        @BindView(R.id.ranking)
        TextView ranking;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.teamName)
        TextView teamName;
        @BindView(R.id.round)
        TextView round;
        @BindView(R.id.winOrLose)
        TextView winOrLose;
        @BindView(R.id.getScore)
        TextView getScore;
        @BindView(R.id.loseScore)
        TextView loseScore;
        @BindView(R.id.marginPoints)
        TextView marginPoints;
        @BindView(R.id.points)
        TextView points;
        @BindView(R.id.layout_detail)
        LinearLayout layoutDetail;
        @BindView(R.id.underLine)
        View underLine;
        UIViewHolder(View view){
            super(view);
            ButterKnife.bind(this , view);
        }
    }
}
