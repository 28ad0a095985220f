/*
 * Lists the authors the user follows in a vertical list, eight per page, and lets the user
 * unfollow each one after confirming in a dialog. Lazy load, refresh, load-more and the error
 * retry all call requestData. Its callback drops authors whose id is already shown, replaces or
 * appends to mItems, and then lets refreshState choose the content or empty view and close the
 * spinner. removeAuthor asks the server first; only on success does it remove the row and rewind
 * page, so a later load-more refills the gap without duplicates. page and mItems are the state
 * that all these paths read and change.
 */
package com.branezo.liveapp.mine.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.AttentionAuthorViewBinder;
import com.branezo.liveapp.mine.entity.AuthorListResponse;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @description：我的关注作者
 */
public class MyAttentionAuthorFragment extends BaseRecyclerViewFragment {

    /**
     * Next page to request, counted from 1. It advances after a non-empty page arrives, a removal
     * moves it back to the page holding the next unseen author, and refresh() and the error retry
     * reset it to 1.
     */
    private int page = 1;

    /**
     * Created on the first remove tap and reused afterwards; only its confirm action is set anew
     * on each tap.
     */
    private CustomDialog customDialog;

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void loadMore() {
        // Keeps page as it is, and removeAuthor may have rewound it so that the gap left by a
        // removal is refilled.
        requestData();
    }

    @Override
    protected void refresh() {
        page = 1;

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

        ((SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams()).setMargins(0, ResourceUtils.dp2px(10f), 0, 0);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);

        AttentionAuthorViewBinder attentionAuthorViewBinder = new AttentionAuthorViewBinder();
        // position is the adapter position at tap time; it goes unchanged to removeAuthor, which
        // uses it to drop the row.
        attentionAuthorViewBinder.setOnRemoveClickListener((position, author) -> {
            if (null == customDialog) {
                customDialog = new CustomDialog(getContext());
                customDialog.setTitle(R.string.title_author_revocation);
                customDialog.setTitleColor(R.color.colorPrimary);

                customDialog.setMessage(ResourceUtils.getString(R.string.confirm_tips_author_revocation));

                // Cancel only dismisses the dialog; nothing is sent to the server.
                customDialog.setCancel(ResourceUtils.getString(R.string.cancel), Dialog::dismiss);
                customDialog.setBtn_color_cancel(R.color.colorPrimaryTextDark);

                customDialog.setBtn_color_confirm(R.color.colorPrimary);
            }

            // the dialog is reused, so the confirm action must target the item clicked this time
            customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> {
                removeAuthor(position, author);
            });

            customDialog.show();
        });
        mAdapter.register(AuthorListResponse.Author.class, attentionAuthorViewBinder);
    }

    private void removeAuthor(int position, AuthorListResponse.Author author) {
        // The server is asked first; mItems and the adapter change only in onSucceed, so a failed
        // call leaves the list as it was.
        Api.removeAuthorAttention(author.getId(), new RequestCallback<String>() {
            @Override
            public void onSucceed(String response) {
                if (isViewDestroyed) return;

                // Removal goes by the index captured at the tap. Example: with 16 authors shown,
                // removing one leaves 15, so page becomes 15 / 8 + 1 = 2. The next load-more
                // re-fetches page 2, whose first seven entries are already shown and are skipped
                // by containsAuthor.
                mItems.remove(position);
                mAdapter.notifyItemRemoved(position);

                // The server list shifted by one, so the next load-more re-requests the page that
                // now holds the first unseen author; rows already shown are skipped on arrival.
                page = mItems.size() / 8 + 1;

                // Removing the last author switches straight to the empty view, because no request
                // follows that would call refreshState.
                if (mItems.size() == 0) {
                    mStateLayout.showEmpty(null, "您还没有关注的作者哦~");
                }

                ToastUtils.showCenter(R.string.author_remove_success);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;

                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter(R.string.author_remove_fail);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;

                ToastUtils.showCenter(R.string.author_remove_fail);
            }
        });
    }

    private void requestData() {
        Api.requestMyAttentionAuthorListByPage(page, 8, new RequestCallback<AuthorListResponse>() {

            @Override
            public void onSucceed(AuthorListResponse response) {
                if (isViewDestroyed) return;

                // success is passed on to refreshState. It becomes true only when this response
                // added authors.
                boolean success = false;

                if (page == 1) {
                    mItems.clear();
                }

                // Authors already shown are dropped by id here; such duplicates arrive after
                // removeAuthor rewinds page to re-fetch a partly shown page.
                if (null != response && !Utils.isEmpty(response.getAuthors())) {
                    List<AuthorListResponse.Author> authors = new ArrayList<>();
                    for (AuthorListResponse.Author author : response.getAuthors()) {
                        if (!containsAuthor(author)) {
                            authors.add(author);
                        }
                    }
                    mItems.addAll(authors);

                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Only authors that pass the filter are counted. Example: 15 are shown and
                        // 1 of 8 received is kept, so 1 row is inserted at position 15.
                        mAdapter.notifyItemRangeInserted(mItems.size() - authors.size(), authors.size());
                    }

                    // page advances and success stays true even when every received author was a
                    // duplicate and none was added, so load-more stays enabled.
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

    private boolean containsAuthor(AuthorListResponse.Author author) {
        // Scans mItems once per received author and compares ids with Objects.equals, so a null id
        // matches only another null id; items that are not authors are ignored.
        for (Object item : mItems) {
            if (item instanceof AuthorListResponse.Author
                    && Objects.equals(((AuthorListResponse.Author) item).getId(), author.getId())) {
                return true;
            }
        }
        return false;
    }

    private void refreshState(boolean success) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "您还没有关注的作者哦~");
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            // An empty or failed load-more marks that there is no more data; refresh() clears this
            // flag again.
            mRefreshLayout.finishLoadMore(success);
            mRefreshLayout.setNoMoreData(!success);
        }
    }

    private void showError() {
        mStateLayout.showError(null, null, null, onErrorClickListener);
    }

    private View.OnClickListener onErrorClickListener = v -> {
        mStateLayout.showLoading();

        // Retry restarts from page 1 so the response replaces the list; offline, it waits 500 ms
        // and then shows the error view again.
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
}
