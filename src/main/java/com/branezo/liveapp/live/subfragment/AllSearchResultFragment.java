/*
 * Builds the combined search-result list for a keyword. One request returns both matching anchors
 * and matching live rooms, and the success callback rebuilds mItems as an optional single anchor
 * row followed by a category header and the rooms. The adapter, refresh layout, state layout, word
 * and isViewDestroyed come from SearchResultChildFragment; this class registers a binder for each
 * item type and a grid that gives rooms half width and everything else full width. Paging is off,
 * so each non-empty result replaces the whole list. Follow clicks in the anchor row update the
 * matching anchor in place only after the server succeeds.
 */
package com.branezo.liveapp.live.subfragment;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.AllSearchResponse;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.subactivity.AnchorSearchActivity;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.live.viewbinder.HotAnchorClickListener;
import com.branezo.liveapp.live.viewbinder.HotAnchorListViewBinder;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;

/**
 * 搜索结果全部页面
 */

public class AllSearchResultFragment extends SearchResultChildFragment {

    @Override
    protected void initViews() {
        super.initViews();
        // Load more is turned off because search sends a single request with no page number;
        // loadMore below has nothing to do for the same reason.
        mRefreshLayout.setEnableLoadMore(false);
        // The cast holds only while the RecyclerView's parent is the SmartRefreshLayout; the 12dp
        // side margins inset the grid from the screen edges.
        SmartRefreshLayout.LayoutParams lp = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        lp.setMargins(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        // Each class put into mItems needs a registered binder, and Category, RoomBean and
        // AnchorListResponse are the three types search adds.
        mAdapter.register(Category.class, categoryViewBinder);
        VideoItemViewBinder videoViewBinder = new VideoItemViewBinder();
        videoViewBinder.setVideoItemClickListener((position, item) ->
                LiveRoomActivity.startActivity(getActivity(), item));
        mAdapter.register(RoomBean.class, videoViewBinder);
        // All anchors of one result sit inside a single AnchorListResponse, so this binder draws
        // them together as one row under one title.
        HotAnchorListViewBinder hotAnchorListViewBinder = new HotAnchorListViewBinder(false);
        hotAnchorListViewBinder.setTitle("相关主播");
        hotAnchorListViewBinder.setOnClickListener(new HotAnchorClickListener() {
            @Override
            public void onSeeMore() {
                AnchorSearchActivity.start(getActivity(), word);
            }

            // attentionType 1 is treated as followed, so the request removes the follow; any other
            // value adds one. Without a login the user is sent to the login screen and no request
            // is made.
            @Override
            public void addAttention(int position, Anchor anchor) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    return;
                }
                Api.anchorAttentionOpe(anchor.getUserId(), anchor.getAttentionType() == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, new RequestCallback<Boolean>() {
                    @Override
                    public void onSucceed(Boolean result) {
                        if (isViewDestroyed) {
                            return;
                        }
                        // The toast text and the new value set in the loop below both read the
                        // anchor's state before the flip happens.
                        ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "已取消关注" : "已关注");
                        mStateLayout.showContent();
                        // Finds the first AnchorListResponse whose list is long enough to hold
                        // position, flips that anchor between 1 and 0, and notifies only that
                        // adapter row with the anchor's index as payload; position 2 in a row at
                        // mItems index 0 gives notifyItemChanged(0, 2).
                        for (int i = 0; i < mItems.size(); i++) {
                            Object o = mItems.get(i);
                            if ((o instanceof AnchorListResponse) && position < ((AnchorListResponse) o).getList().size()) {
                                ((AnchorListResponse) o).getList().get(position).setAttentionType(anchor.getAttentionType() == 1 ? 0 : 1);
                                mAdapter.notifyItemChanged(i, position);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                    }
                });
            }

            @Override
            public void onItemClick(int position, Anchor anchor) {
                // Opens the anchor's room by its room id, whereas room cells pass the whole
                // RoomBean.
                LiveRoomActivity.startActivity(getContext(), anchor.getRoomId());
            }
        });
        mAdapter.register(AnchorListResponse.class, hotAnchorListViewBinder);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // Two spans: a RoomBean takes one so rooms sit two per line, while the anchor row and the
        // header take both. Items [anchors, header, room, room, room] lay out as the anchor row,
        // the header, two rooms, then one room alone.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mItems.get(position) instanceof RoomBean ? 1 : 2;
            }
        });
        return gridLayoutManager;
    }

    @Override
    protected void onLazyLoad() {
        // When word is empty no request is sent, so the loading view stays.
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(word)) {
            search(word);
        }
    }

    @Override
    protected void onSecondResume() {
        // Each later resume starts a pull-to-refresh in code, showing the refresh header; the
        // search callbacks below close it.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void refresh() {
        search(word);
    }

    @Override
    protected void loadMore() {

    }

    @Override
    public void search(String word) {
        // The callbacks below tag items with this word argument, which shadows the field of the
        // same name.
        super.search(word);
        Api.searchByWord(word, new RequestCallback<AllSearchResponse>() {
            @Override
            public void onSucceed(AllSearchResponse result) {
                // Results that arrive after the view is gone are dropped so no destroyed view is
                // touched.
                if (isViewDestroyed) {
                    return;
                }
                // A null result, or one with no rooms and no users, shows the empty state and
                // leaves mItems as it was. Otherwise, for example, 3 users and 4 rooms give six
                // items: the anchor row, the header and four rooms.
                if (result != null && (result.getRoomSize() != 0 || result.getUserSize() != 0)) {
                    mItems.clear();
                    if (result.getUserSize() > 0) {
                        AnchorListResponse anchorListResponse = new AnchorListResponse();
                        for (Anchor anchor : result.getUserList()) {
                            // Every anchor and room carries the keyword of the search that
                            // produced it.
                            anchor.setWord(word);
                        }
                        anchorListResponse.setList(result.getUserList());
                        mItems.add(anchorListResponse);
                    }
                    if (result.getRoomSize() > 0) {
                        mItems.add(new Category("相关直播", false));
                        for (RoomBean roomBean : result.getRoomList()) {
                            roomBean.setKeyWord(word);
                        }
                        mItems.addAll(result.getRoomList());
                    }
                    mStateLayout.showContent();
                    // finishRefresh is called only while a refresh runs, since the first load from
                    // onLazyLoad uses the loading view instead of the refresh header.
                    if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                        mRefreshLayout.finishRefresh(true);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Empty and failed results both end in the empty state, and a running refresh
                    // finishes with false.
                    showEmpty();
                    if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                        mRefreshLayout.finishRefresh(false);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                showEmpty();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                showEmpty();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
    }
}
