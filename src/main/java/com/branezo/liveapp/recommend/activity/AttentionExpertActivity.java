/*
 * Shows a paged list of followed experts. Tapping an item opens the expert detail screen; tapping
 * its attention control sends a follow request with 0 and, on success, removes the item. Paging
 * state lives in page: initData and refresh both start from page 1, loadMore requests the current
 * page, and each non-empty response adds its items and advances page. Every callback returns early
 * once the activity is destroyed, and every result ends in refreshState, which picks the content
 * or empty view and finishes any pull-to-refresh or load-more gesture.
 */
package com.branezo.liveapp.recommend.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.detail.ExpertDetailMainActivity;
import com.branezo.liveapp.recommend.adapter.ExpertViewBinder;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.recommend.entity.ExpertListResponse;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 我的关注
 */
public class AttentionExpertActivity extends BaseRecyclerViewActivity {

    /**
     * The next page to fetch. It starts at 1 and grows only on a non-empty response, so a failed
     * or empty load retries the same page.
     */
    private int page = 1;

    @Override
    protected void loadMore() {

        requestData();
    }

    @Override
    protected void refresh() {
        // Resets paging and turns load more back on, since refreshState turns it off after a
        // failed or empty load.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {

        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initView() {

        super.initView();
        tvTitle.setText(R.string.title_attention_expert);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);

        ExpertViewBinder expertViewBinder = new ExpertViewBinder();
        // These two values match the first two arguments that requestData passes to
        // requestAttentionExpert.
        expertViewBinder.setMainOrder(2);
        expertViewBinder.setSubOrder(3);
        expertViewBinder.setOnExpertClickListener(new ExpertViewBinder.OnExpertClickListener() {

            @Override
            public void onItemClick(int position, ExpertBean expertBean) {

                ExpertDetailMainActivity.enter(AttentionExpertActivity.this, expertBean.getId(), expertBean.getType());
            }

            @Override
            public void onAttentionClick(int position, ExpertBean expertBean) {

                // On success the item is found with indexOf. If the list was reloaded meanwhile
                // and no equal item remains, index is -1 and nothing is removed.
                Api.followExpert(expertBean.getId(), 0, new RequestCallback<String>() {

                    @Override
                    public void onSucceed(String result) {
                        if (isDestroyed) {
                            return;
                        }
                        ToastUtils.showCenter("已取消关注");
                        int index = mItems.indexOf(expertBean);
                        if (index >= 0) {
                            mItems.remove(index);
                            mAdapter.notifyItemRemoved(index);
                        }
                        // Shows the empty view if this was the last item. Because false is passed,
                        // a load-more running at that moment is finished as failed and further
                        // loading is turned off.
                        refreshState(false);

                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        if (isDestroyed) {
                            return;
                        }

                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showCenter(errorMsg);
                        } else {
                            ToastUtils.showCenter("取消关注失败，稍后再试");
                        }
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) {
                            return;
                        }
                        ToastUtils.showCenter("取消关注失败，稍后再试");
                    }
                });
            }
        });
        mAdapter.register(ExpertBean.class, expertViewBinder);

        // setMargins changes the existing layout params object, giving 8dp on the left, top and
        // right and none at the bottom.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
        params.setMargins(ResourceUtils.dp2px(8.0F), ResourceUtils.dp2px(8.0F), ResourceUtils.dp2px(8.0F), 0);
    }

    @Override
    protected void initData() {

        super.initData();
        // The loading view shows until the first response reaches refreshState, which switches to
        // content or the empty view.
        showLoading();
        requestData();
    }

    private void requestData() {
        Api.requestAttentionExpert(2, 3, page, new RequestCallback<ExpertListResponse>() {

            @Override
            public void onSucceed(ExpertListResponse response) {
                if (isDestroyed) {
                    return;
                }

                boolean success = false;
                // An empty first page clears stale items, so a refresh that returns nothing shows
                // the empty state rather than the old list.
                if (page == 1 && response != null && response.getData() != null && Utils.isEmpty(response.getData().getRecList())) {
                    mItems.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (response != null && response.getData() != null && !Utils.isEmpty(response.getData().getRecList())) {
                    // Page 1 replaces the list and redraws everything; later pages append and
                    // notify only the new range. For example, 10 items followed by a 10-item page
                    // 2 give a range starting at 20 - 10 = 10 and covering 10 items.
                    if (page == 1) {
                        mItems.clear();
                    }
                    if (page == 1) {
                        mItems.addAll(response.getData().getRecList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mItems.addAll(response.getData().getRecList());
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getData().getRecList().size(), response.getData().getRecList().size());
                    }
                    // page advances only after data was added, and success = true tells
                    // refreshState to keep load more enabled.
                    page++;
                    success = true;
                }
                refreshState(success);
            }

            @Override
            public void onFailed(int code, String errorMsg) {

                if (isDestroyed) {
                    return;
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                refreshState(false);
            }
        });
    }

    /**
     * State 1 is content and state 2 is empty, as the comment below notes; each view is shown only
     * when the layout is not already in that state.
     */
    private void refreshState(boolean success) {

        // 1: 内容状态，2: 空数据状态
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {

            showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {

            mStateLayout.showEmpty(0, ResourceUtils.getString(R.string.attention_expert_empty), ignoreIds);
        }

        // Finishes whichever gesture started the request. A failed or empty load-more also sets no
        // more data, so if page 3 comes back empty the footer stops loading; a refresh leaves that
        // flag alone.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {

            mRefreshLayout.finishRefresh(success);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {

            mRefreshLayout.finishLoadMore(success);
            mRefreshLayout.setNoMoreData(!success);
        }
    }
}
