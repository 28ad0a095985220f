/*
 * Loads the recommended matches of one sport into a tickable list and hands the ticked ones back
 * to the caller. A tab tap sets matchType and refetches. The reply replaces the contents of
 * matchesList, which is the list given to the RoundAdapter, so each change is followed by
 * notifyDataSetChanged. Row taps flip each match's selectStatus in place, and submit gathers those
 * with status 1.
 */
package com.branezo.liveapp.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.group.create.adapter.RoundAdapter;
import com.branezo.liveapp.group.entity.GCompSelectRes;
import com.branezo.liveapp.http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks matches for a group, football or basketball, from the recommended schedule. The ticked
 * matches go back under "matches_selected" as a JSON array, unticked, for the caller to choose one
 * from.
 */
public class GroupCompSelectActivity extends BaseSupportActivity {
    /**
     * Sent as the matchType query parameter; matchType keeps the one whose reply is still wanted.
     */
    private static final int TYPE_FOOTBALL = 1;
    private static final int TYPE_BASKETBALL = 2;

    private TextView tvFootball;
    private TextView tvBasketball;
    private RoundAdapter adapter;
    /**
     * Cleared and refilled in place, never reassigned, since it is the list handed to the adapter.
     */
    private List<GCompSelectRes.DataBean.MatchesBean> matchesList = new ArrayList<>();
    private int matchType = TYPE_FOOTBALL;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_comp_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        initView();
        // Football is the starting tab; selectType both styles the tabs and starts the first load,
        // so it must run after initView has found the views.
        selectType(TYPE_FOOTBALL);
    }

    private void initView() {
        findViewById(R.id.backBtn).setOnClickListener(v -> finish());
        tvFootball = findViewById(R.id.tv_football);
        tvBasketball = findViewById(R.id.tv_basketball);
        tvFootball.setOnClickListener(v -> selectType(TYPE_FOOTBALL));
        tvBasketball.setOnClickListener(v -> selectType(TYPE_BASKETBALL));
        ListView listView = findViewById(R.id.listView);
        adapter = new RoundAdapter(this, matchesList);
        listView.setAdapter(adapter);
        // Each tap toggles the row.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            GCompSelectRes.DataBean.MatchesBean bean = matchesList.get(position);
            // Status 1 means ticked and any other value becomes 1, so a tap on 1 gives 0 and a tap
            // on 0 gives 1.
            bean.setSelectStatus(bean.getSelectStatus() == 1 ? 0 : 1);
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.submitBtn).setOnClickListener(v -> submit());
    }

    private void selectType(int type) {
        // Set before the request so a pending reply can be checked against the latest tab: tapping
        // basketball while a football load is pending makes the football reply fail type !=
        // matchType.
        matchType = type;
        tvFootball.setSelected(type == TYPE_FOOTBALL);
        tvBasketball.setSelected(type == TYPE_BASKETBALL);
        getCompList(type);
    }

    private void getCompList(int type) {
        showLoading(this);
        Map<String, Object> map = new HashMap<>();
        map.put("matchType", type);
        new HttpUtils().get(HttpConst.ADDRESS_RECOMMEND_COMP, map, s -> runOnUiThread(() -> {
            dismissLoading();
            // A late reply for the other type is dropped.
            if (isFinishing() || type != matchType) {
                return;
            }
            try {
                GCompSelectRes res = JSON.parseObject(s, GCompSelectRes.class);
                if (res != null && res.getCode() == HttpConst.RES_CODE_SUCCESS) {
                    // Only a success code replaces the list; on a failure code the previous
                    // matches stay shown.
                    matchesList.clear();
                    if (res.getData() != null && res.getData().getMatches() != null) {
                        matchesList.addAll(res.getData().getMatches());
                    }
                    adapter.notifyDataSetChanged();
                    if (matchesList.isEmpty()) {
                        toast("暂无赛事");
                    }
                } else {
                    // A null parse result gets a generic busy message; otherwise the server's own
                    // message is shown.
                    toast(res == null ? "系统繁忙,请稍后重试" : res.getMessage());
                }
            } catch (Exception e) {
                // A parse failure ends here with a generic error toast, before the list is
                // cleared, so the old rows remain.
                e.printStackTrace();
                toastError();
            }
        }));
    }

    private void submit() {
        // Only matches of the current tab can be sent, since switching tabs replaces the list
        // along with its ticks.
        List<GCompSelectRes.DataBean.MatchesBean> selected = new ArrayList<>();
        for (GCompSelectRes.DataBean.MatchesBean bean : matchesList) {
            if (bean.getSelectStatus() == 1) {
                bean.setSelectStatus(0);
                selected.add(bean);
            }
        }
        // With nothing ticked the page stays open with a prompt, and no result is set.
        if (selected.isEmpty()) {
            toast("请选择赛事");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("matches_selected", JSON.toJSONString(selected));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
