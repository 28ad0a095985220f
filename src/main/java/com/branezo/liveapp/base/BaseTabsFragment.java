package com.branezo.liveapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;
import com.youqiu.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Fragment twin of BaseTabActivity: a tab strip over a ViewPager of child fragments. Its layout
 * must contain indicators, viewPager and state_layout_tabs_fragment for ButterKnife to bind.
 * <p>
 * mTabs and mFragments are parallel lists: title i labels page i. initViews takes them from
 * setTabs and setFragments only while they are still empty, so they survive a recreated view,
 * and a subclass that loads its tabs later fills both itself and calls initViews again to rebuild
 * the strip and the pager.
 */
public abstract class BaseTabsFragment extends BaseFragment {

    @BindView(R.id.indicators)
    protected MagicIndicator mIndicator;

    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;

    @BindView(R.id.state_layout_tabs_fragment)
    protected StateLayout mStateLayout;

    protected String[] mTabs;

    protected List<Fragment> mFragments;

    /**
     * The fragments the pager was last built with, so a rebuild can drop the ones it no longer
     * shows.
     */
    private final List<Fragment> mPagerFragments = new ArrayList<>();
    /**
     * The pager the indicator already follows. A recreated view brings a new pager.
     */
    private ViewPager mFollowedPager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (statusBarView != null) {
            statusBarView.setVisibility(needStatusBar() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        mFollowedPager = null;
        super.onDestroyView();
    }

    @Override
    protected void initViews() {
        if (mTabs == null || mTabs.length == 0) {
            mTabs = setTabs();
        }
        if (mFragments == null || mFragments.isEmpty()) {
            mFragments = setFragments();
        }
        initViewPager(getChildFragmentManager());
        initIndicator();
    }

    private void initViewPager(FragmentManager fm) {
        List<Fragment> fragments = mFragments == null ? new ArrayList<>() : new ArrayList<>(mFragments);
        // Only the page on screen is resumed, so each child's onLazyLoad comes when it is first
        // shown.
        mViewPager.setAdapter(new FewPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));

        FragmentTransaction transaction = null;
        for (Fragment old : mPagerFragments) {
            if (!fragments.contains(old) && old.isAdded()) {
                if (transaction == null) {
                    transaction = fm.beginTransaction();
                }
                transaction.remove(old);
            }
        }
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
        }
        mPagerFragments.clear();
        mPagerFragments.addAll(fragments);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(setAdjustMode());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getTabCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createTitleView(context, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return createIndicator(context);
            }
        });
        mIndicator.setNavigator(commonNavigator);
        if (mFollowedPager != mViewPager) {
            ViewPagerHelper.bind(mIndicator, mViewPager);
            mFollowedPager = mViewPager;
        } else {
            mIndicator.onPageSelected(mViewPager.getCurrentItem());
        }
    }

    /**
     * A title needs both a label and a page.
     */
    private int getTabCount() {
        int tabs = mTabs == null ? 0 : mTabs.length;
        int pages = mFragments == null ? 0 : mFragments.size();
        return Math.min(tabs, pages);
    }

    /**
     * Plain text titles in the theme colours. A tap selects the page and calls onTabSelect.
     */
    protected IPagerTitleView createTitleView(Context context, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    /**
     * A line under the selected title. Returning null draws no indicator.
     */
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
        return indicator;
    }

    /**
     * Whether the layout's status_bar_view stays shown. Fragments nested under a screen that
     * already pads for the status bar return false.
     */
    protected boolean needStatusBar() {
        return true;
    }

    protected String[] getTabs() {
        return mTabs;
    }

    public void setCurrentItem(int i) {
        mViewPager.setCurrentItem(i);
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    /**
     * Titles, index for index with setFragments.
     */
    protected abstract String[] setTabs();

    protected abstract List<Fragment> setFragments();

    /**
     * true: the titles share the strip's width equally; false: they keep their own widths and the
     * strip scrolls.
     */
    protected abstract boolean setAdjustMode();

    /**
     * Called by the titles when tapped.
     */
    protected abstract void onTabSelect(int position);
}
