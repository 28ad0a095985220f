/*
 * Hosts a news tab pager whose tabs come from a server channel list instead of a fixed set. The
 * first lazy load calls initTabs, which shows a loading state and requests the list. A non-empty
 * list becomes the mTabs and mFragments pair, is shown, and is then saved through ChannelDao. Any
 * other outcome shows an error view whose retry calls initTabs again. When ChannelActivity returns
 * under request code 1, refresh rebuilds both members from the first stored ChannelRes. The base
 * class reads these members through setTabs and setFragments, so they are always filled before
 * initViews runs.
 */
package com.branezo.liveapp.imformation.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabsFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.channel.activity.ChannelActivity;
import com.branezo.liveapp.imformation.channel.dao.ChannelDao;
import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.imformation.fragment.InformationChildFragment;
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
 * Fragment: 资讯
 */
public class InformationFragment extends BaseTabsFragment {


    /**
     * Request code 1 is the only code onActivityResult reacts to, so it ties this launch to the
     * tab rebuild in refresh.
     */
    @OnClick(R.id.channel)
    void onViewClicked() {
        startActivityForResult(new Intent(getActivity(), ChannelActivity.class), 1);

    }

    public static InformationFragment getInstance() {
        return new InformationFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    protected IPagerIndicator createIndicator(Context context) {
        // The line has a fixed width of 28dp and a height of 6dp. A 100dp corner radius is far
        // larger than that height, so the ends are fully rounded. The -3dp Y offset lifts the line
        // slightly above the bottom edge.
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
        // Normal and selected sizes are both 13, so a selected tab differs only in colour and bold
        // weight. The click handler moves the pager and also calls onTabSelect directly.
        DiffSizeTextPagerTitleView titleView = new DiffSizeTextPagerTitleView(context);
        titleView.setText(mTabs[position]);
        titleView.setNormalColor(getResources().getColor(R.color.colorPrimaryText_2));
        titleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
        titleView.setNormalFace(Typeface.DEFAULT);
        titleView.setSelectedFace(Typeface.DEFAULT_BOLD);
        titleView.setNormalSize(13);
        titleView.setSelectedSize(13);
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(position);
            onTabSelect(position);
        });
        return titleView;
    }

    @Override
    protected void onTabSelect(int position) {

    }

    @Override
    protected boolean needStatusBar() {
        return true;
    }

    /**
     * Re-entrant through the retry lambdas. Each error branch passes initTabs as the retry action,
     * so a user can repeat the request any number of times.
     */
    private void initTabs() {

        mStateLayout.showLoading();
        Api.requestSubscribeInfo(new RequestCallback<ChannelRes>() {
            @Override
            public void onSucceed(ChannelRes result) {
                // The response can arrive after the view is gone, and touching mStateLayout then
                // would act on a destroyed view, so every callback exits early.
                if (isViewDestroyed) return;
                if (null != result && null != result.getData()) {
                    if (!Utils.isEmpty(result.getData())) {
                        //创建tab名称
                        showTabs(result.getData());
                        // The list is saved only after showTabs succeeds, so refresh later reads
                        // the same channel list that produced the current tabs.
                        ChannelDao.insertOrReplace(result);
                    } else {
                        mStateLayout.showError(0, null, null, view -> initTabs());
                    }

                } else {
                    mStateLayout.showError(0, null, null, view -> initTabs());
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, null, null, view -> initTabs());


            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, null, null, view -> initTabs());
            }
        });

    }

    /**
     * Builds parallel members: mTabs[i] is the column name of data[i], and mFragments.get(i) is
     * the child page for that same entry, which is also given its index i. For example, three
     * channels give a three-element title array and a three-element fragment list.
     */
    private void showTabs(List<ChannelRes.DataBean> data) {


        mTabs = new String[data.size()];
        mFragments = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            mTabs[i] = data.get(i).getColumnName();
            mFragments.add(InformationChildFragment.getInstance(
                    data.get(i).getLeagueId(),
                    data.get(i).getColumnNo(),
                    data.get(i).getSportType(),
                    i,
                    data.get(i).getCurSeasonId(),
                    data.get(i).getColumnName(),
                    data.get(i).getLeagueId(),
                    data.get(i).getLeagueType()));

        }
        // Runs after both members are filled, because the base class reads them back through
        // setTabs and setFragments while building the pager.
        initViews();
        mStateLayout.showContent();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so tabs are rebuilt from storage even if ChannelActivity
        // finished without a result.
        if (1 == requestCode) {
            refresh();
        }
    }

    /**
     * Reads the first stored ChannelRes. If storage is empty or its data list is empty, the
     * current tabs stay untouched. Otherwise the titles are rebuilt the same way showTabs builds
     * them. The existing mFragments list object is cleared and refilled rather than replaced.
     */
    private void refresh() {
        List<ChannelRes> all = ChannelDao.findAll();
        ChannelRes channelRes = Utils.isEmpty(all) ? null : all.get(0);
        if (null != channelRes && !Utils.isEmpty(channelRes.getData())) {
            List<ChannelRes.DataBean> data = channelRes.getData();
            String[] titles = new String[data.size()];
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                titles[i] = data.get(i).getColumnName();
                fragments.add(InformationChildFragment.getInstance(data.get(i).getLeagueId(), data.get(i).getColumnNo(), data.get(i).getSportType(),
                        i,
                        data.get(i).getCurSeasonId(), data.get(i).getColumnName(), data.get(i).getLeagueId(), data.get(i).getLeagueType()));

            }
            mTabs = titles;
            mFragments.clear();
            mFragments.addAll(fragments);

            initViews();
        }

    }


    @Override
    protected void onSecondResume() {
        // Covers a resume after a failed or empty load, where the error view left the tab members
        // empty, by requesting the list again.
        if (Utils.isEmpty(this.mTabs) || Utils.isEmpty(this.mFragments)) {
            initTabs();
        }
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
        initTabs();
    }

    @Override
    protected boolean setAdjustMode() {
        // Tabs share the width evenly only when there are 1 to 5 of them. For example, 5 channels
        // give true, while 6 channels or a null array give false and the strip scrolls.
        return !Utils.isEmpty(mTabs) && mTabs.length <= 5;
    }

    /**
     * The cast requires the pager's parent to be a RelativeLayout. visible=true sets a 10dp top
     * margin and false sets 0.
     */
    public void setViewPagerMarginTop(boolean visible) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        if (visible) {
            lp.topMargin = ResourceUtils.dp2px(10);
        } else {
            lp.topMargin = ResourceUtils.dp2px(0);
        }
        mViewPager.setLayoutParams(lp);
    }


}
