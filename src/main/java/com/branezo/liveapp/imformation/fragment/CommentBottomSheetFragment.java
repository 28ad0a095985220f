/*
 * Shows a short video's comments in a bottom sheet dialog with paged loading, pull-to-refresh,
 * liking and posting comments or replies. Views are bound inside onCreateDialog rather than a view
 * callback. The page counter and item list are shared by every request, so onStart and refresh
 * reset the page to 1 before calling requestComment. Each network callback checks isViewDestroyed
 * first, because responses can arrive after the view is gone. Writes go through showInput, which
 * routes to sendReply, and sendReply updates mItems in place rather than reloading the list.
 */
package com.branezo.liveapp.imformation.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.ShortVideoCommentDetailActivity;
import com.branezo.liveapp.imformation.adapter.ShortVideoCommentViewBinder;
import com.branezo.liveapp.imformation.entity.ShortVideoComment;
import com.branezo.liveapp.imformation.entity.ShortVideoCommentListResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoLikeResponse;
import com.branezo.liveapp.imformation.entity.ShortVideoReply;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CommunityInfoInputDialog;
import com.youqiu.statelayout.StateConstraintLayout;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CommentBottomSheetFragment extends BottomSheetDialogFragment {
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.tv_comment_count)
    TextView tvTitle; //标题
    @BindView(R.id.state_layout_comment)
    StateConstraintLayout mStateLayout; //状态布局
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout; //刷新布局
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerView;
    /**
     * Argument keys written by getInstance and read back in onCreate.
     */
    private static final String VIDEO_ID = "video_id";
    private static final String COMMENT_NUM = "comment_num";
    private MultiTypeAdapter mAdapter;
    private Items mItems;
    /**
     * Next page to request, starting from 1; it only advances after a page returns at least one
     * comment.
     */
    private int page = 1;
    private final int pageSize = 15;
    private int mVideoId;
    private int mCommentCount;
    /**
     * Cleared when the dialog is built and set in onDestroyView; every request callback returns
     * early while it is true, so no bound view is touched after teardown.
     */
    protected boolean isViewDestroyed = false;

    /**
     * Arguments go into a Bundle rather than fields so they survive the framework re-creating the
     * fragment.
     */
    public static CommentBottomSheetFragment getInstance(int videoId,int commentNum) {
        CommentBottomSheetFragment commentFragment = new CommentBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(VIDEO_ID, videoId);
        bundle.putInt(COMMENT_NUM, commentNum);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    /**
     * The adapter and list are created once per instance and reused each time the dialog is
     * rebuilt.
     */
    public CommentBottomSheetFragment() {
        mAdapter = new MultiTypeAdapter();
        mItems = new Items();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.w(TAG, "onCreate");
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransBottomSheetDialogStyle);
        // Without the arguments, the video id defaults to -1 and the count to 0, which shows the
        // plain title.
        mVideoId = getArguments().getInt(VIDEO_ID,-1);
        mCommentCount = getArguments().getInt(COMMENT_NUM,0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.w(TAG, "onViewCreated");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.w(TAG, "onCreateDialog");
        isViewDestroyed = false;
        // The bound fields are only valid from this point, since ButterKnife.bind runs here
        // against the inflated content view.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.bottom_fragment_comment_short_video, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        ((View)contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));//背景设为透明
        // The behavior is taken from the content view's parent, the sheet container, so peek
        // height and hiding apply to the whole sheet.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setHideable(false);//禁止下滑隐藏
        behavior.setFitToContents(true);
        int pxH = ResourceUtils.getScreenHeight();
        // The peek and container heights use the same 60 percent of screen height, e.g. 2000 px
        // gives 1200 px, so the expanded sheet opens at that height.
        behavior.setPeekHeight((int)(pxH * 0.6f));
        Log.w(TAG, "PeekHeight：" + behavior.getPeekHeight());

        // The container lookup may return null, so its height and expanded state are only set when
        // it is found.
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = (int)(pxH * 0.6f);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // A count of 0 shows the bare title; any other value is formatted into the count-prefixed
        // string.
        if (mCommentCount == 0) {
            tvTitle.setText(R.string.comment);
        } else {
            tvTitle.setText(ResourceUtils.getString(R.string.prefix_comment_count, mCommentCount));
        }

        // Nested scrolling is turned off, presumably so vertical drags go to the surrounding
        // refresh layout and sheet.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setItems(mItems);
        ShortVideoCommentViewBinder viewBinder = new ShortVideoCommentViewBinder(getContext());
        viewBinder.setOnClickListener(new ShortVideoCommentViewBinder.OnClickListener() {
            @Override
            public void onItemClick(int pos, ShortVideoComment item) { //进入评论详情
                ShortVideoCommentDetailActivity.enter(getActivity(),item);
                // The sheet is closed after opening the detail screen; it is not kept open behind
                // it.
                dismiss();
            }

            @Override
            public void onLikeClick(int pos, ShortVideoComment item) { //点赞评论
                // A like needs a logged-in user; otherwise a toast is shown, the login screen
                // opens and no request is sent.
                if (!LoginService.isAutoLogin()) {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(getActivity());
                    return;
                }
                Api.likeVideoComment(item.getId(), new RequestCallback<ShortVideoLikeResponse>() {
                    @Override
                    public void onSucceed(ShortVideoLikeResponse data) {
                        if (isViewDestroyed) {
                            return;
                        }
                        //请求成功
                        item.setHasLike(data.getHasStars());
                        item.setLikeNum(data.getCount());
                        // The REFRESH_LIKE payload lets the binder update only the like state of
                        // that row.
                        mAdapter.notifyItemChanged(pos, ShortVideoCommentViewBinder.REFRESH_LIKE);
                    }

                    @Override
                    public void onFailed(int statusCode, String message) {
                        if (isViewDestroyed) {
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
                        if (isViewDestroyed) {
                            return;
                        }
                        ToastUtils.showCenter("点赞失败，请稍后重试！");
                    }
                });
            }

            @Override
            public void onReplyChildClick(int pos, ShortVideoReply item) { //回复评论的评论
                showInput(item.getId(), pos, item.getUserId(), item.getUserName());
            }

            @Override
            public void onMoreCommentClick(ShortVideoComment item) { //查看更多评论
                ShortVideoCommentDetailActivity.enter(getActivity(),item);
                dismiss();
            }

            @Override
            public void onReplyComment(int pos, ShortVideoComment item) { //回复评论
                // The comment's own id is passed as the second argument, so sendReply receives a
                // non-zero top comment id and posts a reply to it.
                showInput(item.getId(), item.getId(), item.getUserId(), item.getUserName());
            }
        });
        mAdapter.register(ShortVideoComment.class, viewBinder);
        recyclerView.setAdapter(mAdapter);
        // Load-more keeps the current page value; refresh resets it to 1 so the success handler
        // clears the list first.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override  //加载更多评论
            public void onLoadMore(RefreshLayout refreshlayout) {
                requestComment();
            }

            @Override //刷新评论
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestComment();
            }
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.w(TAG, "onDestroyView");
        isViewDestroyed = true;
    }

    @OnClick({R.id.iv_close, R.id.input_layout})
    public void onViewClick(View v) { //点击事件处理
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            dismiss();
        } else if (viewId == R.id.input_layout) {
            // Zero ids and an empty name make sendReply take the new top-level comment path.
            showInput(0, 0, 0, "");
        }
    }

    /**
     * Opens the text input only for a logged-in user with a live context. The typed text and the
     * captured ids are then handed to sendReply.
     */
    private void showInput(final int replyId,final int pos,final int userId,final String userName) { //弹出键盘输入框
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(getContext());
            return;
        }
        // getContext() is null once the fragment is detached, and the dialog cannot be built
        // without it.
        if (getContext() == null) {
            return;
        }
        CommunityInfoInputDialog inputDialog = new CommunityInfoInputDialog(getContext(), userName);
        inputDialog.setInputListener(content -> sendReply(replyId, pos, userId, userName, content));
        inputDialog.show();
    }

    private void sendReply(final int replyId, final int topCommentId, final int userId, final String userName,
                           String content) {
        // A topCommentId of 0 posts a new comment on the video; any other value posts a reply to
        // that top comment.
        if (topCommentId == 0) { //发表新评论
            Api.sendShortVideoComment(mVideoId, content, new RequestCallback<ShortVideoComment>() {
                @Override
                public void onSucceed(ShortVideoComment data) {
                    if (isViewDestroyed) {
                        return;
                    }
                    //请求成功
                    mItems.add(0, data); //添加到列表顶部
                    mAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                }

                @Override
                public void onFailed(int statusCode, String message) {
                    if (isViewDestroyed) {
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
                    if (isViewDestroyed) {
                        return;
                    }
                    ToastUtils.showCenter("评论失败，请稍后重试！");
                }
            });
        } else {
            // Reply requests carry both the reply target id and the top comment id.
            Api.sendShortVideoComment(mVideoId, replyId, topCommentId, content,
                    new RequestCallback<ShortVideoReply>() {
                @Override
                public void onSucceed(ShortVideoReply data) {
                    if (isViewDestroyed) {
                        return;
                    }
                    //请求成功
                    int index = 0;
                    for (Object object : mItems) {
                        if (object instanceof ShortVideoComment) {
                            ShortVideoComment topComment = (ShortVideoComment) object;
                            if (topComment.getId() == topCommentId) {
                                // The first reply to a comment creates its children list, and the
                                // new reply goes at the front of it.
                                if (topComment.getChildren() == null) {
                                    topComment.setChildren(new ArrayList<ShortVideoReply>());
                                }
                                data.setToUserId(userId);
                                data.setToUserName(userName);
                                topComment.getChildren().add(0, data);
                                topComment.setReplyNum(topComment.getReplyNum() + 1);
                                // Only the matching row is refreshed, with the REFRESH_REPLY
                                // payload; the loop stops at the first comment with that id.
                                mAdapter.notifyItemChanged(index, ShortVideoCommentViewBinder.REFRESH_REPLY);
                                break;
                            }
                        }
                        index++;
                    }
                }

                @Override
                public void onFailed(int statusCode, String message) {
                    if (isViewDestroyed) {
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
                    if (isViewDestroyed) {
                        return;
                    }
                    ToastUtils.showCenter("评论失败，请稍后重试！");
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first page is reloaded every time the dialog starts, including when it becomes
        // visible again.
        page = 1;
        requestComment();
    }

    /**
     * One request for the current page. Its callbacks merge the results into mItems and update the
     * empty or content layout and the refresh indicators.
     */
    private void requestComment() {
        Api.requestShortVideoCommentList(mVideoId, page, pageSize,
                new RequestCallback<ShortVideoCommentListResponse>() {
            @Override
            public void onSucceed(ShortVideoCommentListResponse result) {
                if (isViewDestroyed) {
                    return;
                }
                boolean isHasNext = false;
                // A page-1 response replaces the list, so the list is cleared before the new
                // comments are added, even if the response is empty.
                if (page == 1) { // 第一页
                    mItems.clear();
                }
                if (result != null && !Utils.isEmpty(result.getComments())) {
                    mItems.addAll(result.getComments());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The insert range starts at the old size. With 15 items and a page of 15
                        // more, the size becomes 30 and the range is start 15, count 15.
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getComments().size(),
                                result.getComments().size());
                    }
                    // Any non-empty page, even one shorter than pageSize, advances the page and
                    // reports that more data may exist.
                    page++;
                    isHasNext = true;
                } else if (page == 1) {
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(isHasNext);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                //请求失败
                boolean wasLoading = mRefreshLayout.getState() == RefreshState.Loading;
                refreshState(false);
                if (wasLoading) {
                    mRefreshLayout.setNoMoreData(false);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                boolean wasLoading = mRefreshLayout.getState() == RefreshState.Loading;
                refreshState(false);
                if (wasLoading) {
                    mRefreshLayout.setNoMoreData(false);
                }
            }
        });
    }

    /**
     * Switches between the content and empty layouts based on whether mItems is empty, and ends
     * whichever refresh or load-more animation is running with the hasNext result.
     */
    private void refreshState(boolean hasNext) {
        //刷新操作处理
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            // The listed ids are passed along with the empty view, keeping the title, close
            // button, divider and input bar part of the empty state.
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.mipmap.empty_state_nodata),
                    "还没有评论,快来抢沙发吧~", new Integer[]{R.id.tv_comment_count,R.id.iv_close,R.id.cut_line,
                            R.id.input_layout});
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasNext);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasNext);
            // Any load-more that ends without more data marks the footer as having no more data; a
            // failed request clears that mark again in its callback.
            mRefreshLayout.setNoMoreData(!hasNext);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stored input draft under this key is removed when the fragment is destroyed.
        SharedPreferencesUtil.getInstance(getContext()).removeSP("KEY_INPUT_TEMP");
    }
}
