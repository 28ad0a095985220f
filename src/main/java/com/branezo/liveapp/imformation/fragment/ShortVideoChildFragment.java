/*
 * Shows one video channel's short videos in a two-column staggered grid, with pull-to-refresh,
 * paged load-more and likes. newInstance stores the channel in the arguments and onCreate reads it
 * back, so it is set before initViews and requestData use its id. onLazyLoad, refresh, loadMore
 * and the error retry all go through requestData, which fills the shared mItems list page by page.
 * requestData passes the outcome to refreshState, which updates the state layout and finishes the
 * running refresh or load-more. Likes go through doLike, which updates one item in place.
 */
package com.branezo.liveapp.imformation.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.ShortVideoPagerActivity;
import com.branezo.liveapp.imformation.adapter.ShortVideoItemViewBinder;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.imformation.entity.ShortVideoLikeResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoListResponse;
import com.branezo.liveapp.imformation.entity.VideoChannel;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;

public class ShortVideoChildFragment extends BaseRecyclerViewFragment {

    private static final String EXTRA_CHANNEL = "extra_channel";

    /**
     * Next page to request. It advances only after a page that returned records, and refresh or
     * the error retry reset it to 1.
     */
    private int page = 1;
    private VideoChannel channel;

    /**
     * Factory that puts the channel into the arguments bundle; initViews and requestData read the
     * channel's id, so the fragment expects to be created here.
     */
    public static ShortVideoChildFragment newInstance(VideoChannel channel) {
        ShortVideoChildFragment fragment = new ShortVideoChildFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_CHANNEL, channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channel = getArguments().getParcelable(EXTRA_CHANNEL);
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
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ShortVideoItemViewBinder shortVideoItemViewBinder = new ShortVideoItemViewBinder(channel.getId());
        shortVideoItemViewBinder.setClickListener(new ShortVideoItemViewBinder.ClickListener() {
            @Override
            public void onClickLike(int position, ShortVideo item) {
                doLike(position, item);
            }

            @Override
            public void onItemClick(int position, ShortVideo item) {
                ArrayList<ShortVideo> videos = new ArrayList<>();
                for (Object video : mItems) {
                    if (video instanceof ShortVideo) {
                        videos.add((ShortVideo) video);
                    }
                }
                // Only ShortVideo items are collected, and the adapter position is used as the
                // starting index into that list.
                ShortVideoPagerActivity.enter(getActivity(), position, videos);
            }
        });
        mAdapter.register(ShortVideo.class, shortVideoItemViewBinder);
        // 间距
        ((LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams()).topMargin = ResourceUtils.dp2px(8);
        // 透明背景
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    private void doLike(final int position, ShortVideo item) {
        // A like is sent only for a logged-in user; otherwise the login screen opens.
        if (LoginService.isAutoLogin()) {
            Api.likeVideo(item.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                @Override
                public void onSucceed(ShortVideoLikeResponse result) {
                    if (isViewDestroyed) {
                        return;
                    }

                    // The position captured at tap time is range-checked because a refresh can
                    // clear or shorten the list while the request is in flight. The item then
                    // takes the like state and count from the response, and only that row is
                    // rebound with the REFRESH_LIKE payload.
                    if (position >= 0 && position < mItems.size()) {
                        ((ShortVideo) mItems.get(position)).setHasStars(result.getHasStars());
                        ((ShortVideo) mItems.get(position)).setStarsNum(result.getCount());
                        mAdapter.notifyItemChanged(position, ShortVideoItemViewBinder.REFRESH_LIKE);
                    }
                }

                @Override
                public void onFailed(int code, String message) {
                    if (isViewDestroyed) {
                        return;
                    }

                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.showCenter(R.string.net_request_error);
                    } else {
                        ToastUtils.showCenter(message);
                    }
                }

                @Override
                public void onError() {
                    if (isViewDestroyed) {
                        return;
                    }

                    ToastUtils.showCenter(R.string.net_request_error);
                }
            });
        } else {
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
        }
    }

    @Override
    protected void onLazyLoad() {
        // The first visible load shows the loading state before requesting the current page.
        mStateLayout.showLoading();
        requestData();
    }

    private void requestData() {
        Api.requestShortVideoList(page, channel.getId(), new RequestCallback<ShortVideoListResponse>() {
            @Override
            public void onSucceed(ShortVideoListResponse response) {
                if (isViewDestroyed) {
                    return;
                }

                boolean requestSuccess = false;
                // A first page replaces the list, so an empty result leaves mItems empty and
                // refreshState then shows the empty-state text.
                if (page == 1) {
                    mItems.clear();
                }
                if (response == null || Utils.isEmpty(response.getRecords())) {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mItems.addAll(response.getRecords());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The inserted range starts at the old size: with 40 items and 20 new
                        // records it starts at 60 - 20 = 40 and spans 20 rows.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getRecords().size(), response.getRecords().size());
                    }
                    page++;
                    requestSuccess = true;
                }

                refreshState(requestSuccess);
                // A total below 20 turns load-more off; because this runs after refreshState, it
                // overrides the flag set there.
                if (response != null && response.getTotal() < 20) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }

            // Failures show a toast and end the loading state without marking the end of data. The
            // list and page stay as they were.
            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }

                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.net_request_error);
                } else {
                    ToastUtils.showCenter(message);
                }
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }

                ToastUtils.showCenter(R.string.net_request_error);
                // setNoMoreData(false) undoes the true that refreshState(false) sets after a
                // failed load-more, so the user can pull up again to retry.
                refreshState(false);
                mRefreshLayout.setNoMoreData(false);
            }
        });
    }

    @Override
    protected void onSecondResume() {
        // Items already loaded are simply shown. An empty list is refreshed automatically when the
        // network is available; otherwise the error view with its retry listener appears.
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

    private void refreshState(boolean success) {
        // Content shows when items exist and the empty-state text when none do; each call is
        // skipped when the layout already reports that state number.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "暂无相关短视频哦~");
        }
        // Only a refresh or load-more that is actually running gets finished. A failed load-more
        // sets no-more-data here, which the failure paths in requestData then clear.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(success);
            mRefreshLayout.setNoMoreData(!success);
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * Retry handler for the error view. It shows loading, then either restarts from page 1 or,
     * with no network, shows the error again after 500 ms, so the loading state appears only
     * briefly.
     */
    private View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                // The delayed callback skips showError if the view was destroyed during the 500 ms
                // wait.
                if (isViewDestroyed) {
                    return;
                }

                showError();
            }, 500);
        }
    };
}
