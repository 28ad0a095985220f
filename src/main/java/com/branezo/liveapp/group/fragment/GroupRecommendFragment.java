/*
 * Lists recommended groups page by page and lets the user open or join one. refresh and
 * onSecondResume set PAGE back to 1, loadMore increments it, and initData requests that page;
 * setAdapter clears the list only for page 1 and appends otherwise. Joining requires login and a
 * verify dialog, after which a join request is posted and, on success, the enclosing tabs switch
 * to index 1. Tapping a row opens the chat for a joined group or the info screen for the rest.
 */
package com.branezo.liveapp.group.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.CustomVerifyDialog;
import com.branezo.liveapp.data.adapter.GroupRecommendViewBinder;
import com.branezo.liveapp.group.activity.GroupChatActivity;
import com.branezo.liveapp.group.activity.GroupImfoActivity;
import com.branezo.liveapp.group.create.entity.ApplyJoinReq;
import com.branezo.liveapp.group.create.entity.GroupRecommendRes;
import com.branezo.liveapp.group.main.TabGroupActivity;
import com.branezo.liveapp.group.main.TabGroupFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;

//推荐群组页面
public class GroupRecommendFragment extends BaseRecyclerViewFragment implements GroupRecommendViewBinder.OnViewBinderInterface {

    /**
     * One-based page counter shared by every request; setAdapter reads it to decide between
     * replacing and appending.
     */
    private int PAGE = 1;
    private int PAGE_SIZE = 10;
    /**
     * Request code used when the info screen is opened with startActivityForResult.
     */
    public static int REQUEST_CODE_INTO_IMFO = 16;

    public static Fragment getInstance() {
        return new GroupRecommendFragment();
    }

    @Override
    protected void loadMore() {
        // Moves to the next page; because PAGE is now above 1, setAdapter appends the results.
        PAGE++;
        initData();
    }

    @Override
    protected void refresh() {
        PAGE = 1;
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
        // Coming back resets to page 1, so the list is rebuilt and earlier appended pages are
        // dropped.
        PAGE = 1;
        initData();
    }

    private void initData() {
        Api.requestGroupRecommend(PAGE, PAGE_SIZE, new RequestCallback<GroupRecommendRes>() {
            @Override
            public void onSucceed(GroupRecommendRes data) {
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
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                // Rows already shown stay on screen; the error view replaces them only when
                // nothing has loaded, so a failed page 2 keeps page 1 visible.
                if (mItems.size() == 0) {
                    mStateLayout.showError(0, msg, null, v -> onLazyLoad());
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (mItems.size() == 0) {
                    mStateLayout.showError();
                }
            }
        });
    }

    private void setAdapter(GroupRecommendRes data) {
        // With PAGE_SIZE 10, a page-1 load followed by one loadMore gives up to 20 rows; a later
        // refresh shrinks it back to the first page.
        if (PAGE == 1) {
            mItems.clear();
        }
        mItems.addAll(data.getData().getList());
        mAdapter.notifyDataSetChanged();
        setNoData();
    }

    private void setNoData() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Empty means no rows across all loaded pages; an empty page 3 still leaves earlier rows
        // showing content.
        if (mItems.size() == 0) {
            mStateLayout.showEmpty(0, "暂无任何推荐群组哦~");
        } else {
            mStateLayout.showContent();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter.register(GroupRecommendRes.DataBean.ListBean.class, new GroupRecommendViewBinder(this));
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onItemClick(GroupRecommendRes.DataBean.ListBean item) {
        itemClickListener(item);
    }

    @Override
    public void onJoin(GroupRecommendRes.DataBean.ListBean item) {
        applyJoin(item);
    }

    private void applyJoin(GroupRecommendRes.DataBean.ListBean bean) {
        // The login intent and the dialog both need a host activity, so a detached fragment does
        // nothing.
        if (getActivity() == null) {
            return;
        }
        if (!LoginService.isAutoLogin()) {// 未登录
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        CustomVerifyDialog dialog = new CustomVerifyDialog(getActivity());
        // Only a progress report of 100 triggers the join; the dialog is dismissed and the request
        // sent one second later on a Handler.
        dialog.setOnProgress((progress, message) -> {
            if (progress == 100) {
                new Handler().postDelayed(() -> {
                    dialog.dismiss();
                    ApplyJoinReq req = new ApplyJoinReq();
                    req.setGroupId(bean.getId());
                    // The body is the ApplyJoinReq serialized by fastjson, carrying only the group
                    // id.
                    String data = JSON.toJSONString(req);
                    new HttpUtils().post(HttpConst.ADDRESS_GROUP_APPLY_JOIN, data, response -> applyResult(response));
                }, 1000);
            }
        });
        dialog.show();
    }

    private void applyResult(String response) {
        if (getActivity() == null) {
            return;
        }
        // Parsing, toasts and the tab switch are posted to the main thread, whichever thread
        // delivers the response.
        getActivity().runOnUiThread(() -> {
            try {
                ResTrue rt = JSON.parseObject(response, ResTrue.class);
                if (rt.getCode() == HttpConst.RES_CODE_SUCCESS) {
                    toast("加入成功");
                    jump2HasJoinPage();
                } else {
                    toast(rt.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        });
    }

    /**
     * Selects tab index 1 on the parent TabGroupFragment, or on the TabGroupActivity when there is
     * no parent; any other host type throws ClassCastException.
     */
    private void jump2HasJoinPage() {
        if (getParentFragment() != null) {
            ((TabGroupFragment) getParentFragment()).setCurrentItem(1);
        } else if (getActivity() != null) {
            ((TabGroupActivity) getActivity()).setCurrentItem(1);
        }
    }

    private void itemClickListener(GroupRecommendRes.DataBean.ListBean bean) {
        // Both destinations need a logged-in user, so a logged-out tap goes to the login screen
        // instead.
        if (!LoginService.isAutoLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // An isJoin above 0 opens the chat directly; 0 or less opens the info screen, which
        // reports back under REQUEST_CODE_INTO_IMFO.
        if (bean.getIsJoin() > 0) {
            toGroupChat(bean);
        } else {
            toGroupImfo(bean);
        }
    }

    private void toGroupImfo(GroupRecommendRes.DataBean.ListBean bean) {
        Intent intent = new Intent(getActivity(), GroupImfoActivity.class);
        intent.putExtra("groupId", bean.getId());
        startActivityForResult(intent, REQUEST_CODE_INTO_IMFO);
    }

    private void toGroupChat(GroupRecommendRes.DataBean.ListBean bean) {
        GroupChatActivity.startActivity(getActivity(), bean.getId(), bean.getGroupNum(), bean.getTopic());
    }

}
