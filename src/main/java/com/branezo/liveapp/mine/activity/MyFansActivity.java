/*
 * Lists the user's fans in a paged, pull-to-refresh list built on BaseRecyclerViewActivity.
 * initData and refresh start from page 1, and loadMore asks Api.requestMyFans for the next page.
 * Each successful page is merged into mItems, and on the first page a trailing Integer with the
 * total is added, which FansCountViewBinder draws. refreshState then chooses between the content
 * and empty views, ends any running refresh or load, and turns load-more off once a page comes
 * back short.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.FansCountViewBinder;
import com.branezo.liveapp.mine.adapter.FansViewBinder;
import com.branezo.liveapp.mine.entity.Fans;
import com.branezo.liveapp.mine.entity.FansResponse;
import com.branezo.liveapp.utils.Utils;

public class MyFansActivity extends BaseRecyclerViewActivity {
    /**
     * The next page to request. It starts at 1 and advances only after a non-empty page arrives,
     * so a failed or empty load asks for the same page again.
     */
    private int page = 1;
    private int pageSize = 10;

    public static void enter(Context context) {
        Intent intent = new Intent(context, MyFansActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void loadMore() {
        requestFans();
    }

    @Override
    protected void refresh() {
        // Resetting page makes the next success clear mItems. noMoreData is cleared so load-more
        // works again after an earlier short page.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestFans();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_my_fans);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        // Load-more stays off while the list does not fill the screen, so a short first page does
        // not trigger a second request by itself.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Fans items and the Integer total are told apart by their class, which lets the count row
        // share mItems with the fans.
        mAdapter.register(Fans.class, new FansViewBinder());
        mAdapter.register(Integer.class, new FansCountViewBinder());
    }

    @Override
    protected void initData() {
        super.initData();
        mStateLayout.showLoading();
        requestFans();
    }

    private void requestFans() {
        Api.requestMyFans(page, pageSize, new RequestCallback<FansResponse>() {
            @Override
            public void onSucceed(FansResponse response) {
                // On page 1 the old items, including any previous count row, are dropped before
                // the new data is merged.
                if (page == 1) {
                    mItems.clear();
                }
                int count = 0;
                if (!Utils.isEmpty(response.getList())) {
                    count = response.getList().size();
                    // Later pages go in front of the count item, which stays last.
                    mItems.addAll(page == 1 ? mItems.size() : mItems.size() - 1, response.getList());
                    // Example with pageSize 10: page 1 brings 10 fans and a total of 25, so mItems
                    // becomes 10 fans plus the count row (size 11). Page 2 brings 10 more,
                    // inserted at index 10 for a size of 21, and notifyItemRangeInserted(21 - 1 -
                    // 10 = 10, 10) reports exactly those rows.
                    if (page == 1) {
                        mItems.add(Integer.valueOf(response.getTotal()));
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.notifyItemRangeInserted(mItems.size() - 1 - response.getList().size(),
                                response.getList().size());
                    }
                    page++;
                } else {
                    // An empty first page leaves mItems empty with no count row, so the full
                    // refresh shows the cleared list and refreshState switches to the empty view.
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(count);
            }

            @Override
            public void onFailed(int code, String msg) {
                refreshState(0);
            }

            @Override
            public void onError() {
                refreshState(0);
            }
        });
    }

    /**
     * 刷新状态显示
     */
    protected void refreshState(int count) {
        // Each branch skips its show call when mStateLayout.getCurrentState() already returns the
        // code compared here, 1 for showContent and 2 for showEmpty.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "您还没有粉丝哦~~",
                    new Integer[]{R.id.toolbar, R.id.layout_search});
        }
        // count > 0 is passed as the success flag, so failed or empty loads finish as
        // unsuccessful.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(count > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(count > 0);
        }
        // Any result below pageSize, including 0 after a failure, marks no more data. For example,
        // a page of 7 fans stops load-more until refresh clears the flag again.
        mRefreshLayout.setNoMoreData(count < pageSize);
    }
}
