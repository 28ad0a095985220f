/*
 * Shows a football match's lineup in a vertical list and keeps it current by polling the lineup
 * endpoint every 10 seconds while the fragment is visible. onSupportVisible starts a Timer whose
 * task calls getData, and onSupportInvisible cancels it, so polling runs only between those two
 * callbacks. Each response goes through initResult. It pads the home and away fill-in lists to
 * equal length and copies team names and logos into the first substitution entries. It then
 * rebuilds mainList with up to three rows: the LineupRes itself, a ChangePlayTitleBean and a
 * FillInMainBean. A MultiTypeAdapter maps each row class to its own view binder, and
 * setNoData_Rangqiu switches between the list and the no-data layout.
 */
package com.branezo.liveapp.score.football.detail.data.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.dialog.FootballDescDialog;
import com.branezo.liveapp.commom.dialog.PlayerPopup;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.FootballMatchDetailActivity;
import com.branezo.liveapp.score.football.detail.data.adapter.ChangePlayerMainViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.FillInMainViewBinder;
import com.branezo.liveapp.score.football.detail.data.adapter.LineUpMainViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.ChangePlayTitleBean;
import com.branezo.liveapp.score.football.detail.data.entity.FillInMainBean;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.view.ShareLineup;
import com.branezo.liveapp.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 阵容数据
 */

public class LineupFragment extends BaseMainFragment {
    /**
     * Root view inflated in onCreateView; the list, the no-data layout and the popup anchor are
     * all found through it.
     */
    private View v;
    /**
     * Match id read from the EXTRA_ID argument; getData parses it with Long.parseLong, so it must
     * hold a decimal long or the request throws NumberFormatException.
     */
    private String compId;
    
    private RecyclerView recycler_view_lineup;
    
    private MultiTypeAdapter adapter_substitution_home;
    /**
     * Backing list handed to the adapter by reference through setItems, so initResult changes it
     * in place and then notifies the adapter.
     */
    private List<Object> mainList = new ArrayList<>();
    /**
     * The timer and its task are replaced on every startTimer and nulled by cancelTimer, so at
     * most one polling task exists at a time.
     */
    private Timer  timer;//数据刷新定时器
    private TimerTask timerTask;
    
    // 替换球员
    private List<LineupRes.DataBean.HomeInOutBean> homeInOutBeanList = new ArrayList<>();
    /**
     * These lists are reused across refreshes: initResult clears and refills them, and the title
     * and fill-in beans keep references to them.
     */
    private List<LineupRes.DataBean.AwayInOutBean> awayInOutBeanList = new ArrayList<>();
    
    // 填写球员
    private List<LineupRes.DataBean.ChangePlayerBean.HomeFillInBean> fillInBeanList_home = new ArrayList<>();
    /**
     * Fill-in lists get padded with empty beans so both sides end up the same size.
     */
    private List<LineupRes.DataBean.ChangePlayerBean.AwayFillInBean> fillInBeanList_away = new ArrayList<>();
    
    /**
     * Stores the match id under EXTRA_ID in the arguments, which onCreate reads back.
     */
    public static LineupFragment getInstance(String compId){
        LineupFragment fg = new LineupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", compId);
        fg.setArguments(bundle);
        return fg;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Without arguments compId stays null.
        if(getArguments() != null){
            compId = getArguments().getString("EXTRA_ID");
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_lineup, null);
        TextView noData = v.findViewById(R.id.text);
        noData.setText("当前赛事暂无阵容数据");
        // initView looks up its children through v, so v must be assigned first.
        initView();
        return v;
    }
    
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // startTimer cancels any earlier timer first, so repeated visibility callbacks do not
        // stack polling tasks.
        startTimer();
    }
    
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        cancelTimer();
    }
    
    /**
     * 球员阵容，球员点击事件
     * @param firstBean
     */
    private void showPlayerData(LineupRes.DataBean.FirstPlayerBean.FirstBean firstBean){
        if (getActivity() == null) {
            return;
        }
        // The cast requires the host to be FootballMatchDetailActivity; its header height is
        // passed to the popup.
        int headerHeight = ((FootballMatchDetailActivity)getActivity()).getHeaderHeight();
        PlayerPopup playerPopup = new PlayerPopup(MyApp.getContext(), compId, firstBean.getId(), headerHeight, () -> {
        });
        playerPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
    
    /**
     * 取消定时器标识
     */
    private void cancelTimer(){
        // Cancelling and nulling both the Timer and the TimerTask lets startTimer call this
        // without checks; any exception is only printed.
        try {
            if(timer != null){
               timer.cancel();
               timer = null;
            }
    
            if(timerTask != null){
                timerTask.cancel();
                timerTask = null;
            }
    
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 开启定时器，10秒拉取数据
     */
    private void startTimer(){
        cancelTimer();
        // A new Timer is needed each time because a cancelled Timer cannot schedule further tasks.
        timer = new Timer();
        timerTask = new TimerTask(){
            public void run(){
                //执行任务
                getData();
            }
        };
        // Delay 0 fetches at once, then getData runs every 10000 ms on the Timer's own background
        // thread.
        timer.schedule(timerTask, 0, 10000);
    }
    
    /**
     * 图标说明显示
     * @param view
     */
    private void showIconList(View view){
        if (getActivity() == null) {
            return;
        }
        FootballDescDialog footballDescDialog = new FootballDescDialog(true, getActivity(), () -> {
        });
        // The dialog is anchored at the bottom and lifted by 71dp converted to pixels.
        footballDescDialog.showAtLocation(view, Gravity.BOTTOM, 0, AppUtil.dp2px(getActivity(),71));
    }
    
    private void initView(){
        FrameLayout frame_icon_list = v.findViewById(R.id.floating_button_my_attentions);
        frame_icon_list.setOnClickListener(view -> {
            showIconList(view);
        });
        recycler_view_lineup = v.findViewById(R.id.recycler_view_lineup);
        RecycleViewUtil.setLinearLayoutVertical(recycler_view_lineup);
        adapter_substitution_home = new MultiTypeAdapter();
        // LineupRes rows use the lineup binder, whose callbacks send share taps to shareLineup and
        // player taps to showPlayerData.
        adapter_substitution_home.register(LineupRes.class, new LineUpMainViewBinder(new LineUpMainViewBinder.OnViewBinderInterface() {
            @Override
            public void onShare(Bitmap bitmap) {
                shareLineup(bitmap);
            }
            
            @Override
            public void onPlayerItemClick(LineupRes.DataBean.FirstPlayerBean.FirstBean firstBean) {
                showPlayerData(firstBean);
            }
        }));
        adapter_substitution_home.register(ChangePlayTitleBean.class, new ChangePlayerMainViewBinder());
        adapter_substitution_home.register(FillInMainBean.class, new FillInMainViewBinder());
        recycler_view_lineup.setAdapter(adapter_substitution_home);
        // The adapter holds mainList itself, so later changes to mainList show up after a notify.
        adapter_substitution_home.setItems(mainList);
        adapter_substitution_home.notifyDataSetChanged();
    }
    
    private void shareLineup(Bitmap bitmap){
        if(getActivity() == null){
            return;
        }
        // Sharing combines the activity's match data with the bitmap supplied by the binder.
        DTMain dtMain = ((FootballMatchDetailActivity)getActivity()).getDTMain();
        ShareLineup.doShare(getActivity(), dtMain, bitmap);
    }
    
    private void getData(){
        Api.requestLineup(Long.parseLong(compId), new RequestCallback<LineupRes>() {
            @Override
            public void onSucceed(LineupRes res) {
                // Each callback returns early once the view is destroyed, so no views are touched
                // after teardown; failures and errors both show the no-data state.
                if(isViewDestroyed){
                    return;
                }
                initResult(res);
            }
            
            @Override
            public void onFailed(int code, String msg) {
                if(isViewDestroyed){
                    return;
                }
                setNoData_Rangqiu(null);
            }
            
            @Override
            public void onError() {
                if(isViewDestroyed){
                    return;
                }
                setNoData_Rangqiu(null);
            }
        });
    }
    
    private void initResult(LineupRes data){
        try {
            // All four lists are cleared first, so a response with null data leaves them empty and
            // setNoData_Rangqiu then hides the list.
            homeInOutBeanList.clear();
            awayInOutBeanList.clear();
            fillInBeanList_home.clear();
            fillInBeanList_away.clear();
            if (data != null && data.getData() != null) {
                // If any of these getters returns null, addAll throws, and the catch below shows
                // the no-data state.
                homeInOutBeanList.addAll(data.getData().getHomeInOut());
                awayInOutBeanList.addAll(data.getData().getAwayInOut());
                fillInBeanList_home.addAll(data.getData().getChangePlayer().getHome());
                fillInBeanList_away.addAll(data.getData().getChangePlayer().getAway());
                // 为了让左右边两边的treeView的data是相同的。进行填充
                int diff_num = fillInBeanList_home.size() - fillInBeanList_away.size();
                if(diff_num < 0){
                    // home 小于 away
                    int loop = Math.abs(diff_num);
                    for(int i = 0; i < loop; i++){
                        LineupRes.DataBean.ChangePlayerBean.HomeFillInBean empty = new LineupRes.DataBean.ChangePlayerBean.HomeFillInBean();
                        fillInBeanList_home.add(empty);
                    }
                }else if(diff_num > 0){
                    // away 小于 home
                    for(int i = 0; i < diff_num; i++){
                        LineupRes.DataBean.ChangePlayerBean.AwayFillInBean empty = new LineupRes.DataBean.ChangePlayerBean.AwayFillInBean();
                        fillInBeanList_away.add(empty);
                    }
                }
                // Only the first substitution entry on each side receives the team logo and name
                // from the lineup block.
                if (homeInOutBeanList.size() != 0) {
                    homeInOutBeanList.get(0).setTeamLogo(data.getData().getLineUp().getHomeLogo());
                    homeInOutBeanList.get(0).setTeamName(data.getData().getLineUp().getHomeTeamName());
                }
                if (awayInOutBeanList.size() != 0) {
                    awayInOutBeanList.get(0).setTeamLogo(data.getData().getLineUp().getAwayLogo());
                    awayInOutBeanList.get(0).setTeamName(data.getData().getLineUp().getAwayTeamName());
                }
                // 更换球员Titlebean；
                ChangePlayTitleBean changePlayTitleBean = new ChangePlayTitleBean();
                changePlayTitleBean.setDisplay(true);
                changePlayTitleBean.setHomeInOutBean(homeInOutBeanList);
                changePlayTitleBean.setAwayInOutBean(awayInOutBeanList);
                
                // 填写球员MainBean；
                FillInMainBean fillInMainBean = new FillInMainBean();
                fillInMainBean.setHomeInOutBean(fillInBeanList_home);
                fillInMainBean.setAwayInOutBean(fillInBeanList_away);
                fillInMainBean.setLogo_teamHome(data.getData().getLineUp().getHomeLogo());
                fillInMainBean.setLogo_teamAway(data.getData().getLineUp().getAwayLogo());
                fillInMainBean.setName_teamHome(data.getData().getLineUp().getHomeTeamName());
                fillInMainBean.setName_teamAway(data.getData().getLineUp().getAwayTeamName());
                // On the first load the title row is added only when either side has
                // substitutions, which gives two or three rows.
                if (mainList.size() == 0) {
                    mainList.add(data);
                    if (homeInOutBeanList.size() != 0 || awayInOutBeanList.size() != 0) {
                        mainList.add(changePlayTitleBean);
                    }
                    mainList.add(fillInMainBean);
                    adapter_substitution_home.notifyDataSetChanged();
                } else {
                    // Later loads always add all three rows, including the title row when both
                    // substitution lists are empty. They set the lineup's first flag, then notify
                    // row 0 with the REFRESH_LIKE payload and rows 1 to 2 as changed.
                    mainList.clear();
                    data.setFirst(true);
                    mainList.add(data);
                    mainList.add(changePlayTitleBean);
                    mainList.add(fillInMainBean);
                    adapter_substitution_home.notifyItemChanged(0, LineUpMainViewBinder.REFRESH_LIKE);
                    adapter_substitution_home.notifyItemRangeChanged(1, 2);
                }
            }
            // A full notify follows on every path, including after the partial notifies above.
            adapter_substitution_home.notifyDataSetChanged();
            // Passing data means a null response or null data shows the no-data layout.
            setNoData_Rangqiu(data);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building the rows shows the no-data layout.
            setNoData_Rangqiu(null);
        }
    }
    
    /**
     * The list is shown and the no-data layout hidden only when both the response and its data are
     * non-null; otherwise it is the reverse.
     */
    private void setNoData_Rangqiu(LineupRes bean){
        if (bean == null || bean.getData() == null) {
            recycler_view_lineup.setVisibility(View.GONE);
            View noData_layout = v.findViewById(R.id.noData);
            noData_layout.setVisibility(View.VISIBLE);
        } else {
            recycler_view_lineup.setVisibility(View.VISIBLE);
            View noData_layout = v.findViewById(R.id.noData);
            noData_layout.setVisibility(View.GONE);
        }
    }
    
    private void toDetail(){
    }
}
