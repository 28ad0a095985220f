/*
 * Shows a basketball match's statistics screen: six team comparison rows with paired progress
 * bars, a best-player list, and a per-player table for whichever team the two toggle buttons
 * select. The match id and a BBDTMain snapshot arrive as fragment arguments. Each time the
 * fragment becomes visible it registers for socket messages, sizes the toggle buttons and requests
 * the statistics; it unregisters when hidden. A successful response is cached in bbLiveImdlRes and
 * feeds the comparison rows, the best-player list and the player table, and switching teams
 * rebuilds the table from that cache without a new request. Socket messages of type 7 then patch
 * player rows, the total row and the cached team totals in place.
 */
package com.branezo.liveapp.score.basketball.detail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.detail.adapter.BestPlayerViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.PlayerNameViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.PlayerStatisticsHeaderViewBinder;
import com.branezo.liveapp.score.basketball.detail.adapter.PlayerStatisticsViewBinder;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEvent;
import com.branezo.liveapp.score.basketball.imdl.entity.BBPlayerBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.score.football.detail.data.adapter.CompetitionNoDataViewBinder;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * onReceive is the entry point for raw socket text; it is hooked up through initBroadcast_BB(this)
 * in onSupportVisible and released through deleteBroadcast_BB in onSupportInvisible, so messages
 * are only handled while the fragment is shown.
 */
public class BBStatisticsFragment extends BaseMainFragment implements BBSocketReceiver.Message {

    /**
     * Team toggle buttons. initView selects awayBtn at start, which matches the default false
     * value of isHome, so the away team's players are listed first.
     */
    @BindView(R.id.away_btn)
    TextView awayBtn;
    @BindView(R.id.home_btn)
    TextView homeBtn;


    /**
     * Team labels above the comparison rows; initTecStatistics sets their text and loads a team
     * logo into each as a compound drawable.
     */
    @BindView(R.id.name_home_tec)
    TextView nameHomeTec;
    @BindView(R.id.name_away_tec)
    TextView nameAwayTec;

    @BindView(R.id.layout_zhuGong)
    LinearLayout layoutZhuGong;

    @BindView(R.id.layout_lanBan)
    LinearLayout layoutLanBan;

    @BindView(R.id.layout_qiangDuan)
    LinearLayout layoutQiangDuan;

    @BindView(R.id.layout_gaiMao)
    LinearLayout layoutGaiMao;

    @BindView(R.id.layout_fanGui)
    LinearLayout layoutFanGui;

    @BindView(R.id.layout_totalLoss)
    LinearLayout layoutTotalLoss;


    /**
     * Each comparison row's container. setProgressVisibility shows or hides all six together,
     * always opposite to noDataProgress.
     */
    @BindView(R.id.layout_parent_zhuGong)
    RelativeLayout layoutParentZhuGong;
    @BindView(R.id.layout_parent_lanBan)
    RelativeLayout layoutParentLanBan;
    @BindView(R.id.layout_parent_qiangDuan)
    RelativeLayout layoutParentQiangDuan;
    @BindView(R.id.layout_parent_gaiMao)
    RelativeLayout layoutParentGaiMao;
    @BindView(R.id.layout_parent_fanGui)
    RelativeLayout layoutParentFanGui;
    @BindView(R.id.layout_parent_zongShiWu)
    RelativeLayout layoutParentZongShiWu;

    @BindView(R.id.layout_tec_detail)
    LinearLayout layoutTecDetail;


    /**
     * Left bars show the away team's value out of the away plus home sum; see the four-argument
     * setHorizontalProgressBar for the drawable choice.
     */
    @BindView(R.id.horizontalProgressBar_left_zhuGong)
    ProgressBar horizontalProgressBarLeftZhuGong;
    @BindView(R.id.horizontalProgressBar_left_lanBan)
    ProgressBar horizontalProgressBarLeftLanBan;
    @BindView(R.id.horizontalProgressBar_left_qiangDuan)
    ProgressBar horizontalProgressBarLeftQiangDuan;
    @BindView(R.id.horizontalProgressBar_left_gaiMao)
    ProgressBar horizontalProgressBarLeftGaiMao;
    @BindView(R.id.horizontalProgressBar_left_fanGui)
    ProgressBar horizontalProgressBarLeftFanGui;
    @BindView(R.id.horizontalProgressBar_left_totalLoss)
    ProgressBar horizontalProgressBarLeftTotalLoss;

    /**
     * Right bars show the home team's value out of the same away plus home sum, so each pair of
     * bars splits one shared total.
     */
    @BindView(R.id.horizontalProgressBar_right_zhuGong)
    ProgressBar horizontalProgressBarRightZhuGong;
    @BindView(R.id.horizontalProgressBar_right_lanBan)
    ProgressBar horizontalProgressBarRightLanBan;
    @BindView(R.id.horizontalProgressBar_right_qiangDuan)
    ProgressBar horizontalProgressBarRightQiangDuan;
    @BindView(R.id.horizontalProgressBar_right_gaiMao)
    ProgressBar horizontalProgressBarRightGaiMao;
    @BindView(R.id.horizontalProgressBar_right_fanGui)
    ProgressBar horizontalProgressBarRightFanGui;
    @BindView(R.id.horizontalProgressBar_right_totalLoss)
    ProgressBar horizontalProgressBarRightTotalLoss;


    /**
     * Text beside the left bars, filled from the away TotalBean in initTecStatistics.
     */
    @BindView(R.id.val_left_zhuGong)
    TextView valLeftZhuGong;
    @BindView(R.id.val_left_lanBan)
    TextView valLeftLanBan;
    @BindView(R.id.val_left_qiangDuan)
    TextView valLeftQiangDuan;
    @BindView(R.id.val_left_gaiMao)
    TextView valLeftGaiMao;
    @BindView(R.id.val_left_fanGui)
    TextView valLeftFanGui;
    @BindView(R.id.val_left_totalLoss)
    TextView valLeftTotalLoss;

    /**
     * Text beside the right bars, filled from the home TotalBean in initTecStatistics.
     */
    @BindView(R.id.val_right_zhuGong)
    TextView valRightZhuGong;
    @BindView(R.id.val_right_lanBan)
    TextView valRightLanBan;
    @BindView(R.id.val_right_qiangDuan)
    TextView valRightQiangDuan;
    @BindView(R.id.val_right_gaiMao)
    TextView valRightGaiMao;
    @BindView(R.id.val_right_fanGui)
    TextView valRightFanGui;
    @BindView(R.id.val_right_totalLoss)
    TextView valRightTotalLoss;

    /**
     * Best-player list; holds either the response's BestPlayersBean items or a single "noData"
     * String that CompetitionNoDataViewBinder renders.
     */
    @BindView(R.id.recycler_view_mvp)
    RecyclerView recyclerViewMvp;

    /**
     * Player table. Its rows are a "header" String, then the selected team's players, then a
     * synthetic total row; recyclerViewPlayerName holds the same rows without the header, so table
     * position j matches name position j - 1.
     */
    @BindView(R.id.recycler_view_player)
    RecyclerView recyclerViewPlayer;
    @BindView(R.id.recycler_view_player_name)
    RecyclerView recyclerViewPlayerName;

    /**
     * noDataProgress replaces the comparison rows and noDataPlayer is shown when the selected team
     * has no player list or the request fails.
     */
    @BindView(R.id.noData_progress)
    TextView noDataProgress;
    @BindView(R.id.noData_player)
    TextView noDataPlayer;

    /**
     * initView hands mItems_mvp to adapter_mvp; initBest and setAllNoData clear and refill this
     * list and then notify the adapter.
     */
    private MultiTypeAdapter adapter_mvp = new MultiTypeAdapter();
    private List<Object> mItems_mvp = new ArrayList<>();

    /**
     * Both player adapters are filled by initPlayerList from one built list, so the name column
     * and the table share the same PlayerStatistics instances.
     */
    private MultiTypeAdapter adapter_player_name = new MultiTypeAdapter();
    private MultiTypeAdapter adapter_player = new MultiTypeAdapter();
    private List<Object> mItems_player_name = new ArrayList<>();
    private List<Object> mItems_player = new ArrayList<>();

    /**
     * Match id from the arguments. It is sent to the statistics request and must be numeric text,
     * because socketRefresh compares it with Integer.parseInt.
     */
    private String compId;
    /**
     * Parsed in onCreate. initView and initBtn read nested team and event data from it, so it must
     * be set before the view is created.
     */
    private BBDTMain dtMain;

    /**
     * Last successful response, null until the first success. initPlayerList checks for null
     * because a toggle button can be tapped before the request returns; refreshTecStatistics
     * writes socket totals into it.
     */
    private BBLiveImdlRes bbLiveImdlRes;

    /**
     * Copy of the selected team's player list, refilled by each initPlayerList call; it is the
     * source the maxima loop reads from.
     */
    List<BBLiveImdlRes.DataBean.PlayerStatistics> playerStatisticsList = new ArrayList<>();

    /**
     * Per-category maxima across the selected team's players, recomputed from scratch in
     * initPlayerList and then used to set each player's isMax flag for that category.
     */
    private int max_score;//得分 1
    private int max_qianLanBan;//前篮板 2
    private int max_houLanBan;//后篮板 3
    private int max_zongLanBan;//总篮板 4
    private int max_zhuGong;//助攻 5
    private int max_qiangDuan;//抢断 6
    private int max_gaiMao;//盖帽 7
    private int max_shiWu;//失误 8
    private int max_fanGui;//犯规 9

    /**
     * Factory that packs the match id and the BBDTMain into the fragment's arguments; onCreate
     * reads both back under the same keys.
     */
    public static BBStatisticsFragment getInstance(BBDTMain dtMain, String id) {
        BBStatisticsFragment fragment = new BBStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", id);
        // Stored as a fastjson string; onCreate parses it back into a new BBDTMain, so the
        // fragment works on its own instance and not on the caller's object.
        bundle.putString("EXTRA_DTMain", JSON.toJSONString(dtMain));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments compId and dtMain stay null, and the later reads of dtMain in initView
        // and initBtn depend on them.
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            dtMain = JSON.parseObject(getArguments().getString("EXTRA_DTMain"), BBDTMain.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; ButterKnife must bind before initView, because initView reads
        // the bound fields.
        View view = inflater.inflate(R.layout.fr_score_statistics_bb, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private boolean isHome;

    /**
     * Runs each time the fragment is shown, so the socket hookup, the button labels and the
     * statistics request are all redone whenever the user returns to this page.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initBroadcast_BB(this);
        initBtn();
        initData();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Undoes the initBroadcast_BB call made in onSupportVisible, so socket updates stop while
        // the fragment is hidden.
        deleteBroadcast_BB();
    }

    /**
     * Only the network request starts here; the three UI builders run from its success callback.
     */
    private void initData() {
        getPlayerList();
    }

    private void initBtn() {
        // Button labels come from dtMain's short team names, not from the statistics response.
        awayBtn.setText(dtMain.getData().getAway().getShortNameZh());
        homeBtn.setText(dtMain.getData().getHome().getShortNameZh());
        // Deferred with post so it runs after the new text has been laid out and widths are known.
        // The narrower button takes the wider one's width; for example an away width of 120 px and
        // a home width of 90 px sets the home button to 120 px.
        awayBtn.post(() -> {
            awayBtn.requestLayout();
            homeBtn.requestLayout();

            if (awayBtn.getMeasuredWidth() > homeBtn.getMeasuredWidth()) {
                homeBtn.getLayoutParams().width = awayBtn.getWidth();
            } else {
                awayBtn.getLayoutParams().width = homeBtn.getWidth();
            }

        });
    }

    private void initView() {
        // Starting state matches isHome == false: away selected and coloured as selected, home
        // not.
        awayBtn.setSelected(true);
        setHomeBtnColor(false);

        // All three lists use a vertical linear layout.
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewMvp);

        RecycleViewUtil.setLinearLayoutVertical(recyclerViewPlayerName);
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewPlayer);

        recyclerViewMvp.setAdapter(adapter_mvp);
        adapter_mvp.setItems(mItems_mvp);
        // Registering String lets the single "noData" item render as an empty-state row in the
        // best-player list.
        adapter_mvp.register(String.class, new CompetitionNoDataViewBinder());
        adapter_mvp.register(BBLiveImdlRes.DataBean.BestPlayersBean.class, new BestPlayerViewBinder());

        // The event status is read once here, when the view is created, and given to every name
        // row's binder.
        adapter_player_name.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, new PlayerNameViewBinder(dtMain.getData().getEvent().getStatus()));
        recyclerViewPlayerName.setAdapter(adapter_player_name);
        adapter_player_name.setItems(mItems_player_name);
        adapter_player_name.notifyDataSetChanged();

        adapter_player.register(BBLiveImdlRes.DataBean.PlayerStatistics.class, new PlayerStatisticsViewBinder());
        // String items in the table render as its column header; initPlayerList always puts
        // "header" first.
        adapter_player.register(String.class, new PlayerStatisticsHeaderViewBinder());
        recyclerViewPlayer.setAdapter(adapter_player);
        adapter_player.setItems(mItems_player);
        adapter_player.notifyDataSetChanged();
    }

    private void getPlayerList() {
        // The request callback is the only path that fills the statistics; on success all three
        // sections are rebuilt, and on failure or error setAllNoData shows the empty states.
        Api.requestBBStatisticsPlayer(compId, new RequestCallback<BBLiveImdlRes>() {
            @Override
            public void onSucceed(BBLiveImdlRes bbLiveImdlRes) {
                // Cached before the init calls because all three read the field, and
                // initPlayerList reads it again later when the team toggle changes.
                BBStatisticsFragment.this.bbLiveImdlRes = bbLiveImdlRes;
                initTecStatistics();
                initBest();
                initPlayerList();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A server-side failure and a transport error end the same way: every section
                // shows its no-data state.
                setAllNoData();
            }

            @Override
            public void onError() {
                setAllNoData();
            }
        });
    }


    /**
     * Empties the comparison area and the best-player list and shows the player no-data text; the
     * player lists themselves are left as they were.
     */
    private void setAllNoData() {
        setProgressVisibility(View.VISIBLE, View.GONE);
        mItems_mvp.clear();
        mItems_mvp.add("noData");
        adapter_mvp.notifyDataSetChanged();
        noDataPlayer.setVisibility(View.VISIBLE);
    }

    //普通技术统计
    private void initTecStatistics() {
        // Team names and logos are set first, before the null check on the totals, so they show
        // even when the comparison rows are replaced by the no-data text.
        BBLiveImdlRes.DataBean.AwayBean away = bbLiveImdlRes.getData().getAway();
        BBLiveImdlRes.DataBean.HomeBean home = bbLiveImdlRes.getData().getHome();
        nameAwayTec.setText(home.getShortNameZh());
        nameHomeTec.setText(away.getShortNameZh());

        ImageUtils.loadDrawableForTextView(home.getLogo(), nameAwayTec,
                R.drawable.icon_team_default, ResourceUtils.dp2px(28.0F), 2);
        ImageUtils.loadDrawableForTextView(away.getLogo(), nameHomeTec,
                R.drawable.icon_team_default, ResourceUtils.dp2px(28.0F), 0);

        BBLiveImdlRes.DataBean.TotalBean awayTotal = bbLiveImdlRes.getData().getAwayTotal();
        BBLiveImdlRes.DataBean.TotalBean homeTotal = bbLiveImdlRes.getData().getHomeTotal();

        // Only awayTotal decides the state; when it is present homeTotal is read without a check,
        // so a response with away totals is expected to carry home totals too.
        if (awayTotal == null) {
            setProgressVisibility(View.VISIBLE, View.GONE);
        } else {

            setProgressVisibility(View.GONE, View.VISIBLE);

            // Prepending "" turns each int into its decimal text, which setText displays directly;
            // passing the bare int would make setText treat it as a resource id.
            valLeftLanBan.setText("" + awayTotal.getRebounds());
            valLeftZhuGong.setText("" + awayTotal.getAssists());
            valLeftQiangDuan.setText("" + awayTotal.getSteals());
            valLeftGaiMao.setText("" + awayTotal.getBlocks());
            valLeftFanGui.setText("" + awayTotal.getPersonFoul());
            valLeftTotalLoss.setText("" + awayTotal.getTurnovers());

            valRightLanBan.setText("" + homeTotal.getRebounds());
            valRightZhuGong.setText("" + homeTotal.getAssists());
            valRightQiangDuan.setText("" + homeTotal.getSteals());
            valRightGaiMao.setText("" + homeTotal.getBlocks());
            valRightFanGui.setText("" + homeTotal.getPersonFoul());
            valRightTotalLoss.setText("" + homeTotal.getTurnovers());

            // Each category sets its left bar with isRight false and its right bar with isRight
            // true, and both calls pass the away value first and the home value second.
            setHorizontalProgressBar(horizontalProgressBarLeftLanBan, awayTotal.getRebounds(), homeTotal.getRebounds(), false);
            setHorizontalProgressBar(horizontalProgressBarRightLanBan, awayTotal.getRebounds(), homeTotal.getRebounds(), true);

            setHorizontalProgressBar(horizontalProgressBarLeftZhuGong, awayTotal.getAssists(), homeTotal.getAssists(), false);
            setHorizontalProgressBar(horizontalProgressBarRightZhuGong, awayTotal.getAssists(), homeTotal.getAssists(), true);

            setHorizontalProgressBar(horizontalProgressBarLeftQiangDuan, awayTotal.getSteals(), homeTotal.getSteals(), false);
            setHorizontalProgressBar(horizontalProgressBarRightQiangDuan, awayTotal.getSteals(), homeTotal.getSteals(), true);

            setHorizontalProgressBar(horizontalProgressBarLeftGaiMao, awayTotal.getBlocks(), homeTotal.getBlocks(), false);
            setHorizontalProgressBar(horizontalProgressBarRightGaiMao, awayTotal.getBlocks(), homeTotal.getBlocks(), true);

            setHorizontalProgressBar(horizontalProgressBarLeftFanGui, awayTotal.getPersonFoul(), homeTotal.getPersonFoul(), false);
            setHorizontalProgressBar(horizontalProgressBarRightFanGui, awayTotal.getPersonFoul(), homeTotal.getPersonFoul(), true);

            setHorizontalProgressBar(horizontalProgressBarLeftTotalLoss, awayTotal.getTurnovers(), homeTotal.getTurnovers(), false);
            setHorizontalProgressBar(horizontalProgressBarRightTotalLoss, awayTotal.getTurnovers(), homeTotal.getTurnovers(), true);


        }
    }

    /**
     * noDataVisibility controls the no-data text and rowsVisibility the six comparison rows.
     * Callers pass (VISIBLE, GONE) or (GONE, VISIBLE), so exactly one of them shows.
     */
    private void setProgressVisibility(int noDataVisibility, int rowsVisibility) {
        noDataProgress.setVisibility(noDataVisibility);
        layoutParentZhuGong.setVisibility(rowsVisibility);
        layoutParentLanBan.setVisibility(rowsVisibility);
        layoutParentQiangDuan.setVisibility(rowsVisibility);
        layoutParentGaiMao.setVisibility(rowsVisibility);
        layoutParentFanGui.setVisibility(rowsVisibility);
        layoutParentZongShiWu.setVisibility(rowsVisibility);
    }

    /**
     * Sets the max before the progress so the new progress is clamped against the new max and not
     * the previous one. Example: max 50 and progress 30 fill 60 percent of the bar.
     */
    private void setHorizontalProgressBar(ProgressBar progressBar, int value, int totalMax) {
        progressBar.setMax(totalMax);
        progressBar.setProgress(value);
    }

    /**
     * value is the away figure and coreValue the home figure. The right bar gets one drawable when
     * home is strictly greater and another otherwise; the left bar gets one drawable when away is
     * greater or equal and another otherwise. Example: away 30, home 20 gives a left bar of 30 out
     * of 50 with its first drawable and a right bar of 20 out of 50 with its second. On a tie of
     * 10 and 10 the left bar gets its first drawable and the right bar its second.
     */
    private void setHorizontalProgressBar(ProgressBar progressBar, int value, int coreValue, boolean isRight) {
        int max;
        if (isRight) {
            if (coreValue > value) {
                progressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_red_left));
            } else {
                progressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_gray_left));
            }
            // Both sides use the same max, so the two bars split one total; when both values are 0
            // the max is 0 and neither bar shows any progress.
            max = coreValue + value;
            setHorizontalProgressBar(progressBar, coreValue, max);
        } else {
            if (value >= coreValue) {
                progressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_yellow_right));
            } else {
                progressBar.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_gray_right));

            }
            max = coreValue + value;
            setHorizontalProgressBar(progressBar, value, max);
        }
    }

    /**
     * Shows the response's best players, or a single "noData" row when Utils.isEmpty reports the
     * list as empty.
     */
    private void initBest() {
        mItems_mvp.clear();
        if (Utils.isEmpty(bbLiveImdlRes.getData().getBestPlayers())) {
            mItems_mvp.add("noData");
        } else {
            mItems_mvp.addAll(bbLiveImdlRes.getData().getBestPlayers());
        }
        adapter_mvp.notifyDataSetChanged();
    }


    /**
     * Builds the selected team's table: it copies that team's players, finds the per-category
     * maxima, flags every player who reaches a maximum, appends a total row made from the team's
     * TotalBean, and publishes the result to both player adapters.
     */
    private void initPlayerList() {

        List<Object> list = new ArrayList<>();
        BBLiveImdlRes.DataBean.PlayerStatistics maxItem;
        BBLiveImdlRes.DataBean.TotalBean total;

        playerStatisticsList.clear();
        mItems_player_name.clear();
        mItems_player.clear();
        // The adapters are notified right after clearing so the old team's rows disappear even
        // when the method returns early below.
        adapter_player_name.notifyDataSetChanged();
        adapter_player.notifyDataSetChanged();
        noDataPlayer.setVisibility(View.GONE);
        // isHome picks the home or away list and its matching TotalBean; the early return leaves
        // both tables empty with noDataPlayer showing.
        if (isHome) {
            if (bbLiveImdlRes == null || Utils.isEmpty(bbLiveImdlRes.getData().getHomeList())) {
                noDataPlayer.setVisibility(View.VISIBLE);
                return;
            }
            // The first player seeds the maxima and is added to the list ahead of the loop.
            maxItem = bbLiveImdlRes.getData().getHomeList().get(0);
            total = bbLiveImdlRes.getData().getHomeTotal();
            playerStatisticsList.addAll(bbLiveImdlRes.getData().getHomeList());
        } else {
            if (bbLiveImdlRes == null || Utils.isEmpty(bbLiveImdlRes.getData().getAwayList())) {
                noDataPlayer.setVisibility(View.VISIBLE);
                return;
            }
            maxItem = bbLiveImdlRes.getData().getAwayList().get(0);
            total = bbLiveImdlRes.getData().getAwayTotal();
            playerStatisticsList.addAll(bbLiveImdlRes.getData().getAwayList());
        }

        list.add(maxItem);
        max_score = maxItem.getPoints();
        max_qianLanBan = maxItem.getOffensiveRebounds();
        max_houLanBan = maxItem.getDefensiveRebounds();
        max_zongLanBan = maxItem.getRebounds();
        max_zhuGong = maxItem.getAssists();
        max_qiangDuan = maxItem.getSteals();
        max_gaiMao = maxItem.getBlocks();
        max_shiWu = maxItem.getTurnovers();
        max_fanGui = maxItem.getPersonFoul();


        // Starts at 1 because index 0 already seeded the maxima and is in the list. Each later
        // player has isTotal cleared, and every maximum only rises when a value is strictly
        // greater.
        for (int i = 1; i < playerStatisticsList.size(); i++) {
            BBLiveImdlRes.DataBean.PlayerStatistics item = playerStatisticsList.get(i);
            item.setIsTotal(0);
            if (item.getPoints() > max_score) {
                max_score = item.getPoints();
            }
            if (item.getOffensiveRebounds() > max_qianLanBan) {
                max_qianLanBan = item.getOffensiveRebounds();
            }
            if (item.getDefensiveRebounds() > max_houLanBan) {
                max_houLanBan = item.getDefensiveRebounds();
            }
            if (item.getRebounds() > max_zongLanBan) {
                max_zongLanBan = item.getRebounds();
            }
            if (item.getAssists() > max_zhuGong) {
                max_zhuGong = item.getAssists();
            }
            if (item.getSteals() > max_qiangDuan) {
                max_qiangDuan = item.getSteals();
            }
            if (item.getBlocks() > max_gaiMao) {
                max_gaiMao = item.getBlocks();
            }
            if (item.getTurnovers() > max_shiWu) {
                max_shiWu = item.getTurnovers();
            }
            if (item.getPersonFoul() > max_fanGui) {
                max_fanGui = item.getPersonFoul();
            }
            list.add(item);
        }

        // Every row whose value equals a maximum is flagged, so ties flag several players.
        // Example: points of 20, 25 and 25 leave max_score at 25 and flag the second and third
        // players.
        for (int i = 0; i < list.size(); i++) {
            if (((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).getPoints() == max_score) {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_score(1);
            } else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_score(0);
            }
            if (((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).getOffensiveRebounds() == max_qianLanBan) {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_qianLanBan(1);
            } else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_qianLanBan(0);
            }
            if (((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).getDefensiveRebounds() == max_houLanBan) {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_houLanBan(1);
            } else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_houLanBan(0);
            }
            if (((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).getRebounds() == max_zongLanBan) {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_zongLanBan(1);
            } else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_zongLanBan(0);
            }
            if (((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).getAssists() == max_zhuGong) {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_zhuGong(1);
            } else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_zhuGong(0);
            }
            if (((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).getSteals() == max_qiangDuan) {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_qiangDuan(1);
            } else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_qiangDuan(0);
            }
            if (((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).getBlocks() == max_gaiMao) {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_gaiMao(1);
            } else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_gaiMao(0);
            }
            if (((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).getTurnovers() == max_shiWu) {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_shiWu(1);
            } else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_shiWu(0);
            }
            if (((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).getPersonFoul() == max_fanGui) {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_fanGui(1);
            } else {
                ((BBLiveImdlRes.DataBean.PlayerStatistics) list.get(i)).setIsMax_fanGui(0);
            }
        }


        // The total row copies the TotalBean figures one by one into a fresh PlayerStatistics, so
        // it renders through the same binders as a player row.
        int fieldGoalsScored = total.getFieldGoalsScored();
        int fieldGoalsTotal = total.getFieldGoalsTotal();
        int threePointsScored = total.getThreePointsScored();
        int threePointsTotal = total.getThreePointsTotal();
        int freeThrowsScored = total.getFreeThrowsScored();

        int freeThrowsTotal = total.getFreeThrowsTotal();
        int points = total.getPoints();
        int offensiveRebounds = total.getOffensiveRebounds();
        int defensiveRebounds = total.getDefensiveRebounds();
        int rebounds = total.getRebounds();

        int assists = total.getAssists();
        int steals = total.getSteals();
        int blocks = total.getBlocks();
        int turnovers = total.getTurnovers();
        int personFoul = total.getPersonFoul();

        BBLiveImdlRes.DataBean.PlayerStatistics playerStatistics = new BBLiveImdlRes.DataBean.PlayerStatistics();
        // isTotal 1 marks this row as the team total. Because it is appended last, setPlayer finds
        // it at the last index of mItems_player.
        playerStatistics.setIsTotal(1);
        playerStatistics.setFieldGoalsScored(fieldGoalsScored);
        playerStatistics.setFieldGoalsTotal(fieldGoalsTotal);
        playerStatistics.setThreePointsScored(threePointsScored);
        playerStatistics.setThreePointsTotal(threePointsTotal);
        playerStatistics.setFreeThrowsScored(freeThrowsScored);

        playerStatistics.setFreeThrowsTotal(freeThrowsTotal);
        playerStatistics.setPoints(points);
        playerStatistics.setOffensiveRebounds(offensiveRebounds);
        playerStatistics.setDefensiveRebounds(defensiveRebounds);
        playerStatistics.setRebounds(rebounds);

        playerStatistics.setAssists(assists);
        playerStatistics.setSteals(steals);
        playerStatistics.setBlocks(blocks);
        playerStatistics.setTurnovers(turnovers);
        playerStatistics.setPersonFoul(personFoul);


        list.add(playerStatistics);

        mItems_player_name.clear();
        mItems_player.clear();
        mItems_player_name.addAll(list);
        // "header" goes only into the table list, which puts each player one position further down
        // there than in the name list; setPlayer's loop starts at 1 to skip this String.
        mItems_player.add("header");
        mItems_player.addAll(list);

        adapter_player_name.notifyDataSetChanged();
        adapter_player.notifyDataSetChanged();

    }

    /**
     * Updates the selection state and colours, then rebuilds the table from the cached response;
     * no new request is made.
     */
    private void setHomeBtn(boolean isHome) {
        this.isHome = isHome;
        homeBtn.setSelected(isHome);
        awayBtn.setSelected(!isHome);
        setHomeBtnColor(isHome);
        initPlayerList();
    }

    /**
     * The selected button gets white text and the other colorPrimary text.
     */
    private void setHomeBtnColor(boolean isHome) {
        homeBtn.setTextColor(ResourceUtils.getColorById(isHome ? R.color.white : R.color.colorPrimary));
        awayBtn.setTextColor(ResourceUtils.getColorById(isHome ? R.color.colorPrimary : R.color.white));
    }

    /**
     * ButterKnife routes both toggle buttons here; each case only changes which team the table
     * shows.
     */
    @OnClick({R.id.away_btn, R.id.home_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.away_btn:
                setHomeBtn(false);
                break;
            case R.id.home_btn:
                setHomeBtn(true);
                break;
        }
    }

    private void socketRefresh(BBSocketEvent event) {
        // The socket payload is parsed twice: once here as BBEvent for its id and type, and again
        // in setPlayer as BBPlayerBean for the statistics.
        BBEvent socketRes = JSON.parseObject(event.getData(), BBEvent.class);

        // Messages for other matches are dropped. compId must parse as an int; otherwise the
        // exception goes up to onReceive's catch.
        int id = Integer.parseInt(compId);
        if ((socketRes.getId() != id))
            return;

        // Only type 7, which carries player data, is handled; every other type is ignored.
        switch (socketRes.getType()) {
            case 7:
                //人员数据
                setPlayer(event);
                break;
        }
    }


    /**
     * Each entry of getPlayer() is a [playerId, stats] pair, where stats is a "^"-separated
     * string. Its fields are minutes, field goals, three pointers, free throws, offensive,
     * defensive and total rebounds, assists, steals, blocks, turnovers, fouls, an unused index 12,
     * points, then optional play and substitute flags. The shooting fields are "made-attempted"
     * pairs.
     */
    private void setPlayer(BBSocketEvent event) {
        BBPlayerBean playerBean = JSON.parseObject(event.getData(), BBPlayerBean.class);
        String[][] playerStats = playerBean.getPlayer();
        // The team line is chosen by isHome when the message arrives, so only the totals of the
        // team currently shown in the table are updated.
        String teamStat = isHome ? playerBean.getTeamStat().getHomeStats() : playerBean.getTeamStat().getAwayStats();

        for (int i = 0; i < playerStats.length; i++) {
            String playerId = playerStats[i][0];
            String playerStatis = playerStats[i][1];
            // "^" is a regex metacharacter, so it is escaped for String.split; for example
            // "24^5-12^..." gives "24" and "5-12" as its first two fields.
            String[] playerStis = playerStatis.split("\\^");


            // Starts at 1 to skip the header String. Rows are matched by numeric player id, and
            // the total row at the end is compared as well.
            for (int j = 1; j < mItems_player.size(); j++) {
                if (((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).getPlayerId() == Integer.parseInt(playerId)) {
                    String timeTotal = playerStis[0];//总上场时间;
                    String fieldGoalsItem = playerStis[1];//投篮命中-总出手
                    String threePointsItem = playerStis[2];//三分命中-总出手
                    String freeThrowsItem = playerStis[3];//罚球命中-总出手
                    String offensiveReboundsItem = playerStis[4];//前场篮板
                    String defensiveReboundsItem = playerStis[5];//后场篮板
                    String reboundsItem = playerStis[6];//篮板
                    String assistsItem = playerStis[7];//助攻
                    String stealsItem = playerStis[8];//抢断
                    String blocksItem = playerStis[9];//盖帽
                    String turnoversItem = playerStis[10];//失误
                    String personFoulItem = playerStis[11];//犯规
                    // Index 12 is skipped and points come from index 13, so a stats string needs
                    // at least 14 fields.
                    String pointsItem = playerStis[13];//得分

                    // The play flag at index 14 and the substitute flag at index 16 are optional
                    // and only read when the split result is long enough.
                    if (playerStis.length >= 15) {
                        String isPlay = playerStis[14];//是否上场
                        ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setIsPlay(Integer.parseInt(isPlay));
                    }
                    if (playerStis.length >= 17) {
                        String isSubstitute = playerStis[16];//是否替补
                        ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setIsSubstitute(Integer.parseInt(isSubstitute));
                    }

                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setDuration(Integer.parseInt(timeTotal));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setPoints(Integer.parseInt(pointsItem));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setFieldGoalsScored(Integer.parseInt(fieldGoalsItem.split("-")[0]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setFieldGoalsTotal(Integer.parseInt(fieldGoalsItem.split("-")[1]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setThreePointsScored(Integer.parseInt(threePointsItem.split("-")[0]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setThreePointsTotal(Integer.parseInt(threePointsItem.split("-")[1]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setFreeThrowsScored(Integer.parseInt(freeThrowsItem.split("-")[0]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setFreeThrowsTotal(Integer.parseInt(freeThrowsItem.split("-")[1]));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setOffensiveRebounds(Integer.parseInt(offensiveReboundsItem));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setDefensiveRebounds(Integer.parseInt(defensiveReboundsItem));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setRebounds(Integer.parseInt(reboundsItem));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setAssists(Integer.parseInt(assistsItem));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setSteals(Integer.parseInt(stealsItem));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setBlocks(Integer.parseInt(blocksItem));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setTurnovers(Integer.parseInt(turnoversItem));
                    ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(j)).setPersonFoul(Integer.parseInt(personFoulItem));

                    // Only this table row is redrawn. The isMax flags from initPlayerList are not
                    // recomputed, and adapter_player_name is not notified.
                    adapter_player.notifyItemChanged(j);

                    // Stops at the first matching row, so each player id updates at most one row.
                    break;
                }
            }

        }
        // The team line uses the same "^" layout as a player line and is written into the total
        // row, then into the cached team totals.
        if (StringUtils.isNotNull(teamStat)) {
            String[] teamStis = teamStat.split("\\^");
            String timeTotal = teamStis[0];//总上场时间
            String fieldGoalsItem = teamStis[1];//投篮命中-总出手
            String threePointsItem = teamStis[2];//三分命中-总出手
            String freeThrowsItem = teamStis[3];//罚球命中-总出手
            String offensiveReboundsItem = teamStis[4];//前场篮板
            String defensiveReboundsItem = teamStis[5];//后场篮板
            String reboundsItem = teamStis[6];//篮板
            String assistsItem = teamStis[7];//助攻
            String stealsItem = teamStis[8];//抢断
            String blocksItem = teamStis[9];//盖帽
            String turnoversItem = teamStis[10];//失误
            String personFoulItem = teamStis[11];//犯规
            String pointsItem = teamStis[13];//得分

            // The total row is always the last item of mItems_player, as appended by
            // initPlayerList; if the table is empty this index is -1 and the lookup fails into
            // onReceive's catch.
            int total = mItems_player.size() - 1;

            if (teamStis.length >= 15) {
                String isPlay = teamStis[14];//是否上场
                ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setIsPlay(Integer.parseInt(isPlay));
            }
            if (teamStis.length >= 17) {
                String isSubstitute = teamStis[16];//是否替补
                ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setIsSubstitute(Integer.parseInt(isSubstitute));
            }

            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setDuration(Integer.parseInt(timeTotal));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setPoints(Integer.parseInt(pointsItem));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setFieldGoalsScored(Integer.parseInt(fieldGoalsItem.split("-")[0]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setFieldGoalsTotal(Integer.parseInt(fieldGoalsItem.split("-")[1]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setThreePointsScored(Integer.parseInt(threePointsItem.split("-")[0]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setThreePointsTotal(Integer.parseInt(threePointsItem.split("-")[1]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setFreeThrowsScored(Integer.parseInt(freeThrowsItem.split("-")[0]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setFreeThrowsTotal(Integer.parseInt(freeThrowsItem.split("-")[1]));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setOffensiveRebounds(Integer.parseInt(offensiveReboundsItem));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setDefensiveRebounds(Integer.parseInt(defensiveReboundsItem));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setRebounds(Integer.parseInt(reboundsItem));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setAssists(Integer.parseInt(assistsItem));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setSteals(Integer.parseInt(stealsItem));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setBlocks(Integer.parseInt(blocksItem));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setTurnovers(Integer.parseInt(turnoversItem));
            ((BBLiveImdlRes.DataBean.PlayerStatistics) mItems_player.get(total)).setPersonFoul(Integer.parseInt(personFoulItem));

            // Redraws only the total row; the comparison rows are refreshed next through
            // refreshTecStatistics.
            adapter_player.notifyItemChanged(total);

            //集体数据
            refreshTecStatistics(fieldGoalsItem, threePointsItem, reboundsItem, assistsItem, stealsItem, blocksItem, personFoulItem, turnoversItem);
        }

    }

    /**
     * Writes the socket's team figures into the cached TotalBean for the side isHome selects, then
     * redraws the whole comparison area. Field goal and three-point figures are stored, but
     * initTecStatistics shows only rebounds, assists, steals, blocks, fouls and turnovers.
     */
    private void refreshTecStatistics(String fieldGoalsItem, String threePointsItem, String reboundsItem, String assistsItem,
                                      String stealsItem, String blocksItem, String personFoulItem, String turnoversItem) {
        //投篮命中-总出手
        //三分命中-总出手
        //篮板
        //助攻
        //抢断
        //盖帽
        //犯规
        //失误

        if (isHome) {
            // The shooting strings are "made-attempted" pairs; "5-12" sets 5 made and 12
            // attempted.
            bbLiveImdlRes.getData().getHomeTotal().setFieldGoalsScored(Integer.parseInt(fieldGoalsItem.split("-")[0]));//投篮命中
            bbLiveImdlRes.getData().getHomeTotal().setFieldGoalsTotal(Integer.parseInt(fieldGoalsItem.split("-")[1]));//投篮总出手
            bbLiveImdlRes.getData().getHomeTotal().setThreePointsScored(Integer.parseInt(threePointsItem.split("-")[0]));//三分命中
            bbLiveImdlRes.getData().getHomeTotal().setThreePointsTotal(Integer.parseInt(threePointsItem.split("-")[1]));//三分总出手
            bbLiveImdlRes.getData().getHomeTotal().setRebounds(Integer.parseInt(reboundsItem));//篮板
            bbLiveImdlRes.getData().getHomeTotal().setAssists(Integer.parseInt(assistsItem));//助攻
            bbLiveImdlRes.getData().getHomeTotal().setSteals(Integer.parseInt(stealsItem));//抢断
            bbLiveImdlRes.getData().getHomeTotal().setBlocks(Integer.parseInt(blocksItem));//盖帽
            bbLiveImdlRes.getData().getHomeTotal().setPersonFoul(Integer.parseInt(personFoulItem));//犯规
            bbLiveImdlRes.getData().getHomeTotal().setTurnovers(Integer.parseInt(turnoversItem));//失误
        } else {
            bbLiveImdlRes.getData().getAwayTotal().setFieldGoalsScored(Integer.parseInt(fieldGoalsItem.split("-")[0]));
            bbLiveImdlRes.getData().getAwayTotal().setFieldGoalsTotal(Integer.parseInt(fieldGoalsItem.split("-")[1]));
            bbLiveImdlRes.getData().getAwayTotal().setThreePointsScored(Integer.parseInt(threePointsItem.split("-")[0]));
            bbLiveImdlRes.getData().getAwayTotal().setThreePointsTotal(Integer.parseInt(threePointsItem.split("-")[1]));//三分总出手
            bbLiveImdlRes.getData().getAwayTotal().setRebounds(Integer.parseInt(reboundsItem));//篮板
            bbLiveImdlRes.getData().getAwayTotal().setAssists(Integer.parseInt(assistsItem));//助攻
            bbLiveImdlRes.getData().getAwayTotal().setSteals(Integer.parseInt(stealsItem));//抢断
            bbLiveImdlRes.getData().getAwayTotal().setBlocks(Integer.parseInt(blocksItem));//盖帽
            bbLiveImdlRes.getData().getAwayTotal().setPersonFoul(Integer.parseInt(personFoulItem));//犯规
            bbLiveImdlRes.getData().getAwayTotal().setTurnovers(Integer.parseInt(turnoversItem));//失误
        }
        // initTecStatistics rebuilds every comparison row from the cache, so the other team's bars
        // keep their last values and both sides share a freshly computed sum.
        initTecStatistics();

    }

    @Override
    public void onReceive(String msg) {
        // Every failure in parsing or applying a message is caught and printed, so a malformed
        // message only drops that one update.
        try {
            String msg1 = "1";
            String msg0 = "0";
            String msg2 = "BB WebSocket 收到心跳包响应：1";
            String msg3 = "WebSocket 向后端发送心跳包 0";

            // The four fixed heartbeat strings are not statistics and are dropped before any JSON
            // parsing.
            if (msg1.equals(msg) || msg0.equals(msg) || msg2.equals(msg) || msg3.equals(msg))
                return;

            // Messages other than heartbeats are parsed as a BBSocketEvent, whose data string
            // socketRefresh then parses again.
            BBSocketEvent message = JSON.parseObject(msg, BBSocketEvent.class);

            socketRefresh(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
