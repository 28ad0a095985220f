/*
 * Lists the live rooms of one channel in a two-column grid, with pull-to-refresh and paged
 * load-more. getInstance picks the fragment class by channel id. onLazyLoad, refresh, loadMore and
 * the error view's retry all go through requestData, which fetches the current page, replaces or
 * extends mItems, and advances page only when rooms arrive. refreshState then picks the content or
 * empty state and ends whichever refresh or load-more gesture is running. Tapping a room opens
 * LiveRoomActivity for it.
 */
package com.branezo.liveapp.live.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.LiveChannel;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

@SuppressWarnings("FieldCanBeLocal")
public class LiveChildFragment extends BaseRecyclerViewFragment {
    private static final String EXTRA_LIVE_CHANNEL = "extra_live_channel";
    /**
     * Next page to request. refresh and the error retry set it back to 1, and each non-empty page
     * advances it.
     */
    protected int page = 1;
    protected int pageSize = 10;
    /** True when the last request failed or hit a network error, rather than returning a page. */
    private boolean requestFailed;

    private LiveChannel liveChannel;

    public static LiveChildFragment getInstance(LiveChannel channel) {
        LiveChildFragment fragment;

        // id -1 is the recommend channel
        if (channel.getId() == -1) {
            fragment = new RecommendChannelFragment();
        } else {
            fragment = new LiveChildFragment();
        }
        // The channel is passed as a Parcelable argument and read back in onCreate. channel must
        // be non-null, since its id is read above.
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_LIVE_CHANNEL, channel);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            liveChannel = getArguments().getParcelable(EXTRA_LIVE_CHANNEL);
            if (liveChannel != null) {
                // Channel -1 pages by 8 rooms; all other channels page by 10.
                pageSize = liveChannel.getId() == -1 ? 8 : 10;
            }
        }
    }

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void refresh() {
        // Clearing no-more-data lets load-more run again after an earlier page came back empty.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void onLazyLoad() {
        // Without network the error view is shown and no request is sent; its retry listener
        // checks the network again.
        if (NetworkUtils.isNetAvailable()) {
            Log.w(TAG, "网络可用");
            mStateLayout.showLoading();
            requestData();
        } else {
            Log.w(TAG, "网络不可用");
            showError();
        }
    }

    private void requestData() {
        Api.requestRoomListByPage(liveChannel.getId(), page, pageSize, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse response) {
                if (isViewDestroyed) {
                    return;
                }
                boolean gotData = false;
                // Page 1 replaces the list, so a refresh drops the old rooms before the new ones
                // are added.
                if (page == 1) {
                    mItems.clear();
                }
                // 判断是否可以加载更多
                if (null == response || Utils.isEmpty(response.getList())) {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    gotData = true;
                    mItems.addAll(response.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The inserted range starts at the old size. With 10 rooms shown and 10
                        // new ones, rows 10 to 19 are reported.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(), response.getList().size());
                    }
                    // page moves on only when rooms came back, so after an empty or failed
                    // load-more the same page is asked for next time.
                    page++;
                }
                requestFailed = false;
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
                requestFailed = true;
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                requestFailed = true;
                refreshState(false);
            }
        });
    }

    protected void refreshState(boolean gotData) {
        Log.w(TAG, "refreshState" + mItems.size() + ";;;gotData:" + gotData);
        // The state layout is switched by whether any rooms are held, not by whether this request
        // returned data, so a failed load-more keeps the earlier rooms on screen.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.mipmap.empty_state_live_fragment),
                    "没有可查看的视频直播赛事哦！");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(gotData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(gotData);
            // Only a successful load-more that returned nothing marks the end of the list. After a
            // failure, requestFailed keeps load-more available for a retry.
            mRefreshLayout.setNoMoreData(!gotData && !requestFailed);
        }
    }

    protected void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    /**
     * Retry from the error view: with network it restarts from page 1. Without network the error
     * view comes back after 500 ms, which is skipped if the view is gone by then.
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

    @Override
    protected void onSecondResume() {
        // Rooms already loaded are simply shown again. With nothing loaded, an automatic refresh
        // is started when there is network, and the error view is shown when there is none.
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

    @Override
    protected void initViews() {
        super.initViews();
        // The cast assumes the RecyclerView's layout params belong to a SmartRefreshLayout; the
        // list gets an 8dp margin on every side.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        int margin = ResourceUtils.dp2px(8);
        layoutParams.setMargins(margin, margin, margin, margin);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        final VideoItemViewBinder videoItemViewBinder = new VideoItemViewBinder(true);
        videoItemViewBinder.setVideoItemClickListener((position, bean) -> {
            LiveRoomActivity.startActivity(getActivity(), bean);
        });
        mAdapter.register(RoomBean.class, videoItemViewBinder);
    }
}
