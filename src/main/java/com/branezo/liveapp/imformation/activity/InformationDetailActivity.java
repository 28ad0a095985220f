/*
 * Shows one information post as a single recycler list. The list is built in order: the post item,
 * an optional related-recommendation section, a comments header, then comment pages, or an "empty"
 * string placeholder when there are none. onCreate reads the post id and initData shows loading.
 * getInfo then leads to parseDetail, getRecommendList, addCommentHeaderAndComments and
 * getCommentList, and comment results end in parseCommentList or onCommentListFailed, both of
 * which show the content. mItems, commentsList, page, position_category and detailRes are shared
 * by these steps, and every network callback does nothing once isDestroyed is set. Liking,
 * following, reporting and replying send the user to login first.
 */
package com.branezo.liveapp.imformation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.ReportCommunityInfoDialog;
import com.branezo.liveapp.commom.util.SharedPreferencesUtil;
import com.branezo.liveapp.community.entity.CommunityReplyRes;
import com.branezo.liveapp.community.subFragment.InfoReplyDetailActivity;
import com.branezo.liveapp.community.viewbinder.InfoCommentEmptyViewBinder;
import com.branezo.liveapp.community.viewbinder.InfoCommentViewBinder;
import com.branezo.liveapp.community.viewbinder.InfoViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.adapter.InformationItemClickListener;
import com.branezo.liveapp.imformation.adapter.SmallImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.imformation.entity.InfoDetailRes;
import com.branezo.liveapp.live.entity.InfoCategory;
import com.branezo.liveapp.live.viewbinder.InfoCategoryViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CommunityInfoInputDialog;

import java.util.ArrayList;
import java.util.List;

public class InformationDetailActivity extends BaseRecyclerViewActivity {
    /**
     * 1-based comment page. loadMore raises it before requesting, onCommentListFailed lowers it
     * again, and a successful reply resets it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private static final String EXTRA_POST_ID = "extra_post_id";
    @BindView(R.id.tv_dot_comment_count)
    TextView tvDotCommentCount;
    @BindView(R.id.btn_like)
    ImageView btnLike;
    @BindView(R.id.btn_comment)
    ImageView btnComment;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    /**
     * -1 means no id was passed, and onCreate closes the screen in that case.
     */
    private int infoId = -1;
    private InfoDetailRes detailRes;
    /**
     * Every comment loaded so far. The same objects sit as one block at the end of mItems, which
     * parseCommentList removes and re-adds as a whole.
     */
    private List<CommunityReplyRes.DataBean.CommentsBean> commentsList = new ArrayList<>();
    /**
     * Index of the comments header in mItems. It stays 0 until the header is added, and
     * setCommentTitle treats 0 as not yet set, since the post item occupies index 0.
     */
    private int position_category;

    /**
     * With newTask the intent gets FLAG_ACTIVITY_NEW_TASK, which is the path used when opening a
     * related item. Otherwise it gets FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top
     * receives the intent instead of a new one being stacked.
     */
    public static void enter(Context context, int postId, boolean newTask) {
        Intent intent = new Intent(context, InformationDetailActivity.class);
        intent.putExtra(EXTRA_POST_ID, postId);
        if (newTask) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate. When it is missing, finish is requested, but
        // super.onCreate still runs afterwards.
        infoId = getIntent().getIntExtra(EXTRA_POST_ID, -1);
        if (infoId == -1) {
            ToastUtils.showCenter(R.string.info_params_error);
            finish();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading state lasts until the comment step calls showContent, or until getInfo fails
        // and shows the error view.
        mStateLayout.showLoading();
        getInfo();
    }

    @Override
    protected void loadMore() {
        // A failed request for this page is undone in onCommentListFailed, so the next load-more
        // asks for the same page again.
        page++;
        getCommentList();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh is off, which is why refresh() is empty; only load-more pages comments.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);

        mAdapter.register(ImfoRes.DataBean.ListBean.class, new SmallImageInformationItemViewBinder(new InformationItemClickListener() {
            @Override
            public void onItemClick(int position, ImfoRes.DataBean.ListBean item) {
                // A related item opens another detail screen for its own id.
                enter(InformationDetailActivity.this, item.getId(), true);
            }
        }));
        mAdapter.register(InfoDetailRes.DataBean.class, new InfoViewBinder(new InfoViewBinder.OnClickListener() {
            @Override
            public void onClickAttention() {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(InformationDetailActivity.this);
                    return;
                }
                int type;
                // Toggles the follow state: a current value of 1 sends type 0, and any other value
                // sends type 1.
                if (detailRes.getData().getFollow() == 1) {
                    type = 0;
                } else {
                    type = 1;
                }
                Api.requestInfoAttention(type, infoId, new RequestCallback<ResTrue>() {
                    @Override
                    public void onSucceed(ResTrue rt) {
                        // The local flag flips only after the server succeeds. The payload update
                        // targets position 0, where parseDetail placed the post item.
                        detailRes.getData().setFollow(detailRes.getData().getFollow() == 1 ? 0 : 1);
                        mAdapter.notifyItemChanged(0, InfoViewBinder.KEY_FOLLOW);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        toast(message);
                    }

                    @Override
                    public void onError() {
                        toastError();
                    }
                });
            }

            @Override
            public void onClickReport() {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(InformationDetailActivity.this);
                    return;
                }
                showReportDialog();
            }

            @Override
            public void onClickWeChat() {
                // Both share buttons produce the same plain-text share.
                doShare();
            }

            @Override
            public void onClickFriendCircle() {
                doShare();
            }
        }));
        mAdapter.register(InfoCategory.class, new InfoCategoryViewBinder());

        mAdapter.register(CommunityReplyRes.DataBean.CommentsBean.class, new InfoCommentViewBinder(this, new InfoCommentViewBinder.OnViewBinderListener() {
            @Override
            public void onMoreCommentClick(CommunityReplyRes.DataBean.CommentsBean item) {
                // Both "more comments" and "reply detail" open the reply detail screen for the
                // comment.
                InfoReplyDetailActivity.enter(InformationDetailActivity.this, item);
            }

            @Override
            public void onReplayDetailClick(CommunityReplyRes.DataBean.CommentsBean item) {
                InfoReplyDetailActivity.enter(InformationDetailActivity.this, item);
            }

            @Override
            public void onReplayClick(CommunityReplyRes.DataBean.CommentsBean item) {
                // The reply targets this comment's id, with the post id taken from the loaded
                // detail.
                showInput(item.getId(), detailRes.getData().getId(), item.getUserName());
            }

            @Override
            public void onReplyChildClick(int id, CommunityReplyRes.DataBean.CommentsBean.ChildrenBean item) {
                // The child reply's own id is used, and the id argument is not used here.
                showInput(item.getId(), detailRes.getData().getId(), item.getUserName());
            }

            @Override
            public void onLikeClick(int position, CommunityReplyRes.DataBean.CommentsBean item) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(InformationDetailActivity.this);
                    return;
                }
                // position is the adapter position, so likeComment can refresh just that row.
                likeComment(position, item);
            }
        }));

        /*加入空评论的占位图*/
        mAdapter.register(String.class, new InfoCommentEmptyViewBinder());
    }

    /**
     * 获取咨询详情
     */
    private void getInfo() {
        // Loads the post. Each outcome first checks isDestroyed, because the activity may be gone
        // when the callback arrives.
        Api.requestInfoDetail(infoId, new RequestCallback<InfoDetailRes>() {
            @Override
            public void onSucceed(InfoDetailRes res) {
                if (isDestroyed) {
                    return;
                }
                detailRes = res;
                // The recommendation request needs detailRes, so it starts only after the detail
                // has been parsed.
                parseDetail();
                //咨询详情接口 成功之后 才去请求相关推荐接口
                getRecommendList();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                // Retry calls initData, which shows loading again and repeats getInfo. Nothing was
                // added to mItems on this path, so nothing is duplicated.
                mStateLayout.showError(0, null, null, v -> {
                    InformationDetailActivity.this.initData();
                });
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                mStateLayout.showError(0, null, null, v -> {
                    InformationDetailActivity.this.initData();
                });
            }
        });
    }

    /**
     * 请求相关推荐列表
     */
    private void getRecommendList() {
        // Success, failure and error all end in addCommentHeaderAndComments, so comments still
        // load when recommendations fail.
        Api.requestInfoDetailRecommendList(detailRes, infoId, new RequestCallback<ImfoRes>() {
            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                addCommentHeaderAndComments();
            }

            @Override
            public void onSucceed(ImfoRes res) {
                if (isDestroyed) {
                    return;
                }
                // The recommendation header and items are added only for a non-empty list, with
                // the count hidden on that header.
                if (res.getData() != null && !Utils.isEmpty(res.getData().getList())) {
                    /*加入相关推荐的类型栏目*/
                    InfoCategory infoCategoryBestSelect = new InfoCategory();
                    infoCategoryBestSelect.setNotShowCount(true);
                    infoCategoryBestSelect.setTitle(ResourceUtils.getString(R.string.reference_recommend));
                    mItems.add(infoCategoryBestSelect);
                    mItems.addAll(res.getData().getList());
                }
                addCommentHeaderAndComments();
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                addCommentHeaderAndComments();
            }
        });
    }

    /**
     * 点赞评论
     *
     * @param item
     */
    private void likeComment(int position, CommunityReplyRes.DataBean.CommentsBean item) {
        // Likes one comment. Local state changes only when the response carries the success code.
        Api.requestInfoLikeComment(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                if (rt != null) {
                    if (rt.getCode() == HttpConst.RES_CODE_SUCCESS) {
                        // Marks the comment liked and adds one to its count, then refreshes only
                        // that row with the KEY_LIKE payload. For example, a count of 4 becomes 5.
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        /*调用更新单个item点赞**/
                        mAdapter.notifyItemChanged(position, InfoCommentViewBinder.KEY_LIKE);
                    } else {
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                toast(message);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    private void showReportDialog() {
        final ReportCommunityInfoDialog dialog = new ReportCommunityInfoDialog(this);
        dialog.setOnReportClickListener(new ReportCommunityInfoDialog.OnReportClickListener() {
            @Override
            public void onConfirm(int selectData) {
                // The dialog closes before the report is sent, and the selected reason is passed
                // on unchanged.
                dialog.dismiss();
                report(selectData, infoId);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * 举报
     *
     * @param reasonSelectData
     */
    private void report(int reasonSelectData, int infoId) {
        // A non-success code shows the server's message, and a null response shows the generic
        // error.
        Api.requestCommunityReport(reasonSelectData, 2, infoId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                if (rt != null) {
                    if (rt.getCode() == HttpConst.RES_CODE_SUCCESS) {
                        toast("举报成功");
                    } else {
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                toast(message);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    /**
     * The like button's selected state mirrors the post's like state.
     */
    private void setBtnLike(boolean isLike) {
        if (!isLike) {
            btnLike.setSelected(false);
        } else {
            btnLike.setSelected(true);
        }
    }

    /**
     * 点赞
     */
    private void likePost() {
        // Likes the post itself. The button changes only on the success code.
        Api.requestInfoLikePost(infoId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                if (rt != null) {
                    if (rt.getCode() == HttpConst.RES_CODE_SUCCESS) {
                        setBtnLike(true);
                        // Adds one to the local like count and sets likeState, so checkLike
                        // rejects a second tap without calling the server.
                        detailRes.getData().setLikes(detailRes.getData().getLikes() + 1);
                        detailRes.getData().setLikeState(true);
                    } else {
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                // Shows the generic error here rather than the server's message.
                toastError();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    private void getCommentList() {
        // Requests the current page with pageSize 10. Every outcome ends in parseCommentList or
        // onCommentListFailed, and both stop the load-more spinner and show the content.
        Api.requestInfoCommentList(infoId, page, pageSize, new RequestCallback<CommunityReplyRes>() {
            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                onCommentListFailed();
            }

            @Override
            public void onSucceed(CommunityReplyRes res) {
                if (isDestroyed) {
                    return;
                }
                parseCommentList(res);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                onCommentListFailed();
            }
        });
    }

    /**
     * Appends the comments header after the post and any recommendations, with its count taken
     * from the detail.
     */
    private void addCommentHeaderAndComments() {
        /*加入评论的类型栏目*/
        InfoCategory infoCategoryComment = new InfoCategory();
        infoCategoryComment.setCount(detailRes.getData().getComments());
        infoCategoryComment.setTitle(ResourceUtils.getString(R.string.info_detail_comment_title));
        mItems.add(infoCategoryComment);
        // notifyDataSetChanged here also shows any recommendation items that getRecommendList
        // added without notifying.
        mAdapter.notifyDataSetChanged();
        /*记录评论栏目的位置，用于更新评论数量*/
        position_category = mItems.size() - 1;
        // Comments are requested only after the header exists, so they land below it. For example,
        // with the post at 0, a recommendation header at 1 and three items at 2 to 4, the header
        // is at 5 and position_category becomes 5.
        getCommentList();
    }

    private void onCommentListFailed() {
        // A failed page is requested again on the next load-more.
        if (page > 1) {
            // Only pages above 1 are rolled back. For example, if page 3 fails the value drops to
            // 2, and the next load-more asks for 3 again.
            page--;
        }
        // Adds the placeholder only when no comments are loaded and the last item is not already a
        // String, so repeated failures never stack placeholders.
        if (commentsList.size() == 0 && !mItems.isEmpty() && !(mItems.get(mItems.size() - 1) instanceof String)) {
            /*给空的占位图**/
            mItems.add("empty");
            mAdapter.notifyDataSetChanged();
        }
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
        // Ends the initial loading state even when comments fail.
        mStateLayout.showContent();
    }

    /**
     * Rebuilds the comment block at the end of mItems. The old block is removed first; on page 1,
     * which a reply also triggers, the accumulated list is cleared; then the new page is appended
     * and the whole block is re-added.
     */
    private void parseCommentList(CommunityReplyRes res) {
        if (commentsList.size() != 0) {
            mItems.removeAll(commentsList);
        }
        if (page == 1 && commentsList.size() != 0) {
            commentsList.clear();
        }
        boolean notEmpty = res.getData() != null && !Utils.isEmpty(res.getData().getComments());
        if (notEmpty) {
            commentsList.addAll(res.getData().getComments());
        }
        if (commentsList.size() != 0) {
            mItems.addAll(commentsList);
        }
        // The index size - commentsList.size() - 1 is the item just before the comment block, or
        // the last item when there are no comments. Example: header at 5, a placeholder at 6, and
        // 10 new comments make size 17. Index 17 - 10 - 1 = 6 is the placeholder, so it is
        // removed.
        if (commentsList.size() == 0 && !(mItems.get(mItems.size() - commentsList.size() - 1) instanceof String)) {
            /*给空的占位图**/
            mItems.add("empty");
            mAdapter.notifyItemInserted(mItems.size() - 1);
        } else if (commentsList.size() != 0 && (mItems.get(mItems.size() - commentsList.size() - 1) instanceof String)) {
            /*有评论数据之后 移除空的占位图**/
            mItems.remove(mItems.size() - commentsList.size() - 1);
        }

        // A full refresh runs only when this page brought comments. An empty later page re-adds
        // the same block, so nothing changes.
        if (commentsList.size() != 0 && notEmpty) {
            mAdapter.notifyDataSetChanged();
        }

        // Stops whichever indicator is active, load-more or refresh.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        } else if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        mStateLayout.showContent();
    }

    private void parseDetail() {
        if (detailRes.getData() != null) {
            // The post item becomes index 0, which the follow payload update relies on.
            // setCommentCount runs while position_category is still 0, so only the badge changes
            // here; the header gets its count when it is created.
            setBtnLike(detailRes.getData().isLikeState()); // 是否点赞
            mItems.add(detailRes.getData());
            mAdapter.notifyDataSetChanged();
            setCommentCount(detailRes.getData().getComments());
        }
    }

    // 设置评论信息
    private void setCommentCount(int commentCount) {
        // A count of 0 hides the badge rather than showing "0".
        if (commentCount == 0) {
            tvDotCommentCount.setVisibility(View.GONE);
        } else {
            tvDotCommentCount.setVisibility(View.VISIBLE);
            tvDotCommentCount.setText(String.valueOf(commentCount));
        }
        //更新评论栏目的评论数量
        setCommentTitle(commentCount);
    }

    private void setCommentTitle(int comments) {
        // Skips the update until the header has been added and its index recorded.
        if (position_category != 0) {
            ((InfoCategory) mItems.get(position_category)).setCount(comments);
            mAdapter.notifyItemChanged(position_category);
        }
    }

    @Override
    protected void refresh() {

    }

    /**
     * Every one of these taps requires login before its action runs.
     */
    @OnClick({R.id.btn_like, R.id.btn_comment, R.id.btn_share, R.id.edit_chat_community_info})
    public void onViewClicked(View view) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_like:
                checkLike();
                break;
            case R.id.btn_comment:
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (null != layoutManager) {
                    // Scrolls so that the comments header sits at the top. Before the header
                    // exists, position_category is 0, so this scrolls to the post.
                    layoutManager.scrollToPositionWithOffset(position_category, 0); //第二个参数是相对顶部的偏移
                }
                break;
            case R.id.btn_share:
                doShare();
                break;
            case R.id.edit_chat_community_info:
                // Comment id 0 replies to the post itself rather than to a comment.
                showInput(0, infoId, "楼主");
                break;
            default:

                break;
        }
    }

    /**
     * 发送回复
     *
     * @param commentId
     * @param infoId
     * @param content
     */
    private void sendReply(int commentId, int infoId, String content) {
        // On success, resets to page 1 and reloads so the new reply appears. It also adds one to
        // the local comment count, which updates both the badge and the header.
        Api.requestInfoReply(commentId, infoId, content, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isDestroyed) {
                    return;
                }
                /*回复成功之后回调, 刷新**/
                page = 1;
                getCommentList();
                detailRes.getData().setComments(detailRes.getData().getComments() + 1);
                setCommentCount(detailRes.getData().getComments());
            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                toast(message);
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    /**
     * @param id       评论ID 0为 楼主 >0为评论
     * @param infoId
     * @param userName 回复的人
     */
    private void showInput(int id, int infoId, String userName) {
        if (!LoginService.isAutoLogin()) {
            LoginActivity.enterLogin(this);
            return;
        }
        // A new dialog is built on each call, labelled with the name being replied to.
        final CommunityInfoInputDialog communityInfoInputDialog = new CommunityInfoInputDialog(this, userName);
        communityInfoInputDialog.setInputListener(content -> {
            /*发送评论**/
            sendReply(id, infoId, content);
        });
        communityInfoInputDialog.show();
    }

    /**
     * 检查是否点赞过
     */
    private void checkLike() {
        // Does nothing until the detail has loaded. A post that is already liked only shows a
        // toast.
        if (detailRes != null && detailRes.getData() != null) {
            if (detailRes.getData().isLikeState()) {
                toast("您已点赞!");
            } else {
                likePost();
            }
        }
    }

    /**
     * 分享
     */
    private void doShare() {
        if (detailRes != null && detailRes.getData() != null) {
            // The shared text is the title, then the URL from ShareUtil.getUrl(5), then columnNo,
            // "/" and infoId. For example, column 3 and id 42 append "3/42".
            ShareUtil.shareText(InformationDetailActivity.this, detailRes.getData().getTitle() + ShareUtil.getUrl(5) + (detailRes.getData().getColumnNo() + "/" + infoId), detailRes.getData().getTitle());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出页面时，清除本地暂存的输入内容
        SharedPreferencesUtil.getInstance(this).removeSP("KEY_INPUT_TEMP");
    }
}
