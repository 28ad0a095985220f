/*
 * Shows the football live score list and keeps it current while the fragment is visible. Each
 * onResume registers the socket receiver and requests the full list. setData then rebuilds matchs
 * from the response, applies the isLive filter and starts the minute timer, and onPause
 * unregisters the receiver and stops the timer. The matchs list is the adapter's item list and is
 * changed by three paths: the fetch callback, socket events and timer ticks. Each change is
 * therefore followed by a notify call posted to the UI thread.
 */
package com.branezo.liveapp.score.football.fragment;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.ScoreConst;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.entity.ImdlRes;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.score.football.viewbinder.ImdlViewBinder;
import com.branezo.liveapp.score.main.FootballBasketballMainFragment;
import com.branezo.liveapp.socket.entity.MsgBean;
import com.branezo.liveapp.socket.entity.SocketMsg;
import com.branezo.liveapp.socket.util.SocketConst;
import com.branezo.liveapp.socket.util.SocketReceiver;
import com.branezo.liveapp.socket.util.SocketUtil;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 足球 即时比分fragment: "全部" shows every match of the live list, "进行" (isLive) only the
 * matches in progress. Scores, cards and states follow the socket pushes, and the running minute
 * is recounted every three seconds.
 */
public class FBImdlFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface {

    /**
     * Argument key under which getInstance stores the isLive flag for onCreate to read.
     */
    private static final String KEY_IS_LIVE = "KEY_IS_LIVE";

    /**
     * true: only matches in progress ("进行"); false: all matches ("全部").
     */
    private boolean isLive;
    /**
     * The same list instance is given to the adapter in initViews, so it is changed in place and
     * never replaced, and each change needs a matching notify.
     */
    private final List<Imdl> matchs = new ArrayList<>();
    private SocketReceiver socketReceiver;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Use this factory rather than the constructor so that isLive is kept in the arguments bundle
     * when the fragment is recreated.
     */
    public static Fragment getInstance(boolean isLive) {
        FBImdlFragment fragment = new FBImdlFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_LIVE, isLive);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments isLive stays false, so the fragment shows all matches.
            isLive = getArguments().getBoolean(KEY_IS_LIVE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The whole list comes from one request, so there is nothing to load more.
        mRefreshLayout.setEnableLoadMore(false);
        // Minute updates notify rows every few seconds; without an animator they do not flash.
        mRecyclerView.setItemAnimator(null);
        mAdapter.register(Imdl.class, new ImdlViewBinder(0, this));
        mAdapter.setItems(matchs);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // Only the loading view is shown here; the request itself is made in onResume.
        mStateLayout.showLoading();
    }

    /**
     * Left empty because onResume already reloads on each return.
     */
    @Override
    protected void onSecondResume() {
    }

    /**
     * The list is reloaded on every return, because the competition filter may have changed on
     * the select screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // registerSocketReceiver does nothing when a receiver is already held, so repeated resumes
        // do not register twice.
        registerSocketReceiver();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSocketReceiver();
        // Stopping the timer here keeps ticks from running while the fragment is paused; setData
        // starts it again after the next load.
        cancelTimer();
    }

    @Override
    protected void refresh() {
        getData();
        // The refresh indicator is closed at once, before the request answers; the results arrive
        // later through getData.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected void loadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    private void getData() {
        new FootballService().getImmediately(res -> {
            // The callback can come after the view is gone.
            if (isViewDestroyed || getActivity() == null) {
                return;
            }
            // The response is handled on the UI thread because it touches matchs and the views.
            // isViewDestroyed is checked again because the view may be destroyed before the posted
            // block runs.
            getActivity().runOnUiThread(() -> {
                if (isViewDestroyed) {
                    return;
                }
                // On a failed or empty response the rows already shown are kept, and the error
                // view with a retry appears only when there is nothing to show.
                if (res == null || res.getData() == null) {
                    if (matchs.isEmpty()) {
                        mStateLayout.showError(v -> {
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

    private void setData(ImdlRes res) {
        // The list is rebuilt from scratch on each load, so socket changes made since the last
        // load are replaced by the server's data.
        matchs.clear();
        for (Imdl imdl : res.getData()) {
            // Example: with isLive true, a match is kept only when FbUtils.isStarting accepts its
            // state s; with isLive false, every match is kept.
            if (!isLive || FbUtils.isStarting(imdl.getS())) {
                matchs.add(imdl);
            }
        }
        mAdapter.notifyDataSetChanged();
        // An empty result stops the timer because there is no minute to recount.
        if (matchs.isEmpty()) {
            cancelTimer();
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
            startTimer();
        }
    }

    private void registerSocketReceiver() {
        // Nothing is registered without an activity, and a held receiver means one is already
        // registered.
        if (getActivity() == null || socketReceiver != null) {
            return;
        }
        socketReceiver = new SocketReceiver();
        socketReceiver.setMessage(this);
        getActivity().registerReceiver(socketReceiver, new IntentFilter(SocketConst.RECEIVER_ACTION));
    }

    private void unregisterSocketReceiver() {
        if (getActivity() != null && socketReceiver != null) {
            try {
                // Android throws when the receiver is not registered, so the failure is only
                // printed.
                getActivity().unregisterReceiver(socketReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared in every case so that the next registerSocketReceiver call can register afresh.
        socketReceiver = null;
    }

    @Override
    public void onReceive(String msg) {
        try {
            // Heartbeats and connection notes are not match events.
            if ("1".equals(msg) || "0".equals(msg)) return;
            if ("OkHttpClient WebSocket 向后端发送心跳包 0".equals(msg)) return;
            if ("连接断开,开启重连".equals(msg)) return;
            // The payload is JSON whose data field is itself a JSON string, so it is parsed a
            // second time into MsgBean.
            SocketMsg socketMsg = JSON.parseObject(msg, SocketMsg.class);
            MsgBean beanData = JSON.parseObject(socketMsg.getData(), MsgBean.class);
            socketMsg.setBeanData(beanData);
            socketRefresh(beanData);
            // Goals and red cards also pop up (as the settings allow).
            SocketUtil.toast(socketMsg, getActivity());
        } catch (Exception e) {
            // Any message that fails to parse or apply is logged and dropped.
            ViseLog.e(e.getMessage());
        }
    }

    /**
     * Applies one pushed event to the match with the same id (the event types are those of
     * FBAttentionFragment).
     */
    private void socketRefresh(MsgBean msg) {
        // Rows are searched one by one for the match id. Only the first row with that id is
        // changed, because every branch returns after handling it, and events for matches not in
        // the list are ignored.
        for (int i = 0; i < matchs.size(); i++) {
            Imdl match = matchs.get(i);
            if (match.getId() != msg.getId()) continue;

            int home = msg.getHome();
            int away = msg.getAway();
            if (StringUtils.isNotNull(msg.getRemark())) {
                match.setR(msg.getRemark());
            }
            // An event side of 0 marks the home team and any other value the away team; eventType
            // keeps the raw push type for the row.
            match.setEventTeam(msg.getEvent() == 0 ? ScoreConst.EVENT_TEAM_HOME : ScoreConst.EVENT_TEAM_AWAY);
            match.setEventType(msg.getType());

            switch (msg.getType()) {
                case 10: { // 上半场开始
                    match.setOt(String.valueOf(msg.getOpenTime()));
                    match.setS(2);
                    String minutes = FbUtils.getFirstHalfTime(msg.getOpenTime());
                    // Example: if the helper returns "45+", minutes becomes "45" and plus becomes
                    // 1; without a "+", plus is 0.
                    match.setMinutes(minutes.replace("+", ""));
                    match.setPlus(minutes.contains("+") ? 1 : 0);
                    break;
                }
                case 11: // 中场，记录半场比分
                    match.setHs(home);
                    match.setAs(away);
                    // At half time the pushed score is both the current score and the half-time
                    // score.
                    match.setHhs(home);
                    match.setAhs(away);
                    match.setS(3);
                    break;
                case 12: // 完场
                    match.setS(8);
                    // The "进行" list only keeps matches in progress.
                    if (isLive) {
                        // Returning here skips the notifyItemChanged below, which would otherwise
                        // point at the row that moved into index i.
                        matchs.remove(i);
                        notifyItemRemoved(i);
                        return;
                    }
                    break;
                case 28: { // 下半场开始
                    match.setOt(String.valueOf(msg.getOpenTime()));
                    match.setS(4);
                    String minutes = FbUtils.getSecondHalfTime(msg.getOpenTime());
                    match.setMinutes(minutes.replace("+", ""));
                    match.setPlus(minutes.contains("+") ? 1 : 0);
                    break;
                }
                case 1:  // 进球
                case 50: // 更新比分
                    match.setHs(home);
                    match.setAs(away);
                    break;
                case 2:  // 角球
                case 53:
                    match.setHc(home);
                    match.setAc(away);
                    break;
                case 3:  // 黄牌
                case 51:
                    match.setHy(home);
                    match.setAy(away);
                    break;
                case 4:  // 红牌
                case 52:
                    match.setHr(home);
                    match.setAr(away);
                    break;
                case 54: // 更新开场时间
                    match.setOt(String.valueOf(msg.getOpenTime()));
                    break;
                case 55: // 比赛取消开始
                case 60: // 移除数据
                    // These rows are removed whatever isLive is, and the method returns here for
                    // the same reason as in case 12.
                    matchs.remove(i);
                    notifyItemRemoved(i);
                    return;
                default:
                    break;
            }
            // Every branch that keeps the row ends here, so one event causes one full rebind of
            // the row.
            notifyItemChanged(i);
            return;
        }
    }

    /**
     * Both references are set to null so that startTimer and later cancels start from a clear
     * state.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Recounts the minute of running matches every three seconds (state 2: first half, 4: second
     * half, counted from the kick-off time ot in seconds).
     */
    private void startTimer() {
        // The old timer is cancelled first, so repeated loads never leave two timers ticking.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // A TimerTask runs on the Timer's own thread, so the loop is posted to the UI
                // thread to keep it from racing with socket and fetch changes to matchs.
                activity.runOnUiThread(() -> {
                    for (int i = 0; i < matchs.size(); i++) {
                        try {
                            Imdl match = matchs.get(i);
                            String minutes;
                            // Only states 2 and 4 have a running minute; every other state is
                            // skipped and keeps its last minutes text.
                            if (match.getS() == 2) {
                                minutes = FbUtils.getFirstHalfTime(Long.parseLong(match.getOt()));
                            } else if (match.getS() == 4) {
                                minutes = FbUtils.getSecondHalfTime(Long.parseLong(match.getOt()));
                            } else {
                                continue;
                            }
                            match.setPlus(minutes.contains("+") ? 1 : 0);
                            match.setMinutes(minutes.replace("+", ""));
                            // The REFRESH_TIME payload lets the binder update only part of the row
                            // instead of rebinding all of it.
                            notifyMinuteChanged(i);
                        } catch (Exception e) {
                            // A match without a usable kick-off time keeps its last minute.
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        // The first run happens at once, then the task repeats every 3000 ms until cancelTimer is
        // called.
        timer.schedule(timerTask, 0, 3000);
    }

    private void notifyMinuteChanged(int position) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // The list may shrink between posting and running, so positions past its end are
                // dropped.
                if (mAdapter != null && matchs.size() > position) {
                    mAdapter.notifyItemChanged(position, ImdlViewBinder.REFRESH_TIME);
                }
            });
        }
    }

    private void notifyItemChanged(int position) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mAdapter != null && matchs.size() > position) {
                    mAdapter.notifyItemChanged(position);
                }
            });
        }
    }

    private void notifyItemRemoved(int position) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mAdapter == null) {
                    return;
                }
                // There is no bounds check here because the row was already removed from matchs
                // before this was posted.
                mAdapter.notifyItemRemoved(position);
                // Removing the last row switches to the empty view.
                if (matchs.isEmpty()) {
                    mStateLayout.showEmpty();
                }
            });
        }
    }

    @Override
    public void onItemClick(@NonNull Imdl item) {
        if (getActivity() != null)
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), item.getId(), 1, null);
    }

    /**
     * Only the followed list removes rows on unfollow.
     */
    @Override
    public void deletePosition(int position) {
    }

    @Override
    public void onRefreshAttention() {
        // The follow count lives in the parent, so it is refreshed only when this fragment is
        // hosted by FootballBasketballMainFragment.
        if (getParentFragment() instanceof FootballBasketballMainFragment) {
            ((FootballBasketballMainFragment) getParentFragment()).refreshAttentionCount();
        }
    }
}
