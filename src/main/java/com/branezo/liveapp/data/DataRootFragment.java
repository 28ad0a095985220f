/*
 * Two-tab pager with football and basketball pages, driven by BaseTabsFragment through the set and
 * create callbacks. getInstance stores sport type, competition flag and league id in the
 * arguments, and onCreate reads them back. setFragments then builds one DataFragment per tab with
 * sport codes 1 and 2, sharing the flag and league id. The sport type only picks the starting tab,
 * in onLazyLoad.
 */
package com.branezo.liveapp.data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.data.subFragment.DataFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;
import com.branezo.liveapp.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class DataRootFragment extends BaseTabsFragment {
    private int leagueId;
    private int sportType;
    private boolean isComp;

    /**
     * Bundle keys written by getInstance and read in onCreate.
     */
    private static String EXTRA_LEAGUE_ID = "EXTRA_LEAGUE_ID";
    private static String EXTRA_SPORT_TYPE = "EXTRA_SPORT_TYPE";
    private static String EXTRA_IS_COMP = "EXTRA_IS_COMP";

    public static DataRootFragment getInstance(int sportType, boolean isComp, int leagueId) {
        DataRootFragment fragment = new DataRootFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_LEAGUE_ID, leagueId);
        bundle.putInt(EXTRA_SPORT_TYPE, sportType);
        bundle.putBoolean(EXTRA_IS_COMP, isComp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep 0, 0 and false.
        if (getArguments() != null) {
            leagueId = getArguments().getInt(EXTRA_LEAGUE_ID);
            sportType = getArguments().getInt(EXTRA_SPORT_TYPE);
            isComp = getArguments().getBoolean(EXTRA_IS_COMP);
        }
    }

    @Override
    protected String[] setTabs() {
        // The order must match setFragments: index 0 pairs with sport code 1 and index 1 with
        // sport code 2.
        return new String[]{
                "足球", "篮球"
        };
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Both pages get the same competition flag and league id; only the sport code differs.
        fragments.add(DataFragment.newInstance(1, isComp, leagueId));
        fragments.add(DataFragment.newInstance(2, isComp, leagueId));
        return fragments;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(
                getResources().getColor(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(
                getResources().getColor(R.color.colorPrimary));
        titleView.setNormalSize(14);
        titleView.setSelectedSize(14);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalFace(Typeface.DEFAULT);
        // A tap moves the pager to this tab and calls onTabSelect, which does nothing here.
        titleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator indicator = new RoundCornerIndicator(context);
        // The indicator is 32dp minus twice 0.5dp, which is 31dp tall, and is offset 0.5dp with a
        // 16dp corner radius, so its ends are fully rounded.
        float h = ResourceUtils.dp2px(32);
        float m = ResourceUtils.dp2px(0.5f);
        indicator.setLineHeight(h - 2 * m);
        indicator.setRoundRadius(ResourceUtils.dp2px(16));
        indicator.setYOffset(m);
        indicator.setBgColor(Color.TRANSPARENT);
        indicator.setColors(Color.parseColor("#E5FBEB"));
        return indicator;
    }

    @Override
    protected void onLazyLoad() {
        // A sport type of 2 opens on index 1; any other value leaves the pager on index 0.
        if (sportType == 2) mViewPager.setCurrentItem(1);
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_data_root;
    }

}
