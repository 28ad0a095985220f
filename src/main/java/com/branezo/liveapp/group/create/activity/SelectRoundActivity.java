/*
 * Lets the user pick one match to attach to a new group. On creation it loads recommended matches
 * with a GET request and lists them. Tapping a row marks that row as the only selected one and
 * remembers it in round_selected. The filter button opens GroupCompSelectActivity, whose returned
 * matches replace the list. The submit and back buttons both finish with RESULT_OK and add the
 * chosen match as JSON under compEntity only when one is selected.
 */
package com.branezo.liveapp.group.create.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.group.activity.GroupCompSelectActivity;
import com.branezo.liveapp.group.create.adapter.RoundAdapter;
import com.branezo.liveapp.group.entity.GCompSelectRes;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.mine.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectRoundActivity extends BaseSupportActivity {

    private Button submitBtn;
    private ImageView selectBtn;
    private ListView listView;
    private RoundAdapter adapter;
    private GCompSelectRes compRes;
    /**
     * This is the same list object the adapter holds. setItemSelected and onActivityResult change
     * it and then notify the adapter.
     */
    private List<GCompSelectRes.DataBean.MatchesBean> matchesList;
    /**
     * The chosen match, or null. It is the only value returned to the caller.
     */
    private GCompSelectRes.DataBean.MatchesBean round_selected;
    private int REQUEST_CODE_SELECT_ROUND = 0x11;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_create_selete_round;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        init();
    }

    private void init() {
        initView();
        initTitle();
        initListener();
        // The request is started last, so listView has already been looked up when initData sets
        // the adapter.
        getCompList();
    }


    private void initTitle() {
        findViewById(R.id.backBtn).setOnClickListener(view -> setResults());//返回键
    }

    private void initView() {
        selectBtn = (ImageView) findViewById(R.id.selectBtn);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        listView = (ListView) findViewById(R.id.listView);
    }

    private void initListener() {

        selectBtn.setOnClickListener(view -> startActivityForResult(new Intent(SelectRoundActivity.this, GroupCompSelectActivity.class), REQUEST_CODE_SELECT_ROUND));

        submitBtn.setOnClickListener(view -> setResults());
    }

    private void initData() {
        // The adapter is built on the UI thread. If the data or its matches are missing, the
        // screen finishes with an error toast and no result set, so the caller receives a null
        // Intent and keeps its current match.
        runOnUiThread(() -> {
            try{
                if(compRes.getData() != null && compRes.getData().getMatches() != null){
                    matchesList = compRes.getData().getMatches();
                    adapter = new RoundAdapter(SelectRoundActivity.this, matchesList);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener((adapterView, view, i, l)-> setItemSelected(i));
                }else {
                    toastError();
                    finish();
                }
            }catch (Exception e){
                e.printStackTrace();
                toastError();
                finish();
            }

        });
    }

    private void getCompList() {
        showLoading(this);
        // matchType is sent as 1.
        int compType = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("matchType", compType);
        new HttpUtils().get(HttpConst.ADDRESS_RECOMMEND_COMP, map, s -> {
            try {
                // Loading is dismissed before parsing, so it closes on every response, including
                // errors.
                dismissLoading();
                compRes = JSON.parseObject(s, GCompSelectRes.class);
                if (compRes != null && compRes.getCode() == HttpConst.RES_CODE_SUCCESS) {
                    initData();
                } else {
                    toast(compRes.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        });
    }

    //构造数据 item选中
    private void setItemSelected(int postion) {
        //当前选中
        round_selected = matchesList.get(postion);
        // Resets every row's selectStatus so that exactly one row is 1. For example, tapping
        // position 2 of 4 gives 0, 0, 1, 0.
        for (int i = 0; i < matchesList.size(); i++) {
            if (i == postion) {
                matchesList.get(i).setSelectStatus(1);
            } else {
                matchesList.get(i).setSelectStatus(0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty matches_selected result replaces the list. Parse errors are printed and
        // leave the list unchanged.
        if (requestCode == REQUEST_CODE_SELECT_ROUND && data != null) {
            try {
                String matches_selected = data.getStringExtra("matches_selected");
                if (StringUtils.isNotNull(matches_selected)) {
                    List<GCompSelectRes.DataBean.MatchesBean> selectList = JSON.parseArray(matches_selected, GCompSelectRes.DataBean.MatchesBean.class);
                    // Replaces the contents in place so the adapter, which holds this same list,
                    // shows the new items. round_selected is cleared, since the previous pick may be gone.
                    round_selected = null;
                    matchesList.clear();
                    matchesList.addAll(selectList);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //返回键回调
    public void setResults() {
        Intent intent = new Intent();
        // With nothing selected the Intent has no compEntity, which CreateGroupActivity treats as
        // clearing its match.
        if (round_selected != null) {
            intent.putExtra("compEntity", JSON.toJSONString(round_selected));
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
