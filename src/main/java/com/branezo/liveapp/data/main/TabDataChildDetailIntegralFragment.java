/*
 * Loads the football standings for this tab's league and season and shows them as blocks in the
 * inherited list. Every entry point (first lazy load, pull-to-refresh, season switch, and
 * returning to the tab with no items) ends in initData, which picks the cup or league request by
 * the tab type. Both success callbacks drop the reply once the view is destroyed, close a running
 * refresh, and hand a fresh item list to showList. All failures go to showFailure. Load more never
 * fetches, since the standings arrive in one reply.
 */
package com.branezo.liveapp.data.main;

import android.graphics.Color;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.branezo.liveapp.data.adapter.GroupCompMainViewBinder;
import com.branezo.liveapp.data.adapter.IntegralMainViewBinder;
import com.branezo.liveapp.data.entity.CupRes;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.entity.GroupCompMainBean;
import com.branezo.liveapp.data.entity.IntegralMainBean;
import com.branezo.liveapp.data.entity.IntegralRes;
import com.branezo.liveapp.data.subFragment.DataDetailFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.Utils;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据详情--积分榜（足球）。
 * Standings tab for a football league. Type 2 (cup) loads the cup stages with their groups, one
 * block per stage; any other type loads the league table as one block with its colour legend.
 */
public class TabDataChildDetailIntegralFragment extends DataDetailFragment<FootBallDataTab> {

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter picks a row binder by item class, so both bean classes must be registered
        // before showList puts them into mItems.
        mAdapter.register(IntegralMainBean.class, new IntegralMainViewBinder());
        mAdapter.register(GroupCompMainBean.class, new GroupCompMainViewBinder());
        // Zero is fully transparent, so the layout's own background shows through.
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void loadMore() {
        // Nothing is paged, so load more ends at once and reports success.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected void refresh() {
        initData();
    }

    @Override
    protected void onSeasonIdChanged() {
        Log.w(TAG, "onSeasonIdChanged 年份切换:");
        initData();
    }

    @Override
    protected void onLazyLoad() {
        // Only the first load shows the full-screen loading state; refresh and season switch keep
        // the current rows visible until the reply arrives.
        mStateLayout.showLoading();
        initData();
    }

    @Override
    protected void onSecondResume() {
        // Returning to the tab reuses the loaded blocks when there are any.
        if (Utils.isEmpty(mItems)) {
            initData();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    private void initData() {
        // Type 2 is the cup format; a tab of type 1, for example, goes to getLeague.
        if (data.getType() == 2) {
            getCup();
        } else {
            getLeague();
        }
    }

    /**
     * 联赛积分榜
     */
    private void getLeague() {
        Api.requestLeague(data.getLeagueId(), seasonId, new RequestCallback<IntegralRes>() {
            @Override
            public void onSucceed(IntegralRes result) {
                // The reply can arrive after the view is torn down, so nothing is drawn then.
                if (isViewDestroyed) {
                    return;
                }
                finishRefresh();
                List<Object> list = new ArrayList<>();
                // A missing or empty ranks list adds no block, so showList shows the empty state
                // rather than an empty table.
                if (result != null && result.getData() != null && !Utils.isEmpty(result.getData().getRanks())) {
                    IntegralMainBean bean = new IntegralMainBean();
                    bean.setIntegralList(result.getData().getRanks());
                    bean.setColorsBeanList(result.getData().getColors());
                    list.add(bean);
                }
                showList(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A server failure code and a transport error end in the same error state.
                showFailure();
            }

            @Override
            public void onError() {
                showFailure();
            }
        });
    }

    /**
     * 杯赛积分榜
     */
    private void getCup() {
        Api.requestCup(data.getLeagueId(), seasonId, new RequestCallback<CupRes>() {
            @Override
            public void onSucceed(CupRes result) {
                if (isViewDestroyed) {
                    return;
                }
                finishRefresh();
                List<Object> list = new ArrayList<>();
                // If no stage has any groups, list stays empty and the empty state is shown.
                if (result != null && result.getData() != null && !Utils.isEmpty(result.getData().getGroupRankRes())) {
                    // One block per stage; a stage without groups is left out.
                    for (CupRes.DataBean.GroupRankResBean stage : result.getData().getGroupRankRes()) {
                        if (stage == null || Utils.isEmpty(stage.getCupGroupRankRes())) {
                            continue;
                        }
                        GroupCompMainBean bean = new GroupCompMainBean();
                        // Stages keep the server's order, so the blocks appear in that order.
                        bean.setTitle(stage.getNameZh());
                        bean.setIntegralList(stage.getCupGroupRankRes());
                        list.add(bean);
                    }
                }
                showList(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                showFailure();
            }

            @Override
            public void onError() {
                showFailure();
            }
        });
    }

    private void finishRefresh() {
        // Only a pull-to-refresh puts the layout in the refreshing state.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            // Calling finishRefresh only in this state keeps lazy loads and season switches from
            // touching the refresh header.
            mRefreshLayout.finishRefresh();
        }
    }

    private void showList(List<Object> list) {
        // Clearing first makes each reply replace the previous season's blocks instead of adding
        // to them.
        mItems.clear();
        mItems.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (mItems.size() == 0) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
            // A new season opens at the top of the table.
            if (mRecyclerView.getLayoutManager() != null) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            }
        }
    }

    private void showFailure() {
        // The failure callbacks do not check for a destroyed view themselves, so the check is made
        // here.
        if (isViewDestroyed) {
            return;
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            // Passing false ends the pull as failed rather than successful.
            mRefreshLayout.finishRefresh(false);
        }
        // Retry goes through onLazyLoad, which shows the loading state again.
        mStateLayout.showError(0, null, null, v -> onLazyLoad());
    }
}
