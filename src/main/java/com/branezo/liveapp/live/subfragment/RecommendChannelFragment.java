/*
 * Builds the live channel's recommend feed as one two-column list of mixed sections: an optional
 * ad block, a match strip, recommended rooms, a hot-anchor strip and paged hot-live rooms. Loading
 * runs as a chain. requestAd clears the staging list, then requestRecommendData and requestPage
 * each append their sections and pass control on, on success or failure, so the sections keep that
 * order. Only requestPage publishes, copying the whole staging list into mItems. loadMore adds
 * later pages to the same staging list, and refresh restarts the chain from the ad step.
 * Reservation and follow actions flip flags in place in mItems and redraw only the affected row.
 */
package com.branezo.liveapp.live.subfragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.MatchBean;
import com.branezo.liveapp.live.entity.RecommendData;
import com.branezo.liveapp.live.entity.RecommendMatchListResponse;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.entity.RoomListResponse;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.subactivity.AnchorListActivity;
import com.branezo.liveapp.live.viewbinder.AdvertisingBannerViewBinder;
import com.branezo.liveapp.live.viewbinder.AdvertisingImageViewBinder;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.live.viewbinder.HotAnchorClickListener;
import com.branezo.liveapp.live.viewbinder.HotAnchorListViewBinder;
import com.branezo.liveapp.live.viewbinder.RecommendMatchListViewBinder;
import com.branezo.liveapp.live.viewbinder.RecommendMatchViewBinder;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播频道 - 推荐 界面
 */
public class RecommendChannelFragment extends LiveChildFragment {

    /**
     * Sections collect here in display order across the chained requests and every later page. It
     * is cleared only in requestAd, so a refresh starts over while loadMore keeps all earlier
     * rows.
     */
    private List<Object> stagedItems = new ArrayList<>();

    @Override
    protected void initViews() {
        super.initViews();

        // Registers one binder for each section type the loading chain puts into mItems: category
        // headers, the match strip, the anchor strip and, when the banner menu is on, ads.
        mAdapter.register(Category.class, new CategoryViewBinder());
        RecommendMatchListViewBinder recommendMatchListViewBinder = new RecommendMatchListViewBinder();
        recommendMatchListViewBinder.setSeeMoreClickListener(view -> {
            // "See more" on the match strip acts only when the host is MainActivity, which
            // switches to its hot-score view; in any other host the tap does nothing.
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).goHotScore();
            }
        });
        recommendMatchListViewBinder.setMatchClickListener(new RecommendMatchViewBinder.OnClickListener() {
            @Override
            public void onItemClick(MatchBean bean) {
                // A match with a room that is not in state 1 opens the live room; state 1 opens
                // match detail even if a room exists; room id 0 with any other state does nothing.
                // Example: roomId 5, state 2 opens room 5; roomId 5, state 1 opens detail; roomId
                // 0, state 2 does nothing.
                if (bean.getRoomId() != 0 && bean.getMatchState() != 1) {
                    LiveRoomActivity.startActivity(getActivity(), bean.getRoomId());
                } else {
                    if (bean.getMatchState() == 1) {
                        MatchDetailActivity.enterMatchDetailActivity(getContext(), bean.getMatchId(), bean.getMatchType(), null);
                    }
                }
            }

            @Override
            public void onClickReserve(int position, MatchBean item) {
                // Reserving needs a logged-in user; otherwise the login screen opens and no
                // request is sent.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    return;
                }
                // The direction comes from the current flag: isReserve 1 sends a removal, any
                // other value sends an add.
                Api.matchAttentionOpe(item.getMatchId(), item.getMatchType(), item.getIsReserve() == 1
                        ? Api.REMOVEATTENTION : Api.ADDATTENTION, new RequestCallback<Boolean>() {
                    @Override
                    public void onSucceed(Boolean b) {
                        if (isViewDestroyed) return;
                        // The toast reads the flag before it is flipped below, so it names the
                        // action just taken.
                        ToastUtils.showCenter(item.getIsReserve() == 1 ? "已取消预约" : "已预约");
                        // The first match strip that has a row at position gets that row's flag
                        // flipped, and the strip is redrawn with position passed as the change
                        // payload.
                        for (int i = 0; i < mItems.size(); i++) {
                            Object o = mItems.get(i);
                            if (o instanceof RecommendMatchListResponse && position < (((RecommendMatchListResponse) o).getList().size())) {
                                ((RecommendMatchListResponse) o).getList().get(position).setIsReserve(item.getIsReserve() == 1 ? 0 : 1);
                                mAdapter.notifyItemChanged(i, position);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        if (isViewDestroyed) return;
                        ToastUtils.showCenter(item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                    }

                    @Override
                    public void onError() {
                        if (isViewDestroyed) return;
                        ToastUtils.showCenter(item.getIsReserve() == 1 ? "取消预约失败，稍后再试" : "预约失败，稍后再试");
                    }
                });
            }
        });
        mAdapter.register(RecommendMatchListResponse.class, recommendMatchListViewBinder);
        HotAnchorListViewBinder hotAnchorListViewBinder = new HotAnchorListViewBinder(true);
        hotAnchorListViewBinder.setOnClickListener(new HotAnchorClickListener() {
            @Override
            public void onSeeMore() {
                AnchorListActivity.start(getActivity());
            }

            @Override
            public void addAttention(int position, Anchor anchor) {
                // Following also needs a logged-in user; otherwise the login screen opens and no
                // request is sent.
                if (!LoginService.isAutoLogin()) {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                    return;
                }
                // A loading overlay covers the list while the request runs, and each outcome below
                // dismisses it with showContent.
                mStateLayout.showLoading(R.id.refresh_layout_recyclerview);


                Api.anchorAttentionOpe(anchor.getUserId(), anchor.getAttentionType() == 1
                        ? Api.REMOVEATTENTION : Api.ADDATTENTION, new RequestCallback<Boolean>() {
                    @Override
                    public void onSucceed(Boolean aBoolean) {
                        if (isViewDestroyed) return;
                        ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "已取消关注" : "已关注");
                        mStateLayout.showContent();

                        // Uses the same lookup as reservations: the first anchor strip long enough
                        // for position gets that anchor's follow flag flipped and its fan count
                        // moved by one.
                        for (int i = 0; i < mItems.size(); i++) {
                            Object o = mItems.get(i);
                            if (o instanceof AnchorListResponse && position < ((AnchorListResponse) o).getList().size()) {
                                ((AnchorListResponse) o).getList().get(position).setAttentionType(anchor.getAttentionType() == 1 ? 0 : 1);
                                mAdapter.notifyItemChanged(i, position);
                                ((AnchorListResponse) o).getList().get(position).setFansCount(((AnchorListResponse) o).getList().get(position).getFansCount() + (anchor.getAttentionType() != 1 ? -1 : 1));
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        // Error code 15008 is handled like a follow that took effect, whichever
                        // direction was requested. The row is marked followed and gains one fan.
                        if (errorCode == 15008) {
                            ToastUtils.showCenter("已关注");
                            for (int i = 0; i < mItems.size(); i++) {
                                Object o = mItems.get(i);
                                if (o instanceof AnchorListResponse && position < ((AnchorListResponse) o).getList().size()) {
                                    ((AnchorListResponse) o).getList().get(position).setAttentionType(1);
                                    ((AnchorListResponse) o).getList().get(position).setFansCount(((AnchorListResponse) o).getList().get(position).getFansCount() + 1);
                                    mAdapter.notifyItemChanged(i, position);
                                    break;
                                }
                            }
                        } else if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showCenter(message);
                        } else {
                            ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                        }
                        mStateLayout.showContent();
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showCenter(anchor.getAttentionType() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                        mStateLayout.showContent();

                    }
                });
            }

            @Override
            public void onItemClick(int position, Anchor anchor) {
                // Tapping an anchor opens that anchor's room by id.
                LiveRoomActivity.startActivity(getActivity(), anchor.getRoomId());
            }
        });
        mAdapter.register(AnchorListResponse.class, hotAnchorListViewBinder);

        // Ad binders are registered only when the banner menu is on. requestAd stages a BannerRes
        // only in that same case.
        if (MenuUtil.displayLiveBanner()) {
            AdvertisingBannerViewBinder banner = new AdvertisingBannerViewBinder();
            AdvertisingImageViewBinder image = new AdvertisingImageViewBinder();
            banner.setOnAdBannerClickListener(bean -> adJump(bean));
            image.setOnAdBannerClickListener(bean -> adJump(bean));
            mAdapter.register(BannerRes.class).to(banner, image).
                    withClassLinker((position, res) -> {
                if (res.getData().size() > 1) {
                    return AdvertisingBannerViewBinder.class;
                } else {
                    return AdvertisingImageViewBinder.class;
                }
            });
        }
    }


    /**
     * Jump type 2 opens a valid outer link through an ACTION_VIEW intent. Type 1 asks MainActivity
     * to open an inner page by id and target, unless the inner page id is 9. Any other case,
     * including an invalid link, is ignored.
     */
    private void adJump(BannerRes.DataBean bean) {
        if (bean.getJumpType() == 2 && URLUtil.isValidUrl(bean.getOuterLink())) {
            Uri uri = Uri.parse(bean.getOuterLink());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else if (bean.getJumpType() == 1 && bean.getInnerPageId() != 9) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).jump2InnerPage(bean.getInnerPageId(), bean.getTargetId());
            }
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // Each RoomBean takes one of the two columns so rooms sit two to a row, and every other
        // section takes both columns and spans the width. Example: header, room, room, room gives
        // a header row, a row of two rooms, then one room alone on the left.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mItems.get(position) instanceof RoomBean) {
                    return 1;
                }
                return 2;
            }
        });
        return gridLayoutManager;
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        requestAd();
    }

    private void requestAd() {
        // Clearing here drops every section and page from the previous load, so the chain rebuilds
        // the list from scratch.
        stagedItems.clear();
        if (MenuUtil.displayLiveBanner()) {
            Api.requestLiveAd(new RequestCallback<BannerRes>() {
                @Override
                public void onSucceed(BannerRes res) {
                    if (isViewDestroyed) return;
                    Log.w(TAG, "广告请求 onSucceed ");
                    // Only a response with at least one ad is staged, which makes the ad block the
                    // first section when present.
                    if (res != null && !Utils.isEmpty(res.getData())) {
                        for (BannerRes.DataBean datum : res.getData()) {
                            Log.w(TAG, "广告：" + datum.toString());
                        }
                        stagedItems.add(res);
                    }
                    // Whether the ad request succeeds or fails, the chain moves on to the
                    // recommend data; on failure there is simply no ad section.
                    requestRecommendData();
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    Log.w(TAG, "广告请求 onFailed ");
                    if (isViewDestroyed) return;
                    requestRecommendData();
                }

                @Override
                public void onError() {
                    Log.w(TAG, "广告请求 onError ");
                    if (isViewDestroyed) return;
                    requestRecommendData();
                }
            });
        } else {
            requestRecommendData();
        }
    }

    private void requestPage() {
        Log.w(TAG, "requestPage");
        Api.requestRoomListByPage(page, pageSize, new RequestCallback<RoomListResponse>() {
            @Override
            public void onSucceed(RoomListResponse response) {
                if (isViewDestroyed) return;
                if (response != null && !Utils.isEmpty(response.getList())) {
                    // The hot-live header goes in only once, before the rows of page 2. If page 2
                    // returns nothing, no header is added and page stays 2, so the next loadMore
                    // asks for it again.
                    if (page == 2) {
                        stagedItems.add(new Category(ResourceUtils.getString(R.string.title_hot_live), false, 0, 14, true, R.drawable.icon_hot_live));
                    }
                    stagedItems.addAll(response.getList());
                    // page advances only after a non-empty page, so it always names the next page
                    // to request.
                    page++;
                }
                Log.w(TAG, "临时数据数量" + stagedItems.size());
                // The whole list is replaced, not appended, because stagedItems already holds every
                // earlier section and page.
                mItems.clear();
                mItems.addAll(stagedItems);
                mAdapter.notifyDataSetChanged();
                refreshState(true);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (isViewDestroyed) return;
                // On failure mItems is left as it was; the server message is shown when there is
                // one.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(message);
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                refreshState(false);
            }
        });
    }

    private void requestRecommendData() {
        Api.requestRecommendData(new RequestCallback<RecommendData>() {
            @Override
            public void onSucceed(RecommendData data) {
                Log.w(TAG, "requestRecommendData");
                if (isViewDestroyed) return;
                // Sections are appended in a fixed order: match strip, one recommended header
                // shared by both room lists, the first then the second room list, then the anchor
                // strip. Each is skipped when its list is empty.
                if (data != null) {
                    if (!Utils.isEmpty(data.getMatchList())) {
                        stagedItems.add(new RecommendMatchListResponse(data.getMatchList()));
                    }
                    boolean firstEmpty = Utils.isEmpty(data.getFirstRoomList());
                    boolean secondEmpty = Utils.isEmpty(data.getSecondRoomList());
                    // The header is added when either room list has rows, so it never stands over
                    // an empty section.
                    if (!firstEmpty || !secondEmpty) {
                        stagedItems.add(new Category(ResourceUtils.getString(R.string.title_recommend_match), false, ResourceUtils.dp2px(6), 14, true, R.drawable.icon_recommend_live));
                    }
                    if (!firstEmpty) {
                        stagedItems.addAll(data.getFirstRoomList());
                    }
                    if (!secondEmpty) {
                        stagedItems.addAll(data.getSecondRoomList());
                    }
                    if (!Utils.isEmpty(data.getUserList())) {
                        stagedItems.add(new AnchorListResponse(data.getUserList()));
                    }
                }
                // Room paging resumes at page 2 after the recommend block, whether or not that
                // block loaded.
                page = 2;
                requestPage();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Log.w(TAG, "requestRecommendData onFailed" + message);
                page = 2;
                requestPage();
            }

            @Override
            public void onError() {
                Log.w(TAG, "requestRecommendData onError");
                page = 2;
                requestPage();
            }
        });
    }

    @Override
    protected void onSecondResume() {
        super.onSecondResume();
        // On a repeat visit the list jumps back to the top and the refresh layout's auto refresh
        // is triggered.
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void refresh() {
        // Clears the no-more-data flag so paging can resume, then restarts the whole chain from
        // the ad step.
        mRefreshLayout.setNoMoreData(false);
        requestAd();
    }

    @Override
    protected void loadMore() {
        // Requests only the next room page; its rows are added to stagedItems and the whole list
        // is republished.
        requestPage();
    }
}
