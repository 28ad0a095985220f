/*
 * Shows a paged, pull-to-refresh list of one circle's posts, using the recycler view, adapter,
 * refresh layout and state layout from BaseRecyclerViewFragment. The list type from the arguments,
 * newest posts or newest replies, is passed with the circle id to the server. requestData fetches
 * one page and onSucceed either replaces or appends the items. refreshState then switches between
 * content and empty views and ends the running refresh or load-more. No data is requested until a
 * circle id arrives through setCircleId. Item callbacks handle likes, sharing, shield and report,
 * and opening the post, its circle or its images; the like, more-menu and report paths send
 * logged-out users to login first.
 */
package com.branezo.liveapp.community.subFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.community.util.ReportUtil;
import com.branezo.liveapp.community.viewbinder.CommunityInfoViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.ShieldAndReportPopup;

import java.util.ArrayList;
import java.util.List;

public class CirclePostFragment extends BaseRecyclerViewFragment {
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * The type values are passed as mType to the list request, and 0 also picks the "no posts"
     * empty message.
     */
    public static final int TYPE_NEWEST_POST = 0;

    public static final int TYPE_NEWEST_REPLY = 1;
    /**
     * -1 means no circle has been chosen yet; onLazyLoad does not send a request in that case.
     */
    private int circleId = -1;
    /**
     * The next page to fetch, counted from 1; it only moves forward when a page comes back with
     * items.
     */
    private int page = 1;
    private int pageSize = 10;
    private int mType;

    /**
     * The type is stored in the arguments so it survives recreation; without arguments, mType
     * stays 0.
     */
    public static Fragment newInstance(int type) {
        Fragment fragment = new CirclePostFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.mType = getArguments().getInt(EXTRA_TYPE);
        }
    }

    @Override
    protected void loadMore() {
        // Load-more asks for the current page, which the last successful response has already
        // moved forward.
        requestData();
    }

    @Override
    protected void refresh() {
        // Resetting to page 1 makes onSucceed clear the old items instead of appending to them.
        page = 1;
        // Clears the end-of-list flag that an earlier short page may have set, so load-more works
        // again after the refresh.
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_circle_information;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Load-more stays off while the list is shorter than the screen, and the footer stays
        // under the last item once there is no more data.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        CommunityInfoViewBinder mViewBinder = new CommunityInfoViewBinder(getContext());
        mViewBinder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean item) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getContext());
                    return;
                }
                ShieldAndReportPopup shieldAndReportPopup = new ShieldAndReportPopup(getContext());
                // The negative x offset moves the popup left of the anchor by the anchor's width
                // plus 200dp, and y lifts it 30dp.
                shieldAndReportPopup.showAsDropDown(view, -view.getWidth() - ResourceUtils.dp2px(200f), -ResourceUtils.dp2px(30f));
                shieldAndReportPopup.setOnCheckListener(new ShieldAndReportPopup.OnCheckListener() {
                    @Override
                    public void onClickShield() {
                        if (getContext() != null) {
                            CustomDialog customDialog = new CustomDialog(getContext());
                            customDialog.setMessage(ResourceUtils.getString(R.string.tip_shield_him_community));
                            customDialog.setBtn_color_cancel(R.color.colorPrimary);
                            customDialog.setCancel(ResourceUtils.getString(R.string.no_shielding), dialog -> dialog.dismiss());
                            customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> {
                                dialog.dismiss();
                                // Action type 1 is the shield action; report shows its success
                                // toast for that value.
                                report(0, 1, item.getId());
                            });
                            customDialog.show();
                        }
                    }

                    @Override
                    public void onClickReport(View rootView) {
                        if (getContext() == null) return;
                        if (!LoginService.isAutoLogin()) {
                            LoginActivity.enterLogin(getContext());
                            return;
                        }
                        // The report reason picked in the dialog is sent with action type 2.
                        ReportUtil.showReportDialog(rootView, reportType -> report(reportType, 2, item.getId()));
                    }
                });
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean bean) {
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getContext());
                    return;
                }
                // A hasLike of 0 means the user has not liked the post yet; otherwise only a toast
                // is shown and no request is sent.
                if (bean.getHasLike() == 0) {
                    like(position, bean);
                } else {
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean bean) {
                doShare(bean.getId(), bean.getTitle(), bean.getImageList());
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean bean) {
                CommentDetailActivity.enter(getContext(), bean);
            }

            @Override
            public void onClickCircle(String circleName, int position, PostListRes.DataBean.PostListBean bean) {
                CircleMainActivity.startActivity(getActivity(), bean.getCircleId());
            }

            @Override
            public void onClickImage(View view, List<?> items, int position, String imageUrl) {
                ImageViewerActivity.enter(getContext(), (ArrayList) items, position);
            }
        });
        // Items of class PostListBean are drawn by this binder; items of any other class would
        // have no binder.
        mAdapter.register(PostListRes.DataBean.PostListBean.class, mViewBinder);
        //背景设置透明
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onLazyLoad() {
        // The loading view is shown even when no request is sent, and it stays until setCircleId
        // leads to a response.
        mStateLayout.showLoading();
        if (circleId != -1) requestData();
    }

    private void requestData() {
        Api.requestCirclePostList(
                page,
                pageSize,
                circleId,
                mType,
                new RequestCallback<PostListRes.DataBean>() {
                    @Override
                    public void onSucceed(PostListRes.DataBean data) {
                        // A response that arrives after the view is destroyed is dropped, so views
                        // that no longer exist are never touched.
                        if (isViewDestroyed) return;
                        int size = 0;
                        // The first page replaces the list, either from a refresh or from the
                        // first load.
                        if (page==1) {
                            mItems.clear();
                        }
                        if(!Utils.isEmpty(data.getPostList())){
                            size = data.getPostList().size();
                            mItems.addAll(data.getPostList());
                            if (page==1){
                                mAdapter.notifyDataSetChanged();
                            }else{
                                // The insert range starts at the old item count; for example, with
                                // 10 items and 10 new ones the list grows to 20 and rows 10 to 19
                                // are inserted.
                                mAdapter.notifyItemRangeInserted(mItems.size() - size, size);//刷新插入
                            }
                            // The page moves forward only after a page with items, so an empty
                            // result leaves page unchanged and a later load asks for the same
                            // page.
                            page++;
                        }else{
                            // The list was cleared above, so an empty first page still needs a
                            // full notify to remove the old rows.
                            if(page == 1) mAdapter.notifyDataSetChanged();
                        }
                        refreshState(size);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (isViewDestroyed) return;
                        // A failure reports size 0 to finish as failed; no-more-data is then
                        // cleared so load-more can retry.
                        refreshState(0);
                        // refreshState(0) just set no-more-data because 0 is less than pageSize,
                        // so clearing the flag lets load-more try again.
                        mRefreshLayout.setNoMoreData(false);
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) return;
                        refreshState(0);
                        mRefreshLayout.setNoMoreData(false);
                    }
                });
    }

    @Override
    protected void onSecondResume() {
        // Returning to a screen whose list is empty fetches again; otherwise the content view that
        // is already loaded is shown.
        if (mItems.size() == 0) {
            requestData();
        } else {
            mStateLayout.showContent();
        }
    }

    /**
     * Stores the id and fetches at the current page value without resetting it.
     */
    public void setCircleId(int id) {
        this.circleId = id;
        requestData();
    }

    /**
     * size is the number of items the last response returned. It sets the success flag when
     * finishing refresh or load-more and decides whether the list is at its end. The state checks
     * keep the same state from being shown again.
     */
    protected void refreshState(int size) {
        // state 1: content shown, state 2: empty shown
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            // Type 0 gets the empty message for posts, and any other type gets the message for
            // replies.
            if (mType == 0) {
                mStateLayout.showEmpty(R.mipmap.empty_state_nodata_small, "当前没有帖子哦~");
            } else {
                mStateLayout.showEmpty(R.mipmap.empty_state_nodata_small, "当前没有最新回复哦~");
            }
        }
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(size > 0);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(size > 0);
        }
        // A short page marks the end of the list; for example, 7 items with pageSize 10 sets
        // no-more-data, while a full 10 leaves load-more on.
        mRefreshLayout.setNoMoreData(size < pageSize);
    }

    /**
     * A result code equal to RES_CODE_SUCCESS shows a shield or report success toast chosen by
     * actionType; any other code shows the server's message, and a null body shows the generic
     * error.
     */
    private void report(int reportType, int actionType, int postId) {
        Api.requestCommunityReport(reportType, actionType, postId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isViewDestroyed) return;
                if (rt != null) {
                    if (rt.getCode() == HttpConst.RES_CODE_SUCCESS) {
                        if (actionType == 1) {
                            toast("屏蔽成功");
                        } else {
                            toast("举报成功");
                        }
                    } else {
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (isViewDestroyed) return;
                toast(errorMsg);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                toastError();
            }
        });
    }

    private void like(int pos, PostListRes.DataBean.PostListBean postListBean) {
        Api.requestCommunityLikePost(postListBean.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue rt) {
                if (isViewDestroyed) return;
                if (rt != null) {
                    if (rt.getCode() == HttpConst.RES_CODE_SUCCESS) {
                        // The item is updated in place, with hasLike set to 1 and likeNum raised
                        // by 1, so no reload is needed.
                        postListBean.setHasLike(1);
                        postListBean.setLikeNum(postListBean.getLikeNum() + 1);
                        // The REFRESH_LIKE_STATE payload asks the binder for a partial update of
                        // the like state instead of rebinding the whole row.
                        mAdapter.notifyItemChanged(pos, CommunityInfoViewBinder.REFRESH_LIKE_STATE);
                    } else {
                        toast(rt.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (isViewDestroyed) return;
                toastError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                toastError();
            }
        });
    }

    public void autoRefresh() {
        // mRefreshLayout is null until the views are set up, so a call made before then does
        // nothing.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void doShare(int postId, String title, List<String> imageList) {
        if (getActivity() == null) return;
        // The shared text is the post title, followed by the link prefix from ShareUtil.getUrl(4),
        // followed by the post id.
        String url = title + ShareUtil.getUrl(4) + postId;
        ShareUtil.shareText(getActivity(), url, title);
    }
}
