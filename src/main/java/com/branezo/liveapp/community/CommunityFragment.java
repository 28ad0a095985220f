/*
 * Builds the community tab as a BaseTabsFragment, with the same four labels and pages as
 * CommunityActivity. An isMainTab flag decides whether the base adds space for the status bar.
 * newInstance stores the flag in a Bundle, onCreate copies it into the field, and needStatusBar
 * reports it later, so the flag reaches the base only through the arguments. On the first build of
 * the views, the pager jumps to the featured page; when the views are rebuilt, the current page is
 * kept.
 */
package com.branezo.liveapp.community;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.community.subFragment.CommunityAttentionFragment;
import com.branezo.liveapp.community.subFragment.CommunityCircleFragment;
import com.branezo.liveapp.community.subFragment.CommunityInformationFragment;
import com.branezo.liveapp.community.viewbinder.CircleItemViewBinder;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The community tab: followed, featured and latest posts, and all circles. It is a main tab of
 * MainActivity (isMainTab true, with its own status bar space) or a page nested in
 * InformationRootFragment (false, the root already pads for the status bar).
 */
public class CommunityFragment extends BaseTabsFragment {
    /**
     * Argument key shared by newInstance and onCreate; both must use the same key for the flag to
     * arrive.
     */
    private static final String BUNDLE_MAIN_TAB = "BUNDLE_MAIN_TAB";

    /**
     * Index of the featured page, shown first.
     */
    private static final int POSITION_CHOSEN = 1;

    /**
     * Stays false when the fragment is created without arguments, for example through the plain
     * constructor instead of newInstance.
     */
    private boolean isMainTab;

    public static CommunityFragment newInstance(boolean isMainTab) {
        CommunityFragment fragment = new CommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_MAIN_TAB, isMainTab);
        // The framework keeps a fragment's arguments across recreation, so the flag is restored
        // even when the system rebuilds the fragment without calling newInstance.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isMainTab = getArguments().getBoolean(BUNDLE_MAIN_TAB);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected boolean needStatusBar() {
        // Only meaningful once onCreate has read the arguments; an earlier call would see the
        // default false.
        return isMainTab;
    }

    /**
     * Index for index with setFragments; the circles page is index 3.
     */
    @Override
    protected String[] setTabs() {
        return new String[]{"关注", "精选", "最新", "圈子"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CommunityAttentionFragment());
        fragments.add(CommunityInformationFragment.getInstance(true));
        fragments.add(CommunityInformationFragment.getInstance(false));
        fragments.add(CommunityCircleFragment.getInstance(CircleItemViewBinder.MODE_ATTENTION, -1));
        return fragments;
    }

    @Override
    protected void initViews() {
        // firstBuild is read before super.initViews(), so it shows whether pages existed before
        // this call. When they did, as when the view is recreated while the fragment lives on, the
        // pager is not reset to featured and the user stays on the page they left.
        boolean firstBuild = mFragments == null || mFragments.isEmpty();
        super.initViews();
        if (firstBuild) {
            mViewPager.setCurrentItem(POSITION_CHOSEN, false);
        }
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Same indicator as CommunityActivity: a fixed 16dp by 3dp line in colorPrimary with 2dp
        // rounded ends, whose two ends ease differently so the line stretches while it moves.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 16));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(15);
        titleView.setSelectedSize(17);
        // Tapping a title moves the pager with its default scroll and calls onTabSelect, which
        // does nothing here.
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    protected boolean setAdjustMode() {
        // Returns false where CommunityActivity returns true, so the same four titles are laid out
        // differently in the two hosts.
        return false;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }
}
