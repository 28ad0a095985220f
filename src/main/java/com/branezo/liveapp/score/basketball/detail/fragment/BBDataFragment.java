/*
 * Shows the data parts of one basketball match in a single vertical list. getInstance packs the
 * match id and the match header into the arguments, onCreate unpacks them, and onCreateView
 * registers one binder per row type and draws the empty layout. onSupportVisible sends the three
 * requests, each callback refills only its own row list, and rebuild then flattens all three into
 * the one list the adapter holds. Because every callback ends in a full rebuild, the order in
 * which answers arrive never changes the order on screen.
 */
package com.branezo.liveapp.score.basketball.detail.fragment;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.ScheduleMatchBean;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.live.viewbinder.HistoryEngagementFooterViewBinder;
import com.branezo.liveapp.live.viewbinder.HistoryEngagementViewBinder;
import com.branezo.liveapp.live.viewbinder.IndexEmptyViewBinder;
import com.branezo.liveapp.live.viewbinder.ScheduleTeamHeader;
import com.branezo.liveapp.live.viewbinder.ScheduleViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.BBHistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryRes;
import com.branezo.liveapp.score.football.detail.service.DataService;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 篮球详情-数据: head-to-head history (type 1), both teams' recent form (type 2) and both teams'
 * coming schedule (type 3). The parts load once, on the first visit, independently of each other;
 * the list is rebuilt in that order whenever one arrives, and a part without data shows
 * "暂无数据" under its title.
 */
public class BBDataFragment extends BaseMainFragment {

    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_BEAN = "KEY_BEAN";
    /**
     * Added as a bare String item, which the String binder registered in onCreateView draws as the
     * empty-part row.
     */
    private static final String NO_DATA = "暂无数据";

    private String compId;
    /**
     * Both stay null when the fragment has no arguments and are passed on unchanged to every
     * request; requestSchedule also reads team names and logos from dtMain.
     */
    private BBDTMain dtMain;

    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * The adapter keeps this same list after setItems, so rebuild edits it in place instead of
     * handing the adapter a new list.
     */
    private final List<Object> mItems = new ArrayList<>();
    /**
     * Each part's rows live apart from mItems, so one answer can replace its own part without
     * touching the other two.
     */
    private final List<Object> historyRows = new ArrayList<>();
    private final List<Object> recentRows = new ArrayList<>();
    private final List<Object> scheduleRows = new ArrayList<>();
    /**
     * A field of the fragment, not the view, so recreating the view does not reset it and the
     * requests are not sent again.
     */
    private boolean isOnCreate = true;

    public static BBDataFragment getInstance(BBDTMain dtMain, String compId) {
        BBDataFragment fragment = new BBDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, compId);
        bundle.putParcelable(KEY_BEAN, dtMain);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString(KEY_ID);
            dtMain = getArguments().getParcelable(KEY_BEAN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_data_bb, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        // A Category with an extra (the team logo) heads a team's schedule; one without is a part
        // title.
        adapter.register(Category.class).to(new CategoryViewBinder(), new ScheduleTeamHeader(false))
                .withClassLinker((position, category) -> category.getExtra() == null
                        ? CategoryViewBinder.class : ScheduleTeamHeader.class);
        adapter.register(HistoryEntity.class, new HistoryEngagementViewBinder());
        adapter.register(Spanned.class, new HistoryEngagementFooterViewBinder());
        adapter.register(ScheduleMatchBean.class, new ScheduleViewBinder());
        // NO_DATA reaches the screen through this binder, since it enters mItems as a String.
        adapter.register(String.class, new IndexEmptyViewBinder());
        adapter.setItems(mItems);
        recyclerView.setAdapter(adapter);
        // Draws the list before any answer arrives: three titles, each followed by NO_DATA, which
        // is six items.
        rebuild();
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Sends all three requests together; none waits for another, and a failed one is not
        // retried later because isOnCreate is already false.
        if (isOnCreate) {
            isOnCreate = false;
            requestHistory();
            requestRecent();
            requestSchedule();
        }
    }

    private void rebuild() {
        // Rebuilds from scratch each time: e.g. four history rows and empty recent and schedule
        // parts give 3 titles + 4 rows + 2 placeholders = 9 items, and notifyDataSetChanged
        // redraws all of them.
        mItems.clear();
        addPart("历史交锋", historyRows);
        addPart("近期战绩", recentRows);
        addPart("未来赛程", scheduleRows);
        adapter.notifyDataSetChanged();
    }

    private void addPart(String title, List<Object> rows) {
        mItems.add(new Category(title, false));
        // Empty covers a part not yet answered, answered without data, or failed, since failures
        // leave the list untouched.
        if (rows.isEmpty()) {
            mItems.add(NO_DATA);
        } else {
            mItems.addAll(rows);
        }
    }

    private void requestHistory() {
        Api.requestBBDataHistory(1, compId, false, false, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                // Returning here leaves historyRows untouched, so an answer that arrives after the
                // view is gone is dropped and never asked for again.
                if (isViewDestroyed) return;
                // Cleared before refilling, so a success without vs data turns the part into the
                // placeholder instead of keeping earlier rows.
                historyRows.clear();
                if (res != null && res.getData() != null && Utils.isNotEmpty(res.getData().getVs())) {
                    List<HistoryEntity> list = DataService.jsonToHistory(DataService.asHistoryRes(res));
                    historyRows.addAll(list);
                    // The footer is appended after the entries and is given their count, so it has
                    // to follow addAll.
                    DataService.addBasketFooter(historyRows, list.size(), res.getData().getStatHomeInfo());
                }
                rebuild();
            }

            // Failure and error are ignored, so the part keeps whatever it showed, which on the
            // first load is the placeholder.
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private void requestRecent() {
        Api.requestBBDataHistory(2, compId, false, false, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                if (isViewDestroyed) return;
                recentRows.clear();
                if (res != null && res.getData() != null) {
                    HistoryRes converted = DataService.asHistoryRes(res);
                    // Home rows and their footer come first, then away rows and theirs, all in
                    // recentRows; a side with no matches adds nothing, e.g. only away data gives
                    // just the away block.
                    if (Utils.isNotEmpty(res.getData().getHome())) {
                        List<HistoryEntity> home = DataService.jsonToRecentHome(converted);
                        recentRows.addAll(home);
                        DataService.addBasketFooter(recentRows, home.size(), res.getData().getStatHomeInfo());
                    }
                    if (Utils.isNotEmpty(res.getData().getAway())) {
                        List<HistoryEntity> away = DataService.jsonToRecentAway(converted);
                        recentRows.addAll(away);
                        DataService.addBasketFooter(recentRows, away.size(), res.getData().getStatAwayInfo());
                    }
                }
                rebuild();
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private void requestSchedule() {
        Api.requestBBDataHistory(3, compId, false, false, dtMain, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                if (isViewDestroyed) return;
                scheduleRows.clear();
                if (res != null && res.getData() != null) {
                    // dtMain may be null or carry no data, so both team headers can be null here
                    // and the fallbacks below take over.
                    BBDTMain.DataBean.TeamBean home = dtMain == null || dtMain.getData() == null ? null : dtMain.getData().getHome();
                    BBDTMain.DataBean.TeamBean away = dtMain == null || dtMain.getData() == null ? null : dtMain.getData().getAway();
                    BBHistoryRes.DataBean.StatInfoBean homeInfo = res.getData().getStatHomeInfo();
                    BBHistoryRes.DataBean.StatInfoBean awayInfo = res.getData().getStatAwayInfo();
                    // Without a header the home side uses the name 主队, an empty logo and team id
                    // 0, the away side 客队 likewise; addSchedule is called for both sides whatever
                    // their match lists hold.
                    DataService.addSchedule(scheduleRows, home == null ? "主队" : home.getShortNameZh(), home == null ? "" : home.getLogo(),
                            homeInfo == null ? 0 : homeInfo.getTeamId(), res.getData().getHomeTeamMatch());
                    DataService.addSchedule(scheduleRows, away == null ? "客队" : away.getShortNameZh(), away == null ? "" : away.getLogo(),
                            awayInfo == null ? 0 : awayInfo.getTeamId(), res.getData().getAwayTeamMatch());
                }
                rebuild();
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }
}
