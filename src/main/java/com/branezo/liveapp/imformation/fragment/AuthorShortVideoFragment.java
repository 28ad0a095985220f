/*
 * Shows one author's short videos in a two-column staggered grid, loaded page by page from the
 * server by user id. onLazyLoad, refresh and loadMore all go through requestData, whose callbacks
 * share the page counter and mItems with the rest of the fragment. refresh resets page to 1 so the
 * next response replaces the list, while later pages append to it. refreshState then picks the
 * content or empty view and ends whichever refresh or load-more is running. Tapping a video opens
 * a pager over all loaded videos, and the like button sends a request only when LoginService
 * reports auto-login.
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
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;

public class AuthorShortVideoFragment extends BaseRecyclerViewFragment {
    private static final String EXTRA_USER_ID = "extra_user_id";

    private int userId;
    /**
     * Next page to request, starting at 1; it advances only after a response brings records, so a
     * failed or empty page is asked for again on the next load-more.
     */
    private int page = 1;

    public static AuthorShortVideoFragment newInstance(int userId) {
        AuthorShortVideoFragment fragment = new AuthorShortVideoFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_USER_ID,userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments userId stays 0 and the empty view is shown instead.
        if (getArguments()!= null){
            userId = getArguments().getInt(EXTRA_USER_ID);
        }else {
            mStateLayout.showEmpty();
        }

    }

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void refresh() {
        page =1;
        // Clears the no-more-data flag that a short or empty page may have set, so load-more works
        // again after the refresh.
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
        ShortVideoItemViewBinder binder = new ShortVideoItemViewBinder(1000);
        binder.setClickListener(new ShortVideoItemViewBinder.ClickListener() {
            @Override
            public void onClickLike(int position, ShortVideo bean) {
                doLike(position, bean);
            }

            @Override
            public void onItemClick(int position, ShortVideo bean) {
                // Copies only the ShortVideo items from mItems so the pager gets the same videos
                // in the same order as the grid; position is passed unchanged as the starting
                // index.
                ArrayList<ShortVideo> videos = new ArrayList<>();
                for (Object o : mItems) {
                    if (o instanceof ShortVideo) {
                        videos.add((ShortVideo) o);
                    }
                }

                ShortVideoPagerActivity.enter(getActivity(), position, videos);
            }
        });
        mAdapter.register(ShortVideo.class, binder);
        ((LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams()).topMargin = ResourceUtils.dp2px(8);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    private void doLike(int position, ShortVideo bean) {
        if (LoginService.isAutoLogin()) {
            Api.likeVideo(bean.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                @Override
                public void onSucceed(ShortVideoLikeResponse response) {
                    // The request may finish after the view is gone; every callback returns early
                    // in that case instead of touching views.
                    if (isViewDestroyed) {
                        return;
                    }
                    // The position is checked again because a refresh can replace mItems while the
                    // like request is in flight; the item there takes the server's like flag and
                    // count, and the REFRESH_LIKE payload limits the rebind to the like part.
                    if (position >= 0 && position < mItems.size()) {
                        ((ShortVideo) mItems.get(position)).setHasStars(response.getHasStars());
                        ((ShortVideo) mItems.get(position)).setStarsNum(response.getCount());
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
            // When not logged in, no request is sent; the user is told to log in and the login
            // screen opens.
            ToastUtils.showCenter(R.string.toast_login_first);
            LoginActivity.enterLogin(getActivity());
        }
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        requestData();
    }

    private void requestData() {
        Api.requestAuthorShortVideoList(page,userId, new RequestCallback<ShortVideoListResponse>() {
            @Override
            public void onSucceed(ShortVideoListResponse response) {
                if (isViewDestroyed) {
                    return;
                }

                boolean success = false;
                // Page 1 means a fresh load, so the old items are dropped first, and an empty
                // first page still notifies the adapter so the cleared grid is redrawn.
                if (page == 1) {
                    mItems.clear();
                }

                if (response != null && !Utils.isEmpty(response.getRecords())) {
                    mItems.addAll(response.getRecords());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // New records start right after the old items: with 20 items shown and 10
                        // new records, size becomes 30 and the insert covers 10 items from index
                        // 20.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getRecords().size(), response.getRecords().size());
                    }
                    page++;
                    success = true;
                } else {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(success);
                // A reported total below 20 turns off load-more, whatever page was just fetched.
                if (response!= null && response.getTotal() < 20){
                    mRefreshLayout.setNoMoreData(true);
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
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.net_request_error);
                refreshState(false);
            }
        });
    }

    @Override
    protected void onSecondResume() {
        // On return, loaded items are simply shown; with none, a refresh starts if the network is
        // up, otherwise the error view appears.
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
        // Shows content when items exist, or the empty view with a fixed message when none do,
        // unless the state layout already reports the state code checked for that case.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null , "暂无相关短视频哦~");
        }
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
         * Retry handler for the error view: with network it restarts from page 1; without it, the
         * loading view shows for 500 ms before the error view returns, so each tap gives visible
         * feedback.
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
}
