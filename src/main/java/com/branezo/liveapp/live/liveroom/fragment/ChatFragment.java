/*
 * Runs the chat panel of a live room. onLazyLoad asks Api for socket info and a chat token, builds
 * a WebSocketManager and loads the chat history. chatSocketListener then routes each JSON frame by
 * its type into the shared items list shown by mAdapter, into gift animations, room-keeper
 * banners, mute state or the activity's off-air handler. Text and gifts are sent through HTTP Api
 * calls, not the socket. Text is gated by login and mute state (cantSpeak, refreshMessageLimit)
 * and limited to one message per three seconds. A fan-team panel inflated into ballGameFanLayout
 * saves the chosen team and redraws the fan button. onDestroyView removes the views added to
 * shared parents and drops the socket.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmotionKeyBroad;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseFragment;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.commom.dialog.MoreBallFanTeamsPopup;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.commom.util.TextViewUtil;
import com.branezo.liveapp.guessing.activity.GuessingActivity;
import com.branezo.liveapp.guessing.util.GuessingUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.BallFanMoreDetail;
import com.branezo.liveapp.live.entity.BallFanRes;
import com.branezo.liveapp.live.entity.ChatHistory;
import com.branezo.liveapp.live.entity.ChatHistoryResponse;
import com.branezo.liveapp.live.entity.ChatMessage;
import com.branezo.liveapp.live.entity.ChatMessageUser;
import com.branezo.liveapp.live.entity.GiftBean;
import com.branezo.liveapp.live.entity.GiftMessageBean;
import com.branezo.liveapp.live.entity.MyCoinCount;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.SocketEntity;
import com.branezo.liveapp.live.entity.SystemMessage;
import com.branezo.liveapp.live.entity.TextChatMessage;
import com.branezo.liveapp.live.entity.UserFreeMessage;
import com.branezo.liveapp.live.entity.UserShutUpMessage;
import com.branezo.liveapp.live.entity.WelComeMessage;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.BallFanViewBinder;
import com.branezo.liveapp.live.viewbinder.GiftMessageViewBinder;
import com.branezo.liveapp.live.viewbinder.RoomNoticeViewBinder;
import com.branezo.liveapp.live.viewbinder.RoomStateViewBinder;
import com.branezo.liveapp.live.viewbinder.SystemMessageViewBinder;
import com.branezo.liveapp.live.viewbinder.TextChatMessageViewBinder;
import com.branezo.liveapp.live.viewbinder.WelComeItemViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.socket.ChatSocketListener;
import com.branezo.liveapp.socket.WebSocketManager;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.InviteEventDialog;
import com.branezo.liveapp.widget.RoomKeeperNotice;
import com.branezo.liveapp.widget.ShieldPopupWindow;
import com.branezo.liveapp.widget.gift.GiftAnimLayout;
import com.branezo.liveapp.widget.gift.GiftInputLayout;
import com.youqiu.marqueeview.MarqueeView;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.Response;

import okio.ByteString;

public class ChatFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate. A key missing from the
     * arguments leaves the field at the Bundle default, 0 or false.
     */
    private static final String EXTRA_ROOM_ID = "extra_room_id";
    private static final String EXTRA_MATCH_ID = "extra_match_id";
    private static final String EXTRA_MATCH_TYPE = "extra_match_type";
    private static final String EXTRA_USER_SHUT_UP = "extra_user_shut_up";
    /**
     * Both sendTextMessage overloads compare System.currentTimeMillis() - lastSendTime with this
     * value. A send at t=10000 ms rejects any other send until t=13000 ms.
     */
    private static final int LIMIT_SEND_TIME = 3000; // 发送限制时间为3秒

    @BindView(R.id.recyclerView_chat)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_shield)
    ImageView ivShield;
    @BindView(R.id.btn_gift)
    ImageView btnGift;
    @BindView(R.id.gift_input_layout)
    GiftInputLayout giftInputLayout;
    @BindView(R.id.rl_root)
    RelativeLayout mRoot;
    /**
     * Not always user input: refreshMessageLimit writes the shut-up text into this box and makes
     * it unfocusable while the user may not chat.
     */
    @BindView(R.id.edit_chat_live_room)
    EditText editChat;
    @BindView(R.id.btn_expression)
    ImageView ivEmotion;
    /**
     * Shown when a row arrives while auto-scroll is off. Hidden each time the list scrolls itself
     * to the last row.
     */
    @BindView(R.id.card_view_bottom_has_new_message)
    CardView cardViewBottomHasNewMessage;
    @BindView(R.id.elEmotion)
    EmotionLayout emotionLayout;
    @BindView(R.id.iv_close_notice)
    ImageView ivCloseNotice;
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.marquee_view_notice)
    MarqueeView marqueeViewNotice;
    @BindView(R.id.rl_notice)
    ConstraintLayout rlNotice;
    @BindView(R.id.rl_floating)
    RelativeLayout rlFloating;

    /**
     * Holds the inflated fan-team panel. A child count of zero is how onClick and
     * ballGameFanLayoutRemoveAllViews tell whether the panel is open.
     */
    @BindView(R.id.ballGameFanLayout)
    FrameLayout ballGameFanLayout;

    @BindView(R.id.btn_fans)
    ConstraintLayout btnFans;

    @BindView(R.id.image_logo_bg_fans)
    ImageView imageLogoBgFans;

    @BindView(R.id.image_logo_fans)
    ImageView imageLogoFans;

    @BindView(R.id.tv_team_name_fans)
    TextView tvTeamNameFans;

    /**
     * Set only by the scroll listener in initViews. A single scroll delta of -50 px or less turns
     * it off, and more than 50 px turns it back on. Smaller moves keep the current value.
     */
    private boolean mAutoScroll = true;

    /**
     * Single backing list of mAdapter with mixed element types. An Integer is the notice row added
     * in onLazyLoad, a String is connection-state text, and SystemMessage, WelComeMessage,
     * TextChatMessage and GiftMessageBean are chat rows. Each type is bound to its view binder in
     * initViews.
     */
    private Items items = new Items();
    private MultiTypeAdapter mAdapter;
    //表情键盘
    private EmotionKeyBroad emotionKeyBroad;
    private long matchId;
    private long roomId;
    private int sportType;
    /**
     * Starts from the argument. Later it changes through USER_SHUTUP and USER_FREE frames for the
     * logged-in user, requestRoomInfo and setShutUpState, and each of these follows up with
     * refreshMessageLimit.
     */
    private boolean userShutUp;

    /**
     * Set from the SocketEntity in connect and sent with history, welcome and gift requests. Stays
     * null until requestChatInfo succeeds.
     */
    private String chatToken;
    private WebSocketManager webSocketManager;
    // 上次发送信息的时间
    private long lastSendTime;

    /**
     * Limits requestWelcome to one call per connection cycle. Reset together with stateInserted in
     * onSecondResume.
     */
    private boolean hasRequestWelcome = false;
    /**
     * Set once the user closes the notice bar. After that, initViews and onSecondResume keep the
     * bar hidden for the life of this fragment instance.
     */
    private boolean isCloseNotice = false;
    /**
     * Id of the user at the last connect, or -1 if nobody was logged in then. loginStateChange
     * compares it with the current user.
     */
    private long userId = -1;
    /**
     * Read only when initViews or onSecondResume runs. A value set later shows up at the next
     * onSecondResume.
     */
    private String anchorNotice;

    /**
     * Maps gift id to GiftBean. loadLocalGift fills it on a background thread and showGiftMessage
     * reads it on the UI thread, so both lock on the map itself. A gift frame that arrives before
     * the map is filled is dropped.
     */
    private HashMap<Integer, GiftBean> giftMap = new HashMap<>();
    /**
     * Built in code in initViews and added to mRoot. onDestroyView removes it and sets it to null,
     * so a recreated view gets a new layer.
     */
    private GiftAnimLayout giftAnimLayout;
    /**
     * Both flags are loaded from SharedPreferences in initViews and written back, inverted, from
     * the shield popup checkboxes.
     */
    private boolean showWelcome = true;//是否开启欢迎信息
    private boolean showGift = true;//是否显示礼物

    /**
     * Set to true only in onConnected and back to false only in onSecondResume.
     */
    private boolean stateInserted = false;

    private GuessingUtil guessingUtil;  //竞猜悬浮球

    /**
     * Index in ballFans of the checked team. saveBallFanIdentity uses it to uncheck the old row.
     * It is set after the panel data loads.
     */
    private int curPosition_ballFan; //球迷荣誉
    /**
     * Backing list of adapter_ballFan, also handed to emotionKeyBroad. Cleared when the panel
     * closes and refilled each time it opens.
     */
    private final List<BallFanMoreDetail> ballFans = new ArrayList<>();
    private final MultiTypeAdapter adapter_ballFan = new MultiTypeAdapter();

    public void setAnchorNotice(String anchorNotice) {
        Log.w(TAG, "setAnchorNotice:" + anchorNotice);
        this.anchorNotice = anchorNotice;
    }

    /**
     * Once onConnected has run, stateInserted stays true until onSecondResume resets it on a login
     * change. After that, closing, closed, retry and failure notices are no longer added to the list, so
     * they only appear before a successful connection.
     */
    private ChatSocketListener chatSocketListener = new ChatSocketListener() {
        @Override
        public void onConnected() {
            // After view destruction the list must not change. stateInserted keeps a reconnect
            // from adding a second success row.
            if (isViewDestroyed || stateInserted) {
                return;
            }
            stateInserted = true;
            insertMessage(ResourceUtils.getString(R.string.connect_success_chat_room));
            // chatToken is assigned in connect before the WebSocketManager exists, so the token is
            // already set when this connection callback runs.
            if (!hasRequestWelcome) {
                // 请求欢迎信息
                requestWelcome();
                hasRequestWelcome = true;
            }
        }

        @Override
        public void onMessage(String text) {
            Log.w("onMessage", "text:" + text);
            // Frames that arrive after the view is gone are dropped before parsing.
            if (isViewDestroyed) {
                return;
            }

            // Each frame is a JSON envelope. Its type picks the branch, and its data string is
            // parsed a second time into the concrete message class. Unknown types fall through to
            // default and are ignored.
            final ChatMessage message = JSON.parseObject(text, ChatMessage.class);
            switch (message.getType()) {
                case Const.CHAT_MESSAGE:// text信息
                    // A text message goes into the list and also, as the same object, to
                    // chatListener when the host has registered one.
                    final TextChatMessage textMessage = JSON.parseObject(message.getData(), TextChatMessage.class);
                    if (textMessage != null) {
                        insertMessage(textMessage);
                        if (chatListener != null) {
                            Log.w("弹幕发送", "chatListener != null");
                            chatListener.onMessage(textMessage);
                        } else {
                            Log.w("弹幕发送", "chatListener == null");
                        }
                    }
                    break;
                case Const.USER_SHUTUP://禁言
                    final UserShutUpMessage shutUpMessage = JSON.parseObject(message.getData(), UserShutUpMessage.class);
                    // If the muted user is the logged-in user, only the local input is disabled.
                    // For anyone else, a notice row naming them is inserted. In both cases
                    // clearMessage then removes that user's earlier text rows.
                    if (shutUpMessage != null && LoginService.getUser() != null
                            && shutUpMessage.getUser().getUserId() == LoginService.getUser().getData().getId()) {
                        userShutUp = true;
                        refreshMessageLimit();
                    } else if (shutUpMessage != null) {
                        SystemMessage noticeMessage = new SystemMessage();
                        noticeMessage.setContent(ResourceUtils.getString(R.string.args_user_shut_up, shutUpMessage.getUser().getNickName()));
                        insertMessage(noticeMessage);
                    }
                    if (shutUpMessage != null) {
                        clearMessage(shutUpMessage.getUser().getUserId());
                    }
                    break;
                case Const.USER_FREE://解除禁言
                    final UserFreeMessage freeMessage = JSON.parseObject(message.getData(), UserFreeMessage.class);
                    // Unmute only acts for the logged-in user. Unmuting someone else adds no row.
                    if (freeMessage != null && LoginService.getUser() != null
                            && freeMessage.getUser().getUserId() == LoginService.getUser().getData().getId()) {
                        userShutUp = false;
                        refreshMessageLimit();
                    }
                    break;
                case Const.SYSTEM_MESSAGE://主播被关注
                    // The payload content is put into the msg_anchor_be_focused template, and the
                    // formatted string replaces the content before insertion.
                    SystemMessage systemMessage = JSON.parseObject(message.getData(), SystemMessage.class);
                    if (systemMessage != null) {
                        systemMessage.setContent(ResourceUtils.getString(R.string.msg_anchor_be_focused, systemMessage.getContent()));
                        insertMessage(systemMessage);
                    }
                    break;
                case Const.WELCOME_MESSAGE://欢迎新人
                    WelComeMessage welcomeMessage = JSON.parseObject(message.getData(), WelComeMessage.class);
                    // Dropped when the user has hidden welcome messages in the shield popup.
                    if (showWelcome && welcomeMessage != null) {
                        showWelcome(welcomeMessage);
                    }
                    break;
                case Const.ROOMATTENDANT_MESSAGE://房管
                    SystemMessage keeperMessage = JSON.parseObject(message.getData(), SystemMessage.class);
                    if (keeperMessage != null) {
                        showRoomKeeperInfo(keeperMessage);
                    }
                    break;
                case Const.GIFT_MESSAGE://礼物
                    Log.w("礼物消息", "showGift？" + showGift);
                    // With gifts hidden, the payload is not parsed at all, so there is no
                    // animation and no list row.
                    if (showGift) {
                        TextChatMessage giftMessage = JSON.parseObject(message.getData(), TextChatMessage.class);
                        if (giftMessage != null) {
                            showGiftMessage(giftMessage);
                        }
                    }
                    break;
                case Const.ANCHOR_OFF_AIR://下播
                    // anchorOffAir runs on the UI thread. The cast requires the host activity to
                    // be a LiveRoomActivity.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> ((LiveRoomActivity) getActivity()).anchorOffAir());
                    }
                    break;
                default:
                    break;
            }
        }

        // Binary frames are ignored; only text frames carry chat data.
        @Override
        public void onMessage(ByteString bytes) {

        }

        // onClosing and onClosed insert the same closed text, so a close before any successful
        // connection can add that row twice.
        @Override
        public void onClosing(int code, String reason) {
            if (isViewDestroyed || stateInserted) {
                return;
            }
            insertMessage(ResourceUtils.getString(R.string.connect_closed_chat_room));
        }

        @Override
        public void onClosed(int code, String reason) {
            if (isViewDestroyed || stateInserted) {
                return;
            }
            insertMessage(ResourceUtils.getString(R.string.connect_closed_chat_room));
        }

        @Override
        public void onRetry() {
            if (isViewDestroyed || stateInserted) {
                return;
            }
            insertMessage(ResourceUtils.getString(R.string.connect_retry_chat_room));
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            if (isViewDestroyed || stateInserted) {
                return;
            }
            insertMessage(ResourceUtils.getString(R.string.connect_failure_chat_room));
        }
    };

    /**
     * Removes every TextChatMessage from the given user; gift rows and other types from that user
     * stay. Matches are collected first and removed afterwards, because removing from items while
     * iterating it would throw ConcurrentModificationException. The whole adapter is refreshed
     * because the removed rows can be scattered.
     */
    private void clearMessage(int userId) {
        if (Utils.isEmpty(items)) {
            return;
        }

        List<TextChatMessage> list = new ArrayList<>();
        String nickName = null;
        for (Object object : items) {
            if (object instanceof TextChatMessage) {
                TextChatMessage chatMessage = (TextChatMessage) object;
                if (chatMessage.getUser().getUserId() == userId) {
                    list.add(chatMessage);
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = chatMessage.getUser().getNickName();
                    }
                }
            }
        }
        if (!Utils.isEmpty(list)) {
            items.removeAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The content is split at its first underscore and Utils.parseInt reads the part before it as
     * the gift id, so "12_abc" gives 12. A zero id, or an id that giftMap does not contain, drops
     * the message without any row.
     */
    private void showGiftMessage(TextChatMessage message) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            int giftId = Utils.parseInt(message.getContent().substring(0, message.getContent().indexOf("_")));
            if (giftId == 0) {
                return;
            }
            GiftBean giftBean;
            synchronized (giftMap) {
                giftBean = giftMap.get(giftId);
            }
            if (giftBean == null) {
                return;
            }
            // The GiftMessageBean combines sender fields from the message with display settings
            // from the cached GiftBean: name, style, image, pop direction, pop time and keep time.
            GiftMessageBean giftMessageBean = new GiftMessageBean();
            giftMessageBean.setUserId(message.getUser().getUserId());
            giftMessageBean.setUserType(message.getUser().getUserType());
            giftMessageBean.setLevel(message.getUser().getLevel());
            giftMessageBean.setUser(message.getUser().getNickName());
            giftMessageBean.setHeadImg(message.getUser().getHeadImg());
            giftMessageBean.setId(giftId);
            giftMessageBean.setGiftName(giftBean.getGiftName());
            giftMessageBean.setAction(giftBean.getStyleId());
            giftMessageBean.setGiftUrl(giftBean.getImg());
            giftMessageBean.setPopDirection(giftBean.getPopDirection());
            giftMessageBean.setShowAnimTime(giftBean.getPopTime());
            giftMessageBean.setStayTime(giftBean.getKeepTime());

            // The same bean goes to three places: this fragment's animation layer, the activity's
            // addGift, and the chat list as a gift row.
            giftAnimLayout.addGift(giftMessageBean);

            if (getActivity() != null) {
                ((LiveRoomActivity) getActivity()).addGift(giftMessageBean);
            }

            insertMessage(giftMessageBean);
        });

    }

    /**
     * The values travel in the arguments Bundle so that they are there again when the fragment is
     * recreated; onCreate reads them back.
     */
    public static ChatFragment newInstance(long roomId, long matchId, int matchType, boolean userShutUp) {
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_ROOM_ID, roomId);
        bundle.putLong(EXTRA_MATCH_ID, matchId);
        bundle.putInt(EXTRA_MATCH_TYPE, matchType);
        bundle.putBoolean(EXTRA_USER_SHUT_UP, userShutUp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取fragment传递过来的参数
        if (getArguments() != null) {
            // Without arguments, the ids stay 0 and userShutUp stays false.
            roomId = getArguments().getLong(EXTRA_ROOM_ID);
            matchId = getArguments().getLong(EXTRA_MATCH_ID);
            sportType = getArguments().getInt(EXTRA_MATCH_TYPE);
            userShutUp = getArguments().getBoolean(EXTRA_USER_SHUT_UP);
        }
    }

    /**
     * Receives each incoming text message after it has been queued into the list. Null means no
     * one is notified.
     */
    private ChatListener chatListener;

    public interface ChatListener {
        void onMessage(TextChatMessage chatMessage);
    }

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    /**
     * Closing is remembered in isCloseNotice, so onSecondResume does not reopen the notice.
     */
    @OnClick(R.id.iv_close_notice)
    public void onViewClicked() {
        rlNotice.setVisibility(View.GONE);
        marqueeViewNotice.stopFlipping();
        isCloseNotice = true;
    }

    @OnClick(R.id.btn_gift)
    void onClickGift() {
        // A user who is not logged in gets a toast and the login screen, and nothing else happens.
        if (!LoginService.isAutoLogin()) {
            ToastUtils.show(R.string.toast_login_first);
            LoginActivity.enterLogin(getActivity());
            return;
        }
        //关闭球迷排行对话框
        ballGameFanLayoutRemoveAllViews();

        // The fan panel and emotion keyboard close first, so the gift panel is the only overlay.
        // Then the coin balance the panel shows is refreshed.
        emotionKeyBroad.hideKeyBroad();
        giftInputLayout.setVisibility(View.VISIBLE);

        requestMyCoin();

        // The gift layer is a sibling in mRoot, so bringing it to the front keeps animations drawn
        // above the newly shown panel.
        if (giftAnimLayout != null) {
            //把礼物动画层置于最上层
            giftAnimLayout.getParent().bringChildToFront(giftAnimLayout);
        }
    }

    /**
     * On success, gold and level are copied into the cached user, which is persisted with saveUser
     * and updateAutoLogin. The gold is then pushed to both the gift panel and the activity.
     * Failures leave the shown balance as it was.
     */
    public void requestMyCoin() {
        Api.requestMyCoin(new RequestCallback<MyCoinCount>() {

            @Override
            public void onSucceed(MyCoinCount myCoinCount) {
                UserRes user = LoginService.getUser();
                user.getData().setGold(myCoinCount.getGold());
                user.getData().setLevel(myCoinCount.getLevel());
                LoginService.saveUser(JSON.toJSONString(user));
                LoginService.updateAutoLogin(user.getData().getId());
                giftInputLayout.setCoin(myCoinCount.getGold());
                if (getActivity() != null) {
                    ((LiveRoomActivity) getActivity()).setCoin(myCoinCount.getGold());
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    @OnClick(R.id.iv_shield)
    void onShieldClick() {
        ShieldPopupWindow window = new ShieldPopupWindow(getActivity());
        // The popup opens at the icon's window position shifted left by 10 dp and up by 100 dp.
        // With an icon at (300, 1500) and density 3, it opens at (270, 1200).
        int[] location = new int[2];
        ivShield.getLocationInWindow(location);

        Log.w(TAG, "onShieldClick:" + location[0] + ";" + location[1]);
        window.showAtLocation(ivShield, Gravity.TOP | Gravity.START, location[0] - ResourceUtils.dp2px(10), location[1] - ResourceUtils.dp2px(100));
        ivShield.setSelected(true);
        window.setOnCheckListener(new ShieldPopupWindow.OnCheckListener() {
            @Override
            public void onCheckWelcome(boolean check) {
                // The checkboxes mean hide, so each stored preference is the inverse of the check
                // state.
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_welcome_message", !check);
                showWelcome = !check;
            }

            @Override
            public void onCheckGift(boolean check) {
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putBoolean("key_show_gift_message", !check);
                showGift = !check;
                giftAnimLayout.setVisibility(showGift ? View.VISIBLE : View.GONE);
            }
        });
        window.setOnDismissListener(() -> ivShield.setSelected(false));
    }

    /**
     * Changes only the in-memory flag. Unlike the shield popup, it does not store the choice.
     */
    public void setShowWelcome(boolean showWelcome) {
        this.showWelcome = showWelcome;
    }

    /**
     * Touches giftAnimLayout, so it can be called only while that layer exists, between initViews
     * and onDestroyView.
     */
    public void setShowGift(boolean showGift) {
        this.showGift = showGift;
        giftAnimLayout.setVisibility(showGift ? View.VISIBLE : View.GONE);
    }

    /**
     * The balance is lowered locally by the gift's listed gold price; it is not replaced by a
     * balance from the server.
     */
    public void sendGift(final GiftBean giftBean) {
        Api.sendGift(roomId, chatToken, giftBean.getId(), new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean sendSuccess) {
                // The panel and activity balances are lowered only when the server reports that
                // the gift was sent.
                if (sendSuccess) {
                    giftInputLayout.deductCoin(giftBean.getGold());
                    if (getActivity() != null) {
                        ((LiveRoomActivity) getActivity()).deductCoin(giftBean.getGold());
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initViews() {
        // Both preferences default to true, so welcome and gift messages show until the user hides
        // them.
        showWelcome = SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_show_welcome_message", true);
        showGift = SharedPreferencesUtil.getInstance(MyApp.getContext()).getBoolean("key_show_gift_message", true);

        // Same notice logic as in onSecondResume. The bar runs only when a notice text exists and
        // the user has not closed it; otherwise it is hidden and flipping stops.
        if (!TextUtils.isEmpty(anchorNotice) && !isCloseNotice) {
            List<String> list = new ArrayList<>();
            list.add(anchorNotice);
            marqueeViewNotice.startWithList(list);
            rlNotice.setVisibility(View.VISIBLE);
            Log.w(TAG, "setAnchorNotice: startWithText");
        } else {
            Log.w(TAG, "setAnchorNotice: GONE");
            rlNotice.setVisibility(View.GONE);
            marqueeViewNotice.stopFlipping();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        //注册适配器
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(items);
        // The Integer 1 added by onLazyLoad renders through RoomNoticeViewBinder, and the
        // connection texts that insertMessage adds as Strings render through RoomStateViewBinder.
        mAdapter.register(Integer.class, new RoomNoticeViewBinder());
        mAdapter.register(String.class, new RoomStateViewBinder());
        mAdapter.register(SystemMessage.class, new SystemMessageViewBinder());
        mAdapter.register(WelComeMessage.class, new WelComeItemViewBinder());
        mAdapter.register(TextChatMessage.class, new TextChatMessageViewBinder());
        mAdapter.register(GiftMessageBean.class, new GiftMessageViewBinder());
        mRecyclerView.setAdapter(mAdapter);
        // controlShowKeyBroad returns cantSpeak(), which also shows the login or mute toast each
        // time it answers true.
        emotionKeyBroad = new EmotionKeyBroad() {
            protected boolean controlShowKeyBroad() {
                return cantSpeak();
            }
        };
        // The fan layout and ballFans given to the keyboard helper are the same objects that
        // onClick and getBallFanDefaultTeams fill.
        emotionKeyBroad.setRootView(mRoot)
                .setBallGameFanLayout(ballGameFanLayout)
                .setBallFansList(ballFans)
                .setInputLayout(inputLayout)
                .setEmotionLayout(emotionLayout)
                .setEditText(editChat)
                .setSwitchButton(
                        ivEmotion,
                        R.drawable.icon_expression_live_room,
                        R.drawable.live_chatroom_icon_keyboard)
                .build(MyApp.getContext());
        //设置键盘状态监听
        emotionKeyBroad.setKeyBoardStateListener(new EmotionKeyBroad.KeyBoardStateListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }
        });
        emotionKeyBroad.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onRemoveEmoji() {
                //删除按钮
                editChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onEmojiClick(SpannableString emojiString) {
                // If there is a cursor, the emoji replaces the selected range. min and max handle
                // a selection made backwards, so start 8 and end 3 replaces 3 to 8. A negative
                // start means there is no cursor, and the emoji is appended.
                final int selectionStart = editChat.getSelectionStart();
                final int selectionEnd = editChat.getSelectionEnd();
                if (selectionStart < 0) {
                    editChat.append(emojiString);
                } else {
                    editChat.getText().replace(Math.min(selectionStart, selectionEnd),
                            Math.max(selectionStart, selectionEnd), emojiString, 0, emojiString.length());
                }
            }

            @Override
            public void onSend() {
                sendTextMessage();
            }
        });
        editChat.setOnFocusChangeListener((v, hasFocus) -> Log.w("OnFocusChange", "hasFocus:" + hasFocus));
        // Sends on the IME send action, or on Enter key-up from a hardware key only, so one key
        // press does not send twice. Returning true consumes the event.
        editChat.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() ==
                    KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                // 发送消息
                sendTextMessage();
                return true;
            }
            return false;
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each callback's delta is judged on its own, so a slow drag that never moves more
                // than 50 px per callback leaves mAutoScroll unchanged.
                if (dy <= -50) {
                    mAutoScroll = false;
                }
                if (dy > 50) {
                    mAutoScroll = true;
                }
            }
        });

        // Applies the first login and mute state to the input. emotionKeyBroad must already exist
        // here, because the disabled branch calls hideKeyBroad.
        refreshMessageLimit();
        //礼物动画层
        if (giftAnimLayout == null) {
            // Runs only while no layer exists, which is the case on first creation and again after
            // onDestroyView has nulled it.
            giftAnimLayout = new GiftAnimLayout(getContext());
            // Elevation is only available from Lollipop on. It lifts the layer above siblings that
            // draw without elevation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                giftAnimLayout.setElevation(ResourceUtils.dp2px(6));
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, ResourceUtils.dp2px(35), 0, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            // The second argument is the child index. MATCH_PARENT equals -1, which ViewGroup
            // treats as adding the child at the end.
            mRoot.addView(giftAnimLayout, ViewGroup.LayoutParams.MATCH_PARENT, layoutParams);
        }

        // The gift panel's send button routes through sendGift. The other panel events need no
        // action here.
        giftInputLayout.setOnSendListener(new GiftInputLayout.OnSendListener() {
            @Override
            public void onSendGift(GiftBean giftBean) {
                sendGift(giftBean);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onDoTask() {

            }
        });

    }

    /**
     * Builds the guessing helper once and keeps it across calls; each call adds its floating view
     * into rlFloating. The lotto callback opens showLottoDialog.
     */
    private void addFloatBtn() {
        if (guessingUtil == null) {
            guessingUtil = new GuessingUtil();
            guessingUtil.setLottoListener(() -> {
                showLottoDialog();
            });
        }
        guessingUtil.addView(rlFloating, getContext(), 99);
    }

    private void removeFloatBtn() {
        if (guessingUtil!=null){
            guessingUtil.removeView(rlFloating);
        }
    }

    /**
     * The list is rebuilt only when the logged-in user differs from the one recorded at connect
     * time. The old size is captured before clear() so the removal range covers every row.
     * hasRequestWelcome and stateInserted are reset so the welcome request is sent again.
     */
    @Override
    protected void onSecondResume() {
        // Runs on each later resume, not only on a login change. The notice block below also runs
        // each time.
        if (loginStateChange()) {
            Log.w(TAG, "重连");
            disConnect();
            int length = items.size();
            items.clear();
            mAdapter.notifyItemRangeRemoved(0, length);
            hasRequestWelcome = false;
            stateInserted = false;
            // Refetches the mute state, because the new user may be muted in this room.
            requestRoomInfo();
            connect();
        }

        if (!TextUtils.isEmpty(anchorNotice) && !isCloseNotice) {
            List<String> list = new ArrayList<>();
            list.add(anchorNotice);
            marqueeViewNotice.startWithList(list);
            rlNotice.setVisibility(View.VISIBLE);
            Log.w(TAG, "setAnchorNotice: startWithText");
        } else {
            Log.w(TAG, "setAnchorNotice: GONE");
            rlNotice.setVisibility(View.GONE);
            marqueeViewNotice.stopFlipping();
        }
    }

    // 登录用户切换时 需要重新连接socket
    private boolean loginStateChange() {
        // True when the logged-in id differs from userId, or when nobody is logged in but userId
        // is not -1. For example, connected as 42 and logged out now gives 42 != -1, so true.
        if (LoginService.getUser() != null && LoginService.getUser().getData() != null) {
            Log.w(TAG, "loginStateChange::" + userId + ":::" + LoginService.getUser().getData().getId());
            return userId != LoginService.getUser().getData().getId();
        } else {
            Log.w(TAG, "loginStateChange::" + userId);
            return userId != -1;
        }
    }

    /**
     * userForbidState 1 means muted, and any other value unmutes. Either way the input is
     * refreshed. Failures keep the current state.
     */
    private void requestRoomInfo() {
        Api.requestRoomInfo(roomId, new RequestCallback<RoomBean>() {
            @Override
            public void onSucceed(RoomBean roomBean) {

                Log.w(TAG, roomBean.toString());
                userShutUp = roomBean.getUserForbidState() == 1;
                refreshMessageLimit();
            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * The manager is set to null after disconnect(true), so later calls do nothing and the next
     * connect builds a fresh manager.
     */
    private void disConnect() {
        if (webSocketManager != null) {
            webSocketManager.disconnect(true);
            webSocketManager = null;
        }
    }

    @Override
    protected void onLazyLoad() {
        // connect and loadLocalGift both only start asynchronous work. The notice row and floating
        // button are added right after.
        connect();
        loadLocalGift();
        // The Integer 1 becomes the notice row drawn by RoomNoticeViewBinder.
        items.add(1);
        mAdapter.notifyDataSetChanged();
        addFloatBtn();
    }


    private void connect() {
        Log.w(TAG, "connect");
        // userId is recorded only when auto-login holds; otherwise it keeps its earlier value.
        if (LoginService.isAutoLogin() && LoginService.getUser() != null && LoginService.getUser().getData() != null) {
            userId = LoginService.getUser().getData().getId();
        }
        // On success the token is stored, a WebSocketManager is built with the shared listener,
        // and history is requested with that token. A failed request leaves no socket and is not
        // retried here.
        Api.requestChatInfo(roomId, new RequestCallback<SocketEntity>() {
            @Override
            public void onSucceed(SocketEntity socketEntity) {
                chatToken = socketEntity.getToken();
                webSocketManager = new WebSocketManager(socketEntity);
                webSocketManager.setChatSocketListener(chatSocketListener);
                // 请求历史信息
                requestChatHistory();
            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * 请求聊天的历史信息
     */
    private void requestChatHistory() {
        // Each ChatHistory becomes a TextChatMessage with its own ChatMessageUser, so history rows
        // use the same binder as live text. They are appended, so rows already in the list stay
        // above them.
        Api.requestChatHistory(roomId, chatToken, new RequestCallback<ChatHistoryResponse>() {
            @Override
            public void onSucceed(ChatHistoryResponse chatHistoryResponse) {
                if (isViewDestroyed) {
                    return;
                }
                List<TextChatMessage> list = new ArrayList<>();
                if (chatHistoryResponse != null && !Utils.isEmpty(chatHistoryResponse.getList())) {
                    Log.w("requestChatHistory", "onSuccess, not null");
                    for (ChatHistory chatHistory : chatHistoryResponse.getList()) {
                        TextChatMessage message = new TextChatMessage();
                        ChatMessageUser user = new ChatMessageUser();
                        user.setUserId(chatHistory.getUserId());
                        user.setNickName(chatHistory.getNickName());
                        user.setUserType(chatHistory.getUserType());
                        user.setLevel(chatHistory.getLevel());
                        message.setUser(user);
                        message.setContent(chatHistory.getContent());
                        message.setSendTime(chatHistory.getSendTime());
                        list.add(message);
                    }
                    items.addAll(list);
                    // The start index is computed after addAll. With 3 rows already there and 20
                    // history items, the start is 23 - 20 = 3 and the count is 20.
                    mAdapter.notifyItemRangeInserted(items.size() - list.size(), list.size());
                    if (mAutoScroll && items.size() > 0) {
                        Objects.requireNonNull(mRecyclerView.getLayoutManager()).scrollToPosition(mAdapter.getItemCount() - 1);
                        cardViewBottomHasNewMessage.setVisibility(View.GONE);
                    }
                    if (!mAutoScroll) {
                        cardViewBottomHasNewMessage.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Path for the keyboard send button and the IME action. Empty input gets a toast, and the rate
     * limit is checked before anything is cleared.
     */
    private void sendTextMessage() {
        if (Utils.isEditTextEmpty(editChat)) {
            ToastUtils.showCenter(R.string.toast_chat_input_empty);
            return;
        }

        if (System.currentTimeMillis() - lastSendTime < LIMIT_SEND_TIME) {
            ToastUtils.showCenter(R.string.toast_chat_input_too_frequently);
            return;
        }

        // The time is recorded before the request, so a send that fails on the server still starts
        // the three-second window.
        lastSendTime = System.currentTimeMillis();
        final String message = editChat.getText().toString();
        editChat.setText("");
        sendMessageToServer(message);
    }

    /**
     * Public variant for text that does not come from the edit box. It adds the cantSpeak check
     * and rejects text that is only whitespace, but still clears editChat.
     */
    public void sendTextMessage(String message) {
        if (cantSpeak()) {
            return;
        }
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(message.trim())) {
            ToastUtils.show(R.string.toast_chat_intput_empty);
            return;
        }

        if (System.currentTimeMillis() - lastSendTime < LIMIT_SEND_TIME) {
            ToastUtils.showCenter(R.string.toast_chat_input_too_frequently);
            return;
        }

        lastSendTime = System.currentTimeMillis();
        editChat.setText("");
        sendMessageToServer(message);
    }

    /**
     * The reply is ignored and nothing is inserted locally, so the sender sees only what later
     * arrives as a CHAT_MESSAGE frame.
     */
    private void sendMessageToServer(String message) {
        Api.sendMessage(roomId, message, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean aBoolean) {

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Login is checked before mute, so a logged-out user is sent to login even when userShutUp is
     * also true. Every true result shows a toast.
     */
    public boolean cantSpeak() {
        if (!LoginService.isAutoLogin()) {
            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(getActivity());
            return true;
        } else if (userShutUp) {
            ToastUtils.showCenter(R.string.user_shut_up);
            return true;
        }
        return false;
    }

    private void insertMessage(final Object message) {
        // The change is posted to the RecyclerView so it runs on that view's thread.
        // isViewDestroyed is checked inside the post because the view can be destroyed between
        // posting and running.
        mRecyclerView.post(() -> {
            if (isViewDestroyed) {
                return;
            }
            items.add(message);
            mAdapter.notifyItemRangeInserted(items.size() - 1, 1);
            // With auto-scroll on, the list jumps to the new last row; with it off, the
            // new-message card is shown instead.
            if (mAutoScroll && items.size() > 0) {
                if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                    mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
                }
                cardViewBottomHasNewMessage.setVisibility(View.GONE);
            }
            if (!mAutoScroll) {
                cardViewBottomHasNewMessage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 请求欢迎信息
     */
    private void requestWelcome() {
        // The result is ignored; this request only asks the server side for welcome output.
        Api.requestWelcome(roomId, chatToken, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean aBoolean) {
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Unlike insertMessage, it never shows the new-message card, so a welcome that arrives while
     * auto-scroll is off adds a row quietly.
     */
    private void showWelcome(final WelComeMessage message) {
        mRecyclerView.post(() -> {
            items.add(message);
            mAdapter.notifyItemRangeInserted(items.size() - 1, 1);
            if (mAutoScroll && items.size() > 0) {
                if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                    mRecyclerView.getLayoutManager().scrollToPosition(mAdapter.getItemCount() - 1);
                }
                cardViewBottomHasNewMessage.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Relies on initViews having created emotionKeyBroad before the first resume.
        emotionKeyBroad.onResume();
        // Reapplied on each resume, so returning from LoginActivity after logging in enables the
        // input box.
        refreshMessageLimit();
        setTeamNameFans();
    }

    // 竞猜与邀请活动弹窗
    private void showLottoDialog() {
        // Logged-out users are sent to login. The dialog needs a live activity for its buttons'
        // navigation and sharing.
        if (!LoginService.isAutoLogin()) {
            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(getActivity());
            return;
        }

        if (getActivity() == null) return;

        InviteEventDialog inviteEventDialog = new InviteEventDialog(getActivity());
        inviteEventDialog.show();
        // The invite action builds share text that ends with a share URL followed by the logged-in
        // user's invite code.
        inviteEventDialog.setOnClickListener(new InviteEventDialog.OnClickListener() {
            @Override
            public void onClickLotto() {
                // 进入竞猜
                GuessingActivity.enter(getActivity(), ShareUtil.getUrl(8));
            }

            @Override
            public void onClickInvite() {
                // 邀请好友
                ShareUtil.shareText(getActivity(), "新用户注册" + ResourceUtils.getString(R.string.app_name) + "，即可获得免费抽华为Mate 40 Pro+手机的机会，快来参与吧！" + ShareUtil.getUrl(7) + LoginService.getUser().getData().getInviteCode(), "");
            }
        });
    }

    //球迷
    private void setTeamNameFans() {
        // Delayed by 400 ms and checked against isViewDestroyed. Passes null when nobody is logged
        // in, so the button shows the unselected look.
        tvTeamNameFans.postDelayed(() -> {
            if (isViewDestroyed) return;
            refreshBallFanBtn(LoginService.isAutoLogin() ? LoginService.getUser() : null);
            tvTeamNameFans.requestFocus();
        }, 400);
    }


    /**
     * 显示房管的信息
     */
    private void showRoomKeeperInfo(SystemMessage message) {
        // Each room-keeper message gets its own RoomKeeperNotice, 9 dp below the top of mRoot. It
        // is removed from mRoot when its animation ends.
        mRoot.post(() -> {
            RoomKeeperNotice roomKeeperNotice = new RoomKeeperNotice(getContext(), message.getContent());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, ResourceUtils.dp2px(9), 0, 0);
            mRoot.addView(roomKeeperNotice, layoutParams);
            roomKeeperNotice.show(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mRoot.removeView(roomKeeperNotice);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        });
    }

    /**
     * The socket stays open across pauses and is dropped in onDestroyView. disConnect nulls the
     * manager, so a later connect builds a new one.
     */
    @Override
    public void onPause() {
        // Only the keyboard helper is paused here.
        super.onPause();
        Log.w("执行", "onPause");
        emotionKeyBroad.onPause();
    }

    /**
     * Lets the host push a mute state. The input box is refreshed right away.
     */
    public void setShutUpState(boolean shutUp) {
        this.userShutUp = shutUp;
        refreshMessageLimit();
    }

    private void refreshMessageLimit() {
        // The outer check avoids posting into a dead view; the inner one covers a view destroyed
        // before the posted block runs.
        if (isViewDestroyed || editChat == null) return;
        editChat.post(() -> {
            if (isViewDestroyed) return;
            // Allowed state: logged in and not muted. The box is cleared, so any draft is lost on
            // every call including onResume; text is left-aligned at 13 sp and focus is enabled.
            // The activity gets refreshMessageLimit(false).
            if (LoginService.isAutoLogin() && !userShutUp) {
                Log.w("DevLog", " MatchRoom refreshMessageLimit ： able");
                editChat.setText("");
                editChat.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                editChat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                editChat.setCursorVisible(true);
                editChat.setFocusable(true);
                editChat.setFocusableInTouchMode(true);
                if (getActivity() != null) {
                    ((LiveRoomActivity) getActivity()).refreshMessageLimit(false);
                }
            } else {
                Log.w("DevLog", " MatchRoom refreshMessageLimit ： disable");
                // Muted shows the centered 14 sp shut-up text; logged out just clears the box.
                // Both then drop focus, hide the emotion keyboard, make the box unfocusable and
                // pass true to the activity.
                if (userShutUp) {
                    editChat.setText(R.string.user_shut_up);
                    editChat.setGravity(Gravity.CENTER);
                    editChat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    editChat.setText("");
                    editChat.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    editChat.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
                editChat.clearFocus();
                emotionKeyBroad.hideKeyBroad();
                editChat.setCursorVisible(false);
                editChat.setFocusable(false);
                editChat.setFocusableInTouchMode(false);
                if (getActivity() != null) {
                    ((LiveRoomActivity) getActivity()).refreshMessageLimit(true);
                }
            }
        });
    }

    private void loadLocalGift() {
        // Reads the cached gift list on an io thread. The subscriber runs on a new thread, so
        // giftMap is locked while filling it.
        Observable.create(emitter -> {
            emitter.onNext(SharedPreferencesUtil.getInstance(MyApp.getContext()).getGift());
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(data -> {
                    // Clearing first means a reload replaces the table instead of merging with it.
                    // An empty list leaves the map empty. The casts treat getGift's value as a
                    // List<GiftBean>.
                    synchronized (giftMap) {
                        giftMap.clear();
                        if (!Utils.isEmpty((List<GiftBean>) data)) {
                            for (GiftBean giftBean : (List<GiftBean>) data) {
                                giftMap.put(giftBean.getId(), giftBean);
                            }
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views this fragment added to shared parents are detached. giftAnimLayout is nulled so
        // initViews builds a new one for the next view.
        if (giftAnimLayout != null) {
            Utils.removeViewFormParent(giftAnimLayout);
            giftAnimLayout = null;
        }

        ballGameFanLayoutRemoveAllViews();
        removeFloatBtn();
        disConnect();
    }


    @OnClick(R.id.btn_fans)
    public void onClick() {
        emotionKeyBroad.hideKeyBroad();

        // Works as a toggle: tapping while the panel is showing closes it and clears its data.
        if (ballGameFanLayout.getChildCount() != 0) {
            //当前已展示界面，要关掉它
            ballGameFanLayoutRemoveAllViews();
            return;
        }

        // The panel is inflated now but added to ballGameFanLayout only after
        // getBallFanDefaultTeams succeeds. On failure nothing appears, and the next tap tries
        // again.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return;

        // 展示界面
        View inflate = inflater.inflate(R.layout.layout_ball_game_fan, null);

        ((TextView) inflate.findViewById(R.id.btn_more_fans)).setOnClickListener(this::showMoreTeams);

        RecyclerView ballFanRecyclerView = inflate.findViewById(R.id.recyclerView_ballFan);
        RecycleViewUtil.setGridLayoutVertical(ballFanRecyclerView, 3);
        ballFanRecyclerView.setItemAnimator(null);

        // A click on a team row saves that position through saveBallFanIdentity. The adapter reads
        // the same ballFans list that the request fills.
        adapter_ballFan.register(BallFanMoreDetail.class, new BallFanViewBinder((id, data) -> saveBallFanIdentity(id)));
        ballFanRecyclerView.setAdapter(adapter_ballFan);
        adapter_ballFan.setItems(ballFans);

        getBallFanDefaultTeams(inflate);
    }

    private void ballGameFanLayoutRemoveAllViews() {
        //数据 和 弹窗 都释放，也不会太卡
        if (ballGameFanLayout != null && ballGameFanLayout.getChildCount() != 0) {
            // Only acts while the panel is showing. It clears the data, removes the panel and
            // resets the 8 dp padding set when it opened.
            ballFans.clear();
            ballGameFanLayout.removeAllViews();
            ballGameFanLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 展示更多的球队
     */
    private void showMoreTeams(View v) {
        // A pick in the popup updates the cached user and the fan button, then rechecks the
        // default list.
        MoreBallFanTeamsPopup moreBallFanTeamsPopup = new MoreBallFanTeamsPopup(getContext(), (position, moreFanTeams) -> {
            LoginService.updateUser(moreFanTeams);
            refreshBallFanBtn(LoginService.getUser());

            //当前右侧默认选中之前设置的球迷队伍，其他都默认中立
            refreshDefaultBallFanTeams(moreFanTeams);
        });
        moreBallFanTeamsPopup.show(v);

    }

    /**
     * @param ballFanTeam 更多球队弹窗即将选中的球队
     */
    private void refreshDefaultBallFanTeams(BallFanMoreDetail ballFanTeam) {
        // A row is checked only when both team id and sport type match. With no match, every row
        // ends up unchecked.
        for (int i = 0; i < ballFans.size(); i++) {
            if (ballFans.get(i).getTeamId() == ballFanTeam.getTeamId() && ballFans.get(i).getSportType() == ballFanTeam.getSportType()) {
                ballFans.get(i).setChecked(1);
            } else {
                ballFans.get(i).setChecked(0);
            }
        }
        adapter_ballFan.notifyDataSetChanged();
    }

    /**
     * 供球迷选择默认点赞对象
     */
    private void getBallFanDefaultTeams(View inflate) {
        // dismissLoading runs before the destroyed check in each callback, so the loading dialog
        // is closed whatever the outcome.
        showLoading(getContext());
        Api.getBallFanDefaultTeam(matchId, sportType, new RequestCallback<BallFanRes>() {
            @Override
            public void onSucceed(BallFanRes model) {
                dismissLoading();

                if (isViewDestroyed) return;
                //设置默认的队伍
                ballFans.addAll(model.getData());

                //插入中立
                BallFanMoreDetail neutralBallFan = new BallFanMoreDetail();
                neutralBallFan.setTeamName("中立球队");
                neutralBallFan.setNoFans(true);
                // 插入到下标2的位置
                if (ballFans.size() > 2) {
                    // The neutral entry goes after the first two teams, or at the end when two or
                    // fewer came back. With 5 teams, it takes index 2 and the old indices 2 to 4
                    // move to 3 to 5.
                    ballFans.add(2, neutralBallFan);
                } else {
                    ballFans.add(neutralBallFan);
                }

                adapter_ballFan.notifyDataSetChanged();

                //等获得数据以后 才显示 球迷荣誉排行榜
                ballGameFanLayout.addView(inflate);
                // The panel and its 8 dp padding appear only now, once data exists.
                // ballGameFanLayoutRemoveAllViews undoes both.
                int padding = ResourceUtils.dp2px(8);
                ballGameFanLayout.setPadding(padding, padding, padding, padding);

                //记录默认选中的球队位置
                for (int i = 0; i < ballFans.size(); i++) {
                    // The first checked row becomes curPosition_ballFan. If no row is checked, the
                    // earlier value is kept.
                    if (ballFans.get(i).getChecked() == 1) {
                        curPosition_ballFan = i;
                        break;
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                if (isViewDestroyed) return;

                toast(message);
            }

            @Override
            public void onError() {
                dismissLoading();
                toastError();
            }
        });
    }

    private void saveBallFanIdentity(final int position) {
        // The check mark moves only after the server accepts the choice; on failure the list stays
        // as it was.
        Api.saveSelectedBallFan(ballFans.get(position).getTeamId(), ballFans.get(position).getSportType(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isViewDestroyed) return;
                //取消当前选中，选中点击的item
                notifyItemChanged(curPosition_ballFan, 0);
                // The old row is unchecked before the new one is checked, so choosing the row that
                // is already checked leaves it checked.
                notifyItemChanged(position, 1);
                // Position 2 is treated as the neutral entry and clears the cached team. Any other
                // position stores that team in the cached user.
                if (position == 2) {//选择的是中立的，则user置空
                    LoginService.updateUser(null);
                } else {//不是中立的则更新缓存中的数据
                    LoginService.updateUser(ballFans.get(position));
                }
                curPosition_ballFan = position;

                refreshBallFanBtn(LoginService.getUser());
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                toast(message);
            }

            @Override
            public void onError() {
                toastError();
            }
        });
    }

    /**
     * Sets the flag in place and notifies with a payload object, which RecyclerView passes to the
     * binder with the change instead of doing a plain full rebind.
     */
    private void notifyItemChanged(int position, int checked) {
        ballFans.get(position).setChecked(checked);
        adapter_ballFan.notifyItemChanged(position, 16);
    }

    /**
     * 改变球迷的logo
     */
    private void refreshBallFanBtn(UserRes data) {
        // A null user or a missing team name shows the unselected text, the default background and
        // the neutral image, with wrap_content width.
        if (data == null || data.getData().getTeamName() == null) {
            tvTeamNameFans.setText(ResourceUtils.getString(R.string.un_selected));
            tvTeamNameFans.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_ball_fan_bg_default));

            imageLogoBgFans.setImageResource(R.mipmap.live_chatroom_neutral);
            imageLogoFans.setVisibility(View.GONE);
            tvTeamNameFans.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            return;
        }

        tvTeamNameFans.setText(data.getData().getTeamName());
        tvTeamNameFans.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_ball_fan_bg));

        // The team logo loads over the medal background only when a logo string exists; otherwise
        // the neutral image shows and the logo view is hidden.
        if (StringUtils.isNotNull(data.getData().getTeamLogo())) {
            imageLogoBgFans.setImageResource(R.mipmap.live_chatroom_team_medal_pre);
            imageLogoFans.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(imageLogoFans, data.getData().getTeamLogo(), R.mipmap.live_chatroom_neutral, R.mipmap.live_chatroom_neutral);
        } else {
            imageLogoBgFans.setImageResource(R.mipmap.live_chatroom_neutral);
            imageLogoFans.setVisibility(View.GONE);
        }

        // Names longer than four characters scroll as a marquee in a fixed width: 17 dp plus the
        // measured width of a fixed four-character sample string. A six-character name scrolls
        // inside that width.
        if (data.getData().getTeamName().length() > 4) {
            //设置 跑马灯 最多展示4个字符
            float teamNameWidth = ResourceUtils.dp2px(17) + tvTeamNameFans.getPaint().measureText("广州恒大");
            TextViewUtil.setMarquee(tvTeamNameFans, (int) teamNameWidth);
        } else {
            tvTeamNameFans.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvTeamNameFans.setSelected(false);
        }

    }


}
