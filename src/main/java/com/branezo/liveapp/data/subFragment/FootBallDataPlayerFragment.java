/*
 * Loads football player rankings for the league in data, the inherited seasonId and the selected
 * category into the shared results list. A category tap switches the column title between the goal
 * heading (first category) and the total heading (all others) and reloads. A season change reloads
 * through refresh. Every callback stops early once the view is destroyed.
 */
package com.branezo.liveapp.data.subFragment;

import android.util.Log;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.PLayerRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;

public class FootBallDataPlayerFragment extends DataPlayerFragment {


    @Override
    protected void initViews() {
        super.initViews();
        mDiffTitle.setText(R.string.title_data_football_goal);
    }

    @Override
    protected void requestDetail() {
        // Sends the league from the tab bean, the current season and stateType, so a change to any
        // of them needs a new call.
        Api.requestPlayer(data.getLeagueId(), seasonId, stateType, new RequestCallback<PLayerRes>() {
            @Override
            public void onSucceed(PLayerRes res) {
                if (isViewDestroyed)
                    return;

                // Refresh is finished only when the layout is not idle, and with success true so
                // the header shows the refresh completed.
                if (mRefreshLayout.getState() != RefreshState.None) {
                    mRefreshLayout.finishRefresh(true);
                }
                // mItems is cleared before filling, so old rows never mix with new ones. An empty
                // stats list shows the empty view, and a missing one shows an error without a
                // retry action.
                if (res != null && res.getData() != null && res.getData().getStats()!=null) {
                    mItems.clear();
                    if (res.getData().getStats().size() == 0) {
                        mStateLayout.showEmpty();
                    } else {
                        mItems.addAll(res.getData().getStats());
                        mStateLayout.showContent();
                    }
                    // Notified in both the empty and the filled case, because the list was cleared
                    // either way.
                    mAdapter.notifyDataSetChanged();
                } else {
                    mStateLayout.showError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed)
                    return;
                if (mRefreshLayout.getState() != RefreshState.None) {
                    mRefreshLayout.finishRefresh(false);
                }
                // The retry shows loading first and then repeats the request with the same league,
                // season and category.
                mStateLayout.showError(0, null, null, v -> {
                    mStateLayout.showLoading();
                    requestDetail();
                });
            }

            @Override
            public void onError() {
                if (isViewDestroyed)
                    return;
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
    protected void onCateSelected(int position) {
        // Position 0, the first category, gets the goal heading, and any other position gets the
        // total heading.
        if (position == 0) {
            mDiffTitle.setText(R.string.title_data_football_goal);
        } else {
            mDiffTitle.setText(R.string.title_data_football_Total);
        }
    }

    @Override
    protected void onSeasonIdChanged() {
        Log.w(TAG, "onSeasonIdChanged 年份切换:");
        // Goes through refresh, which calls requestDetail with the new seasonId.
        refresh();
    }

    @Override
    protected int getCateArray() {
        return R.array.cate_data_football_player;
    }
}
