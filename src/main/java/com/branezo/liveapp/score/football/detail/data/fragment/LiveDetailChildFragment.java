/*
 * Shows the per-company odds of one market for a match as a list that refreshes every 5 seconds
 * while the fragment is visible. type chooses the header labels and the row binder. Only type 1
 * uses LiveDetailOuPViewBinder; every other value uses LiveDetailTotalViewBinder, and any value
 * except 2 or 3 gets the win/draw/lose labels. Becoming visible and pull-to-refresh both go
 * through init to startTimer, whose task calls initPoints, and onSupportInvisible stops the timer.
 * Each response replaces the list contents and switches between the list and the no-data text.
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
import com.branezo.liveapp.R;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.data.adapter.LiveDetailOuPViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.LiveDetailTotalViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.LiveDetail;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 让球
 */

public class LiveDetailChildFragment extends BaseMainFragment {
    /**
     * These four fields are filled by ButterKnife.bind in onCreateView and must not be used before
     * that call.
     */
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_middle)
    TextView titleMiddle;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.noData)
    TextView noData;
    
    private int type;   //1 胜平负    2 让球    3 大小球
    private String compId;    //比赛id
    /**
     * Company whose odds are requested; it is sent with type and compId on each poll.
     */
    private int companyId;
    private View v;
    
    private Timer timer;//让球接口定时器
    
    private RefreshLayout mRefreshLayout;    // 下拉刷新
    private RecyclerView recycler_view;
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Shared with the adapter through setItems and refilled in place on each response.
     */
    private List<LiveDetail.DataBean> list = new ArrayList<>();
    
    /**
     * The values are assigned to fields and also put into arguments. type selects both the
     * header labels and the view binder.
     */
    public static LiveDetailChildFragment getInstance(String compId, int companyId, int type) {
        LiveDetailChildFragment fragment = new LiveDetailChildFragment();
        Bundle args = new Bundle();
        args.putString("compId", compId);
        args.putInt("companyId", companyId);
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.compId = compId;
        fragment.companyId = companyId;
        fragment.type = type;
        return fragment;
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments override the fields set by getInstance, so the values survive when the
        // fragment is re-created and its fields start at their defaults.
        Bundle args = getArguments();
        if (args != null) {
            compId = args.getString("compId");
            companyId = args.getInt("companyId");
            type = args.getInt("type");
        }
        v = inflater.inflate(R.layout.fr_live_detail_rangqiu, null);
        // Binding must come before initView, which sets text on the bound title views.
        ButterKnife.bind(this, v);
        initView();
        initRefreshLayout();
        return v;
    }
    
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Polling restarts and fetches at once each time the fragment becomes visible.
        init();
    }
    
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        stopTimer();
    }
    
    private void initRefreshLayout(){
        mRefreshLayout = (RefreshLayout) v.findViewById(R.id.refreshLayout);
        // Pull-to-refresh restarts the timer instead of making a single request; load-more is
        // turned off.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> headerRefresh());
        mRefreshLayout.setEnableLoadMore(false);
        
    }
    
    private void headerRefresh(){
        init();
    }
    
    private void init(){
        initData();
    }
    
    private void initView(){
        if(type == 2){
            titleLeft.setText("主队");
            titleMiddle.setText("让球");
            titleRight.setText("客队");
        }else if(type == 3){
            titleLeft.setText("大球");
            titleMiddle.setText("盘口");
            titleRight.setText("小球");
        }else{
            titleLeft.setText("胜");
            titleMiddle.setText("平");
            titleRight.setText("负");
        }
        recycler_view = v.findViewById(R.id.recycler_view);
        LayoutUtil.setLinearLayoutVertical(recycler_view);
        multiTypeAdapter = new MultiTypeAdapter();
        // Only type 1 uses the OuP binder; every other type, including unknown ones, uses the
        // total binder with type passed in.
        if(type == 1){
            //胜平负
            multiTypeAdapter.register(LiveDetail.DataBean.class, new LiveDetailOuPViewBinder());
        }else{
            //让球 & 大小球
            multiTypeAdapter.register(LiveDetail.DataBean.class, new LiveDetailTotalViewBinder(type));
        }
        recycler_view.setAdapter(multiTypeAdapter);
        multiTypeAdapter.setItems(list);
    }
    
    private void initData(){
        startTimer();
    }
    
    
    /**
     * 开启定时器，5秒拉取数据
     */
    private void startTimer(){
        // Stopping first keeps one active Timer; a new Timer is required because a cancelled one
        // cannot schedule tasks.
        stopTimer();
        timer = new Timer();
        TimerTask timerTask = new TimerTask(){
            public void run(){
                //执行任务
                try {
                    ViseLog.i("定时器——即时指数——详情——正在执行");
                    initPoints();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Runs at once, then every 5000 ms on the Timer's background thread.
        timer.schedule(timerTask, 0, 5 * 1000);
    
    }
    
    private void stopTimer(){
        // The reference is kept after cancel, and cancelling an already cancelled Timer has no
        // effect.
        if(timer != null){
            ViseLog.i("定时器——即时指数——详情——取消执行");
            timer.cancel();
        }
    }
    
    private void initPoints(){
        // Sends type, companyId and compId; success replaces the rows, while failures and errors
        // show the no-data text.
        Api.requestFbOuP(type, companyId, compId, new RequestCallback<LiveDetail>() {
              @Override
              public void onSucceed(LiveDetail data) {
                  setRangqiuAdapter(data);
              }
    
              @Override
              public void onFailed(int code, String msg) {
                  setNoData_Rangqiu(true);
              }
    
              @Override
              public void onError() {
                  setNoData_Rangqiu(true);
              }
          }
        );
    }
    
    /**
     * 让球展示
     *
     */
    private void setRangqiuAdapter(LiveDetail bean) {
        // Clearing before adding makes each poll replace the rows instead of appending; if
        // getData() returns null, addAll throws.
        list.clear();
        list.addAll(bean.getData());
        multiTypeAdapter.notifyDataSetChanged();
        // An empty response counts as no data.
        if (list.size() != 0) {
            setNoData_Rangqiu(false);
        } else {
            setNoData_Rangqiu(true);
        }
    }
    
    private void setNoData_Rangqiu(boolean isEmpty){
        if (isEmpty) {
            noData.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
    }
}
