/*
 * Basketball team ranking page: requestDetail fetches team rows for the tab's league, seasonId and
 * stateType, then the callback refills the shared item list and picks the content, empty or error
 * view. Rows are BasketballTeamBean items, which initViews registers with DataTeamDetailViewBinder
 * in the adapter. A season change arriving through setSeasonId calls onSeasonIdChanged, which
 * reloads.
 */
package com.branezo.liveapp.data.subFragment;

import android.util.Log;
import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.adapter.DataTeamDetailViewBinder;
import com.branezo.liveapp.data.entity.BasketballTeamBean;
import com.branezo.liveapp.data.entity.BasketballTeamRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;

//赛事详情 篮球球队榜
public class BasketDataTeamFragment extends DataTeamFragment {

    @Override
    protected int getCateArray() {
        return R.array.cate_data_basketball_player;
    }

    @Override
    protected void requestDetail() {
        Api.requestBasketTeam(data.getLeagueId(), seasonId, stateType, new RequestCallback<BasketballTeamRes>() {
            @Override
            public void onSucceed(BasketballTeamRes basketballTeamRes) {
                if (isViewDestroyed) {
                    return;
                }
                // Unlike the player page, a refresh is closed only in the Refreshing state, and
                // finishRefresh is called without a success flag.
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                // A non-null list, even an empty one, counts as success: items are cleared first
                // so an empty reply leaves no stale rows, and the adapter is notified in both
                // cases.
                if (basketballTeamRes != null && basketballTeamRes.getData() != null) {
                    mItems.clear();
                    if (basketballTeamRes.getData().size() == 0) {
                        mStateLayout.showEmpty();
                    } else {
                        mItems.addAll(basketballTeamRes.getData());
                        mStateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A reply without a list is shown as an error whose retry goes through
                    // onLazyLoad rather than requestDetail.
                    mStateLayout.showError(0, null, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onLazyLoad();
                        }
                    });
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                // Request failures retry by showing the loading view and calling requestDetail
                // again.
                mStateLayout.showError(0, null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStateLayout.showLoading();
                        requestDetail();
                    }
                });
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                mStateLayout.showError(0, null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStateLayout.showLoading();
                        requestDetail();
                    }
                });

            }
        });
    }

    @Override
    protected void onSeasonIdChanged() {
        Log.w(TAG, "onSeasonIdChanged 年份切换:");
        requestDetail();
    }


    @Override
    protected void onCateSelected(int pos) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        // The binder registration that follows gives mAdapter a binder for the BasketballTeamBean
        // rows that requestDetail adds to mItems.
        mDiffTitle.setText(R.string.title_data_football_Total);
        //注册球队榜的item
         mAdapter.register(BasketballTeamBean.class, new DataTeamDetailViewBinder());
    }
}
