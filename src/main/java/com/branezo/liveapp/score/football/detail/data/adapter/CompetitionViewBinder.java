/*
 * Turns one DataCompRes into a card holding a nested vertical list of both teams' recent matches:
 * a header for the home team, then its matches or a no-data row, then the same for the away team.
 * The nested adapter and its items list are created once per holder, and each bind rebuilds that
 * list in place before notifying the adapter. Before adding matches it stamps every one with the
 * current away team id, which the child row binder uses to colour that team.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.score.TeamMatchBean;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryChildHeader;
import com.branezo.liveapp.score.football.detail.imdl.entity.DataCompRes;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class CompetitionViewBinder extends ItemViewBinder<DataCompRes,
        CompetitionViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_data_competition, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull DataCompRes compRes) {
        initData(holder, compRes);
    }

    private void initData(UIViewHolder holder, DataCompRes match) {
        // a recycled holder still holds the previous items
        holder.items.clear();
        HistoryChildHeader headerModel = new HistoryChildHeader();
        headerModel.setName(match.getData().getHomeTeamName());
        headerModel.setLogo(match.getData().getHomeTeamLogo());

        holder.items.add(headerModel);
        // Home-side matches are also stamped with the away team id, not the home id, so child rows
        // highlight this fixture's away team in the home team's history; this changes the shared
        // match objects. An empty or missing list is replaced by the string noData, which is drawn
        // by the binder registered for String.
        if (Utils.isNotEmpty(match.getData().getHomeTeamMatch())) {
            for (int i = 0; i < match.getData().getHomeTeamMatch().size(); i++)
                match.getData().getHomeTeamMatch().get(i).setCurAwayTeamId(match.getData().getAwayTeamId());
            holder.items.addAll(match.getData().getHomeTeamMatch());
        } else {
            holder.items.add("noData");
        }

        HistoryChildHeader historyHeaderAway = new HistoryChildHeader();
        historyHeaderAway.setName(match.getData().getAwayTeamName());
        historyHeaderAway.setLogo(match.getData().getAwayTeamLogo());
        holder.items.add(historyHeaderAway);
        if (Utils.isNotEmpty(match.getData().getAwayTeamMatch())) {
            for (int i = 0; i < match.getData().getAwayTeamMatch().size(); i++)
                match.getData().getAwayTeamMatch().get(i).setCurAwayTeamId(match.getData().getAwayTeamId());
            holder.items.addAll(match.getData().getAwayTeamMatch());
        } else {
            holder.items.add("noData");
        }
        // A full refresh is used because the whole list was rebuilt; for example, two home matches
        // and no away matches give five rows: header, two matches, header, no-data.
        holder.adapter.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        MultiTypeAdapter adapter;
        List<Object> items;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        UIViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            RecycleViewUtil.setLinearLayoutVertical(recyclerView);
            adapter = new MultiTypeAdapter();
            items = new ArrayList<>();
            recyclerView.setAdapter(adapter);
            // Binders are registered by item class, so headers, matches and any String each get
            // their own binder; both sport flags are true here.
            adapter.register(HistoryChildHeader.class, new CompetitionHeaderViewBinder(true));
            adapter.register(TeamMatchBean.class, new CompetitionChildViewBinder(true));
            adapter.register(String.class, new CompetitionNoDataViewBinder());
            adapter.setItems(items);
        }
    }
}
