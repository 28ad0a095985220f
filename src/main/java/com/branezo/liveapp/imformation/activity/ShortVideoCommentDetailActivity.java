/*
 * Shows one short-video comment as a fixed header row followed by its paged replies, and lets the
 * user like either kind of row or post a reply. The comment arrives as a Parcelable extra through
 * enter(). initData puts it at index 0 of mItems before requestData fetches replies, and every
 * later list rebuild re-adds it first. requestData, refresh and loadMore share the page counter,
 * and refreshState closes the running refresh or load-more gesture and appends a String
 * placeholder when there are no replies. Posting goes from showInput to CommunityInfoInputDialog
 * to sendReply, which inserts the new reply directly under the header.
 */
package com.branezo.liveapp.imformation.activity;

import android.app.Activity;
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
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.community.viewbinder.PostCommentEmptyViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.adapter.ShortVideoHeaderCommentViewBinder;
import com.branezo.liveapp.imformation.adapter.ShortVideoReplayDetailItemViewBinder;
import com.branezo.liveapp.imformation.entity.ShortVideoComment;
import com.branezo.liveapp.imformation.entity.ShortVideoLikeResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoReply;
import com.branezo.liveapp.imformation.entity.ShortVideoReplyListResponse;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CommunityInfoInputDialog;

public class ShortVideoCommentDetailActivity extends BaseRecyclerViewActivity {
    private static final String EXTRA_ID = "extra_id";
    /**
     * Next reply page to request, starting at 1; it advances only after a page returns at least
     * one reply, and refresh resets it.
     */
    private int page = 1;

    private final int pageSize = 15;
    /**
     * Header comment from the intent; its id keys the reply list and new replies, and its
     * short-movie id is sent with every posted reply.
     */
    private ShortVideoComment comment;

    /**
     * Can start the screen from any Context; a non-Activity context gets FLAG_ACTIVITY_NEW_TASK
     * because it has no task of its own to launch into.
     */
    public static void enter(Context context, ShortVideoComment comment) {
        Log.w("ShortVideoCommentDetail", comment == null ? "传参为空" : comment.toString());
        Intent intent = new Intent(context, ShortVideoCommentDetailActivity.class);
        intent.putExtra(EXTRA_ID, comment);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Header row: replying to the top-level comment passes its id as both the reply target and
        // the parent comment id.
        mAdapter.register(ShortVideoComment.class, new ShortVideoHeaderCommentViewBinder(new ShortVideoHeaderCommentViewBinder.OnViewBinderListener() {
            @Override
            public void onReplayClick(ShortVideoComment comment) {
                showInput(comment.getId(), comment.getId(), comment.getUserName());
            }

            @Override
            public void onLikeClick(final int position, final ShortVideoComment item) {
                // Liking needs a logged-in session; otherwise the login screen opens and no
                // request is sent.
                if (!LoginService.isAutoLogin()) {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ShortVideoCommentDetailActivity.this);
                    return;
                }

                Api.likeVideoComment(item.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                    @Override
                    public void onSucceed(ShortVideoLikeResponse response) {
                        // The callback can arrive after the screen is closed, so it stops before
                        // touching the adapter or showing a toast.
                        if (isDestroyed) {
                            return;
                        }
                        item.setHasLike(response.getHasStars());
                        item.setLikeNum(response.getCount());
                        // The payload lets the binder redraw only the like state instead of
                        // rebinding the whole row; position is the one captured at click time.
                        mAdapter.notifyItemChanged(position, ShortVideoHeaderCommentViewBinder.REFRESH_LIKE);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isDestroyed) {
                            return;
                        }

                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showCenter(message);
                        } else {
                            ToastUtils.showCenter("点赞失败，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) {
                            return;
                        }
                        ToastUtils.showCenter("点赞失败，请稍后重试！");
                    }
                });
            }
        }));
        mAdapter.register(ShortVideoReply.class, new ShortVideoReplayDetailItemViewBinder(new ShortVideoReplayDetailItemViewBinder.OnViewBinderListener() {
            @Override
            public void onReplayClick(ShortVideoReply comment) {
                // Replying to a reply targets that reply's id but keeps the header comment's id as
                // the parent, so the new reply stays in the header's thread.
                showInput(comment.getId(), ShortVideoCommentDetailActivity.this.comment.getId(), comment.getUserName());
            }

            @Override
            public void onLikeClick(final int position, final ShortVideoReply item) {
                if (!LoginService.isAutoLogin()) {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(ShortVideoCommentDetailActivity.this);
                    return;
                }

                // Replies are liked through the same endpoint as the header comment, keyed by the
                // reply's own id.
                Api.likeVideoComment(item.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                    @Override
                    public void onSucceed(ShortVideoLikeResponse response) {
                        if (isDestroyed) {
                            return;
                        }
                        item.setHasLike(response.getHasStars());
                        item.setLikeNum(response.getCount());
                        mAdapter.notifyItemChanged(position, ShortVideoReplayDetailItemViewBinder.REFRESH_LIKE);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isDestroyed) {
                            return;
                        }
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showCenter(message);
                        } else {
                            ToastUtils.showCenter("点赞失败，请稍后重试！");
                        }
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) {
                            return;
                        }
                        ToastUtils.showCenter("点赞失败，请稍后重试！");
                    }
                });
            }
        }));
        // Renders the String placeholder that refreshState adds when the header has no replies.
        mAdapter.register(String.class, new PostCommentEmptyViewBinder());
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before requestData, which needs the comment's id; the header is shown at once while
        // the replies load.
        comment = getIntent().getParcelableExtra(EXTRA_ID);
        mItems.add(comment);
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
        requestData();
    }

    private void requestData() {
        // Fetches one page of replies for the header comment; page is only changed in onSucceed,
        // after a non-empty page arrives.
        Api.requestShortVideoCommentDetail(comment.getId(), page, pageSize, new RequestCallback<ShortVideoReplyListResponse>() {
            @Override
            public void onSucceed(ShortVideoReplyListResponse response) {
                if (isDestroyed) {
                    return;
                }
                boolean hasMore = false;
                // A first page replaces everything, so the list is rebuilt with the header at
                // index 0 before the new replies are appended; this also drops an earlier
                // placeholder.
                if (page == 1) {
                    mItems.clear();
                    mItems.add(comment);
                }
                if (!Utils.isEmpty(response.getComments())) {
                    mItems.addAll(response.getComments());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Only the appended tail is announced: for example, 16 rows before a
                        // 15-reply page gives 31 rows and an insert of 15 rows starting at 31 - 15
                        // = 16.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getComments().size(), response.getComments().size());
                    }
                    // Any non-empty page counts as having more, so loading stops only after a page
                    // comes back empty.
                    page++;
                    hasMore = true;
                } else {
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(hasMore);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                // Failures still close the refresh or load-more gesture and add the empty
                // placeholder when only the header is listed.
                refreshState(false);
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                refreshState(false);
                ToastUtils.showCenter(R.string.toast_request_circle_info_fail);
            }
        });
    }

    /**
     * Closes whichever gesture is running and decides whether more loading is allowed.
     */
    private void refreshState(boolean hasMore) {
        // A size of 1 means only the header is listed; after the placeholder is added the size is
        // 2, so it is not added again until a first-page reload clears the list.
        if (mItems.size() == 1) {
            mItems.add("empty");
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.setNoMoreData(true);
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasMore);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasMore);
            // During load-more, an empty page marks the footer as having no more data.
            mRefreshLayout.setNoMoreData(!hasMore);
        }
    }

    @Override
    protected void loadMore() {
        requestData();
    }

    @Override
    protected void refresh() {
        // Restarting at page 1 makes onSucceed clear the list; re-enabling more data undoes an
        // earlier end-of-list or empty state.
        page = 1;
        requestData();
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail_short_video;
    }

    @OnClick(R.id.input_layout)
    public void showInput(View view) {
        // The bottom input bar always replies to the header comment itself.
        showInput(comment.getId(), comment.getId(), comment.getUserName());
    }


    /**
     * replyId is the row being answered and commentId the parent header comment; without a login
     * session the login screen opens and no dialog is shown.
     */
    private void showInput(final int replyId, final int commentId, String replyUserName) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }

        CommunityInfoInputDialog dialog = new CommunityInfoInputDialog(this, replyUserName);
        // The ids are captured when the dialog opens, so the reply target stays fixed even if the
        // list changes while the user types.
        dialog.setInputListener(input -> sendReply(replyId, commentId, input));
        dialog.show();
    }

    private void sendReply(int replyId, int commentId, String input) {
        Api.sendShortVideoComment(comment.getShortMovieId(), replyId, commentId, input, new RequestCallback<ShortVideoReply>() {
            @Override
            public void onSucceed(ShortVideoReply response) {
                if (isDestroyed) {
                    return;
                }
                // The new reply goes directly under the header at index 1, and the empty
                // placeholder at that index is removed first: for example, [header, "empty"]
                // becomes [header, reply].
                if (mItems.size() > 1 && mItems.get(1) instanceof String) {
                    mItems.remove(1);
                }
                mItems.add(1, response);
                mAdapter.notifyDataSetChanged();
                // Scrolls back to the header, with the new reply right below it.
                mRecyclerView.scrollToPosition(0);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter("评论失败，请稍后重试！");
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                ToastUtils.showCenter("评论失败，请稍后重试！");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the value stored under KEY_INPUT_TEMP so it does not carry into a later visit to
        // the screen.
        SharedPreferencesUtil.getInstance(this).removeSP("KEY_INPUT_TEMP");
    }
}
