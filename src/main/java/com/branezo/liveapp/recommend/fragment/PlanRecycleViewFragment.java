/*
 * Shows one expert's plans page by page from Api.requestExpertPlan, using expertId, matchType and
 * isHistory read from the arguments in onCreate. isHistory equal to 1 picks the result-style row
 * binder. setMatchType lets the host switch the match type at any time: it bumps matchTypeVersion
 * so replies for the old type are dropped, then reloads, or only records the type in the arguments
 * when the view does not exist yet. refreshState switches between content and empty, changes the
 * layout gravity to match, and ends refresh or load-more.
 */
package com.branezo.liveapp.recommend.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.detail.activity.PlanDetailActivity;
import com.branezo.liveapp.mine.expert.entity.ProjectIngRes;
import com.branezo.liveapp.recommend.adapter.SimplePlanViewBinder;
import com.branezo.liveapp.recommend.adapter.SimpleResultPlanViewBinder;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.youqiu.statelayout.StateLinearLayout;

/**
 * 专家的方案
 */
public class PlanRecycleViewFragment extends BaseRecyclerViewFragment {


    private static final String EXTRA_IS_HISTORY = "extra_is_history";
    private static final String EXTRA_EXPERT_ID = "extra_expert_id";
    private static final String EXTRA_MATCH_TYPE = "extra_match_type";

    private int expertId;
    private int matchType;
    private int isHistory;

    private int page = 1;
    /**
     * Raised by each real match type change; requests capture it, and a reply whose captured value
     * differs is ignored.
     */
    private int matchTypeVersion;


    private View.OnClickListener onErrorClickListener = v -> {
        // Loading is shown before the network check, so when offline it stays visible for 500 ms
        // before the error replaces it.
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) return;
                showError();
            }, 500);
        }
    };

    public static PlanRecycleViewFragment newInstance(int expertId, int matchType, int isHistory) {
        PlanRecycleViewFragment fragment = new PlanRecycleViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_EXPERT_ID, expertId);
        bundle.putInt(EXTRA_MATCH_TYPE, matchType);
        bundle.putInt(EXTRA_IS_HISTORY, isHistory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // expertId, matchType and isHistory are all read here, so they must be in the arguments
        // before onCreate.
        if (null != getArguments()) {
            expertId = getArguments().getInt(EXTRA_EXPERT_ID);
            matchType = getArguments().getInt(EXTRA_MATCH_TYPE);
            isHistory = getArguments().getInt(EXTRA_IS_HISTORY);
            Log.w(TAG, "接口:onCreate," + matchType + ":");

        }

    }

    @Override
    protected void initViews() {
        super.initViews();
        SmartRefreshLayout.LayoutParams recyclerViewLayoutParams = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        recyclerViewLayoutParams.setMargins(ResourceUtils.dp2px(8), ResourceUtils.dp2px(0), ResourceUtils.dp2px(8), ResourceUtils.dp2px(12));

        SimplePlanViewBinder.OnItemClickListener listener = (position, item) -> {
            PlanDetailActivity.enter(getActivity(), item.getCode());
        };
        ((StateLinearLayout) mStateLayout).setMinimumHeight(ResourceUtils.getScreenHeight() / 2);
        // Both binders share the listener, which opens the plan detail by the row's code.
        mAdapter.register(ProjectIngRes.DataBean.RecListBean.class, isHistory == 1 ? new SimpleResultPlanViewBinder(listener) : new SimplePlanViewBinder(listener));
    }

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void refresh() {
        Log.w(TAG, "接口:refresh" + matchType);
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    private void requestData() {
        // Only a match type change makes a reply stale; two requests for the same type can both be
        // applied.
        final int version = matchTypeVersion;
        Api.requestExpertPlan(expertId, matchType, isHistory, page, new RequestCallback<ProjectIngRes>() {
            @Override
            public void onSucceed(ProjectIngRes response) {
                if (isViewDestroyed || version != matchTypeVersion) return;
                boolean result = false;
                // A first-page reply clears the list even when empty, so the empty state replaces
                // rows of the previous type.
                if (page == 1) {
                    mItems.clear();
                }
                if (null != response && null != response.getData() && !Utils.isEmpty(response.getData().getRecList())) {
                    mItems.addAll(response.getData().getRecList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Inserts after the old rows: 12 rows before and 6 new gives a size of 18,
                        // an insert at 12 and a count of 6.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getData().getRecList().size(),
                                response.getData().getRecList().size());
                    }
                    // page advances only on a non-empty reply, so the next load-more repeats a
                    // page that failed.
                    page++;
                    result = true;
                } else {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed || version != matchTypeVersion) return;
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed || version != matchTypeVersion) return;
                refreshState(false);
            }
        });
    }


    private void refreshState(boolean result) {
        // 1: 内容状态，2: 空状态
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            // Content is pinned to the top-start corner, while the empty view is centered
            // vertically.
            mStateLayout.showContent();
            ((StateLinearLayout) mStateLayout).setGravity(Gravity.START | Gravity.TOP);
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_data));
            ((StateLinearLayout) mStateLayout).setGravity(Gravity.CENTER_VERTICAL);
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(result);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            // An empty or failed load-more sets no-more-data, which refresh and setMatchType clear
            // again.
            mRefreshLayout.finishLoadMore(result);
            mRefreshLayout.setNoMoreData(!result);
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        requestData();
    }

    @Override
    protected void onSecondResume() {
        // A filled list just shows content; an empty one starts autoRefresh when online so
        // refresh() loads page 1, or shows the error when offline.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        }else {
            if (NetworkUtils.isNetAvailable()) {
                mStateLayout.showContent();
                mRefreshLayout.autoRefresh();
            } else {
                showError();
            }
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }


    public void setMatchType(int matchType) {
        Log.w(TAG, "接口:setMatchType," + this.matchType + ":" + matchType);
        // Setting the same type does nothing, so the version is not bumped and running requests
        // are kept.
        if (this.matchType == matchType) return;
        this.matchType = matchType;
        matchTypeVersion++;
        if (null != mRefreshLayout) {
            // While a refresh or load is running, the animation is ended and page 1 is requested
            // directly; autoRefresh is used only from the idle state.
            if (mRefreshLayout.getState() != RefreshState.None) {
                Log.w(TAG, "接口:requestData," + this.matchType + ":" + matchType);
                mRefreshLayout.finishRefresh(true);
                page = 1;
                mRefreshLayout.setNoMoreData(false);
                requestData();
            } else {
                Log.w(TAG, "接口:autoRefresh," + this.matchType + ":" + matchType);
                mRefreshLayout.autoRefresh();
            }
        } else if (null != getArguments()) {
            Log.w(TAG, "接口:getArguments," + this.matchType + ":" + matchType);
            // Keeps the arguments in step, so a later onCreate reads the new type instead of the
            // old one.
            getArguments().putInt(EXTRA_MATCH_TYPE, matchType);
        } else {
            Log.w(TAG, "接口:不行啊,");
        }
    }
}
