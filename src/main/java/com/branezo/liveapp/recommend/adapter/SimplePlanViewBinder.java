/*
 * Binds a compact plan row without expert details: play method, match time, league tag, the two
 * teams, either the score or a vs label, the read count and the push time. The click listener is
 * given at construction and reports the adapter position with the bound item.
 * SimpleResultPlanViewBinder reuses this bind and these holder views, then adds a result icon.
 */
package com.branezo.liveapp.recommend.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.expert.entity.ProjectIngRes;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class SimplePlanViewBinder extends ItemViewBinder<ProjectIngRes.DataBean.RecListBean, SimplePlanViewBinder.Holder> {
    /**
     * May be null; the click handler checks it each time a row is tapped.
     */
    private OnItemClickListener onItemClickListener;

    public SimplePlanViewBinder(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected SimplePlanViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SimplePlanViewBinder.Holder(inflater.inflate(R.layout.item_plan_simple, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull SimplePlanViewBinder.Holder holder, @NonNull ProjectIngRes.DataBean.RecListBean item) {
        holder.tvPlayMethod.setText(ExpertService.getLotType(item.getType(), item.getLotType()));
        holder.tvMatchTime.setText(DateUtils.long2Date(item.getMatchTime()));
        // Only the first event is shown, so each item needs at least one; get(0) on an empty list
        // throws.
        ProjectIngRes.DataBean.RecListBean.EventsBean eventsBean = item.getEvents().get(0);
        holder.tvMatchTag.setText(eventsBean.getLeagueName());
        // Status 2 or 3 shows the score in the darker text color; any other status shows the vs
        // string in gray.
        if(item.getStatus() == 2 || item.getStatus() == 3){ // 进行中或者结束
            // The score order matches the team order set below, home first for match type 1 and
            // away first otherwise, so each number sits under its own team.
            holder.tvVs.setText(eventsBean.getMatchType() == 1 ?  eventsBean.getHomeScore()+" - "+ eventsBean.getAwayScore() :  eventsBean.getAwayScore()+" - "+ eventsBean.getHomeScore());
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        }else {
            holder.tvVs.setText(R.string.vs);
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
        }
        if(eventsBean.getMatchType() == 1){
            holder.tvLeftTeam.setText(eventsBean.getHome());
            holder.tvRightTeam.setText(eventsBean.getAway());
        }else {
            // For match types other than 1 the home team moves right with a suffix drawn gray at
            // 85% size; the suffix index is found by indexOf after it is appended.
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
        // The push time is shown as the raw string from the item, with no date conversion.
        holder.tvPlanTime.setText(item.getPushTime());
        holder.itemView.setOnClickListener(v->{
            if(onItemClickListener != null)
                onItemClickListener.onItemClick(getPosition(holder), item);
        });
    }

    public interface OnItemClickListener{
        void onItemClick(int position, ProjectIngRes.DataBean.RecListBean item);
    }

    /**
     * The fields are package-visible so the result binder's holder can extend this one and reuse
     * the same lookups.
     */
    static class Holder extends RecyclerView.ViewHolder{
        // 投注方式,盘面时间
        TextView tvPlayMethod, tvMatchTime, tvMatchTag, tvWatchCount, tvPlanTime, tvVs, tvLeftTeam, tvRightTeam;


        public Holder(View itemView) {
            super(itemView);
            tvPlayMethod = itemView.findViewById(R.id.tv_play_method);
            tvMatchTime = itemView.findViewById(R.id.tv_match_time);
            tvMatchTag = itemView.findViewById(R.id.tv_match_tag);
            tvPlanTime = itemView.findViewById(R.id.tv_plan_time);
            tvWatchCount = itemView.findViewById(R.id.tv_watch_count);
            tvVs = itemView.findViewById(R.id.tv_vs);
            tvLeftTeam = itemView.findViewById(R.id.tv_left_team);
            tvRightTeam = itemView.findViewById(R.id.tv_right_team);
        }
    }
}
