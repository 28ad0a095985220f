/*
 * Shows the live chat room for one competition, whose id, start time and football flag come in as
 * fragment arguments. Incoming socket traffic arrives as broadcasts through onChatReceive, and
 * older history pages come from Api requests; both append to mItems, the list shared with a
 * MultiTypeAdapter. Outgoing text is posted over HTTP after login, close-time and send-interval
 * checks. The socket, notice and history are started on the first visible moment after each view
 * creation. heightDifference keeps the input row and message list above the soft keyboard or emoji
 * panel. onDestroy stops the socket service and unregisters the receiver.
 */
package com.branezo.liveapp.score.basketball.chat.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.ReportPopup;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.activity.ReportDetailActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.LoginConst;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.adapter.ChatRoomItemViewBinder;
import com.branezo.liveapp.score.basketball.chat.adapter.ChatRoomNoticeViewBinder;
import com.branezo.liveapp.score.basketball.chat.adapter.ChatRoomWelcomeViewBinder;
import com.branezo.liveapp.score.basketball.chat.adapter.ExpressionPagerAdapter;
import com.branezo.liveapp.score.basketball.chat.constant.ChatConst;
import com.branezo.liveapp.score.basketball.chat.constant.ChatMsgType;
import com.branezo.liveapp.score.basketball.chat.entity.ChatBean;
import com.branezo.liveapp.score.basketball.chat.entity.ChatContent;
import com.branezo.liveapp.score.basketball.chat.entity.ChatHistoryRes;
import com.branezo.liveapp.score.basketball.chat.entity.ChatMsg;
import com.branezo.liveapp.score.basketball.chat.entity.ChatRoomNotice;
import com.branezo.liveapp.score.basketball.chat.entity.Msg;
import com.branezo.liveapp.score.basketball.chat.entity.Notice;
import com.branezo.liveapp.score.basketball.chat.util.ChatUtil;
import com.branezo.liveapp.score.basketball.chat.util.ExpressionUtil;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.score.basketball.chat.util.SoftKeyBoardListener;
import com.branezo.liveapp.score.basketball.service.ReportService;
import com.branezo.liveapp.socket.util.ChatRoomSocketReceiver;
import com.branezo.liveapp.socket.util.ChatSocketUtil;
import com.branezo.liveapp.socket.util.SocketConst;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Implements ChatRoomSocketReceiver.Message so the registered receiver can hand each broadcast
 * text to onChatReceive.
 */
public class ChatRoomFragment extends BaseMainFragment implements ChatRoomSocketReceiver.Message {
    public static final String EXTRA_OPEN_TIME = "EXTRA_OPEN_TIME";

    private View v;
    private Socket socketSend = null;
    /**
     * Scratch buffer used only inside send; it is emptied right after each message is posted.
     */
    private StringBuilder sb = new StringBuilder();
    private MultiTypeAdapter adapter;
    private TextView input_TextView;
    private LinearLayout layout_input;
    /**
     * Bottom margin supplied by the host through setMarginBottom; it is stored here so initView
     * can apply it if the call came before the view existed.
     */
    private int inputLayoutBottomMargin;

    private FrameLayout layout_chatRoom;

    private FrameLayout layout_listView_parent;

    private EditText mEditTextContent;
    private TextView send_emoji_icon;
    private TextView tv_notice;

    private ImageView emoji;
    LinearLayout emoji_group;
    /**
     * Current bottom offset for both the input row and the message list: the keyboard height, the
     * emoji panel height, or 0 when neither is open.
     */
    int heightDifference;

    private String compId;
    private long openTime;
    /**
     * In minutes after openTime; isCloseChat treats 0 as no limit.
     */
    private int cahtCloseTime;//当前赛事允许聊天的时间
    /**
     * Backing list for the adapter: index 0 holds the ChatRoomNotice from initAdapter, String
     * items are welcome lines and Msg items are chat lines.
     */
    private List<Object> mItems;
    private RecyclerView msgRecyclerView;
    private ChatRoomSocketReceiver chatRoomSocketReceiver;
    /**
     * Last text passed to sendMsg; it is also what initWelcome receives on a connection-success
     * code, so it is null until something has been sent.
     */
    private String content;
    /**
     * Cleared when a send starts and set back to true by the countdown thread in
     * allowSendCountTime.
     */
    private boolean allowSend = true;
    /**
     * Paging cursor for initChatHistory: 0 on the first request, then the id of the first entry of
     * the last non-empty page.
     */
    private int id_history;
    private int pageSize = 10;
    /**
     * Reset to true in onCreateView so that the first onSupportVisible after each view creation
     * starts the socket, notice and history.
     */
    public boolean isFirstLoad;
    private Handler mHandler = new Handler();

    /**
     * Minimum seconds between sends, taken from the notice; it stays 0 if the notice request
     * fails.
     */
    private int sendFrequency;
    private int time;

    @BindView(R.id.send_emoji_icon)
    TextView sendEmojiIcon;
    @BindView(R.id.delete_emj)
    ImageView deleteEmj;
    RefreshLayout mRefreshLayout;
    private boolean isFootball;

    /**
     * Reads the keys written by getInstance; without arguments compId stays null and openTime 0
     * turns off the close-time check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            compId = getArguments().getString("EXTRA_ID");
            openTime = getArguments().getLong(EXTRA_OPEN_TIME);
            isFootball = getArguments().getBoolean("EXTRA_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fr_chatroom, null);
        // Binds sendEmojiIcon and deleteEmj and wires onViewClicked; this must happen before init,
        // because setSendBtn touches those views.
        ButterKnife.bind(this, v);
        isFirstLoad = true;
        init();
        return v;

    }

    /**
     * Chat start-up is deferred to the first time the page becomes visible instead of happening at
     * view creation.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        tv_notice.setSelected(true);
        if (isFirstLoad) {
            isFirstLoad = false;
            initChat();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        tv_notice.setSelected(false);
    }

    /**
     * initView must run before initAdapter and initListener, since they use msgRecyclerView and
     * mEditTextContent. The keyboard listener only fires later, after initListener has set
     * emoji_group.
     */
    private void init() {
        initRefreshLayout();
        setSoftKeyBoardListener();
        initView();
        initAdapter();
        initListener();
    }

    /**
     * Pulling down requests the next history page through headerRefresh.
     */
    private void initRefreshLayout() {
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        //刷新监听器
        mRefreshLayout.setOnRefreshListener(refreshLayout -> headerRefresh());
        //不允许加载更多
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * txt is either a connection status code or a JSON ChatMsg whose data field is itself JSON, so
     * it is parsed twice. Any parse or null failure is caught and the message is dropped.
     */
    @Override
    public void onChatReceive(String txt) {
        try {
            if (SocketConst.CODE_CONNECTION_SUCCESS.equals(txt)) {
                //当用户接入房间后，推送系统欢迎消息
                initWelcome(content);
            } else if (SocketConst.CODE_CONNECTION_RETRY.equals(txt)) {
                //201 不做处理

            } else {
                ChatMsg msg = JSON.parseObject(txt, ChatMsg.class);
                ChatBean bean = JSON.parseObject(msg.getData(), ChatBean.class);
                msg.setBeanData(bean);
                //消息来了要判断自己有没有屏蔽这个人，是：则不添加，否则就添加
                if(ReportService.isReport(bean.getUser().getNickName())){
                    ViseLog.d("用户已被举报，不展示TA的聊天内容");
                    return;
                }
                // A welcome adds the bare phone String, which the adapter renders with
                // ChatRoomWelcomeViewBinder; the user's own arrival is skipped.
                if (bean.getSysType() == ChatMsgType.TYPE_WELCOME) {
                    String phone = ChatUtil.getPhone(bean.getUser().getNickName());
                    if(bean.getSysType() == ChatMsgType.TYPE_WELCOME && ChatUtil.isMyself(bean.getUser().getNickName())) {
                        ViseLog.d("自己进来不提示欢迎语");
                        return;
                    }
                    mItems.add(phone);
                    notifyItemInserted();
                } else if (bean.getSysType() == ChatMsgType.TYPE_NORMAL) {
                    String phone = ChatUtil.getPhone(bean.getUser().getNickName());
                    mItems.add(new Msg(phone, bean.getContent(), bean.getSysType(),bean.getUser().getLevel()));
                    notifyItemInserted();
                } else if (bean.getSysType() == ChatMsgType.TYPE_NO_TALK) {
                    //禁言
                    noTalk(true);
                } else if (bean.getSysType() == ChatMsgType.TYPE_CLOSE_ROOM) {
                    //禁止聊天
                    stopChat(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Assumes exactly one item was appended at the end, then scrolls to it so the newest message
     * is in view.
     */
    private void notifyItemInserted(){
        adapter.notifyItemInserted(mItems.size() - 1);
        msgRecyclerView.scrollToPosition(mItems.size() - 1);
    }

    private void headerRefresh() {
        initChatHistory();
    }

    private void initChat() {
        initChatSocket();
        initNotice();
        initChatHistory();
    }

    /**
     * The service is started for this compId before the receiver is registered.
     */
    private void initChatSocket() {
        ChatSocketUtil.startService(compId);
        initChatBroadcast();
    }


    /**
     * Unregistering first keeps repeated calls from leaving two receivers that would deliver each
     * message twice. requireNonNull throws when the fragment is detached, and that failure is
     * caught.
     */
    private void initChatBroadcast() {
        deleteChatBroadcast();
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SocketConst.RECEIVER_ACTION_CHATROOM);
            chatRoomSocketReceiver = new ChatRoomSocketReceiver();
            Objects.requireNonNull(getActivity()).registerReceiver(chatRoomSocketReceiver, intentFilter);
            chatRoomSocketReceiver.setMessage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reference is kept after unregistering, so a later call, for example from onDestroy, can
     * hit the framework's not-registered exception; the catch absorbs it.
     */
    private void deleteChatBroadcast() {
        try {
            if (getActivity() != null && chatRoomSocketReceiver != null) {
                getActivity().unregisterReceiver(chatRoomSocketReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logged-out users send no welcome request, and the response is only logged.
     */
    private void initWelcome(String welcomeMsg) {
        if (!LoginService.isAutoLogin()) {
            ViseLog.i("未登录，不发送欢迎指令");
            return;
        }
        Api.requestChatRoomWelcome(isFootball, welcomeMsg, compId, new RequestCallback<String>() {
            @Override
            public void onSucceed(String data) {
                ViseLog.d("欢迎消息请求: " + data);
            }

            @Override
            public void onFailed(int code, String msg) {
                ViseLog.d("欢迎消息请求: " + msg);
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * A successful post appends nothing to mItems; setMsg only reports a non-success code carried
     * in the body. Each callback returns early once the view is destroyed, because it touches
     * views.
     */
    private void sendMsg(String content) {
        Api.requestChatRoomSendMsg(isFootball, content, compId, new RequestCallback<ChatContent>() {
            @Override
            public void onSucceed(ChatContent chatContent) {
                if (isViewDestroyed) {
                    return;
                }
                setMsg(chatContent);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                toastCenter(msg);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    /**
     * An HTTP success can still carry a failure code in the body; its message is shown as a toast.
     */
    private void setMsg(ChatContent chatContent) {
        if (chatContent.getCode() != HttpConst.RES_CODE_SUCCESS) {
            toastCenter(chatContent.getMessage());
        }
    }

    /**
     * Sends the current cursor and a page size of 10. Failures close the refresh spinner with a
     * failed state.
     */
    private void initChatHistory() {
        Api.requestChatRoomHistory(id_history, pageSize, compId, new RequestCallback<ChatHistoryRes>() {
            @Override
            public void onSucceed(ChatHistoryRes history) {
                if (isViewDestroyed) {
                    return;
                }
                setChatHistory(history);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                mRefreshLayout.finishRefresh(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mRefreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * The cursor becomes the id of the page's first entry. Unblocked entries are appended after
     * the existing items. Example: 6 items and a page of 10 with 2 blocked gives 8 new rows,
     * notifyItemRangeInserted(6, 8) and a size of 14. An empty page leaves the cursor unchanged.
     */
    private void setChatHistory(ChatHistoryRes history) {
        if (history.getData() != null && history.getData().size() != 0) {
            id_history = history.getData().get(0).getId();
            List<Msg> msgs = new ArrayList<>();
            for (int i = 0; i < history.getData().size(); i++) {
                ChatHistoryRes.DataBean mDataBean = history.getData().get(i);
                //根据用户名判断是否被屏蔽
                if(ReportService.isReport(mDataBean.getUserName())){
                    //该用户已被屏蔽不显示内容
                }else{
                    //用户未被屏蔽,展示其内容
                    msgs.add(new Msg(ChatUtil.getPhone(mDataBean.getUserName()), mDataBean.getStatementLater(), ChatMsgType.TYPE_NORMAL, mDataBean.getLevel()));
                }
            }
            mItems.addAll(msgs);
            adapter.notifyItemRangeInserted(mItems.size() - msgs.size(), msgs.size());
        }
        // Reached for empty pages too, so the spinner closes as successful either way.
        mRefreshLayout.finishRefresh(true);
    }

    /**
     * On failure nothing is applied, so sendFrequency and cahtCloseTime stay 0 and the input keeps
     * its layout state.
     */
    private void initNotice() {
        Api.requestChatRoomNotice(new RequestCallback<Notice>() {
            @Override
            public void onSucceed(Notice notice) {
                setNotice(notice);
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError() {
            }
        });
    }

    private void setNotice(Notice notice) {

        // The reminder is written twice with a wide gap between copies.
        tv_notice.setText(notice.getData().getSysRemindMsg() + "                                    " + notice.getData().getSysRemindMsg());
        tv_notice.setSelected(true);
        // Tapping the notice flips its selected state.
        tv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_notice.isSelected()) {
                    tv_notice.setSelected(false);
                } else {
                    tv_notice.setSelected(true);
                }
            }
        });
        //是否可以发言
        if (notice.getData().getAllowTalk() != ChatConst.CODE_ALLOW_TALK_TRUE) {
            mEditTextContent.setEnabled(false);
            emoji.setEnabled(false);
        } else {
            mEditTextContent.setEnabled(true);
            emoji.setEnabled(true);
        }
        //是否登录后可以发言
        if (!LoginService.isAutoLogin()) {
            mEditTextContent.setVisibility(View.GONE);
            input_TextView.setVisibility(View.VISIBLE);
            layout_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!LoginService.isAutoLogin()) {
                        toLogin();
                    }

                }
            });
        } else {
            mEditTextContent.setVisibility(View.VISIBLE);
            input_TextView.setVisibility(View.GONE);
        }

        // sendFrequency drives allowSendCountTime, and cahtCloseTime drives isCloseChat.
        sendFrequency = notice.getData().getSendFrequency();

        cahtCloseTime = notice.getData().getCahtCloseTime();

    }
    //禁言
    private void noTalk(boolean isTrue) {
        // Only the input container is disabled; the hint tells the user why.
        if (isTrue) {
            layout_input.setEnabled(false);
            mEditTextContent.setHint("禁言中......");

        } else {
            layout_input.setEnabled(true);
            mEditTextContent.setHint("别懒着，发表一下您的观点");
        }


    }
    //禁止聊天
    private void stopChat(boolean isTrue) {
        // Same pattern as noTalk, with a different hint.
        if (isTrue) {
            layout_input.setEnabled(false);
            mEditTextContent.setHint("房间已关闭聊天");
        } else {
            layout_input.setEnabled(true);
            mEditTextContent.setHint("别懒着，发表一下您的观点");
        }
    }
    //配置发送消息间隔
    private void allowSendCountTime() {
        // Runs a background countdown that is checked once per second. Example: with sendFrequency
        // 3, time climbs 0→1→2→3→4 across four one-second sleeps, and the check 4 > 3 then
        // re-enables sending, so the wait is about sendFrequency + 1 seconds. A call while sending
        // is already blocked does nothing.
        if (allowSend) {
            allowSend = false;
            time = 0;
            new Thread(() -> {
                while (true) {
                    if (time > sendFrequency) {
                        allowSend = true;
                        break;
                    } else {
                        time++;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

    }
    //是否禁止当前比赛聊天
    private boolean isCloseChat() {
        // Converts minutes to milliseconds and compares against the epoch-millisecond clock.
        // Example: 90 minutes gives 5,400,000 ms, so chat closes once now exceeds openTime +
        // 5,400,000. A zero close time or a zero openTime means never closed.
        long closeTimeMillis = cahtCloseTime * 60 * 1000;
        if (closeTimeMillis != 0 && openTime != 0 && System.currentTimeMillis() > openTime + closeTimeMillis) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the socket service and unregisters the receiver, so broadcasts no longer reach
        // this fragment.
        super.onDestroy();
        ChatSocketUtil.stopService();
        deleteChatBroadcast();
    }

    //监听键盘弹出
    private void setSoftKeyBoardListener() {
        // Showing the keyboard lifts the input by its height and closes the emoji panel; hiding it
        // drops the margin to 0.
        new SoftKeyBoardListener(getActivity()).setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                heightDifference = height;
                setEditViewMarginBottom();
                setEmojiLayoutVisibllty(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                heightDifference = 0;
                setEditViewMarginBottom();
            }
        });
    }

    //设置底部距离
    final void setEditViewMarginBottom() {
        // The casts require the input row's parent to be a FrameLayout and the list's parent to be
        // a SmartRefreshLayout. This overwrites any margin set through setMarginBottom.
        FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) layout_input.getLayoutParams();
        parentParams.bottomMargin = heightDifference;
        layout_input.setLayoutParams(parentParams);
        setRecyclerViewMarginBottom();
    }
    private void setRecyclerViewMarginBottom() {
        SmartRefreshLayout.LayoutParams mParams = (SmartRefreshLayout.LayoutParams) msgRecyclerView.getLayoutParams();
        mParams.bottomMargin = heightDifference;
        msgRecyclerView.setLayoutParams(mParams);
    }

    private void initView() {
        layout_chatRoom = (FrameLayout) v.findViewById(R.id.layout_chatRoom);
        layout_listView_parent = (FrameLayout) v.findViewById(R.id.layout_listView_parent);
        tv_notice = (TextView) v.findViewById(R.id.tv_notice);
        mEditTextContent = (EditText) v.findViewById(R.id.input_text);
        send_emoji_icon = (TextView) v.findViewById(R.id.send_emoji_icon);
        msgRecyclerView = (RecyclerView) v.findViewById(R.id.msg_recycle_view);
        input_TextView = (TextView) v.findViewById(R.id.input_TextView);
        layout_input = (LinearLayout) v.findViewById(R.id.layout_input);
        // Hides the host activity's framework action bar if it has one.
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Writes a margin stored by an earlier setMarginBottom into the existing params object.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_input.getLayoutParams();
        layoutParams.bottomMargin = inputLayoutBottomMargin;
    }

    /**
     * Called by the host to size the chat area; it requires the view to exist, because
     * layout_chatRoom is set in initView.
     */
    public void setChatRoomParentHeight(int height) {
        ViewGroup.LayoutParams params = layout_chatRoom.getLayoutParams();
        params.height = height;
        layout_chatRoom.setLayoutParams(params);
    }

    /**
     * Registers a binder per item class: ChatRoomNotice, String for welcomes and Msg for chat
     * lines. The static notice is then placed at index 0, ahead of everything later appended.
     */
    private void initAdapter() {
        //列表适配器
        mItems = new ArrayList<>();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        msgRecyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new MultiTypeAdapter();
        adapter.register(ChatRoomNotice.class, new ChatRoomNoticeViewBinder());
        adapter.register(String.class, new ChatRoomWelcomeViewBinder());
        adapter.register(Msg.class, new ChatRoomItemViewBinder(new ChatRoomItemViewBinder.OnViewClickListener() {
            @Override
            public void onNameClick(View view, int position, String name) {
                nameClick(view, position, name);
            }

        }));
        msgRecyclerView.setAdapter(adapter);
        adapter.setItems(mItems);

        //初始化公告
        ChatRoomNotice notice = new ChatRoomNotice();
        notice.setType(1);
        notice.setContent(ResourceUtils.getString(R.string.chat_room_notice));
        mItems.add(0, notice);
        adapter.notifyItemInserted(0);

    }
    /**
     * Lets onActivityResult tell a report result apart from a login result.
     */
    private int REQUEST_CODE_REPORT = 0x10;
    //点击用户名字后，显示举报和屏蔽用户的弹窗
    private void nameClick(View view, int position, String name) {
        // position is the row index reported by the item binder when the name was tapped.
        ReportPopup popup = new ReportPopup(getActivity());
        popup.setOnClickListener(new ReportPopup.OnClickListener() {
            @Override
            public void onClickNoSee() {
                //屏蔽用户
                popup.dismiss();
                toast("屏蔽成功");
                //记录该用户，后续不再显示该用户聊天内容，并删除这条聊天内容
                ReportService.addReport(name,null);
                mItems.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onClickReport() {
                //举报用户
                popup.dismiss();
                Intent intent = new Intent(getActivity(), ReportDetailActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("position",position);
                // The position goes out with the request, and ReportDetailActivity sends it back
                // for reportResult to remove that row.
                startActivityForResult(intent,REQUEST_CODE_REPORT);
            }
        });
        popup.showAsDropDown(view, ResourceUtils.dp2px(32.0F), 0);
    }

    private void reportResult(Intent data) {
        // A reportResult of 200 counts as success; both extras default to 0 when absent.
        int reportResult = data.getIntExtra("reportResult", 0);
        int position = data.getIntExtra("position", 0);
        if(reportResult == 200){
            //举报成功，需要根据position索引值去删除该用户的集合中的内容
            mItems.remove(position);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Used by back handling to close the panel and the keyboard together.
     */
    private void hideEmojiAndKeyBoard() {
        setEmojiLayoutVisibllty(View.GONE);
        KeyBoardUtils.hideKeyBoard(MyApp.getContext(), mEditTextContent);
    }


    @OnClick({R.id.send_emoji_icon, R.id.delete_emj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_emoji_icon:
                send();
                break;
            case R.id.delete_emj:
                // Removes the last character and keeps the cursor at the end. Example: "ab"
                // becomes "a", "a" becomes "", and an empty field returns without change.
                String text = mEditTextContent.getText().toString();
                String newText = "";
                if (text.length() == 1) {
                    newText = "";
                } else if (text.length() == 0) {
                    return;
                } else {
                    newText = text.substring(0, text.length() - 1);

                }
                mEditTextContent.setText(newText);
                mEditTextContent.setSelection(newText.length());
                break;
        }
    }

    /**
     * Checks run in order: login, chat closed, send interval. The cooldown starts before the
     * empty-text check, so pressing send on an empty field also starts it. Exceptions are caught
     * and printed.
     */
    private void send() {

        //登录后才能发送消息
        try {
            if (!LoginService.isAutoLogin()) {
                toLogin();
            } else {
                //先判断当前赛事是否允许聊天，
                if(isCloseChat()){
                    toastCenter("当前赛事禁止聊天!");
                    return;
                }
                //判断发送消息的间隔时间
                if (!allowSend) {
                    toastCenter("发送消息间隔时间不能少于" + sendFrequency + "秒");
                    return;
                }
                allowSendCountTime();
                content = mEditTextContent.getText().toString();
                if ("".equals(content)) {

                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    Date date = new Date();
                    format.format(date);
                    // The text goes through sb and is cleared afterwards, so each send carries
                    // only the current field content.
                    sb.append(content);
                    content = sb.toString();
                    sendMsg(content);
                    sb.delete(0, sb.length());
                    // Clearing the field fires the text watcher, which disables the send and
                    // delete buttons.
                    mEditTextContent.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void toLogin() {
        Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(intentLogin, LoginConst.REQUEST_CODE_LOGIN);
    }

    private void initListener() {
        emoji_group = (LinearLayout) v.findViewById(R.id.emoji_group);
        emoji = (ImageView) v.findViewById(R.id.expression);
        setEditTextChangedListener();
        // Logged-out taps open login. When opening the panel, its height is read after 500 ms,
        // because getHeight is 0 until the panel has been laid out; closing it brings the keyboard
        // back, and its listener then sets the margin.
        emoji.setOnClickListener(v -> {
            if (!LoginService.isAutoLogin()) {
                toLogin();
            } else {
                if (emoji_group.getVisibility() == View.GONE) {
                    setEmojiLayoutVisibllty(View.VISIBLE);
                    KeyBoardUtils.hideKeyBoard(MyApp.getContext(), mEditTextContent);
                    emoji_group.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            heightDifference = emoji_group.getHeight();
                            setEditViewMarginBottom();
                        }
                    }, 500);
                } else {
                    setEmojiLayoutVisibllty(View.GONE);
                    KeyBoardUtils.showKeyBoard(MyApp.getContext(), mEditTextContent);
                }
            }
        });

        ViewPager viewPager = (ViewPager) v.findViewById(R.id.vPager);
        // ExpressionUtil builds the emoji pages around mEditTextContent, which their entries write
        // into.
        List<View> views = ExpressionUtil.getViewList(getActivity(), mEditTextContent);
        ExpressionPagerAdapter expressionPagerAdapter = new ExpressionPagerAdapter(views);
        viewPager.setAdapter(expressionPagerAdapter);

        mEditTextContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //点击发送
                    send();
                }

                // Returns true for every action, so the IME never applies its default handling to
                // this field.
                return true;
            }
        });


    }

    /**
     * The emoji button's selected state mirrors whether the panel is shown.
     */
    private void setEmojiLayoutVisibllty(int visibility) {
        emoji_group.setVisibility(visibility);
        if (visibility == View.GONE) {
            emoji.setSelected(false);
        } else {
            emoji.setSelected(true);
        }
    }

    private void setEditTextChangedListener() {
        mEditTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                setSendBtn(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setSendBtn(String content) {
        // Both buttons are enabled and selected only when StringUtils.isNotNull accepts the
        // current text.
        if (StringUtils.isNotNull(content)) {
            deleteEmj.setSelected(true);
            sendEmojiIcon.setSelected(true);
            deleteEmj.setEnabled(true);
            sendEmojiIcon.setEnabled(true);
        } else {
            deleteEmj.setSelected(false);
            sendEmojiIcon.setSelected(false);
            deleteEmj.setEnabled(false);
            sendEmojiIcon.setEnabled(false);
        }
    }

    private void loginResult(Intent data) {
        int loginResult = data.getIntExtra("loginStatus", 0);
        // Only the visibility swap is done here; the notice settings loaded earlier stay in place.
        if (loginResult == LoginConst.CODE_SUCCESS) {
            mEditTextContent.setVisibility(View.VISIBLE);
            input_TextView.setVisibility(View.GONE);

        } else {
            toast("登录失败");
        }
    }

    /**
     * The keys written here are the ones onCreate reads back.
     */
    public static ChatRoomFragment getInstance(boolean isFootball, long openTime, String compId) {
        ChatRoomFragment mRoomFragment = new ChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_TYPE", isFootball);
        bundle.putString("EXTRA_ID", compId);
        bundle.putLong(EXTRA_OPEN_TIME, openTime);
        mRoomFragment.setArguments(bundle);
        return mRoomFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with a non-OK code or null data are ignored for both request codes.
        if (requestCode == LoginConst.REQUEST_CODE_LOGIN) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data != null) {
                loginResult(data);
            }
        }else if(requestCode == REQUEST_CODE_REPORT){
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            if (data != null) {
                //举报用户
                reportResult(data);
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        Log.w("onBackPressed", this.getClass().getSimpleName());
        // While the emoji panel is open, back closes it, drops both margins to 0 and consumes the
        // event.
        if (emoji_group.getVisibility() == View.VISIBLE) {
            hideEmojiAndKeyBoard();
            heightDifference = 0;
            setEditViewMarginBottom();
            return true;
        }
        return super.onBackPressedSupport();
    }


    public void setMarginBottom(int height) {
        // If the view exists, the margin is applied now; otherwise initView applies it later.
        // Keyboard or emoji changes later replace it with heightDifference.
        inputLayoutBottomMargin = height;
        Log.w("setMarginBottom", "i");
        if (layout_input != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_input.getLayoutParams();
            layoutParams.bottomMargin = inputLayoutBottomMargin;
            layout_input.setLayoutParams(layoutParams);
        }
    }


}
