/*
 * Tab screen with two pages, football and basketball, each an expert filter list created with type
 * 1 or 2 in tab order. Titles and fragments are matched by position, because a title's click moves
 * the pager to the same index, so both lists must keep the same order. createTitleView and
 * createIndicator style each tab title and the gradient selection indicator.
 */
package com.branezo.liveapp.recommend.activity;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.recommend.fragment.ExpertFilterRecycleViewFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.RoundCornerIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 推荐专家列表
 */
public class ExpertListActivity extends BaseTabActivity {


    @Override
    protected String[] setTabs() {

        // The order here must match setFragments: index 0 is football, index 1 is basketball.
        return new String[]{"足球", "篮球"};
    }

    @Override
    protected List<Fragment> setFragments() {

        List<Fragment> fragments = new ArrayList<>();
        // 1: 足球，2: 篮球
        fragments.add(ExpertFilterRecycleViewFragment.newInstance(1));
        fragments.add(ExpertFilterRecycleViewFragment.newInstance(2));

        return fragments;
    }

    @Override
    protected void initView() {

        super.initView();

        tvTitle.setText(R.string.title_expert_list_activity);
    }

    @Override
    protected void initData() {
    }

    /**
     * 实现切换Tab的回调
     */
    @Override
    protected void onTabSelect(int index) {


    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int index) {

        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimary));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        simplePagerTitleView.setTextSize(14);
        // Clicking a title switches the pager to its index and then calls onTabSelect, which does
        // nothing in this class.
        simplePagerTitleView.setOnClickListener(v -> {

            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });

        return simplePagerTitleView;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        RoundCornerIndicator rateIndicator = new RoundCornerIndicator(context);
        rateIndicator.setLineHeight(ResourceUtils.dp2px(28.0F));
        rateIndicator.setRoundRadius(ResourceUtils.dp2px(4.0F));
        // The indicator gradient runs from the first color at position 0 to the second at position
        // 1.
        rateIndicator.setPaintShader(new int[]{Color.parseColor("#EECF94"), Color.parseColor("#DFA868")}, new float[]{0f, 1F});
        rateIndicator.setDrawBg(false);
        return rateIndicator;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_list;
    }

    @Override
    protected boolean setAdjustMode() {

        return true;
    }

    @Override
    protected int setStatusBarColorInt() {

        // Pairs with darkFont returning true, so the status bar is white with dark icons and text.
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {

        return true;
    }
}
