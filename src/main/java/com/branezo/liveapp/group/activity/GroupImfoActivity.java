/*
 * Shows one group fetched by id, lists its members, and drives a single action button whose
 * meaning depends on membership and role. onCreate reads the id and calls requestGroup. setGroup
 * fills the header and, only for a joined group, calls requestMembers, which finds the current
 * user's role and relabels the button. group and myRole are the state shared by setActionBtn and
 * onAction, and both run the same three-way test, so a tap does what the label says. Join, quit
 * and dismiss each post the group id and report success through setResult before finishing.
 */
package com.branezo.liveapp.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.GroupDialog;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.group.adapter.GroupMemberViewBinder;
import com.branezo.liveapp.group.constant.GroupInfoActionConst;
import com.branezo.liveapp.group.constant.RoleConst;
import com.branezo.liveapp.group.create.entity.ApplyJoinReq;
import com.branezo.liveapp.group.create.entity.GroupRecommendRes;
import com.branezo.liveapp.group.entity.GroupMemberRes;
import com.branezo.liveapp.http.BaseRequest;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.basketball.chat.util.ChatUtil;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Group info: the group, its members, and one action: join when not a member, dismiss for the
 * owner, quit for anyone else. Reads the group id as the int extra "groupId". A quit or dismissal
 * returns RESULT_OK with EXTRA_ACTION (GroupInfoActionConst); a join returns RESULT_OK without it.
 */
public class GroupImfoActivity extends BaseSupportActivity {
    /**
     * Result extra key carrying GroupInfoActionConst.ACTION_BREAK or ACTION_QUIT.
     */
    public static final String EXTRA_ACTION = "action";

    private int groupId;
    /**
     * Null until a search reply with at least one group arrives; onAction ignores taps while it is
     * null.
     */
    private GroupRecommendRes.DataBean.ListBean group;
    /**
     * Stays at the int default until requestMembers finds the current user; until then
     * setActionBtn and onAction compare RoleConst.ROLE_ADMIN against that default.
     */
    private int myRole;

    private ImageView icon;
    private TextView groupName;
    private TextView groupNum;
    private TextView totalPeople;
    private TextView desc;
    private Button actionBtn;
    private MultiTypeAdapter memberAdapter;
    private Items members = new Items();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_imfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        // A missing extra gives 0, which is still sent as the search id.
        groupId = getIntent().getIntExtra("groupId", 0);
        initView();
        requestGroup();
    }

    private void initView() {
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        icon = findViewById(R.id.icon);
        groupName = findViewById(R.id.groupName);
        groupNum = findViewById(R.id.groupNum);
        totalPeople = findViewById(R.id.totalPeople);
        desc = findViewById(R.id.desc);
        actionBtn = findViewById(R.id.actionBtn);
        RecyclerView rvMembers = findViewById(R.id.rv_members);
        // Five member avatars per row.
        rvMembers.setLayoutManager(new GridLayoutManager(this, 5));
        memberAdapter = new MultiTypeAdapter();
        // Only GroupMemberRes.DataBean is registered, which is the only type requestMembers puts
        // into members.
        memberAdapter.register(GroupMemberRes.DataBean.class, new GroupMemberViewBinder());
        memberAdapter.setItems(members);
        rvMembers.setAdapter(memberAdapter);
        actionBtn.setOnClickListener(v -> onAction());
    }

    private void requestGroup() {
        showLoading(this);
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        BaseRequest.get(HttpConst.ADDRESS_GROUP_SEARCH, map,
                new FastJsonResultParse<GroupRecommendRes>(GroupRecommendRes.class), new RequestCallback<GroupRecommendRes>() {
                    @Override
                    public void onSucceed(GroupRecommendRes res) {
                        dismissLoading();
                        // The reply can arrive after the page started closing; views are then left
                        // alone.
                        if (isFinishing()) {
                            return;
                        }
                        setGroup(res);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onError() {
                        dismissLoading();
                        toastError();
                    }
                });
    }

    private void setGroup(GroupRecommendRes res) {
        // No list or an empty list means no group: the fields stay blank, group stays null and the
        // button does nothing.
        if (res.getData() == null || res.getData().getList() == null || res.getData().getList().isEmpty()) {
            toast("群组不存在");
            return;
        }
        // The search returns a list. The first entry is the fallback, replaced by the entry whose
        // id equals groupId if there is one: for ids 12 and 7 with groupId 7, the second is used.
        group = res.getData().getList().get(0);
        for (GroupRecommendRes.DataBean.ListBean bean : res.getData().getList()) {
            if (bean.getId() == groupId) {
                group = bean;
                break;
            }
        }
        ImageUtils.loadCircle(this, group.getGroupImg(), R.mipmap.my_nor_head, icon);
        groupName.setText(group.getGroupName());
        groupNum.setText("群号:" + group.getGroupNum());
        totalPeople.setText(group.getGroupCount() + "人");
        desc.setText(group.getDesc());
        setActionBtn();
        // Members are fetched only for a joined group; otherwise the grid stays empty and the
        // button offers to join.
        if (group.getIsJoin() > 0) {
            requestMembers();
        }
    }

    private void setActionBtn() {
        // An isJoin of 0 or below counts as not joined; onAction uses the same test to choose
        // join.
        if (group.getIsJoin() <= 0) {
            actionBtn.setText("加入群组");
        } else if (myRole == RoleConst.ROLE_ADMIN) {
            actionBtn.setText("解散群组");
        } else {
            actionBtn.setText("退出群组");
        }
    }

    private void requestMembers() {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        BaseRequest.get(HttpConst.ADDRESS_GROUP_MEMBER_LIST, map,
                new FastJsonResultParse<GroupMemberRes>(GroupMemberRes.class), new RequestCallback<GroupMemberRes>() {
                    @Override
                    public void onSucceed(GroupMemberRes res) {
                        // A null data list leaves members and myRole unchanged.
                        if (isFinishing() || res.getData() == null) {
                            return;
                        }
                        members.clear();
                        members.addAll(res.getData());
                        memberAdapter.notifyDataSetChanged();
                        // The first member whose user name ChatUtil.isMyself accepts gives myRole;
                        // members with no user name are skipped.
                        for (GroupMemberRes.DataBean member : res.getData()) {
                            if (member.getUserName() != null && ChatUtil.isMyself(member.getUserName())) {
                                myRole = member.getRoleType();
                                break;
                            }
                        }
                        // Relabels now that myRole may differ from the value setGroup used.
                        setActionBtn();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Without the member list the role is unknown, so the button is disabled
                        // rather than offering quit or dismiss on the default role.
                        actionBtn.setEnabled(false);
                        toast(msg);
                    }

                    @Override
                    public void onError() {
                        actionBtn.setEnabled(false);
                        toastError();
                    }
                });
    }

    private void onAction() {
        if (group == null) {
            return;
        }
        // Same branch order as setActionBtn, so the request matches the label.
        if (group.getIsJoin() <= 0) {
            join();
        } else if (myRole == RoleConst.ROLE_ADMIN) {
            Map<String, Object> req = new HashMap<>();
            req.put("groupId", groupId);
            post(HttpConst.ADDRESS_GROUP_BREAK, JSON.toJSONString(req), GroupInfoActionConst.ACTION_BREAK);
        } else {
            Map<String, Object> req = new HashMap<>();
            req.put("groupId", groupId);
            post(HttpConst.ADDRESS_GROUP_APPLY_OUT, JSON.toJSONString(req), GroupInfoActionConst.ACTION_QUIT);
        }
    }

    private void join() {
        ApplyJoinReq req = new ApplyJoinReq();
        req.setGroupId(groupId);
        showLoading(this);
        new HttpUtils().post(HttpConst.ADDRESS_GROUP_APPLY_JOIN, JSON.toJSONString(req), response -> runOnUiThread(() -> {
            dismissLoading();
            ResTrue rt = parse(response);
            if (rt == null) {
                toastError();
            } else if (rt.getCode() == HttpConst.RES_CODE_SUCCESS) {
                toast("加入成功");
                // After joining, the group chat opens and this page closes with RESULT_OK and no
                // action extra.
                GroupChatActivity.startActivity(this, group.getId(), group.getGroupNum(), group.getTopic());
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            } else {
                toast(rt.getMessage());
            }
        }));
    }

    /**
     * Quit or dismiss; on success a message dialog is shown and its button closes the page.
     */
    private void post(String url, String body, int action) {
        showLoading(this);
        new HttpUtils().post(url, body, response -> runOnUiThread(() -> {
            dismissLoading();
            ResTrue rt = parse(response);
            if (rt == null) {
                toastError();
            } else if (rt.getCode() == HttpConst.RES_CODE_SUCCESS) {
                GroupDialog dialog = new GroupDialog(this);
                // The action code picks the message text and is also echoed back in the result
                // extra.
                dialog.setMsg(action == GroupInfoActionConst.ACTION_BREAK ? "群组已解散" : "您已退出该群组");
                dialog.setConfirm(d -> {
                    d.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_ACTION, action);
                    // The result is set only on confirm, so the page stays open with no result
                    // until the dialog button is pressed.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                });
                dialog.show();
            } else {
                toast(rt.getMessage());
            }
        }));
    }

    /**
     * Returns null when parsing throws; callers show a generic error for null.
     */
    private ResTrue parse(String response) {
        try {
            return JSON.parseObject(response, ResTrue.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
