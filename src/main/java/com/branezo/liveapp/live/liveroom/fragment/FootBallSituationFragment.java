package com.branezo.liveapp.live.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.live.viewbinder.EventIconDescViewBinder;
import com.branezo.liveapp.live.viewbinder.EventLiveItemViewBinder;
import com.branezo.liveapp.live.viewbinder.IndexEmptyViewBinder;
import com.branezo.liveapp.live.viewbinder.IndexItemViewBinder;
import com.branezo.liveapp.live.viewbinder.IndexTitleViewBinder;
import com.branezo.liveapp.live.viewbinder.MatchWeatherViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.LiveImdlRes;
import com.branezo.liveapp.score.football.detail.data.entity.RefreshImdlIndex;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.utils.MenuUtil;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Live room - 战况 tab of a football room. Segment tabs switch between the live index (让球 and
 * 大小球 tables, refreshed every 3 s while the match runs) and the event feed (weather, events
 * newest first and the icon legend, reloaded every minute). Without the index menu only the event
 * feed is offered. The selected tab is reported to the room, which shows the icon tip for tab 1.
 */
public class FootBallSituationFragment extends BaseFragment {
    private static final String EXTRA_MATCH_ID = "extra_match_id";
    private static final String NO_DATA = "暂无数据";
    /**
     * Same preference as the match detail's index page: an index into COMPANY_IDS, default 1.
     */
    private static final String KEY_COMPANY = "IndexNumCompany_SelectedItem";
    private static final int[] COMPANY_IDS = {2, 3};

    @BindView(R.id.tl_situation)
    SegmentTabLayout tlSituation;
    @BindView(R.id.recycler_view_index)
    RecyclerView recyclerViewIndex;
    @BindView(R.id.recycler_view_event)
    RecyclerView recyclerViewEvent;

    private long matchId;
    private String[] titles;
    private int curSelection;

    private final Items indexItems = new Items();
    private final MultiTypeAdapter indexAdapter = new MultiTypeAdapter();
    private final Items eventItems = new Items();
    private final MultiTypeAdapter eventAdapter = new MultiTypeAdapter();

    /**
     * Rows of the two index tables. Refreshes change the last row in place or append a row.
     */
    private final List<LiveImdlRes.ZhiBean> asiaList = new ArrayList<>();
    private final List<LiveImdlRes.ZhiBean> ouList = new ArrayList<>();

    private Timer timer;

    public static FootBallSituationFragment newInstance(long matchId) {
        FootBallSituationFragment fragment = new FootBallSituationFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_MATCH_ID, matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            matchId = getArguments().getLong(EXTRA_MATCH_ID);
        }
    }

    /**
     * The selected segment tab position; 0 until another tab is chosen.
     */
    public int getCurSelection() {
        return curSelection;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_situation;
    }

    @Override
    protected void initViews() {
        recyclerViewIndex.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // A Category without text is the column-title row of a table; one with text names the
        // table.
        indexAdapter.register(Category.class).to(new CategoryViewBinder(), new IndexTitleViewBinder())
                .withClassLinker((position, category) -> category.getCategory() == null
                        ? IndexTitleViewBinder.class : CategoryViewBinder.class);
        indexAdapter.register(LiveImdlRes.ZhiBean.class, new IndexItemViewBinder());
        indexAdapter.register(String.class, new IndexEmptyViewBinder());
        indexAdapter.setItems(indexItems);
        recyclerViewIndex.setAdapter(indexAdapter);

        recyclerViewEvent.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        eventAdapter.register(RadioDatailRes.DataBean.EnvironmentBean.class, new MatchWeatherViewBinder());
        eventAdapter.register(RadioDatailRes.DataBean.TextLiveBean.class, new EventLiveItemViewBinder());
        eventAdapter.register(String.class, new EventIconDescViewBinder(getContext()));
        eventAdapter.setItems(eventItems);
        recyclerViewEvent.setAdapter(eventAdapter);

        titles = MenuUtil.displayZhishu() ? new String[]{"即时指数", "事件直播"} : new String[]{"事件直播"};
        tlSituation.setTabData(titles);
        tlSituation.setCurrentTab(curSelection);
        tlSituation.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                curSelection = position;
                showPage();
                startTimer();
                if (getActivity() instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) getActivity()).changeTipView(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        rebuildIndex();
        showPage();
    }

    private boolean isIndexPage() {
        return titles.length > 1 && curSelection == 0;
    }

    private void showPage() {
        recyclerViewIndex.setVisibility(isIndexPage() ? View.VISIBLE : View.GONE);
        recyclerViewEvent.setVisibility(isIndexPage() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    protected void onSecondResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests run only while the fragment is resumed.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTimer();
    }

    /**
     * The index page loads its tables at once and then refreshes every 3 s; the event page
     * reloads at once and then every minute.
     */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        final boolean indexPage = isIndexPage();
        if (indexPage) {
            requestIndex();
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // An exception escaping run() would end the Timer thread and all later polls.
                try {
                    if (indexPage) {
                        recyclerViewIndex.post(() -> refreshIndex());
                    } else {
                        requestEvents();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        if (indexPage) {
            timer.schedule(task, 3 * 1000, 3 * 1000);
        } else {
            timer.schedule(task, 0, 60 * 1000);
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private int companyId() {
        int position = SharedPreferencesUtil.getInstance(MyApp.getContext()).getInt(KEY_COMPANY, 1);
        return COMPANY_IDS[position == 0 ? 0 : 1];
    }

    // ---------------------------------------------------------------- index

    private void requestIndex() {
        Api.requestFootballIndex(matchId, companyId(), new RequestCallback<LiveImdlRes.DataBean>() {
            @Override
            public void onSucceed(LiveImdlRes.DataBean data) {
                if (isViewDestroyed) return;
                asiaList.clear();
                ouList.clear();
                if (data != null && data.getAsia() != null && data.getAsia().getZhi() != null) {
                    asiaList.addAll(data.getAsia().getZhi());
                }
                if (data != null && data.getOu() != null && data.getOu().getZhi() != null) {
                    ouList.addAll(data.getOu().getZhi());
                }
                rebuildIndex();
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
     * Polling is only worth it while the last 让球 row is in a running or pre-match state (1, 2,
     * 3, 4, 5 or 7); other states are final.
     */
    private boolean isIndexLive() {
        if (asiaList.isEmpty()) {
            return false;
        }
        int status = asiaList.get(asiaList.size() - 1).getStatus();
        return status == 1 || status == 2 || status == 3 || status == 4 || status == 5 || status == 7;
    }

    private void refreshIndex() {
        if (!isIndexLive()) {
            return;
        }
        Api.refreshFootballIndex(matchId, companyId(), new RequestCallback<RefreshImdlIndex.DataBean>() {
            @Override
            public void onSucceed(RefreshImdlIndex.DataBean data) {
                if (isViewDestroyed || data == null || asiaList.isEmpty()) return;
                // The last 让球 row's status decides for both tables.
                int lastStatus = asiaList.get(asiaList.size() - 1).getStatus();
                RefreshImdlIndex.DataBean.AsiaBean asia = data.getAsia();
                if (asia != null) {
                    applyRefresh(asiaList, lastStatus, asia.getTime(), asia.getScore(), asia.getStatus(),
                            asia.getEndLeft(), asia.getEndMiddle(), asia.getEndRight());
                }
                RefreshImdlIndex.DataBean.OuBean ou = data.getOu();
                if (ou != null && !ouList.isEmpty()) {
                    applyRefresh(ouList, lastStatus, ou.getTime(), ou.getScore(), ou.getStatus(),
                            ou.getEndLeft(), ou.getEndMiddle(), ou.getEndRight());
                }
                rebuildIndex();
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
     * A new status always appends a row. Before the match (status 1) an early ("早") line that is
     * still early is updated in place and a new time appends a row. While it runs, a new score
     * appends a row and anything else updates the last row in place, colouring a rise red and a
     * fall green.
     */
    private void applyRefresh(List<LiveImdlRes.ZhiBean> list, int lastStatus, String time, String score, int status,
                              double endLeft, double endMiddle, double endRight) {
        LiveImdlRes.ZhiBean old = list.get(list.size() - 1);
        if (old.getStatus() != status) {
            list.add(newRow(time, score, status, endLeft, endMiddle, endRight));
        } else if (lastStatus == 1) {
            if ("早".equals(time) && TextUtils.equals(time, old.getTime())) {
                updateRow(old, time, score, endLeft, endMiddle, endRight);
            } else if (!TextUtils.equals(time, old.getTime())) {
                list.add(newRow(time, score, status, endLeft, endMiddle, endRight));
            }
        } else if (lastStatus == 2 || lastStatus == 3 || lastStatus == 4 || lastStatus == 5 || lastStatus == 7) {
            if (!TextUtils.equals(score, old.getScore())) {
                list.add(newRow(time, score, status, endLeft, endMiddle, endRight));
            } else {
                updateRow(old, time, score, endLeft, endMiddle, endRight);
            }
        }
    }

    /**
     * A new row starts with its opening values equal to the current ones.
     */
    private LiveImdlRes.ZhiBean newRow(String time, String score, int status, double endLeft, double endMiddle, double endRight) {
        LiveImdlRes.ZhiBean bean = new LiveImdlRes.ZhiBean();
        bean.setTime(time);
        bean.setScore(score);
        bean.setStatus(status);
        bean.setLeft(endLeft);
        bean.setMiddle(endMiddle);
        bean.setRight(endRight);
        bean.setEndLeft(endLeft);
        bean.setEndMiddle(endMiddle);
        bean.setEndRight(endRight);
        return bean;
    }

    private void updateRow(LiveImdlRes.ZhiBean row, String time, String score, double endLeft, double endMiddle, double endRight) {
        row.setLeftColor(endLeft > row.getEndLeft() ? R.color.red_mile4 : (endLeft < row.getEndLeft() ? R.color.green4 : 0));
        row.setRightColor(endRight > row.getEndRight() ? R.color.red_mile4 : (endRight < row.getEndRight() ? R.color.green4 : 0));
        row.setTime(time);
        row.setScore(score);
        row.setEndLeft(endLeft);
        row.setEndMiddle(endMiddle);
        row.setEndRight(endRight);
    }

    private void rebuildIndex() {
        indexItems.clear();
        addTable("让球指数", asiaList);
        addTable("大小球指数", ouList);
        indexAdapter.notifyDataSetChanged();
    }

    private void addTable(String title, List<LiveImdlRes.ZhiBean> rows) {
        indexItems.add(new Category(title, false));
        if (rows.isEmpty()) {
            indexItems.add(NO_DATA);
        } else {
            indexItems.add(new Category());
            indexItems.addAll(rows);
        }
    }

    // ---------------------------------------------------------------- events

    private void requestEvents() {
        Api.requestFootballEventLive(matchId, new RequestCallback<RadioDatailRes.DataBean>() {
            @Override
            public void onSucceed(RadioDatailRes.DataBean data) {
                if (isViewDestroyed) return;
                eventItems.clear();
                if (data != null) {
                    if (data.getEnvironment() != null) {
                        eventItems.add(data.getEnvironment());
                    }
                    if (data.getTextLive() != null) {
                        List<RadioDatailRes.DataBean.TextLiveBean> events = new ArrayList<>(data.getTextLive());
                        // The feed arrives oldest first and is shown newest first.
                        Collections.reverse(events);
                        eventItems.addAll(events);
                    }
                }
                // The icon legend closes the list.
                eventItems.add("legend");
                eventAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }
}
