/*
 * Builds a three-tab search result page whose tabs are labelled 全部, 主播 and 直播. Each tab is backed
 * by a SearchResultChildFragment created with its tab index (0, 1 or 2) and the current keyword.
 * The keyword arrives through the newInstance arguments and is read in onCreate. It can later be
 * replaced through search, which forwards it to every child list the child fragment manager holds
 * at that moment. createIndicator and createTitleView supply the tab strip's underline and labels,
 * and clicking a label moves the pager to that tab's index.
 */
package com.branezo.liveapp.live.subfragment;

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

// 搜索结果fragment
public class SearchResultFragment extends BaseTabsFragment {

    public static final String EXTRA_WORD = "extra_word"; // 搜索关键字

    /**
     * Starts as the argument value, or null when there are no arguments, and search overwrites it.
     * setFragments reads it at call time, so children built later receive the newest keyword.
     */
    private String word; // 搜索关键字

    // 新实例
    public static SearchResultFragment newInstance(String word) {
        // Because the keyword travels in the arguments bundle, it is restored when the system
        // recreates the fragment.
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_WORD, word);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only if the fragment was built without newInstance; word then stays
        // null and every child gets a null keyword.
        if (getArguments() != null) {
            word = getArguments().getString(EXTRA_WORD);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected boolean setAdjustMode() {
        return true;
    }

    @Override
    protected String[] setTabs() {
        return new String[]{"全部", "主播", "直播"};
    }

    @Override
    protected List<Fragment> setFragments() {
        // The order must match setTabs so that each child gets the index of its own tab: 0 全部, 1
        // 主播, 2 直播.
        mFragments = new ArrayList<>();
        mFragments.add(SearchResultChildFragment.newInstance(0, word));
        mFragments.add(SearchResultChildFragment.newInstance(1, word));
        mFragments.add(SearchResultChildFragment.newInstance(2, word));
        return mFragments;
    }

    @Override
    protected void initViews() {
        // indicator右侧留出空间
        mIndicator.setPadding(0, 0, (int) (ResourceUtils.getScreenWidth() * 0.3f), 0);

        super.initViews();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the underline the fixed 13dp line width instead of following each
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 13));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, int index) {
        DiffSizeTextPagerTitleView view = new DiffSizeTextPagerTitleView(context);
        view.setText(mTabs[index]);
        view.setNormalColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        view.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        view.setNormalFace(Typeface.DEFAULT);
        view.setSelectedFace(Typeface.DEFAULT_BOLD);
        // Normal and selected sizes are both 15, so selecting a tab changes only its colour and
        // weight, not its size.
        view.setNormalSize(15);
        view.setSelectedSize(15);
        // A click sets the pager item itself and then calls onTabSelect, which does nothing in
        // this class.
        view.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return view;
    }

    @Override
    protected void onSecondResume() {

    }

    /**
     * 搜索
     * @param word 搜索的关键字
     */
    public void search(String word) {
        this.word = word;

        // 更新所有子列表
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof SearchResultChildFragment) {
                ((SearchResultChildFragment) fragment).search(word);
            }
        }
    }
}
