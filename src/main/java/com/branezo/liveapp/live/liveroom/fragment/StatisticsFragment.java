/*
 * Shows match statistics in one RecyclerView. Three requests, chosen by matchType, each fill their
 * own row list (historyRows, recentRows, scheduleRows) and then call rebuild(), which regenerates
 * the adapter's items from all three lists. requestAll() runs on the first lazy load and again on
 * each later resume, and each success replaces its part. For basketball, the recent-form and
 * schedule callbacks share bbHomeInfo, bbAwayInfo and bbSchedule, so whichever of the two arrives
 * second completes the schedule's team headers.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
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
import com.branezo.liveapp.score.football.detail.imdl.entity.BBHistoryRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.DataCompRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryEntity;
import com.branezo.liveapp.score.football.detail.imdl.entity.HistoryRes;
import com.branezo.liveapp.score.football.detail.service.DataService;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Live room - 数据 tab of a match room: head-to-head history, both teams' recent form and both
 * teams' coming schedule, for football (matchType 1) or basketball. The three parts load
 * independently; the list is rebuilt in a fixed order whenever one of them arrives, and a part
 * without data shows "暂无数据" under its title.
 */
public class StatisticsFragment extends BaseFragment {
    /**
     * Argument keys, read back in onCreate.
     */
    private static final String EXTRA_MATCH_TYPE = "extra_match_type";
    private static final String EXTRA_MATCH_ID = "extra_match_id";
    /**
     * Matches asked for in the head-to-head and recent-form requests.
     */
    private static final int COUNT = 10;
    /**
     * Added as a plain String item, which the adapter draws with IndexEmptyViewBinder.
     */
    private static final String NO_DATA = "暂无数据";

    @BindView(R.id.recycler_view_statistics)
    RecyclerView recyclerViewStatistics;

    /**
     * 1 selects football; any other value takes the basketball requests.
     */
    private int matchType;
    /**
     * Sent with every request of both sports.
     */
    private long matchId;

    /**
     * Backs the adapter. rebuild() refills it and notifies the adapter it was given to in
     * initViews.
     */
    private final Items items = new Items();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();

    /**
     * The rows of each part, without its title. Empty until the part has loaded with data.
     */
    private final List<Object> historyRows = new ArrayList<>();
    /**
     * Recent-form rows: the home side's matches and footer, then the away side's.
     */
    private final List<Object> recentRows = new ArrayList<>();
    /**
     * Schedule rows for both teams as DataService.addSchedule builds them.
     */
    private final List<Object> scheduleRows = new ArrayList<>();

    /**
     * Basketball schedules carry no team info, so the teams named by the recent-form answer head
     * the two schedules.
     */
    private BBHistoryRes.DataBean.StatInfoBean bbHomeInfo;
    /**
     * Held across callbacks so fillBasketSchedule can run whenever either the schedule or the
     * recent form arrives.
     */
    private BBHistoryRes.DataBean.StatInfoBean bbAwayInfo;
    /**
     * The latest basketball schedule data. It is null until a schedule answer arrives, and again
     * after a null answer.
     */
    private BBHistoryRes.DataBean bbSchedule;

    /**
     * The match type and id go in the arguments Bundle so that onCreate restores them when the
     * fragment is recreated.
     */
    public static StatisticsFragment newInstance(int matchType, long matchId) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_MATCH_TYPE, matchType);
        args.putLong(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchType = getArguments().getInt(EXTRA_MATCH_TYPE);
            matchId = getArguments().getLong(EXTRA_MATCH_ID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_statistics;
    }

    private boolean isFootball() {
        return matchType == 1;
    }

    @Override
    protected void initViews() {
        recyclerViewStatistics.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // A Category with an extra (the team logo, possibly "") heads a team's schedule; one
        // without is a part title.
        adapter.register(Category.class).to(new CategoryViewBinder(), new ScheduleTeamHeader(isFootball()))
                .withClassLinker((position, category) -> category.getExtra() == null
                        ? CategoryViewBinder.class : ScheduleTeamHeader.class);
        // Each remaining row type maps to a binder by class: match rows, the Spanned footers made
        // by Html.fromHtml, schedule matches, and the NO_DATA string.
        adapter.register(HistoryEntity.class, new HistoryEngagementViewBinder());
        adapter.register(Spanned.class, new HistoryEngagementFooterViewBinder());
        adapter.register(ScheduleMatchBean.class, new ScheduleViewBinder());
        adapter.register(String.class, new IndexEmptyViewBinder());
        adapter.setItems(items);
        recyclerViewStatistics.setAdapter(adapter);
        // Builds before any answer arrives, so the three titles each start with NO_DATA beneath
        // them, six items in all.
        rebuild();
    }

    @Override
    protected void onLazyLoad() {
        requestAll();
    }

    @Override
    protected void onSecondResume() {
        // Requests again on each return. The current rows stay on screen until new answers replace
        // them.
        requestAll();
    }

    private void requestAll() {
        // The three requests run side by side and may return in any order. Each one rebuilds the
        // whole list when it succeeds.
        if (isFootball()) {
            requestFootballHistory();
            requestFootballRecent();
            requestFootballSchedule();
        } else {
            requestBasketHistory();
            requestBasketRecent();
            requestBasketSchedule();
        }
    }

    /**
     * Titles and rows in display order: history, recent form, schedule.
     */
    private void rebuild() {
        // Clearing first keeps repeated rebuilds from stacking copies of the parts.
        items.clear();
        addPart("历史交锋", historyRows);
        addPart("近期战绩", recentRows);
        addPart("未来赛程", scheduleRows);
        adapter.notifyDataSetChanged();
    }

    private void addPart(String title, List<Object> rows) {
        items.add(new Category(title, false));
        if (rows.isEmpty()) {
            items.add(NO_DATA);
        } else {
            items.addAll(rows);
        }
    }

    // ---------------------------------------------------------------- football

    private void requestFootballHistory() {
        Api.requestFootballHistoryEngagement(matchId, false, false, 0, COUNT, new RequestCallback<HistoryRes>() {
            @Override
            public void onSucceed(HistoryRes res) {
                if (isViewDestroyed) return;
                // Cleared before the check, so an answer without head-to-head matches turns the
                // part back to NO_DATA.
                historyRows.clear();
                if (res != null && res.getData() != null && Utils.isNotEmpty(res.getData().getVs())) {
                    List<HistoryEntity> list = DataService.jsonToHistory(res);
                    historyRows.addAll(list);
                    // The footer counts the rows actually converted. Six HistoryEntity rows give
                    // "近6场".
                    addFootballFooter(historyRows, list.size(), res.getData().getStatHomeInfo());
                }
                rebuild();
            }

            // A failed request leaves this part's rows, and the list, as they were.
            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private void requestFootballRecent() {
        Api.requestFootballRecentlyEngagement(matchId, false, false, 0, COUNT, new RequestCallback<HistoryRes>() {
            @Override
            public void onSucceed(HistoryRes res) {
                if (isViewDestroyed) return;
                recentRows.clear();
                // When data is present but neither side has matches, fillRecent adds nothing and
                // the part shows NO_DATA.
                if (res != null && res.getData() != null) {
                    fillRecent(res);
                }
                rebuild();
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Home team's matches and summary, then the away team's. A side without matches is left out.
     */
    private void fillRecent(HistoryRes res) {
        if (Utils.isNotEmpty(res.getData().getHome())) {
            List<HistoryEntity> home = DataService.jsonToRecentHome(res);
            recentRows.addAll(home);
            addFootballFooter(recentRows, home.size(), res.getData().getStatHomeInfo());
        }
        if (Utils.isNotEmpty(res.getData().getAway())) {
            List<HistoryEntity> away = DataService.jsonToRecentAway(res);
            recentRows.addAll(away);
            addFootballFooter(recentRows, away.size(), res.getData().getStatAwayInfo());
        }
    }

    /**
     * "近6场:XX 3胜1平2负,进8球,失5球,胜率50%", with the results and rate coloured. Nothing is added
     * without a summary.
     */
    private void addFootballFooter(List<Object> rows, int count, HistoryRes.DataBean.StatInfoBean info) {
        // The rows the footer would summarize stay even without a summary.
        if (info == null) {
            return;
        }
        // The team name and win rate pass through nullToEmpty, so a null shows as nothing rather
        // than as "null". The other values are concatenated as they are.
        String content = "近" + count + "场:" + nullToEmpty(info.getTeamName()) + " "
                + "<font color=#FB725B>" + info.getWin() + "胜</font>"
                + "<font color=#75B7F7>" + info.getFlat() + "平</font>"
                + "<font color=#6FC382>" + info.getLose() + "负</font>"
                + ",进" + info.getGoalsScored()
                + "球,失" + info.getGoalsAllowed()
                + "球,胜率<font color=#FB725B>" + nullToEmpty(info.getWinPlate()) + "%</font>";
        // The Spanned result is the type the footer binder is registered for.
        rows.add(Html.fromHtml(content));
    }

    private void requestFootballSchedule() {
        Api.requestFootballSchedule(matchId, new RequestCallback<DataCompRes.DataBean>() {
            @Override
            public void onSucceed(DataCompRes.DataBean data) {
                if (isViewDestroyed) return;
                // Cleared first, so a null answer leaves the schedule part empty.
                scheduleRows.clear();
                if (data != null) {
                    DataService.addSchedule(scheduleRows, data.getHomeTeamName(), data.getHomeTeamLogo(), data.getHomeTeamId(), data.getHomeTeamMatch());
                    DataService.addSchedule(scheduleRows, data.getAwayTeamName(), data.getAwayTeamLogo(), data.getAwayTeamId(), data.getAwayTeamMatch());
                }
                rebuild();
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    // ---------------------------------------------------------------- basketball

    private void requestBasketHistory() {
        // Unlike the football request, no COUNT is passed here.
        Api.requestBasketHistoryEngagement(matchId, false, false, 0, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                if (isViewDestroyed) return;
                historyRows.clear();
                if (res != null && res.getData() != null && Utils.isNotEmpty(res.getData().getVs())) {
                    // asHistoryRes turns the basketball answer into a HistoryRes, so the same
                    // DataService conversions used for football can read it.
                    List<HistoryEntity> list = DataService.jsonToHistory(DataService.asHistoryRes(res));
                    historyRows.addAll(list);
                    DataService.addBasketFooter(historyRows, list.size(), res.getData().getStatHomeInfo());
                }
                rebuild();
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private void requestBasketRecent() {
        Api.requestBasketballRecentlyEngagement(matchId, false, false, 0, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                if (isViewDestroyed) return;
                recentRows.clear();
                if (res != null && res.getData() != null) {
                    // Stored even when neither side has matches, so the schedule headers can still
                    // name the teams.
                    bbHomeInfo = res.getData().getStatHomeInfo();
                    bbAwayInfo = res.getData().getStatAwayInfo();
                    HistoryRes converted = DataService.asHistoryRes(res);
                    if (Utils.isNotEmpty(res.getData().getHome())) {
                        List<HistoryEntity> home = DataService.jsonToRecentHome(converted);
                        recentRows.addAll(home);
                        DataService.addBasketFooter(recentRows, home.size(), bbHomeInfo);
                    }
                    if (Utils.isNotEmpty(res.getData().getAway())) {
                        List<HistoryEntity> away = DataService.jsonToRecentAway(converted);
                        recentRows.addAll(away);
                        DataService.addBasketFooter(recentRows, away.size(), bbAwayInfo);
                    }
                    // The schedule may have arrived first; its team headers can now be named.
                    fillBasketSchedule();
                }
                rebuild();
            }

            // As with the other requests, a failure changes nothing.
            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private void requestBasketSchedule() {
        Api.requestBasketballSchedule(matchId, new RequestCallback<BBHistoryRes>() {
            @Override
            public void onSucceed(BBHistoryRes res) {
                if (isViewDestroyed) return;
                // A null answer clears bbSchedule, which makes fillBasketSchedule leave the
                // schedule part empty.
                bbSchedule = res == null ? null : res.getData();
                fillBasketSchedule();
                rebuild();
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private void fillBasketSchedule() {
        // fillBasketSchedule runs from both the recent-form and schedule callbacks, and clearing
        // first keeps a second run from doubling the rows. If the schedule arrives first, the
        // headers read "主队" and "客队" with team id 0, and they are redone with real names and ids
        // once the recent form arrives.
        scheduleRows.clear();
        if (bbSchedule == null) {
            return;
        }
        // The logo is "" rather than null, so the header Category carries a non-null extra and the
        // class linker draws it as a team header.
        DataService.addSchedule(scheduleRows, bbHomeInfo == null ? "主队" : bbHomeInfo.getTeamName(), "",
                bbHomeInfo == null ? 0 : bbHomeInfo.getTeamId(), bbSchedule.getHomeTeamMatch());
        DataService.addSchedule(scheduleRows, bbAwayInfo == null ? "客队" : bbAwayInfo.getTeamName(), "",
                bbAwayInfo == null ? 0 : bbAwayInfo.getTeamId(), bbSchedule.getAwayTeamMatch());
    }

    /**
     * Used only for the football footer's text.
     */
    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
