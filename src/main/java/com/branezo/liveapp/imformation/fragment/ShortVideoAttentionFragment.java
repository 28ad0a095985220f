/*
 * Shows the logged-in user's followed-authors short-video feed, and falls back to a list of
 * recommended authors when that feed is empty. Loading starts in onLazyLoad or onSecondResume only
 * after a login check. Refresh and loadMore both go through requestData, which fills the shared
 * mItems list page by page and then hands off to refreshState. refreshState picks the mode: a
 * non-empty feed switches to a two-column staggered grid, while an empty first page triggers
 * requestRecommendData. That method swaps back to a vertical list holding a String placeholder, a
 * Category header and RecommendAuthor rows, each rendered by its registered binder.
 */
package com.branezo.liveapp.imformation.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.ShortVideoPagerActivity;
import com.branezo.liveapp.imformation.adapter.EmptyAttentionShortVideoViewBinder;
import com.branezo.liveapp.imformation.adapter.RecommendAuthorViewBinder;
import com.branezo.liveapp.imformation.adapter.ShortVideoItemViewBinder;
import com.branezo.liveapp.imformation.entity.RecommendAuthor;
import com.branezo.liveapp.imformation.entity.RecommendAuthorResponse;
import com.branezo.liveapp.imformation.entity.ShortVideo;
import com.branezo.liveapp.imformation.entity.ShortVideoListResponse;
import com.branezo.liveapp.imformation.main.ShortVideoFragment;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;

public class ShortVideoAttentionFragment extends BaseRecyclerViewFragment {

    /**
     * Next page to request, starting at 1. It advances only after a page that returned records, so
     * a failed or empty request retries the same page; refresh resets it.
     */
    private int page = 1;

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void refresh() {
        // Resetting page and clearing the no-more-data flag lets a pull-to-refresh reload from the
        // first page, even after recommend mode or a short page had turned load-more off.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 顶部间距
        ((ViewGroup.MarginLayoutParams) mRefreshLayout.getLayoutParams()).setMargins(0, ResourceUtils.dp2px(8), 0, 0);
        // 推荐作者
        RecommendAuthorViewBinder recommendAuthorViewBinder = new RecommendAuthorViewBinder(getActivity());
        recommendAuthorViewBinder.setOnClickListener(new RecommendAuthorViewBinder.OnClickListener() {
            @Override
            public void onAddAttention(final int position, RecommendAuthor item) {
                // Following requires a logged-in user; otherwise the login screen opens and no
                // request is sent.
                if (!LoginService.isAutoLogin()) {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(getActivity());
                    return;
                }

                Api.addUserAttention(item.getUserId(), new RequestCallback<Integer>() {
                    @Override
                    public void onSucceed(Integer result) {
                        // A response that arrives after the view is destroyed is ignored, so no
                        // destroyed view or adapter is touched.
                        if (isViewDestroyed) {
                            return;
                        }

                        // On success the author at the tapped position gets attention state 1, and
                        // that row is notified with the REFRESH_STATE payload so the binder can
                        // rebind just the follow state.
                        ToastUtils.showCenter("关注成功");
                        ((RecommendAuthor) mItems.get(position)).setAttentionState(1);
                        mAdapter.notifyItemChanged(position, RecommendAuthorViewBinder.REFRESH_STATE);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isViewDestroyed) {
                            return;
                        }

                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showCenter("关注失败，请稍后重试");
                        } else {
                            ToastUtils.showCenter(message);
                        }
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) {
                            return;
                        }

                        ToastUtils.showCenter("关注失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onClickVideo(RecommendAuthor item, int position) {
                // Opens the pager on the author's own video list at the tapped index; the cast
                // requires getMovie to return an ArrayList.
                ShortVideoPagerActivity.enter(getActivity(), position, (ArrayList<ShortVideo>) item.getMovie());
            }
        });
        mAdapter.register(RecommendAuthor.class, recommendAuthorViewBinder);
        // 空数据
        EmptyAttentionShortVideoViewBinder empty = new EmptyAttentionShortVideoViewBinder();
        // Tapping the empty placeholder calls toHot on the parent, and the cast requires this
        // fragment to be hosted inside a ShortVideoFragment.
        empty.setOnClickListener(v -> ((ShortVideoFragment) ShortVideoAttentionFragment.this.getParentFragment()).toHot());
        // The String item is the placeholder that requestRecommendData puts first; onSecondResume
        // checks the first item's type to detect that mode.
        mAdapter.register(String.class, empty);
        // 标签
        mAdapter.register(Category.class, new CategoryViewBinder());
        // 短视频
        ShortVideoItemViewBinder shortVideoItemViewBinder = new ShortVideoItemViewBinder(0);
        shortVideoItemViewBinder.setClickListener(new ShortVideoItemViewBinder.ClickListener() {
            @Override
            public void onClickLike(int position, ShortVideo item) {

            }

            @Override
            public void onItemClick(int position, ShortVideo item) {
                // Collects just the ShortVideo items from mItems for the pager, and passes the
                // adapter position unchanged as the starting index into that filtered list.
                ArrayList<ShortVideo> videos = new ArrayList<>();
                for (Object video : mItems) {
                    if (video instanceof ShortVideo) {
                        videos.add((ShortVideo) video);
                    }
                }
                ShortVideoPagerActivity.enter(getActivity(), position, videos);
            }
        });
        mAdapter.register(ShortVideo.class, shortVideoItemViewBinder);
        // 透明背景
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // Vertical list used in recommend mode; refreshState replaces it with a two-column
        // staggered grid once videos are shown, and requestRecommendData restores it.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // Without login nothing is requested; the user is sent to the login screen and the list
        // stays as it is.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
        } else {
            mStateLayout.showLoading();
            requestData();
        }
    }

    private void requestData() {
        // Requests the current page with a channel id of 0.
        Api.requestShortVideoList(page, 0, new RequestCallback<ShortVideoListResponse>() {
            @Override
            public void onSucceed(ShortVideoListResponse response) {
                if (isViewDestroyed) {
                    return;
                }

                boolean requestSuccess = false;
                // The first page replaces the list, so mItems is cleared before the result is
                // checked. An empty first page therefore leaves mItems empty, which refreshState
                // takes as the cue to load recommendations.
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
                        // Example: with 20 items shown and 10 new records, the insert range starts
                        // at 30 - 10 = 20 and spans 10 rows.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getRecords().size(), response.getRecords().size());
                    }
                    page++;
                    requestSuccess = true;
                }

                refreshState(requestSuccess);
                // A total below 20 turns load-more off. Because this runs after refreshState, it
                // overrides the flag refreshState may have just set.
                if (response != null && response.getTotal() < 20) {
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

                // A failure still goes through refreshState; on the first page with nothing shown,
                // that leads to the recommendation request instead of an error view.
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
        // Each return to the fragment re-checks login before touching the list.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
        } else {
            // 初始化
            if (Utils.isEmpty(mItems)) {
                mStateLayout.showLoading();
                requestData();
            } else if (mItems.get(0) instanceof String) {
                mStateLayout.showContent();
                mRefreshLayout.autoRefresh();
            } else {
                mStateLayout.showContent();
            }
        }
    }

    private void refreshState(boolean success) {
        // page stays 1 and the list stays empty after a first page that failed or returned
        // nothing. In that case the running refresh is finished and recommendations are fetched
        // rather than an empty state being shown.
        if (page == 1 && mItems.size() == 0) {
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh(success);
            }
            requestRecommendData();
        } else {
            if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
                mStateLayout.showContent();
            }
            // A new two-column staggered grid is set on every call through this branch, replacing
            // the vertical list that recommend mode uses.
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh(success);
            } else if (mRefreshLayout.getState() == RefreshState.Loading) {
                mRefreshLayout.finishLoadMore(success);
                // After a failed load-more the flag becomes true, which stops further load-more
                // until a refresh clears it.
                mRefreshLayout.setNoMoreData(!success);
            }
        }
    }

    private void requestRecommendData() {
        Api.requestRecommendShortVideo(new RequestCallback<RecommendAuthorResponse>() {
            @Override
            public void onSucceed(RecommendAuthorResponse response) {
                if (isViewDestroyed) {
                    return;
                }
                // Restores the vertical list, then rebuilds mItems from scratch. The String
                // placeholder goes first, followed by a Category header and the authors only when
                // recommendations arrived.
                mRecyclerView.setLayoutManager(initLayoutManager());
                mItems.clear();
                mItems.add("关注");
                if (response != null && !Utils.isEmpty(response.getData())) {
                    mItems.add(new Category("你可能感兴趣的人", false, ResourceUtils.dp2px(12), 14));
                    mItems.addAll(response.getData());
                }
                mAdapter.notifyDataSetChanged();
                mStateLayout.showContent();
                // No-more-data is set so the recommend list never triggers loadMore; a refresh
                // clears the flag again.
                mRefreshLayout.setNoMoreData(true);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) {
                    return;
                }
                // On failure the list falls back to the placeholder alone, still shown as content
                // rather than an error state.
                mItems.clear();
                mItems.add("关注");
                mAdapter.notifyDataSetChanged();
                mStateLayout.showContent();
                mRefreshLayout.setNoMoreData(true);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mItems.clear();
                mItems.add("关注");
                mAdapter.notifyDataSetChanged();
                mStateLayout.showContent();
                mRefreshLayout.setNoMoreData(true);
            }
        });
    }
}
