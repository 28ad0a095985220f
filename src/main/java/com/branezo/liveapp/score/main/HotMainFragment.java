/*
 * Shows a pager of hot competitions whose tabs come from a server list. onLazyLoad shows the
 * loading state and requests the list. On a non-empty result, showTabs builds a leading "全部" tab
 * plus one tab per entry, then calls initViews and shows the content. A null, empty or failed
 * response shows an error whose retry runs onLazyLoad again. setTabs and setFragments only hand
 * back the mTabs and mFragments that showTabs filled in.
 */
package com.branezo.liveapp.score.main;

import android.content.Context;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.hot.entity.HotTitleRes;
import com.branezo.liveapp.score.hot.fragment.HotChildBasketBallFragment;
import com.branezo.liveapp.score.hot.fragment.HotChildFootballFragment;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 热门Fragment
 */
public class HotMainFragment extends BaseTabsFragment  {

    /**
     * The list last passed to showTabs; it is assigned only there.
     */
    private List<HotTitleRes.DataBean> hotList;

    public static HotMainFragment getInstance() {
        HotMainFragment fragment = new HotMainFragment();
        return fragment;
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
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setPadding(ResourceUtils.dp2px(23), 0, ResourceUtils.dp2px(23), 0);
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });

        return titleView;
    }

    @Override
    protected void onTabSelect(int index) {
    }

    /**
     * Indexes mFragments by the pager position; the leading all tab is position 0.
     */
    public Fragment getCurFragment() {
        int position = getCurrentItem();
        return mFragments.get(position);
    }

    @Override
    protected String[] setTabs() {
        return mTabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        return mFragments;
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        Api.requestHotList(new RequestCallback<HotTitleRes>() {
            @Override
            public void onSucceed(HotTitleRes res) {
                // The response can arrive after the view is destroyed; returning here keeps the
                // callback away from mStateLayout.
                if (isViewDestroyed) return;

                // A null response, null data or an empty list shows the error with retry.
                if (res != null && res.getData()!=null) {
                    if (!Utils.isEmpty(res.getData())) {
                        showTabs(res.getData());
                    }else {
                        // Each retry reissues the whole request, starting again from the loading
                        // state.
                        mStateLayout.showError(v -> {onLazyLoad();});
                    }

                } else {
                    mStateLayout.showError(v -> {onLazyLoad();});
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                mStateLayout.showError(v -> {onLazyLoad();});
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mStateLayout.showError(v -> {onLazyLoad();});
            }
        });
    }

    private void showTabs(List<HotTitleRes.DataBean> data) {
        hotList = data;
        mFragments = new ArrayList<>();
        // One extra slot for the leading tab: three entries give four tabs, and entry i goes to
        // index i + 1, so mTabs and mFragments stay aligned.
        mTabs = new String[data.size()+1];
        mTabs[0] = "全部";
        // The leading tab uses the basketball child page with true and no entry.
        mFragments.add(HotChildBasketBallFragment.getInstance(true,null));
        for (int index  = 0;index <data.size();index++){
            mTabs[index +1] = data.get(index).getName();
            // An entry with sportId 1 gets the football page; any other id gets the basketball
            // page with false and the entry.
            if (data.get(index).getSportId() == 1){
                mFragments.add(HotChildFootballFragment.getInstance(data.get(index)));
            }else {
                mFragments.add(HotChildBasketBallFragment.getInstance(false,data.get(index)));
            }
        }

        // initViews is called only after both arrays are filled, since setTabs and setFragments
        // just return them.
        initViews();
        mStateLayout.showContent();
    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected boolean setAdjustMode() {
        // False here and true in the fixed five-tab fragment; the number of tabs here depends on
        // the server list.
        return false;
    }



}
