package com.branezo.liveapp.score.select.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.score.select.fragment.BBSelectAllFragment;
import com.branezo.liveapp.score.select.fragment.BBSelectOtherFragment;
import com.branezo.liveapp.score.select.fragment.SelectAllFragment;
import com.branezo.liveapp.score.select.fragment.SelectOtherFragment;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.score.select.utils.SelectConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事筛选: one page per competition option of football (type 1: 全部, 一级, 竞彩, 北单, 足彩) or
 * basketball (type 2: 全部, 一级, 竞彩). A page's confirm saves the choice and closes the screen.
 */
public class SelectMainActivity extends BaseTabActivity {

    private static final String EXTRA_TYPE = "EXTRA_TYPE";

    private static final String[] TABS_FOOTBALL = {"全部", "一级", "竞彩", "北单", "足彩"};
    private static final String[] TABS_BASKETBALL = {"全部", "一级", "竞彩"};

    /**
     * 1 football, 2 basketball.
     */
    private int type;

    public static void enter(Context context, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SelectMainActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_main;
    }

    @Override
    protected void initView() {
        // The type must be known before the base class asks for the tabs and pages.
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        super.initView();
        if (tvTitle != null) {
            tvTitle.setText("赛事筛选");
        }
    }

    @Override
    protected void initData() {
        // From now on the schedule and result lists of this sport ask for the chosen competitions.
        if (type == 2) {
            BBSelectConst.TO_SELECT = true;
        } else {
            SelectConst.TO_SELECT = true;
        }
    }

    @Override
    protected String[] setTabs() {
        return type == 2 ? TABS_BASKETBALL : TABS_FOOTBALL;
    }

    /**
     * Page i shows competition option i; option 0 is the full, indexed list.
     */
    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (type == 2) {
            fragments.add(new BBSelectAllFragment());
            fragments.add(BBSelectOtherFragment.getInstance(BBSelectConst.REQ_CODE_TYPE_1));
            fragments.add(BBSelectOtherFragment.getInstance(BBSelectConst.REQ_CODE_TYPE_2));
        } else {
            fragments.add(new SelectAllFragment());
            fragments.add(SelectOtherFragment.getInstance(SelectConst.REQ_CODE_TYPE_1));
            fragments.add(SelectOtherFragment.getInstance(SelectConst.REQ_CODE_TYPE_2));
            fragments.add(SelectOtherFragment.getInstance(SelectConst.REQ_CODE_TYPE_3));
            fragments.add(SelectOtherFragment.getInstance(SelectConst.REQ_CODE_TYPE_4));
        }
        return fragments;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected void onTabSelect(int position) {
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }
}
