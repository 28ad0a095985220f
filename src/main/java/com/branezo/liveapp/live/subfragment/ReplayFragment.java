/*
 * Builds a tabbed replay screen on top of BaseTabsFragment without any network call. On lazy load,
 * requestChannel fills five fixed tab titles and one ReplayChildFragment per tab, then calls
 * initViews to build the pager, using createIndicator and createTitleView for the tab strip.
 * onSecondResume reloads when there are no tabs and the network is available, and shows content
 * when tabs exist. Otherwise it shows an error state whose click runs the lazy load again. setTabs
 * and setFragments return null; the titles and pages are assigned straight to mTabs and mFragments
 * instead.
 */
package com.branezo.liveapp.live.subfragment;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ReplayFragment extends BaseTabsFragment {
    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replay;
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

    @Override
    protected String[] setTabs() {
        return null;
    }


    /**
     * The indicator is a fixed 28dp by 6dp line in the primary color. A 100dp radius is far more
     * than half its height, so the ends are fully rounded. It is drawn with a 3dp negative Y
     * offset.
     */
    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        indicator.setYOffset(UIUtil.dip2px(context, -3));
        return indicator;
    }

    /**
     * Reads mTabs[index], so mTabs must already be filled before the base class builds the titles.
     * Normal and selected sizes are both 13, so only color and weight (bold when selected) change.
     * A click moves the pager to this page and then calls onTabSelect, which does nothing here.
     */
    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setPadding(ResourceUtils.dp2px(16), 0, ResourceUtils.dp2px(16), 0);
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    protected void onLazyLoad() {
        requestChannel();
    }

    /**
     * Three cases: no tabs and network available reloads, tabs present shows content, and no tabs
     * without network shows an error with a retry.
     */
    @Override
    protected void onSecondResume() {
        if (Utils.isEmpty(mTabs) && NetworkUtils.isNetAvailable()) {
            Log.w(TAG, "数据为空 且有网络则重新加载");
            requestChannel();
        } else if (!Utils.isEmpty(mTabs)) {
            Log.w(TAG, "有数据");
            mStateLayout.showContent();
        } else {
            Log.w(TAG, "数据为空 且 无网络");
            mStateLayout.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLazyLoad();
                }
            });
        }
    }

    /**
     * The titles and pages are set before initViews because createTitleView reads mTabs[index].
     * Each tab position i is paired with ReplayChildFragment.newInstance(i), so tab 2 opens the
     * child built with index 2.
     */
    private void requestChannel() {
        mStateLayout.showLoading();
        mTabs = new String[5];
        mTabs[0] = "全部";
        mTabs[1] = "足球";
        mTabs[2] = "NBA";
        mTabs[3] = "CBA";
        mTabs[4] = "电竞";

        mFragments = new ArrayList<>();
        for (int i = 0; i < mTabs.length; i++) {
            mFragments.add(ReplayChildFragment.newInstance(i));
        }
        initViews();
        mStateLayout.showContent();

    }
}
