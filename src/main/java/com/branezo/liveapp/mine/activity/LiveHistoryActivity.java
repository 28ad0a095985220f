/*
 * Lists live history records between a chosen start date and end date, 15 per page. Both dates
 * start as today. Picking a date in the popup only updates its label and field, and the query
 * button resets paging and fetches page 1. Pull-to-refresh is disabled, so the query button and
 * load-more are the only triggers after the first load. requestSeq marks the latest request, and
 * callbacks for any older request return early.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.adapter.LiveHistoryViewBinder;
import com.branezo.liveapp.mine.entity.LiveHistory;
import com.branezo.liveapp.mine.entity.LiveHistoryResponse;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.bottompopumenu.DateSelectPopupWindow;
import com.branezo.liveapp.widget.bottompopumenu.DateSelectPopupWindow.Date;

import java.util.Calendar;

/**
 * 直播历史
 */
public class LiveHistoryActivity extends BaseRecyclerViewActivity {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    /**
     * Month is stored 1-based, as getCurrentDate builds it from Calendar.MONTH + 1.
     */
    private Date startDate;
    private Date endDate;

    private int page = 1;
    private int pageSize = 15;
    private int requestSeq = 0;

    public static void enter(Context context) {
        Intent intent = new Intent(context, LiveHistoryActivity.class);

        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_live_history);
        startDate = getCurrentDate();
        endDate = getCurrentDate();
        tvStartTime.setText(formatDate(startDate));
        tvEndTime.setText(formatDate(endDate));

        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // With refresh disabled, pulling down never calls refresh(). New queries go through the
        // query button instead.
        mRefreshLayout.setEnableRefresh(false);
        mAdapter.register(LiveHistory.class, new LiveHistoryViewBinder());
    }

    @Override
    protected void initData() {
        super.initData();
        mStateLayout.showLoading(R.id.toolbar, R.id.layout_date);
        requestData();
    }

    private void requestData() {
        // Only the latest request may change the list, so a slow response to an earlier query
        // cannot overwrite newer results.
        final int seq = ++requestSeq;
        Api.requestLiveHistory(page, pageSize, startDate, endDate, new RequestCallback<LiveHistoryResponse>() {
            @Override
            public void onSucceed(LiveHistoryResponse response) {
                if (seq != requestSeq) {
                    return;
                }
                Log.w(TAG, response.toString());
                // On page 1 the old rows are cleared even if the new response is empty, so an
                // empty query result clears the screen.
                if (page == 1) {
                    mItems.clear();
                }

                int size = 0;
                if (!Utils.isEmpty(response.getList())) {
                    size = response.getList().size();
                    mItems.addAll(response.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Example with pageSize 15: a second page of 15 rows gives size 30, so the
                        // inserted range starts at 15.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getList().size(), response.getList().size());
                    }
                    // page advances only when rows arrive, so a later load after an empty page
                    // asks for the same page again.
                    page++;
                } else {
                    if (page == 1)
                        mAdapter.notifyDataSetChanged();
                }
                refreshState(size);
            }

            @Override
            public void onFailed(int code, String message) {
                if (seq != requestSeq) {
                    return;
                }
                Log.w(TAG, message);
                refreshState(0);
            }

            @Override
            public void onError() {
                if (seq != requestSeq) {
                    return;
                }
                Log.w(TAG, "");
                refreshState(0);
            }
        });
    }

    /**
     * Builds a label from year, month and day, each followed by a unit character, with no zero
     * padding.
     */
    private StringBuilder formatDate(Date date) {
        return new StringBuilder().append(date.getYear()).append("年")
                .append(date.getMonth()).append("月")
                .append(date.getDay()).append("日");
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                selectStartDate();
                break;
            case R.id.tv_end_time:
                selectEndDate();
                break;
            // A new query shows loading, restarts at page 1 and clears the no-more-data flag
            // before fetching with the current dates.
            case R.id.tv_query:
                mStateLayout.showLoading(R.id.toolbar, R.id.layout_date);
                page = 1;
                mRefreshLayout.setNoMoreData(false);
                requestData();
                break;
        }
    }


    private void selectEndDate() {
        DateSelectPopupWindow dateSelectView = new DateSelectPopupWindow(this);
        dateSelectView.show();
        // The current end date is passed together with the start date and today, which ties the
        // end picker to the other selection.
        dateSelectView.setDate(endDate, startDate, getCurrentDate());
        // Confirming only updates the label and endDate. No request is sent until query is
        // pressed.
        dateSelectView.setOnConfirmListener(date -> {
            StringBuilder sDate = new StringBuilder().append(date.getYear()).append("年")
                    .append(date.getMonth()).append("月")
                    .append(date.getDay()).append("日");
            tvEndTime.setText(sDate);
            endDate = date;
        });
        // This log runs right after the popup is shown, before any confirmation, so it prints the
        // dates as they were before the selection.
        Log.w(TAG, "DateSelect selectEndDate" + startDate.toString() + "\n" + endDate.toString());
    }

    private void selectStartDate() {
        DateSelectPopupWindow dateSelectView = new DateSelectPopupWindow(this);
        dateSelectView.show();
        // The start picker is given a fixed earliest date and the current end date alongside its
        // current value.
        dateSelectView.setDate(startDate, new Date(2018, 1, 1), endDate);
        dateSelectView.setOnConfirmListener((date) -> {
            StringBuilder sDate = new StringBuilder().append(date.getYear()).append("年")
                    .append(date.getMonth()).append("月")
                    .append(date.getDay()).append("日");
            tvStartTime.setText(sDate);
            startDate = date;
        });
        Log.w(TAG, "DateSelect selectStartDate" + startDate.toString() + "\n" + endDate.toString());
    }

    private Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added to keep months 1-based, matching the labels.
        return new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
    }

    /**
     * Shows content or the empty view depending on whether mItems has rows, skipping the switch
     * when the state layout already reports the matching state. The header or footer finishes as
     * successful only when rows arrived.
     */
    protected void refreshState(int size) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "该时间段内没有直播历史哦！",
                    R.id.toolbar, R.id.layout_date);
        }

        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        // Example with pageSize 15: a page of 14 rows marks no more data, while a full page of 15
        // keeps load-more available.
        mRefreshLayout.setNoMoreData(size < pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_history;
    }
}
