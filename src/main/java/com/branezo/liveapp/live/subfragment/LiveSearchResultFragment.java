/*
 * Shows live rooms that match the search word in a two-column grid, 8 per page. search is the
 * single entry point: a word that differs from the stored one resets paging and is handed to the
 * parent class. Repeating the stored word, as loadMore and refresh do, fetches the current page.
 * Each successful response is checked against the current word, each room is tagged with it and
 * merged into mItems, and refreshState then sets the content or empty view and finishes the
 * running gesture.
 */
package com.branezo.liveapp.live.subfragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class LiveSearchResultFragment extends SearchResultChildFragment {

    /**
     * Next page for the current word. A new word in search() and refresh() set it back to 1.
     */
    private int page = 1;

    @Override
    protected void loadMore() {
        search(word);
    }

    @Override
    protected void refresh() {
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        search(word);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected void initViews() {
        super.initViews();
        final ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        ((SmartRefreshLayout.LayoutParams) layoutParams).setMargins(
                ResourceUtils.dp2px(12), ResourceUtils.dp2px(10), ResourceUtils.dp2px(12), 0);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        final VideoItemViewBinder videoItemViewBinder = new VideoItemViewBinder();
        videoItemViewBinder.setVideoItemClickListener((position, bean) -> {
            LiveRoomActivity.startActivity(getActivity(), bean);
        });
        mAdapter.register(RoomBean.class, videoItemViewBinder);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        // No request is made while the word is empty.
        if (!TextUtils.isEmpty(word)) {
            search(word);
        }
    }

    @Override
    protected void onSecondResume() {
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else {
            // With nothing loaded, a stored word is searched again; without a word the empty view
            // is shown.
            if (!TextUtils.isEmpty(word)) {
                mStateLayout.showLoading();
                search(word);
            } else {
                showEmpty();
            }
        }
    }

    @Override
    public void search(String word) {
        // A new word starts from its first page and is the word that refresh and load-more use.
        if (!TextUtils.equals(word, this.word)) {
            page = 1;
            super.search(word);
        }
        // The page size is fixed at 8. For example, after the first page of a word arrives page is
        // 2, so the next loadMore asks for page 2 of the same word.
        Api.requestRoomListByWord(word, page, 8, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse response) {
                // A late success for a word that is no longer current is not merged, so results
                // from an earlier search do not mix into the list for the new one.
                if (isViewDestroyed || !TextUtils.equals(word, LiveSearchResultFragment.this.word)) {
                    return;
                }
                boolean gotData = false;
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
                    // Each room is tagged with the word it matched.
                    for (RoomBean bean : response.getList()) {
                        bean.setKeyWord(word);
                    }
                    mItems.addAll(response.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(),
                                response.getList().size());
                    }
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
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            showEmpty();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(gotData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(gotData);
            // Here any load-more that yields no rooms, whether it failed or came back empty, marks
            // no more data; refresh clears the flag.
            mRefreshLayout.setNoMoreData(!gotData);
        }
    }
}
