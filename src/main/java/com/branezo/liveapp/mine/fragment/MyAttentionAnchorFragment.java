/*
 * Shows the rooms of anchors the user follows in a two-column grid, fetched eight per page. Lazy
 * load, refresh, load-more and the error-view retry all go through requestData. Its callback fills
 * mItems and then calls refreshState, which picks the content or empty view and closes the running
 * spinner. The page counter links these paths: refresh and retry reset it to 1, which makes the
 * next response replace the list, and each non-empty response advances it. Tapping a room opens
 * LiveRoomActivity with that room.
 */
package com.branezo.liveapp.mine.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * @description：我的关注主播
 */
public class MyAttentionAnchorFragment extends BaseRecyclerViewFragment {

    /**
     * Next page to fetch, counted from 1; the callback reads it again on arrival, so page == 1
     * there means the list is replaced rather than appended to.
     */
    private int page = 1;

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void refresh() {
        page = 1;

        // Clears the no-more-data flag that an empty or failed load-more set, so load-more works
        // again after a refresh.
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    /**
     * 实现懒加载
     */
    @Override
    protected void onLazyLoad() {
        requestData();
    }

    @Override
    protected void onSecondResume() {
        // On later resumes, loaded items are only shown again; an empty list triggers a new
        // request, or the error view when offline.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else {
            if (NetworkUtils.isNetAvailable()) {
                requestData();
            } else {
                showError();
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        ((SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams()).setMargins(ResourceUtils.dp2px(12f), ResourceUtils.dp2px(10f), ResourceUtils.dp2px(12f), 0);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);

        VideoItemViewBinder itemViewBinder = new VideoItemViewBinder();
        itemViewBinder.setVideoItemClickListener((viewId, item) -> {
            LiveRoomActivity.startActivity(getContext(), item);
        });
        mAdapter.register(RoomBean.class, itemViewBinder);
    }

    private void requestData() {
        Api.requestMyAttentionRoomListByPage(page, 8, new RequestCallback<RoomListResponse>() {

            @Override
            public void onSucceed(RoomListResponse response) {
                if (isViewDestroyed) return;

                // success is passed on to refreshState. It becomes true only when this response
                // added items.
                boolean success = false;

                if (page == 1) {
                    mItems.clear();
                }

                // A null response or an empty list leaves page unchanged and success false, which
                // refreshState turns into no-more-data during a load-more.
                if (null != response && !Utils.isEmpty(response.getList())) {
                    mItems.addAll(response.getList());

                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Example: 8 items are shown and 8 more arrive, so 16 are held and rows 8
                        // to 15 are announced as inserted.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(), response.getList().size());
                    }

                    page++;

                    success = true;
                } else if (page == 1) {
                    //是第一页并且没拿到数据，直接显示空页面
                    mAdapter.notifyDataSetChanged();
                }

                refreshState(success);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;

                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;

                refreshState(false);
            }
        });
    }

    private void refreshState(boolean success) {
        // showContent is skipped while getCurrentState() returns 1, and showEmpty while it returns
        // 2, so a view that would not change is not reset.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "您还没有关注的主播哦~");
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

    private View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();

        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestData();
        } else {
            // Offline, the loading view stays for 500 ms before the error view returns; the
            // destroyed check covers a view that went away during the delay.
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) return;

                showError();
            }, 500);
        }
    };
}
