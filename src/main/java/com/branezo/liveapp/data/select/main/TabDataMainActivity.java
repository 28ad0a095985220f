/*
 * Hosts a single DataChildFragment for one league or competition. startActivity packs the title,
 * ids and flags into the intent. initView reads them back, with 0 or false when an extra is
 * missing, builds a football tab bean when realType is 1 and a basketball one otherwise, and adds
 * the resulting fragment to the content container. initData does nothing, so all setup happens in
 * initView.
 */
package com.branezo.liveapp.data.select.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.data.entity.BasketBallDataTab;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.subFragment.DataChildFragment;

public class TabDataMainActivity extends BaseActivity {
    /**
     * Carries the startActivity parameter named type, while EXTRA_TYPE below carries realType.
     */
    private static final String EXTRA_TYPE_LEAGUE = "extra_league_type";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_LEAGUE_ID = "extra_league_id";
    private static final String EXTRA_CUR_SEASON_ID = "extra_cur_season_id";
    private static final String EXTRA_IS_COMP = "extra_is_comp";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_select_main;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        String name = getIntent().getStringExtra(EXTRA_TITLE);
        // Without a title extra, the layout's default title text is kept.
        if (name != null) {
            tvTitle.setText(name);
        }
        int type = getIntent().getIntExtra(EXTRA_TYPE_LEAGUE, 0);
        int realType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        int leagueId = getIntent().getIntExtra(EXTRA_LEAGUE_ID, 0);
        int curSeasonId = getIntent().getIntExtra(EXTRA_CUR_SEASON_ID, 0);
        boolean isComp = getIntent().getBooleanExtra(EXTRA_IS_COMP, false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment;
        // realType 1 gives football. A realType of 2, or a missing extra that reads as 0, falls
        // through to basketball.
        if (realType == 1) {
            FootBallDataTab bean = new FootBallDataTab();
            bean.setType(type);
            bean.setName(name);
            bean.setLeagueId(leagueId);
            bean.setCurSeasonId(curSeasonId);
            fragment = DataChildFragment.getInstance(bean, isComp);
        } else {
            BasketBallDataTab bean = new BasketBallDataTab();
            bean.setType(type);
            bean.setName(name);
            // The basketball bean stores the league id with setId, whereas the football bean uses
            // setLeagueId.
            bean.setId(leagueId);
            bean.setCurSeasonId(curSeasonId);
            fragment = DataChildFragment.getInstance(bean, isComp);
        }

        // The fragment is placed into the R.id.content container of activity_data_select_main.
        transaction.add(R.id.content, fragment);
        transaction.commit();
    }


    /**
     * @param name        上面标题名字
     * @param realType    真实类型，1足球，其他为篮球
     * @param type        具体赛事类型
     */
    public static void startActivity(Context context, String name, int leagueId,
                                     int curSeasonId, boolean isComp,
                                     int realType, int type) {
        Intent intent = new Intent(context, TabDataMainActivity.class);
        intent.putExtra(EXTRA_TYPE_LEAGUE, type);
        intent.putExtra(EXTRA_IS_COMP, isComp);
        intent.putExtra(EXTRA_TITLE, name);
        intent.putExtra(EXTRA_TYPE, realType);
        intent.putExtra(EXTRA_LEAGUE_ID, leagueId);
        intent.putExtra(EXTRA_CUR_SEASON_ID, curSeasonId);
        // A non-Activity context gets FLAG_ACTIVITY_NEW_TASK, because an activity started from
        // outside an Activity needs a new task.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }
}
