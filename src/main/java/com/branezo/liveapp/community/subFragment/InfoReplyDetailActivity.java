/*
 * Shows one info comment, passed in through the Intent, followed by a header and a paged list of
 * its replies, with like and reply actions for logged-in users; every request goes to the info
 * endpoints of Api. Each onStart, pull-to-refresh and sent reply sets page to 1 and calls
 * requestCommunityCommentDetailList, while load-more uses the page the last success left. The
 * success callback rebuilds or extends mItems and passes the row count to refreshState. Every
 * callback first checks the inherited isDestroyed flag and returns early when it is set.
 */
package com.branezo.liveapp.community.subFragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.viewbinder.PostCommentEmptyViewBinder;
import com.branezo.liveapp.community.viewbinder.ReplyViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.InfoCategory;
import com.branezo.liveapp.live.viewbinder.InfoCategoryViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.widget.CommunityInfoInputDialog;

public class InfoReplyDetailActivity extends BaseRecyclerViewActivity {
    /**
     * Extra key shared by enter() and initData; both must use the same string.
     */
    private static String BUNDLE_ID = "BUNDLE_ID";
    private final String TAG = getClass().getSimpleName();

    /**
     * Comment whose replies are listed; only a page-1 response adds it to mItems, so the list
     * stays empty until the first load returns.
     */
    private CommunityReplyRes.DataBean.CommentsBean mBean;

    /**
     * Next page to request, starting at 1; advanced only after a success that carried a comment
     * list, and reset by refresh, onStart and a sent reply.
     */
    private int page = 1;
    /**
     * Rows asked for per page; a shorter page marks the end in refreshState.
     */
    private int pageSize = 10;
    /**
     * Assigned only in initLayoutManager.
     */
    private LinearLayoutManager linearLayoutManager;

    public static void enter(Context context, CommunityReplyRes.DataBean.CommentsBean bean) {
        Intent intent = new Intent(context, InfoReplyDetailActivity.class);
        intent.putExtra(BUNDLE_ID, bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_detail_reply;
    }

    @Override
    protected void loadMore() {
        // page is already advanced after each successful load
        requestCommunityCommentDetailList();
    }

    @Override
    protected void refresh() {
        // Pull-to-refresh restarts at page 1; the page-1 branch of the success callback then
        // clears and rebuilds mItems.
        page = 1;
        requestCommunityCommentDetailList();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        return linearLayoutManager;
    }

    @Override
    protected void initView() {
        super.initView();

        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, new ReplyViewBinder(new ReplyViewBinder.OnViewBinderListener() {
            @Override
            public void onReplayClick(CommunityReplyRes.DataBean.CommentsBean bean) {
                // A reply to a row targets that row's id, keeps the opened comment's post id and
                // passes the row author's name to the dialog.
                showInput(bean.getId(), mBean.getPostId(), bean.getUserName());
            }

            @Override
            public void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean bean) {
                // Not logged in: opens login instead of sending the like.
                if (!LoginService.isAutoLogin()) { // 登录
                    LoginActivity.enterLogin(InfoReplyDetailActivity.this);
                    return;
                }
                likeComment(position, bean);
            }

            // Taps on nested replies and on "more comments" do nothing here.
            @Override
            public void onReplyChildClick(int position, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean bean) {

            }

            @Override
            public void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean bean) {

            }
        }));

        // String rows are the "empty" placeholder added by refreshState; InfoCategory rows are the
        // header built for page 1.
        mAdapter.register(String.class, new PostCommentEmptyViewBinder());
        mAdapter.register(InfoCategory.class, new InfoCategoryViewBinder());
    }

    @Override
    protected void initData() {
        super.initData();
        // Only reads the comment; the first page-1 response adds it together with the header.
        mBean = (CommunityReplyRes.DataBean.CommentsBean) getIntent().getSerializableExtra(BUNDLE_ID);
    }

    private void requestCommunityCommentDetailList() {
        // Captured so a response for a page that has since been reset, e.g. page 2 arriving after
        // a refresh set page to 1, can be told apart.
        final int requestPage = page;
        Api.requestInfoCommentDetailList(mBean.getId(), requestPage, pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onSucceed(CommunityReplyRes res) {
                if (isDestroyed) return;
                // A response for a page that is no longer the next one is dropped.
                if (requestPage != page) return;
                int itemCount = 0;
                // A page-1 response rebuilds the list: the comment, a header whose count is the
                // server's total (unset when data is null), then the replies.
                if (page == 1) {
                    mItems.clear();
                    InfoCategory category = new InfoCategory();
                    if (res.getData() != null) {
                        category.setCount(res.getData().getTotalNum());
                    }
                    category.setTitle(ResourceUtils.getString(R.string.info_detail_comment_title));
                    mItems.add(mBean);
                    mItems.add(category);
                }

                // With no comment list, page is not advanced and the next load-more requests the
                // same page again.
                if (res.getData() == null || res.getData().getComments() == null) {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    itemCount = res.getData().getComments().size();
                    mItems.addAll(res.getData().getComments());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Announces only the new tail: 12 rows plus 10 new give a size of 22, so
                        // rows 12 to 21 are inserted.
                        mAdapter.notifyItemRangeInserted(mItems.size() - itemCount, itemCount);
                    }
                    page++;
                }

                refreshState(itemCount);

            }

            @Override
            public void onFailed(int failureCode, String message) {
                // refreshState(0) ends the running animation as failed and, since 0 is below
                // pageSize, turns load-more off until a later success sets the flag again.
                if (isDestroyed) return;
                refreshState(0);
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                } else {
                    ToastUtils.showCenter(message);
                }

            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                refreshState(0);
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    /**
     * Adds the placeholder once when only the comment and header remain and redraws the whole
     * list, then ends the running refresh or load-more, successful only if rows arrived; 10 rows
     * keep load-more open, fewer close it.
     */
    private void refreshState(int itemCount) {
        if (mItems.size() <= 2 && !mItems.contains("empty")) {
            mItems.add("empty");
            mAdapter.notifyDataSetChanged();
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(itemCount > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(itemCount > 0);
        }
        mRefreshLayout.setNoMoreData(itemCount < pageSize);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.w(TAG, "onStart");
        // Requests again on every start, restarting at page 1.
        page = 1;
        requestCommunityCommentDetailList();
    }


    /**
     * On a success code, marks the bean liked, adds one to its count and rebinds only that row;
     * other codes show the server's message.
     */
    private void likeComment(int position, CommunityReplyRes.DataBean.CommentsBean item) {
        Api.requestInfoLikeComment(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue response) {
                if (isDestroyed) return;
                if (response != null) {
                    if (response.getCode() == HttpConst.RES_CODE_SUCCESS) {
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        // payload for a partial rebind of the liked item
                        mAdapter.notifyItemChanged(position, ReplyViewBinder.KEY_LIKE);
                    } else {
                        ToastUtils.showCenter(response.getMessage());
                    }
                } else {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }
            }

            @Override
            public void onFailed(int failureCode, String message) {
                if (isDestroyed) return;
                // Shows the server's message when present, otherwise a generic failure text.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    @OnClick({R.id.edit_chat_community_info})
    public void onViewClicked(View view) {
        // The input bar replies to the opened comment, using its own id and post id.
        showInput(mBean.getId(), mBean.getPostId(), mBean.getUserName());
    }

    private void doShare() {
        ToastUtils.showCenter("分享");
    }

    private void doLike() {

        likeComment(0, mBean);
    }


    /**
     * Needs a login; otherwise opens login and shows no dialog. The ids are fixed when the dialog
     * opens, and the entered text goes to sendReply.
     */
    private void showInput(int currentPostId, int postId, String userName) {

        // 登录
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }

        CommunityInfoInputDialog dialog = new CommunityInfoInputDialog(this, userName);
        dialog.setInputListener(content -> {
            sendReply(currentPostId, postId, content);
        });
        dialog.show();
    }
    private void sendReply(int currentPostId, int postId, String content) {
        Api.requestInfoReply(currentPostId, postId, content, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue response) {
                if (isDestroyed) return;
                // Reloads from page 1 so the new reply shows, replacing all pages loaded so far.
                page = 1;
                requestCommunityCommentDetailList();
            }

            @Override
            public void onFailed(int failureCode, String message) {
                if (isDestroyed) return;
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                } else {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the value stored under KEY_INPUT_TEMP after the base teardown.
        SharedPreferencesUtil.getInstance(this).removeSP("KEY_INPUT_TEMP");
    }

}
