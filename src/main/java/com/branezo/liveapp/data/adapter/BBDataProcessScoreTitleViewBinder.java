/*
 * Binds one score-title row of a processed data list. The row is either a plain title line or a
 * two-team header with names, scores and a highlight on the higher score, followed by an optional
 * remark and a nested vertical list of matches. The holder builds the nested MultiTypeAdapter once
 * and gives it its own matchBeanList. Each bind only refills that same list and calls
 * notifyDataSetChanged, so the list instance must never be replaced. Tapping a nested match opens
 * the match detail screen for that match's id.
 */
package com.branezo.liveapp.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.BBUtils;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.entity.BBDataProcessTitleRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class BBDataProcessScoreTitleViewBinder extends ItemViewBinder<BBDataProcessTitleRes.DataBean, BBDataProcessScoreTitleViewBinder.UIViewHolder> {
    
    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // Inflating with attachToRoot false lets the RecyclerView attach the view itself, while
        // passing the parent still gives the root its layout params.
        return new UIViewHolder(inflater.inflate(R.layout.item_viewbinder_process_data_score_title, viewGroup,false));
    }
    
    @Override
    protected void onBindViewHolder(@NonNull final UIViewHolder holder, BBDataProcessTitleRes.DataBean dataBean) {
        initData(holder,dataBean);
    }
    
    /**
     * Every branch sets both the text and the visibility of each view it touches, because holders
     * are recycled. Without this, a view hidden for a title row would stay hidden when the holder
     * is reused for a match row.
     */
    private void initData(UIViewHolder holder,BBDataProcessTitleRes.DataBean dataBean){
        // A non-empty title takes priority and shows alone in score_line. The score views become
        // INVISIBLE rather than GONE, so they keep their space in the layout.
        if (StringUtils.isNotNull(dataBean.getTitle())) {
            holder.score_line.setText(dataBean.getTitle());
            holder.name_home.setVisibility(View.GONE);
            holder.name_away.setVisibility(View.GONE);
            holder.score_home.setVisibility(View.INVISIBLE);
            holder.score_away.setVisibility(View.INVISIBLE);
        } else {
            holder.name_home.setText(dataBean.getAwayName());
            holder.name_away.setText(dataBean.getHomeName());
            holder.name_home.setVisibility(View.VISIBLE);
            holder.name_away.setVisibility(View.VISIBLE);
            // Before the start, the centre shows "VS" and both scores are hidden. Otherwise it
            // shows "-" between the two visible scores.
            if (BBUtils.isAllNoStart(dataBean.getState())) {
                holder.score_line.setText("VS");
                holder.score_home.setVisibility(View.INVISIBLE);
                holder.score_away.setVisibility(View.INVISIBLE);
            } else {
                holder.score_line.setText("-");
                holder.score_home.setVisibility(View.VISIBLE);
                holder.score_away.setVisibility(View.VISIBLE);
                // Concatenating with an empty string hands setText a String. Passing a numeric
                // score directly would pick the setText(int) overload, which expects a resource
                // id.
                holder.score_home.setText("" + dataBean.getAwayScore());
                holder.score_away.setText("" + dataBean.getHomeScore());
                
                // The view showing the larger score gets time_player and the other gets white, and
                // a tie leaves both white. For example, away 98 and home 95 puts 98 in score_home,
                // which then gets time_player.
                if (dataBean.getAwayScore() > dataBean.getHomeScore()) {
                    holder.score_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.time_player));
                    holder.score_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
                } else if (dataBean.getAwayScore() < dataBean.getHomeScore()) {
                    holder.score_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
                    holder.score_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.time_player));
                } else {
                    holder.score_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
                    holder.score_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
                }
            }
        }
    
        // The remark block uses GONE when the remark is empty, so it takes no space.
        if (StringUtils.isNotNull(dataBean.getRemark())) {
            holder.layout_remark.setVisibility(View.VISIBLE);
            holder.remark.setText(dataBean.getRemark());
        } else {
            holder.layout_remark.setVisibility(View.GONE);
        }
    
        // Clearing before refilling keeps a recycled holder from showing the previous row's
        // matches. A null or empty list leaves the nested list empty.
        holder.matchBeanList.clear();
        if (!Utils.isEmpty(dataBean.getList())) {
            holder.matchBeanList.addAll(dataBean.getList());
        }
        holder.adapter.notifyDataSetChanged();
    }
    /**
     * Field initializers run after super(itemView) returns, so itemView is already set when these
     * findViewById calls execute.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder{
        RecyclerView recycler_view;
        MultiTypeAdapter adapter;
        List<BBDataProcessTitleRes.DataBean.ListBean> matchBeanList = new ArrayList<>();
        LinearLayout layout_remark = itemView.findViewById(R.id.layout_remark);
        TextView remark = itemView.findViewById(R.id.remark);
        TextView score_line = itemView.findViewById(R.id.score_line);
        TextView name_away = itemView.findViewById(R.id.name_away);
        TextView score_away = itemView.findViewById(R.id.score_away);
        TextView score_home = itemView.findViewById(R.id.score_home);
        TextView name_home = itemView.findViewById(R.id.name_home);
        UIViewHolder(View itemView){
            super(itemView);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            RecycleViewUtil.setLinearLayoutVertical(recycler_view);
            adapter = new MultiTypeAdapter();
            // The current activity is looked up through MyApp at tap time, not when the holder is
            // created. The bean id is passed along with the fixed arguments shown.
            adapter.register(BBDataProcessTitleRes.DataBean.ListBean.class,new BBDataProcessScoreChildViewBinder(bean->{
                MatchDetailActivity.enterMatchDetailActivity(MyApp.getContext().getCurrentActivity(),bean.getId(),2,null);
            }));
            recycler_view.setAdapter(adapter);
            // The nested adapter keeps a reference to matchBeanList, so later changes made in
            // initData become visible after notifyDataSetChanged.
            adapter.setItems(matchBeanList);
            adapter.notifyDataSetChanged();
        }
    }
}
