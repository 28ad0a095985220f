/*
 * Shows a collapsing header with a grid of "hot" entries above a tab pager whose tabs and pages
 * come from the server. initData requests the list. On success, parseData refills the hot grid,
 * builds one tab title and one DataSelectChildFragment per list entry, and then runs the base
 * initView again so the pager is set up from the new tabs and fragments. Every request callback
 * returns early once the activity is destroyed. Child fragments call displayHeader to collapse the
 * app bar, and tapping a hot entry opens TabDataMainActivity.
 */
package com.branezo.liveapp.data.select.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.entity.DataSelectRes;
import com.branezo.liveapp.data.select.adapter.DataSelectHotViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DataSelectActivity extends BaseTabActivity {

    @BindView(R.id.title_hot)
    TextView titleHot;
    @BindView(R.id.recycler_view_hot)
    RecyclerView recyclerViewHot;
    @BindView(R.id.title_all)
    TextView titleAll;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * parseData replaces this with an array holding one slot per list entry.
     */
    private String[] tabs = new String[7];
    /**
     * Filled by parseData in the same order as tabs, so page i belongs to title i.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Drives the hot grid and keeps a reference to hotBeanList, so parseData only has to refill
     * that list and notify.
     */
    private MultiTypeAdapter adapter_hot = new MultiTypeAdapter();
    private List<DataSelectRes.DataBean.HotsBean> hotBeanList = new ArrayList<>();

    @Override
    protected String[] setTabs() {
        return tabs;
    }

    @Override
    protected List<Fragment> setFragments() {
        return fragments;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In exact mode the line keeps the fixed 13dp width set below, whatever the title width.
        // It is 3dp high, has 1.5dp rounded ends and sits 3dp off the bottom.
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
    protected IPagerTitleView createTitleView(Context context, final int index) {
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        // mTabs comes from the base class and index is the pager position, so this shows the name
        // that parseData stored at that index.
        titleView.setText(mTabs[index]);
        titleView.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
        titleView.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(15);
        // The normal and selected sizes are equal (15), so selection changes only colour and
        // typeface, not size.
        titleView.setSelectedSize(15);
        titleView.setPadding(0, 0, 0, 0);
        titleView.setOnClickListener(v -> {
            // A tap switches the pager and then calls onTabSelect, which does nothing in this
            // class.
            mViewPager.setCurrentItem(index);
            onTabSelect(index);
        });
        return titleView;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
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
    protected int getLayoutId() {
        return R.layout.activity_data_select_tab;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("点击进入赛事");
        // Lays out the hot entries as a vertical grid with a span argument of 5.
        RecycleViewUtil.setGridLayoutVertical(recyclerViewHot, 5);
        adapter_hot.register(DataSelectRes.DataBean.HotsBean.class, new DataSelectHotViewBinder(bean -> {
            // Opens the league page with isComp false and realType 1, so TabDataMainActivity
            // builds a football tab from this entry's name, league id, season id and type.
            TabDataMainActivity.startActivity(this, bean.getName(), bean.getLeagueId(), bean.getCurSeasonId(), false, 1, bean.getType());
        }));
        recyclerViewHot.setAdapter(adapter_hot);
        // Sets the same list instance that parseData later clears and refills.
        adapter_hot.setItems(hotBeanList);

    }

    /**
     * 收缩，从子fragment里面调用
     */
    public void displayHeader() {
        // Collapsing the app bar hides the hot grid and leaves more room for the pager below it.
        appBarLayout.setExpanded(false);
    }


    @Override
    protected void initData() {
        Api.requestDataSelectList(new RequestCallback<DataSelectRes>() {
            @Override
            public void onSucceed(DataSelectRes res) {
                if (isDestroyed) {
                    return;
                }
                // A null response or one without data shows the empty state and never reaches
                // parseData, so parseData can assume getData() is non-null.
                if (res == null || res.getData() == null) {
                    mStateLayout.showEmpty();
                    return;
                }
                mStateLayout.showContent();
                parseData(res);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isDestroyed) {
                    return;
                }
                mStateLayout.showError();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                mStateLayout.showError();
            }
        });
    }


    private void parseData(DataSelectRes res) {
        /**
         * 解析hots数据
         */
        hotBeanList.clear();
        if (res.getData().getHots() != null && res.getData().getHots().size() != 0) {
            hotBeanList.addAll(res.getData().getHots());
        }
        adapter_hot.notifyDataSetChanged();

        // The array is sized to the list, for example 4 leagues gives 4 tabs, which replaces the
        // initial 7-slot array.
        tabs = new String[res.getData().getList().size()];
        for (int i = 0; i < res.getData().getList().size(); i++) {
            tabs[i] = res.getData().getList().get(i).getName();
            fragments.add(DataSelectChildFragment.getInstance(res.getData().getList().get(i)));
        }
        // Runs the base setup again now that setTabs and setFragments return the parsed titles and
        // pages.
        super.initView();

    }


    /**
     * A non-Activity context has no task to join, so the intent gets FLAG_ACTIVITY_NEW_TASK before
     * it is started.
     */
    public static void startActivity(Context context, int type) {

        Intent intent = new Intent(context, DataSelectActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    @Override
    protected void onTabSelect(int position) {

    }


    /**
     * Starts this activity the same way as the overload above.
     */
    public static void startActivity(Context context) {

        Intent intent = new Intent(context, DataSelectActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

}
