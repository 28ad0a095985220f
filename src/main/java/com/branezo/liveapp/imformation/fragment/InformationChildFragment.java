/*
 * A news list screen that assembles its first page by chaining network requests into tempList and
 * then showing the result in one step. On first show or refresh, pageNum goes back to 1, tempList
 * is cleared, and requestData starts the chain: the banner (home only, when banners are enabled),
 * then recommended matches plus an optional ranking row, then rolling notices (home only), then
 * the news list. On the home page, when MenuUtil.getStatus() is 0, a hot-live block is also
 * spliced into the list. Every failure in the chain ends in requestInfoListError. Later pages skip
 * tempList and append straight to mItems. initViews registers one view binder per item class so
 * the adapter can render each kind of entry.
 */
package com.branezo.liveapp.imformation.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.data.select.main.TabDataMainActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.activity.InformationDetailActivity;
import com.branezo.liveapp.imformation.adapter.BannerViewBinder;
import com.branezo.liveapp.imformation.adapter.BigImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.adapter.FighterViewBinder;
import com.branezo.liveapp.imformation.adapter.ImageBannerAdapter;
import com.branezo.liveapp.imformation.adapter.InfoHotLiveViewBinder;
import com.branezo.liveapp.imformation.adapter.InformationActivityTitleViewBinder;
import com.branezo.liveapp.imformation.adapter.InformationItemClickListener;
import com.branezo.liveapp.imformation.adapter.InformationMatchListViewBinder;
import com.branezo.liveapp.imformation.adapter.InformationRankingViewBinder;
import com.branezo.liveapp.imformation.adapter.NoImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.adapter.SmallImageInformationItemViewBinder;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.imformation.entity.CompetitionRes;
import com.branezo.liveapp.imformation.entity.ImfoRes;
import com.branezo.liveapp.imformation.entity.InfoActivityRes;
import com.branezo.liveapp.imformation.entity.InfoHotLiveRes;
import com.branezo.liveapp.imformation.entity.InfoRaking;
import com.branezo.liveapp.imformation.entity.InformationActivityRes;
import com.branezo.liveapp.imformation.main.InformationFragment;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.MatchDetailActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.youqiu.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * tempList, pageNum and the argument fields are shared by all request callbacks; each callback
 * reads them when its response arrives, not when the request was sent.
 */
public class InformationChildFragment extends BaseRecyclerViewFragment implements LifecycleOwner{
    @BindView(R.id.state_layout_recycler_view)
    StateRelativeLayout mStateLayout;

    /**
     * getInstance writes these bundle keys and onCreate reads them, so a renamed key must change
     * in both places, or onCreate silently gets 0 or null.
     */
    private static final String EXTRA_LEAGUE_TYPE = "extra_league_type";
    private static final String EXTRA_SEASON_ID = "extra_season_id";
    private static final String EXTRA_LEAGUE_ID = "extra_league_id";
    private static final String EXTRA_COLUMN_NAME = "extra_column_name";
    private static final String EXTRA_COLUMN_NO = "extra_column_no";
    private static final String EXTRA_SPORT_TYPE = "extra_sport_type";

    private static final String EXTRA_INDEX = "extra_index";
    /**
     * Per the factory's doc, 0 selects the home layout with banner, notices and hot live; any
     * other value gives a plain list. It is read from the arguments in onCreate.
     */
    private int index = 0;

    /**
     * Staging list for page one. It is cleared only in firstOrRefreshRequest, filled in chain
     * order by the callbacks, and copied into mItems by showData. setViewPagerMarginTop also
     * inspects its first element.
     */
    private List<Object> tempList = new ArrayList<>();
    /**
     * Next page to fetch. It is reset to 1 for first load and refresh and incremented after each
     * non-empty list response, so after page one loads it is 2 and loadMore asks for page 2.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String mColumnNo;
    private int leagueType;
    private int seasonId;
    private int leagueId;
    private int sportType;
    private String columnName;

    /**
     *
     * @param index:index=0为资讯首页，index1时为其他列表
     * @param columnName:栏目名称，如英超，欧冠
     * @param columnNo:栏目代码，如明星活动
     * @param sportType:赛事类型
     */
    public static InformationChildFragment getInstance(int leagueId, String columnNo, int sportType,int index,int seasonId, String columnName, int reserved,int type) {
        // The last parameter, type, is stored under the league-type key and becomes leagueType in
        // onCreate.
        InformationChildFragment fragment = new InformationChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_LEAGUE_TYPE, type);
        bundle.putInt(EXTRA_SEASON_ID, seasonId);
        bundle.putInt(EXTRA_LEAGUE_ID, leagueId);
        bundle.putString(EXTRA_COLUMN_NAME, columnName);
        bundle.putString(EXTRA_COLUMN_NO, columnNo);
        bundle.putInt(EXTRA_SPORT_TYPE, sportType);
        bundle.putInt(EXTRA_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // index still holds its initial 0 here, because the arguments are read below.
        Log.w(TAG,"onCreate index:"+index);

        // Without arguments every field keeps its default: index 0 gives the home layout, and
        // mColumnNo stays null.
        if (getArguments() != null) {
            leagueType = getArguments().getInt(EXTRA_LEAGUE_TYPE);
            seasonId = getArguments().getInt(EXTRA_SEASON_ID);
            leagueId = getArguments().getInt(EXTRA_LEAGUE_ID);
            sportType = getArguments().getInt(EXTRA_SPORT_TYPE);
            columnName = getArguments().getString(EXTRA_COLUMN_NAME);
            mColumnNo = getArguments().getString(EXTRA_COLUMN_NO);
            index = getArguments().getInt(EXTRA_INDEX);
        }
        Log.w(TAG+"_"+mColumnNo,"onCreate");
    }

    @Override
    protected void loadMore() {
        Log.w(TAG,"loadMore index:"+index);
        // Continues at the current pageNum without rerunning the banner and match steps, so only
        // news rows are appended.
        requestInformationList();
    }

    @Override
    protected void refresh() {
        Log.w(TAG,"refresh index:"+index);
        // A pull to refresh rebuilds the whole first page from the start of the chain.
        firstOrRefreshRequest();
    }

    @Override
    protected void onLazyLoad() {
        Log.w(TAG,"onLazyLoad index:"+index);
        // The loading state stays until showData switches to content or empty, or
        // requestInfoListError switches to error.
        mStateLayout.showLoading();
        firstOrRefreshRequest();
        Log.w("getActivity","getActivity()==MainActivity？"+(getActivity() instanceof MainActivity));

    }


    @Override
    protected void onSecondResume() {
        Log.w(TAG,"onSecondResume index:"+index+";mItems.size()?"+mItems.size());
        // When items already exist, only the margin and banner autoplay are restored, with no
        // reload. An empty list is reloaded as on first show.
        if(mItems.size() > 0){
            setViewPagerMarginTop();
            mStateLayout.showContent();
            startBanner(true);
        }else {
            onLazyLoad();
        }
    }

    private void firstOrRefreshRequest() {
        // Both resets must come before requestData: every callback appends to tempList, and
        // requestInformationList uses pageNum == 1 to decide whether it is building page one.
        pageNum = 1;
        tempList.clear();
        requestData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner autoplay stops while paused; onSecondResume starts it again.
        startBanner(false);
    }

    /**
     * 停止或者开始轮播
     * @param start 开始轮播
     */
    private void startBanner(boolean start){
        //索引为0，即首页展示banner情况下启动轮播
        if(index == 0){
            // Position 0 holds the banner because requestBanner adds it first to a freshly cleared
            // tempList.
            if(start){
                mAdapter.notifyItemChanged(0, BannerViewBinder.REFRESH_BANNER_START);
            }else {
                mAdapter.notifyItemChanged(0, BannerViewBinder.REFRESH_BANNER_STOP);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        Log.w(TAG+"_"+mColumnNo,"initViews");

        // These item types are only ever added on the home page, so their binders are registered
        // only when index is 0.
        if (index == 0) {
            if(MenuUtil.displayBanner()) {
                //首页banner
                BannerViewBinder bannerViewBinder = new BannerViewBinder();
                bannerViewBinder.setBannerLifecycleObserver(this);
                bannerViewBinder.setOnBannerClickListener(new ImageBannerAdapter.OnViewBinderInterface() {
                    @Override
                    public void onItemClick(BannerRes.DataBean t) {
                        int jumpType = t.getJumpType();
                        // A link that fails StringUtils.isNotNull is skipped, so no ACTION_VIEW
                        // intent is started for it.
                        if (jumpType == 2) { //外链
                            final String outerLink = t.getOuterLink();
                            if (StringUtils.isNotNull(outerLink)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(outerLink));
                                startActivity(intent);
                            }
                        } else if (jumpType == 1) { //内链
                            // Inner links need MainActivity's jump2InnerPage. They are ignored
                            // when the page id is 1 or when the host is another activity.
                            if (t.getInnerPageId() != 1 && getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).jump2InnerPage(t.getInnerPageId(), t.getTargetId());
                            }
                        }
                    }

                    @Override
                    public void onBannerItemSelected(BannerRes.DataBean t) {

                    }
                });
                mAdapter.register(BannerRes.class, bannerViewBinder);
            }

            //首页滚动公告
            InformationActivityTitleViewBinder activityTitleViewBinder = new InformationActivityTitleViewBinder(new InformationActivityTitleViewBinder.OnViewBinderInterface() {
                @Override
                public void onItemClick(Integer infoId) {
                    InformationDetailActivity.enter(InformationChildFragment.this.getContext(), infoId,false);
                }
            });
            mAdapter.register(InformationActivityRes.class, activityTitleViewBinder);

            //首页分类标题
            CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
            // The category header's click switches the bottom bar to position 2.
            categoryViewBinder.setOnClickListener((position,category) -> setCurBottomBar(2));
            mAdapter.register(Category.class, categoryViewBinder);

            //首页热门直播
            InfoHotLiveViewBinder infoHotLiveViewBinder = new InfoHotLiveViewBinder((position,room) -> LiveRoomActivity.startActivity(InformationChildFragment.this.getActivity(),room));
            mAdapter.register(InfoHotLiveRes.class, infoHotLiveViewBinder);
        }
        // Registered on every tab, because requestRecommendMatch runs on every tab.
        InformationMatchListViewBinder informationMatchListViewBinder = new InformationMatchListViewBinder();
        //点击进入比赛详情，更多
        informationMatchListViewBinder.setMatchClickListener(new FighterViewBinder.OnViewBinderInterface() {
            @Override
            public void onItemClick(CompetitionRes.DataBean match) {
                MatchDetailActivity.enterMatchDetailActivity(getContext(), match.getId(), match.getSportType(), null);
            }

            @Override
            public void onMoreClick() {
                // Skips the tab switch after the fragment is detached.
                if (getActivity() == null) return;
                setCurBottomBar(2);
            }
        });
        mAdapter.register(CompetitionRes.class, informationMatchListViewBinder);

        // One listener is shared by all three news-item binders and opens the detail page by item
        // id.
        InformationItemClickListener informationItemClickListener = (position, item) -> {
            InformationDetailActivity.enter(getContext(), item.getId(),false);
        };

        //进入资讯详情
        mAdapter.register(ImfoRes.DataBean.ListBean.class)
                .to(new NoImageInformationItemViewBinder(informationItemClickListener),
                        new SmallImageInformationItemViewBinder(informationItemClickListener),
                        new BigImageInformationItemViewBinder(informationItemClickListener))
                .withClassLinker((position, bean) -> {
                    // The cover type picks the row layout: vertical gives the big image,
                    // horizontal the small image, and anything else, including null, gives no
                    // image, since equals on the constant returns false for null.
                    if (Const.DISPLAY_VERTICAL.equals(bean.getCoverType())) {//竖图封面
                        return BigImageInformationItemViewBinder.class;
                    } else if (Const.DISPLAY_HORIZONTAL.equals(bean.getCoverType())) {//横图封面
                        return SmallImageInformationItemViewBinder.class;
                    } else {
                        return NoImageInformationItemViewBinder.class;
                    }
                });

        // The cast requires the layout's refresh header to be a ClassicsHeader. Its background is
        // made transparent.
        if(mRefreshLayout.getRefreshHeader() != null){
            ClassicsHeader header = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
            header.setBackgroundColor(ResourceUtils.getColorById(R.color.transparent));
        }
        //排名和赛程
        InformationRankingViewBinder rankingViewBinder = new InformationRankingViewBinder(new InformationRankingViewBinder.OnViewBinderInterface() {
            @Override
            public void onCompetitionItemClick() {
                // true opens the schedule side of TabDataMainActivity and false the ranking side,
                // both with this tab's column, league, season, sport and league type.
                toCompetitionOrRanking(true);
            }

            @Override
            public void onRankingItemClick() {
               toCompetitionOrRanking(false);
            }
        });
        // InfoRaking rows carry no data; showCompetitionAndRanking adds one only when seasonId is
        // not 0.
        mAdapter.register(InfoRaking.class, rankingViewBinder);
    }


    private void toCompetitionOrRanking(boolean competition){
        // getActivity is null after detach, and starting the activity then is skipped.
        if (getActivity() != null) {
            TabDataMainActivity.startActivity(getContext(), columnName, leagueId, seasonId, competition,sportType,leagueType);
        }
    }

    /**
     * 底部导航切换到指定tab
     *
     * @param position tab位置
     */
    private void setCurBottomBar(final int position) {
        // The cast requires the host to be MainActivity.
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).jump2InnerPage(position, null);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // Two spans: RoomBean rows take one span so two sit side by side, and every other row
        // takes both spans and fills the width.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mItems.get(position) instanceof RoomBean ? 1 : 2;
            }
        });
        return mLayoutManager;
    }


    private void requestData() {
        // The banner step runs only on the home page with banners enabled; otherwise the chain
        // starts at the matches.
        if (index == 0&&MenuUtil.displayBanner()) {
            requestBanner();
        } else {
            requestRecommendMatch();
        }
    }

    private void requestHotLive(ImfoRes imfoRes) {
        Api.requestInfoHotLive(new RequestCallback<InfoHotLiveRes>() {
            @Override
            public void onSucceed(InfoHotLiveRes infoHotLiveRes) {
                // The response can arrive after the view is destroyed, and then the adapter and
                // state layout must not be touched.
                if(isViewDestroyed){
                    return;
                }

                // Page one is laid out as up to the first four news items, the hot-live header,
                // the hot-live block, then the rest. For 10 items that gives 4 + header + block + 6
                // rows.
                int split = Math.min(4, imfoRes.getData().getList().size());
                // split never exceeds the list size. For example, 3 news items give all 3, then
                // the header and block, and an empty tail.
                tempList.addAll(imfoRes.getData().getList().subList(0, split));
                // The see-more click on this header is handled by the CategoryViewBinder
                // registered in initViews.
                tempList.add(new Category(ResourceUtils.getString(R.string.hot_live), R.string.see_more, true, ResourceUtils.dp2px(8.0F),
                        ResourceUtils.dp2px(6.0F), 14, true, R.drawable.list_headline_nor_hot));
                tempList.add(infoHotLiveRes);
                tempList.addAll(imfoRes.getData().getList().subList(split, imfoRes.getData().getList().size()));
                showData();
            }

            @Override
            public void onFailed(int code, String msg) {
                // requestInformationList has already moved pageNum to 2 before this callback runs.
                // Resetting it to 1 makes requestInfoListError show the full-page error instead of
                // failing a load-more.
                pageNum = 1;
                requestInfoListError();
            }

            @Override
            public void onError() {
                pageNum = 1;
                requestInfoListError();
            }
        });
    }

    private void requestBanner() {
        Api.requestBanner(new RequestCallback<BannerRes>() {
            @Override
            public void onSucceed(BannerRes bannerRes) {
                if(isViewDestroyed){
                    return;
                }
                Log.w(TAG,"requestBanner onSucceed index:"+index);
                // Empty banner data just leaves out the banner row, and the chain still continues.
                if(!Utils.isEmpty(bannerRes.getData())){
                    tempList.add(bannerRes);
                }
                requestRecommendMatch();
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.w(TAG,"requestBanner onFailed index:"+index+";code:"+code+";msg:"+msg);
                // A banner failure ends the chain with pageNum at 1, so the error state with retry
                // is shown.
                requestInfoListError();
            }

            @Override
            public void onError() {
                Log.w(TAG,"requestBanner onError index:"+index);
                requestInfoListError();
            }
        });

    }


    private void requestRecommendMatch() {
        Api.requestRecommendMatch(mColumnNo, sportType, new RequestCallback<CompetitionRes>() {
            @Override
            public void onSucceed(CompetitionRes competitionRes) {
                Log.w(TAG,"requestRecommendMatch onSucceed index:"+index);
                if(isViewDestroyed){
                    return;
                }

                // The match response is added even when its data is empty; setViewPagerMarginTop
                // checks that emptiness later.
                tempList.add(competitionRes);
                // The ranking row is placed right after the matches.
                showCompetitionAndRanking();
                // The home page goes through the notices first; other tabs go straight to the news
                // list.
                if (index == 0) {
                    requestActivities();
                } else {
                    requestInformationList();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.w(TAG,"requestRecommendMatch onFailed index:"+index+";code:"+code+";msg:"+msg);
                requestInfoListError();
            }

            @Override
            public void onError() {
                Log.w(TAG,"requestRecommendMatch onError index:"+index);
                requestInfoListError();
            }
        });
    }


    private void showCompetitionAndRanking() {
        if (seasonId != 0) {//默认赛季为0，有赛季则显示
            InfoRaking infoRaking = new InfoRaking();
            tempList.add(infoRaking);
        }
    }


    private void requestActivities() {
        Api.requestInfoRolling(new RequestCallback<InfoActivityRes>() {
            @Override
            public void onSucceed(InfoActivityRes infoActivityRes) {
                if(isViewDestroyed){
                    return;
                }
                // The three lists are parallel: entry i of each holds the title, id and icon of
                // the same notice. Type 1 gets the activity icon and any other type gets the
                // bulletin icon.
                if (!Utils.isEmpty(infoActivityRes.getData())) {
                    InformationActivityRes informationActivityRes = new InformationActivityRes();
                    List<String> contentList = new ArrayList<>();
                    List<Integer> imgIdList = new ArrayList<>();
                    List<Integer> infoIdList = new ArrayList<>();
                    for (int i = 0; i < infoActivityRes.getData().size(); i++) {
                        contentList.add(infoActivityRes.getData().get(i).getTitle());
                        infoIdList.add(infoActivityRes.getData().get(i).getId());
                        if(infoActivityRes.getData().get(i).getType()==1){//活动
                            imgIdList.add(R.mipmap.home_bulletin_board_activity);
                        }else {//公告
                            imgIdList.add(R.drawable.home_bulletin_board_affiche);
                        }
                    }

                    informationActivityRes.setContentList(contentList);
                    informationActivityRes.setImgIdList(imgIdList);
                    informationActivityRes.setInfoIdList(infoIdList);
                    tempList.add(informationActivityRes);
                }
                // The news list is requested whether or not a notices row was added.
                requestInformationList();
            }

            @Override
            public void onFailed(int code, String msg) {
                requestInfoListError();
            }

            @Override
            public void onError() {
                requestInfoListError();
            }
        });
    }

    private void requestInformationList() {
        Api.requestInfoList(mColumnNo, pageNum, pageSize, new RequestCallback<ImfoRes>() {
            @Override
            public void onSucceed(ImfoRes imfoRes) {
                Log.w(TAG,"requestInfoList onSucceed index:"+index);
                if(isViewDestroyed){
                    return;
                }
                // An empty page one still shows whatever tempList has collected, or the empty
                // state. An empty later page marks the list as having no more data.
                if (imfoRes == null||Utils.isEmpty(imfoRes.getData().getList())) {
                    if(pageNum == 1){
                        showData();
                    }else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (pageNum == 1) {
                        // Only the home page, when MenuUtil.getStatus() is 0, splices in the
                        // hot-live block; requestHotLive then calls showData itself.
                        if(index==0&&(MenuUtil.getStatus()==0)){
                            requestHotLive(imfoRes);
                        }else {
                            tempList.addAll(imfoRes.getData().getList());
                            showData();
                        }
                    } else {
                        // Later pages are inserted as a range so existing rows are kept. For
                        // example, with 23 rows and 10 new items, positions 23 to 32 are inserted.
                        mRefreshLayout.finishLoadMore(true);
                        int positionStart = mItems.size();
                        mItems.addAll(imfoRes.getData().getList());
                        mAdapter.notifyItemRangeInserted(positionStart, imfoRes.getData().getList().size());
                    }
                    // This runs right after requestHotLive is sent, before its callback, so
                    // pageNum is already 2 when that callback arrives.
                    pageNum++;
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.w(TAG,"requestInfoList onFailed index:"+index+";code:"+code+";msg:"+msg);
                // The same destroyed-view guard applies, because requestInfoListError touches the
                // refresh and state layouts.
                if(isViewDestroyed){
                    return;
                }
                requestInfoListError();
            }

            @Override
            public void onError() {
                if(isViewDestroyed){
                    return;
                }
                Log.w(TAG,"requestInfoList onError index:"+index);
                requestInfoListError();
            }
        });
    }

    private void requestInfoListError() {
        if(isViewDestroyed){
            return;
        }
        // On page one, a running refresh is finished as failed and the full error view replaces
        // the list. On later pages only the load-more fails and the shown rows stay.
        if (pageNum == 1) {
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh(false);
            }

            // Retry goes through onLazyLoad, which shows loading and restarts the chain from page
            // one.
            mStateLayout.showError(0, null, null, v -> onLazyLoad());
        } else {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    private void showData() {
        Log.w(TAG,"showData index:"+index);
        // mItems is replaced with the whole staged page and the adapter is fully redrawn, so
        // nothing from a previous load remains.
        mItems.clear();
        mItems.addAll(tempList);
        mAdapter.notifyDataSetChanged();
        Log.w(TAG,"showData index:"+index+"；mItems.size()?"+mItems.size());
        if (mItems.size() == 0) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
        }

        // The refresh is finished only while a pull to refresh is running; the first load uses the
        // state layout's loading view instead.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(true);
        }

        setViewPagerMarginTop();
    }

    /**
     * 设置viewpager下拉距离，资讯首页传true
     */
    private void setViewPagerMarginTop() {
        // The parent is cast to InformationFragment. The home page always passes true. Other tabs
        // pass false only when the first staged item is a CompetitionRes with non-empty data,
        // which is true when the banner step was skipped. For example, a league tab with matches
        // passes false, and one whose match data is empty passes true.
        if(getParentFragment() != null){
            if (index == 0){
                ((InformationFragment)getParentFragment()).setViewPagerMarginTop(true);
            }else if (tempList.size() != 0&&tempList.get(0) instanceof CompetitionRes
                    && !Utils.isEmpty(((CompetitionRes) tempList.get(0)).getData())){
                ((InformationFragment)getParentFragment()).setViewPagerMarginTop(false);
            }else {
                ((InformationFragment)getParentFragment()).setViewPagerMarginTop(true);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain state_layout_recycler_view, which the binding class looks up as
        // a required view.
        return R.layout.fragment_information_child;
    }


    @Override
    public void onDestroyView() {
        Log.w(TAG,"onDestroyView index:"+index+"；mItems.size()?"+mItems.size());
        super.onDestroyView();
    }
}
