/*
 * Shows the user's followed football matches and keeps them live. On each resume the followed
 * match ids are read from AttentionService and joined into one request; the reply replaces the
 * contents of matchs, which is the same list the adapter displays. After that, socket messages
 * arriving through onReceive patch single rows in place, and a Timer recounts the minute shown for
 * matches in play every three seconds. The adapter, the socket path and the timer task all read
 * and change matchs, so it is cleared and refilled but never replaced. onResume and onPause pair
 * up: broadcast registration, the host's select button and the timer are set up in one and undone
 * in the other.
 */
package com.branezo.liveapp.score.football.fragment;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.ScoreConst;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.football.entity.Attention;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.entity.ResultsRes;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.football.viewbinder.FbAttentionViewBinder;
import com.branezo.liveapp.score.football.viewbinder.ImdlViewBinder;
import com.branezo.liveapp.score.main.FootballBasketballMainFragment;
import com.branezo.liveapp.score.select.service.SelectService;
import com.branezo.liveapp.score.select.utils.SelectConst;
import com.branezo.liveapp.socket.entity.MsgBean;
import com.branezo.liveapp.socket.entity.SocketMsg;
import com.branezo.liveapp.socket.util.SocketReceiver;
import com.branezo.liveapp.socket.util.SocketUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 足球 我的关注fragment
 */

public class FBAttentionFragment extends BaseRecyclerViewFragment implements SocketReceiver.Message, ImdlViewBinder.OnImdlInterface {

    /**
     * Handed to the adapter by setItems in initViews, so every add, remove or clear here changes
     * what the list shows; assigning a new list would cut that link.
     */
    private List<Imdl> matchs = new ArrayList<>();
    /**
     * Created together in startTimer and nulled together in cancelTimer; startTimer cancels first,
     * so at most one schedule is running at a time.
     */
    private Timer timer;
    private TimerTask timerTask;

    public static Fragment getInstance() {
        return new FBAttentionFragment();
    }

    @Override
    protected void loadMore() {
        // Load-more is switched off in initViews, so this only closes the footer.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected void refresh() {
        // getData works asynchronously, so the refresh indicator is closed at once rather than
        // when the reply arrives.
        getData();
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_fb_attention;
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // Only shows the loading state; the actual fetch happens in onResume.
        mStateLayout.showLoading(); //初始状态
    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    public void onRefreshAttention() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration and setup come before the fetch, so pushes that arrive while the request is
        // pending are already delivered.
        initSetting();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reverses initSetting and stops the recount, so no timer ticks run while the fragment is
        // paused.
        setSelectBtnVisibility(View.VISIBLE);
        deleteBroadcast();
        cancelTimer();
    }

    private void initSetting() {
        // Static shared value, reset to the current date on every resume of this screen.
        SelectConst.REQ_DATE = DateUtils.getDate();
        initBroadcast(this);
        setSelectBtnVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRefreshLayout.setEnableLoadMore(false);
        // Without an animator, the change notifications posted every three seconds rebind rows
        // without a change animation.
        mRecyclerView.setItemAnimator(null);
        // This fragment is passed as the row listener; its onItemClick and deletePosition below
        // are the callbacks of ImdlViewBinder.OnImdlInterface.
        mAdapter.register(Imdl.class, new FbAttentionViewBinder(2, this));
        mAdapter.setItems(matchs);
    }

    private void setSelectBtnVisibility(int visibility) {
        // Skipped while detached; the host activity's layout must contain selectBtn, because
        // findViewById returns null otherwise and setVisibility would fail.
        if (getActivity() != null)
            getActivity().findViewById(R.id.selectBtn).setVisibility(visibility);
    }

    /**
     * 重新请求数据
     */
    private void showGifRefresh() {
        // Does nothing once the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        getData();
    }

    private void showEvent() {
        // The data field is itself a JSON string, so it takes two parse steps (outer SocketMsg,
        // then MsgBean), the same path onReceive uses.
        String text = "{\"channel\":\"football_event\",\"data\":\"{\\\"away\\\":2,\\\"awayName\\\":\\\"兰布顿加法斯后备队\\\",\\\"event\\\":1,\\\"home\\\":0,\\\"homeName\\\":\\\"瓦伦蒂勒后备队\\\",\\\"id\\\":1289834,\\\"state\\\":4,\\\"time\\\":\\\"60\\\",\\\"type\\\":1}\",\"sendTime\":1596618809,\"sid\":15}";
        SocketMsg socketMsg = JSON.parseObject(text, SocketMsg.class);
        MsgBean msg = JSON.parseObject(socketMsg.getData(), MsgBean.class);
        socketMsg.setBeanData(msg);
        SocketUtil.toast(socketMsg, MyApp.getContext().getCurrentActivity());
    }

    /**
     * 接收推送数据修改比分以及时间状态
     *
     * @param msg socket实体
     */
    private void socketRefresh(MsgBean msg) {
        // Linear search by match id; only the first matching row is changed, because of the break
        // at the end of the loop, and a push for an id not in the list changes nothing.
        int type = msg.getType();
        ViseLog.d("推送事件id = " + msg.getId());
        for (int i = 0; i < matchs.size(); i++) {
            int id = matchs.get(i).getId();
            if (msg.getId() != id) continue;
            ViseLog.d("根据推送事件id找到相应的主队名称：" + matchs.get(i).getH());

            int home = msg.getHome();
            int away = msg.getAway();
            String remark = msg.getRemark();
            // A remark replaces the stored one only when StringUtils.isNotNull accepts it, so an
            // empty push keeps the old remark.
            if (StringUtils.isNotNull(remark)) {
                matchs.get(i).setR(remark);
            }
            // Event 0 marks the home side; any other value is treated as away.
            if (msg.getEvent() == 0) {
                matchs.get(i).setEventTeam(ScoreConst.EVENT_TEAM_HOME);
            } else {
                matchs.get(i).setEventTeam(ScoreConst.EVENT_TEAM_AWAY);
            }
            // Stored before the switch, so even a type that falls to default still updates the
            // event type.
            matchs.get(i).setEventType(type);

            switch (type) {
                default:
                    break;
                case 10: {//上半场计时
                    matchs.get(i).setOt(String.valueOf(msg.getOpenTime()));
                    // The state moves from 1 to 2 only if it is 1, so a repeated push does not
                    // undo a later state.
                    if (matchs.get(i).getS() == 1) {
                        matchs.get(i).setS(2);
                    }
                    // Minute = elapsed seconds since the pushed open time / 60 + 1. For example,
                    // 600 s after kick-off gives 11.
                    long firstMinutes = (System.currentTimeMillis() / 1000 - Long.parseLong(matchs.get(i).getOt())) / 60 + 1;
                    String firstTime;
                    // Past the cap the display is held at "45" with the plus flag set, e.g. 50
                    // computed minutes shows 45 and plus 1.
                    if (firstMinutes > 45) {
                        matchs.get(i).setPlus(1);
                        firstTime = "45";
                    } else {
                        firstTime = String.valueOf(firstMinutes);
                        matchs.get(i).setPlus(0);
                    }
                    matchs.get(i).setMinutes(firstTime);
                    break;
                }
                // State 3 is not recounted by the timer, so the minute shown freezes at half time.
                case 11://半场，记录半场比分
                    matchs.get(i).setHs(home);
                    matchs.get(i).setAs(away);
                    matchs.get(i).setHhs(matchs.get(i).getHs());
                    matchs.get(i).setAhs(matchs.get(i).getAs());
                    matchs.get(i).setS(3);
                    break;

                // Removing and appending makes the row last; both notify helpers restart the
                // timer, and the notifyItemChanged after the switch then refreshes whichever match
                // now sits at i.
                case 12://移到列表末尾
                    Imdl match = matchs.get(i);
                    match.setS(8);
                    matchs.remove(i);
                    notifyItemRangeRemoved(i);
                    matchs.add(match);
                    notifyItemInserted();
                    break;
                case 28: {//下半场计时
                    // Second-half minutes start from 46, e.g. 600 s after the pushed open time
                    // gives 600/60+45+1 = 56; above 90 the display is held at "90" with plus set.
                    long secondMinutes = (System.currentTimeMillis() / 1000 - msg.getOpenTime()) / 60 + 45 + 1;
                    String secondTime;
                    if (secondMinutes > 90) {
                        matchs.get(i).setPlus(1);
                        secondTime = "90";
                    } else {
                        secondTime = String.valueOf(secondMinutes);
                        matchs.get(i).setPlus(0);
                    }
                    matchs.get(i).setOt(String.valueOf(msg.getOpenTime()));
                    matchs.get(i).setS(4);
                    matchs.get(i).setMinutes(secondTime);
                    break;
                }

                case 1:
                    matchs.get(i).setHs(home);
                    matchs.get(i).setAs(away);
                    ViseLog.d("switch分发 进球" + matchs.get(i).getH());
                    break;
                case 2:
                    ViseLog.d("switch分发 角球" + matchs.get(i).getH());
                    matchs.get(i).setHc(home);
                    matchs.get(i).setAc(away);
                    break;
                case 3:
                    matchs.get(i).setHy(home);
                    matchs.get(i).setAy(away);
                    ViseLog.d("switch分发 黄牌" + matchs.get(i).getH());
                    break;
                case 4:
                    matchs.get(i).setHr(home);
                    matchs.get(i).setAr(away);
                    ViseLog.d("switch分发 红牌" + matchs.get(i).getH());
                    break;
                case 50://更新比分
                    matchs.get(i).setHs(home);
                    matchs.get(i).setAs(away);
                    break;
                case 51://更新黄牌
                    matchs.get(i).setHy(home);
                    matchs.get(i).setAy(away);
                    break;
                case 52://更新红牌
                    matchs.get(i).setHr(home);
                    matchs.get(i).setAr(away);
                    break;
                case 53://更新角球
                    matchs.get(i).setHc(home);
                    matchs.get(i).setAc(away);
                    break;
                // Restarts the recount, but the state is not changed, so the minute moves only if
                // the row is already in state 2 or 4.
                case 54://更新开场时间并马上开始计时
                    matchs.get(i).setOt(String.valueOf(msg.getOpenTime()));
                    startTimer();
                    break;

                // The notifyItemChanged after the switch is then checked against the shorter list
                // and skipped if i is past the end.
                case 60://移除数据
                    matchs.remove(i);
                    notifyItemRangeRemoved(i);
                    break;

                case 55:
                    matchs.get(i).setS(1);
                    matchs.remove(i);
                    notifyItemRangeRemoved(i);
                    break;
            }
            ViseLog.d("switch分发完成 刷新界面");
            notifyItemChanged(i);
            break;
        }
    }

    /**
     * The timer is stopped while the list is being replaced; init starts it again only if the new
     * list is not empty.
     */
    private void getData() {
        cancelTimer();

        List<Attention> attentions = AttentionService.findAll();
        StringBuilder idBuilder = new StringBuilder();
        String matchIds = null;
        // Ids are joined with commas and the trailing comma is cut, e.g. ids 5 and 9 give "5,9";
        // with no follows, matchIds stays null and the request is still sent.
        if (attentions != null && attentions.size() != 0) {
            for (Attention attention : attentions) {
                idBuilder.append(attention.getMatchId()).append(",");
            }
            if (!idBuilder.toString().equals("")) {
                matchIds = idBuilder.substring(0, idBuilder.length() - 1);
            }
        }
        FootballService service = new FootballService();
        service.getResults(matchIds, ScoreConst.REQ_TYPE_ATTENTION, new FootballService.ResultsCallback() {
            @Override
            public void result(ResultsRes resultsRes) {
                // Replies that arrive after the view is gone are dropped.
                if (isViewDestroyed) return;
                // If the reply has no data, the list may already be cleared when the exception is
                // caught; initResult still runs and then shows the no-data state.
                try {
                    if (matchs.size() != 0)
                        matchs.clear();
                    matchs.addAll(resultsRes.getData().getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initResult();
            }
        });
    }

    /**
     * Any failure while marking follows or preparing rows replaces the list with the error state.
     */
    private void initResult() {
        try {
            FootballService.setHasAttention(matchs);
            setResData();
        } catch (Exception e) {
            e.printStackTrace();
            mStateLayout.showError();
        }
    }

    private void setResData() {
        AttentionService.addNativeAttemtion(matchs);
        SelectService.countMinutes(matchs);
        // The list is prepared first; init then redraws it on the UI thread.
        init();
    }

    public void init() {
        if (getActivity() == null)
            return;
        // A full redraw is needed because getData may have replaced every row.
        getActivity().runOnUiThread(() -> {
            try {
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (matchs == null || matchs.size() == 0) {
                setNoData(true);
            } else {
                startTimer();
                setNoData(false);
            }
        });
    }

    /**
     * 根据是否有数据切换显示状态
     */
    private void setNoData(boolean noData) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            try {
                if (noData) {
                    // The button sends the parent pager to tab 0, and the parent's follow count is
                    // set to zero.
                    mStateLayout.showError(0, "您还没有关注的比赛，快去找喜欢的比赛吧", "去关注", view -> {
                        if (getParentFragment() != null)
                            ((FootballBasketballMainFragment) getParentFragment()).setCurrentItem(0);
                    });
                    if (getParentFragment() != null)
                        ((FootballBasketballMainFragment) getParentFragment()).setAttentionCount(0);
                } else {
                    mStateLayout.showContent();
                    // The parent's badge count follows the number of rows shown.
                    if (getParentFragment() != null)
                        ((FootballBasketballMainFragment) getParentFragment()).setAttentionCount(matchs.size());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void cancelTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so both references are cleared and
            // startTimer builds new ones.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 需要动态改变时间的数据刷新
     */
    private void startTimer() {
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                // Ticks that fire while detached are skipped rather than posted.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    String currTime;
                    for (int i = 0; i < matchs.size(); i++) {
                        try {
                            // State 2 counts from the first-half open time and state 4 from the
                            // second-half one, using the same formulas and caps as socketRefresh.
                            if (matchs.get(i).getS() == 2) {
                                long time = System.currentTimeMillis() / 1000;
                                long firstOt = Long.parseLong(matchs.get(i).getOt());
                                currTime = String.valueOf((time - firstOt) / 60 + 1);
                                if ((time - firstOt) / 60 + 1 > 45) {
                                    currTime = "45";
                                    matchs.get(i).setPlus(1);
                                } else
                                    matchs.get(i).setPlus(0);
                                matchs.get(i).setMinutes(currTime);
                                notifyItemChanged(i);
                            } else if (matchs.get(i).getS() == 4) {
                                long time = System.currentTimeMillis() / 1000;
                                long secondOt = Long.parseLong(matchs.get(i).getOt());
                                currTime = String.valueOf((time - secondOt) / 60 + 45 + 1);
                                // Same cap as a total above 90: elapsed/60+46 > 90 exactly when
                                // elapsed/60+1 > 45.
                                if ((time - secondOt) / 60 + 1 > 45) {
                                    currTime = "90";
                                    matchs.get(i).setPlus(1);
                                } else
                                    matchs.get(i).setPlus(0);
                                matchs.get(i).setMinutes(currTime);
                                notifyItemChanged(i);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // One row whose open time fails to parse stops the recount for the
                            // rest of the list on that tick.
                            break;
                        }
                    }
                });
            }
        };
        // Runs immediately and then every 3000 ms on the Timer thread, which hands the recount to
        // the UI thread.
        timer.schedule(timerTask, 0, 3000);
    }

    private void notifyItemChanged(int position) {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                // The size is checked when the post runs, because the list may have shrunk since
                // it was posted.
                if (mAdapter != null && matchs.size() > position) {
                    mAdapter.notifyItemChanged(position);
                }
            });
    }

    private void notifyItemRangeRemoved(int position) {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                if (mAdapter != null) {
                    // One row went; the rows after it are rebound with their new positions.
                    mAdapter.notifyItemRemoved(position);
                    // Rows after the removed one are rebound so their positions are current.
                    mAdapter.notifyItemRangeChanged(position, matchs.size() - position);
                }
            });
        // Each structural change restarts the three-second recount from scratch.
        startTimer();
    }

    private void notifyItemInserted() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                if (mAdapter != null) {
                    mAdapter.notifyItemInserted(matchs.size() - 1);
                }
            });
        startTimer();
    }


    @Override
    public void onReceive(String msg) {
        try {
            // Heartbeat and reconnect status strings are dropped before parsing.
            if ("1".equals(msg)) return;
            if ("0".equals(msg)) return;
            if ("OkHttpClient WebSocket 向后端发送心跳包 0".equals(msg)) return;
            if ("连接断开,开启重连".equals(msg)) return;
            SocketMsg socketMsg = JSON.parseObject(msg, SocketMsg.class);
            MsgBean beanData = JSON.parseObject(socketMsg.getData(), MsgBean.class);
            socketMsg.setBeanData(beanData);
            // The row is updated first, then the toast is shown from the same parsed message; any
            // failure is only logged.
            socketRefresh(beanData);
            SocketUtil.toast(socketMsg, getActivity());
        } catch (Exception e) {
            ViseLog.e(e.getMessage());
        }
    }

    @Override
    public void onItemClick(Imdl imdl) {
        if (getActivity() != null)
            MatchDetailActivity.enterMatchDetailActivity(getActivity(), imdl.getId(), 1, null);
    }

    @Override
    public void deletePosition(int position) {
        // Positions past the end are ignored. Unlike notifyItemRangeRemoved, this calls the
        // adapter directly on the calling thread and does not restart the timer.
        if (position >= matchs.size()) return;
        matchs.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position, matchs.size() - position);
        // Keeps the empty view and the parent's count in step with the new size.
        if (matchs.size() == 0)
            setNoData(true);
        else {
            setNoData(false);
        }
    }
}
