/*
 * Hosts a five-tab pager of score pages for football when type is 1 and for basketball otherwise,
 * with a count badge on the last tab. getInstance stores the type in the arguments, onCreate reads
 * it back, and setFragments then picks the page set for that sport. The titles from getTabByMenu
 * and the pages from setFragments are listed in the same order. createTitleView wraps the last
 * title in a badge holding one lazily created TextView, which refreshAttentionCount later fills
 * from the matching attention service on the UI thread. Tapping a tab moves the pager and tells
 * the parent ScoreMainFragment to update its right-side button.
 */
package com.branezo.liveapp.score.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.commom.constant.ScoreConst;
import com.branezo.liveapp.data.main.ScoreMainFragment;
import com.branezo.liveapp.score.basketball.main.BBAttentionFragment;
import com.branezo.liveapp.score.basketball.main.BBImdlFragment;
import com.branezo.liveapp.score.basketball.main.BBProcessResultMainFragment;
import com.branezo.liveapp.score.basketball.service.BBAttentionService;
import com.branezo.liveapp.score.football.fragment.FBAttentionFragment;
import com.branezo.liveapp.score.football.fragment.FBImdlFragment;
import com.branezo.liveapp.score.football.fragment.FBProcessResultMainFragment;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

/**
 * 足球篮球主界面
 */
public class FootballBasketballMainFragment extends BaseTabsFragment  {
    /**
     * Bundle key that carries the sport type from getInstance to onCreate.
     */
    private static final String KEY_TYPE = "KEY_TYPE";
    public boolean isFootballAll = true;
    public boolean isBasketballAll = true;
    /**
     * A value of 1 selects the football pages and the football attention service; any other value,
     * including the default 0 when no arguments were set, selects basketball.
     */
    private int type; // 类型

    /**
     * The type goes into the arguments rather than a constructor parameter, so it is restored when
     * the system recreates the fragment.
     */
    public static FootballBasketballMainFragment getInstance(int type) {
        FootballBasketballMainFragment fragment = new FootballBasketballMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_football_main_tabs;
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // A fixed 28dp by 6dp line in the primary color, with a 100dp corner radius that is far
        // larger than the line height so the ends come out round.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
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
    protected IPagerTitleView createTitleView(Context context, int index) {
        // Normal and selected sizes are both 13, so selecting a tab changes only its color and
        // weight.
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setPadding(ResourceUtils.dp2px(23), 0, ResourceUtils.dp2px(23), 0);
        // The click both moves the pager and calls onTabSelect directly, so the parent's button
        // state is refreshed on every tap.
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });

        // 角标
        if (index == mTabs.length-1) {
            // Only the last tab, the followed list, gets a badge. The single tvAttentionCount is
            // detached from any earlier parent before it is reused, because a view can belong to
            // only one parent.
            BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
            initAttentionCountView();
            Utils.removeViewFormParent(tvAttentionCount);
            badgePagerTitleView.setBadgeView(tvAttentionCount);
            badgePagerTitleView.setInnerPagerTitleView(titleView);
            // The badge stays visible when the tab is selected; it sits at the right edge of the
            // title text and 6dp above its top.
            badgePagerTitleView.setAutoCancelBadge(false);
            badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
            badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -ResourceUtils.dp2px(6)));
            return badgePagerTitleView;
        }

        return titleView;
    }

    @Override
    protected String[] setTabs() {
        return getTabByMenu();
    }

    /**
     * Five fixed titles; position i must describe the same page as position i in setFragments.
     */
    private String [] getTabByMenu(){
        ArrayList<String> strings = new ArrayList<>();
        strings.add("全部");
        strings.add("进行");
        strings.add("赛程");
        strings.add("赛果");
        strings.add("关注");
        return strings.toArray(new String[0]);
    }

    /**
     * Returns the page at the pager's current position; this relies on mFragments being in the
     * same order as the tabs.
     */
    public Fragment getCurFragment() {
        int position = getCurrentItem();
        return mFragments.get(position);
    }
    @Override
    public int getCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (type == 1) {
            fragments.add(FBImdlFragment.getInstance(false));
            fragments.add(FBImdlFragment.getInstance(true));
            fragments.add(FBProcessResultMainFragment.getInstance(ScoreConst.REQ_TYPE_PROCESS));
            fragments.add(FBProcessResultMainFragment.getInstance(ScoreConst.REQ_TYPE_RESULT));
            fragments.add(FBAttentionFragment.getInstance());
        } else {
            fragments.add(BBImdlFragment.getInstance(false));
            fragments.add(BBImdlFragment.getInstance(true));
            fragments.add(BBProcessResultMainFragment.getInstance(ScoreConst.REQ_TYPE_PROCESS));
            fragments.add(BBProcessResultMainFragment.getInstance(ScoreConst.REQ_TYPE_RESULT));
            fragments.add(BBAttentionFragment.getInstance());
        }
        return fragments;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected void onSecondResume() {

    }

    private TextView tvAttentionCount; // 关注数量

    /**
     * Creates the badge view once; later calls return early, so text and size set by
     * setAttentionCount are kept. The default is a 13dp circle.
     */
    private void initAttentionCountView() {
        if (tvAttentionCount != null) return;

        tvAttentionCount = new TextView(getContext());
        tvAttentionCount.setTextColor(Color.WHITE);
        tvAttentionCount.setGravity(Gravity.CENTER);
        tvAttentionCount.setIncludeFontPadding(false);
        tvAttentionCount.setLayoutParams(new FrameLayout.LayoutParams(ResourceUtils.dp2px(13), ResourceUtils.dp2px(13)));
        tvAttentionCount.setTextSize(10);
        tvAttentionCount.setBackgroundResource(R.drawable.shape_circle_bg_attention_count_score);
    }

    @Override
    protected void onTabSelect(int index) {
        setBtnStatus(); // 设置右侧按钮状态
    }

    /**
     * 设置右侧按钮状态
     */
    private void setBtnStatus() {
        // Does nothing once the view is destroyed; otherwise it casts the parent, so this fragment
        // must be nested inside a ScoreMainFragment.
        if (isViewDestroyed) return;

        ((ScoreMainFragment) getParentFragment()).switchBtnStatus();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 刷新关注数量
     */
    public void refreshAttentionCount() {
        // The service returns the count through a callback. The update is posted to the UI thread
        // because it changes views, and it is dropped if the fragment is no longer attached to an
        // activity.
        if (type == 1) {
            new AttentionService().getAttemtionCount(count -> {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> setAttentionCount(count));
                }
            });
        } else {
            new BBAttentionService().getAttemtionCount(count -> {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> setAttentionCount(count));
                }
            });
        }
    }

    /**
     * 设置关注数量
     */
    public void setAttentionCount(int count) {
        // Returns when the badge is not created yet; a zero count hides the badge.
        if (tvAttentionCount == null) {
            return;
        }

        if (count == 0) {
            tvAttentionCount.setVisibility(View.GONE);
        } else {
            tvAttentionCount.setVisibility(View.VISIBLE);
        }

        // Counts above 99 are capped: 7 gives "7", 42 gives "42", and 150 gives "99+".
        String countStr = "";

        if (count > 99) {
            countStr = "99+";
        } else {
            countStr = String.valueOf(count);
        }

        // Pixel width of the text in the badge's own paint, used to size the wider background.
        float countLength = tvAttentionCount.getPaint().measureText(countStr);
        Log.w(TAG, "文字长度:" + countLength);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                (ResourceUtils.dp2px(13), ResourceUtils.dp2px(13));

        // 设置圆点or圆角矩形背景
        if (countStr.length() == 1) {
            tvAttentionCount.setBackgroundResource(R.drawable.shape_circle_bg_attention_count_score);
        } else {
            layoutParams = new FrameLayout.LayoutParams((int) (countLength +
                    ResourceUtils.dp2px(10)), ResourceUtils.dp2px(13));
            tvAttentionCount.setBackgroundResource(R.drawable.shape_round_bg_attention_count_score);
        }

        // New layout params are applied on every call, so going from "99+" back to "5" also
        // shrinks the width back to 13dp.
        tvAttentionCount.setLayoutParams(layoutParams);
        tvAttentionCount.setText(countStr);
    }
}
