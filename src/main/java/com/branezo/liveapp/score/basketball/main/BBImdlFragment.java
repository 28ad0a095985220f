/*
 * Shows the basketball live-score list and keeps it current from socket pushes. Each onResume
 * registers a BBSocketReceiver and requests the list through BasketballService.getImmediately. The
 * answer is copied into matchs, narrowed to matches in progress when isLive is set, and the
 * adapter is told to redraw. While the receiver is registered, each pushed message is parsed into
 * a BBEventBean and written by applyEvent into the entry with the same id; that row is then
 * redrawn, or removed from the in-progress list once its match is no longer in progress. onPause
 * unregisters the receiver, so pushes change the list only between onResume and onPause.
 */
package com.branezo.liveapp.score.basketball.main;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.util.BBUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEventBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBImdlRes;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.score.basketball.result.adapter.BBImdlViewBinder;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.score.main.FootballBasketballMainFragment;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.socket.util.SocketConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 篮球 即时比分fragment: "全部" shows every match of the live list, "进行" (isLive) only the
 * matches in progress. States, clocks and quarter scores follow the basketball socket pushes.
 */
public class BBImdlFragment extends BaseRecyclerViewFragment implements BBSocketReceiver.Message, BBImdlViewBinder.OnViewBinderInterface {

    private static final String KEY_IS_LIVE = "KEY_IS_LIVE";

    /**
     * true: only matches in progress ("进行"); false: all matches ("全部").
     */
    private boolean isLive;
    /**
     * Handed to the adapter once in initViews; afterwards it is only cleared, refilled or edited
     * in place, and each change is followed by a notify call.
     */
    private final List<BBImdlEntity> matchs = new ArrayList<>();
    /**
     * Set by registerSocketReceiver and reset to null by unregisterSocketReceiver; the null check
     * there stops a second registration.
     */
    private BBSocketReceiver socketReceiver;

    /**
     * The flag travels in the arguments Bundle and is read back in onCreate, so it survives the
     * system recreating the fragment.
     */
    public static Fragment getInstance(boolean isLive) {
        BBImdlFragment fragment = new BBImdlFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_LIVE, isLive);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments isLive stays false, and the page shows all matches.
            isLive = getArguments().getBoolean(KEY_IS_LIVE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRefreshLayout.setEnableLoadMore(false);
        // There is no item animator, so the notifyItemChanged after each push redraws the row
        // without the default change animation.
        mRecyclerView.setItemAnimator(null);
        // Binder type 0 is the same value the schedule page uses.
        mAdapter.register(BBImdlEntity.class, new BBImdlViewBinder(0, this));
        mAdapter.setItems(matchs);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // This only shows the loading state; the request itself is made in onResume.
        mStateLayout.showLoading();
    }

    @Override
    protected void onSecondResume() {
    }

    /**
     * Reloads on every return, because the competition filter may have changed on the select
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Tells BBSelectService that the filter is opened from the live page, so it reads and
        // stores the live-page option rather than the one shared by the other pages.
        BBSelectConst.CURRENT_COMP_BB = BBSelectConst.PAGE_IMDL_BB;
        // The receiver is registered before the request, so pushes that arrive while the request
        // is in flight update the old list; the response then replaces the whole list.
        registerSocketReceiver();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, pushes no longer reach the list; the next onResume reloads it in full.
        unregisterSocketReceiver();
    }

    @Override
    protected void refresh() {
        getData();
        // The pull indicator closes at once; the list changes later, when the response arrives.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected void loadMore() {
        // Load-more is disabled in initViews, so this only closes the indicator.
        mRefreshLayout.finishLoadMore(true);
    }

    private void getData() {
        new BasketballService().getImmediately(res -> {
            // The response may come after the view is gone or the fragment is detached; both are
            // checked before the UI is touched.
            if (isViewDestroyed || getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                // Checked again, because the view can be destroyed between posting this block and
                // running it.
                if (isViewDestroyed) {
                    return;
                }
                if (res == null || res.getData() == null) {
                    // A failed reload keeps a list already on screen; the error page with its
                    // retry appears only when there is nothing to show.
                    if (matchs.isEmpty()) {
                        mStateLayout.showError(v -> {
                            // Retry shows loading and starts the same request again.
                            mStateLayout.showLoading();
                            getData();
                        });
                    }
                    return;
                }
                setData(res);
            });
        });
    }

    private void setData(BBImdlRes res) {
        matchs.clear();
        for (BBImdlEntity entity : res.getData()) {
            // Example: of three matches, one is accepted by BBUtils.isStarting; the live list gets
            // one row, the full list all three.
            if (!isLive || BBUtils.isStarting(entity.getState())) {
                matchs.add(entity);
            }
        }
        mAdapter.notifyDataSetChanged();
        // An empty result, including one emptied by the isLive filter, shows the empty page rather
        // than an empty list.
        if (matchs.isEmpty()) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
        }
    }

    private void registerSocketReceiver() {
        // onResume calls this every time, so an existing receiver is kept instead of being
        // registered twice.
        if (getActivity() == null || socketReceiver != null) {
            return;
        }
        socketReceiver = new BBSocketReceiver();
        socketReceiver.setMessage(this);
        getActivity().registerReceiver(socketReceiver, new IntentFilter(SocketConst.RECEIVER_ACTION_BB));
    }

    private void unregisterSocketReceiver() {
        if (getActivity() != null && socketReceiver != null) {
            // unregisterReceiver throws if the receiver is not registered; the exception is
            // printed and the field is cleared anyway.
            try {
                getActivity().unregisterReceiver(socketReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared in every case, so the next onResume creates and registers a new receiver.
        socketReceiver = null;
    }

    @Override
    public void onReceive(String message) {
        // Heartbeats are not match events.
        if ("1".equals(message) || "0".equals(message)
                || "BB WebSocket 收到心跳包响应：1".equals(message)
                || "WebSocket 向后端发送心跳包 0".equals(message)) {
            return;
        }
        try {
            // Parsing takes two steps: first the outer event, then its data string as a
            // BBEventBean. A message that fails either step ends in the catch below.
            BBSocketEvent socketEvent = JSON.parseObject(message, BBSocketEvent.class);
            BBEventBean eventBean = JSON.parseObject(socketEvent.getData(), BBEventBean.class);
            // Only the first entry with the event's id is updated; the break ends the loop after
            // it.
            for (int i = 0; i < matchs.size(); i++) {
                BBImdlEntity match = matchs.get(i);
                // Entries without an id are skipped.
                if (match.getId() == null || match.getId() != eventBean.getId()) {
                    continue;
                }
                applyEvent(match, eventBean);
                // The "进行" list keeps only matches in progress.
                if (isLive && !BBUtils.isStarting(match.getState())) {
                    // Removing at index i inside an index loop works here only because the break
                    // right after ends the loop. Example: a push ends the match in row 2 of 3 on
                    // the live list, so row 2 is removed and two rows remain.
                    matchs.remove(i);
                    mAdapter.notifyItemRemoved(i);
                    if (matchs.isEmpty()) {
                        mStateLayout.showEmpty();
                    }
                } else {
                    // On the full list, or while the match is still in progress, the row stays and
                    // is redrawn.
                    mAdapter.notifyItemChanged(i);
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a pushed basketball event into a list entry. Fields missing from the push (null)
     * leave the entry as it is; event 0 is the home team, any other value the away team.
     */
    static void applyEvent(BBImdlEntity match, BBEventBean eventBean) {
        // State, clock and total score are applied for any event, even when event is null.
        if (eventBean.getState() != null) {
            match.setState(eventBean.getState());
        }
        if (eventBean.getTime() != null) {
            match.setProgressTime(eventBean.getTime());
        }
        if (eventBean.getTotalScore() != null) {
            match.setAllScore(eventBean.getTotalScore());
        }
        // Example: event 0 with score 88 and oneScore 25, the rest null, sets the home score to 88
        // and the home first quarter to 25. Event 1 with the same values sets the away fields
        // instead. A null event returns here, so its quarter scores are ignored.
        Integer event = eventBean.getEvent();
        if (event == null) {
            return;
        }
        if (event == 0) {
            if (eventBean.getOneScore() != null) match.setHomeOneScore(eventBean.getOneScore());
            if (eventBean.getTwoScore() != null) match.setHomeTwoScore(eventBean.getTwoScore());
            if (eventBean.getThreeScore() != null) match.setHomeThreeScore(eventBean.getThreeScore());
            if (eventBean.getFourScore() != null) match.setHomeFourScore(eventBean.getFourScore());
            if (eventBean.getOtScore() != null) match.setHomeAddScore(eventBean.getOtScore());
            if (eventBean.getScore() != null) match.setHomeScore(eventBean.getScore());
        } else {
            if (eventBean.getOneScore() != null) match.setAwayOneScore(eventBean.getOneScore());
            if (eventBean.getTwoScore() != null) match.setAwayTwoScore(eventBean.getTwoScore());
            if (eventBean.getThreeScore() != null) match.setAwayThreeScore(eventBean.getThreeScore());
            if (eventBean.getFourScore() != null) match.setAwayFourScore(eventBean.getFourScore());
            if (eventBean.getOtScore() != null) match.setAwayAddScore(eventBean.getOtScore());
            if (eventBean.getScore() != null) match.setAwayScore(eventBean.getScore());
        }
    }

    @Override
    public void onDeletePosition(int position) {
    }

    @Override
    public void onItemClick(BBImdlEntity uiDataBean) {
        // Entries without an id do not open the detail page.
        if (getActivity() != null && uiDataBean.getId() != null)
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), uiDataBean.getId(), 2, null);
    }

    @Override
    public void onRefreshAttentionCount() {
        // The call is forwarded only when the parent is FootballBasketballMainFragment; under any
        // other parent it does nothing.
        if (getParentFragment() instanceof FootballBasketballMainFragment) {
            ((FootballBasketballMainFragment) getParentFragment()).refreshAttentionCount();
        }
    }
}
