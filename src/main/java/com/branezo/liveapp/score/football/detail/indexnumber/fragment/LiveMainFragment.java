/*
 * Shows a match-detail screen with a statistics header above a tabbed content area. The first time
 * the fragment becomes visible, init builds the child pages: an index-number page only when
 * MenuUtil.displayZhishu() is true, then a text-live page. It loads them into fl_content, links
 * the segment tabs to show or hide them, and starts a Timer. The timer calls initHeader at once
 * and then every minute, and each successful response fills the circle charts and horizontal bars.
 * Visibility changes stop and restart the timer, and the company selector saves its choice in
 * shared preferences and tells the index-number page to reload.
 */
package com.branezo.liveapp.score.football.detail.indexnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.openxu.cview.chart.bean.PieChartBean;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.FbStatsTypeEnum;
import com.branezo.liveapp.commom.dialog.IndexNumCompanyPopup;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.football.detail.data.fragment.ImdlIndexNumberFragment;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.score.football.detail.imdl.radio.fragment.FbTextLiveFragment;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleProgressBar;
import com.branezo.liveapp.score.football.detail.imdl.view.HorizontalProgressBar;
import com.branezo.liveapp.score.football.util.ProgressBarUtil;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ViewFindUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class LiveMainFragment extends BaseMainFragment {
    private View rootView;
    /**
     * Preferences key for the chosen company index; it is read in onCreateView and written when a
     * popup item is picked.
     */
    private String KEY_ITEM="IndexNumCompany_SelectedItem";
    /**
     * Labels shown on tvCompany, indexed by position_item; a stored index outside 0..1 would throw
     * ArrayIndexOutOfBoundsException at setText.
     */
    private String[] item_array_display = {"2号数据", "默认数据"};
    /**
     * Index of the selected company label; onCreateView replaces this 0 with the stored value,
     * which defaults to 1.
     */
    private int position_item=0;
    /**
     * Reused buffer for getLocationOnScreen; showItemMenu reads location[1], the top of tvCompany
     * in screen pixels.
     */
    int[] location = new int[2];

    /**
     * Last tab position the user picked; it stays 0 until a tab is selected.
     */
    private int curSelection;
    private DTMain dtMain;//数据
    /**
     * Child pages in tab order; index i must match mTitles[i] because tab selection indexes this
     * list directly. It stays null until init finds match data.
     */
    private ArrayList<ISupportFragment> mFragments;
    private String compId;
    private String[] mTitles;

    @BindView(R.id.num_left_clpb1)
    TextView numLeftClpb1;
    @BindView(R.id.num_left_clpb2)
    TextView numLeftClpb2;
    @BindView(R.id.num_left_clpb3)
    TextView numLeftClpb3;
    @BindView(R.id.num_right_clpb1)
    TextView numRightClpb1;
    @BindView(R.id.num_right_clpb2)
    TextView numRightClpb2;
    @BindView(R.id.num_right_clpb3)
    TextView numRightClpb3;
    @BindView(R.id.num_left_horipb1)
    TextView numLeftHoripb1;
    @BindView(R.id.horizontalProgressBar1_full)
    HorizontalProgressBar horizontalProgressBar1Full;
    @BindView(R.id.num_right_horipb1)
    TextView numRightHoripb1;
    @BindView(R.id.num_left_horipb3)
    TextView numLeftHoripb3;
    @BindView(R.id.num_left_horipb4)
    TextView numLeftHoripb4;
    @BindView(R.id.num_left_horipb5)
    TextView numLeftHoripb5;
    @BindView(R.id.num_left_horipb2)
    TextView numLeftHoripb2;
    @BindView(R.id.horizontalProgressBar2)
    HorizontalProgressBar horizontalProgressBar2;
    @BindView(R.id.horizontalProgressBar2_full)
    HorizontalProgressBar horizontalProgressBar2Full;
    @BindView(R.id.num_right_horipb2)
    TextView numRightHoripb2;
    @BindView(R.id.num_right_horipb5)
    TextView numRightHoripb5;
    @BindView(R.id.num_right_horipb4)
    TextView numRightHoripb4;
    @BindView(R.id.num_right_horipb3)
    TextView numRightHoripb3;

    @BindView(R.id.circleProgressBar1)
    CircleProgressBar circleProgressBar1;
    @BindView(R.id.circleProgressBar2)
    CircleProgressBar circleProgressBar2;
    @BindView(R.id.circleProgressBar3)
    CircleProgressBar circleProgressBar3;

    @BindView(R.id.horizontalProgressBar1)
    HorizontalProgressBar horizontalProgressBar1;
    @BindView(R.id.layout_data_parent)
    LinearLayout layoutDataParent;
    @BindView(R.id.tl_ball_type)
    SegmentTabLayout tlBallType;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Set on the first onSupportVisible so init runs only once; later visible calls only restart
     * the timer.
     */
    private boolean hasLoaded;

    /**
     * Stores the match data and competition id on the new instance; init and the header request
     * read them later.
     */
    public static LiveMainFragment getInstance(DTMain dtMain, String compId) {
        LiveMainFragment fragment = new LiveMainFragment();
        fragment.compId = compId;
        fragment.dtMain=dtMain;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fr_fb_detail_situation_main, null);
        // Binds the @BindView fields and the tv_company click; this must run before tvCompany is
        // used below.
        ButterKnife.bind(this, rootView);
        //设置默认显示公司
        position_item = SharedPreferencesUtil.getInstance(getActivity()).getInt(KEY_ITEM,1);
        // Example: with nothing stored, getInt returns 1, so the label at index 1 is shown.
        tvCompany.setText(item_array_display[position_item]);
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // On later visits, polling restarts only if init built the pages. If the match data was
        // missing, mFragments stays null, so no timer starts, and init is not retried because
        // hasLoaded is already true.
        if (hasLoaded) {
            if (mFragments != null) startTimer();
            return;
        }
        hasLoaded = true;
        init();
    }

    private void init(){
        // Without match data nothing is built: no tabs, no child pages and no polling.
        if (dtMain != null && dtMain.getData() != null) {
            mFragments = new ArrayList<>();
            // Titles and fragments are added in step so tab and list indexes agree: with the index
            // page, 0 is the index page and 1 is text live; without it, 0 is text live.
            if (MenuUtil.displayZhishu()) {
                mTitles = new String[]{"即时指数", "文字直播"};
                mFragments.add(ImdlIndexNumberFragment.getInstance(dtMain, compId));
            }else{
                //文字直播
                mTitles = new String[]{"文字直播"};
            }

            mFragments.add(FbTextLiveFragment.getInstance(dtMain, compId));
            // Looks up the same tab view that is bound to tlBallType; setupTabLayout uses this
            // reference.
            mTabLayout_2 = ViewFindUtils.find(rootView, R.id.tl_ball_type);

            // Adds all children to fl_content with index 0 shown and the rest hidden; tab
            // selection later switches them with showHideFragment.
            loadMultipleRootFragment(R.id.fl_content, 0, mFragments.toArray(new SupportFragment[mFragments.size()]));
            setupTabLayout();
            startTimer();
            // The company selector only applies to the index page, which is shown first whenever
            // it exists.
            tvCompany.setVisibility(MenuUtil.displayZhishu() ? View.VISIBLE :  View.GONE);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Polling stops whenever the fragment leaves view and resumes in onSupportVisible.
        stopTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    //定时请求数据并更新
    private Timer timer;

    private void startTimer() {
        // Cancels any running timer first, so repeated visible calls never leave two timers
        // sending requests.
        stopTimer();
        timer = new Timer();
        // The task runs on the Timer's own background thread, not the main thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                //定时更新
                try {
                    // Exceptions are caught because an uncaught exception ends a java.util.Timer
                    // thread, which would stop all later refreshes.
                    initHeader();//更新头部信息
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // A delay of 0 sends the first request at once; the 60000 ms period starts a new request
        // each minute.
        timer.schedule(task, 0, 60000);//每分钟刷新一次
    }

    private void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot take new tasks, so startTimer always creates a fresh one.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 请求统计数据，更新头部的圆形和横向进度条
     */
    private void initHeader() {
        // Requests statistics for compId; one statistic list feeds both the circle and the bar
        // groups.
        Api.requestRadioData(compId, new RequestCallback<RadioDatailRes>() {

            @Override
            public void onSucceed(RadioDatailRes result) {
                // Results that arrive once isViewDestroyed is set are dropped, so no view is
                // touched after teardown.
                if (isViewDestroyed) return;
                dismissLoading();
                // A missing data or statistic list leaves both header groups showing their
                // previous values.
                if (result.getData() == null || result.getData().getStatistic() == null) {
                    return;
                }
                initRoundChart(result.getData().getStatistic());
                initHorizontalProgressBar(result.getData().getStatistic());
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });

    }

    /**
     * 初始化直线形状进度条
     */
    private void initHorizontalProgressBar(List<RadioDatailRes.DataBean.StatisticBean> statisticBeans) {
        // Each entry is matched by type code and unlisted types are skipped. If a type appears
        // twice, the later entry wins because it writes to the same views.
        for (int i = 0; i < statisticBeans.size(); i++) {
            int typeid=statisticBeans.get(i).getType();
            // Only shots on goal and wide shots drive a bar; corners, red cards and yellow cards
            // only set their number labels.
            if (typeid == FbStatsTypeEnum.SHOT_ON_GOAL.getCode()) {
                setHorizontalProgressBar(1, horizontalProgressBar1, statisticBeans.get(i).getHome(), statisticBeans.get(i).getAway());
                // Appending "" turns the count into text; an int passed to setText would be read
                // as a string resource id.
                numLeftHoripb1.setText(statisticBeans.get(i).getHome() + "");
                numRightHoripb1.setText(statisticBeans.get(i).getAway() + "");
            } else if (typeid == FbStatsTypeEnum.SHOT_WIDE_GOAL.getCode()) {
                setHorizontalProgressBar(2, horizontalProgressBar2, statisticBeans.get(i).getHome(), statisticBeans.get(i).getAway());
                numLeftHoripb2.setText(statisticBeans.get(i).getHome() + "");
                numRightHoripb2.setText(statisticBeans.get(i).getAway() + "");
            } else if (typeid == FbStatsTypeEnum.CORNER.getCode()) {
                numLeftHoripb3.setText(statisticBeans.get(i).getHome() + "");
                numRightHoripb3.setText(statisticBeans.get(i).getAway() + "");
            } else if (typeid == FbStatsTypeEnum.RED.getCode()) {
                numLeftHoripb4.setText(statisticBeans.get(i).getHome() + "");
                numRightHoripb4.setText(statisticBeans.get(i).getAway() + "");
            } else if (typeid == FbStatsTypeEnum.YELLOW.getCode()) {
                numLeftHoripb5.setText(statisticBeans.get(i).getHome() + "");
                numRightHoripb5.setText(statisticBeans.get(i).getAway() + "");
            }
        }
    }

    /**
     * type picks the full-width bar that pairs with the given bar: 1 pairs with
     * horizontalProgressBar1Full and 2 with horizontalProgressBar2Full. Any other value only
     * toggles the given bar.
     */
    private void setHorizontalProgressBar(int type, HorizontalProgressBar horizontalProgressBar, int numleft, int numright) {
        // When both counts are 0, the bars keep whatever state they already had; the caller still
        // sets the number labels.
        if (numleft == 0 && numright == 0) {
            //无数据,不显示,无须处理,
        } else {
            // When home is 0 and away is positive, for example 0 vs 4, the normal bar is hidden
            // and the full bar is shown in its place.
            if (numleft == 0) {
                //有的是左边为0，右边有值为满格,
                horizontalProgressBar.setVisibility(View.GONE);
                if (type == 1) {
                    horizontalProgressBar1Full.setVisibility(View.VISIBLE);
                } else if (type == 2) {
                    horizontalProgressBar2Full.setVisibility(View.VISIBLE);
                }
            } else {
                //需要计算进度
                horizontalProgressBar.setVisibility(View.VISIBLE);
                if (type == 1) {
                    horizontalProgressBar1Full.setVisibility(View.GONE);
                } else if (type == 2) {
                    horizontalProgressBar2Full.setVisibility(View.GONE);
                }
                // Progress is the home count out of the total; for example, home 3 and away 1 give
                // 3 of 4, a bar three quarters filled.
                horizontalProgressBar.setProgress(numleft);
                horizontalProgressBar.setMax(numleft + numright);
            }
        }
    }

    /**
     * 无数据时圆形进度条两边各占一半
     */
    private void setRoundChartNoData(CircleProgressBar circleProgressBar) {
        // Splits the circle evenly, 50 to 50, for missing or all-zero data.
        ProgressBarUtil.setCircleProgressBar(circleProgressBar, 50, 50);
    }

    /**
     * 初始化圆形进度条
     */
    private void initRoundChart(List<RadioDatailRes.DataBean.StatisticBean> statisticBeans) {
        // One try covers the whole loop, so an exception on one entry skips all remaining entries.
        try {
            // An empty list resets all three circles to the even split.
            if (statisticBeans == null || statisticBeans.size() == 0) {
                setRoundChartNoData(circleProgressBar1);
                setRoundChartNoData(circleProgressBar2);
                setRoundChartNoData(circleProgressBar3);
                return;
            }
            for (int i = 0; i < statisticBeans.size(); i++) {
                RadioDatailRes.DataBean.StatisticBean bean = statisticBeans.get(i);
                // Three types map to the circles: dangerous attack to circle 1, attack to circle
                // 2, and ball control to circle 3.
                if (bean.getType() == FbStatsTypeEnum.DANGEROUS_ATTACK.getCode()) {
                    // A 0,0 pair resets the circle to the even split but leaves the number labels
                    // as they were.
                    if (bean.getHome() == 0 && bean.getAway() == 0) {
                        setRoundChartNoData(circleProgressBar1);
                    } else {
                        List<PieChartBean> pieEntries = new ArrayList<>();
                        pieEntries.add(new PieChartBean(bean.getHome(), ""));
                        pieEntries.add(new PieChartBean(bean.getAway(), ""));
                        numLeftClpb1.setText(bean.getHome() + "");
                        numRightClpb1.setText(bean.getAway() + "");
                        // Example: home 30 and away 10 are passed as raw counts, and
                        // ProgressBarUtil draws the split from them.
                        ProgressBarUtil.setCircleProgressBar(circleProgressBar1, bean.getHome(), bean.getAway());
                    }
                } else if (bean.getType() == FbStatsTypeEnum.ATTACK.getCode()) {
                    if (bean.getHome() == 0 && bean.getAway() == 0) {
                        // 0,0时和无数据一样
                        setRoundChartNoData(circleProgressBar2);
                    } else {
                        List<PieChartBean> pieEntries = new ArrayList<>();
                        pieEntries.add(new PieChartBean(bean.getHome(), ""));
                        pieEntries.add(new PieChartBean(bean.getAway(), ""));
                        numLeftClpb2.setText(bean.getHome() + "");
                        numRightClpb2.setText(bean.getAway() + "");
                        ProgressBarUtil.setCircleProgressBar(circleProgressBar2, bean.getHome(), bean.getAway());
                    }
                } else if (bean.getType() == FbStatsTypeEnum.BALL_CONTROL.getCode()) {
                    if (bean.getHome() == 0 && bean.getAway() == 0) {
                        // 0,0时和无数据一样
                        setRoundChartNoData(circleProgressBar3);
                    } else {
                        List<PieChartBean> pieEntries = new ArrayList<>();
                        pieEntries.add(new PieChartBean(bean.getHome(), ""));
                        pieEntries.add(new PieChartBean(bean.getAway(), ""));
                        numLeftClpb3.setText(bean.getHome() + "");
                        numRightClpb3.setText(bean.getAway() + "");
                        ProgressBarUtil.setCircleProgressBar(circleProgressBar3, bean.getHome(), bean.getAway());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the last tab the user picked, or 0 if no tab has been tapped yet.
     */
    public int getCurSelection() {
        return curSelection;
    }

    private SegmentTabLayout mTabLayout_2;

    /**
     * Must run after init has set mTitles and mFragments; the number of tabs equals
     * mTitles.length.
     */
    private void setupTabLayout() {
        mTabLayout_2.setTabData(mTitles);
        mTabLayout_2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                curSelection = position;
                // The tab position indexes mFragments directly, which relies on the order kept in
                // init.
                showHideFragment(mFragments.get(position));
                // The company selector is visible only while the index page is showing.
                if (mFragments.get(position) instanceof ImdlIndexNumberFragment) {
                    tvCompany.setVisibility(View.VISIBLE);
                } else {
                    tvCompany.setVisibility(View.GONE);
                }
                // The optional outside listener receives the tab position through onPageSelected,
                // as if the page had changed.
                if (null!=onPageChangeListener){
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick(R.id.tv_company)
    public void onViewClicked(View v) {
        showItemMenu(v);
    }

    private void showItemMenu(View v){
        // Fills location before the popup opens; the drop-down offset is computed from it.
        v.getLocationOnScreen(location);
        // The popup receives the current index so it can start from the current choice.
        IndexNumCompanyPopup popup = new IndexNumCompanyPopup(getActivity(),position_item);
        popup.setOnClickListener(new IndexNumCompanyPopup.OnItemClickListener() {
            @Override
            public void onItem(int pos) {
                position_item = pos;
                // Saves the choice so the next onCreateView shows the same label.
                SharedPreferencesUtil.getInstance(getActivity()).putInt(KEY_ITEM,position_item);
                tvCompany.setText(item_array_display[pos]);
                // The data reloads only when the index page is the top child; otherwise the choice
                // only changes the label.
                ISupportFragment topChild=getTopChildFragment();
                if (topChild instanceof ImdlIndexNumberFragment){
                    ((ImdlIndexNumberFragment) topChild).reLoadData(position_item);
                }
                //恢复成原来的效果
                backgroundAlpha(1f);
                // Both listener paths restore full window alpha before dismissing, which undoes
                // the dimming applied when the popup opened.
                popup.dismiss();
            }
            @Override
            public void onCancel() {
                //恢复成原来的效果
                backgroundAlpha(1f);
                popup.dismiss();
            }
        });
        // The x offset is the screen width; the y offset is the screen height minus the top of
        // tvCompany. For example, a 1920 px screen with the view top at 400 gives 1520.
        popup.showAsDropDown(v, AppUtil.getScreenWidth(getActivity()), AppUtil.getScreenHeight(getActivity())-location[1]);

        // Dims the whole window to 70% while the popup is open.
        backgroundAlpha(0.7f);
    }

    /**
     * Changes the alpha of the activity window; getActivity() must be non-null, so this needs an
     * attached fragment.
     */
    public void backgroundAlpha( float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Serves mFragments and mTitles as pages; both must be non-null and of equal length when it is
     * queried.
     */
    private  class MyPagerAdapter extends FragmentStatePagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) mFragments.get(position);
        }

        //返回POSITION_NONE，notifyDataSetChanged时不复用缓存的Fragment
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Optional listener; only onPageSelected is ever called, from tab selection.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }
}
