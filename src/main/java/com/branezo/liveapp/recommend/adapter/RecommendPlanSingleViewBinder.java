/*
 * Binds one recommended plan row in a multitype RecyclerView list: expert avatar and name,
 * optional seven-day hit and streak badges, a headline statistic chosen by filterType, the match
 * line-up and score, the read count and the push time. The host screen configures the binder
 * through setFilterType, setLastBigMargin and setPlanItemClickListener. These fields are read on
 * each bind, so a change shows once rows are rebound. Each bind also wires two click targets that
 * report the adapter position with either the plan code or the expert id.
 */
package com.branezo.liveapp.recommend.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.recommend.service.RecommendService;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class RecommendPlanSingleViewBinder extends ItemViewBinder<RecommendMainRes.DataBean.RecListBean, RecommendPlanSingleViewBinder.Holder> {
    /**
     * Picks the headline statistic: 2 shows the seven-day hit rate, 3 shows the maximum streak,
     * and any other value, including the default 0, shows the seven-day repay rate.
     */
    private int filterType = 0; // 七天红,七天命中率,7天五串连红

    /**
     * When true, the last row gets a bottom margin of half the screen height instead of 8dp.
     */
    private boolean lastBigMargin = false;
    /**
     * May be null; it is checked at click time, so it can be set or replaced after rows are bound.
     */
    private PlanItemClickListener planItemClickListener;

    public void setFilterType(int filterType){
        this.filterType = filterType;
    }

    @NonNull
    @Override
    protected RecommendPlanSingleViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RecommendPlanSingleViewBinder.Holder(inflater.inflate(R.layout.item_recommend_plan_single, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RecommendPlanSingleViewBinder.Holder holder, @NonNull RecommendMainRes.DataBean.RecListBean item) {
        ImageUtils.loadCircle(item.getExpertPic(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvExpertName.setText(item.getExpertName());
        // A zero seven-day hit count hides the badge; otherwise the string is filled with the
        // total and hit counts in that order.
        if(item.getSevenHit() == 0){ // 不展示
            holder.tvHitRate.setVisibility(View.GONE);
        } else {
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate, item.getSevenTotal(), item.getSevenHit()));
            holder.tvHitRate.setVisibility(View.VISIBLE);
        }
        if(RecommendService.isRedShow(item.getMaxHit())){
            holder.tvConsecutiveRed.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, item.getMaxHit()));
            holder.tvConsecutiveRed.setVisibility(View.VISIBLE);
        }else {
            holder.tvConsecutiveRed.setVisibility(View.GONE);
        }

        if(filterType == 2){ // 七天命中率
            holder.tvTitle.setText(R.string.title_recent_seven_hit_rate);
            // The parsed rate is multiplied by 100 when needMultiplyHundred() is true, so a raw
            // 0.625 becomes 62.5 before formatting, and %% appends a literal percent sign.
            holder.tvRecentlyHitRate.setText(String.format("%s%%", Utils.formatRate(Utils.parseDouble(item.getSevenHitRate(), 0) * (needMultiplyHundred() ? 100 : 1))));
        } else if(filterType == 3){ // 近期连红
            holder.tvTitle.setText(R.string.title_recent_max_hit);
            String keyWord = ResourceUtils.getString(R.string.postfix_consecutive_red, item.getMaxHit());
            SpannableStringBuilder builder = new SpannableStringBuilder(keyWord);
            // The spans cover only the last two characters of the streak text: for a 5-character
            // string index is 3, so characters 3 and 4 get normal style at 55% size while the rest
            // keeps the view's own style.
            int index = keyWord.length()-2;
            builder.setSpan(new StyleSpan(Typeface.NORMAL), index, keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(0.55f), index, keyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRecentlyHitRate.setText(builder);
        } else {
            holder.tvTitle.setText(R.string.title_recent_seven_profit_rate);
            // Unlike the hit-rate branch, the repay rate is formatted as parsed, with no scaling
            // by 100.
            holder.tvRecentlyHitRate.setText(String.format("%s%%", Utils.formatRate(Utils.parseDouble(item.getSevenRepayRate(), 0))));
        }
        holder.tvPlayMethod.setText(ExpertService.getLotType(item.getType(), item.getLotType()));
        holder.tvMatchTime.setText(DateUtils.long2Date(item.getMatchTime()));
        // Only the first event is shown, so the item needs at least one; get(0) on an empty list
        // throws.
        RecommendMainRes.DataBean.RecListBean.EventsBean eventsBean = item.getEvents().get(0);
        holder.tvMatchTag.setText(eventsBean.getLeagueName());
        if(item.getStatus() == 2 || item.getStatus() == 3){ // 进行中或者结束
            // The score order follows the team order set below, home then away for match type 1
            // and away then home otherwise, so each number sits under its own team.
            holder.tvVs.setText(eventsBean.getMatchType() == 1 ?  eventsBean.getHomeScore()+" - "+ eventsBean.getAwayScore() :  eventsBean.getAwayScore()+"-"+ eventsBean.getHomeScore());
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }else {
            holder.tvVs.setText(R.string.vs);
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
        }
        if(eventsBean.getMatchType() == 1){
            holder.tvLeftTeam.setText(eventsBean.getHome());
            holder.tvRightTeam.setText(eventsBean.getAway());
        }else {
            // For other match types the away side goes left and the home side goes right, with its
            // suffix found by indexOf and drawn gray at 85% size.
            holder.tvLeftTeam.setText(eventsBean.getAway());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(eventsBean.getHome()).append("(主)");
            String keyWordHome = "(主)";
            int index = builder.toString().indexOf(keyWordHome);
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray)), index, index+keyWordHome.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(0.85f), index, index+keyWordHome.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRightTeam.setText(builder);
        }
        holder.tvWatchCount.setText(String.valueOf(item.getReads()));
        holder.tvPlanTime.setText(ResourceUtils.getString(R.string.postfix_push, item.getPushTimeStr()));

        // The plan area sends the plan code and the whole row sends the expert id, each with the
        // holder's current adapter position.
        holder.planLayout.setOnClickListener(v->{
            if (planItemClickListener != null)
                planItemClickListener.onPlanClick(getPosition(holder), item.getCode());
        });
        holder.itemView.setOnClickListener(v->{
            if (planItemClickListener != null)
                planItemClickListener.onItemClickListener(getPosition(holder), item.getExpertId());
        });

        // Both branches set the margin because holders are recycled; without the else branch a
        // view that was once last would keep the half-screen margin at another position. The cast
        // expects MarginLayoutParams on the item view.
        if(lastBigMargin && getPosition(holder) == getAdapter().getItemCount()-1){
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, ResourceUtils.getScreenHeight()/2);
        }else {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, ResourceUtils.dp2px(8));
        }
    }

    public void setLastBigMargin(boolean lastBigMargin) {
        this.lastBigMargin = lastBigMargin;
    }

    public void setPlanItemClickListener(PlanItemClickListener planItemClickListener) {
        this.planItemClickListener = planItemClickListener;
    }

    /**
     * Subclasses can return false so the seven-day hit rate is shown unscaled.
     */
    protected boolean needMultiplyHundred(){
        return true;
    }

    static class Holder extends RecyclerView.ViewHolder{
        // 头像,专家昵称,7日命中率,7日连红,成功率
        ImageView ivIcon;
        TextView tvExpertName, tvHitRate, tvConsecutiveRed, tvRecentlyHitRate,tvTitle;
        // 投注方式,盘面时间
        TextView tvPlayMethod, tvMatchTime;
        // 标签赛事,对阵球队(主/客),方案时间,围观人数,比分
        TextView tvMatchTag, tvWatchCount, tvPlanTime, tvVs, tvLeftTeam, tvRightTeam;

        ConstraintLayout planLayout;

        public Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon_expert);
            tvExpertName = itemView.findViewById(R.id.tv_expert_name);
            tvHitRate = itemView.findViewById(R.id.tv_hit_rate);
            tvConsecutiveRed = itemView.findViewById(R.id.tv_consecutive_red);
            tvRecentlyHitRate = itemView.findViewById(R.id.tv_recently_hit_rate);
            tvTitle = itemView.findViewById(R.id.tv_title_recently_hit_rate);
            tvPlayMethod = itemView.findViewById(R.id.tv_play_method);
            tvMatchTime = itemView.findViewById(R.id.tv_match_time);
            tvMatchTag = itemView.findViewById(R.id.tv_match_tag);
            tvPlanTime = itemView.findViewById(R.id.tv_plan_time);
            tvWatchCount = itemView.findViewById(R.id.tv_watch_count);
            tvVs = itemView.findViewById(R.id.tv_vs);
            tvLeftTeam = itemView.findViewById(R.id.tv_left_team);
            tvRightTeam = itemView.findViewById(R.id.tv_right_team);
            planLayout = itemView.findViewById(R.id.layout_plan);
        }
    }
}
