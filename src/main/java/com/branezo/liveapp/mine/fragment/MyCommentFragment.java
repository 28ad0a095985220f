/*
 * Lists comments fetched through Api.requestMyComment in pages of pageSize rows, with
 * pull-to-refresh, load-more, and open, circle and delete actions on each row. The first load,
 * refresh, load-more and a resume with an empty list all go through requestComment. It replaces or
 * appends mItems depending on page and then calls refreshState to settle both the state layout and
 * the refresh layout. Only a successful, non-empty reply advances page, so a failed or empty
 * load-more asks for the same page again.
 */
package com.branezo.liveapp.mine.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.community.viewbinder.MyCommentItemViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

public class MyCommentFragment extends BaseRecyclerViewFragment {

    /**
     * Next page to request. Page 1 is the one that clears mItems before new rows are added.
     */
    private int page = 1;
    /**
     * Number of rows asked for per request. refreshState treats any shorter reply as the last
     * page.
     */
    private int pageSize = 10;

    @Override
    protected void loadMore() {
        requestComment();
    }

    @Override
    protected void refresh() {
        // Resetting page makes the reply replace the list instead of appending to it. Clearing
        // no-more-data lets load-more run again after the list had reached its end.
        page = 1;
        mRefreshLayout.setNoMoreData(false);
        requestComment();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        requestComment();
    }

    /**
     * Every callback returns early once isViewDestroyed is set, so no view is touched after
     * teardown.
     */
    private void requestComment() {
        Api.requestMyComment(page, pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onSucceed(CommunityReplyRes response) {
                if (isViewDestroyed) {
                    return;
                }
                int size = 0;
                // Clearing happens before the emptiness check, so an empty first page still wipes
                // the old rows, and the else branch below redraws the now empty list.
                if (page == 1) {
                    mItems.clear();
                }
                if (response.getData() != null && !Utils.isEmpty(response.getData().getComments())) {
                    size = response.getData().getComments().size();
                    mItems.addAll(response.getData().getComments());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // New rows sit at the tail, so the range starts at the old size. With 10
                        // rows shown and 10 more arriving, mItems holds 20 and the insert covers
                        // positions 10 to 19.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getData().getComments().size(), response.getData().getComments().size());
                    }
                    page++;
                } else {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(size);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                // Passing 0 ends any running refresh or load-more as failed. Through the pageSize
                // check it also marks the list as having no more data.
                refreshState(0);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(0);
            }
        });
    }

    @Override
    protected void onSecondResume() {
        // An empty list is requested again behind the loading view. Otherwise the rows already
        // held are only redrawn.
        if (mItems.size() == 0) {
            mStateLayout.showLoading();
            requestComment();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        MyCommentItemViewBinder binder = new MyCommentItemViewBinder();
        binder.setOnClickListener(new MyCommentItemViewBinder.OnClickListener() {
            @Override
            public void onClickItem(int position, CommunityReplyRes.DataBean.CommentsBean commentsBean) {
                // Opens the detail screen for the post this comment belongs to, keyed by its post
                // id.
                CommentDetailActivity.enter(getContext(), commentsBean.getPostId());
            }

            @Override
            public void onClickCircle(int pTeamId) {
                Log.w("onClickCircle", "onClickCircle do something");
                CircleMainActivity.startActivity(getContext(), pTeamId);
            }

            @Override
            public void onDeleteItem(int position, CommunityReplyRes.DataBean.CommentsBean commentsBean) {
                // The delete request is sent only from the confirm button, after the dialog has
                // been dismissed.
                CustomDialog dialog = new CustomDialog(getContext());
                dialog.setTitle("");
                dialog.setMessage("确认删除这条评论内容吗？");
                dialog.setBtn_color_confirm(R.color.colorPrimary);
                dialog.setCancel("取消", d -> d.dismiss());
                dialog.setConfirm("确定", d -> {
                    d.dismiss();
                    Api.deleteComment(commentsBean.getId(), new RequestCallback<Boolean>() {
                        @Override
                        public void onSucceed(Boolean response) {
                            if (isViewDestroyed) {
                                return;
                            }
                            // Looks up the row's current position, since the list may have changed
                            // since the click. The empty view only appears once the last row has
                            // been removed.
                            int index = mItems.indexOf(commentsBean);
                            if (index >= 0) {
                                mItems.remove(index);
                                mAdapter.notifyItemRemoved(index);
                            }
                            toast("删除成功");
                            if (mItems.size() == 0) {
                                mStateLayout.showEmpty(null, "您还没有评论任何帖子哦~");
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            if (isViewDestroyed) {
                                return;
                            }
                            // Falls back to the fixed failure text when the server gives no
                            // message.
                            if (TextUtils.isEmpty(msg)) {
                                ToastUtils.showCenter(R.string.delete_comment_fail);
                            } else {
                                ToastUtils.showCenter(msg);
                            }
                        }

                        @Override
                        public void onError() {
                            if (isViewDestroyed) {
                                return;
                            }
                            ToastUtils.showCenter(R.string.delete_comment_fail);
                        }
                    });
                });
                dialog.show();
            }
        });
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, binder);
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);//利用Activity背景
    }

    /**
     * Picks content or the empty message from the current row count, and skips the switch when the
     * layout already reports state 1 or 2. It then ends whichever refresh or load-more is running,
     * flagged as successful only if size is above 0.
     */
    protected void refreshState(int size) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, "您还没有评论任何帖子哦~");
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0 ? true : false);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0 ? true : false);
        }
        // Runs after every request, success or not. With pageSize 10, a reply of 7 rows, or a
        // failure passed as 0, sets no-more-data, while exactly 10 rows leave load-more open.
        mRefreshLayout.setNoMoreData(size < pageSize ? true : false);
    }
}
