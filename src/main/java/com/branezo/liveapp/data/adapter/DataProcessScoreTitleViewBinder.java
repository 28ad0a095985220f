/*
 * Renders one entry of a football knockout schedule inside a MultiType list. onBindViewHolder
 * passes each DataProcessOutRes.DataBean to initData, which picks between a title row and a tie
 * header, shows or hides the remark, and refills the nested match list. Each UIViewHolder builds
 * its own nested RecyclerView, MultiTypeAdapter and backing list once, in its constructor, and
 * binding only changes the contents of that list before notifying the adapter. Tapping a nested
 * match opens the match detail screen through the current activity.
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
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.entity.DataProcessOutRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Binds one football knockout entry: a plain title row or a tie header with the aggregate score,
 * then an optional remark and the tie's matches in a nested list.
 */
public class DataProcessScoreTitleViewBinder extends ItemViewBinder<DataProcessOutRes.DataBean, DataProcessScoreTitleViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // The row is inflated with attachToRoot false so the RecyclerView attaches it itself. All
        // view lookups and the nested list setup happen once here, not on every bind.
        return new UIViewHolder(inflater.inflate(R.layout.item_viewbinder_process_data_score_title, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataProcessOutRes.DataBean dataBean) {
        initData(holder, dataBean);
    }

    /**
     * Holders are recycled, so every branch sets visibility both ways. Otherwise a holder last
     * used for a title row would keep its team names hidden when it is reused for a tie, and the
     * reverse.
     */
    private void initData(UIViewHolder holder, DataProcessOutRes.DataBean dataBean) {
        // A title that StringUtils.isNotNull accepts wins over the team data. The title goes into
        // the centre score_line view and the names are removed with GONE. The scores are only
        // INVISIBLE, so they keep their space.
        if (StringUtils.isNotNull(dataBean.getTitle())) {
            holder.score_line.setText(dataBean.getTitle());
            holder.name_home.setVisibility(View.GONE);
            holder.name_away.setVisibility(View.GONE);
            holder.score_home.setVisibility(View.INVISIBLE);
            holder.score_away.setVisibility(View.INVISIBLE);
        } else {
            // Football puts the home side on the left.
            holder.name_home.setText(dataBean.getHomeName());
            holder.name_away.setText(dataBean.getAwayName());
            holder.name_home.setVisibility(View.VISIBLE);
            holder.name_away.setVisibility(View.VISIBLE);
            // When FbUtils.isAllNoStart reports the state as not started, there is no score yet.
            // The centre shows VS and both score views are hidden but keep their space.
            if (FbUtils.isAllNoStart(dataBean.getState())) {
                holder.score_line.setText("VS");
                holder.score_home.setVisibility(View.INVISIBLE);
                holder.score_away.setVisibility(View.INVISIBLE);
            } else {
                holder.score_line.setText("-");
                holder.score_home.setVisibility(View.VISIBLE);
                holder.score_away.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns the numeric scores into text. A bare
                // int passed to setText would instead be looked up as a string resource.
                holder.score_home.setText("" + dataBean.getHomeScore());
                holder.score_away.setText("" + dataBean.getAwayScore());
                // The strictly higher aggregate gets the highlight colour; a tie leaves both white.
                int highlight = MyApp.getContext().getResources().getColor(R.color.time_player);
                int normal = MyApp.getContext().getResources().getColor(R.color.white);
                // Example: home 3 and away 1 colours home with time_player and away white, while 2
                // and 2 leaves both white. Both colours are set on every bind, so a recycled
                // holder never keeps an old highlight.
                holder.score_home.setTextColor(dataBean.getHomeScore() > dataBean.getAwayScore() ? highlight : normal);
                holder.score_away.setTextColor(dataBean.getAwayScore() > dataBean.getHomeScore() ? highlight : normal);
            }
        }

        // GONE rather than INVISIBLE, so a row without a remark takes no space for it.
        if (StringUtils.isNotNull(dataBean.getRemark())) {
            holder.layout_remark.setVisibility(View.VISIBLE);
            holder.remark.setText(dataBean.getRemark());
        } else {
            holder.layout_remark.setVisibility(View.GONE);
        }

        // The nested adapter holds matchBeanList itself, so it is refilled in place.
        holder.matchBeanList.clear();
        // When Utils.isEmpty reports the list as empty, nothing is added after the clear. A tie
        // with no matches then shows an empty nested list, not the previous holder's matches.
        if (!Utils.isEmpty(dataBean.getList())) {
            holder.matchBeanList.addAll(dataBean.getList());
        }
        // The list was changed in place, so without this call the nested RecyclerView would keep
        // drawing the old rows.
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Holds the row's views and one nested match list per holder. matchBeanList is created with
     * the holder and handed to the adapter in the constructor, and binding refills it rather than
     * replacing it.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler_view;
        MultiTypeAdapter adapter;
        List<DataProcessOutRes.DataBean.ListBean> matchBeanList = new ArrayList<>();
        LinearLayout layout_remark;
        TextView remark;
        TextView score_line;
        TextView name_away;
        TextView score_away;
        TextView score_home;
        TextView name_home;

        UIViewHolder(View itemView) {
            super(itemView);
            layout_remark = itemView.findViewById(R.id.layout_remark);
            remark = itemView.findViewById(R.id.remark);
            score_line = itemView.findViewById(R.id.score_line);
            name_away = itemView.findViewById(R.id.name_away);
            score_away = itemView.findViewById(R.id.score_away);
            score_home = itemView.findViewById(R.id.score_home);
            name_home = itemView.findViewById(R.id.name_home);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            RecycleViewUtil.setLinearLayoutVertical(recycler_view);
            // MultiTypeAdapter needs a binder registered for every item class it shows, so
            // ListBean is registered before any items are set.
            adapter = new MultiTypeAdapter();
            // Tapping a match opens its football detail screen from the current activity.
            adapter.register(DataProcessOutRes.DataBean.ListBean.class, new DataProcessScoreChildViewBinder(bean ->
                    MatchDetailActivity.enterMatchDetailActivity(MyApp.getContext().getCurrentActivity(), bean.getId(), 1, null)));
            recycler_view.setAdapter(adapter);
            adapter.setItems(matchBeanList);
        }
    }
}
