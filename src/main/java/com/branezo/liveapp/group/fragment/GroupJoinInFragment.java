/*
 * Shows the groups the logged-in user has joined in a vertical list built on the base RecyclerView
 * fragment. Lazy load, pull-to-refresh and a second resume all go through initData, which either
 * shows a login prompt or requests the whole joined list and replaces mItems with it. After each
 * load the row count is pushed to the enclosing TabGroupFragment, or to the hosting
 * TabGroupActivity when there is no parent fragment, and the state layout switches between empty
 * and content. Tapping a row opens the notice screen or that group's chat.
 */
package com.branezo.liveapp.group.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.data.adapter.GroupJoinInViewBinder;
import com.branezo.liveapp.group.activity.GroupChatActivity;
import com.branezo.liveapp.group.activity.GroupNoticeActivity;
import com.branezo.liveapp.group.create.entity.GroupHasJoinRes;
import com.branezo.liveapp.group.main.TabGroupActivity;
import com.branezo.liveapp.group.main.TabGroupFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;

//已加入fragment
public class GroupJoinInFragment extends BaseRecyclerViewFragment implements GroupJoinInViewBinder.OnViewBinderInterface {

    public static Fragment getInstance() {
        return new GroupJoinInFragment();
    }

    @Override
    protected void loadMore() {
        // The joined list arrives whole in one request, so there is no next page; this only stops
        // the load-more footer with success.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected void refresh() {
        initData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        initData();
    }

    @Override
    protected void onSecondResume() {
        initData();
    }

    private void initData() {
        // When not auto-logged-in no request is sent; the error state's button opens the login
        // screen instead.
        if (!LoginService.isAutoLogin()) {
            mStateLayout.showError(ResourceUtils.getDrawableById(R.drawable.group_lackof), "您还没有加入任何群组", "立即登录",
                    v -> {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    });
            return;
        }
        Api.requestGroupJoinIn(new RequestCallback<GroupHasJoinRes>() {
            @Override
            public void onSucceed(GroupHasJoinRes data) {
                // The response can arrive after the view is gone; returning early keeps the
                // callback from touching released views.
                if (isViewDestroyed) {
                    return;
                }
                setAdapter(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                // Retry goes through onLazyLoad so the loading state shows again before the new
                // request.
                mStateLayout.showError(0, msg, null, v -> onLazyLoad());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mStateLayout.showError();
            }
        });
    }

    private void setAdapter(GroupHasJoinRes data) {
        // Every load returns the full list, so old rows are cleared first; appending instead would
        // duplicate each group on refresh.
        if (mItems.size() != 0) {
            mItems.clear();
        }
        mItems.addAll(data.getData());
        mAdapter.notifyDataSetChanged();
        setGroupSize();
        setNoData();
    }

    /**
     * The casts assume the parent fragment is a TabGroupFragment, or else the activity is a
     * TabGroupActivity; any other host throws ClassCastException.
     */
    private void setGroupSize() {
        if (getParentFragment() != null) {
            ((TabGroupFragment) getParentFragment()).setGroupSize(mItems.size());
        } else if (getActivity() != null) {
            ((TabGroupActivity) getActivity()).setGroupSize(mItems.size());
        }
    }

    private void setNoData() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Login is checked again so a logged-out user keeps the login prompt rather than the plain
        // empty view.
        if (!LoginService.isAutoLogin()){
            mStateLayout.showError(ResourceUtils.getDrawableById(R.drawable.group_lackof), "您还没有加入任何群组", "立即登录",
                    v -> {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    });
        } else {
            // An empty list hides the RecyclerView behind the empty state; a non-empty one makes
            // it visible again, since an earlier empty load may have hidden it.
            if (mItems.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mStateLayout.showEmpty();
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mStateLayout.showContent();
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Maps DataBean items to their row binder and passes this fragment as listener, so taps
        // arrive in onItemClick.
        mAdapter.register(GroupHasJoinRes.DataBean.class, new GroupJoinInViewBinder(this));
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onItemClick(GroupHasJoinRes.DataBean item) {
        // An id of 1 opens the notice screen; any other id opens the group chat with its number
        // and topic.
        if (item.getId() == 1){
            //公告
            startActivity(new Intent(getActivity(), GroupNoticeActivity.class));
        }else {
            GroupChatActivity.startActivity(getActivity(), item.getId(),item.getGroupNum(),item.getTopic());
        }
    }

}
