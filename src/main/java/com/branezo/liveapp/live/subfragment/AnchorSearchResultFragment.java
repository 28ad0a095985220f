/*
 * Shows anchors matching a search word as a vertical list, one Anchor per row, loaded 15 at a
 * time. search requests the current page; its callback clears mItems on page 1, appends the
 * results and advances page, and refreshState then picks the content or empty view and closes
 * whichever refresh or load-more is running. refresh resets paging, while load-more asks for the
 * next page. Following goes straight to the server, unfollowing asks for confirmation first, and
 * either way the row flips only after success.
 */
package com.branezo.liveapp.live.subfragment;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.AfterThreeAnchorViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 主播搜索结果页面
 */

public class AnchorSearchResultFragment extends SearchResultChildFragment {

    /**
     * Next page to request, starting at 1; it grows by one after each non-empty page and returns
     * to 1 on refresh or a new word.
     */
    private int page = 1;

    @Override
    protected void initViews() {
        super.initViews();
        SmartRefreshLayout.LayoutParams lp = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // The cast needs the RecyclerView's parent to be the SmartRefreshLayout; the margin adds a
        // 5dp gap above the list.
        lp.setMargins(0, ResourceUtils.dp2px(5), 0, 0);
        AfterThreeAnchorViewBinder viewBinder = new AfterThreeAnchorViewBinder();
        viewBinder.setOnClickListener(new AfterThreeAnchorViewBinder.OnClickListener() {
            @Override
            public void onClickAttention(int position, Anchor anchor) {
                attentionOpe(anchor.getUserId(), position, anchor.getAttentionType());
            }

            @Override
            public void onClickItem(int position, Anchor anchor) {
                LiveRoomActivity.startActivity(getContext(), anchor.getRoomId());
            }
        });
        // Each Anchor is its own row here, so an adapter position equals its index in mItems,
        // which requestAttentionAction relies on.
        mAdapter.register(Anchor.class, viewBinder);
    }

    private void attentionOpe(long userId,final int position,final int attentionType) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(getActivity());
            ToastUtils.showCenter(R.string.toast_login_first);
            return;
        }
        // 1 means followed: removing a follow needs confirmation in a dialog, while adding one is
        // sent at once; the cancel button only dismisses.
        if (attentionType == 1) {
            //取消关注弹框
            CustomDialog dialog = new CustomDialog(getContext());
            dialog.setTitle("");
            dialog.setMessage(ResourceUtils.getString(R.string.tip_confirm_remove));
            dialog.setBtn_color_cancel(R.color.colorPrimary);
            dialog.setBtn_color_confirm(R.color.colorPrimaryTextDark);
            dialog.setCancel("取消", Dialog::dismiss);
            dialog.setConfirm("确认", d -> {
                d.dismiss();
                // The dialog closes before the request, so it is gone whatever the outcome.
                requestAttentionAction(userId, position, attentionType);
            });
            dialog.show();
        } else {
            requestAttentionAction(userId, position, attentionType);
        }
    }

    private void requestAttentionAction(long userId,final int position,final int attentionType) {
        Api.anchorAttentionOpe(userId, attentionType == 1 ? Api.REMOVEATTENTION : Api.ADDATTENTION, new RequestCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean result) {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(attentionType == 1 ? "已取消关注" : "已关注");
                ((Anchor) mItems.get(position)).setAttentionType(attentionType == 1 ? 0 : 1);
                mAdapter.notifyItemChanged(position, "refresh_attention_state");
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(attentionType == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(attentionType == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        if (!TextUtils.isEmpty(word)) {
            search(word);
        }
    }

    @Override
    protected void onSecondResume() {
        // Coming back with results just shows them again; with none it searches anew when a word
        // is set, otherwise it shows the empty state.
        if (mItems.size() > 0) {
            mStateLayout.showContent();
        } else if (!TextUtils.isEmpty(word)) {
            mStateLayout.showLoading();
            search(word);
        } else {
            showEmpty();
        }
    }

    @Override
    protected void refresh() {
        // Resetting page makes the callback clear the list, and clearing the no-more flag reopens
        // load-more after an earlier last page.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        search(word);
    }

    @Override
    protected void loadMore() {
        search(word);
    }

    @Override
    public void search(String word) {
        // A new word starts from its first page and is the word that refresh and load-more use.
        if (!TextUtils.equals(word, this.word)) {
            page = 1;
            super.search(word);
        }
        // Pages hold 15 anchors, and the page sent is the value page has when the request starts.
        Api.requestAnchorListByWord(word, page, 15, new RequestCallback<AnchorListResponse>() {
            @Override
            public void onSucceed(AnchorListResponse result) {
                if (isViewDestroyed) {
                    return;
                }
                boolean success = false;
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mItems.clear();
                }
                if (result != null && !Utils.isEmpty(result.getList())) {
                    for (Anchor anchor : result.getList()) {
                        anchor.setWord(word);
                    }
                    mItems.addAll(result.getList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Only the new tail is announced: with 15 items shown and 15 arriving,
                        // size becomes 30 and the range starts at 15 with 15 items.
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getList().size(), result.getList().size());
                    }
                    page++;
                    success = true;
                } else if (page == 1) {
                    // An empty first page still needs a full notify so the cleared rows disappear.
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(success);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Errors leave mItems and page unchanged, so a retry asks for the same page.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                refreshState(false);
            }
        });
    }

    private void refreshState(boolean isLoadSuccess) {
        // With items the content view is shown, with none the empty view; each is skipped when
        // getCurrentState already returns 1 or 2 respectively.
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            showEmpty();
        }
        // A false result during load-more, whether an empty page or a failure, also sets no more
        // data, so load-more stays off until refresh clears it; an empty page 3, for example,
        // calls finishLoadMore(false) and setNoMoreData(true).
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(isLoadSuccess);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(isLoadSuccess);
            mRefreshLayout.setNoMoreData(!isLoadSuccess);
        }
    }
}
