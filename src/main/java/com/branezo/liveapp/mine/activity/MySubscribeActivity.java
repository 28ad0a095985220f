/*
 * Shows the user's subscriptions in two tabs, each a MySubscribeFragment for one ball type, under
 * a line indicator and titles that change color and weight when selected. The base tab activity
 * takes the tab labels from setTabs and the pages from setFragments, and builds each tab header
 * through createIndicator and createTitleView; labels and pages are matched by position.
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
import com.branezo.liveapp.mine.fragment.MySubscribeFragment;
import com.branezo.liveapp.utils.BallTypeConst;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @描述 我的关注
 */
public class MySubscribeActivity extends BaseTabActivity {

    /**
     * Starts this screen from any Context. An Activity context launches it in the current task;
     * any other context, such as an application context, adds FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when an activity is started from outside an activity.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, MySubscribeActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subscribe;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_my_subscribe);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String[] setTabs() {
        // The order must match setFragments: index 0 is the football page and index 1 the
        // basketball page.
        return new String[]{"足球", "篮球"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MySubscribeFragment.newInstance(BallTypeConst.TYPE_FOOTBALL));
        fragments.add(MySubscribeFragment.newInstance(BallTypeConst.TYPE_BASKETBALL));
        return fragments;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 28dp width set below rather than at the title's
        // width; the 100dp round radius is far above half the 6dp height, so the line's ends are
        // drawn fully round.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        // The negative 3dp offset moves the line away from its default vertical position.
        indicator.setYOffset(-UIUtil.dip2px(context, 3));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // mTabs holds the labels from setTabs, so index must stay below its length.
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        // The normal and selected sizes are both 15, so a selected tab differs only in color and
        // bold face.
        titleView.setNormalSize(15);
        titleView.setSelectedSize(15);
        // A click moves the pager straight to this tab and then calls onTabSelect, which does
        // nothing in this class.
        titleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }
}
