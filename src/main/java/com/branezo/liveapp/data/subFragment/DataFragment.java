/*
 * Builds a tabbed page of leagues for one sport by fetching the tab list from the server and
 * creating one child page per tab. newInstance packs the sport type, league id and flag into
 * arguments, and onCreate reads them back. onLazyLoad calls requestTabs, and so does
 * onSecondResume while no tabs exist yet. On a non-empty response requestTabs passes the data to
 * showTab. showTab fills mTabs and mFragments, then calls initViews and selects the tab of the
 * requested league. createIndicator and createTitleView draw the tab strip from mTabs, so mTabs
 * must be filled before initViews runs.
 */
package com.branezo.liveapp.data.subFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.data.entity.BasketBallDataTab;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.DataTabsResponse;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.DiffSizeTextPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public abstract class DataFragment<T extends DataTab> extends BaseTabsFragment {

    /**
     * Defaults to 1 and is replaced only when arguments exist. A value of 1 takes the football
     * path in newInstance and showTab, and 2 hides the channel view in onViewCreated.
     */
    private int type = 1;
    private int leagueId;
    private boolean isComp;
    private T data;


    private static final String EXTRA_TYPE = "extra_type";
    private static String EXTRA_LEAGUE_ID = "EXTRA_LEAGUE_ID";
    private static String EXTRA_IS_COMP = "EXTRA_IS_COMP";

    /**
     * Any type other than 1 produces a BasketballDataFragment. The values go into the arguments
     * bundle so they come back when the system recreates the fragment.
     */
    public static DataFragment newInstance(int type,boolean isComp, int leagueId) {
        DataFragment fragment;
        if (type == 1)
            fragment = new FootballDataFragment();
        else
            fragment = new BasketballDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_LEAGUE_ID, leagueId);
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putBoolean(EXTRA_IS_COMP, isComp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean setAdjustMode() {
        // Tabs share the width evenly only when there are 1 to 5 of them. For example, 4 tabs give
        // true and 6 give false, so the strip scrolls. A null or empty mTabs gives false.
        return !Utils.isEmpty(mTabs) && mTabs.length <= 5;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leagueId = getArguments().getInt(EXTRA_LEAGUE_ID);
            type = getArguments().getInt(EXTRA_TYPE);
            isComp = getArguments().getBoolean(EXTRA_IS_COMP);
        }
    }


    @Override
    protected boolean needStatusBar() {
        return false;
    }

    @Override
    protected void onLazyLoad() {
        requestTabs();
    }

    protected void requestTabs() {
        // Each path other than success replaces this loading view with an error view whose click
        // runs requestTabs again.
        mStateLayout.showLoading();
        Api.requestDataTabs(type, new RequestCallback<DataTabsResponse>() {
            @Override
            public void onSucceed(DataTabsResponse res) {
                // The reply can arrive after the view is gone, and touching mStateLayout then
                // would act on a dead view.
                if (isViewDestroyed)
                    return;
                // An empty tab list is shown as an error with retry, not as an empty state.
                if (res != null && res.getData() != null && !Utils.isEmpty(res.getData())) {
                    showTab(res);
                    mStateLayout.showContent();
                } else {
                    mStateLayout.showError(0, null, null, v -> requestTabs());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed)
                    return;
                mStateLayout.showError(0, null, null, v -> requestTabs());
            }

            @Override
            public void onError() {
                if (isViewDestroyed)
                    return;
                mStateLayout.showError(0, null, null, v -> requestTabs());
            }
        });
    }

    /**
     * Starts at 0 and is only overwritten when a tab's league id matches. If nothing matches on a
     * later load, the previous value stays.
     */
    private int curPosition;

    @SuppressWarnings("unchecked")
    private void showTab(DataTabsResponse<T> res) {
        List<String> titles = new ArrayList<>();
        mFragments = new ArrayList<>();

        for (int i = 0; i < res.getData().size(); i++) {
            T bean = res.getData().get(i);
            // Only FootBallDataTab entries whose sportId is not 1 are skipped. Beans of any other
            // class pass through.
            if (type == 1) {//如果是足球只考虑sportId==1的
                Log.w(TAG, bean.toString());
                if (bean instanceof FootBallDataTab) {
                    FootBallDataTab footBallDataTab = (FootBallDataTab) bean;
                    if (footBallDataTab.getSportId() != 1)
                        continue;
                }
            } else {
                Log.w(TAG, bean.toString());
            }
            // position among the shown tabs, skipped tabs not counted
            if (bean instanceof FootBallDataTab) {
                if (((FootBallDataTab) bean).getLeagueId() == leagueId) {
                    curPosition = titles.size();
                }
            } else if (bean instanceof BasketBallDataTab) {
                if (((BasketBallDataTab) bean).getLeagueId() == leagueId) {
                    curPosition = titles.size();
                }
            }
            // Titles and fragments are appended together, so page i always belongs to title i. For
            // example, with tabs A (sport 1), B (sport 2) and C (sport 1, matching league), B is
            // skipped and C's curPosition is 1.
            titles.add(bean.getTab());
            mFragments.add(DataChildFragment.getInstance(bean,isComp));
        }
        // mTabs is set even if the view is already gone, so onSecondResume sees tabs and does not
        // request again.
        mTabs = titles.toArray(new String[0]);

        if (isViewDestroyed) return;
        initViews();
        // Runs after initViews because the pager and its pages exist only from then on.
        setCurrentItem(curPosition);
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected void onSecondResume() {
        // A new request is made only when the earlier load produced no tabs, for example after an
        // error.
        if (Utils.isEmpty(mTabs)) {
            onLazyLoad();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (type == 2) {
            mIndicator.setBackgroundColor(Color.WHITE);
            view.findViewById(R.id.channel).setVisibility(View.GONE);
        }

        // Forces the tab strip to 35dp whatever the layout declares.
        mIndicator.getLayoutParams().height = ResourceUtils.dp2px(35);
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY with a 20dp width gives a fixed-length 3dp underline, independent of the
        // title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 20));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ResourceUtils.getColorById(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setYOffset(0);
        return indicator;
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, final int position) {
        DiffSizeTextPagerTitleView view = new DiffSizeTextPagerTitleView(context);
        view.setText(mTabs[position]);
        view.setNormalColor(ResourceUtils.getColorById(R.color.text_gray));
        view.setSelectedColor(ResourceUtils.getColorById(R.color.colorPrimary));
        view.setNormalFace(Typeface.DEFAULT);
        view.setSelectedFace(Typeface.DEFAULT_BOLD);
        view.setNormalSize(15);
        view.setSelectedSize(15);
        // A tap moves the pager and then calls onTabSelect, which does nothing here.
        view.setOnClickListener(v -> {
            mViewPager.setCurrentItem(position);
            onTabSelect(position);
        });
        // Each title takes 1/5.1 of the screen, so about five fit across, which matches the
        // five-tab limit in setAdjustMode.
        view.setWidth((int) (ResourceUtils.getScreenWidth() / 5.1f));

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected String[] setTabs() {
        // Empty and null because the tabs and pages come from showTab after the network reply, not
        // from these hooks.
        return new String[0];
    }

    @Override
    protected List<Fragment> setFragments() {
        return null;
    }

}
