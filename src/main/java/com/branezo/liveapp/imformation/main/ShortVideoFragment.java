/*
 * Short-video pager with seven fixed tabs. The first tab is the follow page and the rest are
 * channel lists built from VideoChannel values. The pager opens on index 1, the hot tab. Choosing
 * the follow tab while not auto-logged-in opens the login screen after 500ms, shows a toast and
 * moves the pager back to index 1. toHot lets callers jump to that same tab.
 */
package com.branezo.liveapp.imformation.main;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.imformation.entity.VideoChannel;
import com.branezo.liveapp.imformation.fragment.ShortVideoAttentionFragment;
import com.branezo.liveapp.imformation.fragment.ShortVideoChildFragment;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 短视频碎片
 *
 */
public class ShortVideoFragment extends BaseTabsFragment {

    public static ShortVideoFragment getInstance() {
        return new ShortVideoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected String[] setTabs() {
        // The index order must match setFragments. The third title joins the app name with 出品,
        // just as its VideoChannel does.
        return new String[]{"关注", "热门", ResourceUtils.getString(R.string.app_name)+"出品", "足球", "篮球", "电竞","其他"};
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> fragments = new ArrayList<>();

        fragments.add(new ShortVideoAttentionFragment());
        // Each channel's title equals its tab title at the same index, and the numeric id is
        // handed unchanged to ShortVideoChildFragment.
        fragments.add(ShortVideoChildFragment.newInstance(new VideoChannel(-1, "热门")));
        fragments.add(ShortVideoChildFragment.newInstance(new VideoChannel(100, ResourceUtils.getString(R.string.app_name)+"出品")));
        fragments.add(ShortVideoChildFragment.newInstance(new VideoChannel(1, "足球")));
        fragments.add(ShortVideoChildFragment.newInstance(new VideoChannel(2, "篮球")));
        fragments.add(ShortVideoChildFragment.newInstance(new VideoChannel(3, "电竞")));
        fragments.add(ShortVideoChildFragment.newInstance(new VideoChannel(99, "其他")));

        return fragments;
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @Override
    protected void onTabSelect(int position) {
        Log.w(TAG, "onTabSelect" + position);
        // Only index 0, the follow tab, is gated on login. All other tabs need no check.
        if (position == 0) {
            if (!LoginService.isAutoLogin()) {
                // The runnable is posted on the indicator view to run 500ms later. It then opens
                // login, shows the toast and moves the pager from the follow tab back to the hot
                // tab.
                mIndicator.postDelayed(() -> {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    mViewPager.setCurrentItem(1);
                }, 500);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run after super.initViews has attached the pager. It starts the pager on the hot
        // tab instead of the follow tab, which needs a login.
        mViewPager.setCurrentItem(1);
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
    protected IPagerTitleView createTitleView(Context context, final int position) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[position]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        // Clicking a title calls onTabSelect directly, which is how a tap on the follow tab
        // reaches the login check.
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(position);
            onTabSelect(position);
        });
        return titleView;
    }

    public void toHot() {
        mViewPager.setCurrentItem(1);
    }
}
