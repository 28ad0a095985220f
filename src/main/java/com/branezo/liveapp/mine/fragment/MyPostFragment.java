/*
 * Lists posts from Api.requestMyPostList in pages of pageSize rows, with pull-to-refresh and
 * load-more, through a page counter, a request method and refreshState. When no posts are held,
 * the state layout shows a button that opens PostingActivity for a result. A RESULT_OK coming back
 * from that screen triggers a refresh of the list.
 */
package com.branezo.liveapp.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.PostingActivity;
import com.branezo.liveapp.community.viewbinder.MyPostItemViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.Utils;

public class MyPostFragment extends BaseRecyclerViewFragment {
    /**
     * Request code that ties the PostingActivity launched from the state layout's button to the
     * check in onActivityResult.
     */
    private static final int RQ_POSITING = 1234;

    /**
     * Next page to request. Page 1 clears mItems before new rows are added, and only a non-empty
     * reply advances it.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void loadMore() {
        requestMyPost();
    }

    @Override
    protected void refresh() {
        // Resetting page makes the reply replace the list, and clearing no-more-data reopens
        // load-more.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestMyPost();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        requestMyPost();
    }

    private void requestMyPost() {
        Api.requestMyPostList(page, pageSize, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean response) {
                if (isViewDestroyed) {
                    return;
                }
                int size = 0;
                if (page == 1) {
                    mItems.clear();
                }
                if (!Utils.isEmpty(response.getPostList())) {
                    size = response.getPostList().size();
                    mItems.addAll(response.getPostList());

                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The inserted range starts at the old size. After 10 rows are added to
                        // 10, the range is positions 10 to 19.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getPostList().size(), response.getPostList().size());
                    }
                    page++;
                } else {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(size);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(0);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(0);
            }
        });
    }

    @Override
    protected void onSecondResume() {
        // An empty list is reloaded behind the loading view. Otherwise the rows already held are
        // redrawn.
        if (mItems.size() == 0) {
            mStateLayout.showLoading();
            requestMyPost();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // No click listener is set here; the binder is only given the context.
        mAdapter.register(PostListRes.DataBean.PostListBean.class, new MyPostItemViewBinder(getContext()));
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);//利用Activity背景
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w(TAG, "onActivityResult" + requestCode + "::" + resultCode);
        // Only RESULT_OK from the posting screen started in refreshState refreshes the list. Any
        // other result leaves the list as it is.
        if (requestCode == RQ_POSITING && resultCode == Activity.RESULT_OK) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * With no rows, showError is used with a button label and a listener that starts
     * PostingActivity for a result. The rest matches the comment list: the running refresh or
     * load-more is finished as successful only if size is above 0. No-more-data is set when fewer
     * than pageSize rows came back, so 4 of 10 ends paging.
     */
    protected void refreshState(int size) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showError(0, "您还没有发布任何帖子哦~", "去发帖", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(getContext(), PostingActivity.class), RQ_POSITING);
                }
            });
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0 ? true : false);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0 ? true : false);
        }
        mRefreshLayout.setNoMoreData(size < pageSize ? true : false);
    }
}
