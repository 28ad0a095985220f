/*
 * Opens the chat of one group. startActivity packs id, group number and topic into a
 * GroupHasJoinRes.DataBean and passes it as a JSON string extra. onCreate parses that extra back,
 * finishes if parsing gives nothing, sets up the title bar and loads GroupChatFragment with the
 * same JSON. The info button opens GroupImfoActivity for a result, and an action returned from it
 * closes this screen. For topic 1 a match button looks up the group's match and opens
 * MatchDetailActivity with the group JSON.
 */
package com.branezo.liveapp.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.group.create.entity.CreateTopicReq;
import com.branezo.liveapp.group.create.entity.GroupHasJoinRes;
import com.branezo.liveapp.http.BaseRequest;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.MatchDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts GroupChatFragment for one group. The title bar opens the group info page and, for a match
 * group (topic 1), the match detail with this group chat in place of the match chat room.
 */
public class GroupChatActivity extends BaseSupportActivity {
    private static final String EXTRA_GROUP_BEAN = "EXTRA_GROUP_BEAN";
    private static final int REQUEST_CODE_IMFO = 0x12;

    private GroupHasJoinRes.DataBean groupBean;
    /**
     * The raw JSON is kept alongside the parsed bean because it is passed on unchanged to the
     * fragment and to the match detail page.
     */
    private String groupBeanJson;

    /**
     * topic: 0 normal group, 1 match group, null when unknown.
     */
    public static void startActivity(Activity activity, int id, String groupNum, Integer topic) {
        // A null activity makes the call a no-op.
        if (activity == null) {
            return;
        }
        // Only id, groupNum and topic are set; every other field of the bean keeps its default
        // value in the JSON.
        GroupHasJoinRes.DataBean bean = new GroupHasJoinRes.DataBean();
        bean.setId(id);
        bean.setGroupNum(groupNum);
        bean.setTopic(topic);
        Intent intent = new Intent(activity, GroupChatActivity.class);
        intent.putExtra(EXTRA_GROUP_BEAN, JSON.toJSONString(bean));
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        groupBeanJson = getIntent().getStringExtra(EXTRA_GROUP_BEAN);
        // If parsing gives null, the activity finishes before the title is set up or a fragment is
        // loaded.
        groupBean = JSON.parseObject(groupBeanJson, GroupHasJoinRes.DataBean.class);
        if (groupBean == null) {
            finish();
            return;
        }
        initTitle();
        // Skipped when a GroupChatFragment is already present, for example one restored after the
        // activity was recreated, so only one chat fragment is loaded.
        if (findFragment(GroupChatFragment.class) == null) {
            loadRootFragment(R.id.fl_container, GroupChatFragment.getInstance(groupBeanJson));
        }
    }

    private void initTitle() {
        TextView title = findViewById(R.id.tv_title);
        // The title shows the group number after the prefix 群号:.
        title.setText("群号:" + groupBean.getGroupNum());
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.infoBtn).setOnClickListener(v -> {
            Intent intent = new Intent(this, GroupImfoActivity.class);
            intent.putExtra("groupId", groupBean.getId());
            startActivityForResult(intent, REQUEST_CODE_IMFO);
        });
        View matchBtn = findViewById(R.id.matchBtn);
        // topic is an Integer and may be null, so the null check comes before unboxing; any value
        // other than 1 hides the button.
        if (groupBean.getTopic() != null && groupBean.getTopic() == 1) {
            matchBtn.setVisibility(View.VISIBLE);
            matchBtn.setOnClickListener(v -> toMatch());
        } else {
            matchBtn.setVisibility(View.GONE);
        }
    }

    /**
     * The match of a match group comes from its topic.
     */
    private void toMatch() {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupBean.getId());
        // Sends the groupId to the create-topic address and parses the response into a
        // CreateTopicReq; its matchId and sportId choose the match to open.
        BaseRequest.get(HttpConst.ADDRESS_GROUP_CREATE_TOPIC, map,
                new FastJsonResultParse<CreateTopicReq>(CreateTopicReq.class, "data"), new RequestCallback<CreateTopicReq>() {
                    @Override
                    public void onSucceed(CreateTopicReq topic) {
                        // The response may arrive after the user has left, and a finishing
                        // activity opens nothing.
                        if (isFinishing()) {
                            return;
                        }
                        MatchDetailActivity.enterMatchDetailActivity(GroupChatActivity.this,
                                topic.getMatchId(), topic.getSportId(), groupBeanJson);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failure shows the server's message; onError has no message, so it
                        // shows a generic toast.
                        toast(msg);
                    }

                    @Override
                    public void onError() {
                        toastError();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Quitting or dismissing the group on the info page closes its chat too.
        if (requestCode == REQUEST_CODE_IMFO && resultCode == Activity.RESULT_OK && data != null
                && data.getIntExtra(GroupImfoActivity.EXTRA_ACTION, 0) != 0) {
            // Only RESULT_OK together with a non-zero EXTRA_ACTION finishes. Returning without
            // data, or with action 0, leaves the chat open.
            finish();
        }
    }
}
