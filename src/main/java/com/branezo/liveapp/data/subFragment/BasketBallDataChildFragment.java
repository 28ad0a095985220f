/*
 * Basketball league host that fills its pager with detail pages for the tab passed in: type 2 gets
 * two pages, any other type four. The titles from setTabs and the pages from setFragments must
 * stay in the same order, and initViews uses the isComp argument to open straight on the schedule
 * page, which is always last.
 */
package com.branezo.liveapp.data.subFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.data.entity.BasketBallDataTab;

import java.util.ArrayList;
import java.util.List;

//篮球 联赛 有 积分榜 球员榜 球队榜 赛程 这个fragment 是 放几个小的fragment的
public class BasketBallDataChildFragment extends DataChildFragment<BasketBallDataTab> {

    private static String EXTRA_IS_COMP = "EXTRA_IS_COMP";

    private boolean  isComp = false; //是否是从赛程 调过来的

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isComp is written under EXTRA_IS_COMP by DataChildFragment.getInstance; without
        // arguments it stays false and the first tab stays selected.
        if (getArguments() != null) {
            isComp = getArguments().getBoolean(EXTRA_IS_COMP);
        }

    }

    @Override
    protected String[] setTabs() {
        int type = data.getType();
        if (type == 2) {//杯赛 没有 球员榜 球队榜
            return new String[]{"积分榜", "赛程"};
        } else {
            return new String[]{"积分榜", "球员榜", "球队榜", "赛程"};
        }
    }

    @Override
    protected List<Fragment> setFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(DataDetailFragment.getInstance(data, DataDetailFragment.TYPE_LEADER_BOARD));
        // Skipped for type 2 so the list stays two long and lines up with the two titles, with the
        // schedule at index 1.
        if (data.getType() != 2) {
            list.add(DataDetailFragment.getInstance(data, DataDetailFragment.TYPE_PLAYER));
            list.add(DataDetailFragment.getInstance(data, DataDetailFragment.TYPE_TEAM));
        }
        list.add(DataDetailFragment.getInstance(data, DataDetailFragment.TYPE_SCHEDULE));
        return list;
    }

    @Override
    protected boolean setAdjustMode() {
        // Adjust mode is on only for the four-tab layout; the two-tab layout keeps the base
        // setting.
        return getTabs().length == 4;
    }

    @Override
    protected void initViews() {
        super.initViews();
        //只有 两个tab 进来的 是 赛程 一定焦点在赛程 只有4个 tab 进来的 是 积分榜
        if (getTabs().length == 2) {//杯赛
            if (isComp) {
                setCurrentItem(1);
            }
        } else if (getTabs().length == 4) {//常规赛（常规赛 季后赛）
            if (isComp) {
                setCurrentItem(3);
            }
        }
    }
}
