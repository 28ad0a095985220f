/*
 * Loads two tables of index rows, the Asia part into rangQiuList and the Ou part into
 * bigSmallList, for the match in compId and a company id picked by position_item, and shows
 * weather fields for the same match. Each time the page becomes visible it reloads both lists.
 * After a successful load, unless the match state is one of the excluded values, a Timer polls a
 * refresh request every 3 seconds. Each refresh either appends a row to each list or rewrites the
 * last row in place, colouring the values that moved. Hiding the page cancels the timer, and
 * tapping a row opens LiveDetailMainActivity.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.adapter.LiveImdlIndexNumberTotalViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.LiveImdlIndexNumberViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.LiveImdlRes;
import com.branezo.liveapp.score.football.detail.data.entity.LiveImdlRes.ZhiBean;
import com.branezo.liveapp.score.football.detail.data.entity.RefreshImdlIndex;
import com.branezo.liveapp.score.football.detail.data.entity.RefreshImdlIndex.DataBean.AsiaBean;
import com.branezo.liveapp.score.football.detail.data.entity.RefreshImdlIndex.DataBean.OuBean;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.LiveDetailMainActivity;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 即时指数页面
 */
public class ImdlIndexNumberFragment extends BaseMainFragment implements LiveImdlIndexNumberViewBinder.OnViewBinderInterface, LiveImdlIndexNumberTotalViewBinder.OnViewBinderInterface {

    private View rootView;
    private String compId;
    private DTMain dtMain;

    private RecyclerView recycler_view_rangQiu;
    private RecyclerView recycler_view_bigSmall;

    private MultiTypeAdapter multiTypeAdapter;
    private MultiTypeAdapter multiTypeAdapter_bigSmall;

    /**
     * Index into item_companyId, so it must be 0 or 1. initView reads it from shared preferences
     * with default 1, and reLoadData replaces it.
     */
    private int position_item = 0;
    /**
     * Company ids sent with every request: position 0 sends 2 and position 1 sends 3.
     */
    private final int[] item_companyId = {2, 3};

    /**
     * The adapters are given these same list objects through setItems, so changes to them appear
     * after notifyDataSetChanged. Refresh logic reads and edits only the last element of each
     * list.
     */
    private final List<LiveImdlRes.ZhiBean> rangQiuList = new ArrayList<>();
    private final List<LiveImdlRes.ZhiBean> bigSmallList = new ArrayList<>();

    @BindView(R.id.dampness_value)
    TextView dampnessValue;
    @BindView(R.id.temperature_value)
    TextView temperatureValue;
    @BindView(R.id.wind_value)
    TextView windValue;
    @BindView(R.id.pressure_value)
    TextView pressureValue;
    @BindView(R.id.layout_weather)
    LinearLayout layoutWeather;

    /**
     * Both stay null while no polling is running; stopTimer resets them to null.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * initResult starts the timer only while this is true, so a load that finishes after the page
     * was hidden does not restart polling.
     */
    private boolean pageVisible = false;

    /**
     * dtMain and compId also go into the arguments, so a fragment that the system recreates gets
     * them back in onCreate. Every request and the detail screen read them.
     */
    public static ImdlIndexNumberFragment getInstance(DTMain dtMain, String compId) {
        ImdlIndexNumberFragment fragment = new ImdlIndexNumberFragment();
        fragment.dtMain = dtMain;
        fragment.compId = compId;
        Bundle args = new Bundle();
        args.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        args.putString("EXTRA_ID", compId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment that the system recreated lacks the fields.
        if (dtMain == null && getArguments() != null) {
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), DTMain.class);
            compId = getArguments().getString("EXTRA_ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fr_imdl_index_number, null);
        ButterKnife.bind(this, rootView);
        ((TextView) rootView.findViewById(R.id.text)).setText("暂无数据");
        // Only the shared empty view is hidden here; each table's own empty view is switched by
        // setNoData_Rangqiu and setNoData_bigSmall.
        rootView.findViewById(R.id.noData).setVisibility(View.GONE);
        // initView must run before any request, because getData indexes item_companyId with the
        // position_item it reads and fills the recycler views it finds.
        initView();
        initWeather();
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-enables row taps, which the first tap on a row blocks until the page becomes visible
        // again.
        itemClickable = true;
        pageVisible = true;
        // Every time the page becomes visible both lists are reloaded; polling starts only after
        // this load succeeds.
        getData();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        pageVisible = false;
        stopTimer();
    }

    private void initView() {
        recycler_view_rangQiu = rootView.findViewById(R.id.recycler_view_rangQiu);
        recycler_view_bigSmall = rootView.findViewById(R.id.recycler_view_bigSmall);
        LayoutUtil.setLinearLayoutVertical(recycler_view_rangQiu);
        LayoutUtil.setLinearLayoutVertical(recycler_view_bigSmall);

        // With no stored choice the default 1 selects company id 3.
        position_item = SharedPreferencesUtil.getInstance(getActivity()).
                getInt("IndexNumCompany_SelectedItem", 1);
    }

    /**
     * position_item must be 0 or 1; the reload replaces both lists and restarts polling on
     * success.
     */
    public void reLoadData(int position_item) {
        this.position_item = position_item;
        getData();
    }

    private void initWeather() {
        // The weather block is shown only when the response has an environment part; each of the
        // four values is set to its text, or to blank when StringUtils.isNotNull rejects it.
        // Errors and failures hide the block.
        Api.requestRadioData(compId, new RequestCallback<RadioDatailRes>() {
            @Override
            public void onSucceed(RadioDatailRes responseData) {
                // Callbacks can arrive after the view is gone; returning early keeps them from
                // touching destroyed views.
                if (isViewDestroyed) {
                    return;
                }
                dismissLoading();
                if (responseData.getData() != null && responseData.getData().getEnvironment() != null) {
                    if (StringUtils.isNotNull(responseData.getData().getEnvironment().getHumidity())) {
                        dampnessValue.setText(responseData.getData().getEnvironment().getHumidity());
                    } else {
                        dampnessValue.setText("");
                    }
                    if (StringUtils.isNotNull(responseData.getData().getEnvironment().getTemperature())) {
                        temperatureValue.setText(responseData.getData().getEnvironment().getTemperature());
                    } else {
                        temperatureValue.setText("");
                    }
                    if (StringUtils.isNotNull(responseData.getData().getEnvironment().getWind())) {
                        windValue.setText(responseData.getData().getEnvironment().getWind());
                    } else {
                        windValue.setText("");
                    }
                    if (StringUtils.isNotNull(responseData.getData().getEnvironment().getPressure())) {
                        pressureValue.setText(responseData.getData().getEnvironment().getPressure());
                    } else {
                        pressureValue.setText("");
                    }
                    layoutWeather.setVisibility(View.VISIBLE);
                } else {
                    layoutWeather.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                layoutWeather.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(int status, String desc) {
                if (isViewDestroyed) {
                    return;
                }
                layoutWeather.setVisibility(View.GONE);
            }
        });
    }

    // 刷新数据
    private void refreshData() {
        // The Timer calls this on its own background thread, once right away and then every 3
        // seconds, using the same company id as the full load.
        Api.requestFbZhiReFresh(compId, item_companyId[position_item], new RequestCallback<RefreshImdlIndex>() {
            @Override
            public void onSucceed(RefreshImdlIndex model) {
                if (isViewDestroyed) {
                    return;
                }
                // The status is read from the last Asia row before either list changes, and the
                // same value drives the branching for both tables. Both refresh methods read the
                // last element of their list, so they need non-empty lists.
                final int lastStatus = rangQiuList.get(rangQiuList.size() - 1).getStatus();
                if (model.getData() != null) {
                    refreshRangQiu(lastStatus, model);
                    refreshBigSmall(lastStatus, model);
                } else {
                    ViseLog.i("即时指数刷新数据为空");
                }
            }

            @Override
            public void onFailed(int status, String desc) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * When the new status differs from the last row's, a row is appended. With the same status and
     * lastStatus 1, a matching time equal to the literal tested below updates the row in place, a
     * different time appends, and any other matching time changes nothing. For lastStatus 2, 3, 4,
     * 5 or 7 a changed score appends and an equal score updates in place; other statuses change
     * nothing. Example: last row status 2, score "1-0"; new data status 2, score "2-0" appends a
     * row.
     */
    private void refreshRangQiu(final int lastStatus, RefreshImdlIndex model) {
        final ZhiBean rangQiu_old = rangQiuList.get(rangQiuList.size() - 1);
        final AsiaBean rangQiu_new = model.getData().getAsia();
        if (rangQiu_old.getStatus() != rangQiu_new.getStatus()) {
            add2List_rangQiu(rangQiu_new);
        } else {
            if (lastStatus == 1) {
                if (rangQiu_new.getTime().equals("早") && rangQiu_new.getTime().equals(rangQiu_old.getTime())) { // 1.刷新新数据 后面 新增或以旧换新
                    checkColor_rangQiu(rangQiu_old, rangQiu_new);
                } else {
                    if (!rangQiu_new.getTime().equals(rangQiu_old.getTime())) { // 2.新增一条新数据
                        add2List_rangQiu(rangQiu_new);
                    }
                }
            } else if (lastStatus == 2 || lastStatus == 3 || lastStatus == 4 || lastStatus == 5 || lastStatus == 7) {
                if (!rangQiu_old.getScore().equals(rangQiu_new.getScore())) { // 1.新增一条新数据
                    add2List_rangQiu(rangQiu_new);
                } else {
                    checkColor_rangQiu(rangQiu_old, rangQiu_new);
                }
            }
        }
        // Runs even when neither branch changed the list.
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Left, middle and right take the end values too, so a new row starts with both column sets
     * equal; its colours are left unset.
     */
    private void add2List_rangQiu(AsiaBean rangQiu_new) {
        ViseLog.i("新增指数到最后一条： rangQiu_new = " + rangQiu_new.toString());
        final ZhiBean bean = new ZhiBean();
        bean.setTime(rangQiu_new.getTime());
        bean.setScore(rangQiu_new.getScore());
        bean.setStatus(rangQiu_new.getStatus());
        bean.setLeft(rangQiu_new.getEndLeft());
        bean.setMiddle(rangQiu_new.getEndMiddle());
        bean.setRight(rangQiu_new.getEndRight());
        bean.setEndLeft(rangQiu_new.getEndLeft());
        bean.setEndMiddle(rangQiu_new.getEndMiddle());
        bean.setEndRight(rangQiu_new.getEndRight());
        rangQiuList.add(bean);
    }

    /**
     * Same rules as refreshRangQiu, applied to the Ou data and bigSmallList, but lastStatus still
     * comes from the last Asia row.
     */
    private void refreshBigSmall(final int lastStatus, RefreshImdlIndex model) {
        final ZhiBean bigSmall_old = bigSmallList.get(bigSmallList.size() - 1);
        final OuBean bigSmall_new = model.getData().getOu();
        if (bigSmall_old.getStatus() != bigSmall_new.getStatus()) {
            add2List_bigSmall(bigSmall_new);
        } else {
            if (lastStatus == 1) {
                if (bigSmall_new.getTime().equals("早") && bigSmall_new.getTime().equals(bigSmall_old.getTime())) { // 1.刷新新数据 后面 新增或以旧换新
                    checkColor_bigSmall(bigSmall_old, bigSmall_new);
                } else {
                    if (!bigSmall_new.getTime().equals(bigSmall_old.getTime())) { // 2.新增一条新数据
                        add2List_bigSmall(bigSmall_new);
                    }
                }
            } else if (lastStatus == 2 || lastStatus == 3 || lastStatus == 4 || lastStatus == 5 || lastStatus == 7) {
                if (!bigSmall_old.getScore().equals(bigSmall_new.getScore())) { // 1.新增一条新数据
                    add2List_bigSmall(bigSmall_new);
                } else {
                    checkColor_bigSmall(bigSmall_old, bigSmall_new);
                }
            }
        }
        multiTypeAdapter_bigSmall.notifyDataSetChanged();
    }

    private void add2List_bigSmall(OuBean bigSmall_new) {
        ViseLog.i("新增指数到最后一条： bigSmall_new = " + bigSmall_new.toString());
        final ZhiBean bean = new ZhiBean();
        bean.setTime(bigSmall_new.getTime());
        bean.setScore(bigSmall_new.getScore());
        bean.setStatus(bigSmall_new.getStatus());
        bean.setLeft(bigSmall_new.getEndLeft());
        bean.setMiddle(bigSmall_new.getEndMiddle());
        bean.setRight(bigSmall_new.getEndRight());
        bean.setEndLeft(bigSmall_new.getEndLeft());
        bean.setEndMiddle(bigSmall_new.getEndMiddle());
        bean.setEndRight(bigSmall_new.getEndRight());
        bigSmallList.add(bean);
    }

    /**
     * rangQiu_old is the last list element itself, so the comparisons must happen before the end
     * values are overwritten below. Example: old end left 0.85, new 0.90 sets the left colour to
     * red_mile4; 0.80 would set green4; an equal value sets 0. Only left and right get colours,
     * and the starting left, middle and right fields stay unchanged.
     */
    private void checkColor_rangQiu(final ZhiBean rangQiu_old, final AsiaBean rangQiu_new) {
        // 1.处理新老数据 颜色
        if (rangQiu_new.getEndLeft() > rangQiu_old.getEndLeft()) {
            rangQiuList.get(rangQiuList.size() - 1).setLeftColor(R.color.red_mile4);
        } else if (rangQiu_new.getEndLeft() < rangQiu_old.getEndLeft()) {
            rangQiuList.get(rangQiuList.size() - 1).setLeftColor(R.color.green4);
        } else {
            rangQiuList.get(rangQiuList.size() - 1).setLeftColor(0);
        }
        if (rangQiu_new.getEndRight() > rangQiu_old.getEndRight()) {
            rangQiuList.get(rangQiuList.size() - 1).setRightColor(R.color.red_mile4);
        } else if (rangQiu_new.getEndRight() < rangQiu_old.getEndRight()) {
            rangQiuList.get(rangQiuList.size() - 1).setRightColor(R.color.green4);
        } else {
            rangQiuList.get(rangQiuList.size() - 1).setRightColor(0);
        }

        // 2. 刷新最后一条数据
        rangQiuList.get(rangQiuList.size() - 1).setTime(rangQiu_new.getTime());
        rangQiuList.get(rangQiuList.size() - 1).setScore(rangQiu_new.getScore());
        rangQiuList.get(rangQiuList.size() - 1).setEndLeft(rangQiu_new.getEndLeft());
        rangQiuList.get(rangQiuList.size() - 1).setEndMiddle(rangQiu_new.getEndMiddle());
        rangQiuList.get(rangQiuList.size() - 1).setEndRight(rangQiu_new.getEndRight());
    }

    /**
     * Same steps as checkColor_rangQiu for the last bigSmallList row; the comparisons must come
     * before its end values are overwritten.
     */
    private void checkColor_bigSmall(final ZhiBean bigSmall_old, final OuBean bigSmall_new) {
        // 1.处理新老数据 颜色
        if (bigSmall_new.getEndLeft() > bigSmall_old.getEndLeft()) {
            bigSmallList.get(bigSmallList.size() - 1).setLeftColor(R.color.red_mile4);
        } else if (bigSmall_new.getEndLeft() < bigSmall_old.getEndLeft()) {
            bigSmallList.get(bigSmallList.size() - 1).setLeftColor(R.color.green4);
        } else {
            bigSmallList.get(bigSmallList.size() - 1).setLeftColor(0);
        }
        if (bigSmall_new.getEndRight() > bigSmall_old.getEndRight()) {
            bigSmallList.get(bigSmallList.size() - 1).setRightColor(R.color.red_mile4);
        } else if (bigSmall_new.getEndRight() < bigSmall_old.getEndRight()) {
            bigSmallList.get(bigSmallList.size() - 1).setRightColor(R.color.green4);
        } else {
            bigSmallList.get(bigSmallList.size() - 1).setRightColor(0);
        }

        // 2. 刷新最后一条数据
        bigSmallList.get(bigSmallList.size() - 1).setTime(bigSmall_new.getTime());
        bigSmallList.get(bigSmallList.size() - 1).setScore(bigSmall_new.getScore());
        bigSmallList.get(bigSmallList.size() - 1).setEndLeft(bigSmall_new.getEndLeft());
        bigSmallList.get(bigSmallList.size() - 1).setEndMiddle(bigSmall_new.getEndMiddle());
        bigSmallList.get(bigSmallList.size() - 1).setEndRight(bigSmall_new.getEndRight());
    }

    /**
     * Only the Asia list is checked for emptiness here.
     */
    private void startTimer() {
        if (rangQiuList.size() == 0) {
            stopTimer();
            return;
        }

        // 异常状态
        final int matchState = dtMain.getData().getState();
        // States 0 and 8 to 13 skip polling; any other state, for example 1, starts it.
        final boolean shouldOpenInstantTimer = (matchState == 0 || matchState == 8
                || matchState == 9 || matchState == 10 || matchState == 11
                || matchState == 12 || matchState == 13) ? false : true;
        if (shouldOpenInstantTimer) { // 启用定时器刷新数据
            // Cancels any earlier timer first, so repeated successful loads do not leave several
            // timers polling at once.
            stopTimer();
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // An exception thrown out of a TimerTask ends its Timer thread, so catching
                    // here keeps later runs scheduled.
                    try {
                        ViseLog.i("定时器——即时指数——正在执行");
                        refreshData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            // Delay 0 runs the first refresh at once, then one every 3000 ms until stopTimer.
            timer.schedule(timerTask, 0, 3 * 1000);
        } else {
            ViseLog.i("即时指数——完场状态——不启用定时器");
        }
    }

    /**
     * Can be called when nothing is running; the null checks turn it into a no-op.
     */
    private void stopTimer() {
        if (timer != null) {
            ViseLog.i("定时器——即时指数——取消执行");
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Full load that replaces both lists; an error or a failed response shows the empty view in
     * both tables.
     */
    private void getData() {
        Api.requestFbZhiData(compId, item_companyId[position_item], new RequestCallback<LiveImdlRes>() {
            @Override
            public void onSucceed(LiveImdlRes responseData) {
                if (isViewDestroyed) {
                    return;
                }
                initResult(responseData);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                setNoData_Rangqiu(true);
                setNoData_bigSmall(true);
            }

            @Override
            public void onFailed(int status, String desc) {
                if (isViewDestroyed) {
                    return;
                }
                setNoData_Rangqiu(true);
                setNoData_bigSmall(true);
            }
        });
    }

    private void initResult(LiveImdlRes res) {
        // Both the Asia and Ou parts must be present before either table is filled.
        if (res.getData().getAsia() != null && res.getData().getOu() != null) {
            setRangqiuAdapter(res.getData().getAsia().getZhi());
            setBigSmallAdapter(res.getData().getOu().getZhi());
            if (pageVisible) {
                startTimer();
            }
        } else {
            setNoData_Rangqiu(true);
            setNoData_bigSmall(true);
        }
    }

    /**
     * The incoming rows are copied into the field list so the adapter keeps the same list object
     * across reloads; the adapter is created and attached only on the first call. An empty list
     * shows the empty view in place of the table.
     */
    private void setRangqiuAdapter(List<ZhiBean> list) {
        this.rangQiuList.clear();
        this.rangQiuList.addAll(list);

        if (multiTypeAdapter == null) {
            multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.register(ZhiBean.class, new LiveImdlIndexNumberViewBinder(this));
            recycler_view_rangQiu.setAdapter(multiTypeAdapter);
        }
        multiTypeAdapter.setItems(rangQiuList);
        multiTypeAdapter.notifyDataSetChanged();

        setNoData_Rangqiu(rangQiuList.size() == 0);
    }

    /**
     * Same steps as setRangqiuAdapter for the Ou rows, using LiveImdlIndexNumberTotalViewBinder.
     */
    private void setBigSmallAdapter(List<ZhiBean> list) {
        this.bigSmallList.clear();
        this.bigSmallList.addAll(list);

        if (multiTypeAdapter_bigSmall == null) {
            multiTypeAdapter_bigSmall = new MultiTypeAdapter();
            multiTypeAdapter_bigSmall.register(ZhiBean.class, new LiveImdlIndexNumberTotalViewBinder(this));
            recycler_view_bigSmall.setAdapter(multiTypeAdapter_bigSmall);
        }
        multiTypeAdapter_bigSmall.setItems(bigSmallList);
        multiTypeAdapter_bigSmall.notifyDataSetChanged();

        setNoData_bigSmall(bigSmallList.size() == 0);
    }

    /**
     * true shows the empty view and hides the table; false does the reverse.
     */
    private void setNoData_Rangqiu(boolean isShow) {
        if (isShow) {
            rootView.findViewById(R.id.noData_rangQiu).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.recycler_view_rangQiu).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.noData_rangQiu).setVisibility(View.GONE);
            rootView.findViewById(R.id.recycler_view_rangQiu).setVisibility(View.VISIBLE);
        }
    }

    private void setNoData_bigSmall(boolean isShow) {
        if (isShow) {
            rootView.findViewById(R.id.noData_bigSmall).setVisibility(View.VISIBLE);
            recycler_view_bigSmall.setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.noData_bigSmall).setVisibility(View.GONE);
            recycler_view_bigSmall.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cleared by the first row tap so a second tap cannot open the detail screen again before the
     * page becomes visible again.
     */
    private boolean itemClickable = true;

    /**
     * position is 0 for a tap in the Asia table and 1 for the Ou table; the company id sent is the
     * one the lists were loaded with.
     */
    private void toDetail(int position) {
        Intent intent = new Intent(getActivity(), LiveDetailMainActivity.class);
        intent.putExtra("ballType", 1);
        intent.putExtra("position", position);
        intent.putExtra("compId", compId);
        intent.putExtra("homeName", dtMain.getData().getHomeName());
        intent.putExtra("awayName", dtMain.getData().getAwayName());
        intent.putExtra("companyId", item_companyId[position_item]);
        startActivity(intent);
    }

    @Override
    public void onItemClick(ZhiBean bean) {
        if (itemClickable) {
            itemClickable = false;
            toDetail(0);
        }
    }

    @Override
    public void onTotalItemClick(ZhiBean bean) {
        if (itemClickable) {
            itemClickable = false;
            toDetail(1);
        }
    }
}
