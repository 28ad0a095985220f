/*
 * Basketball player ranking page: requestDetail asks for player stats of the tab's league, the
 * current seasonId and stateType, and the callback fills the shared item list or switches the
 * state layout to empty or error. A season change pushed in through setSeasonId reaches
 * onSeasonIdChanged and reloads with the new season; the error view's retry button also reloads.
 */
package com.branezo.liveapp.data.subFragment;

import android.util.Log;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BasketPlayerRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.Utils;

//赛事详情 篮球球员榜
public class BasketDataPlayerFragment extends DataPlayerFragment {

    @Override
    protected int getCateArray() {
        return R.array.cate_data_basketball_player;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Set after super.initViews so this page's own title string replaces whatever the parent
        // put in mDiffTitle.
        mDiffTitle.setText(R.string.title_data_basketball_averaging);
    }

    @Override
    protected void requestDetail() {
        Api.requestBasketPlayer(data.getLeagueId(), seasonId, stateType, new RequestCallback<BasketPlayerRes>() {
            @Override
            public void onSucceed(BasketPlayerRes bean) {
                // Each callback stops here once the view is gone, since the views used below would
                // no longer be usable.
                if (isViewDestroyed) {
                    return;
                }
                // Ends a pull-to-refresh only if one is in progress; success passes true, the
                // failure paths pass false.
                if (mRefreshLayout.getState() != RefreshState.None) {
                    mRefreshLayout.finishRefresh(true);
                }
                // Old rows are dropped only when new data arrives; a null or empty reply switches
                // to the empty view.
                if (bean != null && !Utils.isEmpty(bean.getData())) {
                    mItems.clear();
                    mItems.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                    mStateLayout.showContent();
                } else {
                    mStateLayout.showEmpty();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                if (mRefreshLayout.getState() != RefreshState.None) {
                    mRefreshLayout.finishRefresh(false);
                }
                // Retry shows the loading view and sends the request again with the seasonId and
                // stateType current at that moment.
                mStateLayout.showError(0, null, null, v -> {
                    mStateLayout.showLoading();
                    requestDetail();
                });
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                if (mRefreshLayout.getState() != RefreshState.None) {
                    mRefreshLayout.finishRefresh(false);
                }
                mStateLayout.showError(0, null, null, v -> {
                    mStateLayout.showLoading();
                    requestDetail();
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
}
