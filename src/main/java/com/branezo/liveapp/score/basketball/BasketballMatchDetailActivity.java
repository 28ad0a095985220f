/*
 * Shows the header and tabbed detail pages for one basketball match, on top of the shared
 * match-detail base class. initResult parses the server response into dtMain, which setData,
 * initFragments, the attention toggle and the live updates all read and change. Live updates
 * arrive as broadcasts: initBroadcast registers a BBSocketReceiver that calls back onReceive,
 * which drops heartbeat texts and hands match events to socketRefresh to patch status and scores
 * in place. Throughout the header the away team is shown first, in the views named home, and the
 * home team second.
 */
package com.branezo.liveapp.score.basketball;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.BBCompEnum;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.util.BBUtils;
import com.branezo.liveapp.commom.util.ToastUtil;
import com.branezo.liveapp.fragmentation.view.BottomBar4;
import com.branezo.liveapp.fragmentation.view.BottomBarTab3;
import com.branezo.liveapp.live.subactivity.ShareVideoActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.fragment.RecommendDetailFragment;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.chat.fragment.ChatRoomFragment;
import com.branezo.liveapp.score.basketball.detail.entity.BBDTMain;
import com.branezo.liveapp.score.basketball.detail.fragment.BBDataFragment;
import com.branezo.liveapp.score.basketball.detail.fragment.BBStatisticsFragment;
import com.branezo.liveapp.score.basketball.imdl.entity.BBEventBean;
import com.branezo.liveapp.score.basketball.imdl.entity.BBSocketEvent;
import com.branezo.liveapp.score.basketball.service.BBAttentionService;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.BBScoreInfoMainFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.BBSituationFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.BBZhiMainFragment;
import com.branezo.liveapp.socket.util.BBSocketReceiver;
import com.branezo.liveapp.socket.util.SocketConst;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class BasketballMatchDetailActivity extends MatchDetailActivity<BBDTMain> implements BBSocketReceiver.Message{

    /**
     * Registered in initBroadcast and unregistered in deleteBroadcast; stays null until
     * initBroadcast has run, which is why deleteBroadcast checks it.
     */
    private BBSocketReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // creation logic runs; 2 is the same sport code passed to RecommendDetailFragment and
        // ShareVideoActivity below.
        this.type=2;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setChatInputLayoutParams(int value) {
        // The value argument is ignored: the chat fragment's bottom margin is always set to 0, and
        // nothing happens when no chat tab was added.
        if (findFragment(ChatRoomFragment.class) != null) {
            findFragment(ChatRoomFragment.class).setMarginBottom(0);
        }
    }

    @Override
    protected void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with the basketball socket action reach this receiver.
        intentFilter.addAction(SocketConst.RECEIVER_ACTION_BB);
        this.broadcastReceiver = new BBSocketReceiver();
        //将广播注册
        this.registerReceiver(this.broadcastReceiver, intentFilter);
        // The receiver calls back onReceive on this activity, so the message target is attached to
        // the same instance that was registered.
        this.broadcastReceiver.setMessage(this);
    }

    @Override
    protected String getRequestUrl() {
        return HttpConst.ADDRESS_BB_DETAIL_HEADER;
    }

    @Override
    protected void initResult(final String result) {
        // A null result counts as a failed request; the toast and finish are posted to the UI
        // thread because this method may be called off it.
        if(result == null){
            runOnUiThread(() -> {
                ToastUtils.show(R.string.net_request_error);
                finish();
            });
        }else {
            // dtMain is filled before the base class handles the result, so anything the base does
            // next already sees the parsed match.
            dtMain = JSON.parseObject(result, BBDTMain.class);
            super.initResult(result);
        }
    }

    /**
     * Keeps the header status and the collapsed-toolbar status showing the same text.
     */
    private void setMatchState(String content){
        tvMatchState.setText(content);
        status_toolbar.setText(content);
    }

    @Override
    protected void setData() {
        // Guards every dtMain.getData() call below; without data the screen cannot be drawn, so it
        // shows an error and closes.
        if (dtMain == null || dtMain.getData() == null) {
            toastError();
            finish();
            return;
        }

        // Falls back to the full name when a team has no short name, so the header and the share
        // screen never show an empty team label.
        if (!StringUtils.isNotNull(dtMain.getData().getAway().getShortNameZh())) {
            dtMain.getData().getAway().setShortNameZh(dtMain.getData().getAway().getNameZh());
        }

        if (!StringUtils.isNotNull(dtMain.getData().getHome().getShortNameZh())) {
            dtMain.getData().getHome().setShortNameZh(dtMain.getData().getHome().getNameZh());
        }
        title.setText(dtMain.getData().getEvent().getShortNameZh());
        datetime.setText(dtMain.getData().getEvent().getMatchTime());
        //以比赛状态为准
        if (dtMain.getData().getEvent().getTimeLeft()!=0){
            setMatchState(BBCompEnum.getValueByKey(dtMain.getData().getEvent().getStatus())+" "+ DateUtils.long2Time(dtMain.getData().getEvent().getTimeLeft()));
        } else {
            setMatchState(BBCompEnum.getValueByKey(dtMain.getData().getEvent().getStatus()));
        }

        // The suffix "(客)" is three characters, so the span covers length-3 to length: for a short
        // name "AB" the text is five characters and the smaller, tinted span runs from 2 to 5.
        SpannableStringBuilder awayName = new SpannableStringBuilder(dtMain.getData().getAway().getShortNameZh() + "(客)");
        awayName.setSpan(new RelativeSizeSpan(0.86f), awayName.length() - 3, awayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        awayName.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryBg)), awayName.length() - 3, awayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder homeName = new SpannableStringBuilder(dtMain.getData().getHome().getShortNameZh() + "(主)");
        homeName.setSpan(new RelativeSizeSpan(0.86f), homeName.length() - 3, homeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        homeName.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryBg)), homeName.length() - 3, homeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Away team first: its marked name goes into tvHomeName, and the home team's into
        // tvAwayName.
        tvHomeName.setText(awayName);
        tvAwayName.setText(homeName);

        // Logos follow the same order as the names, with the away logo in both home-named image
        // views and the home logo in both away-named ones.
        ImageUtils.loadImage(homeHeaderIcon, dtMain.getData().getAway().getLogo(), R.drawable.picture_icon_placeholder);
        ImageUtils.loadImage(homeIcon, dtMain.getData().getAway().getLogo(), R.drawable.picture_icon_placeholder);
        ImageUtils.loadImage(awayIcon, dtMain.getData().getHome().getLogo(), R.drawable.picture_icon_placeholder);
        ImageUtils.loadImage(awayHeaderIcon, dtMain.getData().getHome().getLogo(), R.drawable.picture_icon_placeholder);

        // Before tip-off the score shows "VS" and the half line is hidden; INVISIBLE keeps its
        // space so the header does not shift when it appears.
        if (BBUtils.isAllNoStart(dtMain.getData().getEvent().getStatus())) {
            tvScore.setText("VS");
            tvHalf.setVisibility(View.INVISIBLE);
        } else {
            setTeamScore();
            // Half line reads "(away-home)", the same order as the main score from setTeamScore.
            tvHalf.setText("(" + dtMain.getData().getAway().getHalf() + "-" + dtMain.getData().getHome().getHalf() + ")");
            tvHalf.setVisibility(View.VISIBLE);
        }
        btnAnim.setVisibility(dtMain.getData().getEvent().getHasAmn() == 1 ? View.VISIBLE : View.GONE);
        btnVideo.setVisibility(dtMain.getData().getEvent().getHasTv() == 1 && MenuUtil.displayTvLive()? View.VISIBLE : View.GONE);
        cutLine.setVisibility(dtMain.getData().getEvent().getHasAmn() == 1 && dtMain.getData().getEvent().getHasTv() == 1 && MenuUtil.displayTvLive() ? View.VISIBLE : View.GONE);
        // && binds tighter than ||, so the bar shows when there is an animation, or when there is
        // TV and TV live is enabled; e.g. hasAmn=0, hasTv=1 with TV live off hides it.
        llBtn.setVisibility((dtMain.getData().getEvent().getHasAmn() == 1 || dtMain.getData().getEvent().getHasTv() == 1 && MenuUtil.displayTvLive()) ? View.VISIBLE : View.GONE);
        // The star is lit either from the server's hasCollect flag or from a local attention
        // record for this event id, which covers matches followed while not logged in.
        ivAttention.setSelected(dtMain.getData().getHasCollect() == 1 || BBAttentionService.find(dtMain.getData().getEvent().getId())!=null);
    }

    @Override
    protected void initFragments() {
        // Same guard as setData, since the fragments below are built from dtMain.
        if (dtMain == null || dtMain.getData() == null) {
            toastError();
            finish();
            return;
        }

        // mFragments and mTitles2 always grow together, so index i in one matches index i in the
        // other and in the bottom bar; the real-time statistics flag adds two tabs, "战况" here and
        // "统计" below.
        if(MenuUtil.displayRealTimeStatistics()) {
            mFragments.add(BBSituationFragment.getInstance(dtMain, compId));
            mTitles2.add("战况");
        }
        if(MenuUtil.displayAnalysis()) {
            mFragments.add(BBDataFragment.getInstance(dtMain, compId));
            mTitles2.add("数据");
        }
        if(MenuUtil.displayRealTimeStatistics()) {
            mFragments.add(BBStatisticsFragment.getInstance(dtMain, compId));
            mTitles2.add("统计");
        }
        if(MenuUtil.displayChatRoom()) {
            mFragments.add(ChatRoomFragment.getInstance(false, dtMain.getData().getEvent().getMatchTimestamp(), compId));
            mTitles2.add("聊天");
        }
        if(MenuUtil.displayZhishu()) {
            mFragments.add(BBZhiMainFragment.getInstance(compId));
            mTitles2.add("指数");
        }
        // The intelligence tab depends on the match data itself rather than a menu switch.
        if(dtMain.getData().getEvent().getHasInfo() == 1) {
            mFragments.add(BBScoreInfoMainFragment.getInstance(dtMain, compId));
            mTitles2.add("情报");
        }
        if(MenuUtil.displayScoreRecommend()) {
            mFragments.add(RecommendDetailFragment.getInstance(2,compId));
            mTitles2.add("推荐");
        }
        //底部导航栏
        for (int i = 0; i < mTitles2.size(); i++) {
            // One bottom-bar tab per title, in the same order as the fragments, so a tab position
            // indexes straight into mFragments.
            mBottomBar.addItem(new BottomBarTab3(this, 0, 0, mTitles2.get(i), R.color.colorPrimaryText_2, R.color.colorPrimary, true));
        }

        mBottomBar.setOnTabSelectedListener(new BottomBar4.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Positions come from the bottom bar, so they index the fragment list built above.
                showHideFragment((ISupportFragment) mFragments.get(position), (ISupportFragment) mFragments.get(prePosition));
                if (mFragments.get(position) instanceof ChatRoomFragment) {
                    Log.w("onTabSelected", "ChatRoomFragment");
                    // On the chat tab, page scrolling is turned off and the chat input margin
                    // reset so the input stays in place.
                    disAbleScroll();
                    setChatInputLayoutParams(0);
                } else if (mFragments.get(prePosition) instanceof ChatRoomFragment && isNoVideoAndNoAnim()) {
                    Log.w("onTabSelected", "prePosition ChatRoomFragment");
                    enAbleScroll();
                } else {
                    Log.w("onTabSelected", "nothing");
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // All tab fragments are loaded into one container at once with index 0 shown, so the first
        // added tab is the starting page.
        loadMultipleRootFragment(R.id.fl_tab_container, 0, mFragments.toArray(new SupportFragment[0]));
    }

    @Override
    protected String getAnimUrl() {
        // Assumes dtMain is loaded; callers reach this only after setData has run.
        return dtMain.getData().getEvent().getAnimationUrl();
    }

    @Override
    protected void addAttention() {
        if (dtMain == null) {
            return;
        }
        // The current collect state picks the request: cancel when already followed (hasCollect ==
        // 1), add otherwise.
        String url = 1 == dtMain.getData().getHasCollect() ?
                HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL :
                HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;

        // compId is parsed once and captured by the callback below for the local delete.
        final int compId = Utils.parseInt(this.compId);
        if (LoginService.isAutoLogin()) {
            // Logged-in path: the server is asked first and the star and flag change only when it
            // answers with the success code.
            new BasketballService().addAttention(url, compId,code -> {
                if(code == HttpConst.RES_CODE_SUCCESS){
                    // The callback is posted to the main looper because it touches views.
                    new Handler(MyApp.getContext().getMainLooper()).post(() -> {
                        if (1 == dtMain.getData().getHasCollect()) {
                            ivAttention.setSelected(false);
                            dtMain.getData().setHasCollect(0);
                            // Unfollowing also removes the local record so the star test in
                            // setData does not light it again; following in this path adds no
                            // local record and relies on hasCollect.
                            BBAttentionService.delete(compId);
                        } else {
                            ivAttention.setSelected(true);
                            dtMain.getData().setHasCollect(1);
                        }
                    });
                }else{
                    new ToastUtil(this,"操作失败，请稍后重试！",1).show();
                }
            });
        } else {
            // Not logged in: the state is toggled locally at once and kept in the local attention
            // store by event id.
            if (1 == dtMain.getData().getHasCollect()) {
                ivAttention.setSelected(false);
                dtMain.getData().setHasCollect(0);
                BBAttentionService.delete(compId);
            } else {
                ivAttention.setSelected(true);
                dtMain.getData().setHasCollect(1);
                BBAttentionService.insert(dtMain.getData().getEvent().getId());
            }
        }
    }

    @Override
    protected void startActivityShareVideo() {
        // Sends the same sport code as type, then names and logos in away-home order to match the
        // header.
        ShareVideoActivity.startActivity(this,2,compId,
                dtMain.getData().getEvent().getShortNameZh(),
                dtMain.getData().getEvent().getMatchTime(),
                dtMain.getData().getAway().getShortNameZh(),
                dtMain.getData().getHome().getShortNameZh(),
                dtMain.getData().getAway().getLogo(),
                dtMain.getData().getHome().getLogo());
    }

    @Override
    protected void deleteBroadcast() {
        if(this.broadcastReceiver !=null){
            // Runs only when initBroadcast registered a receiver.
            this.unregisterReceiver(this.broadcastReceiver);
        }
    }

    @Override
    public void onReceive(String message) {
        // Heartbeat texts "1", "0" and the two heartbeat log lines are dropped; everything else is
        // treated as a JSON match event.
        if (!"1".equals(message) &&
                !"0".equals(message) &&
                !"BB WebSocket 收到心跳包响应：1".equals(message) &&
                !"WebSocket 向后端发送心跳包 0".equals(message)) {
            BBSocketEvent bbSocketEvent = JSON.parseObject(message, BBSocketEvent.class);
            // The event payload is parsed twice: the outer message's data field is itself a JSON
            // string holding the BBEventBean.
            BBEventBean eventBean = JSON.parseObject(bbSocketEvent.getData(), BBEventBean.class);
            socketRefresh(eventBean);
        }
    }

    /**
     * 推送刷新结果
     */
    private void socketRefresh(BBEventBean responseData) {
        // Any failure in this block, such as a non-numeric compId, a missing field or dtMain not
        // yet loaded, is caught and printed so a bad push cannot crash the screen.
        try {
            Integer status = responseData.getState();
            Integer event = responseData.getEvent();
            int oldEventId = Integer.parseInt(compId);
            // 判断是不是推送到当前页面
            if (responseData.getId() == oldEventId) {
                ViseLog.d("篮球比分详情——头部: 推送事件id = "+ responseData.getId());
                if(status != null){
                    // The clock is appended only when a time is sent and the state is not 3, 5 or
                    // 7; in those states only the label is shown.
                    if (responseData.getTime()!=null && status != 3 && status != 5 && status != 7) {
                        setMatchState(BBCompEnum.getValueByKey(status)+" "+ DateUtils.long2Time(responseData.getTime()));
                    } else {
                        setMatchState(BBCompEnum.getValueByKey(status));
                    }
                }
                if (event != null) {
                    // event 0 updates the home side, any other value the away side.
                    if (event==0){
                        Integer homeTotal=0;
                        // The two partial scores are summed into the half value; e.g. oneScore 25
                        // and twoScore 22 give 47, shown as "(awayHalf-47)".
                        if (responseData.getOneScore()!=null) {
                            homeTotal = homeTotal + responseData.getOneScore();
                        }
                        if (responseData.getTwoScore()!=null) {
                            homeTotal = homeTotal + responseData.getTwoScore();
                        }
                        // A sum of 0, which includes both parts missing, leaves the stored half
                        // untouched.
                        if (homeTotal!=0){
                            dtMain.getData().getHome().setHalf(homeTotal);
                            tvHalf.setText("(" + dtMain.getData().getAway().getHalf() + "-" + dtMain.getData().getHome().getHalf() + ")");
                        }
                        // A pushed total replaces the stored home score, and setTeamScore redraws
                        // both header and toolbar.
                        if (responseData.getScore() != null) {
                            dtMain.getData().getHome().setScore(responseData.getScore());
                            setTeamScore();
                        }
                    } else {
                        Integer awayTotal=0;
                        if (responseData.getOneScore()!=null) {
                            awayTotal = awayTotal + responseData.getOneScore();
                        }
                        if (responseData.getTwoScore()!=null) {
                            awayTotal = awayTotal + responseData.getTwoScore();
                        }
                        // Same rule as for home: a zero sum keeps the previous away half.
                        if (awayTotal!=0){
                            dtMain.getData().getAway().setHalf(awayTotal);
                            tvHalf.setText("(" + dtMain.getData().getAway().getHalf() + "-" + dtMain.getData().getHome().getHalf() + ")");
                        }
                        // A pushed total replaces the stored away score and the header and toolbar
                        // are redrawn.
                        if (responseData.getScore() != null) {
                            dtMain.getData().getAway().setScore(responseData.getScore());
                            setTeamScore();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the score as "away-home" and mirrors it to the toolbar, with the away score in the
     * home-named toolbar view and the home score in the away-named one.
     */
    private void setTeamScore() {
        tvScore.setText(dtMain.getData().getAway().getScore() + "-" + dtMain.getData().getHome().getScore());

        score_home_toolbar.setText(dtMain.getData().getAway().getScore() + "");
        score_away_toolbar.setText(dtMain.getData().getHome().getScore() + "");
    }
}
