/*
 * Hosts the four community pages as a standalone screen on top of BaseTabActivity, which supplies
 * the pager (mViewPager), the tab labels (mTabs) and the page list (mFragments). The hooks here
 * give the tab labels and the fragments to match them, and style the tab strip with a line
 * indicator and titles that grow when selected. After the base view setup, the pager jumps to the
 * featured page. Other code can switch pages later through toPosition, which ignores any index
 * outside the page list.
 */
package com.branezo.liveapp.community;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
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
 * Screen version of CommunityFragment with the same pages: followed, featured, latest, circles.
 * The followed page calls toPosition(3) to send the user to all circles.
 */
public class CommunityActivity extends BaseTabActivity {

    /**
     * Index of the featured page, shown first.
     */
    private static final int POSITION_CHOSEN = 1;

    /**
     * Switches to the page at position, for example 3 for all circles.
     */
    public void toPosition(int position) {
        // A null list or an out-of-range index is ignored without notice: with the four pages,
        // toPosition(3) switches to circles, while toPosition(4) or toPosition(-1) does nothing.
        if (mFragments != null && position >= 0 && position < mFragments.size()) {
            setCurrentItem(position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community;
    }

    @Override
    protected String[] setTabs() {
        return new String[]{"关注", "精选", "最新", "圈子"};
    }

    @Override
    protected List<Fragment> setFragments() {
        // Order matters here. Index 1 must stay the featured page that POSITION_CHOSEN opens, and
        // index 3 the circles page that toPosition(3) targets, each in step with the label at the
        // same index in setTabs.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CommunityAttentionFragment());
        fragments.add(CommunityInformationFragment.getInstance(true));
        fragments.add(CommunityInformationFragment.getInstance(false));
        fragments.add(CommunityCircleFragment.getInstance(CircleItemViewBinder.MODE_ATTENTION, -1));
        return fragments;
    }

    @Override
    protected void initView() {
        // The base setup runs first and the jump to featured comes after it; false skips the
        // smooth scroll, so the screen opens directly on that page.
        super.initView();
        mViewPager.setCurrentItem(POSITION_CHOSEN, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the fixed 16dp from setLineWidth rather than the title's
        // width; dip2px turns each dp value into pixels for the screen's density.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 16));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        // The two ends of the line ease differently, one accelerating and one decelerating with
        // factor 2, so the line stretches and shrinks as it slides between tabs.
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
        // A tap moves the pager with its default scroll and then calls onTabSelect, which is empty
        // here, so the tap only changes the page.
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    protected boolean setAdjustMode() {
        // Returns true where CommunityFragment returns false, so the two hosts lay out the same
        // titles differently.
        return true;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected boolean darkFont() {
        // Dark status-bar content pairs with the white bar color from setStatusBarColorInt.
        return true;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
