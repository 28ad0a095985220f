/*
 * Lists matches from Api.requestAttentionMatch for the type passed to newInstance, paged with
 * pull-to-refresh and load-more, and removes a row through Api.matchAttentionOpe. Paging here ends
 * only when a page comes back empty, and refreshState receives a hasNextPage flag instead of a row
 * count. On resume with no rows and no network, an error view with a retry listener is shown. The
 * retry checks the network again before requesting page 1.
 */
package com.branezo.liveapp.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.AnchorReserveMatch;
import com.branezo.liveapp.live.entity.AnchorReserveMatchResponse;
import com.branezo.liveapp.live.viewbinder.MatchOfAnchorItemViewBinder;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class MySubscribeFragment extends BaseRecyclerViewFragment {
    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String EXTRA_TYPE = "extra_type";
    /**
     * Read from arguments in onCreate and sent with both the list request and the remove request.
     * It stays 0 when no arguments were set.
     */
    private int type;
    private int page = 1;

    /**
     * Stores type in the fragment's arguments bundle, which Android keeps when it recreates the
     * fragment, so onCreate can read it back then as well.
     */
    public static Fragment newInstance(int type) {
        MySubscribeFragment fragment = new MySubscribeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(EXTRA_TYPE);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        MatchOfAnchorItemViewBinder binder = new MatchOfAnchorItemViewBinder();
        // A row click sends a remove request for that match with this fragment's type. The row
        // leaves the list only after the server confirms.
        binder.setOnClickListener((position, match) -> {
            Api.matchAttentionOpe(match.getMatchId(), type, Api.REMOVEATTENTION, new RequestCallback<Boolean>() {
                @Override
                public void onSucceed(Boolean response) {
                    if (isViewDestroyed) {
                        return;
                    }
                    // requestData sets isAttention to 1 on every loaded match, so for rows from
                    // this list the first of the two messages is the one shown.
                    ToastUtils.showCenter(match.getIsAttention() == 1 ? "已取消预约" : "已预约");
                    // Looks up the row's current position when the reply arrives. The empty view
                    // appears only after the last row is removed.
                    int index = mItems.indexOf(match);
                    if (index < 0) {
                        return;
                    }
                    mItems.remove(index);
                    mAdapter.notifyItemRemoved(index);
                    if (mItems.size() == 0) {
                        mStateLayout.showEmpty(null, "您还没有预约赛事哦！");
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (isViewDestroyed) {
                        return;
                    }
                    // The failure text follows the same isAttention check as the success message.
                    ToastUtils.showCenter(match.getIsAttention() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                }

                @Override
                public void onError() {
                    if (isViewDestroyed) {
                        return;
                    }
                    ToastUtils.showCenter(match.getIsAttention() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                }
            });
        });
        mAdapter.register(AnchorReserveMatch.class, binder);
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
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // Requests directly, without first showing the loading view.
        requestData();
    }

    @Override
    protected void onSecondResume() {
        // Rows already held are simply shown again. With none, a reload starts only when the
        // network is up; otherwise the retry error view appears.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else {
            if (NetworkUtils.isNetAvailable()) {
                mStateLayout.showContent();
                mRefreshLayout.autoRefresh();
            } else {
                showError();
            }
        }
    }

    private void requestData() {
        // The page size is fixed at 10 here.
        Api.requestAttentionMatch(type, page, 10, new RequestCallback<AnchorReserveMatchResponse>() {
            @Override
            public void onSucceed(AnchorReserveMatchResponse response) {
                if (isViewDestroyed) {
                    return;
                }
                boolean hasNextPage = false;
                if (page == 1) {
                    mItems.clear();
                }
                // A null response is treated the same as an empty page.
                if (response != null && !Utils.isEmpty(response.getList())) {
                    for (AnchorReserveMatch match : response.getList()) {
                        // Marks each fetched row as attended, which the click handler's messages
                        // depend on.
                        match.setIsAttention(1);
                    }
                    mItems.addAll(response.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(), response.getList().size());
                    }
                    page++;
                    // Any non-empty page counts as having a next page. A short page of 3 rows
                    // still leaves load-more open, and only a later empty reply ends it.
                    hasNextPage = true;
                } else {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(hasNextPage);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
            }
        });
    }

    /**
     * Picks content or the empty message from the row count, and skips the switch when the layout
     * already reports state 1 or 2. It then finishes the running refresh or load-more with
     * hasNextPage as its success flag.
     */
    private void refreshState(boolean hasNextPage) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "您还没有预约赛事哦！");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasNextPage);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasNextPage);
            // No-more-data is set only after a load-more; refresh clears it itself before
            // requesting.
            mRefreshLayout.setNoMoreData(!hasNextPage);
        }
    }

    /**
     * Retry for the error view. With the network up, it restarts from page 1. Without it, the
     * loading view stays for 500 ms and then the error view returns, checked against
     * isViewDestroyed because the view may be gone by then.
     */
    private View.OnClickListener onErrorClickListener = v -> {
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
        // Only the click listener is passed; the other three arguments are null.
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }
}
