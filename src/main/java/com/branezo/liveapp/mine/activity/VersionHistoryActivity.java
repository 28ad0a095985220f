/*
 * Shows a version history built in code as a vertical RecyclerView list. When the back button is
 * tapped, it returns a result to the caller and closes. Nothing is read from the network or from
 * storage; the list contents are fixed in the code.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.mine.adapter.VersionRecyclerViewAdapter;
import com.branezo.liveapp.mine.entity.VersionHistory;
import com.branezo.liveapp.mine.util.LoginConst;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class VersionHistoryActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        init();
    }

    private void init() {
        initTitle();
        initListView();
    }

    private void initTitle() {
        // Tapping back reports through setResults rather than just finishing, so on this path the
        // caller gets RESULT_OK with the logoutStatus extra.
        findViewById(R.id.btn_back).setOnClickListener(view -> {
            setResults(LoginConst.REQUEST_CODE_LOGIN);
        });
    }

    private void initListView() {
        // The outer list holds one entry per version, and each inner list holds that version's
        // lines; only the first line carries the version name and date.
        List<List<VersionHistory>> list = new ArrayList<>();
        List<VersionHistory> tag = new ArrayList<>();
        VersionHistory versionHistory1 = new VersionHistory();
        versionHistory1.setVersionName("v1.0");
        versionHistory1.setDate("2020.03.02");
        versionHistory1.setDetail("1、增加比赛筛选方式，使用更方便；");
        tag.add(versionHistory1);
        VersionHistory versionHistory2 = new VersionHistory();
        versionHistory2.setDetail("2、社区增加新玩法，等你来探索；");
        tag.add(versionHistory2);
        VersionHistory versionHistory3 = new VersionHistory();
        versionHistory3.setDetail("3、资讯增加比赛动态，更多赛前细节新鲜送达；");
        tag.add(versionHistory3);
        // The same inner list object is added three times, so the adapter receives three groups
        // that are one instance, and changing it changes all three.
        list.add(tag);
        list.add(tag);
        list.add(tag);
        RecyclerView rv = findViewById(R.id.recycler_version_history);
        LayoutUtil.setLinearLayoutVertical(rv);
        VersionRecyclerViewAdapter versionRecyclerViewAdapter = new VersionRecyclerViewAdapter(this, list);
        rv.setAdapter(versionRecyclerViewAdapter);
    }

    /**
     * Puts the value into the result intent under the key "logoutStatus", marks RESULT_OK and
     * finishes, so the caller reads the value in its activity-result callback.
     */
    public void setResults(int logoutStatus) {
        Intent intent = new Intent();
        intent.putExtra("logoutStatus", logoutStatus);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_history;
    }
}
