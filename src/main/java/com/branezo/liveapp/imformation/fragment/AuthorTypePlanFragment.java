/*
 * Lists one author's recommended plans for a given match type, user id and query type, paging
 * through server results in a vertical list. requestData, refresh and loadMore share the page
 * counter and mItems: page 1 replaces the items, later pages append, and page advances only after
 * records arrive. Every row is drawn by one of two binders chosen by the fragment's query type,
 * and a tap opens plan detail by the plan's code. The state layout is resized whenever it switches
 * between the empty and content views.
 */
package com.branezo.liveapp.imformation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.BundleConst;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.adapter.AuthorHistoryPlanViewBinder;
import com.branezo.liveapp.imformation.adapter.AuthorUnderWayPlanViewBinder;
import com.branezo.liveapp.mine.expert.detail.activity.PlanDetailActivity;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.youqiu.statelayout.StateLinearLayout;

public class AuthorTypePlanFragment extends BaseRecyclerViewFragment {
    private static final String EXTRA_QUERY_TYPE = "extra_query_type";
    private static final String EXTRA_USER_ID = "extra_user_id";
    /**
     * Next page to request; set back to 1 by refresh() and by the error retry.
     */
    private int page = 1;
    private int matchType;
    private int queryType;
    private int userId;

    public static AuthorTypePlanFragment newInstance(int type, int userId, int queryType) {
        AuthorTypePlanFragment fragment = new AuthorTypePlanFragment();
        Bundle args = new Bundle();
        args.putInt(BundleConst.EXTRA_TYPE, type);
        args.putInt(EXTRA_USER_ID, userId);
        args.putInt(EXTRA_QUERY_TYPE, queryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave matchType, queryType and userId at 0, and the request is still
        // sent with those values.
        if (getArguments() != null) {
            matchType = getArguments().getInt(BundleConst.EXTRA_TYPE);
            queryType = getArguments().getInt(EXTRA_QUERY_TYPE);
            userId = getArguments().getInt(EXTRA_USER_ID);
        }
    }

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void refresh() {
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        AuthorUnderWayPlanViewBinder.OnClickListener listener = (position, bean) -> PlanDetailActivity.enter(getActivity(), bean.getCode());
        // Both binders are registered for the same item class; the linker ignores the item and
        // picks by queryType, so query type 1 draws every row with the history binder and any
        // other value with the under-way binder. Both binders share one click listener.
        mAdapter.register(RecommendMainRes.DataBean.RecListBean.class)
                .to(
                        new AuthorUnderWayPlanViewBinder(listener),
                        new AuthorHistoryPlanViewBinder(listener)
                )
                .withClassLinker((position, bean) -> {
                    if (queryType == 1) {
                        return AuthorHistoryPlanViewBinder.class;
                    } else {
                        return AuthorUnderWayPlanViewBinder.class;
                    }
                });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        requestData();
    }

    private void requestData() {
        Api.requestAuthorRecommendPlan(matchType, userId, queryType, page, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes res) {
                if (isViewDestroyed) {
                    return;
                }

                boolean success = false;
                if (page == 1) {
                    mItems.clear();
                }

                // A null response, null data or an empty list counts as no records, so page stays
                // put and success stays false.
                if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getRecList())) {
                    mItems.addAll(res.getData().getRecList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // New rows go after the existing ones: 15 shown plus 5 new gives an
                        // inserted range starting at 15 with length 5.
                        mAdapter.notifyItemRangeInserted(mItems.size() - res.getData().getRecList().size(), res.getData().getRecList().size());
                    }
                    page++;
                    success = true;
                } else {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(success);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // A failure shows no message; clearing no-more-data after refreshState undoes the
                // flag it sets for a failed load-more, so the user can try loading more again.
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    @Override
    protected void onSecondResume() {
        // Showing content on resume also restores the content sizing of the state layout, which
        // the empty view may have changed.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
            contentLayout();
        } else {
            if (NetworkUtils.isNetAvailable()) {
                mStateLayout.showContent();
                contentLayout();
                mRefreshLayout.autoRefresh();
            } else {
                showError();
            }
        }
    }

    /**
     * With no network the loading view stays for 500 ms before the error view comes back;
     * otherwise the list reloads from page 1.
     */
    private View.OnClickListener onErrorClickListener = view -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);
        }
    };

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * Shows content or the no-data message depending on whether any items exist, adjusting the
     * state layout's size to match, then ends the active refresh or load-more. A load-more that
     * brings no records disables further loading until refresh(); a failed request re-enables it.
     */
    private void refreshState(boolean success) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
            contentLayout();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_data));
            emptyStateLayout();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            mRefreshLayout.setNoMoreData(!success);
        }
    }

    /**
     * While empty, the state layout is half the screen height with 30 dp of left padding;
     * contentLayout undoes both, so each switch back to content calls it.
     */
    private void emptyStateLayout() {
        // 无数据状态下让出中间位置
        ((StateLinearLayout) mStateLayout).getLayoutParams().height = ResourceUtils.getScreenHeight() / 2;
        ((StateLinearLayout) mStateLayout).setPadding(ResourceUtils.dp2px(30), 0, 0, 0);
    }

    private void contentLayout() {
        ((StateLinearLayout) mStateLayout).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((StateLinearLayout) mStateLayout).setPadding(0, 0, 0, 0);
    }
}
