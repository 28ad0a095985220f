/*
 * Shows a feed of posts from the circles the user follows, topped by one header item listing those
 * circles. Every load goes through two requests: initAttentionData fetches the followed circles
 * and keeps them in mMyAttentionCircleRes, and only when that list is non-empty does initData
 * fetch a page of posts. The header object is placed at the start of mItems on page 1, and later
 * pages are appended after it. The page, maxTs and lastVisitTime fields are shared across calls,
 * and results are dropped once the view is destroyed.
 */
package com.branezo.liveapp.community.subFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.community.CommunityActivity;
import com.branezo.liveapp.community.CommunityFragment;
import com.branezo.liveapp.community.entity.MyAttentionCircleRes;
import com.branezo.liveapp.community.entity.PostListRes;
import com.branezo.liveapp.community.subActivity.CircleMainActivity;
import com.branezo.liveapp.community.subActivity.CommentDetailActivity;
import com.branezo.liveapp.community.subActivity.PostingActivity;
import com.branezo.liveapp.community.util.ReportUtil;
import com.branezo.liveapp.community.viewbinder.AttentionCommunityListViewBinder;
import com.branezo.liveapp.community.viewbinder.CommunityInfoViewBinder;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.branezo.liveapp.widget.ShieldAndReportPopup;

import java.util.ArrayList;
import java.util.List;

public class CommunityAttentionFragment extends BaseRecyclerViewFragment {

    /**
     * Page numbers start at 1; page 1 rebuilds the whole list, and any higher page appends to it.
     */
    private int page = 1;//分页用
    private int pageSize = 10;//分页用
    /**
     * Overwritten by every successful post response and sent with the next request, so a new
     * request carries the latest value.
     */
    private long maxTs;//时间戳，取自帖子列表接口返回
    /**
     * Always set to the same value as maxTs right after a response.
     */
    private long lastVisitTime;//时间戳 分页之后需要使用

    /**
     * Cached header data; it is re-added as the first list item on every page-1 load.
     */
    private MyAttentionCircleRes mMyAttentionCircleRes;// “我的关注” 实体

    @Override
    protected void loadMore() {
        // Only the post request runs here; the header is not refetched, and the new page is
        // appended below the existing items.
        page ++;
        initData();
    }

    @Override
    protected void refresh() {
        // A refresh fetches the header again, and that fetch then reloads posts from page 1.
        page = 1;
        initAttentionData();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        initAttentionData();
    }

    @Override
    protected void onSecondResume() {
        // Runs the same header-then-posts chain as the first load, using whatever page value is
        // current.
        initAttentionData();
    }

    /**
     * 初始化关注列表数据，作为列表的第一项
     */
    private void initAttentionData() {
        // A user who is not logged in gets a login prompt in place of any list, and no request is
        // sent.
        if (!LoginService.isAutoLogin()) {
            mItems.clear();
            mStateLayout.showError(0,"登录后才可以查看您关注的内容哦","立即登录",v->{
                LoginActivity.enterLogin(getContext());
            });
            return;
        }
        Api.requestMyCommunityList(new RequestCallback<MyAttentionCircleRes>() {
            @Override
            public void onSucceed(MyAttentionCircleRes myAttentionCircleRes) {
                if (isViewDestroyed) return;
                mMyAttentionCircleRes = myAttentionCircleRes;
                // A missing response, missing data or zero followed circles all show the same
                // prompt to go and follow circles, and posts are not requested.
                if (myAttentionCircleRes==null||myAttentionCircleRes.getData()==null||myAttentionCircleRes.getData().size()==0) {
                    mItems.clear();
                    mStateLayout.showError(0,"关注您喜欢的圈子，第一时间获取最新动态哦~","去关注",v->{
                        toPage();
                    });
                }else {
                    initData();
                }

            }

            @Override
            public void onFailed(int code, String reason) {
                if (isViewDestroyed) return;
                // The retry button restarts from the header request, not from the posts.
                mStateLayout.showError(0, ResourceUtils.getString(R.string.no_net),"重新加载",v->{
                    initAttentionData();
                });
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, ResourceUtils.getString(R.string.no_net),"重新加载",v->{
                    initAttentionData();
                });
            }
        });
    }

    /**
     * 跳转到所有圈子
     */
    private void toPage() {
        // The circles page of the CommunityActivity or the CommunityFragment that hosts this page.
        if (getActivity() != null && getActivity() instanceof CommunityActivity) {
            ((CommunityActivity) getActivity()).toPosition(3);
        } else if (getParentFragment() instanceof CommunityFragment) {
            ((CommunityFragment) getParentFragment()).setCurrentItem(3);
        }
    }

    /**
     * 初始化帖子数据
     */
    private void initData() {
        // Sends the current page, the size of 10 and the two timestamps kept from the previous
        // response.
        Api.requestPostList(page, pageSize, lastVisitTime, maxTs, false,true,0, new RequestCallback<PostListRes>() {
            @Override
            public void onSucceed(PostListRes postListRes) {
                if (isViewDestroyed) return;//Fragment销毁了,就不走下面了
                List<PostListRes.DataBean.PostListBean> items = new ArrayList<>();
                if (postListRes != null && postListRes.getData() != null) {
                    maxTs = postListRes.getData().getMaxTs();
                    lastVisitTime = maxTs;
                    // A missing or empty post list leaves items empty, so page 1 still shows the
                    // header alone.
                    if (postListRes.getData().getPostList() != null && postListRes.getData().getPostList().size() != 0) {
                        items.addAll(postListRes.getData().getPostList());
                    }
                }

                if (page == 1) {//下拉刷新
                    mItems.clear();
                    // The header goes in before the posts, so the post at index i of the response
                    // sits at list position i + 1.
                    mItems.add(mMyAttentionCircleRes);//我的关注头部item
                    mItems.addAll(items);//添加帖子列表
                    mAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishRefresh(true);
                } else {//加载更多
                    mItems.addAll(items);
                    // The insert range starts at the old list size: with 11 items before and 10
                    // new posts, the size becomes 21 and positions 11 to 20 are announced.
                    mAdapter.notifyItemRangeInserted(mItems.size() - items.size(), items.size());
                    mRefreshLayout.finishLoadMore(true);
                }
                if (mItems.isEmpty()) {
                    mStateLayout.showEmpty();//帖子列表为空 ，展示空布局
                } else {
                    mStateLayout.showContent();//帖子列表不为空则展示正常，包括关注为空的头部布局
                }
            }

            @Override
            public void onFailed(int code, String reason) {
                if (isViewDestroyed) return;//Fragment销毁了,就不走下面了
                // Error code 20004 gets a login button that opens login from the app's current
                // activity; any other failure offers a retry that starts again from the header
                // request.
                if(code==20004){
                    mStateLayout.showError(0, reason,"立即登录",v->{
                        LoginActivity.enterLogin(MyApp.getContext().getCurrentActivity());
                    });
                }else {
                    mStateLayout.showError(0, reason,null,v->{
                        initAttentionData();
                    });
                }
            }
            @Override
            public void onError() {
                if (isViewDestroyed) return;//Fragment销毁了,就不走下面了
                mStateLayout.showError();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Draws the MyAttentionCircleRes header item; tapping a circle opens that circle, and the
        // add action goes to the same page as the empty-follow prompt.
        AttentionCommunityListViewBinder attentionCommunityListViewBinder = new AttentionCommunityListViewBinder();
        attentionCommunityListViewBinder.setOnCircleClickListener(new AttentionCommunityListViewBinder.OnCircleClickListener() {
            @Override
            public void onCircleClick(int position, MyAttentionCircleRes.DataBean item) {
                Log.w(TAG,item.toString());
                CircleMainActivity.startActivity(getContext(),item.getId());
            }

            @Override
            public void onAddCircle() {
                toPage();
            }
        });
        // The adapter picks a view binder by the item's class, which is why the header object and
        // the posts can share mItems.
        mAdapter.register(MyAttentionCircleRes.class,attentionCommunityListViewBinder);

        CommunityInfoViewBinder communityInfoViewBinder = new CommunityInfoViewBinder(getContext());
        communityInfoViewBinder.setOnClickListener(new CommunityInfoViewBinder.OnClickListener() {
            @Override
            public void onClickMore(View view,int position, PostListRes.DataBean.PostListBean item) {
                ShieldAndReportPopup shieldAndReportPopup = new ShieldAndReportPopup(getContext());
                // Opens the popup to the left of the more button and 30dp above its lower edge:
                // the x offset is the button width plus 200dp.
                shieldAndReportPopup.showAsDropDown(view,-view.getWidth()-ResourceUtils.dp2px(200),-ResourceUtils.dp2px(30));
                shieldAndReportPopup.setOnCheckListener(new ShieldAndReportPopup.OnCheckListener() {

                    @Override
                    public void onClickShield() {
                        if (getContext() == null) {
                            return;
                        }
                        CustomDialog shieldCommunityDialog = new CustomDialog(getContext());
                        shieldCommunityDialog.setMessage(ResourceUtils.getString(R.string.tip_shield_him_community));
                        shieldCommunityDialog.setBtn_color_cancel(R.color.colorPrimary);
                        shieldCommunityDialog.setCancel(ResourceUtils.getString(R.string.no_shielding), Dialog::dismiss);
                        shieldCommunityDialog.setConfirm(ResourceUtils.getString(R.string.confirm), dialog -> {
                            dialog.dismiss();
                            // Blocking is sent as report type 0 with action 1; a successful block
                            // then refreshes the whole feed.
                            report(0,1,item.getId());
                        });
                        shieldCommunityDialog.show();
                    }

                    @Override
                    public void onClickReport(View v) {
                        ReportUtil.showReportDialog(v, type -> {
                            // Reporting uses action 2 with the type chosen in the report dialog.
                            report(type,2,item.getId());
                        });
                    }
                });

            }

            @Override
            public void onClickLike(int position,PostListRes.DataBean.PostListBean item) {
                // The like request is sent only when the post is not yet liked; otherwise only a
                // toast is shown.
                if(item.getHasLike() == 0){
                    like(position,item);
                }else{
                    toast("您已点赞!");
                }
            }

            @Override
            public void onClickShare(int position, PostListRes.DataBean.PostListBean item) {
                doShare(item.getId(),item.getTitle(),item.getImageList());
            }

            @Override
            public void onClickItem(int position, PostListRes.DataBean.PostListBean item) {
                CommentDetailActivity.enter(getContext(),item);
            }


            @Override
            public void onClickCircle(String circleName,int position, PostListRes.DataBean.PostListBean item) {
                CircleMainActivity.startActivity(getActivity(), item.getCircleId());
            }

            /**
             * 查看大图
             *
             * @param imageList 查看该图片所在Item的全部图片
             */
            @Override
            public void onClickImage(View view, List<?> imageList, int position, String imageUrl) {
                // A null image list does nothing; a non-null list is cast to ArrayList to start
                // the image viewer at the tapped index.
                if (imageList != null) {
                    ImageViewerActivity.enter(getContext(), (ArrayList) imageList, position);
                }
            }
        });
        mAdapter.register(PostListRes.DataBean.PostListBean.class,communityInfoViewBinder);
    }


    /**
     * actionType selects the success message: 1 shows a blocked message and reloads the feed, and
     * any other value shows a reported message.
     */
    private void report(int reportType, int actionType, int postId) {
        Api.requestCommunityReport(reportType, actionType, postId, new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue resTrue) {
                if(isViewDestroyed)return;
                if(resTrue!=null){
                    if(resTrue.getCode() == HttpConst.RES_CODE_SUCCESS){
                        if(actionType == 1){
                            toast("屏蔽成功");
                            refresh();
                        }else{
                            toast("已举报成功，我们会尽快处理");
                        }
                    }else{
                        // A response whose code is not the success code shows the server's own
                        // message.
                        toast(resTrue.getMessage());
                    }
                }else{
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String reason) {
                if(isViewDestroyed)return;
                toast(reason);
            }

            @Override
            public void onError() {
                if(isViewDestroyed)return;
                toastError();
            }
        });
    }
    /**
     * position must be the item's current adapter position, because the partial refresh below
     * targets it.
     */
    private void like(int position, PostListRes.DataBean.PostListBean item){
        Api.requestCommunityLikePost(item.getId(), new RequestCallback<ResTrue>() {
            @Override
            public void onSucceed(ResTrue resTrue) {
                if(isViewDestroyed)return;
                if(resTrue!=null){
                    if(resTrue.getCode() == HttpConst.RES_CODE_SUCCESS){
                        // On success the item is updated in place: a like count of 5 becomes 6,
                        // and the flag blocks any further like requests from this item.
                        item.setHasLike(1);
                        item.setLikeNum(item.getLikeNum() + 1);
                        // The payload lets the binder redraw only the like state instead of
                        // rebinding the whole row.
                        mAdapter.notifyItemChanged(position,CommunityInfoViewBinder.REFRESH_LIKE_STATE);//使用刷新部分UI的方式刷新
                    }else{
                        toast(resTrue.getMessage());
                    }
                }else{
                    toastError();
                }
            }

            @Override
            public void onFailed(int code, String reason) {
                if(isViewDestroyed)return;
                toastError();
            }

            @Override
            public void onError() {
                if(isViewDestroyed)return;
                toastError();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community_information;
    }

    @OnClick(R.id.floating_button_posting)
    public void onViewClicked() {
        //悬浮按钮 跳转去发帖
        if (LoginService.isAutoLogin()) {
            // The result comes back in onActivityResult under RQ_POSITING.
            startActivityForResult(new Intent(getContext(), PostingActivity.class),RQ_POSITING);
        } else {
            LoginActivity.enterLogin(getContext());
        }
    }

    private static final int RQ_POSITING = 1234;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful post only the posts are reloaded from page 1; the cached header
        // object is reused if present, and otherwise the header is fetched first.
        Log.w(TAG,"onActivityResult"+requestCode+"::"+resultCode);
        // After a successful post, only posts are reloaded from page 1; the cached header object
        // is reused when present, otherwise the header is fetched first.
        if(requestCode == RQ_POSITING && resultCode == Activity.RESULT_OK){
            //发帖成功后刷新
            mStateLayout.showLoading();
            page = 1;
            if (mMyAttentionCircleRes == null) {
                initAttentionData();
            } else {
                initData();
            }
        }
    }
    /**
     * 分享帖子
     *
     * @param postId      帖子id
     * @param title       标题
     */
    private void doShare( int postId, String title, List<String> list) {
        if (getActivity() == null) {
            return;
        }
        // The share text joins the title, the URL prefix from ShareUtil and the post id with no
        // separators.
        String text = title + ShareUtil.getUrl(4) + postId;
        ShareUtil.shareText(getActivity(), text, title);
    }
}
