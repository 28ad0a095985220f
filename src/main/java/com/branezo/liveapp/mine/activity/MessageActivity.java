/*
 * Shows a paged list of system messages for the logged-in user in the vertical recycler view
 * supplied by the base recycler activity. The first load, pull-to-refresh and load-more all go
 * through requestMessage, which asks the API for the current page. The shared page counter
 * advances only when a page returns records, and refresh resets it to 1. Every callback ends in
 * refreshState, which switches between the content and empty views and closes whichever refresh or
 * load-more gesture is running.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.SystemMessageViewBinder;
import com.branezo.liveapp.mine.entity.SystemMessage;
import com.branezo.liveapp.mine.entity.SystemMessageResponse;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

public class MessageActivity extends BaseRecyclerViewActivity {

    /**
     * One-based page to request next; an empty or failed load leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private int page = 1;

    private final int pageSize = 10;

    /**
     * Logged-out callers are sent to login and the screen is not opened; a non-Activity context
     * needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void enter(Context context) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(context);
            return;
        }
        Intent intent = new Intent(context, MessageActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void loadMore() {
        requestMessage();
    }

    @Override
    protected void refresh() {
        page = 1;
        // Clears the no-more-data flag that a previous empty or failed load-more set, so load-more
        // works again after a refresh.
        mRefreshLayout.setNoMoreData(false);
        requestMessage();
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading view stays below the toolbar until the first response reaches refreshState.
        mStateLayout.showLoading(R.id.toolbar);
        requestMessage();
    }

    private void requestMessage() {
        Api.requestMessage(page, pageSize, new RequestCallback<SystemMessageResponse>() {
            @Override
            public void onSucceed(SystemMessageResponse response) {
                // The response can arrive after the screen is closed, so views are left alone once
                // it is destroyed.
                if (isDestroyed) {
                    return;
                }
                // Page 1 replaces the list, so old items are dropped before the new records are
                // added.
                if (page == 1) {
                    mItems.clear();
                }
                boolean loadMoreRefreshSuccess;
                // Null or empty records count as an unsuccessful load; on page 1 the just-cleared
                // list still needs a full redraw so that stale rows disappear.
                if (response == null || Utils.isEmpty(response.getRecords())) {
                    loadMoreRefreshSuccess = false;
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mItems.addAll(response.getRecords());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The range is computed from the reported size. For example, with 10 items
                        // already shown and a page reporting size 10, the list grows to 20 and
                        // positions 10 to 19 are notified; this relies on getSize matching the
                        // number of records added.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getSize(), response.getSize());
                    }
                    loadMoreRefreshSuccess = true;
                    page++;
                }
                refreshState(loadMoreRefreshSuccess);
            }

            @Override
            public void onFailed(int code, String message) {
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
     * Chooses content or empty from the item count, switching only when the layout is not already
     * in that state. It then finishes the gesture in progress with the success flag. For
     * load-more, a failed or empty page also sets no-more-data, which blocks further load-more
     * until refresh clears it.
     */
    private void refreshState(boolean loadMoreRefreshSuccess) {
        // state 1: content shown, state 2: empty view shown
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "暂无系统消息", R.id.toolbar);
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(loadMoreRefreshSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(loadMoreRefreshSuccess);
            mRefreshLayout.setNoMoreData(!loadMoreRefreshSuccess);
        }
    }


    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initView() {
        super.initView();
        ((ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams()).topMargin = ResourceUtils.dp2px(15.0F);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
        tvTitle.setText(R.string.title_message_acctivity);
        // Maps SystemMessage items to SystemMessageViewBinder so that records added to mItems can
        // be rendered.
        mAdapter.register(SystemMessage.class, new SystemMessageViewBinder());
    }
}
