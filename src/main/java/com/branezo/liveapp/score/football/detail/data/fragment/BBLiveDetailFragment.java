/*
 * Shows a live list of odds history rows for one competition and company, refreshed every five
 * seconds while the fragment is visible. The factory packs the ids and a type code into arguments
 * that onCreate reads back. The type then picks the column headers, the row binder's mode and
 * which list of the response is shown. Becoming visible starts a timer, becoming invisible cancels
 * it, and pull-to-refresh restarts it so that a request fires at once. Each response replaces the
 * shared list that the adapter renders, and an empty or failed result swaps the list for the
 * no-data view.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.data.adapter.BBLiveDetailTotalViewBinder;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.BBImdlLiveHistoryRes;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

public class BBLiveDetailFragment extends BaseMainFragment {


    /**
     * getInstance writes and onCreate reads these same argument keys, so the two must stay in
     * step.
     */
    private static final String KEY_COMPETITION_ID = "KEY_COMPETITION_ID";
    private static final String KEY_COMPANY_ID = "KEY_COMPANY_ID";
    private static final String KEY_TYPE = "KEY_TYPE";
    private View v;
    private MultiTypeAdapter multiTypeAdapter;
    private RecyclerView recycler_view;
    private RefreshLayout mRefreshLayout;
    private Timer timer;
    /**
     * 类型：0 内容为：主客队赢 ；1 主客队赢 分数 ；3大小球
     */
    private int type;
    private int companyId;
    private String compId;

    /**
     * The adapter is given this list object itself, so clearing and refilling it here changes what
     * the adapter shows once it is notified.
     */
    private List<BBImdlLiveHistoryRes.DataBean.ImdlLiveBean> list = new ArrayList<>();


    /**
     * The values go into a Bundle rather than fields, so they are restored if the system recreates
     * the fragment.
     */
    public static BBLiveDetailFragment getInstance(String id, int companyId, int type) {
        BBLiveDetailFragment fragment = new BBLiveDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COMPETITION_ID, id);
        bundle.putInt(KEY_COMPANY_ID, companyId);
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep 0 and null, so type falls into the default header
        // branch.
        if (getArguments() != null) {
            compId = getArguments().getString(KEY_COMPETITION_ID);
            companyId = getArguments().getInt(KEY_COMPANY_ID);
            type = getArguments().getInt(KEY_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_live_detail_rangqiu_bb, null);
        // Binding must run before initView, which sets text on the bound title views.
        ButterKnife.bind(this, v);
        initView();
        initRefreshLayout();
        return v;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Visibility drives polling: requests run only between this start and the stop in
        // onSupportInvisible.
        startTimer();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
    }


    @BindView(R.id.title_score)
    TextView titleScore;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    TextView titleRight;


    /**
     * 加载刷新
     */
    private void initRefreshLayout() {
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        // A pull restarts the timer, whose zero delay makes the first request fire right away; the
        // spinner is finished when that request returns.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> headerRefresh());
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 刷新更新数据
     */
    private void headerRefresh() {
        startTimer();
    }


    private void initView() {
        recycler_view = v.findViewById(R.id.recycler_view);
        LayoutUtil.setLinearLayoutVertical(recycler_view);

        multiTypeAdapter = new MultiTypeAdapter();
        // The binder is built with the same type code that chooses the headers below and the
        // response list in setRangqiuAdapter.
        multiTypeAdapter.register(BBImdlLiveHistoryRes.DataBean.ImdlLiveBean.class, new BBLiveDetailTotalViewBinder(type));

        recycler_view.setAdapter(multiTypeAdapter);
        multiTypeAdapter.setItems(list);

        // For example, type 1 shows away, free point and home; type 3 shows big, total and small;
        // any other value, such as 0, shows only two headers and hides the right one.
        if (type == 1) {
            titleLeft.setText(ResourceUtils.getString(R.string.title_away_team));
            titleCenter.setText(ResourceUtils.getString(R.string.free_point));
            titleRight.setText(ResourceUtils.getString(R.string.title_home_team));
            titleRight.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            titleLeft.setText(ResourceUtils.getString(R.string.big_score));
            titleCenter.setText(ResourceUtils.getString(R.string.total_point));
            titleRight.setText(ResourceUtils.getString(R.string.small_score));
            titleRight.setVisibility(View.VISIBLE);
        } else {
            titleLeft.setText(ResourceUtils.getString(R.string.title_abbr_victory));
            titleCenter.setText(ResourceUtils.getString(R.string.title_abbr_lose));
            titleRight.setVisibility(View.GONE);
        }
    }


    private void startTimer() {

        // Cancelling first keeps a second timer from running when a refresh arrives while one is
        // already active.
        stopTimer();

        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Catching here keeps an exception from escaping the task, which would end the
                // Timer's thread and stop all later runs.
                try {
                    ViseLog.i("定时器——即时指数——详情——正在执行");
                    initPoints();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.schedule(task, 0, 5000); //立即执行，之后每5000毫秒执行一次run函数
    }


    private void stopTimer() {
        // A cancelled Timer cannot be scheduled again, which is why startTimer always builds a new
        // one.
        if (timer != null) {
            ViseLog.i("定时器——即时指数——详情——取消执行");
            timer.cancel();
        }
    }

    private void initPoints() {
        Api.requestBBSituationZhiDetail(companyId, compId, type, new RequestCallback<BBImdlLiveHistoryRes>() {
            @Override
            public void onSucceed(BBImdlLiveHistoryRes res) {
                setRangqiuAdapter(res);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the spinner is stopped and the no-data view is shown, while the
                // previous rows stay in the list.
                mRefreshLayout.finishRefresh();
                setNoData_Rangqiu(true);
            }

            @Override
            public void onError() {
                mRefreshLayout.finishRefresh();
                setNoData_Rangqiu(true);
            }
        });
    }

    private void setRangqiuAdapter(BBImdlLiveHistoryRes res) {
        // Stops whichever indicator is active; a poll that no pull triggered leaves the layout's
        // state untouched.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        // A null data block is treated like an empty result and shows the no-data view.
        if (res.getData() != null) {
            list.clear();
            // Type 1 takes the asia list, 3 the bs list and any other value the euro list,
            // matching the header choice in initView.
            if (type == 1) {//让球指数 =1
                list.addAll(res.getData().getAsia());
            } else if (type == 3) {//大小球指数 =3
                list.addAll(res.getData().getBs());
            } else {//欧赔指数 =0
                list.addAll(res.getData().getEuro());
            }
            // Notifying is required because the list was changed in place rather than handed to
            // the adapter anew.
            multiTypeAdapter.notifyDataSetChanged();
            if (list.size() != 0) {
                setNoData_Rangqiu(false);
            } else {
                setNoData_Rangqiu(true);
            }
        } else {
            setNoData_Rangqiu(true);
        }
    }


    /**
     * Toggles between the no-data view and the list, so exactly one of them is visible.
     */
    private void setNoData_Rangqiu(boolean isNoData) {
        if (isNoData) {
            v.findViewById(R.id.noData).setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.noData).setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
    }
}
