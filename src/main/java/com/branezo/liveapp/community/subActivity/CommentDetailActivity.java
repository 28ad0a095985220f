/*
 * Shows one community post with its circle card and paged comments, and lets the user follow the
 * circle, like, share, report and reply. Loading is a chain: getPostDetail hands off to
 * parseDetail, which appends the post row and starts getCircleDetail. Its parser appends the
 * circle row and the comment title and then starts getCommentList, so the rows go post, circle,
 * title, then comments or an "empty" placeholder. mItems and commentsList are shared state:
 * parseCommentList strips the comment block and re-appends it each time, and page tracks which
 * comment page is loaded. Like, follow and reply results update the cached mPostDetailRes and
 * rebind single rows with payload keys instead of fetching the post again.
 */
package com.branezo.liveapp.community.subActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.ReportCommunityInfoDialog;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.community.entity.CircleRes;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.entity.PostDetailRes;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subFragment.CommunityReplyActivity;
import com.branezo.liveapp.community.util.ReportUtil;
import com.branezo.liveapp.community.viewbinder.CommentContentViewBinder;
import com.branezo.liveapp.community.viewbinder.CommentViewBinder;
import com.branezo.liveapp.community.viewbinder.InfoDetailCircleViewBinder;
import com.branezo.liveapp.community.viewbinder.PostCommentEmptyViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CommunityInfoInputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 评论详情
 */
public class CommentDetailActivity extends BaseRecyclerViewActivity {


    @BindView(R.id.btn_like)
    ImageView btnLike;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.btn_comment)
    ImageView btnComment;
    @BindView(R.id.img_title)
    ImageView imgTitle;

    /**
     * Intent extra keys: EXTRA_BEAN carries the list item as a fastjson string and EXTRA_POST_ID
     * carries only the id. onCreate reads the bean first and falls back to the id.
     */
    private static final String EXTRA_BEAN = "PostListBean";
    private static final String EXTRA_POST_ID = "extra_post_id";

    /**
     * Item passed in by enter(Context, bean); in this class it is only read for its id, and it
     * stays null when the screen is opened by id.
     */
    private PostListRes.DataBean.PostListBean mItemBean;

    /**
     * Full post detail set by parseDetail. It is null until the first detail response arrives,
     * which is why checkLike and doShare test it before use.
     */
    private PostDetailRes mPostDetailRes;

    /**
     * Comment page currently loaded, starting at 1. loadMore increments it before the request,
     * onCommentListFailed steps it back, and sendReply resets it to 1 so parseCommentList rebuilds
     * the comment block from scratch.
     */
    private int page = 1;

    private int pageSize = 10;

    //评论的集合
    private List<CommunityReplyRes.DataBean.CommentsBean> commentsList = new ArrayList<>();

    /**
     * Index in mItems of the comment title row, recorded by addCommentTitle. The default 0 means
     * the title has not been added yet, so setCommentTitle skips its update.
     */
    private int position_category;

    /**
     * -1 marks a missing id; onCreate shows an error toast and calls finish when neither extra
     * supplies one.
     */
    private int postId = -1;

    @BindView(R.id.tv_dot_comment_count)
    TextView tvDotCommentCount;

    /**
     * Serializes the bean to JSON because it travels as a string extra. A context that is not an
     * Activity, such as the application context, must add FLAG_ACTIVITY_NEW_TASK or startActivity
     * throws.
     */
    public static void enter(Context context, PostListRes.DataBean.PostListBean bean) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra(EXTRA_BEAN, JSON.toJSONString(bean));

        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Passes only the post id, so mItemBean stays null and everything shown comes from the detail
     * request.
     */
    public static void enter(Context context, int id) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra(EXTRA_POST_ID, id);

        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * postId is resolved from the extras before super.onCreate is called, so it is set before any
     * base-class code in onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String postJson = getIntent().getStringExtra(EXTRA_BEAN);
        if (!TextUtils.isEmpty(postJson)) {
            mItemBean = JSON.parseObject(postJson, PostListRes.DataBean.PostListBean.class);
            // When both extras are present, the bean's id wins over EXTRA_POST_ID.
            postId = mItemBean.getId();
        } else {
            postId = getIntent().getIntExtra(EXTRA_POST_ID, -1);
        }

        if(postId == -1) {
            ToastUtils.showCenter(R.string.post_params_error);
            finish();
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the load chain. The retry action of every error state in this class calls initData
     * again, which restarts from the post detail.
     */
    @Override
    protected void initData() {
        super.initData();
        mStateLayout.showLoading();
        getPostDetail();
    }

    @Override
    protected void loadMore() {
        // page is advanced before the request. If the request fails, onCommentListFailed steps it
        // back, so the next pull asks for the same page again.
        page++;
        getCommentList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initView() {
        super.initView();
        // With no item animator, the payload-based notifyItemChanged calls below redraw rows in
        // place without the default change animation.
        mRecyclerView.setItemAnimator(null);
        tvTitle.setCompoundDrawablePadding(ResourceUtils.dp2px(6));
        // Only load-more is enabled. Pull-to-refresh is off, and refresh() has an empty body.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        // Row for the post body. parseDetail adds this row only after setting mPostDetailRes, so
        // the callbacks below can read it.
        mAdapter.register(PostDetailRes.DataBean.class,
                new CommentContentViewBinder(new CommentContentViewBinder.OnClickListener() {
                    @Override
                    public void onClickAttention() {
                        if (!LoginService.isAutoLogin()) {
                            LoginActivity.enterLogin(CommentDetailActivity.this);
                            return;
                        }
                        // Sends the opposite of the current follow flag: a flag of 1 requests 0,
                        // and any other value requests 1.
                        Api.requestCommunityFollow(mPostDetailRes.getData().getCircleId(),
                                mPostDetailRes.getData().getFollow() == 1 ? 0 : 1, new RequestCallback<ResTrue>() {
                                    @Override
                                    public void onSucceed(ResTrue data) {
                                        if (data != null && data.isData()) {
                                            // The local flag is flipped only after the server
                                            // returns true. Row 0, the post row, is then rebound
                                            // with the KEY_FOLLOW payload so only the follow
                                            // control updates.
                                            mPostDetailRes.getData().setFollow(mPostDetailRes.getData().getFollow() == 1 ? 0 : 1);
                                            mAdapter.notifyItemChanged(0, CommentContentViewBinder.KEY_FOLLOW);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int errcode, String errmsg) {
                                        if (!TextUtils.isEmpty(errmsg)) {
                                            ToastUtils.showCenter(errmsg);
                                        } else {
                                            // The flag is not flipped on failure, so follow == 1
                                            // here means an unfollow attempt failed, and the
                                            // unfollow message is chosen.
                                            ToastUtils.showCenter(mPostDetailRes.getData().getFollow() == 1 ? "取消关注失败，请稍后重试！" : "关注失败，请稍后重试！");
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        ToastUtils.showCenter(mPostDetailRes.getData().getFollow() == 1 ? "取消关注失败，请稍后重试！" : "关注失败，请稍后重试！");
                                    }
                                });
                    }

                    @Override
                    public void onClickReport(View view) {
                        if (!LoginService.isAutoLogin()) {
                            LoginActivity.enterLogin(CommentDetailActivity.this);
                            return;
                        }
                        showReportPopup(view);
                    }

                    // Both share targets go through the same plain-text share in doShare.
                    @Override
                    public void onClickWeChat() {
                        doShare();
                    }

                    @Override
                    public void onClickFriendCircle() {
                        doShare();
                    }

                    @Override
                    public void onClickLike() {
                        if (!LoginService.isAutoLogin()) {
                            LoginActivity.enterLogin(CommentDetailActivity.this);
                            return;
                        }
                        checkLike();
                    }
                }));

        // Circle card row; tapping it opens the circle page with the Circle object.
        mAdapter.register(Circle.class, new InfoDetailCircleViewBinder(circle -> {
            CircleMainActivity.startActivity(this, circle);
        }));
        // Category rows serve as the comment title built by addCommentTitle.
        mAdapter.register(Category.class, new CategoryViewBinder());

        //日常评论的UI控件
        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class,
                new CommentViewBinder(this, new CommentViewBinder.OnViewBinderListener() {
            @Override
            public void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean item) {
                CommunityReplyActivity.enter(CommentDetailActivity.this, item);
            }

            @Override
            public void onReplayClick(CommunityReplyRes.DataBean.CommentsBean item) {
                // Replying to a top-level comment passes that comment's id as commentId and its
                // author's name as the dialog label. showInput does the login check.
                showInput(item.getId(), mPostDetailRes.getData().getId(), item.getUserName());
            }

            @Override
            public void onReplyChildClick(int id, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean item) {
                // For a nested reply, the child's own id becomes the commentId, not the id
                // argument.
                showInput(item.getId(), mPostDetailRes.getData().getId(), item.getUserName());
            }

            @Override
            public void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean item) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(CommentDetailActivity.this);
                    return;
                }
                // position comes from the binder and is used as the adapter index for the like
                // payload update.
                likeComment(position, item);
            }

            @Override
            public void onReplayDetailClick(CommunityReplyRes.DataBean.CommentsBean item) {
                CommunityReplyActivity.enter(CommentDetailActivity.this, item);

            }

        }));
        // String rows are the "empty" placeholder that parseCommentList and onCommentListFailed
        // insert when there are no comments.
        mAdapter.register(String.class, new PostCommentEmptyViewBinder());
    }

    /**
     * On a success code, marks the comment liked, adds one to its count locally and rebinds only
     * that row's like part through the KEY_LIKE payload. A non-success code shows the server
     * message, a null body or network error shows the generic toast, and all results are ignored
     * once the activity is destroyed.
     */
    private void likeComment(int position, CommunityReplyRes.DataBean.CommentsBean item) {
        Api.requestCommunityLikeComment(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue data) {
                if (isDestroyed) return;
                if (data != null) {
                    if (data.getCode() == HttpConst.RES_CODE_SUCCESS) {
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        mAdapter.notifyItemChanged(position, CommentViewBinder.KEY_LIKE);
                    } else {
                        toast(data.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int errcode, String errmsg) {
                if (isDestroyed) return;
                toast(errmsg);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
            }
        });
    }

    /**
     * Dialog-style report picker. On confirm it dismisses itself and reports this post with the
     * chosen type; cancel does nothing.
     */
    private void showReportDialog() {
        ReportCommunityInfoDialog dialog = new ReportCommunityInfoDialog(this);
        dialog.setOnReportClickListener(new ReportCommunityInfoDialog.OnReportClickListener() {
            @Override
            public void onConfirm(int type) {
                dialog.dismiss();
                report(type, postId);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Result handling mirrors likeComment: a success code gives a confirmation toast, any other
     * code shows the server message, and a null body or network error shows the generic error.
     */
    private void report(int type, int postId) {
        Api.requestCommunityReport(type, 2, postId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue data) {
                if (isDestroyed) return;
                if (data != null) {
                    if (data.getCode() == HttpConst.RES_CODE_SUCCESS) {
                        toast("举报成功");
                    } else {
                        toast(data.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int errcode, String errmsg) {
                if (isDestroyed) return;
                toast(errmsg);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
            }
        });
    }

    /**
     * Any nonzero flag selects the bottom like button, so every value other than 0 counts as
     * liked.
     */
    private void setBtnLike(int like) {
        if (like == 0) {
            btnLike.setSelected(false);
        } else {
            btnLike.setSelected(true);
        }
    }

    /**
     * On a success code, sets hasLike to 1, increments likeNum, selects the bottom button and
     * rebinds row 0 with KEY_LIKE, so both like controls agree. A server failure shows the generic
     * error, not errmsg.
     */
    private void likePost() {
        Api.requestCommunityLikePost(postId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue data) {
                if (isDestroyed) return;
                if (data != null) {
                    if (data.getCode() == HttpConst.RES_CODE_SUCCESS) {
                        mPostDetailRes.getData().setHasLike(1);
                        mPostDetailRes.getData().setLikeNum(mPostDetailRes.getData().getLikeNum() + 1);
                        setBtnLike(1);
                        mAdapter.notifyItemChanged(0, CommentContentViewBinder.KEY_LIKE);
                    } else {
                        toast(data.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int errcode, String errmsg) {
                if (isDestroyed) return;
                toastError();
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
            }
        });
    }


    /**
     * First step of the chain; success goes to parseDetail. On failure the page switches to an
     * error state whose retry calls initData: onFailed shows the server message and onError shows
     * a default one.
     */
    private void getPostDetail() {
        Api.requestCommunityPostDetail(postId, new RequestCallback<PostDetailRes>() {
            @Override
            public void onSucceed(PostDetailRes data) {
                if (isDestroyed) return;
                parseDetail(data);
            }

            @Override
            public void onFailed(int errcode, String errmsg) {
                if (isDestroyed) return;
                mStateLayout.showError(0, errmsg, null, v -> initData());
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                mStateLayout.showError(0, null, null, v -> initData());
            }
        });
    }

    /**
     * Second step, called only from parseDetail, so mPostDetailRes and its circleId are available.
     * Both failure paths show the error state with retry.
     */
    private void getCircleDetail() {
        Api.requestCommunityCircleDetail(mPostDetailRes.getData().getCircleId(), new RequestCallback<CircleRes>() {
            @Override
            public void onSucceed(CircleRes data) {
                if (isDestroyed) return;
                parseCircleDetail(data);
            }

            @Override
            public void onFailed(int errcode, String errmsg) {
                if (isDestroyed) return;
                mStateLayout.showError(0, null, null, v -> initData());
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                mStateLayout.showError(0, null, null, v -> initData());
            }
        });
    }

    /**
     * Fetches pageSize comments for the current page. Callers set page first: loadMore increments
     * it and sendReply resets it to 1.
     */
    private void getCommentList() {
        Api.requestCommunityCommentList(postId, page, pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onSucceed(CommunityReplyRes data) {
                if (isDestroyed) return;
                parseCommentList(data);
            }

            @Override
            public void onFailed(int errcode, String errmsg) {
                if (isDestroyed) return;
                onCommentListFailed();
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                onCommentListFailed();
            }
        });
    }

    /**
     * When a later page fails, page is rolled back and load-more ends as failed. When the first
     * page fails with nothing listed, the "empty" placeholder is added below the title. A failed
     * page 1 while comments are already listed leaves the list unchanged.
     */
    private void onCommentListFailed() {
        if (page > 1) {
            page--;
            mRefreshLayout.finishLoadMore(false);
        } else if (commentsList.isEmpty()) {
            mItems.add("empty");
            mAdapter.notifyDataSetChanged();
        }
    }

    private void parseCommentList(CommunityReplyRes data) {

        // The whole comment block is removed from mItems here and re-added below, so appending a
        // page and replacing page 1 take the same path.
        if (commentsList.size() != 0) {
            mItems.removeAll(commentsList);
        }

        // Page 1 is a fresh load, either the first one or one after a reply, so old comments are
        // dropped; later pages accumulate.
        if (page == 1 && commentsList.size() != 0) {
            commentsList.clear();
        }

        // hasData is false when the response has no data object or an empty comments list; then
        // only the previous comments are re-added.
        boolean hasData = !(data.getData() == null || Utils.isEmpty(data.getData().getComments()));

        if (hasData) {
            commentsList.addAll(data.getData().getComments());
        }

        if (commentsList.size() != 0) {
            mItems.addAll(commentsList);
        }

        // mItems.size() - commentsList.size() - 1 is the row just before the comment block: the
        // title or the placeholder. Example: rows [post, circle, title] with no comments give 3 -
        // 0 - 1 = 2, the title, so "empty" is appended. If the placeholder is already last, it is
        // not added twice. A later page 1 with one comment gives [post, circle, title, "empty",
        // c1]; 5 - 1 - 1 = 3 is the placeholder, so it is removed.
        if (commentsList.size() == 0 && !(mItems.get(mItems.size() - commentsList.size() - 1) instanceof String)) {
            mItems.add("empty");
            mAdapter.notifyItemInserted(mItems.size() - 1);
        } else if (commentsList.size() != 0 && (mItems.get(mItems.size() - commentsList.size() - 1) instanceof String)) { //如果有空布局，就把空布局删除
            mItems.remove(mItems.size() - commentsList.size() - 1);
        }
        // A full rebind happens only when new comments arrived. A later page with no data leaves
        // the adapter untouched.
        if (commentsList.size() != 0 && hasData) {
            mAdapter.notifyDataSetChanged();
        }

        // Ends whichever refresh-layout animation started this load; if none is running, neither
        // call is made.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        } else if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        // Replaces the loading state set in initData once a comment page has been handled.
        mStateLayout.showContent();
    }

    /**
     * The title text is the info_detail_comment_title string, two spaces, then the post's
     * commentNum. Its index is saved so later count changes can rebind just this row.
     */
    private void addCommentTitle() {
        Category category = new Category();
        category.setCategory(ResourceUtils.getString(R.string.info_detail_comment_title) + "  " + mPostDetailRes.getData().getCommentNum());
        category.setShowSeeMore(false);
        category.setTitleStartPadding(ResourceUtils.dp2px(14));
        category.setTitleSize(15);
        category.setShowUnderLine(true);
        category.setParentLayoutHeight(44);
        mItems.add(category);
        mAdapter.notifyDataSetChanged();

        //记录评论标题的位置，便于后面更新评论数
        position_category = mItems.size() - 1;
    }

    /**
     * Rewrites the count in place at the saved index. When setCommentCount runs from parseDetail,
     * the title does not exist yet and position_category is still 0, so nothing happens there.
     */
    private void setCommentTitle(int size) {
        if (position_category != 0) {
            Category category = (Category) mItems.get(position_category);
            category.setCategory(ResourceUtils.getString(R.string.info_detail_comment_title) + "  " + size);
            mAdapter.notifyItemChanged(position_category);
        }
    }

    /**
     * Adds the circle card and puts the circle logo, at 30dp, as a drawable on the toolbar title.
     * The title text and image then open the circle page, after which the comment title is added
     * and the first comment page requested. With null data, the chain stops here.
     */
    private void parseCircleDetail(CircleRes data) {
        if (data.getData() != null) {
            mItems.add(data.getData());
            mAdapter.notifyDataSetChanged();
            ImageUtils.loadDrawableForTextView(data.getData().getLogo(), tvTitle, R.drawable.picture_icon_placeholder, ResourceUtils.dp2px(30), 0);
            tvTitle.setOnClickListener(v -> startActivity2CircleDetail(data));
            imgTitle.setOnClickListener(v -> startActivity2CircleDetail(data));
            addCommentTitle();
            getCommentList();
        }
    }

    /**
     * Opens the circle page by id, unlike the card callback, which passes the Circle object.
     */
    private void startActivity2CircleDetail(CircleRes data) {
        CircleMainActivity.startActivity(this, data.getData().getId());
    }

    /**
     * Caches the response, sets the toolbar title to the circle name and the bottom like button
     * from hasLike, adds the post row, updates the comment badge and starts the circle request. A
     * response without data shows the error state with retry.
     */
    private void parseDetail(PostDetailRes data) {
        mPostDetailRes = data;
        if (data.getData() != null) {
            tvTitle.setText(data.getData().getCircleName());
            setBtnLike(mPostDetailRes.getData().getHasLike());
            mItems.add(mPostDetailRes.getData());
            mAdapter.notifyDataSetChanged();
            setCommentCount(mPostDetailRes.getData().getCommentNum());
            getCircleDetail();
        } else {
            mStateLayout.showError(0, null, null, v -> initData());
        }
    }

    /**
     * The badge is hidden for 0 and shows the number otherwise. The count also goes to the title
     * row, which only changes once addCommentTitle has run.
     */
    private void setCommentCount(int size) {
        if (size == 0) {
            tvDotCommentCount.setVisibility(View.GONE);
        } else {
            tvDotCommentCount.setVisibility(View.VISIBLE);
            tvDotCommentCount.setText(String.valueOf(size));
        }
        setCommentTitle(size);
    }

    @OnClick({R.id.btn_share, R.id.btn_like, R.id.btn_comment, R.id.edit_chat_community_info})
    public void onViewClicked(View view) {
        // Every bottom-bar action, including the scroll to comments, requires login first.
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_like:
                checkLike();
                break;
            case R.id.btn_share:
                doShare();
                break;
            case R.id.btn_comment:
                //评论的时候，将列表滚动到评论的位置，评论的位置是 item = 2
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (null != layoutManager) {
                    // Index 2 is the title row when the rows are post, circle, title; offset 0
                    // puts it at the top of the list.
                    layoutManager.scrollToPositionWithOffset(2, 0);
                }
                break;
            case R.id.edit_chat_community_info:
                // commentId 0 is passed for a reply to the post itself, with "楼主" as the dialog
                // label.
                showInput(0, postId, "楼主");
                break;
        }
    }

    /**
     * On success, reloads comment page 1 and bumps the local commentNum, updating both badge and
     * title row without refetching the post.
     */
    private void sendReply(int commentId, int postId, String content) {
        Api.requestCommunityReply(commentId, postId, content, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue data) {
                if (isDestroyed) return;
                page = 1;
                getCommentList();
                mPostDetailRes.getData().setCommentNum(mPostDetailRes.getData().getCommentNum() + 1);
                setCommentCount(mPostDetailRes.getData().getCommentNum());
            }

            @Override
            public void onFailed(int errcode, String errmsg) {
                if (isDestroyed) return;
                toast(errmsg);
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                toastError();
            }
        });
    }

    /**
     * Every reply entry point passes through here, including the comment binder callbacks, which
     * have no login check of their own. The dialog is labelled with userName, and the entered text
     * goes to sendReply with the captured ids.
     */
    private void showInput(int commentId, int postId, String userName) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }
        CommunityInfoInputDialog dialog = new CommunityInfoInputDialog(this, userName);
        dialog.setInputListener(content -> {
            sendReply(commentId, postId, content);
        });
        dialog.show();
    }

    /**
     * Only a hasLike of 0 sends a request; any other value is set to 1 and the user is told the
     * post is already liked, so a like cannot be withdrawn here. Does nothing before the detail
     * loads.
     */
    private void checkLike() {
        if (mPostDetailRes != null && mPostDetailRes.getData() != null) {
            if (mPostDetailRes.getData().getHasLike() == 0) {
                likePost();
            } else {
                mPostDetailRes.getData().setHasLike(1);
                toast("您已点赞!");
            }
        }
    }

    /**
     * The share text is the title, then the string returned by ShareUtil.getUrl(4), then postId,
     * and the title is passed separately as well. Skipped until the detail loads.
     */
    private void doShare() {
        if (mPostDetailRes != null && mPostDetailRes.getData() != null) {
            ShareUtil.shareText(this, mPostDetailRes.getData().getTitle() + ShareUtil.getUrl(4) + postId, mPostDetailRes.getData().getTitle());
        }
    }

    /**
     * No body, since pull-to-refresh is disabled in initView.
     */
    @Override
    protected void refresh() {

    }

    /**
     * Popup-style report picker anchored to the tapped view, used by the post row's report button;
     * the chosen type is reported for this post.
     */
    private void showReportPopup(View view) {
        ReportUtil.showReportDialog(view, type -> report(type, postId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除暂存的输入内容
        SharedPreferencesUtil.getInstance(this).removeSP("KEY_INPUT_TEMP");
    }
}
