/*
 * Lists the user's group notices inside the shared recycler screen of BaseRecyclerViewActivity and
 * lets the user delete them. requestNotice fetches the whole list in one GET and replaces mItems,
 * and setState then switches between the empty view and the content. Deleting one notice or all of
 * them posts to the server. mItems and the adapter change only after isSuccess accepts the reply.
 * Each callback first checks isDestroyed, so a reply that arrives after the screen is gone is
 * ignored.
 */
package com.branezo.liveapp.group.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.group.adapter.GroupNoticeViewBinder;
import com.branezo.liveapp.group.entity.GroupNoticeRes;
import com.branezo.liveapp.http.BaseRequest;
import com.branezo.liveapp.http.FastJsonResultParse;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.score.settings.entity.ResTrue;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's group notices (the "notice" row of the joined groups list). Each can be deleted, or
 * all at once; the list comes in one request.
 */
public class GroupNoticeActivity extends BaseRecyclerViewActivity implements GroupNoticeViewBinder.OnDeleteListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_notice;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("群通知");
        // Load-more is switched off because one request returns every notice.
        mRefreshLayout.setEnableLoadMore(false);
        // This activity is passed as the binder's delete listener, so each row's delete button
        // ends up in onDelete below.
        mAdapter.register(GroupNoticeRes.DataBean.class, new GroupNoticeViewBinder(this));
        findViewById(R.id.tv_right).setOnClickListener(v -> deleteAll());
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading state stays until a reply arrives. On success setState replaces it with the
        // content or the empty view; on failure showError replaces it.
        showLoading();
        requestNotice();
    }

    @Override
    protected void refresh() {
        requestNotice();
    }

    @Override
    protected void loadMore() {
        // Nothing is paged here; the pending load-more is finished at once so the refresh layout
        // does not stay waiting.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    private void requestNotice() {
        BaseRequest.get(HttpConst.ADDRESS_GROUP_NOTICE, new HashMap<>(),
                new FastJsonResultParse<GroupNoticeRes>(GroupNoticeRes.class), new RequestCallback<GroupNoticeRes>() {
                    @Override
                    public void onSucceed(GroupNoticeRes res) {
                        // The request can complete after the activity is destroyed; returning
                        // early keeps the callback away from the released views.
                        if (isDestroyed) {
                            return;
                        }
                        // The list is replaced, not merged, so a pull-to-refresh leaves no stale
                        // rows. Null data leaves the list empty, and setState then shows the empty
                        // view.
                        mItems.clear();
                        if (res.getData() != null) {
                            mItems.addAll(res.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishRefresh(true);
                        setState();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (isDestroyed) {
                            return;
                        }
                        mRefreshLayout.finishRefresh(false);
                        // onFailed and onError are handled the same way. The retry action on the
                        // error view shows loading again and repeats the same request.
                        showError(v -> {
                            showLoading();
                            requestNotice();
                        });
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) {
                            return;
                        }
                        mRefreshLayout.finishRefresh(false);
                        showError(v -> {
                            showLoading();
                            requestNotice();
                        });
                    }
                });
    }

    /**
     * Called after every change to mItems, so the empty view follows the list. Removing the last
     * notice, or deleting all of them, shows the empty text.
     */
    private void setState() {
        if (mItems.isEmpty()) {
            mStateLayout.showEmpty(null, "暂无群通知", R.id.toolbar);
        } else {
            showContent();
        }
    }

    /**
     * The row is removed only after the server confirms the delete; a rejected reply leaves the
     * list unchanged and shows the toast from isSuccess.
     */
    @Override
    public void onDelete(GroupNoticeRes.DataBean item) {
        Map<String, Object> req = new HashMap<>();
        req.put("id", item.getId());
        // The reply handler runs through runOnUiThread because it changes mItems and the adapter.
        new HttpUtils().post(HttpConst.ADDRESS_GROUP_NOTICE_DELETE, JSON.toJSONString(req), response -> runOnUiThread(() -> {
            if (isSuccess(response)) {
                // The item is looked up again instead of reusing a bound position, because a
                // refresh or delete-all may have changed the list while the request ran; an index
                // of -1 skips the removal.
                int index = mItems.indexOf(item);
                if (index >= 0) {
                    mItems.remove(index);
                    mAdapter.notifyItemRemoved(index);
                }
                setState();
            }
        }));
    }

    private void deleteAll() {
        // With nothing listed, no request is sent.
        if (mItems.isEmpty()) {
            return;
        }
        // The body is an empty JSON object; the request names no notice ids.
        new HttpUtils().post(HttpConst.ADDRESS_GROUP_NOTICE_DELETE_ALL, "{}", response -> runOnUiThread(() -> {
            if (isSuccess(response)) {
                mItems.clear();
                mAdapter.notifyDataSetChanged();
                setState();
            }
        }));
    }

    /**
     * Shows the server message, or a generic error, when the request did not succeed.
     */
    private boolean isSuccess(String response) {
        // Returning false for a destroyed activity keeps both callers from touching mItems or the
        // adapter, and also suppresses the toasts.
        if (isDestroyed) {
            return false;
        }
        try {
            // A reply that can't be parsed as ResTrue lands in the catch and shows the generic
            // error instead of the server message.
            ResTrue rt = JSON.parseObject(response, ResTrue.class);
            if (rt.getCode() == HttpConst.RES_CODE_SUCCESS) {
                return true;
            }
            toast(rt.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            toastError();
        }
        return false;
    }
}
