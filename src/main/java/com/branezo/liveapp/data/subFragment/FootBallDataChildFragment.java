/*
 * Child page for one football league with four fixed tabs, each a DataDetailFragment built from
 * the same data with index 0 to 3. When the isComp argument is true, the page opens on the fourth
 * tab ("赛程") instead of the first.
 */
package com.branezo.liveapp.data.subFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.data.entity.FootBallDataTab;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:足球数据 子Fragment
 */
public class FootBallDataChildFragment extends DataChildFragment<FootBallDataTab> {

    private boolean isComp;
    /**
     * Same key string that DataFragment uses for its isComp argument.
     */
    private static String EXTRA_IS_COMP = "EXTRA_IS_COMP";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isComp = getArguments().getBoolean(EXTRA_IS_COMP);
        }
    }

    @Override
    protected boolean setAdjustMode() {
        // Four tabs always share the width evenly.
        return true;
    }

    @Override
    protected String[] setTabs() {
        return new String[]{"积分榜", "球员榜", "球队榜", "赛程"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Indexes 0 to 3 follow the order of the titles in setTabs, so tab i shows page i.
        fragments.add(DataDetailFragment.getInstance(data, 0));
        fragments.add(DataDetailFragment.getInstance(data, 1));
        fragments.add(DataDetailFragment.getInstance(data, 2));
        fragments.add(DataDetailFragment.getInstance(data, 3));
        return fragments;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Called after super.initViews because the pager must exist before a page can be selected.
        if (isComp)
            setCurrentItem(3);
    }
}
