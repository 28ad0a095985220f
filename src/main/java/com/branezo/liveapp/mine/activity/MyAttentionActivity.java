/*
 * Shows the user's follows as a tabbed pager by overriding BaseTabActivity's hooks for the layout,
 * tab titles, pages, indicator and title views. Whether an anchor tab comes first depends on
 * MenuUtil.displayLive(), and that one test shapes both the title list and the fragment list so
 * that each title index matches its page. Tapping a title moves mViewPager to that index and then
 * calls onTabSelect, which does nothing here.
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
import com.branezo.liveapp.mine.fragment.MyAttentionAnchorFragment;
import com.branezo.liveapp.mine.fragment.MyAttentionAuthorFragment;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 我的关注
 */
public class MyAttentionActivity extends BaseTabActivity {
    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, because
     * there is no current task to push it onto. An Activity context starts it in its own task
     * without the flag.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, MyAttentionActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        // Shares the activity_my_subscribe layout with MyCommunityActivity; only the title text
        // set in initView differs.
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
        // tvTitle comes from the base class and is used only after super.initView has run.
        super.initView();
        tvTitle.setText(R.string.title_setting_item_my_attention);
    }

    @Override
    protected String[] setTabs() {
        // Titles and fragments must be built under the same MenuUtil.displayLive() test and in the
        // same order. When it returns false the tabs are just ["作者"] and the pages just
        // [MyAttentionAuthorFragment], so index 0 still pairs title and page. Changing one list
        // without the other misaligns them.
        List<String> list = new ArrayList<>();
        if (MenuUtil.displayLive()) {
            list.add("主播");
        }
        list.add("作者");
        return list.toArray(new String[0]);
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (MenuUtil.displayLive()) {
            fragments.add(new MyAttentionAnchorFragment());
        }
        fragments.add(new MyAttentionAuthorFragment());
        return fragments;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // MODE_EXACTLY draws the line at the fixed 28dp width set below, not at the width of the
        // title text. The 100dp corner radius is far above half the 6dp height, so the line's ends
        // are fully rounded.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 6));
        indicator.setLineWidth(UIUtil.dip2px(context, 28));
        // Separate interpolators move the two ends of the line at different rates while the pager
        // is swiped.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 100));
        indicator.setYOffset(-UIUtil.dip2px(context, 3));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {
        // Normal and selected sizes are both 15, so switching tabs changes only colour and weight,
        // not size. index must lie within mTabs.
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(15);
        titleView.setSelectedSize(15);
        // setCurrentItem runs before onTabSelect, so any override would see the pager already on
        // the new index.
        titleView.setOnClickListener(view -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    protected void onTabSelect(int index) {

    }

    /**
     * Paired with darkFont() returning true for this white status bar.
     */
    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
