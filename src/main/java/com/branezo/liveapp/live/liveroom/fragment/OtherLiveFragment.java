/*
 * Fills the base class's mItems list, mAdapter, mStateLayout and mRefreshLayout with rooms from
 * Api.requestOtherRoomListByPage. The first lazy load, pull to refresh, load more and the error
 * retry all end in requestData(), and they share the page counter. Every response callback first
 * checks isViewDestroyed, then hands to refreshState(), which sets the state view from the list
 * size and ends whichever refresh or load-more gesture is running.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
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
 * Live room - 直播 tab: other live rooms in a two-column grid, paged 10 at a time. The current
 * room's id goes with every request so the server can leave it out.
 */
public class OtherLiveFragment extends BaseRecyclerViewFragment {
    /**
     * Key for the room id argument, read back in onCreate.
     */
    private static final String EXTRA_ROOM_ID = "extra_room_id";

    /**
     * The next page to request. refresh() resets it, and it advances only when a page returns
     * rooms.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * The room to exclude. It stays 0 when the fragment is created without arguments.
     */
    private long roomId;

    /**
     * The id travels in the arguments Bundle so that onCreate can read it again after the system
     * recreates the fragment.
     */
    public static OtherLiveFragment newInstance(long roomId) {
        OtherLiveFragment fragment = new OtherLiveFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomId = getArguments().getLong(EXTRA_ROOM_ID);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The cast holds only while the recycler's layout params belong to a SmartRefreshLayout,
        // so the recycler must sit directly inside one.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        int margin = ResourceUtils.dp2px(8);
        layoutParams.setMargins(margin, margin, margin, margin);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        VideoItemViewBinder videoItemViewBinder = new VideoItemViewBinder();
        // The room opens in the same LiveRoomActivity, which switches rooms in onNewIntent.
        videoItemViewBinder.setVideoItemClickListener((position, bean) -> LiveRoomActivity.startActivity(getActivity(), bean));
        mAdapter.register(RoomBean.class, videoItemViewBinder);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // Two columns, each RoomBean taking one cell.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void onLazyLoad() {
        // When offline, the error view with its retry listener is shown and no request is sent.
        if (NetworkUtils.isNetAvailable()) {
            mStateLayout.showLoading();
            requestData();
        } else {
            showError();
        }
    }

    @Override
    protected void onSecondResume() {
        // Rooms already loaded are kept; an empty list loads again when the network is up.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else if (NetworkUtils.isNetAvailable()) {
            // Shown before autoRefresh so the empty or error state does not cover the refresh that
            // follows.
            mStateLayout.showContent();
            mRefreshLayout.autoRefresh();
        } else {
            showError();
        }
    }

    @Override
    protected void refresh() {
        // With page at 1, the response handler clears mItems. setNoMoreData(false) reopens loading
        // more after an earlier empty page closed it.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected void loadMore() {
        // No increment here: page already points past the last page that returned rooms.
        requestData();
    }

    private void requestData() {
        Api.requestOtherRoomListByPage(roomId, page, pageSize, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse response) {
                // A response can land after the view is destroyed, and it then changes nothing.
                if (isViewDestroyed) {
                    return;
                }
                boolean gotData = false;
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    // The list is cleared before the emptiness check, so a page-1 answer without
                    // rooms empties the grid.
                    mItems.clear();
                }
                if (response == null || Utils.isEmpty(response.getList())) {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    gotData = true;
                    mItems.addAll(response.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // With 10 rooms shown and page 2 returning 10 more, mItems holds 20 and
                        // the insert starts at 20 - 10 = 10 with a count of 10.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(), response.getList().size());
                    }
                    // The page advances only on data, so an empty or failed load-more asks for the
                    // same page next time.
                    page++;
                }
                refreshState(gotData);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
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

    private void refreshState(boolean gotData) {
        // The state view follows mItems: rooms show the content, and no rooms show the empty
        // picture and message. The state checks keep the view from switching to the state it
        // already has.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.mipmap.empty_state_live_fragment),
                    "暂时没有其他直播哦！");
        }
        // Only a running gesture is finished. A request from onLazyLoad or the error retry leaves
        // neither branch to run. A load-more that brings no rooms, including a failed one, sets no
        // more data until refresh() clears it.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(gotData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(gotData);
            mRefreshLayout.setNoMoreData(!gotData);
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * Retry from the error view. Without a network the error comes back after 500 ms.
     */
    private View.OnClickListener onErrorClickListener = v -> {
        // The retry resets page so that a successful answer replaces the list instead of appending
        // to it.
        mStateLayout.showLoading();
        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestData();
        } else {
            // The delayed task is posted on the refresh layout's view and checks isViewDestroyed,
            // so it does nothing once the view is gone.
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);
        }
    };
}
