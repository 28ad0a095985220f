/*
 * Loads football team rankings for the league in data, the inherited seasonId and the selected
 * category. Each returned row is tagged with the category before it is added to the shared list.
 * The column title is set once in initViews and does not change with the category. A season change
 * reloads at once. Every callback stops early once the view is destroyed.
 */
package com.branezo.liveapp.data.subFragment;

import android.util.Log;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.adapter.DataTeamDetailViewBinder;
import com.branezo.liveapp.data.entity.FootballTeamBean;
import com.branezo.liveapp.data.entity.FootballTeamRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;

public class FootballDataTeamFragment extends DataTeamFragment {



    @Override
    protected void requestDetail() {
        // The league comes from the tab bean, and season and category come from the inherited
        // fields.
        Api.requestTeam(data.getLeagueId(), seasonId, stateType, new RequestCallback<FootballTeamRes>() {
            @Override
            public void onSucceed(FootballTeamRes res) {
                if (isViewDestroyed)
                    return;

                // Refresh is finished only while it is actually refreshing, so an idle layout is
                // left alone.
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                if (res != null && res.getData() != null) {
                    mItems.clear();
                    // An empty list shows the empty view. mItems was already cleared, so old rows
                    // disappear either way.
                    if (res.getData().size() == 0) {
                        mStateLayout.showEmpty();
                    } else {
                        for (FootballTeamBean bean : res.getData()) {
                            // Each row records the category it was loaded for, so its binder can
                            // show it even if stateType changes later.
                            bean.setType(stateType);
                        }
                        mItems.addAll(res.getData());
                        mStateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A missing body shows an error whose retry shows loading and repeats the same
                    // request.
                    mStateLayout.showError(0,null,null,v -> {
                        mStateLayout.showLoading();
                        requestDetail();
                    });
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed)
                    return;
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                mStateLayout.showError(0,null,null,v -> {
                    mStateLayout.showLoading();
                    requestDetail();
                });
            }

            @Override
            public void onError() {
                if (isViewDestroyed)
                    return;
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                // This retry goes through onLazyLoad, which rebuilds the category list, shows
                // loading and then calls requestDetail with the current stateType.
                mStateLayout.showError(0,null,null,v -> onLazyLoad());
            }
        });
    }


    @Override
    protected void onCateSelected(int position) {

    }

    @Override
    protected void onSeasonIdChanged() {
        Log.w(TAG, "onSeasonIdChanged 年份切换:");
        requestDetail();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Set after super.initViews, once mDiffTitle is bound. The basketball averaging string is
        // used as this page's heading.
        mDiffTitle.setText(R.string.title_data_basketball_averaging);
        mAdapter.register(FootballTeamBean.class, new DataTeamDetailViewBinder());
    }

    @Override
    protected int getCateArray() {
        return R.array.cate_data_football_team;
    }
}
