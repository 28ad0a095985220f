/*
 * Shows the football match detail screen on top of the generic MatchDetailActivity. It parses the
 * downloaded match into dtMain, fills the header, and builds the bottom tabs whose fragments each
 * receive the match or compId. A socket broadcast receiver triggers a fresh initData on every
 * pushed event, and that reload runs the same parse-and-fill path again. Following a match goes to
 * the server when the user is logged in, and otherwise only to the local AttentionService store.
 * tipView is a lazily created hint overlay whose visibility follows the live-statistics pager and
 * the tab selection.
 */
package com.branezo.liveapp.score.football;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.CompDetailEnum;
import com.branezo.liveapp.commom.constant.FbStatsTypeEnum;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.FootballDescDialog;
import com.branezo.liveapp.fragmentation.view.BottomBar4;
import com.branezo.liveapp.fragmentation.view.BottomBarTab3;
import com.branezo.liveapp.group.activity.GroupChatFragment;
import com.branezo.liveapp.live.subactivity.ShareVideoActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.fragment.RecommendDetailFragment;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.score.basketball.chat.fragment.ChatRoomFragment;
import com.branezo.liveapp.score.football.detail.data.fragment.FbDataFragment;
import com.branezo.liveapp.score.football.detail.data.fragment.LineupFragment;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.FbZhiMainFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.LiveMainFragment;
import com.branezo.liveapp.score.football.detail.indexnumber.fragment.ScoreInfoMainFragment;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.socket.entity.MsgBean;
import com.branezo.liveapp.socket.entity.SocketMsg;
import com.branezo.liveapp.socket.util.SocketConst;
import com.branezo.liveapp.socket.util.SocketReceiver;
import com.branezo.liveapp.socket.util.SocketUtil;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class FootballMatchDetailActivity extends MatchDetailActivity<DTMain> implements SocketReceiver.Message {
    private SocketReceiver broadcastReceiver;
    private View tipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // type is set before super.onCreate, so the value is already in place while the base
        // class's onCreate runs.
        type = 1;
        super.onCreate(savedInstanceState);
    }

    /**
     * The requested margin is ignored and 0 is always applied. A ChatRoomFragment is preferred,
     * and GroupChatFragment is used only when no ChatRoomFragment is found.
     */
    @Override
    protected void setChatInputLayoutParams(int marginBottom) {
        if(findFragment(ChatRoomFragment.class) != null){
            findFragment(ChatRoomFragment.class).setMarginBottom(0);
        }else {
            if(findFragment(GroupChatFragment.class) != null){
                findFragment(GroupChatFragment.class).setMarginBottom(0);
            }
        }

    }

    public DTMain getDTMain() {
        return dtMain;
    }

    /**
     * getMeasuredHeight returns 0 until the header has been measured, so early callers get 0.
     */
    public int getHeaderHeight() {
        return appBarLayout.getMeasuredHeight();
    }

    /**
     * A null result or JSON that fails to parse both toast and close the screen on the UI thread.
     * super.initResult runs only after dtMain has been replaced successfully.
     */
    @Override
    protected void initResult(String result) {
        if (result == null) {
            runOnUiThread(() -> {
                ToastUtils.show(R.string.net_request_error);
                finish();
            });
        } else {
            try {
                dtMain = JSON.parseObject(result, DTMain.class);
            } catch (Exception e) {
                runOnUiThread(() -> {
                    ToastUtils.show(R.string.net_request_error);
                    finish();
                });
                return;
            }
            super.initResult(result);
        }
    }


    @Override
    protected void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SocketConst.RECEIVER_ACTION);
        broadcastReceiver = new SocketReceiver();
        registerReceiver(broadcastReceiver, intentFilter);
        broadcastReceiver.setMessage(this);
    }

    @Override
    protected String getRequestUrl() {
        return HttpConst.ADDRESS_FOOTBALL_RADIO_NAVI;
    }

    /**
     * des:设置数据
     *
     */
    @Override
    protected void setData() {
        // A missing match or missing match data shows an error and closes the screen instead of
        // leaving the header half filled.
        if (dtMain != null && dtMain.getData() != null) {
            if(StringUtils.isNotNull(dtMain.getData().getStageName())){
                title.setText(dtMain.getData().getLeagueName()+" "+dtMain.getData().getStageName());
            }else {
                title.setText(dtMain.getData().getLeagueName());
            }

            datetime.setText(dtMain.getData().getMatchTime());
            // 2: 上半场, 4: 下半场
            if(dtMain.getData().getState() == 2){
                // openTime is in milliseconds and the FbUtils helpers take seconds, so 90000 ms is
                // passed as 90. States 2 and 4 show a running half-time minute, and every other
                // state shows CompDetailEnum's text for that state.
                status_toolbar.setMinute(FbUtils.getFirstHalfTime(dtMain.getData().getOpenTime() / 1000L));
                tvMatchState.setMinute( FbUtils.getFirstHalfTime(dtMain.getData().getOpenTime() / 1000L));
            }else if (dtMain.getData().getState() == 4){
                tvMatchState.setMinute( FbUtils.getSecondHalfTime(dtMain.getData().getOpenTime() / 1000L));
                status_toolbar.setMinute(FbUtils.getSecondHalfTime(dtMain.getData().getOpenTime() / 1000L));
            }else {
                tvMatchState.setText(CompDetailEnum.getValueByKey(dtMain.getData().getState()));
                status_toolbar.setText(CompDetailEnum.getValueByKey(dtMain.getData().getState()));
            }
            tvHomeName.setText(dtMain.getData().getHomeName());
            tvAwayName.setText(dtMain.getData().getAwayName());

            ImageUtils.loadImage(homeHeaderIcon,dtMain.getData().getHomeLogo(), R.drawable.icon_team_default);
            ImageUtils.loadImage(homeIcon, dtMain.getData().getHomeLogo(),R.drawable.icon_team_default);
            ImageUtils.loadImage(awayIcon, dtMain.getData().getAwayLogo(),R.drawable.icon_team_default);
            ImageUtils.loadImage(awayHeaderIcon,dtMain.getData().getAwayLogo(), R.drawable.icon_team_default);

            // Before kick-off the header shows "VS" with blank toolbar scores and hides the
            // half-time line. Otherwise it shows the full score, for example 2-1, with the
            // half-time score in brackets.
            if (FbUtils.isAllNoStart(dtMain.getData().getState())) {
                tvScore.setText("VS");
                status_toolbar.setText("VS");
                score_home_toolbar.setText("");
                score_away_toolbar.setText("");
                tvHalf.setVisibility(View.INVISIBLE);
            } else {
                tvHalf.setVisibility(View.VISIBLE);
                score_home_toolbar.setText(dtMain.getData().getHomeScore() + "");//主队比分
                score_away_toolbar.setText(dtMain.getData().getAwayScore() + "");//客队比分

                tvScore.setText(dtMain.getData().getHomeScore() + "-" + dtMain.getData().getAwayScore());
                tvHalf.setText("(" + dtMain.getData().getHomeHalfScore() + "-" + dtMain.getData().getAwayHalfScore() + ")");
            }
            // The divider appears only when the animation and TV buttons are both visible. The
            // button row is hidden only when neither of them is. TV also needs
            // MenuUtil.displayTvLive to allow it.
            btnAnim.setVisibility(dtMain.getData().getHasAmn()==1? View.VISIBLE : View.GONE);
            btnVideo.setVisibility(dtMain.getData().getHasTv() == 1 && MenuUtil.displayTvLive() ? View.VISIBLE : View.GONE);
            cutLine.setVisibility(dtMain.getData().getHasAmn() == 1 && dtMain.getData().getHasTv() == 1 && MenuUtil.displayTvLive() ? View.VISIBLE : View.GONE);
            llBtn.setVisibility(dtMain.getData().getHasAmn() == 1 || (dtMain.getData().getHasTv() == 1 && MenuUtil.displayTvLive()) ? View.VISIBLE:View.GONE);
            //已关注
            ivAttention.setSelected(dtMain.getData().getHasCollect() == 1 || AttentionService.find(dtMain.getData().getId()) != null);

        } else {
            toastError();
            this.finish();
        }
    }

    @Override
    protected void initFragments() {
        // Titles and fragments are appended in pairs, so each bottom tab's index matches its
        // fragment's index in mFragments. The order of the blocks below is the tab order.
        if (dtMain != null && dtMain.getData() != null) {
            LiveMainFragment liveMainFragment = LiveMainFragment.getInstance(dtMain, compId);
            if(MenuUtil.displayRealTimeStatistics()) {
                // The pager listener is attached only when live statistics are enabled. Its second
                // page shows the hint overlay, and any other page hides it.
                liveMainFragment.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if(position == 1){
                            showTip();
                        }else{
                            if(null != tipView) {
                                tipView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                mFragments.add(liveMainFragment);
                mTitles2.add("战况");
            }
            if (dtMain.getData().getHasInfo() == 1) {
                mFragments.add(ScoreInfoMainFragment.getInstance(dtMain, compId));
                mTitles2.add("情报");
            }
            if (dtMain.getData().getHasLineup() == 1) {
                mFragments.add(LineupFragment.getInstance(compId));
                mTitles2.add("阵容");
            }
            if(MenuUtil.displayAnalysis()) {
                mFragments.add(FbDataFragment.getInstance(dtMain, compId));
                mTitles2.add("数据");
            }
            if(MenuUtil.displayChatRoom()){
                mTitles2.add("聊天");
                // A match with no group data gets the match chat room, which is given the opening
                // time. Otherwise the group chat is built from groupBean_str.
                if(!StringUtils.isNotNull(groupBean_str)){
                    mFragments.add(ChatRoomFragment.getInstance(true, dtMain.getData().getOpenTime(), compId));
                }else {
                    mFragments.add(GroupChatFragment.getInstance(groupBean_str));
                }

            }
            if(MenuUtil.displayZhishu()) {
                mFragments.add(FbZhiMainFragment.getInstance(compId));
                mTitles2.add("指数");
            }

            if(MenuUtil.displayScoreRecommend()){
                mFragments.add(RecommendDetailFragment.getInstance(1, compId));
                mTitles2.add("推荐");
            }
            for (int i = 0; i < mTitles2.size(); i++){
                BottomBarTab3 bottomBarTab = new BottomBarTab3(this, 0, 0, mTitles2.get(i),0, R.color.colorPrimary,true);
                mBottomBar.addItem(bottomBarTab);
            }
            mBottomBar.setOnTabSelectedListener(new BottomBar4.OnTabSelectedListener() {
                @Override
                public void onTabSelected(int prePosition, int position) {
                    FootballMatchDetailActivity.this.showHideFragment((ISupportFragment) mFragments.get(prePosition), (ISupportFragment) mFragments.get(position));


                    // Leaving a chat tab turns header scrolling off and resets the chat input
                    // margin. Entering one turns scrolling on only when the match has neither
                    // video nor animation.
                    if((mFragments.get(prePosition) instanceof ChatRoomFragment )|| mFragments.get(prePosition) instanceof GroupChatFragment){
                        Log.w("onTabSelected", "ChatRoomFragment_copy");
                        disAbleScroll();
                        setChatInputLayoutParams(0);
                    }else if(((mFragments.get(position) instanceof ChatRoomFragment  ) || mFragments.get(position) instanceof GroupChatFragment) && isNoVideoAndNoAnim()){
                        Log.w("onTabSelected", "prePosition ChatRoomFragment_copy");
                        enAbleScroll();
                    }else {
                        Log.w("onTabSelected", "nothing");
                    }

                    //当 无赛况 进球指数指数 没有tipview
                    if(mFragments.get(prePosition) instanceof  LiveMainFragment){
                        int selection = liveMainFragment.getCurSelection();
                        if(selection == 1){
                            setDescTipVisibility(View.VISIBLE);
                        }else {
                            setDescTipVisibility(View.GONE);
                        }
                    }else{
                        setDescTipVisibility(View.GONE);
                    }
                }

                @Override
                public void onTabUnselected(int position) {

                }

                @Override
                public void onTabReselected(int position) {

                }
            });
            // Every tab fragment is loaded at once into the same container, with the first one
            // shown. Tab switches then only show and hide fragments through showHideFragment.
            loadMultipleRootFragment(R.id.fl_tab_container, 0, mFragments.toArray(new SupportFragment[mFragments.size()]));
        } else {
            toastError();
            this.finish();
        }
    }

    /**
     * The null check lets tab switches run before the hint overlay has ever been created.
     */
    private void setDescTipVisibility(int visibility){
        if(null != tipView){
            tipView.setVisibility(visibility);
        }
    }

    /**
     * 显示提示view
     */
    private void showTip(){
        // The overlay is inflated and attached to the root CoordinatorLayout only once, at the
        // bottom-end corner with a 10dp bottom margin. Later calls only make it visible again.
        if(tipView == null){
            tipView = LayoutInflater.from(this).inflate(R.layout.popup_window_lineup,null,false);
            CoordinatorLayout root = (CoordinatorLayout)findViewById(R.id.root_layout_match_detail);
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM|Gravity.END;
            params.setMargins(0,0,0, ResourceUtils.dp2px(10));
            root.addView(tipView,params);
            root.bringChildToFront(tipView);
        }
        tipView.setVisibility(View.VISIBLE);
        tipView.setOnClickListener(this::showIconList);
    }

    /**
     * 指数小图标 和 含义
     */
    private void showIconList(View parent){
        FootballDescDialog dialog = new FootballDescDialog(false,this,()->{

        });
        // The legend dialog is anchored to the bottom of the screen, 71dp up. Its dismiss callback
        // does nothing.
        dialog.showAtLocation(parent, Gravity.BOTTOM,0, AppUtil.dp2px(FootballMatchDetailActivity.this,71));
    }


    @Override
    protected String getAnimUrl() {
        return dtMain.getData().getAnimationUrl();
    }

    @Override
    protected void addAttention() {
        if(null == dtMain){
            return;
        }
        String url;
        // The current follow flag picks the endpoint: a followed match is unfollowed, and any
        // other match is followed.
        if (1 == dtMain.getData().getHasCollect()) {
            url = HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL;
        } else {
            url = HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
        }
        int matchId = Utils.parseInt(compId);
        // When logged in, the server decides, and the icon and flag change only after a success
        // status.
        if(LoginService.isAutoLogin()){
            new FootballService().addAttention(url, matchId, status -> {
                // 回调时页面可能已销毁
                if(isDestroyed()){
                    return;
                }
                if(status == HttpConst.RES_CODE_SUCCESS) {
                    // The toggle is posted to the main looper, so the icon and dtMain change on
                    // the UI thread. Only an unfollow also removes the local AttentionService
                    // record here.
                    Handler handler = new Handler(MyApp.getContext().getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (1 == dtMain.getData().getHasCollect()) {
                                ivAttention.setSelected(false);
                                dtMain.getData().setHasCollect(0);
                                AttentionService.delete(matchId);
                            } else {
                                ivAttention.setSelected(true);
                                dtMain.getData().setHasCollect(1);
                            }
                        }
                    });


                }else {
                    ViseLog.e("关注操作失败");
                }
            });
        }else {
            // Without login the follow state lives only on the device. The flag and icon flip at
            // once, and the match id is inserted into or deleted from AttentionService.
            if (1 == dtMain.getData().getHasCollect()) { //不登陆 已关注过
                ivAttention.setSelected(false);
                dtMain.getData().setHasCollect(0);
                AttentionService.delete(matchId);
            } else {
                ivAttention.setSelected(true);
                dtMain.getData().setHasCollect(1);
                AttentionService.insert(dtMain.getData().getId());
            }
        }
    }

    @Override
    protected void startActivityShareVideo() {
        //进入分享界面
        ShareVideoActivity.startActivity(FootballMatchDetailActivity.this,1,compId,dtMain.getData().getLeagueName(),dtMain.getData().getMatchTime(),dtMain.getData().getHomeName(),dtMain.getData().getAwayName(),dtMain.getData().getHomeLogo(),dtMain.getData().getAwayLogo());
    }



    @Override
    protected void deleteBroadcast() {
        // A null receiver means initBroadcast never registered one, so there is nothing to
        // unregister.
        if(null != broadcastReceiver) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onReceive(String data) {
        // The socket payload nests a JSON string inside its data field, so it is parsed a second
        // time into MsgBean and stored back on the message.
        SocketMsg socketMsg = JSON.parseObject(data, SocketMsg.class);
        MsgBean msgBean = JSON.parseObject(socketMsg.getData(), MsgBean.class);
        socketMsg.setBeanData(msgBean);

        ViseLog.d("推送事件类别："+ FbStatsTypeEnum.valueOf(Integer.valueOf(socketMsg.getBeanData().getType())));
        // The event toast appears only while the screen is in front. The page reloads for every
        // event, even when the screen is not in front.
        if (isResumed) {
            SocketUtil.toast(socketMsg, this);
        }
        initData();


    }
}
