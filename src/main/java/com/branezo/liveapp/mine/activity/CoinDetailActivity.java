/*
 * Loads task records page by page into a list rendered by CoinDetailViewBinder. Pull-to-refresh
 * restarts at page 1, and load-more fetches the current page. The shared page counter decides
 * whether results replace the list on page 1 or are appended. A response whose next is 0 ends
 * paging. A network error on the first page shows an error view whose click reloads from page 1.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.CoinDetailViewBinder;
import com.branezo.liveapp.mine.entity.CoinDetailBean;
import com.branezo.liveapp.mine.entity.TaskRecordListResponse;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

/**
 * 金币明细
 */
public class CoinDetailActivity extends BaseRecyclerViewActivity {
    private int page = 1;

    public static void enterCoinDetailActivity(Context context) {
        Intent intent = new Intent(context, CoinDetailActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void loadMore() {
        requestTaskRecordList();
    }

    @Override
    protected void refresh() {
        page = 1;
        requestTaskRecordList();
        mRefreshLayout.setNoMoreData(false);
    }

    private void requestTaskRecordList() {
        Api.requestTaskRecordList(page, new RequestCallback<TaskRecordListResponse>() {
            @Override
            public void onSucceed(TaskRecordListResponse response) {
                if (!Utils.isEmpty(response.getList())) {
                    hasDataResponse(response.getList());
                    // page advances only after hasDataResponse, so that method's page == 1 check
                    // still sees the page that was requested.
                    page++;
                } else {
                    noDataResponse(true);
                }
                // page was already advanced if rows arrived, so the first branch is reached only
                // when page 1 came back empty.
                if (response.getNext() == 0 && page == 1) {
                    Log.w(TAG, "finishRefreshWithNoMoreData");
                    mRefreshLayout.finishRefreshWithNoMoreData();
                } else if (response.getNext() == 0) {
                    Log.w(TAG, "finishLoadMoreWithNoMoreData");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // A server-side failure is handled like an empty result, which shows the empty
                // view on page 1. The server message is shown only if it is non-empty.
                noDataResponse(false);
                if (!TextUtils.isEmpty(message)) ToastUtils.showCenter(message);
            }

            @Override
            public void onError() {
                // Only a network-level error on page 1 shows the error view with the retry
                // listener. On later pages the footer just finishes unsuccessfully.
                if (page == 1) {
                    mRefreshLayout.finishRefresh(false);
                    CoinDetailActivity.this.showError(errorListener);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_coin_detail);
        mAdapter.register(CoinDetailBean.class, new CoinDetailViewBinder());

        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        requestTaskRecordList();
    }

    private void hasDataResponse(List<CoinDetailBean> list) {
        if (page == 1) {
            mRefreshLayout.finishRefresh(true);
            showContent();
            mItems.clear();
            mItems.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mRefreshLayout.finishLoadMore(true);
            mItems.addAll(list);
            // Example: appending 10 rows to 10 existing ones gives size 20, so the inserted range
            // starts at 20 - 10 = 10.
            mAdapter.notifyItemRangeInserted(mItems.size() - list.size(), list.size());
        }
    }


    private void noDataResponse(boolean success) {
        if (page == 1) {
            mRefreshLayout.finishRefresh(success);
            showEmpty();
        } else {
            // With no delay, the success flag also serves as the no-more-data flag: an empty later
            // page that succeeded ends paging, while a failed one leaves load-more enabled.
            mRefreshLayout.finishLoadMore(0, success, success);
        }
    }

    /**
     * refresh resets page to 1, so a retry from the error view reloads from the first page.
     */
    private View.OnClickListener errorListener = v -> {
        CoinDetailActivity.this.showLoading();
        CoinDetailActivity.this.refresh();
    };
}
