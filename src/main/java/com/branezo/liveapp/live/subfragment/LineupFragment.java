/*
 * Shows a football match's lineup and substitutions in one list and keeps it current by polling.
 * onResume starts a Timer that calls getData at once and then every 10 seconds, and onPause
 * cancels it. Each response goes to initResult, which rebuilds mainList from the LineupRes, a
 * substitution title row and a padded substitute row, using the adapter created in initViews.
 * setNoData_Rangqiu then switches between the list and the empty view. Tapping a player opens a
 * player popup, and the floating button opens a description dialog.
 */
package com.branezo.liveapp.live.subfragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.dialog.FootballDescDialog;
import com.branezo.liveapp.commom.dialog.PlayerPopup;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.data.adapter.ChangePlayerMainViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.FillInMainViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.LineUpMainViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.ChangePlayTitleBean;
import com.branezo.liveapp.score.football.detail.data.entity.FillInMainBean;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

public class LineupFragment extends BaseFragment {
    private static final String EXTRA_MATCH_TYPE = "extra_match_type";
    private static final String EXTRA_MATCH_ID = "extra_match_id";
    @BindView(R.id.recycler_view_lineup)
    RecyclerView recycler_view_lineup;
    @BindView(R.id.text)
    TextView tvNoLineUp;
    @BindView(R.id.noData)
    View noData;
    /**
     * Match id read from the arguments in onCreate; it is sent with every lineup request and
     * passed to the player popup.
     */
    private long compId;

    /**
     * Rows shown by the adapter, in order: the LineupRes itself, a ChangePlayTitleBean when there
     * are in/out entries, then the FillInMainBean. The adapter picks a binder by each row's class.
     */
    private List<Object> mainList = new ArrayList<>();//总集合
    private MultiTypeAdapter adapter_substitution_home;
    /**
     * Polling timer and its task are both created in startTimer and set to null by cancelTimer.
     */
    private Timer timer;
    private TimerTask timerTask;
    private LineupRes lineupRes;
    /**
     * Working copies of the response's in/out and substitute lists. initResult clears and refills
     * them on every poll and hands them to the row beans.
     */
    private List<LineupRes.DataBean.HomeInOutBean> homeInOutBeanList = new ArrayList<>();
    private List<LineupRes.DataBean.AwayInOutBean> awayInOutBeanList = new ArrayList<>();
    private List<LineupRes.DataBean.ChangePlayerBean.HomeFillInBean> fillInBeanList_home = new ArrayList<>();
    private List<LineupRes.DataBean.ChangePlayerBean.AwayFillInBean> fillInBeanList_away = new ArrayList<>();

    public LineupFragment() {
    }

    /**
     * Stores the match type and id as fragment arguments so they are available again when the
     * fragment is re-created; onCreate reads back only the id.
     */
    public static LineupFragment newInstance(int matchType, long compId) {
        LineupFragment fragment = new LineupFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_MATCH_TYPE, matchType);
        args.putLong(EXTRA_MATCH_ID, compId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getLong(EXTRA_MATCH_ID);
        }
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_lineup;
    }

    @Override
    protected void initViews() {
        tvNoLineUp.setText("当前赛事暂无阵容数据");
        RecycleViewUtil.setLinearLayoutVertical(recycler_view_lineup);
        adapter_substitution_home = new MultiTypeAdapter();
        // The lineup binder reports player taps through this callback, which opens the player
        // popup; its share callback does nothing here.
        adapter_substitution_home.register(LineupRes.class, new LineUpMainViewBinder(new LineUpMainViewBinder.OnViewBinderInterface() {
            @Override
            public void onPlayerItemClick(LineupRes.DataBean.FirstPlayerBean.FirstBean firstBean) {
                showPlayerData(firstBean);
            }

            @Override
            public void onShare(Bitmap bt) {

            }

        }, true));
        adapter_substitution_home.register(ChangePlayTitleBean.class, new ChangePlayerMainViewBinder());
        adapter_substitution_home.register(FillInMainBean.class, new FillInMainViewBinder());
        recycler_view_lineup.setAdapter(adapter_substitution_home);
        adapter_substitution_home.setItems(mainList);
        adapter_substitution_home.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts on each resume and is stopped in onPause, so no requests are scheduled
        // while the fragment is paused.
        startTimer();
    }

    private void startTimer() {
        // Cancelling first keeps a single timer alive if onResume runs again without a matching
        // onPause.
        cancelTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                getData();
            }
        };
        // A delay of 0 fetches at once, then repeats every 10,000 ms on the Timer's own background
        // thread.
        timer.schedule(timerTask, 0, 10 * 1000);
    }

    private void getData() {
        Api.requestLineup(compId, new RequestCallback<LineupRes>() {
            @Override
            public void onSucceed(LineupRes res) {
                // A response can arrive after the view is gone, when the bound views may already
                // be cleared, so it is dropped.
                if (isViewDestroyed) {
                    return;
                }
                initResult(res);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // A failed poll hides the list and shows the empty view, even if an earlier poll
                // had filled it.
                setNoData_Rangqiu(null);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                setNoData_Rangqiu(null);
            }
        });
    }

    private void initResult(LineupRes res) {
        try {
            // Clearing before refilling keeps each poll from appending to the previous poll's
            // entries.
            homeInOutBeanList.clear();
            awayInOutBeanList.clear();
            fillInBeanList_home.clear();
            fillInBeanList_away.clear();
            if (res != null && res.getData() != null) {
                homeInOutBeanList.addAll(res.getData().getHomeInOut());
                awayInOutBeanList.addAll(res.getData().getAwayInOut());
                // getChangePlayer and getLineUp are used without null checks. A null there throws
                // and lands in the catch below, which shows the empty view.
                fillInBeanList_home.addAll(res.getData().getChangePlayer().getHome());
                fillInBeanList_away.addAll(res.getData().getChangePlayer().getAway());
                // Pads the shorter substitute list with blank beans so both sides have the same
                // length. For example, home 5 and away 3 gives a difference of 2, so two blank
                // AwayFillInBean are added and both lists hold 5.
                int sizeDifference = fillInBeanList_home.size() - fillInBeanList_away.size();
                if (sizeDifference < 0) {//填补主队空为空白状态
                    int missingCount = Math.abs(sizeDifference);
                    for (int i = 0; i < missingCount; i++) {
                        LineupRes.DataBean.ChangePlayerBean.HomeFillInBean emptyFillInBean = new LineupRes.DataBean.ChangePlayerBean.HomeFillInBean();
                        fillInBeanList_home.add(emptyFillInBean);
                    }

                } else if (sizeDifference > 0) {//填补客队空为空白
                    for (int j = 0; j < sizeDifference; j++) {
                        LineupRes.DataBean.ChangePlayerBean.AwayFillInBean emptyFillInBean = new LineupRes.DataBean.ChangePlayerBean.AwayFillInBean();
                        fillInBeanList_away.add(emptyFillInBean);
                    }
                }
                // Only the first in/out entry of each side carries the team logo and name, and
                // only when that side has entries.
                if (homeInOutBeanList.size() != 0) {
                    homeInOutBeanList.get(0).setTeamLogo(res.getData().getLineUp().getHomeLogo());
                    homeInOutBeanList.get(0).setTeamName(res.getData().getLineUp().getHomeTeamName());
                }
                if (awayInOutBeanList.size() != 0) {
                    awayInOutBeanList.get(0).setTeamLogo(res.getData().getLineUp().getAwayLogo());
                    awayInOutBeanList.get(0).setTeamName(res.getData().getLineUp().getAwayTeamName());
                }
                ChangePlayTitleBean changePlayTitleBean = new ChangePlayTitleBean();
                changePlayTitleBean.setDisplay(true);
                changePlayTitleBean.setHomeInOutBean(homeInOutBeanList);
                changePlayTitleBean.setAwayInOutBean(awayInOutBeanList);
                FillInMainBean fillInMainBean = new FillInMainBean();
                fillInMainBean.setHomeInOutBean(fillInBeanList_home);
                fillInMainBean.setAwayInOutBean(fillInBeanList_away);
                fillInMainBean.setLogo_teamHome(res.getData().getLineUp().getHomeLogo());
                fillInMainBean.setLogo_teamAway(res.getData().getLineUp().getAwayLogo());
                fillInMainBean.setName_teamHome(res.getData().getLineUp().getHomeTeamName());
                fillInMainBean.setName_teamAway(res.getData().getLineUp().getAwayTeamName());
                // An empty mainList marks the first successful load: rows are added, with the
                // title row only when either side has in/out entries. Later polls rebuild all
                // three rows, always including the title, mark the LineupRes as first, notify row
                // 0 with the REFRESH_LIKE payload and mark rows 1 to 2 as changed.
                if (mainList.size() == 0) {
                    mainList.add(res);
                    if (homeInOutBeanList.size() != 0 || awayInOutBeanList.size() != 0) {
                        mainList.add(changePlayTitleBean);
                    }
                    mainList.add(fillInMainBean);
                    adapter_substitution_home.notifyDataSetChanged();
                } else {
                    mainList.clear();
                    res.setFirst(true);
                    mainList.add(res);
                    mainList.add(changePlayTitleBean);
                    mainList.add(fillInMainBean);
                    adapter_substitution_home.notifyItemChanged(0, LineUpMainViewBinder.REFRESH_LIKE);
                    adapter_substitution_home.notifyItemRangeChanged(1, 2);
                }
            }
            // Runs for every outcome of the try. With a null response or null data, mainList is
            // left as it was and setNoData_Rangqiu then shows the empty view.
            adapter_substitution_home.notifyDataSetChanged();
            setNoData_Rangqiu(res);
        } catch (Exception e) {
            e.printStackTrace();
            setNoData_Rangqiu(null);
        }
    }

    private void setNoData_Rangqiu(LineupRes res) {
        // res is null after a failure, an error or an exception, and a response whose data is null
        // is treated the same way.
        if (res == null || res.getData() == null) {
            recycler_view_lineup.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        } else {
            recycler_view_lineup.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelTimer();
    }

    private void cancelTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing once the fragment has no activity. Otherwise it shows the popup for the tapped
     * player at the bottom of this fragment's root view, passing the match id as a string, 200dp
     * converted to pixels and an empty callback.
     */
    private void showPlayerData(LineupRes.DataBean.FirstPlayerBean.FirstBean firstBean) {
        if (getActivity() == null) {
            return;
        }
        PlayerPopup playerPopup = new PlayerPopup(MyApp.getContext(), String.valueOf(compId), firstBean.getId(),
                ResourceUtils.dp2px(200), () -> {
        });
        playerPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.floating_button_my_attentions)
    public void onClickFloatBtn(View view) {
        if (getActivity() == null) {
            return;
        }
        // The dialog is anchored to the tapped button and raised 71dp from the bottom, converted
        // to pixels for this activity.
        final FootballDescDialog dialog = new FootballDescDialog(true, getActivity(),
                () -> {
                });
        dialog.showAtLocation(view, Gravity.BOTTOM, 0, AppUtil.dp2px(getActivity(), 71));
    }

}
