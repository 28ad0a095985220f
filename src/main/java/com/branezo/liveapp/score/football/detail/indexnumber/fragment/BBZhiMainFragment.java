/*
 * Shows the odds table of one basketball match per market and, after a company row is tapped, that
 * company's odds history, refreshing whichever is shown on a java.util.Timer. curType picks the
 * market index into TYPES, and detailCompanyId decides whether the timer fetches the table or a
 * history. Every success callback checks both against the values its request was sent with before
 * touching the lists. The page's visibility starts and stops the timer; tapping a company, tapping
 * 返回 or switching market restarts it so the new view is fetched at once. companyList and mainItems
 * are filled together, so a row position indexes both.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.FormatUtils;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.basketball.detail.entity.BBIndexNum;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.IndexNumber01DetailViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.adapter.IndexNumber01MainViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.BBIndexNumHistoryRes;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumDetailEntity;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.IndexNumberEntity;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 篮球详情-指数: per market (让分 type 1, 总分 type 3, 欧赔 type 0) the opening and live odds of
 * every company. Tapping a company shows that company's odds history in place of the table until
 * "返回". The shown data is polled every ten seconds while the page is visible.
 */
public class BBZhiMainFragment extends BaseMainFragment implements IndexNumber01MainViewBinder.OnViewBinderInterface {

    private static final String KEY_ID = "KEY_ID";
    private static final String[] TITLES = {"让分", "总分", "欧赔"};
    /**
     * Parallel to TITLES: tab position i requests market TYPES[i], so position 2 (欧赔) sends type
     * 0.
     */
    private static final int[] TYPES = {1, 3, 0};
    /**
     * Ten seconds in milliseconds, the timer period.
     */
    private static final long PERIOD = 10 * 1000;

    private String compId;
    private View rootView;
    /**
     * Tab position, not the market type; 0 starts on 让分, which is type 1.
     */
    private int curType = 0;

    private RecyclerView recyclerView;
    private View layoutDetail;
    private TextView tvCompanyDetail;
    private TextView noData;
    private final MultiTypeAdapter mainAdapter = new MultiTypeAdapter();
    private final List<Object> mainItems = new ArrayList<>();
    private final MultiTypeAdapter detailAdapter = new MultiTypeAdapter();
    private final List<Object> detailItems = new ArrayList<>();

    /**
     * The companies of the last table, in row order.
     */
    private final List<BBIndexNum.DataBean.CompanyListBean> companyList = new ArrayList<>();
    /**
     * The company whose history is shown, or -1 while the table is shown.
     */
    private int detailCompanyId = -1;
    private Timer timer;

    public static BBZhiMainFragment getInstance(String compId) {
        BBZhiMainFragment fragment = new BBZhiMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, compId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString(KEY_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fr_bb_zhi_main, container, false);
        initView();
        return rootView;
    }

    /**
     * Looks up both lists, gives each its adapter over a list this class owns, and wires 返回 and
     * the market tabs; it runs inside onCreateView, so the stored views are set before
     * onSupportVisible starts the timer.
     */
    private void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        layoutDetail = rootView.findViewById(R.id.layout_detail);
        tvCompanyDetail = (TextView) rootView.findViewById(R.id.tv_company_detail);
        noData = (TextView) rootView.findViewById(R.id.noData);
        RecyclerView recyclerViewDetail = (RecyclerView) rootView.findViewById(R.id.recycler_view_detail);

        LayoutUtil.setLinearLayoutVertical(recyclerView);
        recyclerView.setItemAnimator(null);
        mainAdapter.register(IndexNumberEntity.class, new IndexNumber01MainViewBinder(this));
        // The table is updated by changing mainItems in place and notifying, which relies on the
        // adapter reading the list passed here; detailItems works the same way for the history.
        mainAdapter.setItems(mainItems);
        recyclerView.setAdapter(mainAdapter);

        LayoutUtil.setLinearLayoutVertical(recyclerViewDetail);
        recyclerViewDetail.setItemAnimator(null);
        detailAdapter.register(IndexNumDetailEntity.class, new IndexNumber01DetailViewBinder());
        detailAdapter.setItems(detailItems);
        recyclerViewDetail.setAdapter(detailAdapter);

        rootView.findViewById(R.id.tv_hide_detail).setOnClickListener(v -> hideDetail());

        SegmentTabLayout tabLayout = (SegmentTabLayout) rootView.findViewById(R.id.tl_tabs);
        tabLayout.setTabData(TITLES);
        tabLayout.setCurrentTab(curType);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching market returns to the table, which clears it and refetches for the new
                // type right away.
                curType = position;
                hideDetail();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each visit restarts polling, with the first request sent immediately.
        startTimer();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
    }

    @Override
    public void onDestroyView() {
        // Stopped before the view goes away so no further request is started; responses already in
        // flight are dropped by the isViewDestroyed checks.
        stopTimer();
        super.onDestroyView();
    }

    private void startTimer() {
        // Cancelling first keeps at most one timer alive, so restarts from taps and tab switches
        // do not stack polls.
        stopTimer();
        timer = new Timer();
        // Delay 0 and period PERIOD: one run right away, then one every ten seconds until
        // cancelled.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The catch keeps an exception from escaping run, since an uncaught exception
                // would end the Timer's thread and stop all later polls.
                try {
                    ViseLog.i("定时器——篮球-指数——正在执行");
                    // The mode is read on each tick, so a tap or 返回 between ticks changes what the
                    // next tick fetches.
                    if (detailCompanyId == -1) {
                        getMainData();
                    } else {
                        getDetailData(detailCompanyId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, PERIOD);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void getMainData() {
        // The market is captured when the request is sent so the response can be matched against
        // the tab still selected.
        final int type = TYPES[curType];
        Api.requestBBScoreZhi(type, compId, new RequestCallback<BBIndexNum>() {
            @Override
            public void onSucceed(BBIndexNum res) {
                // Dropped when the view is gone, the market changed, or a history is shown now.
                if (isViewDestroyed || type != TYPES[curType] || detailCompanyId != -1) {
                    return;
                }
                setMainData(res);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                // A failed refresh keeps a table already shown; the no-data view appears only when
                // there are no rows, as after hideDetail cleared them.
                setNoData(mainItems.isEmpty());
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                setNoData(mainItems.isEmpty());
            }
        });
    }

    private void setMainData(BBIndexNum res) {
        // Both lists are cleared and refilled together, keeping row i of the table and
        // companyList.get(i) the same company for onMainItemClick.
        companyList.clear();
        mainItems.clear();
        if (res != null && res.getData() != null && res.getData().getCompanyList() != null) {
            // Odds are indexed by company id; if the answer lists a company twice in zhi, the
            // later entry wins.
            Map<Integer, BBIndexNum.DataBean.ZhiBean> zhiMap = new HashMap<>();
            if (res.getData().getZhi() != null) {
                for (BBIndexNum.DataBean.ZhiBean zhiBean : res.getData().getZhi()) {
                    zhiMap.put(zhiBean.getCompanyId(), zhiBean);
                }
            }
            // Rows follow the order of the company list in the answer, not of zhi: companies 3, 5
            // and 8 with odds only for 8 and 3 give rows 3 then 8.
            for (BBIndexNum.DataBean.CompanyListBean company : res.getData().getCompanyList()) {
                BBIndexNum.DataBean.ZhiBean zhiBean = zhiMap.get(company.getCompanyId());
                // A company without odds for this market is left out.
                if (zhiBean == null) {
                    continue;
                }
                IndexNumberEntity entity = new IndexNumberEntity();
                entity.setCompanyId(company.getCompanyId());
                entity.setCompany(company.getNameZh());
                // The start fields take the opening left, middle and right values; the imdl fields
                // take the end values.
                entity.setStart1(FormatUtils.formatDouble(zhiBean.getLeft()));
                entity.setStart2(FormatUtils.formatDouble(zhiBean.getMiddle()));
                entity.setStart3(FormatUtils.formatDouble(zhiBean.getRight()));
                entity.setImdl1(FormatUtils.formatDouble(zhiBean.getEndLeft()));
                entity.setImdl2(FormatUtils.formatDouble(zhiBean.getEndMiddle()));
                entity.setImdl3(FormatUtils.formatDouble(zhiBean.getEndRight()));
                companyList.add(company);
                mainItems.add(entity);
            }
        }
        mainAdapter.notifyDataSetChanged();
        // A null answer or a missing company list also ends here, as an empty table with the
        // no-data view.
        setNoData(mainItems.isEmpty());
    }

    private void getDetailData(final int companyId) {
        // As in getMainData, the market and company are fixed when sent, and a response is dropped
        // once the tab or the shown company has changed.
        final int type = TYPES[curType];
        Api.requestBBScoreZhiOuPeiDetail(type, companyId, compId, new RequestCallback<BBIndexNumHistoryRes>() {
            @Override
            public void onSucceed(BBIndexNumHistoryRes res) {
                if (isViewDestroyed || type != TYPES[curType] || detailCompanyId != companyId) {
                    return;
                }
                setDetailData(res);
            }

            // Failures are ignored here, leaving the history last shown, or the empty list right
            // after a tap, in place.
            @Override
            public void onError() {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * History rows, newest first. The line is coloured by how it moved against the older row
     * below; the time is the change time before the match and the match clock after tip-off.
     */
    private void setDetailData(BBIndexNumHistoryRes res) {
        detailItems.clear();
        if (res != null && res.getData() != null) {
            List<BBIndexNumHistoryRes.DataBean> data = res.getData();
            for (int i = 0; i < data.size(); i++) {
                BBIndexNumHistoryRes.DataBean bean = data.get(i);
                IndexNumDetailEntity entity = new IndexNumDetailEntity();
                entity.setHome(FormatUtils.formatDouble(bean.getLeft()));
                entity.setPankou(FormatUtils.formatDouble(bean.getMiddle()));
                entity.setAway(FormatUtils.formatDouble(bean.getRight()));
                // The oldest row, last in the list, has no older row to compare with, so no line
                // colour is set on it.
                if (i != data.size() - 1) {
                    entity.setPankouColor(IndexNumService.getColor(bean.getMiddle(), data.get(i + 1).getMiddle()));
                }
                // Status 1 uses the change time, a long formatted by DateUtils; any other status
                // uses the time string as sent.
                if (bean.getStatus() == 1) {
                    entity.setDatetime(DateUtils.long2Date(bean.getChangeTime()));
                } else {
                    entity.setDatetime(bean.getTime());
                }
                detailItems.add(entity);
            }
        }
        detailAdapter.notifyDataSetChanged();
    }

    /**
     * The table gives way to the history of the tapped company.
     */
    @Override
    public void onMainItemClick(int position, int itemPosition) {
        if (position < 0 || position >= companyList.size()) {
            return;
        }
        BBIndexNum.DataBean.CompanyListBean company = companyList.get(position);
        // detailCompanyId is set before startTimer so the immediate tick fetches this company's
        // history rather than the table.
        detailCompanyId = company.getCompanyId();
        tvCompanyDetail.setText(company.getNameZh());
        // Clearing first keeps the previous company's rows off screen until this company's history
        // arrives.
        detailItems.clear();
        detailAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        // noData is hidden here because setNoData no longer touches it while a history is shown.
        noData.setVisibility(View.GONE);
        layoutDetail.setVisibility(View.VISIBLE);
        startTimer();
    }

    private void hideDetail() {
        // Going back to -1 also makes any history response still in flight be dropped by its
        // callback check.
        detailCompanyId = -1;
        layoutDetail.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The old table is cleared so rows of another market are not shown while the new request
        // runs.
        mainItems.clear();
        mainAdapter.notifyDataSetChanged();
        // Polling is restarted only while visible; otherwise onSupportVisible starts it on the
        // next visit.
        if (isSupportVisible()) {
            startTimer();
        }
    }

    private void setNoData(boolean isEmpty) {
        // While a history is shown, the table and no-data views stay hidden whatever the table
        // request returned.
        if (detailCompanyId != -1) {
            return;
        }
        noData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
