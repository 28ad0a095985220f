/*
 * Shows a user's plans under two tabs, football and basketball, in that order. setTabs and
 * setFragments return matching lists, and each tab holds an AuthorPlanChildFragment for the same
 * user with match type 1 or 2. The rest sets up the tab strip: a fixed-width rounded line
 * indicator and title views that change color and weight but not size when selected. Tapping a
 * title moves the pager to that page.
 */
package com.branezo.liveapp.imformation.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class AuthorPlanFragment extends BaseTabsFragment {

    private static final String EXTRA_USER_ID = "extra_user_id";


    private int userId;

    public static AuthorPlanFragment newInstance(int userId) {
        AuthorPlanFragment fragment = new AuthorPlanFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_USER_ID, userId);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            userId = getArguments().getInt(EXTRA_USER_ID);

        } else {

            // Without arguments userId stays 0, and both tabs are then created for user 0.
            mStateLayout.showEmpty();
        }
    }

    @Override
    protected String[] setTabs() {
        // The order must match setFragments: index 0 is football and index 1 is basketball.
        return new String[]{"足球", "篮球"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();

        // The second argument is the match type: 1 for the first tab and 2 for the second.
        fragments.add(AuthorPlanChildFragment.newInstance(userId,1));
        fragments.add(AuthorPlanChildFragment.newInstance(userId,2));

        return fragments;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {

        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // 2: fixed line width
        indicator.setMode(2);
        // The line is 6 dp tall and 28 dp wide. A 100 dp radius is more than half its height, so
        // both ends are fully rounded. The -3 dp offset moves it 3 dp from its default vertical
        // place.
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        indicator.setYOffset(-UIUtil.dip2px(context, 3));

        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {

        DiffSizeTextPagerTitleView simplePagerTitleView = new DiffSizeTextPagerTitleView(context);
        // index is the tab's position, and it picks the matching title from the array built by
        // setTabs.
        simplePagerTitleView.setText(mTabs[index]);

        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));

        simplePagerTitleView.setNormalFace(Typeface.DEFAULT);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);

        //初始大小和变化以后大小的比例
        simplePagerTitleView.setNormalSize(13);
        // Both sizes are 13, so a selected title stands out only by color and bold face.
        simplePagerTitleView.setSelectedSize(13);

        simplePagerTitleView.setPadding(ResourceUtils.dp2px(22), 0, ResourceUtils.dp2px(22), 0);

        // A tap moves the pager and calls onTabSelect, which does nothing in this class.
        simplePagerTitleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);

            onTabSelect(index);
        });

        return simplePagerTitleView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_author_plan;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected void onTabSelect(int position) {

    }
}
