/*
 * Shows one user's posts as a paged list, fetched by user id through Api.requestAuthorPostList.
 * The page field carries the paging state across calls. A refresh or an error retry resets it to 1
 * and clears the list, a load-more reuses it, and each non-empty response advances it. Every
 * request outcome ends in refreshState, which picks the content or empty layout and closes
 * whichever pull gesture is running. Row taps lead to detail, circle or image screens. A like
 * needs a logged-in user and updates the row only after the server reports success.
 */
package com.branezo.liveapp.imformation.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.community.viewbinder.CommunityInfoViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AuthorCommunityFragment extends BaseRecyclerViewFragment {

    /**
     * newInstance writes the user id under this key and onCreate reads it back, so both must use
     * the same string.
     */
    private static final String EXTRA_USER_ID = "extra_user_id";

    /**
     * Holds the next page to request, not the last one loaded. For example, after two non-empty
     * pages it is 3, so the next load-more asks for page 3.
     */
    private int page = 1;
    private int pageSize = 10;
    private int userId;

    /**
     * The retry handler on the error screen. With a network it restarts from page 1. Without one
     * it keeps the loading view up for 500 ms and then shows the error again, and it first checks
     * isViewDestroyed because the view may be gone by then.
     */
    private View.OnClickListener onErrorClickListener = v -> {

        mStateLayout.showLoading();

        if (NetworkUtils.isNetAvailable()) {
            page = 1;
            requestData();

        } else {
            mRefreshLayout.postDelayed(() -> {

                if (isViewDestroyed) return;

                showError();

            }, 500);
        }
    };

    public static AuthorCommunityFragment newInstance(int userId) {
        AuthorCommunityFragment fragment = new AuthorCommunityFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_USER_ID, userId);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            userId = getArguments().getInt(EXTRA_USER_ID);

        } else {

            // Without arguments userId keeps its default of 0.
            mStateLayout.showEmpty();
        }
    }

    @Override
    protected void loadMore() {

        // page is left alone here because the last successful response already advanced it to the
        // next page.
        requestData();
    }

    @Override
    protected void refresh() {

        page = 1;
        // Clears any earlier "no more data" mark, which refreshState sets after an empty or failed
        // load-more, so paging works again after a refresh.
        mRefreshLayout.setNoMoreData(false);

        requestData();
    }

    @Override
    protected void initViews() {
        super.initViews();

        CommunityInfoViewBinder binder = new CommunityInfoViewBinder(getContext());

        binder.setShowMore(false);
        binder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean item) {

                // A user who is not logged in is sent to login and nothing is requested.
                if (!LoginService.isAutoLogin()) {

                    LoginActivity.enterLogin(getContext());

                    return;
                }

                // A hasLike of 0 means the post is not liked yet. Any other value only shows a
                // toast, so no repeat request is sent.
                if (item.getHasLike() == 0) {

                    like(position, item);

                } else {
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean item) {
                doShare(item.getId(), item.getTitle(), item.getImageList());
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean item) {
                CommentDetailActivity.enter(getContext(), item);
            }

            @Override
            public void onClickCircle(String circleName, int position, PostListRes.DataBean.PostListBean item) {
                CircleMainActivity.startActivity(getActivity(), item.getCircleId());
            }

            @Override
            public void onClickImage(View view, List<?> itemList, int currentPosition, String imageUrl) {
                // The cast only holds if the binder hands over an ArrayList of URL strings.
                ImageViewerActivity.enter(getContext(), (ArrayList<String>) itemList, currentPosition);
            }

            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean item) {

            }
        });

        mAdapter.register(PostListRes.DataBean.PostListBean.class, binder);

        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        // Gives the list 6 dp of top padding above the first card.
        mRecyclerView.setPadding(0, ResourceUtils.dp2px(6), 0, 0);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {

        mStateLayout.showLoading();

        requestData();
    }

    private void requestData() {

        Api.requestAuthorPostList(page, pageSize, userId, new RequestCallback<PostListRes.DataBean>() {
            @Override
            public void onSucceed(PostListRes.DataBean result) {

                // Stops late responses from touching views that are already torn down.
                if (isViewDestroyed) return;

                boolean isLoadMoreSuccess = false;

                // Page 1 means a fresh load or a refresh, so the old rows are dropped and the
                // response replaces them instead of being appended.
                if (page == 1) {

                    mItems.clear();
                }

                if (result != null && !Utils.isEmpty(result.getPostList())) {

                    mItems.addAll(result.getPostList());

                    if (page == 1) {

                        mAdapter.notifyDataSetChanged();
                    } else {

                        // The new rows sit at the tail of the list. With 10 rows already shown and
                        // 10 arriving, the size becomes 20 and the insert covers positions 10 to
                        // 19.
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getPostList().size(), result.getPostList().size());
                    }

                    isLoadMoreSuccess = true;
                    // page moves on only when rows arrived, so an empty or failed load-more asks
                    // for the same page next time.
                    page++;

                } else {

                    // An empty first page still needs a full notify, or the rows cleared above
                    // would stay on screen.
                    if (page == 1) {

                        mAdapter.notifyDataSetChanged();
                    }
                }

                refreshState(isLoadMoreSuccess);
            }

            @Override
            public void onFailed(int code, String msg) {

                if (isViewDestroyed) return;

                refreshState(false);
            }

            @Override
            public void onError() {

                if (isViewDestroyed) return;

                refreshState(false);
            }
        });
    }

    /**
     * Called after every request outcome. It chooses the content or empty layout from the list
     * size alone, so a failed refresh that leaves earlier rows still shows them. It then ends only
     * the gesture that is active. After a failed or empty load-more it also marks "no more data",
     * which blocks further load-more until refresh clears the mark.
     */
    private void refreshState(boolean loadMoreSuccess) {

        if (mItems.size() > 0) {

            // 1: content state
            if (mStateLayout.getCurrentState() != 1) {

                mStateLayout.showContent();
            }
        } else {

            // 2: empty state
            if (mStateLayout.getCurrentState() != 2) {

                mStateLayout.showEmpty(null, null);
            }
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {

            mRefreshLayout.finishRefresh(loadMoreSuccess);

        } else if (mRefreshLayout.getState() == RefreshState.Loading) {

            mRefreshLayout.finishLoadMore(loadMoreSuccess);
            mRefreshLayout.setNoMoreData(!loadMoreSuccess);
        }
    }

    @Override
    protected void onSecondResume() {

        // Runs when the fragment resumes again. An empty list triggers a fresh pull-to-refresh if
        // the network is up, and shows the error screen otherwise.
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

    private void showError() {

        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    private void like(final int position, final PostListRes.DataBean.PostListBean item) {

        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {

            @Override
            public void onSucceed(ResTrue result) {

                if (isViewDestroyed) return;

                // The row changes only when the server returns the success code. The like count is
                // then raised by one locally, and the REFRESH_LIKE_STATE payload lets the binder
                // redraw just the like part of the row at the position captured when it was
                // tapped.
                if (result != null) {

                    if (result.getCode() == HttpConst.RES_CODE_SUCCESS) {

                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);

                        mAdapter.notifyItemChanged(position, CommunityInfoViewBinder.REFRESH_LIKE_STATE);

                    } else {

                        toast(result.getMessage());
                    }
                } else {

                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {

                if (isViewDestroyed) return;

                toastError();
            }

            @Override
            public void onError() {

                if (isViewDestroyed) return;

                toastError();
            }
        });
    }

    private void doShare(int id, String title, List<String> list) {

        final Activity _activity = getActivity();

        if (_activity == null) return;

        // The shared text is the title followed by the link from ShareUtil.getUrl(4) with the post
        // id appended. The title is also passed on its own.
        ShareUtil.shareText(_activity, title + ShareUtil.getUrl(4) + id, title);
    }
}
