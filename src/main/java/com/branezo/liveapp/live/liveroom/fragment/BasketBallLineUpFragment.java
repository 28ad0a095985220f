/*
 * Shows a basketball match's player statistics for one side at a time, using two parallel lists:
 * names in one RecyclerView and figures in the other, filled row for row so they line up. A Timer
 * started in onResume requests the data at once and then every 30 s, and is cancelled in onPause
 * and onDestroy. Each successful answer is stored in data, and showPlayers rebuilds both lists
 * from it. Switching sides changes only isHome and redraws from the stored data without a new
 * request.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.PlayerName;
import com.branezo.liveapp.live.viewbinder.PlayerNameTitleViewBinder;
import com.branezo.liveapp.live.viewbinder.PlayerNameViewBinder;
import com.branezo.liveapp.live.viewbinder.PlayerStatisticsTitleViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.PlayerStatisticsViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Live room - 统计 tab of a basketball room: one team's player statistics at a time (away first),
 * with the names in a fixed left column and the figures in a table beside it, each column's best
 * value flagged and a team total row at the end. Reloaded every 30 s while resumed.
 */
public class BasketBallLineUpFragment extends BaseFragment {
    /**
     * Argument key; newInstance writes it and onCreate reads it back.
     */
    private static final String EXTRA_MATCH_ID = "extra_match_id";

    @BindView(R.id.away_btn)
    TextView awayBtn;
    @BindView(R.id.home_btn)
    TextView homeBtn;
    @BindView(R.id.recycler_view_player_name)
    RecyclerView recyclerViewPlayerName;
    @BindView(R.id.recycler_view_player)
    RecyclerView recyclerViewPlayer;
    @BindView(R.id.tv_no_player)
    TextView tvNoPlayer;

    private long matchId;
    /**
     * Starts false, so the away side shows first. The field outlives the views, so setTeam in
     * initViews restores the last chosen side.
     */
    private boolean isHome;
    /**
     * The last usable answer. A failed request, or one with no data, keeps it, so the table goes
     * on showing the earlier figures.
     */
    private BBLiveImdlRes.DataBean data;
    /**
     * Non-null only between startTimer and stopTimer.
     */
    private Timer timer;

    /**
     * The name list and the figure list must stay the same length and order, since row i of one is
     * drawn beside row i of the other.
     */
    private final Items nameItems = new Items();
    private final MultiTypeAdapter nameAdapter = new MultiTypeAdapter();
    private final Items playerItems = new Items();
    private final MultiTypeAdapter playerAdapter = new MultiTypeAdapter();

    public static BasketBallLineUpFragment newInstance(long matchId) {
        BasketBallLineUpFragment fragment = new BasketBallLineUpFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments matchId stays 0, and requests are made for 0.
            matchId = getArguments().getLong(EXTRA_MATCH_ID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_lineup;
    }

    @Override
    protected void initViews() {
        recyclerViewPlayerName.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerViewPlayerName.setNestedScrollingEnabled(false);
        // String rows are the "球员" title and the "合计" row.
        nameAdapter.register(String.class, new PlayerNameTitleViewBinder());
        nameAdapter.register(PlayerName.class, new PlayerNameViewBinder());
        nameAdapter.setItems(nameItems);
        recyclerViewPlayerName.setAdapter(nameAdapter);

        recyclerViewPlayer.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerViewPlayer.setNestedScrollingEnabled(false);
        // String items become the figures' header row; the word added for it in showPlayers pairs
        // with the 球员 row of the name list.
        playerAdapter.register(String.class, new PlayerStatisticsTitleViewBinder());
        playerAdapter.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, new PlayerStatisticsViewBinder());
        playerAdapter.setItems(playerItems);
        recyclerViewPlayer.setAdapter(playerAdapter);

        // Draws the stored side; before the first answer, data is null and the no-player text
        // shows.
        setTeam(isHome);
    }

    /**
     * Empty: loading happens only through the timer started in onResume.
     */
    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a fresh timer whose first run is immediate, so coming back to the
        // screen refreshes at once.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopped again in case onPause did not run first; stopTimer does nothing when timer is
        // already null.
        stopTimer();
    }

    private void startTimer() {
        // Any running timer is cancelled first so that two never poll at once.
        stopTimer();
        timer = new Timer();
        // A TimerTask runs on the Timer's own thread with delay 0 and period 30 000 ms. An
        // uncaught exception would end that thread and all later runs, so the catch keeps polling
        // alive.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    requestPlayers();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 30 * 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer cannot be scheduled again, so it is dropped and startTimer builds
            // a new one.
            timer = null;
        }
    }

    private void requestPlayers() {
        Api.requestPlayerList(matchId, new RequestCallback<BBLiveImdlRes>() {
            @Override
            public void onSucceed(BBLiveImdlRes res) {
                if (isViewDestroyed) return;
                // A null answer or null data keeps the previous data, and the lists are still
                // rebuilt from it.
                if (res != null && res.getData() != null) {
                    data = res.getData();
                }
                // Team names are refreshed only after a successful answer.
                showTeamNames();
                showPlayers();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                // Redraws from stored data, which may come from an earlier poll.
                showPlayers();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                showPlayers();
            }
        });
    }

    private void showTeamNames() {
        if (data == null) {
            return;
        }
        if (data.getAway() != null) {
            // Each button is set separately, so a missing side keeps its old label.
            awayBtn.setText(data.getAway().getShortNameZh());
        }
        if (data.getHome() != null) {
            homeBtn.setText(data.getHome().getShortNameZh());
        }
    }

    @OnClick({R.id.away_btn, R.id.home_btn})
    public void onViewClicked(View view) {
        // Any view other than home_btn selects the away side.
        setTeam(view.getId() == R.id.home_btn);
    }

    /**
     * Selects a side and redraws its table from the last answer. The selected button gets white
     * text, the other the primary colour.
     */
    private void setTeam(boolean home) {
        isHome = home;
        homeBtn.setSelected(home);
        awayBtn.setSelected(!home);
        // Selection and colour follow the same flag: home true gives home white and away
        // colorPrimary, and the reverse for false.
        homeBtn.setTextColor(ResourceUtils.getColorById(home ? R.color.white : R.color.colorPrimary));
        awayBtn.setTextColor(ResourceUtils.getColorById(home ? R.color.colorPrimary : R.color.white));
        showPlayers();
    }

    private void showPlayers() {
        // Both lists are cleared and refilled together to keep their rows in step.
        nameItems.clear();
        playerItems.clear();
        List<BBLiveImdlRes.DataBean.PlayerStatistics> players = null;
        BBLiveImdlRes.DataBean.TotalBean total = null;
        if (data != null) {
            players = isHome ? data.getHomeList() : data.getAwayList();
            total = isHome ? data.getHomeTotal() : data.getAwayTotal();
        }
        // Null data, a null list and an empty list all count as empty: no header, no total row,
        // only the no-player text.
        boolean empty = Utils.isEmpty(players);
        if (!empty) {
            // Copies the list, but the player objects inside are shared with data, so markMax's
            // flags and isTotal are written onto the stored answer.
            List<BBLiveImdlRes.DataBean.PlayerStatistics> rows = new ArrayList<>(players);
            markMax(rows);
            nameItems.add("球员");
            playerItems.add("header");
            for (BBLiveImdlRes.DataBean.PlayerStatistics player : rows) {
                // Each real player row is marked as not the total; only totalRow sets 1.
                player.setIsTotal(0);
                PlayerName name = new PlayerName();
                // A null shirt number shows as empty text.
                name.setPlayerNumber(player.getShirtNumber() == null ? "" : player.getShirtNumber());
                name.setPlayerName(player.getName());
                // A substitute did not start.
                name.setIsField(player.getIsSubstitute() == 1 ? 0 : 1);
                nameItems.add(name);
                playerItems.add(player);
            }
            // The total row appears only when players exist and the answer has a total for that
            // side.
            if (total != null) {
                nameItems.add("合计");
                // Added after markMax has run, so the team total never competes with players for a
                // column's best value.
                playerItems.add(totalRow(total));
            }
        }
        nameAdapter.notifyDataSetChanged();
        playerAdapter.notifyDataSetChanged();
        // Visibility follows the player list only, so a total without players shows nothing.
        tvNoPlayer.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerViewPlayerName.setVisibility(empty ? View.GONE : View.VISIBLE);
        recyclerViewPlayer.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Flags, per column, every player who equals the column's best value, so ties flag several.
     */
    private void markMax(List<BBLiveImdlRes.DataBean.PlayerStatistics> rows) {
        // Maxima start at 0, so when every player has 0 in a column, all of them are flagged. For
        // example, points 12, 20 and 20 give a best of 20 and flag the second and third players.
        int score = 0, offensive = 0, defensive = 0, rebounds = 0, assists = 0, steals = 0, blocks = 0, turnovers = 0, fouls = 0;
        for (BBLiveImdlRes.DataBean.PlayerStatistics p : rows) {
            score = Math.max(score, p.getPoints());
            offensive = Math.max(offensive, p.getOffensiveRebounds());
            defensive = Math.max(defensive, p.getDefensiveRebounds());
            rebounds = Math.max(rebounds, p.getRebounds());
            assists = Math.max(assists, p.getAssists());
            steals = Math.max(steals, p.getSteals());
            blocks = Math.max(blocks, p.getBlocks());
            turnovers = Math.max(turnovers, p.getTurnovers());
            fouls = Math.max(fouls, p.getPersonFoul());
        }
        // This second pass needs the finished maxima, so it cannot run inside the first loop.
        for (BBLiveImdlRes.DataBean.PlayerStatistics p : rows) {
            p.setIsMax_score(p.getPoints() == score ? 1 : 0);
            p.setIsMax_qianLanBan(p.getOffensiveRebounds() == offensive ? 1 : 0);
            p.setIsMax_houLanBan(p.getDefensiveRebounds() == defensive ? 1 : 0);
            p.setIsMax_zongLanBan(p.getRebounds() == rebounds ? 1 : 0);
            p.setIsMax_zhuGong(p.getAssists() == assists ? 1 : 0);
            p.setIsMax_qiangDuan(p.getSteals() == steals ? 1 : 0);
            p.setIsMax_gaiMao(p.getBlocks() == blocks ? 1 : 0);
            // Turnovers and fouls are flagged like the other columns, so the highest count is the
            // one marked.
            p.setIsMax_shiWu(p.getTurnovers() == turnovers ? 1 : 0);
            p.setIsMax_fanGui(p.getPersonFoul() == fouls ? 1 : 0);
        }
    }

    /**
     * The team total as a statistics row marked isTotal 1, so it goes through the same binder.
     */
    private BBLiveImdlRes.DataBean.PlayerStatistics totalRow(BBLiveImdlRes.DataBean.TotalBean total) {
        // Copies each figure of the team total, with shooting kept as scored and total pairs; no
        // isMax flag is set on this row.
        BBLiveImdlRes.DataBean.PlayerStatistics row = new BBLiveImdlRes.DataBean.PlayerStatistics();
        row.setIsTotal(1);
        row.setPoints(total.getPoints());
        row.setFieldGoalsScored(total.getFieldGoalsScored());
        row.setFieldGoalsTotal(total.getFieldGoalsTotal());
        row.setThreePointsScored(total.getThreePointsScored());
        row.setThreePointsTotal(total.getThreePointsTotal());
        row.setFreeThrowsScored(total.getFreeThrowsScored());
        row.setFreeThrowsTotal(total.getFreeThrowsTotal());
        row.setOffensiveRebounds(total.getOffensiveRebounds());
        row.setDefensiveRebounds(total.getDefensiveRebounds());
        row.setRebounds(total.getRebounds());
        row.setAssists(total.getAssists());
        row.setSteals(total.getSteals());
        row.setBlocks(total.getBlocks());
        row.setTurnovers(total.getTurnovers());
        row.setPersonFoul(total.getPersonFoul());
        return row;
    }
}
