/*
 * Shows one group's chat as a message list fed from two sources: the group socket for live
 * messages and a paged history request for older ones. An input bar follows the user's role and
 * silence. onCreateView builds the view, while the socket, the broadcast receiver, the member
 * lookup and the first history page start only when the fragment first becomes visible. Received
 * operation messages change isSilent, isAllSilent and isClosed, and setInputState turns these
 * flags into an enabled or disabled input. Shown messages are reported back to the server as read.
 */
package com.branezo.liveapp.group.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.GroupSilentDialog;
import com.branezo.liveapp.fragmentation.base.BaseMainFragment;
import com.branezo.liveapp.group.constant.GroupActionEnum;
import com.branezo.liveapp.group.constant.GroupSysType;
import com.branezo.liveapp.group.constant.RoleConst;
import com.branezo.liveapp.group.constant.SilentConst;
import com.branezo.liveapp.group.create.entity.GroupHasJoinRes;
import com.branezo.liveapp.group.entity.FreshMsgReq;
import com.branezo.liveapp.group.entity.GroupMemberRes;
import com.branezo.liveapp.group.entity.GroupMsg;
import com.branezo.liveapp.group.entity.GroupMsgRes;
import com.branezo.liveapp.http.BaseRequest;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.LoginConst;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.adapter.ExpressionPagerAdapter;
import com.branezo.liveapp.score.basketball.chat.adapter.GroupChatAdapter;
import com.branezo.liveapp.score.basketball.chat.entity.GMsg;
import com.branezo.liveapp.score.basketball.chat.util.ChatUtil;
import com.branezo.liveapp.score.basketball.chat.util.ExpressionUtil;
import com.branezo.liveapp.score.basketball.chat.util.KeyBoardUtils;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.socket.util.GroupChatSocketUtil;
import com.branezo.liveapp.socket.util.GroupSocketReceiver;
import com.branezo.liveapp.socket.util.SocketConst;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Group chat. Messages arrive over the group socket (GroupChatSocketUtil) as JSON GroupMsg, the
 * bare "200"/"201" being connection status; only those of this group are shown. Sent messages are
 * not added locally: the socket echoes them back. Older messages are pulled down page by page.
 * The group comes in the arguments as the JSON of a GroupHasJoinRes.DataBean (id, groupNum, topic).
 */
public class GroupChatFragment extends BaseMainFragment implements GroupSocketReceiver.Message {
    private static final String EXTRA_GROUP_BEAN = "EXTRA_GROUP_BEAN";
    /**
     * Hint shown whenever the input is enabled.
     */
    private static final String HINT_NORMAL = "别懒着，发表一下您的观点";

    private View v;
    private GroupHasJoinRes.DataBean groupBean;
    /**
     * Copied from groupBean once in onCreate and compared with every socket message; it stays 0
     * when the arguments are missing or cannot be parsed.
     */
    private int groupId;

    private RecyclerView msgRecyclerView;
    private RefreshLayout mRefreshLayout;
    private LinearLayout layout_input;
    private EditText mEditTextContent;
    private TextView input_TextView;
    private TextView sendBtn;
    private ImageView emoji;
    private LinearLayout emoji_group;
    private int inputLayoutBottomMargin;

    /**
     * Shared with GroupChatAdapter and also handed to ExpressionUtil for live messages; history
     * pages are inserted at its front.
     */
    private List<GMsg> gMsgList = new ArrayList<>();
    private GroupChatAdapter adapter;
    private GroupSocketReceiver groupSocketReceiver;
    /**
     * Set to true with each new view, so initChat runs once per view, on the first
     * onSupportVisible after the view is created.
     */
    private boolean isFirstLoad;

    /**
     * Id of the oldest message shown; 0 asks for the newest page.
     */
    private int oldestMsgId;
    /**
     * Number of messages asked for in each history request.
     */
    private final int pageSize = 20;

    // the current user in this group, from the member list
    private int myMemberId;
    /**
     * Starts as an ordinary user until the member list says otherwise, so group-wide silence
     * already applies before the lookup returns.
     */
    private int myRole = RoleConst.ROLE_USER;
    private boolean isSilent;
    private boolean isAllSilent;
    /**
     * Set to true in onAction and never cleared in this class, so closing, dismissal, blacklisting
     * or removal disables the input for the rest of this fragment's life.
     */
    private boolean isClosed;

    /**
     * The JSON is stored unchanged and parsed in onCreate, so a fragment recreated from its
     * arguments reads the same group.
     */
    public static GroupChatFragment getInstance(String groupBeanJson) {
        GroupChatFragment fragment = new GroupChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_GROUP_BEAN, groupBeanJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                groupBean = JSON.parseObject(getArguments().getString(EXTRA_GROUP_BEAN), GroupHasJoinRes.DataBean.class);
            } catch (Exception e) {
                // A malformed string is only logged and leaves groupBean null, so groupId stays 0.
                e.printStackTrace();
            }
        }
        if (groupBean != null) {
            groupId = groupBean.getId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared because a view exists again; every asynchronous callback below checks this flag
        // before touching views.
        isViewDestroyed = false;
        v = inflater.inflate(R.layout.fr_group_chat, container, false);
        isFirstLoad = true;
        initView();
        initAdapter();
        initListener();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The socket, members and history are set up once per view, when first shown.
        if (isFirstLoad) {
            isFirstLoad = false;
            initChat();
        }
    }

    private void initView() {
        msgRecyclerView = v.findViewById(R.id.msg_recycle_view);
        mRefreshLayout = v.findViewById(R.id.refreshLayout);
        layout_input = v.findViewById(R.id.layout_input);
        mEditTextContent = v.findViewById(R.id.input_text);
        input_TextView = v.findViewById(R.id.input_TextView);
        sendBtn = v.findViewById(R.id.send_emoji_icon);
        emoji = v.findViewById(R.id.expression);
        emoji_group = v.findViewById(R.id.emoji_group);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_input.getLayoutParams();
        // setMarginBottom may have stored a margin before the view existed, and that value is
        // applied here while the params are first set up.
        layoutParams.bottomMargin = inputLayoutBottomMargin;
        // Pulling down loads older messages; there is nothing newer to load.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> requestHistory());
        mRefreshLayout.setEnableLoadMore(false);
        setLoginState();
    }

    private void initAdapter() {
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GroupChatAdapter(gMsgList);
        // A tap on a message row closes the emoji panel and the keyboard; a tap on an avatar
        // passes its position to onIconClick.
        adapter.setOnParentLayoutClickListener(this::hideEmojiAndKeyBoard);
        adapter.setOnIconClickListener(this::onIconClick);
        msgRecyclerView.setAdapter(adapter);
    }

    private void initListener() {
        sendBtn.setOnClickListener(view -> send());
        input_TextView.setOnClickListener(view -> toLogin());
        // Returning true consumes every editor action, but only IME_ACTION_SEND sends.
        mEditTextContent.setOnEditorActionListener((TextView textView, int i, KeyEvent keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEND) {
                send();
            }
            return true;
        });
        emoji.setOnClickListener(view -> {
            // A logged-out user is sent to login instead of getting the panel.
            if (!LoginService.isAutoLogin()) {
                toLogin();
                return;
            }
            // The panel and the keyboard are swapped. The keyboard is hidden before the panel
            // opens, and the panel is hidden before the keyboard is raised.
            if (emoji_group.getVisibility() == View.GONE) {
                KeyBoardUtils.hideKeyBoard(MyApp.getContext(), mEditTextContent);
                setEmojiLayoutVisibility(View.VISIBLE);
            } else {
                setEmojiLayoutVisibility(View.GONE);
                KeyBoardUtils.showKeyBoard(MyApp.getContext(), mEditTextContent);
            }
        });
        ViewPager viewPager = v.findViewById(R.id.vPager);
        List<View> views = ExpressionUtil.getViewList(getActivity(), mEditTextContent);
        viewPager.setAdapter(new ExpressionPagerAdapter(views));
    }

    private void initChat() {
        // Started here and stopped in onDestroy, so the socket lives as long as the fragment and
        // not only as long as its view.
        GroupChatSocketUtil.startService();
        initGroupBroadcast();
        requestMembers();
        requestHistory();
    }

    private void initGroupBroadcast() {
        if (getActivity() == null) {
            return;
        }
        // A receiver left from an earlier view is unregistered first, so each broadcast reaches
        // only one receiver of this fragment.
        deleteGroupBroadcast();
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SocketConst.RECEIVER_ACTION_GROUP);
            groupSocketReceiver = new GroupSocketReceiver();
            // The target is set before registering, since the receiver calls it unchecked.
            groupSocketReceiver.setMessage(this);
            getActivity().registerReceiver(groupSocketReceiver, intentFilter);
        } catch (Exception e) {
            // A registration failure is only logged; live messages then do not arrive, but history
            // still loads.
            e.printStackTrace();
        }
    }

    private void deleteGroupBroadcast() {
        try {
            if (getActivity() != null && groupSocketReceiver != null) {
                getActivity().unregisterReceiver(groupSocketReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when unregistering throws, so a later call does not try to unregister the
        // same receiver again.
        groupSocketReceiver = null;
    }

    @Override
    public void onChatReceive(String txt) {
        // Messages that arrive after the view is gone are dropped, since adding them would touch
        // destroyed views.
        if (isViewDestroyed || txt == null) {
            return;
        }
        // Connection status: nothing to show.
        if (SocketConst.CODE_CONNECTION_SUCCESS.equals(txt) || SocketConst.CODE_CONNECTION_RETRY.equals(txt)) {
            return;
        }
        try {
            GroupMsg msg = JSON.parseObject(txt, GroupMsg.class);
            // The socket carries every group of the user.
            if (msg == null || msg.getGroupId() != groupId) {
                return;
            }
            // An operation first updates the input state and is then shown as the system line
            // built by toSysMsg; any other message is shown as received.
            if (msg.getSysType() == GroupSysType.TYPE_ACTION) {
                onAction(msg);
                ExpressionUtil.addContentToListview(toSysMsg(msg), gMsgList, adapter, msgRecyclerView);
            } else {
                ExpressionUtil.addContentToListview(msg, gMsgList, adapter, msgRecyclerView);
            }
            ExpressionUtil.scrollToPosition_group(gMsgList, msgRecyclerView);
            // Every shown message, operations included, is reported as read; refreshReadMsg
            // ignores the report until myMemberId is known.
            refreshReadMsg(msg.getId());
        } catch (Exception e) {
            // A message that fails to parse is only logged and skipped.
            e.printStackTrace();
        }
    }

    /**
     * Operation messages are shown as one system line; their text is the content, or the
     * operation's name when the content is empty.
     */
    private GroupMsg toSysMsg(GroupMsg msg) {
        // A fresh message in which only sysType, groupId and content are set; id, sender and
        // action keep their defaults.
        GroupMsg sys = new GroupMsg();
        sys.setSysType(GroupSysType.TYPE_SYS);
        sys.setGroupId(msg.getGroupId());
        String content = msg.getContent();
        // Falls back to the name GroupActionEnum gives the operation's key.
        if (!StringUtils.isNotNull(content)) {
            content = GroupActionEnum.getValueByKey(msg.getAction());
        }
        sys.setContent(content);
        return sys;
    }

    /**
     * Applies a group operation to the input state. Member operations count only when they name
     * the current user.
     */
    private void onAction(GroupMsg msg) {
        // myMemberId is 0 until the member list loads, and until then no member operation counts
        // as aimed at this user, even one that carries member id 0.
        boolean isMe = myMemberId != 0 && msg.getGroupMemberId() == myMemberId;
        int action = msg.getAction();
        // The group-wide silence switches are recorded for everyone; setInputState decides by role
        // whether they block the input.
        if (action == GroupActionEnum.NO_ALL_TALK.getKey()) {
            isAllSilent = true;
        } else if (action == GroupActionEnum.GROUP_CANCEL_ALL_TALK.getKey()) {
            isAllSilent = false;
        } else if (action == GroupActionEnum.NO_TALK.getKey() && isMe) {
            isSilent = true;
        } else if (action == GroupActionEnum.GROUP_CANCEL_TALK.getKey() && isMe) {
            isSilent = false;
        } else if (action == GroupActionEnum.CLOSE_ROOM.getKey()
                || action == GroupActionEnum.GROUP_DISMISS.getKey()
                || ((action == GroupActionEnum.GROUP_BLACK.getKey() || action == GroupActionEnum.OUT_GROUP.getKey()) && isMe)) {
            // Closing the room or dismissing the group closes the chat for everyone; blacklisting
            // or removal closes it only when the operation names this user.
            isClosed = true;
        }
        setInputState();
    }

    private void setInputState() {
        // Order of precedence: closed first, then silence, and group-wide silence only affects
        // ordinary users. For example, isAllSilent true with myRole ROLE_MANAGER leaves the input
        // enabled.
        if (isClosed) {
            setInputEnabled(false, "群聊已关闭");
        } else if (isSilent || (isAllSilent && myRole == RoleConst.ROLE_USER)) {
            setInputEnabled(false, "禁言中......");
        } else {
            setInputEnabled(true, HINT_NORMAL);
        }
    }

    private void setInputEnabled(boolean enabled, String hint) {
        // The emoji and send buttons follow the field, so neither stays usable while input is
        // disabled.
        mEditTextContent.setEnabled(enabled);
        emoji.setEnabled(enabled);
        sendBtn.setEnabled(enabled);
        mEditTextContent.setHint(hint);
    }

    private void setLoginState() {
        // Logged-out users see a prompt that opens the login screen instead of the input field.
        if (LoginService.isAutoLogin()) {
            mEditTextContent.setVisibility(View.VISIBLE);
            input_TextView.setVisibility(View.GONE);
        } else {
            mEditTextContent.setVisibility(View.GONE);
            input_TextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the current user among the members for the member id, role and silence.
     */
    private void requestMembers() {
        // Without a login there is no member to find, and the input keeps its defaults;
        // onActivityResult calls this again after the login screen.
        if (!LoginService.isAutoLogin()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        BaseRequest.get(HttpConst.ADDRESS_GROUP_MEMBER_LIST, map,
                new FastJsonResultParse<GroupMemberRes>(GroupMemberRes.class), new RequestCallback<GroupMemberRes>() {
                    @Override
                    public void onSucceed(GroupMemberRes res) {
                        if (isViewDestroyed || res.getData() == null) {
                            return;
                        }
                        for (GroupMemberRes.DataBean member : res.getData()) {
                            // Matched by user name and stops at the first match. If the user is
                            // not found, myMemberId stays 0 and no read reports are sent.
                            if (member.getUserName() != null && ChatUtil.isMyself(member.getUserName())) {
                                myMemberId = member.getId();
                                myRole = member.getRoleType();
                                isSilent = member.getSilent() == SilentConst.SILENT_TRUE;
                                setInputState();
                                break;
                            }
                        }
                    }

                    // Failures are ignored, and the user keeps the default role and the unsilenced
                    // state.
                    @Override
                    public void onFailed(int code, String msg) {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * The page before oldestMsgId, oldest first, is put above the messages shown.
     */
    private void requestHistory() {
        Map<String, Object> map = new HashMap<>();
        // msgId is 0 on the first request; later requests send the oldest loaded id and so page
        // further back.
        map.put("msgId", oldestMsgId);
        map.put("pageSize", pageSize);
        BaseRequest.get(HttpConst.ADDRESS_GROUP_HISTORY + groupId, map,
                new FastJsonResultParse<GroupMsgRes>(GroupMsgRes.class), new RequestCallback<GroupMsgRes>() {
                    @Override
                    public void onSucceed(GroupMsgRes res) {
                        if (isViewDestroyed) {
                            return;
                        }
                        setHistory(res);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isViewDestroyed) {
                            return;
                        }
                        // Ends the pull-down as failed; oldestMsgId is unchanged, so the next pull
                        // asks for the same page.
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

    private void setHistory(GroupMsgRes res) {
        // Read before oldestMsgId moves, because it decides between a full refresh with a scroll
        // to the newest message and an insert at the top.
        boolean firstPage = oldestMsgId == 0;
        List<GroupMsg> data = res.getData();
        // An empty or missing page changes nothing, so the next pull asks for the same page again.
        if (data != null && data.size() > 0) {
            // The first element is taken as the oldest. For a page with ids 81 to 100, oldestMsgId
            // becomes 81 and the next request asks for the page before 81.
            oldestMsgId = data.get(0).getId();
            List<GMsg> page = new ArrayList<>();
            for (GroupMsg msg : data) {
                // Past operations show as system lines just like live ones, but they do not change
                // the input state.
                page.add(toGMsg(msg.getSysType() == GroupSysType.TYPE_ACTION ? toSysMsg(msg) : msg));
            }
            // Inserted at index 0, so the page goes above everything already shown, including live
            // messages that arrived in the meantime.
            gMsgList.addAll(0, page);
            if (firstPage) {
                adapter.notifyDataSetChanged();
                ExpressionUtil.scrollToPosition_group(gMsgList, msgRecyclerView);
                // The newest message of the first page is the last one read.
                refreshReadMsg(data.get(data.size() - 1).getId());
            } else {
                // Later pages only notify the range inserted at the top; there is no scrolling.
                adapter.notifyItemRangeInserted(0, page.size());
            }
        }
        // Reported as a success even when the page was empty.
        mRefreshLayout.finishRefresh(true);
    }

    /**
     * Same row as ExpressionUtil builds for a received message.
     */
    private GMsg toGMsg(GroupMsg groupMsg) {
        GMsg gMsg = new GMsg();
        gMsg.setType(groupMsg.getSysType());
        gMsg.setContent(groupMsg.getContent());
        // Sender fields are filled only for normal messages; a system line carries just its type
        // and content.
        if (groupMsg.getSysType() == GroupSysType.TYPE_NORMAL) {
            gMsg.setGroupId(groupMsg.getGroupId());
            gMsg.setMemberId(groupMsg.getGroupMemberId());
            // The user name passes through ChatUtil.getPhone before it is shown.
            gMsg.setName(ChatUtil.getPhone(groupMsg.getUserName()));
            gMsg.setRole(groupMsg.getRoleType());
            gMsg.setIcon(groupMsg.getUserIcon());
        }
        return gMsg;
    }

    /**
     * Tells the server the last message the user has seen, so the joined list shows no unread.
     */
    private void refreshReadMsg(int msgId) {
        // Skipped until the member id is known, and for a message id of 0.
        if (myMemberId == 0 || msgId == 0) {
            return;
        }
        FreshMsgReq req = new FreshMsgReq();
        req.setGroupMemberId(myMemberId);
        req.setMsgId(msgId);
        // The response is ignored.
        new HttpUtils().post(HttpConst.ADDRESS_GROUP_REFRESH_MSG, JSON.toJSONString(req), response -> {
        });
    }

    private void send() {
        if (!LoginService.isAutoLogin()) {
            toLogin();
            return;
        }
        String content = mEditTextContent.getText().toString();
        // Input that is only whitespace is not sent; other input is sent untrimmed.
        if (!StringUtils.isNotNull(content.trim())) {
            return;
        }
        // Same rule as setInputState. A closed group gives its own toast, and every kind of
        // silence gives the other.
        if (isClosed || isSilent || (isAllSilent && myRole == RoleConst.ROLE_USER)) {
            toastCenter(isClosed ? "群聊已关闭" : "您已被禁言");
            return;
        }
        // Sent in the shape of a received GroupMsg, so that the socket's echo shows as this
        // user's chat bubble.
        Map<String, Object> msg = new HashMap<>();
        msg.put("sysType", GroupSysType.TYPE_NORMAL);
        msg.put("groupId", groupId);
        msg.put("groupMemberId", myMemberId);
        msg.put("roleType", myRole);
        msg.put("userName", LoginService.getLogin().getPhone());
        msg.put("content", content);
        // The socket's current token goes with each message.
        msg.put("token", GroupChatSocketUtil.getCurToken());
        GroupChatSocketUtil.send(JSON.toJSONString(msg));
        // The field is cleared straight away; the message shows only once the socket echoes it
        // back.
        mEditTextContent.setText("");
    }

    /**
     * The group owner and managers may silence the sender of a message.
     */
    private void onIconClick(int position) {
        // A stale or out-of-range position is ignored.
        if (position < 0 || position >= gMsgList.size()) {
            return;
        }
        GMsg msg = gMsgList.get(position);
        if (myRole != RoleConst.ROLE_ADMIN && myRole != RoleConst.ROLE_MANAGER) {
            return;
        }
        // No dialog for a line with member id 0, for the user's own messages, or for a sender with
        // ROLE_ADMIN.
        if (msg.getMemberId() == 0 || msg.getMemberId() == myMemberId || msg.getRole() == RoleConst.ROLE_ADMIN) {
            return;
        }
        GroupSilentDialog dialog = new GroupSilentDialog(getActivity());
        dialog.setTitle("禁言 " + msg.getName());
        dialog.setConfirm((d, who) -> {
            // The dialog stays open until a scope, SILENT_ALL or SILENT_CURRENT, is chosen; the
            // choice is sent as scope.
            if (who != GroupSilentDialog.SILENT_ALL && who != GroupSilentDialog.SILENT_CURRENT) {
                toastCenter("请选择禁言范围");
                return;
            }
            d.dismiss();
            silent(msg.getMemberId(), who);
        });
        dialog.setCancel(d -> d.dismiss());
        dialog.show();
    }

    private void silent(int groupMemberId, int who) {
        Map<String, Object> req = new HashMap<>();
        req.put("groupId", groupId);
        req.put("groupMemberId", groupMemberId);
        req.put("action", GroupActionEnum.NO_TALK.getKey());
        req.put("scope", who);
        new HttpUtils().post(HttpConst.ADDRESS_GROUP_MEMBER_ACTION, JSON.toJSONString(req), response -> {
            try {
                // A response that cannot be parsed lands in the catch and shows the generic error
                // toast.
                ResTrue rt = JSON.parseObject(response, ResTrue.class);
                if (rt.getCode() == HttpConst.RES_CODE_SUCCESS) {
                    // Only a toast; nothing local changes here.
                    toast("禁言成功");
                } else {
                    toast(rt.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        });
    }

    private void toLogin() {
        startActivityForResult(new Intent(getActivity(), LoginActivity.class), LoginConst.REQUEST_CODE_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the login screen, success or cancel, refreshes the input mode and
        // retries the member lookup; requestMembers returns at once if the user is still logged
        // out.
        if (requestCode == LoginConst.REQUEST_CODE_LOGIN && !isViewDestroyed) {
            setLoginState();
            requestMembers();
        }
    }

    private void setEmojiLayoutVisibility(int visibility) {
        emoji_group.setVisibility(visibility);
        // The emoji button's selected state mirrors whether the panel is open.
        emoji.setSelected(visibility == View.VISIBLE);
    }

    private void hideEmojiAndKeyBoard() {
        setEmojiLayoutVisibility(View.GONE);
        KeyBoardUtils.hideKeyBoard(MyApp.getContext(), mEditTextContent);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes an open emoji panel.
        if (emoji_group != null && emoji_group.getVisibility() == View.VISIBLE) {
            hideEmojiAndKeyBoard();
            // Returning true consumes the back press; otherwise the default handling runs.
            return true;
        }
        return super.onBackPressedSupport();
    }

    /**
     * May be called before or after view creation. The value is kept for initView in either case.
     */
    public void setMarginBottom(int height) {
        inputLayoutBottomMargin = height;
        // setLayoutParams asks an existing view to lay out again with the new margin.
        if (layout_input != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_input.getLayoutParams();
            layoutParams.bottomMargin = inputLayoutBottomMargin;
            layout_input.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Socket and receiver are released when the fragment itself is destroyed, not when only
        // its view is.
        GroupChatSocketUtil.stopService();
        deleteGroupBroadcast();
    }
}
