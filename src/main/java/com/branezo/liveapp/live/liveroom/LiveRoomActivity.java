/*
 * Runs the live room screen: it resolves a room from the launch intent, binds the app-wide pooled
 * VideoView into its own frame with a player controller and a danmaku overlay, then loads room
 * details from Api before building its tabs. The tab set (chat, anchor, match situation pages,
 * other lives) is chosen only once the room info response arrives, from its match id, match type
 * and lineup flag. Controller callbacks such as gifts, coins, landscape text and speaking checks
 * are forwarded to the ChatFragment, and chat messages flow back as danmaku. The player is shared
 * with PIPManager, so leaving can hand playback to a float window and re-entering the same room
 * continues it without reloading. Logged-out viewers may get a timed login prompt, and logged-in
 * viewers get their watch time reported when the screen is destroyed.
 */
package com.branezo.liveapp.live.liveroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.dialog.FootballDescDialog;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.GiftBean;
import com.branezo.liveapp.live.entity.GiftMessageBean;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.liveroom.fragment.AnchorInfoFragment;
import com.branezo.liveapp.live.liveroom.fragment.BasketBallLineUpFragment;
import com.branezo.liveapp.live.liveroom.fragment.BasketBallSituationFragment;
import com.branezo.liveapp.live.liveroom.fragment.ChatFragment;
import com.branezo.liveapp.live.liveroom.fragment.FootBallSituationFragment;
import com.branezo.liveapp.live.liveroom.fragment.OtherLiveFragment;
import com.branezo.liveapp.live.liveroom.fragment.StatisticsFragment;
import com.branezo.liveapp.live.pip.PIPManager;
import com.branezo.liveapp.live.pip.Tag;
import com.branezo.liveapp.live.subfragment.LineupFragment;
import com.branezo.liveapp.mine.entity.GlobalConfig;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.OverlayRationale;
import com.branezo.liveapp.widget.gift.GiftInputLayout;
import com.branezo.liveapp.widget.playercontroller.CustomPrepareView;
import com.branezo.liveapp.widget.playercontroller.LiveRoomDanmakuView;
import com.branezo.liveapp.widget.playercontroller.LiveRoomPlayerController;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Tabs are not known at creation: setTabs and setFragments return null, and setData fills mTabs
 * and mFragments after the room request succeeds.
 */
public class LiveRoomActivity extends BaseTabActivity {

    /**
     * Container that receives the shared VideoView in initPlayer; any previous children are
     * removed first.
     */
    @BindView(R.id.video_live_room)
    FrameLayout mVideoFrameLayout;

    /**
     * Attention count and follow button are refreshed from mRoomBean in setData and after each
     * follow or unfollow request.
     */
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.tv_add_attention)
    TextView tvAddAttention;
    @BindView(R.id.ll_add_attention)
    LinearLayout llAddAttention;

    /**
     * Singleton that owns the float window state and the extras bundle of the room the shared
     * player was last started for.
     */
    private PIPManager mPIPManager;
    /**
     * Taken from the VideoViewManager pool under Tag.PIP, so it is the same instance the float
     * window plays in and outlives this activity.
     */
    private VideoView mVideoView;

    private LiveRoomPlayerController controller;

    private LiveRoomDanmakuView danmakuView;

    /**
     * When both extras are present, the parcelable room takes priority over the bare id in
     * onCreate and onNewIntent; isNotEqualView reads the same two keys from the PIP bundle.
     */
    public static final String EXTRA_ROOM = "extra_room";
    public static final String EXTRA_ROOM_ID = "extra_room_id";

    /**
     * 0 means no room was given and finishes the screen; -1 makes reqRoomInfo ask for the user's
     * own room and then takes the real id from the response.
     */
    private long roomId;
    private RoomBean mRoomBean;

    /**
     * Held in a field so the exact instance can be removed from the shared player before a new one
     * is added and again in onDestroy.
     */
    private VideoView.OnStateChangeListener onStateChangeListener;

    /**
     * Set once the login countdown finishes; both places that start the countdown check it, so the
     * prompt appears once per screen instance.
     */
    private boolean hasShowLoginPop = false;
    /**
     * Null whenever no countdown is pending; startCutDown creates at most one, and onResume and
     * onStop cancel it and reset it to null.
     */
    private CountDownTimer timer;

    /**
     * Forces setData to rebuild tabs and fragments for the room delivered through onNewIntent.
     */
    private boolean newIntent = false;
    /**
     * Wall-clock millis of the first time playback was seen running; 0 means not started, and
     * later pauses or rebuffers do not reset it.
     */
    private long watchVideoTime = 0;

    /**
     * Created lazily by showTip and then only shown or hidden.
     */
    private View tipView;// 战况按钮提示蒙层

    /**
     * A non-activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added in that
     * case only.
     */
    public static void startActivity(Context context, RoomBean bean) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(EXTRA_ROOM, bean);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void startActivity(Context context, long roomId) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_room;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent is read before super.onCreate so mRoomBean and roomId are already set for any
        // base setup that leads into initView or initData, both of which use them.
        if (getIntent() != null) {
            mRoomBean = getIntent().getParcelableExtra(EXTRA_ROOM);
            if (mRoomBean != null) {
                roomId = mRoomBean.getRoomId();
            } else {
                roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, 0);
            }
            // A bean carrying id 0 passes; only a missing bean together with a missing or zero id
            // is rejected. finish() does not stop this method, so super.onCreate still runs.
            if (roomId == 0 && mRoomBean == null) {
                ToastUtils.showCenter(R.string.toast_live_room_error);
                finish();
            }
        } else {
            ToastUtils.showCenter(R.string.toast_live_room_error);
            finish();
        }
        Log.w(TAG, "onCreate");
        super.onCreate(savedInstanceState);
    }

    /**
     * 切换tab时根据战况页当前选项控制提示的显示
     * @param tabIndex
     */
    @Override
    protected void onTabSelect(int tabIndex) {
        // The description tip is shown only when the selected tab is the football situation page
        // and that page is on its option 1; every other tab hides it.
        if(mFragments.get(tabIndex) instanceof FootBallSituationFragment){
            FootBallSituationFragment footBallSituationFragment = (FootBallSituationFragment) mFragments.get(tabIndex);
            int currentSelection = footBallSituationFragment.getCurSelection();
            if(currentSelection == 1){
                Log.w(TAG, "tipView setDescTipVisibility:VISIBLE");
                setDescTipVisibility(View.VISIBLE);
            }else {
                Log.w(TAG, "tipView setDescTipVisibility:GONE 1");
                setDescTipVisibility(View.GONE);
            }
        }else {
            Log.w(TAG, "tipView setDescTipVisibility:GONE 2");
            setDescTipVisibility(View.GONE);
        }

    }

    @Override
    protected boolean setAdjustMode() {
        // Tab counts follow setData: 3 without a match, 5 or 6 for match type 1, 6 or 7 otherwise,
        // so only the 3-tab and 5-tab layouts use adjust mode.
        if (mTabs != null && mTabs.length <= 5) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean darkFont() {
        return false;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.BLACK;
    }

    /**
     * Returning null here defers tab creation to setData.
     */
    @Override
    protected String[] setTabs() {
        return null;
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    /**
     * Runs at creation and again from onNewIntent. setBundle is called after initPlayer, so during
     * initPlayer the PIP bundle still describes the room the player was previously started for,
     * which is what isNotEqualView compares against.
     */
    @Override
    protected void initView() {
        super.initView();
        initPlayer();
        mPIPManager.setBundle(getIntent().getExtras());
    }

    /**
     * Builds a new controller and danmaku view for the pooled player, then decides whether to keep
     * the current stream or start a fresh one.
     */
    private void initPlayer() {
        Log.w(TAG, "initPlayer");
        mPIPManager = PIPManager.getInstance();
        mVideoView = VideoViewManager.instance().get(Tag.PIP);

        controller = new LiveRoomPlayerController(this);
        // Gestures are off on this controller.
        controller.setGestureEnabled(false);
        if (mRoomBean != null) {
            controller.setVideoInfo(mRoomBean);
        }
        danmakuView = new LiveRoomDanmakuView(this);

        CustomPrepareView prepareView = new CustomPrepareView(this);//准备播放界面
        prepareView.setClickStart();

        controller.addControlComponent(prepareView);
        controller.addControlComponent(danmakuView);

        // Danmaku strip height is set to 100dp once the view has been added to the controller.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) danmakuView.getLayoutParams();
        params.height = ResourceUtils.dp2px(100);

        // Gifts chosen in the player's gift panel are sent through every ChatFragment currently
        // attached.
        controller.setOnGiftSendListener(new GiftInputLayout.OnSendListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onSendGift(GiftBean giftBean) {
                // Fragments are looked up in the fragment manager at call time rather than through
                // mFragments, so nothing happens if no ChatFragment is attached yet.
                List<Fragment> list = getSupportFragmentManager().getFragments();
                for (Fragment fragment : list) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).sendGift(giftBean);
                    }
                }
            }

            @Override
            public void onDoTask() {
            }
        });

        controller.setListener(new LiveRoomPlayerController.Listener() {
            @Override
            public void onDanmakuVisableChange(boolean isVisible) {
                Log.w("弹幕","弹幕，"+" Listener onClickBtnDanmaku isVisible?"+isVisible);
                if(isVisible){
                    danmakuView.show();
                    //保存状态到本地弹幕状态下次进入显示与隐藏
                    SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_danmu", true);
                }else {
                    danmakuView.hide();

                    SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_danmu", false);

                }
            }

            @Override
            public boolean cantSpeak() {
                if (!LoginService.isAutoLogin()) {
                    controller.exitFullScreen();
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(LiveRoomActivity.this);
                    return true;
                }
                List<Fragment> list = getSupportFragmentManager().getFragments();
                for (Fragment fragment : list) {
                    if (fragment instanceof ChatFragment) {
                        return ((ChatFragment) fragment).cantSpeak();
                    }
                }
                return false;
            }

            @Override
            public void requestRoomInfo() {
                reqRoomInfo();
            }

            @Override
            public void onAddAttention(boolean isAdd) {
                anchorAttentionOpe();
            }

            @Override
            public void requestMyCoin() {
                List<Fragment> list = getSupportFragmentManager().getFragments();
                for (Fragment fragment : list) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).requestMyCoin();
                    }
                }
            }

            @Override
            public void setShowWelcome(boolean isShowWelcome) {
                List<Fragment> list = getSupportFragmentManager().getFragments();
                for (Fragment fragment : list) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).setShowWelcome(isShowWelcome);
                    }
                }
            }

            @Override
            public void setShowGift(boolean isShowGift) {
                List<Fragment> list = getSupportFragmentManager().getFragments();
                for (Fragment fragment : list) {
                    if (fragment instanceof ChatFragment) {
                        ((ChatFragment) fragment).setShowGift(isShowGift);
                    }
                }
            }
        });
        // Text typed in the landscape input is sent as a normal chat message, which then comes
        // back to danmaku through the chat listener set in setData.
        controller.setInputListener(text -> {
            Log.w("弹幕发送", "横屏发送内容：" + text);
            List<Fragment> list = getSupportFragmentManager().getFragments();
            for (Fragment fragment : list) {
                if (fragment instanceof ChatFragment) {
                    ((ChatFragment) fragment).sendTextMessage(text);
                }
            }
        });
        controller.setEnableOrientation(true);

        mVideoView.setVideoController(controller);
        // Danmaku defaults to visible when no choice has been saved.
        boolean isShowDanmu = SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_show_danmu",true);
        if(isShowDanmu){
            danmakuView.show();
        }else {
            danmakuView.hide();
        }
        controller.showDanmuku(isShowDanmu);

        // When returning from the float window, it is closed first; the same room keeps its
        // running stream, and a different room releases the player and loads the new URL.
        if (mPIPManager.isStartFloatWindow()) {
            Log.w(TAG, "initPlayer isStartFloatWindow");
            mPIPManager.stopFloatWindow();

            if (mPIPManager.getBundle() != null && isNotEqualView()) {
                Log.w(TAG, "not equals Video");
                mVideoView.release();
                // A URL is set only for current state 0; anchorOffAir sets the state to 1, which
                // blocks it.
                if (mRoomBean != null && mRoomBean.getCurrentState() == 0) {
                    mVideoView.setUrl(mRoomBean.getPullUrl());
                }
            } else {
                Log.w(TAG, "equals Video"+mVideoView.getCurrentPlayerState()+"XXXX"+mVideoView.getCurrentPlayState());
                // The controller is new, so it is synced to the player's existing state to show
                // the continuing playback correctly.
                controller.setPlayerState(mVideoView.getCurrentPlayerState());
                controller.setPlayState(mVideoView.getCurrentPlayState());
                danmakuView.onPlayStateChanged(VideoView.STATE_PREPARING);

            }
        } else {
            Log.w(TAG, " ! initPlayer isStartFloatWindow");
            // Registers this activity class with PIPManager, and the player is released so no
            // earlier stream carries over.
            mPIPManager.setActClass(LiveRoomActivity.class);
            mVideoView.release();
            if (mRoomBean != null && mRoomBean.getCurrentState() == 0) {
                mVideoView.setUrl(mRoomBean.getPullUrl());
            }
        }

        // The pooled view may still be attached to the float window or an earlier layout, and a
        // view can have only one parent.
        Utils.removeViewFormParent(mVideoView);
        mVideoFrameLayout.removeAllViews();
        mVideoFrameLayout.addView(mVideoView);


        // initPlayer runs again on a new intent; the shared player drops this screen's earlier listener.
        mVideoView.removeOnStateChangeListener(onStateChangeListener);
        // Fullscreen hides the soft keyboard. On reaching STATE_PLAYING it records the first play
        // time and, for a logged-out viewer in a room with is_pop_login 1, starts the login
        // countdown unless it was already shown.
        onStateChangeListener = new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                if (playerState == VideoView.PLAYER_FULL_SCREEN) {
                    hideKeyBroad();
                }
            }

            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_PLAYING) {
                    if (watchVideoTime == 0) {
                        watchVideoTime = System.currentTimeMillis();
                    }

                    Log.w(TAG, "观看直播任务开始" + watchVideoTime);
                    if (mRoomBean != null && !LoginService.isAutoLogin() && !hasShowLoginPop && mRoomBean.getIs_pop_login() == 1) {
                        Log.w(TAG, "登录提示倒计时 onPlayStateChanged 触发函数调用");
                        startCutDown();
                    }
                }
            }
        };
        Log.w(TAG, "addOnStateChangeListener");
        mVideoView.addOnStateChangeListener(onStateChangeListener);
    }

    @OnClick(R.id.ll_add_attention)
    public void onClickAttention() {
        anchorAttentionOpe();
    }

    /**
     * Requires login. Unfollowing asks for confirmation in a dialog; following is sent at once.
     */
    private void anchorAttentionOpe() {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            ToastUtils.showCenter(R.string.toast_login_first);
            return;
        }

        if (mRoomBean.getIsAttention() == 1) {
            CustomDialog customDialog = new CustomDialog(this);
            customDialog.setTitle("");
            customDialog.setMessage(ResourceUtils.getString(R.string.tip_confirm_remove));
            customDialog.setBtn_color_cancel(R.color.colorPrimary);
            customDialog.setBtn_color_confirm(R.color.colorPrimaryTextDark);
            customDialog.setCancel("取消", d -> d.dismiss());
            customDialog.setConfirm("确认", d -> {
                d.dismiss();
                requestAttentionAction();
            });
            customDialog.show();
        } else {
            requestAttentionAction();
        }
    }

    private void requestAttentionAction() {
        // The action comes from the flag before the request: 1 sends REMOVEATTENTION, anything
        // else sends ADDATTENTION.
        Api.anchorAttentionOpe(mRoomBean.getUserId(), mRoomBean.getIsAttention() == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean b) {
                // On success the state is toggled locally instead of refetched, and the count
                // moves by one: 10 followers and a follow gives 11, an unfollow gives 9.
                mRoomBean.setIsAttention(mRoomBean.getIsAttention() == 1 ? 0 : 1);
                tvAddAttention.setSelected(mRoomBean.getIsAttention() == 1);
                llAddAttention.setSelected(mRoomBean.getIsAttention() == 1);
                tvAddAttention.setText(mRoomBean.getIsAttention() == 1 ? R.string.added_attention : R.string.add_attention);

                if (controller != null) {
                    controller.setAttention(mRoomBean.getIsAttention());
                }

                ToastUtils.showCenter(mRoomBean.getIsAttention() == 1 ? "已关注" : "已取消关注");
                mRoomBean.setAttentionNum(mRoomBean.getAttentionNum() + (mRoomBean.getIsAttention() == 1 ? 1 : -1));
                tvAttentionNum.setText(String.valueOf(mRoomBean.getAttentionNum()));
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                ToastUtils.showCenter(mRoomBean.getIsAttention() == 1 ? "关注失败，稍后再试" : "取消关注失败，稍后再试");
            }

            @Override
            public void onError() {
                ToastUtils.showCenter(mRoomBean.getIsAttention() == 1 ? "关注失败，稍后再试" : "取消关注失败，稍后再试");
            }
        });
    }

    /**
     * Called from initData, onResume, onNewIntent and the controller. Each success replaces
     * mRoomBean and reruns setData; any failure shows a message and closes the screen.
     */
    private void reqRoomInfo() {
        if (roomId == -1) {//请求个人房间
            Api.requestMyRoomInfo(new RequestCallback<RoomBean>() {
                @Override
                public void onSucceed(RoomBean roomBean) {
                    Log.w(TAG, roomBean.toString());
                    mRoomBean = roomBean;
                    // Only the own-room path updates roomId, replacing -1 with the real id from
                    // the response.
                    roomId = mRoomBean.getRoomId();

                    showContent();
                    setData();
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.showCenter(errorMsg);
                    } else {
                        ToastUtils.showCenter(R.string.toast_request_room_info_fail);
                    }
                    finish();
                }

                @Override
                public void onError() {
                    Log.w(TAG, "onError:");
                    ToastUtils.showCenter(R.string.toast_request_room_info_fail);
                    finish();
                }
            });
        } else {
            Api.requestRoomInfo(roomId, new RequestCallback<RoomBean>() {
                @Override
                public void onSucceed(RoomBean roomBean) {
                    Log.w(TAG, roomBean.toString());
                    mRoomBean = roomBean;

                    showContent();
                    setData();
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    Log.w(TAG, "onFailed:"+errorMsg);
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.showCenter(errorMsg);
                    } else {
                        ToastUtils.showCenter(R.string.toast_request_room_info_fail);
                    }
                    finish();
                }

                @Override
                public void onError() {
                    Log.w(TAG, "onError:");
                    ToastUtils.showCenter(R.string.toast_request_room_info_fail);
                    finish();
                }
            });
        }
    }

    /**
     * If the tip was hidden before the state layout switches to content, it is set back to GONE; a
     * tip that was visible is left as it is.
     */
    private void showContent() {
        int currentVisibility = View.GONE;
        if(tipView != null){
            currentVisibility = tipView.getVisibility();
        }
        mStateLayout.showContent();
        //显示内容后恢复提示的隐藏状态
        if(tipView != null && currentVisibility == View.GONE){
            tipView.setVisibility(currentVisibility);
        }
    }

    /**
     * 房间数据设置
     */
    private void setData() {
        // Tabs are built on the first successful response or after a new intent; later refreshes,
        // such as the one from onResume, only update the data below.
        if(newIntent || mFragments == null || mTabs == null){
            Log.w(TAG, "添加Fragment");
            newIntent = false;
            // A nonzero match id means a match room. Match type 1 uses the first label set, others
            // the second, and the lineup flag adds one tab. Labels must stay in the same order as
            // the fragments added below, for example type 2 without lineup: chat, anchor,
            // basketball situation, basketball lineup, statistics, other lives.
            boolean isMatch = mRoomBean.getMatchId() != 0;
            mTabs = isMatch ? (mRoomBean.getMatchType() == 1 ? (mRoomBean.getIsLineUp() == 1 ? new String[]{
                    "聊天", "主播", "战况", "数据", "阵容", "直播"
            } : new String[]{
                    "聊天", "主播", "战况", "数据", "直播"
            }) : (mRoomBean.getIsLineUp() == 1 ? new String[]{
                    "聊天", "主播", "战况", "统计", "数据", "阵容", "直播"
            } : new String[]{
                    "聊天", "主播", "战况", "统计", "数据", "直播"
            })) : new String[]{"聊天", "主播", "直播"};
            mFragments = new ArrayList<>();
            // The chat page gets the room, match details and whether this user is muted, where a
            // forbid state of 1 means muted.
            ChatFragment chatFragment = ChatFragment.newInstance(roomId, mRoomBean.getMatchId(), mRoomBean.getMatchType(), mRoomBean.getUserForbidState() == 1);
            chatFragment.setChatListener(chatMessage -> {
                Log.w("弹幕发送", "发送" + chatMessage.getContent());
                // The flag marks the message as the current user's own when a user is logged in
                // and the sender id equals the logged-in id.
                danmakuView.addDanmaku(chatMessage, LoginService.getUser() != null
                        && chatMessage.getUser().getUserId() == LoginService.getUser().getData().getId());
            });
            mFragments.add(chatFragment);

            AnchorInfoFragment anchorInfoFragment = new AnchorInfoFragment();
            Anchor anchor = new Anchor();
            anchor.setUserId(mRoomBean.getUserId());
            anchor.setRoomId(mRoomBean.getRoomId());
            anchor.setRoomNum(mRoomBean.getRoomNum());
            anchor.setNickName(mRoomBean.getNickName());
            anchor.setHeadImg(mRoomBean.getHeadImg());
            // The anchor's fan count comes from the room's attention count.
            anchor.setFansCount(mRoomBean.getAttentionNum());
            anchor.setFinalShowNum(mRoomBean.getFinalShowNum());
            anchorInfoFragment.setAnchorInfo(anchor, mRoomBean.getNotice());
            mFragments.add(anchorInfoFragment);
            if (isMatch) {
                if (mRoomBean.getMatchType() == 1) {
                    mFragments.add(FootBallSituationFragment.newInstance(mRoomBean.getMatchId()));
                    mFragments.add(StatisticsFragment.newInstance(mRoomBean.getMatchType(), mRoomBean.getMatchId()));
                } else {
                    mFragments.add(BasketBallSituationFragment.newInstance(mRoomBean.getMatchId()));
                    mFragments.add(BasketBallLineUpFragment.newInstance(mRoomBean.getMatchId()));
                    mFragments.add(StatisticsFragment.newInstance(mRoomBean.getMatchType(), mRoomBean.getMatchId()));
                }
                if (mRoomBean.getIsLineUp() == 1) {
                    mFragments.add(LineupFragment.newInstance(mRoomBean.getMatchType(), mRoomBean.getMatchId()));
                }
            }
            mFragments.add(OtherLiveFragment.newInstance(mRoomBean.getRoomId()));

            Log.w(TAG, "initView");
            // This calls the base initView, not this class's override, so the player is not
            // rebuilt while the tab UI is set up from the new arrays.
            super.initView();
        }

        // A running stream is left alone, so a refresh from onResume or the continued float
        // playback is not restarted; an empty URL or a state other than 0 sets nothing.
        if (!mVideoView.isPlaying() && !TextUtils.isEmpty(mRoomBean.getPullUrl()) && mRoomBean.getCurrentState() == 0) {
            mVideoView.setUrl(mRoomBean.getPullUrl());
        }

        controller.setVideoInfo(mRoomBean);

        tvAddAttention.setSelected(mRoomBean.getIsAttention() == 1);
        llAddAttention.setSelected(mRoomBean.getIsAttention() == 1);
        tvAddAttention.setText(mRoomBean.getIsAttention() == 1 ? R.string.added_attention : R.string.add_attention);
        tvAttentionNum.setText(String.valueOf(mRoomBean.getAttentionNum()));

        // Mute state and anchor notice are pushed to the chat page on every refresh, not only when
        // it is created.
        for (Fragment fragment : mFragments) {
            if (fragment instanceof ChatFragment) {
                ((ChatFragment) fragment).setShutUpState(mRoomBean.getUserForbidState() == 1);
                ((ChatFragment) fragment).setAnchorNotice(mRoomBean.getNotice());
            }
        }

        // Logged-in users stop here, so auto-start, the login countdown and the watch-time start
        // below apply to logged-out viewers only.
        if (LoginService.isAutoLogin()) {
            return;
        }

        // Auto-start happens on Wi-Fi when key_auto_play_on_wifi allows it, defaulting to true, or
        // on mobile data when VideoViewManager permits mobile playback.
        if ((NetworkUtils.isWifi() && SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_auto_play_on_wifi", true))//wifi自动播放 默认开
                || (!NetworkUtils.isWifi() && VideoViewManager.instance().playOnMobileNetwork())) {//移动数据自动播放
            mVideoView.start();
        }
        if (mVideoView.isPlaying() && !hasShowLoginPop && mRoomBean.getIs_pop_login() == 1) {
            Log.w(TAG, "登录提示倒计时 setData 触发函数调用");
            startCutDown();
        }
        //直播任务，视频开始播放后计时
        if (mVideoView.isPlaying() && watchVideoTime == 0) {
            watchVideoTime = System.currentTimeMillis();
        }
        Log.w(TAG, "观看直播任务开始" + watchVideoTime);

    }

    @Override
    protected void initData() {
        // The loading state is shown until reqRoomInfo succeeds; on failure the screen finishes
        // instead.
        showLoading();
        reqRoomInfo();
    }

    private void showLoading() {
        // The status bar and video container ids are passed along with the loading state.
        List<Integer> extraViews = new ArrayList<>();
        extraViews.add(R.id.status_bar_view);
        extraViews.add(R.id.video_live_room);
        mStateLayout.showLoading(extraViews);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // A fixed-width 28dp by 6dp rounded line in the primary color, accelerating at its start
        // and decelerating at its end between tabs.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        indicator.setYOffset(-UIUtil.dip2px(context, 3));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // Normal and selected sizes are both 15, so selection changes only color and weight.
        titleView.setNormalSize(15);
        titleView.setSelectedSize(15);
        // The click calls onTabSelect directly so the description tip updates together with the
        // page change.
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    /**
     * 根据传入的bundle，判断是否传入相同的VideoView，以便在界面切换的时候实现无缝播放
     *
     * @return
     */
    private boolean isNotEqualView() {
        if (mPIPManager.getBundle() == null)
            return true;
        RoomBean pipRoomBean = mPIPManager.getBundle().getParcelable(EXTRA_ROOM);
        if (pipRoomBean != null) {
            Log.w(TAG, "roomId" + roomId + ":::" + pipRoomBean.getRoomId());
            return mRoomBean == null ? (roomId != pipRoomBean.getRoomId()) : (mRoomBean.getRoomId() != pipRoomBean.getRoomId());
        } else {
            long pipRoomId = mPIPManager.getBundle().getLong(EXTRA_ROOM_ID);
            Log.w(TAG, "pipRoomId" + pipRoomId + ":::" + roomId);
            return mRoomBean == null ? (roomId != pipRoomId) : (mRoomBean.getRoomId() != pipRoomId);
        }
    }

    private void hideKeyBroad() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Only one countdown exists at a time. Pop time is in seconds with one-second ticks, so a pop
     * time of 30 gives 30000 ms; on finish the controller shows its login dialog and
     * hasShowLoginPop blocks any restart.
     */
    private void startCutDown() {
        Log.w(TAG, "登录提示倒计时 startCutDown " + mRoomBean.getPopTime());
        if (timer == null) {
            timer = new CountDownTimer(mRoomBean.getPopTime() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Log.w(TAG, "登录提示倒计时:" + millisUntilFinished);

                }

                @Override
                public void onFinish() {
                    Log.w(TAG, "登录提示倒计时结束 弹出提示");
                    if (controller != null) {
                        controller.showLoginDialog();
                    }
                    hasShowLoginPop = true;
                }
            };
            timer.start();
            Log.w(TAG, "登录提示倒计时 timer.start");
        } else {
            Log.w(TAG, "登录提示倒计时 已开启无需操作");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared player is paused through PIPManager while this screen is in the background.
        mPIPManager.pause();
        Log.w(TAG, "画中画onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPIPManager.resume();
        Log.w(TAG, "resume");
        // A pending countdown is dropped here; the reqRoomInfo that follows can start a new one
        // through setData if playback is running and the prompt has not been shown.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        reqRoomInfo();
        if(mVideoView.isPlaying()){
            mVideoView.replay(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling on stop keeps the prompt from firing while hidden; hasShowLoginPop stays
        // false, so it can start again later.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The controller, its listeners and the danmaku view belong to this screen and are
        // detached, because the VideoView itself is pooled and stays alive.
        super.onDestroy();
        mPIPManager.reset();
        Log.w(TAG, "onDestroy，是否登陆");
        if (controller != null) {
            Log.w(TAG, "onDestroy controller remove listener");
            controller.setListener(null);
            controller.setInputListener(null);
            if(danmakuView != null){
                danmakuView.stop();
                danmakuView.release();
                controller.removeControlComponent(danmakuView);
                danmakuView = null;
            }
            controller = null;
        }

        if(mVideoView != null){
            Log.w(TAG, "removeOnStateChangeListener");
            mVideoView.removeOnStateChangeListener(onStateChangeListener);
        }

        GlobalConfig globalConfig = SharedPreferencesUtil.getInstance(this).readConfig();
        // Threshold in seconds, 30 when no config is saved. Example: play started at T and the
        // screen closes at T+45s, so 45000 >= 30000 and 45000 ms is reported; after 20 s nothing
        // is sent.
        int videoWatchTime = globalConfig == null ? 30 : globalConfig.getVideoWatchTime();
        Log.w(TAG, "onDestroy 观看直播任务" + watchVideoTime + ":::" + " " + videoWatchTime);
        if (LoginService.isAutoLogin() && watchVideoTime > 0 && (System.currentTimeMillis() - watchVideoTime) >= videoWatchTime * 1000) {//大于设定值才上报
            reportWatchVideoTask(System.currentTimeMillis() - watchVideoTime);
        }
    }

    /**
     * The outcome is not used; all three callbacks are empty.
     */
    private void reportWatchVideoTask(long watchVideoTime) {
        Api.reportWatchVideoTask(watchVideoTime, new RequestCallback<String>() {
            @Override
            public void onSucceed(String s) {

            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        Log.w(TAG, "onBackPressed");
        // PIPManager gets the first chance to consume back, such as when leaving fullscreen.
        if (mPIPManager.onBackPress()) {
            Log.w(TAG, "mPIPManager onBackPressed");
            return;
        }
        //有播放地址、播放未出错且小窗开关开启时，申请悬浮窗权限后切到小窗播放
        if (mRoomBean != null && !TextUtils.isEmpty(mRoomBean.getPullUrl()) && mVideoView.getCurrentPlayState() != VideoView.STATE_ERROR
                && SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_float_player", true)) {
            Log.w(TAG, "onBackPressed 小窗");
            // Granted permission moves playback to the float window before the screen closes; a
            // refusal shows a toast, and the screen closes in both cases.
            AndPermission.with(this)
                    .overlay()
                    .rationale(new OverlayRationale())
                    .onGranted(data -> {
                        mPIPManager.resume();
                        mPIPManager.startFloatWindow();
                        finish();
                    }).onDenied(data -> {
                ToastUtils.show(R.string.toast_no_permission_float_play);
                finish();
            }).start();

        } else {
            Log.w(TAG, "super.onBackPressed()");
            super.onBackPressed();
        }
    }


    /**
     * 全屏输入框禁言刷新
     *
     * @param isEnable
     */
    public void refreshMessageLimit(boolean isEnable) {
        Log.w("全屏输入框禁言", "disable");
        if (controller != null) {
            controller.refreshMessageLimit(isEnable);
        }
    }

    public void anchorOffAir() {
        // State 1 keeps setData and initPlayer from setting the stream URL for this room again.
        mRoomBean.setCurrentState(1);
        if (controller != null) {
            controller.setVideoInfo(mRoomBean);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.w(TAG, "onNewIntent");
        setIntent(intent);

        mRoomBean = intent.getParcelableExtra(EXTRA_ROOM);
        if (mRoomBean != null) {
            roomId = mRoomBean.getRoomId();
        } else {
            roomId = intent.getLongExtra(EXTRA_ROOM_ID, 0);
        }

        // finish() does not return from this method, so initView and the room request below still
        // run.
        if (mRoomBean == null && roomId == 0) {
            ToastUtils.show(R.string.toast_live_room_error);
            finish();
        }

        // This override reruns initPlayer, so the player gets a new controller and danmaku view
        // for the new room.
        initView();

        showLoading();
        newIntent = true;
        reqRoomInfo();
    }

    public void addGift(GiftMessageBean giftMessageBean) {
        if (controller != null) {
            controller.addGiftMessage(giftMessageBean);
        }
    }

    /**
     * Coin changes are forwarded to the controller's display without a null check.
     */
    public void deductCoin(int coin) {
        controller.deductCoin(coin);
    }

    public void setCoin(int coin) {
        controller.setCoin(coin);
    }

    /**
     * Holds -1 until the own-room response arrives, then the real id.
     */
    public long getRoomId() {
        return roomId;
    }


    /**
     * 设置说明提示的可见性
     */
    private void setDescTipVisibility(int visibility) {

        Log.w(TAG, "tipView setDescTipVisibility:" + visibility);
        if (tipView != null) {
            tipView.setVisibility(visibility);
        }
    }

    //添加蒙层
    private void showTip(){
        Log.w(TAG, "tipView showTip:" );
        if(tipView == null){
            tipView = LayoutInflater.from(LiveRoomActivity.this).inflate(R.layout.popup_window_lineup,null,false);
            ConstraintLayout constraintLayout = findViewById(R.id.state_layout_tabs_fragment);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            lp.setMargins(0,0,0,ResourceUtils.dp2px(10));
            lp.rightToRight = R.id.state_layout_tabs_fragment;
            lp.bottomToBottom = R.id.state_layout_tabs_fragment;

            constraintLayout.addView(tipView,lp);
            constraintLayout.bringChildToFront(tipView);
        }
        tipView.setVisibility(View.VISIBLE);
        tipView.setOnClickListener(view -> showIconList(view));

    }
    //展示图标说明列表
    private void showIconList(View view) {
        // The list appears at the bottom of the window, offset by 71dp, anchored to the tapped
        // tip.
        FootballDescDialog dialog = new FootballDescDialog(false, LiveRoomActivity.this, () -> {});
        dialog.showAtLocation(view, Gravity.BOTTOM, 0, AppUtil.dp2px(this,71));
    }

    /**
     * Position 1 shows the tip, matching the option onTabSelect checks; any other position hides
     * it if it exists.
     */
    public void changeTipView(int currentPosition) {
        Log.w(TAG, "tipView changeTipView:" + currentPosition);
        if(currentPosition == 1){
            showTip();
        }else {
            if(tipView != null){
                tipView.setVisibility(View.GONE);
            }
        }
    }

}
