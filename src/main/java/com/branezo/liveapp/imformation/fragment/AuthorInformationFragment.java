/*
 * Shows one user's information articles as a paged list, fetched with Api.requestInfoListByUserId.
 * Each row gets one of three layouts depending on its cover type. Paging follows the same scheme
 * as the community list. The page field resets to 1 on refresh or retry and advances after every
 * non-empty response. refreshState picks the content or empty view and closes the running pull
 * gesture. Tapping a row opens the article detail screen by id.
 */
package com.branezo.liveapp.imformation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.InformationDetailActivity;
import com.branezo.liveapp.imformation.adapter.BigImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.adapter.InformationItemClickListener;
import com.branezo.liveapp.imformation.adapter.NoImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.adapter.SmallImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.Utils;

public class AuthorInformationFragment extends BaseRecyclerViewFragment {

    private static final String EXTRA_USER_ID = "extra_user_id";

    private int page = 1;
    /**
     * Every request asks for 10 items.
     */
    private final int pageSize = 10;
    private int userId;

    /**
     * Retry from the error screen. It reloads from page 1 when online. When offline it waits 500
     * ms and shows the error again, checking that the view still exists.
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

    public static AuthorInformationFragment newInstance(int userId) {
        AuthorInformationFragment fragment = new AuthorInformationFragment();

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

            // With no arguments userId stays 0.
            mStateLayout.showEmpty();
        }
    }

    @Override
    protected void loadMore() {

        requestData();
    }

    @Override
    protected void refresh() {

        page = 1;
        // Undoes a "no more data" mark left by an earlier empty or failed load-more.
        mRefreshLayout.setNoMoreData(false);

        requestData();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Every row layout shares this listener, which opens the detail screen with the item's id
        // and false.
        InformationItemClickListener listener = (position, itemBean) -> InformationDetailActivity.enter(getContext(), itemBean.getId(), false);

        // All three binders serve the same item class, and the class linker below picks one for
        // each row.
        mAdapter.register(ImfoRes.DataBean.ListBean.class)
                .to(new NoImageInformationItemViewBinder(listener),
                        new SmallImageInformationItemViewBinder(listener),
                        new BigImageInformationItemViewBinder(listener))
                .withClassLinker((position, itemBean) -> {
                    // A vertical cover gets the big-image row and a horizontal cover gets the
                    // small-image row. Any other cover type uses the no-image row.
                    if (Const.DISPLAY_VERTICAL.equals(itemBean.getCoverType())) {
                        return BigImageInformationItemViewBinder.class;
                    }

                    if (Const.DISPLAY_HORIZONTAL.equals(itemBean.getCoverType())) {
                        return SmallImageInformationItemViewBinder.class;
                    }

                    return NoImageInformationItemViewBinder.class;
                });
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

        // This call takes the user id first and then page and pageSize, an order that differs from
        // the community request.
        Api.requestInfoListByUserId(userId, page, pageSize, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes result) {

                if (isViewDestroyed) return;

                boolean isLoadMoreSuccess = false;

                // A request for page 1 replaces the list instead of appending to it.
                if (page == 1) {
                    mItems.clear();
                }

                // Each layer of the response can be null. Any null or empty layer counts as "no
                // rows", so page does not move.
                if (result != null && result.getData() != null && !Utils.isEmpty(result.getData().getList())) {

                    mItems.addAll(result.getData().getList());

                    if (page == 1) {

                        mAdapter.notifyDataSetChanged();
                    } else {

                        // The range starts at the old size. For example, with 10 shown rows and 4
                        // new ones, the insert covers positions 10 to 13.
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getData().getList().size(), result.getData().getList().size());
                    }

                    isLoadMoreSuccess = true;
                    page++;

                } else {

                    if (page == 1) {

                        // A full notify is still needed so rows cleared for page 1 vanish even
                        // when nothing new arrived.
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
     * Shows content while any rows exist, otherwise the empty view. Then it ends the active
     * refresh or load-more. A failed or empty load-more also sets "no more data" until the next
     * refresh.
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

    /**
     * On a later resume, an empty list is reloaded through a pull-to-refresh when online, or
     * replaced by the error screen when offline.
     */
    @Override
    protected void onSecondResume() {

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

    @Override
    protected int getLayoutId() {
        // Uses its own layout instead of the base list layout.
        return R.layout.fragment_information_author;
    }
}
