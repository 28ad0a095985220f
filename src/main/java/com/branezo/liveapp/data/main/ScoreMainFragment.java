/*
 * Hosts the score home screen as tabs: a hot page, a football page only when
 * MenuUtil.displayFootball() is true, and a basketball page. setTabs and setFragments apply the
 * same condition in the same order so titles and pages line up, and hiding football moves
 * basketball from index 2 to 1. onTabSelect shows or hides the settings and select icons for each
 * page. onViewClicked opens football settings or the select screen with 1 or 2, and the first lazy
 * load also asks for the overlay permission.
 */
package com.branezo.liveapp.data.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.score.main.FootballBasketballMainFragment;
import com.branezo.liveapp.score.main.HotMainFragment;
import com.branezo.liveapp.score.select.main.SelectMainActivity;
import com.branezo.liveapp.score.settings.activity.FootballSettingsActivity;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.BackgroundTextPagerTitleView;
import com.branezo.liveapp.widget.OverlayRationale;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 比分fragment
 */
public class ScoreMainFragment extends BaseTabsFragment {

    @BindView(R.id.settings)
    ImageView ivSetting;

    @BindView(R.id.selectBtn)
    ImageView ivSelect;

    public static ScoreMainFragment getInstance() {
        return new ScoreMainFragment();
    }

    @Override
    protected String[] setTabs() {
        List<String> list = new ArrayList<>();
        list.add("热门");
        if (MenuUtil.displayFootball()) {
            list.add("足球");
        }
        list.add("篮球");
        return list.toArray(new String[0]);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        //初始化
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // A line height and width of 0 leave the indicator invisible; the selected tab is marked
        // by its background instead.
        indicator.setLineHeight(UIUtil.dip2px(context, 0)); //指示器高度
        indicator.setLineWidth(UIUtil.dip2px(context, 0)); //指示器宽度
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(getResources().getColor(R.color.white));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(final Context context, final int index) {
        BackgroundTextPagerTitleView simplePagerTitleView = new BackgroundTextPagerTitleView(context);
        simplePagerTitleView.setText(mTabs[index]);
        simplePagerTitleView.setNormalColor(Color.parseColor("#555555"));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorById(R.color.white));
        simplePagerTitleView.setNormalFace(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setNormalSize(16);
        simplePagerTitleView.setSelectedSize(18);
        simplePagerTitleView.setNormalBackground(null);
        simplePagerTitleView.setSelectedBackground(ResourceUtils.getDrawableById(R.drawable.bg_incicator_common_header));
        // The page is set directly, so onTabSelect is called as well to update the icons on a
        // title tap.
        simplePagerTitleView.setOnClickListener(tabView -> {
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        // Every title gets 5dp on the right, and all but the first get 5dp on the left.
        simplePagerTitleView.setMargins(new int[]{index == 0 ? 0 : ResourceUtils.dp2px(5), 0, ResourceUtils.dp2px(5), 0});
        return simplePagerTitleView;
    }

    @Override
    protected List<Fragment> setFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(HotMainFragment.getInstance());
        if (MenuUtil.displayFootball()) {
            list.add(FootballBasketballMainFragment.getInstance(1));
        }
        list.add(FootballBasketballMainFragment.getInstance(2));
        return list;
    }

    @Override
    protected void onTabSelect(int position) {
        // The hot page shows settings and hides select.
        if (position == 0) {
            ivSelect.setVisibility(View.GONE);
            ivSetting.setVisibility(View.VISIBLE);
        } else {
            // Asks the current page for its own inner tab index. The cast requires every page
            // after index 0 to be a BaseTabsFragment, or a ClassCastException follows. Select is
            // hidden when that inner index is 1 or 4.
            int currentItem = ((BaseTabsFragment) mFragments.get(mViewPager.getCurrentItem())).getCurrentItem();
            ivSelect.setVisibility(currentItem == 1 || currentItem == 4 ? View.GONE : View.VISIBLE);
            // Settings shows only when getCurrentItem() is 1 with football shown, where index 1 is
            // the football page.
            ivSetting.setVisibility(getCurrentItem() == 1 && MenuUtil.displayFootball() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onLazyLoad() {
        // Sets the icons for the hot page, which is index 0.
        ivSelect.setVisibility(View.GONE);
        ivSetting.setVisibility(View.VISIBLE);

        // Asks for the overlay permission with a rationale. A grant does nothing further and a
        // refusal shows a toast.
        AndPermission.with(this).overlay().rationale(new OverlayRationale())
                .onGranted(permissions -> {})
                .onDenied(permissions -> ToastUtils.show(R.string.toast_no_permission_score_tip)).start();
    }

    @Override
    protected boolean setAdjustMode() {
        return false;
    }

    @OnClick({R.id.settings, R.id.selectBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.settings) {
            startActivity(new Intent(getActivity(), FootballSettingsActivity.class));
        } else if (view.getId() == R.id.selectBtn) {
            // Pager index 2 enters with 2. With football hidden, basketball is at index 1 and
            // also enters with 2.
            if (mViewPager.getCurrentItem() == 2 || !MenuUtil.displayFootball()) {
                SelectMainActivity.enter(getActivity(), 2);
            } else {
                // With football shown, index 1 is football and enters with 1.
                SelectMainActivity.enter(getActivity(), 1);
            }
        }
    }

    /**
     * Lets other code re-run the icon rules for the page now shown.
     */
    public void switchBtnStatus() {
        onTabSelect(mViewPager.getCurrentItem());
    }

    @Override
    protected void onSecondResume() {}

    @Override
    protected int getLayoutId() {
        // The layout must contain the settings and selectBtn views bound by the annotations.
        return R.layout.fragment_tab_score_main;
    }
}
