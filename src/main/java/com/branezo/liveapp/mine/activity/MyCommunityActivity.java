/*
 * Presents the user's community activity as two fixed pager tabs, the user's posts and the
 * comments they made, by overriding BaseTabActivity's hooks. The title list and the fragment list
 * are paired by index, so 我的帖子 shows MyPostFragment and 我评论的 shows MyCommentFragment. Indicator
 * and title styling match MyAttentionActivity, and a tapped title moves mViewPager to its page
 * before the empty onTabSelect runs.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.mine.fragment.MyCommentFragment;
import com.branezo.liveapp.mine.fragment.MyPostFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyCommunityActivity extends BaseTabActivity {
    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only for non-Activity contexts, which Android requires when an
     * activity is launched from outside an activity.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, MyCommunityActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        // Same layout as MyAttentionActivity; only the title text set in initView tells the two
        // screens apart.
        return R.layout.activity_my_subscribe;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // tvTitle is a base-class field and is set only after super.initView has run.
        super.initView();
        tvTitle.setText(R.string.title_setting_item_my_community);
    }

    @Override
    protected String[] setTabs() {
        // Both tabs are always present, unlike in MyAttentionActivity. A new tab here needs a
        // matching fragment at the same position in setFragments, or titles and pages stop lining
        // up.
        List<String> list = new ArrayList<>();
        list.add("我的帖子");
        list.add("我评论的");
        return list.toArray(new String[0]);
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyPostFragment());
        fragments.add(new MyCommentFragment());
        return fragments;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // Draws a 28dp by 6dp bar in colorPrimary with fully rounded ends. MODE_EXACTLY keeps its
        // width fixed whatever the length of the title.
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
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // Titles stay at size 15 in both states and switch only between text_gray regular and
        // colorPrimary bold.
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(15);
        titleView.setSelectedSize(15);
        // The lambda captures the final index, so each title always jumps to its own page.
        titleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    protected void onTabSelect(int index) {

    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
