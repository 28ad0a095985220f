/*
 * Shows a paged, vertically scrolling feed of community posts, either the featured feed or the
 * ordinary one, and lets the user like, share, shield, report, open posts, circles and images, or
 * start a new post. Every load goes through initData, which requests the list using the shared
 * page, lastVisitTime and maxTs fields, then replaces the list on page 1 or appends to it on later
 * pages. Refresh resets page to 1 and load more increments it first; finishFailedLoad steps it
 * back when a load fails. Each network callback returns early once the view is destroyed. On the
 * featured feed, a first-page load installs a refresh-state listener that slides in a tip with the
 * update count after the refresh ends.
 */
package com.branezo.liveapp.community.subFragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.community.subActivity.PostingActivity;
import com.branezo.liveapp.community.util.ReportUtil;
import com.branezo.liveapp.community.viewbinder.CommunityInfoViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.widget.ShieldAndReportPopup;
import com.youqiu.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityInformationFragment extends BaseRecyclerViewFragment {
    /**
     * Request code for the posting screen started by the floating button; onActivityResult reloads
     * the feed only when this code comes back with RESULT_OK.
     */
    private static final int RQ_POSITING = 1234;//发布帖子

    /**
     * Argument key under which getInstance stores the featured flag and onCreate reads it back.
     */
    private static String BUNDLE_CHOSEN = "BUNDLE_CHOSEN";

    /**
     * Sent with every post-list request and checked by setTopMsg; stays false when the fragment
     * has no arguments.
     */
    private boolean isChosen;//是否为精选页面

    /**
     * Tip view built lazily by showTopTips and added once to the state layout; onDestroyView nulls
     * it so a recreated view gets a fresh one.
     */
    private TextView tvRefreshCountTips;

    /**
     * Holds the most recent tip animation so onDestroyView can cancel it if it is still running.
     */
    private AnimatorSet animatorTip;

    /**
     * Passes the featured flag through the arguments bundle so it survives fragment recreation,
     * where constructor arguments would be lost.
     */
    public static CommunityInformationFragment getInstance(boolean isChosen) {
        CommunityInformationFragment fragment = new CommunityInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_CHOSEN, isChosen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments isChosen keeps its default of false, which means the ordinary feed.
        if (getArguments() != null) {
            isChosen = getArguments().getBoolean(BUNDLE_CHOSEN);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_information;
    }

    @Override
    protected void loadMore() {
        initMoreData();
    }

    @Override
    protected void refresh() {
        initRefreshData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // The first visible load shows the loading state; initData then asks for whatever page is
        // current, which is 1 on a fresh fragment.
        mStateLayout.showLoading();
        initData(false);
    }

    @Override
    protected void onSecondResume() {
        // On return, data is requested again only if nothing is cached; otherwise the cached items
        // are redrawn without any request.
        if (mItems.isEmpty()) {
            initData(false);
        } else {
            //返回更新数据
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The binder draws each post row; its click callbacks below route to login, the report,
        // like and share helpers, and other screens.
        CommunityInfoViewBinder communityInfoViewBinder = new CommunityInfoViewBinder(getContext());
        //添加View点击监听事件
        communityInfoViewBinder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View view, int position, PostListRes.DataBean.PostListBean item) {
                //展示更多操作
                ShieldAndReportPopup shieldAndReportPopup = new ShieldAndReportPopup(getContext());
                // Places the popup to the left of the anchor by the anchor's width plus 185dp, and
                // 30dp above the anchor's bottom edge.
                shieldAndReportPopup.showAsDropDown(view, -view.getWidth() - ResourceUtils.dp2px(185),
                        -ResourceUtils.dp2px(30));
                shieldAndReportPopup.setOnCheckListener(new ShieldAndReportPopup.OnCheckListener() {
                    @Override
                    public void onClickShield() {
                        // Shielding needs a logged-in user; otherwise the login screen opens and
                        // no dialog is shown.
                        if (LoginService.isAutoLogin()) {
                            Context context = getContext();
                            if (context != null) {
                                CustomDialog customDialog = new CustomDialog(context);
                                customDialog.setMessage(ResourceUtils.getString(R.string.tip_shield_him_community));
                                customDialog.setBtn_color_cancel(R.color.colorPrimary);
                                //取消
                                customDialog.setCancel(ResourceUtils.getString(R.string.no_shielding), Dialog::dismiss);
                                //确认
                                customDialog.setConfirm(ResourceUtils.getString(R.string.confirm), customDialog1 -> {
                                    customDialog1.dismiss();
                                    // Shield is sent as type 0 with action 1; on success report()
                                    // reloads the first page so the shielded post disappears.
                                    report(0, 1, item.getId());
                                });
                                customDialog.show();
                            }
                        } else {
                            LoginActivity.enterLogin(getContext());
                        }

                    }

                    @Override
                    public void onClickReport(View view) {
                        if (LoginService.isAutoLogin()) {
                            // The reason chosen in the report dialog is sent as the type, with
                            // action 2.
                            ReportUtil.showReportDialog(view, reason -> report(reason, 2, item.getId()));
                        } else {
                            LoginActivity.enterLogin(getContext());
                        }

                    }
                });
            }

            @Override
            public void onClickLike(int position, PostListRes.DataBean.PostListBean item) {
                if (LoginService.isAutoLogin()) {
                    // A hasLike of 0 means the post is not liked yet, so only then is a request
                    // sent; an already liked post only gets a toast.
                    if (item.getHasLike() == 0) {
                        //点赞
                        like(position, item);
                    } else {
                        toast("您已点赞!");
                    }
                } else {
                    LoginActivity.enterLogin(getContext());
                }

            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean item) {
                doShare(item.getId(), item.getTitle(), item.getImageList());
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean item) {
                CommentDetailActivity.enter(getContext(), item);
            }

            @Override
            public void onClickCircle(String title, int position, PostListRes.DataBean.PostListBean item) {
                CircleMainActivity.startActivity(getActivity(), item.getCircleId());
            }

            @Override
            public void onClickImage(View view, List<?> imgUrlList, int position, String imageUrl) {
                // ImageViewerActivity takes an ArrayList, so this cast throws ClassCastException
                // if the binder passes any other List implementation.
                ImageViewerActivity.enter(getContext(), (ArrayList) imgUrlList, position);
            }
        });
        // From here on the adapter draws every PostListBean in mItems with this binder.
        mAdapter.register(PostListRes.DataBean.PostListBean.class, communityInfoViewBinder);
    }

    /**
     * 执行分享
     */
    private void doShare(int id, String title, List<String> imgList) {
        // Sharing needs the hosting activity; when the fragment is detached the share is skipped
        // silently.
        if (getActivity() == null) {
            return;
        }

        // The shared text is the title, then the ShareUtil URL, then the post id; for a post with
        // id 42 it ends in "42".
        String url = title + ShareUtil.getUrl(4) + id;

        ShareUtil.shareText(getActivity(), url, title);
    }

    /**
     * 举报
     */
    private void report(int type, int action, int id) {
        // The action value tells the two callers apart: 1 comes from shielding and 2 from
        // reporting, and only action 1 reloads the list.
        Api.requestCommunityReport(type, action, id, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                // The response can arrive after the view is gone, so returning here keeps the
                // callback from touching released views.
                if (isViewDestroyed) {
                    return;
                }
                if (result != null) {
                    if (result.getCode() == HttpConst.RES_CODE_SUCCESS) {
                        if (action == 1) {
                            toast("屏蔽成功");
                            // Reloads from page 1 with bOnlyList true, so the list is replaced
                            // without reinstalling the top-tip listener.
                            page = 1;
                            initData(true);
                        } else {
                            toast("已举报成功，我们会尽快处理");
                        }
                    } else {
                        // The server answered but rejected the request, so its own message is
                        // shown.
                        toast(result.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                toast(msg);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    /**
     * 点赞
     */
    private void like(int position, PostListRes.DataBean.PostListBean item) {
        // The like is sent first; the local item changes only after the server confirms it.
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue result) {
                if (isViewDestroyed) {
                    return;
                }
                if (result != null) {
                    if (result.getCode() == HttpConst.RES_CODE_SUCCESS) {
                        // The row is updated locally instead of refetched: it is marked liked and
                        // its count goes up by one, for example from 7 to 8.
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        // The payload lets the binder refresh only the like state of this row
                        // instead of rebinding the whole item.
                        mAdapter.notifyItemChanged(position, CommunityInfoViewBinder.REFRESH_LIKE_STATE);
                    } else {
                        toast(result.getMessage());
                    }
                } else {
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                toastError();
            }
        });
    }

    /**
     * Shared paging state: page starts at 1, load more increments it, refresh, shield and a new
     * post reset it, and finishFailedLoad decrements it after a failed page.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Both timestamps go out with every request and are set from the response's maxTs after each
     * successful response that has data, so they stay equal after the first such load.
     */
    private long lastVisitTime;
    private long maxTs;

    /**
     * With bOnlyList true the list is replaced whatever the page and the top tip is skipped; with
     * false, page 1 replaces the list and later pages append to it.
     */
    private void initData(boolean bOnlyList) {
        Api.requestPostList(page, pageSize, lastVisitTime, maxTs, isChosen, false, 0, new RequestCallback<PostListRes>() {
            @Override
            public void onSucceed(PostListRes postListRes) {
                if (isViewDestroyed) {
                    return;
                }
                // When the response, its data or its post list is null, this empty list is used,
                // so page 1 clears the feed and a later page appends nothing.
                List<PostListRes.DataBean.PostListBean> data = new ArrayList<>();
                if (postListRes != null && postListRes.getData() != null) {
                    // The timestamps are updated even when the returned post list is empty.
                    maxTs = postListRes.getData().getMaxTs();
                    lastVisitTime = maxTs;
                    if (postListRes.getData().getPostList() != null && postListRes.getData().getPostList().size() != 0) {
                        data.addAll(postListRes.getData().getPostList());
                    }
                }
                if (bOnlyList) {
                    setItems(data);
                } else {
                    // setItems also finishes the refresh animation, so this branch needs no
                    // separate finish call.
                    if (page == 1) {
                        setItems(data);
                        setTopMsg(postListRes);//设置顶部消息提醒
                    } else {
                        mItems.addAll(data);
                        // The inserted range starts at the old size: with 10 items and 10 new
                        // ones, the notification covers positions 10 to 19.
                        mAdapter.notifyItemRangeInserted(mItems.size() - data.size(), data.size());
                        mRefreshLayout.finishLoadMore(true);
                    }
                }
                // The empty or content state is decided from the whole list, so an empty later
                // page still shows content if earlier pages loaded.
                if (mItems.isEmpty()) {
                    mStateLayout.showEmpty();
                } else {
                    mStateLayout.showContent();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                // Ends the pull animation that started this load before the error state is shown.
                finishFailedLoad();
                mStateLayout.showError();
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                finishFailedLoad();
                mStateLayout.showError();
            }
        });
    }

    /**
     * Steps the page back after a failed load more and ends the running refresh or load more.
     */
    private void finishFailedLoad() {
        // A page above 1 means a load more failed, so the page steps back; a failure on page 3
        // leaves page at 2, and the next load more asks for 3 again.
        if (page > 1) {
            page--;
            mRefreshLayout.finishLoadMore(false);
        } else {
            // On page 1 the failure came from a refresh or the first load, so the refresh
            // animation is ended instead.
            mRefreshLayout.finishRefresh(false);
        }
    }

    /**
     * Replaces the whole list and ends any refresh successfully; page-1 loads and bOnlyList loads
     * use this.
     */
    private void setItems(List<PostListRes.DataBean.PostListBean> items) {
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
        mRefreshLayout.finishRefresh(true);
    }

    private void initMoreData() {
        // The page is incremented before the request; finishFailedLoad undoes this if the request
        // fails.
        page++;
        initData(false);
    }

    private void initRefreshData() {
        // A refresh always starts again from the first page, and the result replaces the list.
        page = 1;
        initData(false);
    }

    /**
     * 设置顶部消息提醒
     */
    private void setTopMsg(final PostListRes postListRes) {
        // Only the featured feed with data gets the listener. Each first-page load replaces the
        // previous listener, so the tip always uses the newest response.
        if (!isChosen || postListRes == null || postListRes.getData() == null) return;
        mRefreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int footerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int footerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {
            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // Fires when the finished refresh header settles back to idle, so the tip appears
                // after the header retracts. The count comes from the response captured when the
                // listener was installed.
                if (oldState == RefreshState.RefreshFinish && newState == RefreshState.None) {
                    int updateNum = postListRes.getData().getUpdateNum();
                    showTopTips(updateNum);
                }
            }
        });
    }

    /**
     * The generated view binding wires this to the floating posting button through a debouncing
     * listener.
     */
    @OnClick({R.id.floating_button_posting})
    public void onViewClicked() {
        if (LoginService.isAutoLogin()) {
            Intent intent = new Intent(getContext(), PostingActivity.class);
            // The result is handled in onActivityResult under RQ_POSITING.
            startActivityForResult(intent, RQ_POSITING);
        } else {
            LoginActivity.enterLogin(getContext());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.w(TAG, "onActivityResult" + requestCode + "::" + resultCode);
        // After a successful post the feed shows loading and reloads the first page so the new
        // post can appear.
        if (requestCode == RQ_POSITING && resultCode == Activity.RESULT_OK) {
            mStateLayout.showLoading();
            page = 1;
            initData(false);
        }

    }

    private void showTopTips(int updateNum) {
        // A count of zero shows no tip, and a destroyed view gets no new child.
        if (isViewDestroyed || updateNum == 0) {
            return;
        }

        // The tip view is built only once per view hierarchy and reused for later refreshes.
        if (tvRefreshCountTips == null) {
            tvRefreshCountTips = new TextView(getContext());
            tvRefreshCountTips.setId(View.generateViewId());
            tvRefreshCountTips.setTextSize(14);
            tvRefreshCountTips.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
            tvRefreshCountTips.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_18dp_yellow_white));
            tvRefreshCountTips.setGravity(Gravity.CENTER);

            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    ResourceUtils.dp2px(36));
            layoutParams.topMargin = ResourceUtils.dp2px(20);
            tvRefreshCountTips.setPadding(ResourceUtils.dp2px(16), 0, ResourceUtils.dp2px(16), 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);


            // The tip is 36dp high, centred horizontally and 20dp below the top; the next cast
            // requires the state layout to be a StateRelativeLayout.
            tvRefreshCountTips.setLayoutParams(layoutParams);

            ((StateRelativeLayout) mStateLayout).addView(tvRefreshCountTips);
        }

        // The count is formatted into the string resource, for example 5 new posts.
        tvRefreshCountTips.setText(ResourceUtils.getString(R.string.args_refresh_featured_post_count, updateNum));

        // A new set is built on each call, and the field keeps only the latest one for
        // onDestroyView.
        animatorTip = new AnimatorSet();
        ObjectAnimator refreshLayoutMoveFirst = ObjectAnimator.ofFloat(mRefreshLayout, "translationY", 0, 0);
        refreshLayoutMoveFirst.setDuration(300);
        refreshLayoutMoveFirst.setInterpolator(new AccelerateInterpolator());

        // The tip slides in from 56dp above its resting position.
        ObjectAnimator tipIn = ObjectAnimator.ofFloat(tvRefreshCountTips, "translationY", -ResourceUtils.dp2px(56), 0);
        tipIn.setDuration(300);
        tipIn.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator refreshLayoutMoveSecond = ObjectAnimator.ofFloat(mRefreshLayout, "translationY", 0, 0);
        refreshLayoutMoveSecond.setDuration(300);
        refreshLayoutMoveSecond.setStartDelay(500);
        refreshLayoutMoveSecond.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator tipOut = ObjectAnimator.ofFloat(tvRefreshCountTips, "translationY", 0, -ResourceUtils.dp2px(56));
        tipOut.setDuration(300);
        tipOut.setStartDelay(500);
        tipOut.setInterpolator(new DecelerateInterpolator());

        // Runs refreshLayoutMoveFirst from 0 to 300 ms and tipIn from 300 to 600 ms; tipOut and
        // refreshLayoutMoveSecond then wait 500 ms and run from 1100 to 1400 ms, so the tip stays
        // visible for about half a second.
        animatorTip.play(tipOut).with(refreshLayoutMoveSecond).after(tipIn).after(refreshLayoutMoveFirst);
        animatorTip.start();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tip belonged to the destroyed view hierarchy, so dropping it makes the next
        // showTopTips build a new one.
        tvRefreshCountTips = null;
        // Cancelling a running animation stops it from animating views that are no longer
        // attached.
        if (animatorTip != null && animatorTip.isRunning()) {
            animatorTip.cancel();
        }
    }
}
