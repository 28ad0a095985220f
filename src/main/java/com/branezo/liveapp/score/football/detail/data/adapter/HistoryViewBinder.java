/*
 * Renders a history card whose nested list is reloaded from the network each time its filters
 * change. The filter state lives in the widgets themselves: initData reads the selected flags of
 * btnRecent6, imgHomeAway and imgCompetition to build each request. Click listeners toggle those
 * flags and call initData. The reply fills the holder's own items list through setData for type 1
 * or setRecentData otherwise, and a per-holder sequence number lets only the latest reply touch
 * the card.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.data.entity.DataHistory;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryChildHeader;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryFooter;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryRes;
import com.branezo.liveapp.score.football.detail.service.DataService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class HistoryViewBinder extends ItemViewBinder<DataHistory, HistoryViewBinder.UIViewHolder> {

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_history, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, DataHistory item) {
        // Type 1 pairs the engagement title with a ten-match button, and every other type pairs
        // the recent-situation title with a fifteen-match button, matching the counts initData
        // picks.
        if(item.getType() == 1) {
            holder.tvTitle.setText(ResourceUtils.getString(R.string.title_history_of_engagement));
            holder.btnRecent10.setText(ResourceUtils.getString(R.string.recently_ten_match));
        } else {
            holder.tvTitle.setText(ResourceUtils.getString(R.string.title_recent_situation));
            holder.btnRecent10.setText(ResourceUtils.getString(R.string.recently_fifteen_match));
        }

        // Listeners are reset on each bind so their lambdas capture the current item. The load
        // that follows uses whatever filter flags the recycled holder still carries.
        initListener(holder, item);
        initData(holder, item);
    }

    private void initListener(UIViewHolder holder, DataHistory item) {
        holder.imgHomeAway.setOnClickListener(view -> setHomeAway(holder,item));
        holder.tvHomeAway.setOnClickListener(view -> setHomeAway(holder,item));
        holder.imgCompetition.setOnClickListener(view -> setCompetition(holder,item));
        holder.tvCompetition.setOnClickListener(view -> setCompetition(holder,item));
        holder.btnRecent6.setOnClickListener(view -> setRecentNumbers(holder,item,true));
        holder.btnRecent10.setOnClickListener(view -> setRecentNumbers(holder,item,false));
    }

    /**
     * Keeps the two count buttons mutually exclusive: one is selected and drawn white, the other
     * drawn in the primary color. Only btnRecent6.isSelected() is read later.
     */
    private void setRecentNumbers(UIViewHolder holder, DataHistory item, boolean isRecent6) {
        holder.btnRecent6.setSelected(isRecent6);
        holder.btnRecent6.setTextColor(ResourceUtils.getColorById(isRecent6 ? R.color.white : R.color.colorPrimary));
        holder.btnRecent10.setSelected(!isRecent6);
        holder.btnRecent10.setTextColor(ResourceUtils.getColorById(isRecent6 ? R.color.colorPrimary : R.color.white));

        initData(holder,item);
    }

    /**
     * Flips the home/away flag held in imgHomeAway's selected state, recolors its label to match,
     * and reloads the list.
     */
    private void setHomeAway(UIViewHolder holder, DataHistory item) {
        boolean newValue = !holder.imgHomeAway.isSelected();
        holder.imgHomeAway.setSelected(newValue);
        holder.tvHomeAway.setTextColor(ResourceUtils.getColorById(newValue ? R.color.colorPrimary : R.color.text_gray));

        initData(holder,item);
    }

    /**
     * Works like setHomeAway, for the competition flag held in imgCompetition's selected state.
     */
    private void setCompetition(UIViewHolder holder, DataHistory item) {
        boolean newValue = !holder.imgCompetition.isSelected();
        holder.imgCompetition.setSelected(newValue);
        holder.tvCompetition.setTextColor(ResourceUtils.getColorById(newValue ? R.color.colorPrimary : R.color.text_gray));

        initData(holder,item);
    }

    private void initData(UIViewHolder holder, DataHistory item) {
        int counts;
        // Type 1 requests 6 or 10 matches and other types 6 or 15. For example, type 2 with
        // btnRecent10 chosen leaves btnRecent6 unselected, so 15 are requested.
        if(item.getType() == 1) {
            counts = holder.btnRecent6.isSelected() ? 6 : 10;
        } else {
            counts = holder.btnRecent6.isSelected() ? 6 : 15;
        }

        // Each call bumps the holder's counter and captures the new value. The list is not cleared
        // here, so the earlier rows stay visible until a reply arrives.
        final int seq = ++holder.requestSeq;
        Api.requestDataFbHistory(item.getType(), holder.imgHomeAway.isSelected(), holder.imgCompetition.isSelected(),
                counts, item.getDtMain(), new RequestCallback<HistoryRes>(){
                    @Override
                    public void onSucceed(HistoryRes historyRes) {
                        // A reply from an older request is dropped. With requests 1 and 2 in
                        // flight, reply 1 arriving after request 2 was sent changes nothing.
                        if (seq != holder.requestSeq) return;
                        if(item.getType() == 1) {
                            setData(holder, historyRes, item);
                        }else {
                            setRecentData(holder, historyRes, item);
                        }

                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // On failure only the no-data text is shown, and the items and adapter are
                        // left as they were.
                        if (seq != holder.requestSeq) return;
                        setHasData(holder, false);
                    }

                    @Override
                    public void onError() {
                        if (seq != holder.requestSeq) return;
                        setHasData(holder, false);
                    }
                });
    }

    /**
     * Rebuilds the list in place. The nested adapter was given this same list, so clearing it and
     * notifying below is enough for the adapter to see the change.
     */
    private void setData(UIViewHolder holder, HistoryRes historyRes, DataHistory item) {
        holder.items.clear();

        // A missing data object or an empty vs list counts as no data, and the notify below then
        // shows zero rows.
        if(historyRes.getData() == null || !Utils.isNotEmpty(historyRes.getData().getVs())) {
            setHasData(holder,false);

        }else {
            List<HistoryEntity> historyEntities = DataService.jsonToHistory(historyRes);

            // The order is header, one row per converted match, then one footer from the home stat
            // info, so 6 matches give 8 rows. This header gets no setType, unlike the ones from
            // getChildHeader.
            holder.items.add(new HistoryChildHeader());
            holder.items.addAll(historyEntities);
            addFooter(holder, historyEntities.size(), historyRes.getData().getStatHomeInfo());

            setHasData(holder,true);
        }

        holder.adapter.notifyDataSetChanged();
    }

    private void setRecentData(UIViewHolder holder, HistoryRes historyRes, DataHistory item) {
        holder.items.clear();

        // Data counts as empty only when both lists are empty. If just one is empty, its section
        // still gets a header and a footer with a count of 0, so 6 home and 0 away rows give 10
        // rows.
        if(historyRes.getData() == null || (!Utils.isNotEmpty(historyRes.getData().getHome()) && !Utils.isNotEmpty(historyRes.getData().getAway()))) {
            setHasData(holder,false);

        }else {
            List<HistoryEntity> homeList = DataService.jsonToRecentHome(historyRes);
            holder.items.add(getChildHeader(item, true));
            holder.items.addAll(homeList);
            addFooter(holder, homeList.size(), historyRes.getData().getStatHomeInfo());

            List<HistoryEntity> awayList = DataService.jsonToRecentAway(historyRes);
            holder.items.add(getChildHeader(item, false));
            holder.items.addAll(awayList);
            // The away footer passes isHome false to pick the away label, and uses the away stat
            // info.
            addFooter(holder, awayList.size(), historyRes.getData().getStatAwayInfo(), false);

            setHasData(holder,true);
        }

        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Takes the home or away name and logo from the main match, so dtMain and its data must be
     * non-null. Type 2 sends the header binder down its name-with-logo branch.
     */
    private HistoryChildHeader getChildHeader(DataHistory item, boolean isHome) {
        HistoryChildHeader childHeader = new HistoryChildHeader();

        if(isHome) {
            childHeader.setName(item.getDtMain().getData().getHomeName());
            childHeader.setLogo(item.getDtMain().getData().getHomeLogo());
        }else {
            childHeader.setName(item.getDtMain().getData().getAwayName());
            childHeader.setLogo(item.getDtMain().getData().getAwayLogo());
        }
        childHeader.setType(2);
        return childHeader;
    }

    private void addFooter(UIViewHolder holder, int recents, HistoryRes.DataBean.StatInfoBean statInfoBean) {
        addFooter(holder, recents, statInfoBean, true);
    }

    /**
     * Builds the footer as text with font color tags. It contains the recent count, a home or away
     * label chosen by isHome, the team name, the win, draw and loss counts, the goals scored and
     * allowed, and a win rate with a percent sign. statInfoBean's getters are called directly, so
     * it must be non-null.
     */
    private void addFooter(UIViewHolder holder, int recents, HistoryRes.DataBean.StatInfoBean statInfoBean, boolean isHome) {
        String content = "近" + recents
                 + (isHome ? "场:主队" : "场:客队") + statInfoBean.getTeamName()
                + "<font color=#FB725B>" + statInfoBean.getWin() + "胜<font/>"
                + "<font color=#75B7F7>" + statInfoBean.getFlat() + "平<font/>"
                + "<font color=#6FC382>" + statInfoBean.getLose() + "负<font/>"
                + ",进" + statInfoBean.getGoalsScored()
                + "球,失" + statInfoBean.getGoalsAllowed()
                + "球,胜率<font color=#FB725B>" + statInfoBean.getWinPlate() + "%<font/>";

        HistoryFooter footer = new HistoryFooter();
        footer.setContent(content);
        holder.items.add(footer);
    }

    /**
     * Toggles only the no-data text; the rows themselves come from items and the adapter.
     */
    private void setHasData(UIViewHolder holder, boolean hasData) {
        if(hasData) {
            holder.tvNoData.setVisibility(View.GONE);
        } else {
            holder.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each card holder owns its own nested adapter and list, so cards never share rows.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.img_homeAway)
        ImageView imgHomeAway;
        @BindView(R.id.tv_homeAway)
        TextView tvHomeAway;
        @BindView(R.id.img_competition)
        ImageView imgCompetition;
        @BindView(R.id.tv_competition)
        TextView tvCompetition;
        @BindView(R.id.btn_recent6)
        Button btnRecent6;
        @BindView(R.id.btn_recent10)
        Button btnRecent10;
        @BindView(R.id.tv_no_data)
        TextView tvNoData;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        MultiTypeAdapter adapter;
        List<Object> items;
        /**
         * Holds the number of the latest request sent from this holder, starting at 0, and reply
         * callbacks compare against it.
         */
        int requestSeq;

        UIViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            RecycleViewUtil.setLinearLayoutVertical(recyclerView);

             adapter = new MultiTypeAdapter();
             items = new ArrayList<>();
             recyclerView.setAdapter(adapter);
             // Each class placed in items needs a binder registered here: match rows, section
             // headers and footers.
             adapter.register(HistoryEntity.class, new HistoryChildViewBinder());
             adapter.register(HistoryChildHeader.class, new HistoryChildHeaderViewBinder());
             adapter.register(HistoryFooter.class, new HistoryChildFooterViewBinder(true));
             adapter.setItems(items);

            // Starts with six matches selected and the no-data text visible, so the first load
            // requests 6 and the text hides only after a non-empty reply.
            btnRecent6.setSelected(true);
            btnRecent6.setTextColor(ResourceUtils.getColorById(R.color.white));
            tvNoData.setVisibility(View.VISIBLE);
        }

    }
}
