/*
 * Shows the recommendation feed: an optional ad banner, a recommended-expert block, an in-list
 * filter row and a paged list of plans, with a header holding the tabs and filter texts that
 * appears once that filter row scrolls away. A full load runs requestAd, requestExpertList and
 * requestRecommendPlan in strict sequence, each callback starting the next even on failure, so the
 * fixed rows gather in temp before the first plan page replaces mItems. Tab, play-method and sort
 * changes write into the shared filterEntity and call reQueryRecommendPlan, which keeps the fixed
 * rows and swaps only the plan rows. The page field holds the next page to fetch, and refreshState
 * turns each outcome into placeholder rows, state-layout changes and refresh or load-more
 * completion.
 */
package com.branezo.liveapp.recommend;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.live.viewbinder.AdvertisingBannerViewBinder;
import com.branezo.liveapp.live.viewbinder.AdvertisingImageViewBinder;
import com.branezo.liveapp.live.viewbinder.CategoryViewBinder;
import com.branezo.liveapp.mine.activity.MineActivity;
import com.branezo.liveapp.mine.expert.detail.ExpertDetailMainActivity;
import com.branezo.liveapp.mine.expert.detail.activity.PlanDetailActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.activity.AttentionExpertActivity;
import com.branezo.liveapp.recommend.activity.ExpertListActivity;
import com.branezo.liveapp.recommend.activity.ExpertSearchActivity;
import com.branezo.liveapp.recommend.adapter.FilterViewBinder;
import com.branezo.liveapp.recommend.adapter.NoPlanViewBinder;
import com.branezo.liveapp.recommend.adapter.PlanItemClickListener;
import com.branezo.liveapp.recommend.adapter.RecommendExpertListViewBinder;
import com.branezo.liveapp.recommend.adapter.RecommendPlanMultiViewBinder;
import com.branezo.liveapp.recommend.adapter.RecommendPlanSingleViewBinder;
import com.branezo.liveapp.recommend.entity.ExpertResponse;
import com.branezo.liveapp.recommend.entity.FilterEntity;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.recommend.entity.RecommendMoreRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.OffsetLinearLayoutManager;
import com.branezo.liveapp.widget.PlanFilterPopupWindow;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * mItems, mAdapter, mRecyclerView, mRefreshLayout, mStateLayout and isViewDestroyed are inherited;
 * every network callback below returns early once isViewDestroyed is set, so no view is touched
 * after the view is gone.
 */
public class RecommendRootFragment extends BaseRecyclerViewFragment {
    public static final String RESET_LAST_ONE_HEIGHT = "reset_last_one_height";
    @BindView(R.id.radio_group_type)
    RadioGroup radioGroup;//选项卡
    @BindView(R.id.layout_header_filter)
    ConstraintLayout headerFilter;//选项卡和Header的容器
    @BindView(R.id.floating_button_to_top)
    FrameLayout toTop;//回到顶部

    @BindView(R.id.tv_play_method)
    TextView tvPlayMethod;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.iv_user_icon)
    ImageView ivIcon;

    /**
     * Holds the last popup shown so a selection or onSecondResume can dismiss it; each
     * showFilterPopupWindow call replaces it.
     */
    private PlanFilterPopupWindow filterPopupWindow;

    /**
     * The current query; the same instance is also staged as the in-list filter row, so its fields
     * drive both the request and that row's display.
     */
    private FilterEntity filterEntity = new FilterEntity();
    /**
     * Next page to request; it becomes 2 after any non-empty first page, so page == 1 after a
     * response means the first page came back empty or failed.
     */
    private int page = 1;
    //临时数据集合,广告、推荐达人、过滤条件等不变数据用此记录
    private Items temp = new Items();

    /**
     * Kept as fields so each first-page response can push the current sort id and the last-row
     * margin flag into them.
     */
    private RecommendPlanSingleViewBinder singleViewBinder;
    private RecommendPlanMultiViewBinder multiViewBinder;

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading(R.id.toolbar);
        resetFilter();
        // Starts the ad, expert, plan chain that rebuilds temp from scratch; refreshState at its
        // end replaces the loading state.
        requestAd();
    }

    /**
     * 重置过滤条件
     */
    private void resetFilter() {
        // Defaults are type 1 (the rb_football tab), play method id 0 and sort id 2, the same
        // values onCheckChange sets for every tab; only the texts are set here, not visibility, so
        // refresh also calls refreshFilterUI.
        filterEntity.setType(1);
        filterEntity.setPlayMethod(new FilterEntity.Filter(0, "全部玩法"));
        filterEntity.setFilter(new FilterEntity.Filter(2, "命中率"));
        tvPlayMethod.setText("全部玩法");
        tvFilter.setText("命中率");
    }

    /**
     * Called after every plan request with whether rows arrived. Because a non-empty response has
     * already advanced page, page == 1 here only when the first page was empty or failed; then the
     * plan rows are cut back to the fixed rows and one placeholder integer is appended,
     * NO_ATTENTION for type 3 and NO_PLAN otherwise. Example: a failed re-query on the basketball
     * tab leaves banner, title, experts, filter, NO_PLAN.
     */
    private void refreshState(boolean hasData) {
        if (mItems.size() > 0) {
            if (page == 1 && !hasData) {
                clearAdded();
                mItems.add(filterEntity.getType() != 3 ? NoPlanViewBinder.NO_PLAN : NoPlanViewBinder.NO_ATTENTION);
                mAdapter.notifyDataSetChanged();
            }
            mStateLayout.showContent();
            showOrHideByScroll();
        } else {
            if (mStateLayout.getCurrentState() != 2) {
                mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_data));
            }
        }
        // Only the gesture actually in progress is finished; a load-more that brought nothing also
        // marks the end of data so the footer stops asking.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasData);
            mRefreshLayout.setNoMoreData(!hasData);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_recommend_root;
    }


    @Override
    protected void initViews() {
        // Runs the base setup first; the adapter and recycler view used below are base-class
        // fields.
        super.initViews();
        ivAttention.setVisibility(MenuUtil.displayAttentionExpert() ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
        marginLayoutParams.leftMargin = ResourceUtils.dp2px(8f);
        marginLayoutParams.rightMargin = ResourceUtils.dp2px(8f);
        marginLayoutParams.topMargin = ResourceUtils.dp2px(10f);
        // Banner binders are registered only under the same menu check that requestAd uses before
        // adding a BannerRes row.
        if (MenuUtil.displayRecommendBanner()) {
            AdvertisingBannerViewBinder bannerViewBinder = new AdvertisingBannerViewBinder();
            AdvertisingImageViewBinder singleViewBinder = new AdvertisingImageViewBinder();
            bannerViewBinder.setOnAdBannerClickListener(this::adJump);
            singleViewBinder.setOnAdBannerClickListener(this::adJump);
            // A BannerRes row picks its binder by entry count: two or more entries use the
            // carousel binder, otherwise the single-image binder; requestAd never adds an empty
            // BannerRes.
            mAdapter.register(BannerRes.class).to(bannerViewBinder, singleViewBinder).withClassLinker((position, bannerRes) -> {
                if (bannerRes.getData().size() > 1) {
                    return AdvertisingBannerViewBinder.class;
                } else {
                    return AdvertisingImageViewBinder.class;
                }
            });
        }
        CategoryViewBinder categoryViewBinder = new CategoryViewBinder();
        categoryViewBinder.setOnClickListener((position, data) -> {
            startActivity(new Intent(getActivity(), ExpertListActivity.class));
        });
        //推荐达人-模块标题
        mAdapter.register(Category.class, categoryViewBinder);
        //推荐达人
        RecommendExpertListViewBinder expertListViewBinder = new RecommendExpertListViewBinder(getContext());
        expertListViewBinder.setOnClickListener((position, data) -> {
            ExpertDetailMainActivity.enter(getActivity(), data.getId(), data.getType());
        });
        mAdapter.register(ExpertResponse.class, expertListViewBinder);

        FilterViewBinder filterViewBinder=new FilterViewBinder();
        // Tapping a filter text inside the list first scrolls by the row's top offset so the
        // filter row reaches the top, which makes showOrHideByScroll show the header; the popup is
        // posted 100 ms later and anchored below that header.
        filterViewBinder.setOnClickListener(v->{
            if(v.getParent()!=null){
                // The clicked view's parent is the filter row, so its top is the distance still
                // left between that row and the top of the list.
                int scrollY=((ViewGroup)v.getParent()).getTop();
                Log.w(TAG,"滑动所需距离"+scrollY+";可滑动距离:"+mRecyclerView.getLayoutManager().canScrollVertically());
                mRecyclerView.scrollBy(0,scrollY);
                mRecyclerView.postDelayed(()->{
                    //显示过滤组件
                    if(v.getId()==R.id.tv_play_method){
                        showMethodFilterPopup();
                    }else {
                        showFilterPopup();
                    }
                },100);
            }
        });
        // A tab change inside the list is mirrored onto the header RadioGroup with checkListener
        // detached, since leaving it attached would run onCheckChange and a second query for the
        // same change.
        filterViewBinder.setCheckListener(checkedId->{
            onCheckChange(checkedId);
            radioGroup.setOnCheckedChangeListener(null);
            radioGroup.check(checkedId);
            radioGroup.setOnCheckedChangeListener(checkListener);
            // The followed-experts tab (type 3) needs a login; without it the plan rows are
            // replaced by the not-logged-in placeholder and no request is sent.
            if(filterEntity.getType()==3&&!LoginService.isAutoLogin()){
                clearAdded();
                mItems.add(NoPlanViewBinder.ATTENTION_NOT_LOGIN);
                mAdapter.notifyDataSetChanged();
            }else {
                reQueryRecommendPlan();
            }
        });
        // Renders the Integer placeholder rows; its two callbacks open the expert list or the
        // login screen.
        NoPlanViewBinder noPlanViewBinder=new NoPlanViewBinder(new NoPlanViewBinder.OnClickListener() {
            @Override
            public void goAttention() {
                startActivity(new Intent(getActivity(), ExpertListActivity.class));
            }

            @Override
            public void goLogin() {
                LoginActivity.enterLogin(getActivity());
            }
        });
        // Every Integer in mItems is bound as a placeholder row, which is why clearAdded and
        // showOrHideByScroll test for Integer.
        mAdapter.register(Integer.class, noPlanViewBinder);

        mAdapter.register(FilterEntity.class, filterViewBinder);

        singleViewBinder = new RecommendPlanSingleViewBinder();
        singleViewBinder.setPlanItemClickListener(new PlanItemClickListener() {
            @Override
            public void onItemClickListener(int position, int expertId) {
                // Tab types above 1 open the detail with 2 and type 1 with 1; e.g. a tap on the
                // basketball tab (type 2) passes 2.
                ExpertDetailMainActivity.enter(getActivity(), expertId, filterEntity.getType() > 1 ? 2 : 1);
            }

            @Override
            public void onPlanClick(int position, String planId) {
                PlanDetailActivity.enter(getActivity(), planId);
            }
        });
        multiViewBinder = new RecommendPlanMultiViewBinder(getActivity());
        multiViewBinder.setPlanItemClickListener(new PlanItemClickListener() {
            @Override
            public void onItemClickListener(int position, int expertId) {
                // Same type mapping as the single-plan binder.
                ExpertDetailMainActivity.enter(getActivity(), expertId, filterEntity.getType() > 1 ? 2 : 1);
            }

            @Override
            public void onPlanClick(int position, String planId) {
                PlanDetailActivity.enter(getActivity(), planId);
            }
        });
        // Expanding a multi-plan row fetches its extra plans with the current tab type and play
        // method; requestMorePlan writes them into the row when they arrive.
        multiViewBinder.setOnExpandListener((position, expertId, planId) -> {
            requestMorePlan(position, expertId, planId, filterEntity.getType(), filterEntity.getPlayMethod());
        });
        // Plan rows with hasMore 0 use the single layout; any other value uses the expandable
        // multi layout.
        mAdapter.register(RecommendMainRes.DataBean.RecListBean.class).to(singleViewBinder, multiViewBinder).withClassLinker((position, item) -> {
            if (item.getHasMore() == 0) {
                return RecommendPlanSingleViewBinder.class;
            } else {
                return RecommendPlanMultiViewBinder.class;
            }
        });
        // Every scroll re-evaluates the header and back-to-top visibility.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                showOrHideByScroll();
            }
        });
        // Attached last, once all binders are registered.
        radioGroup.setOnCheckedChangeListener(checkListener);
    }

    /**
     * 滚动时，显示或隐藏选项卡 过滤条件
     */
    private void showOrHideByScroll() {
        if (mRecyclerView == null || mRecyclerView.getLayoutManager() == null) {
            return;
        }
        // When nothing is laid out the position is RecyclerView.NO_POSITION, no view is found for
        // it, and both the header and the back-to-top button are hidden.
        int position = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        View firstView = mRecyclerView.getLayoutManager().findViewByPosition(position);
        if (null == firstView || position >= mItems.size()) {
            headerFilter.setVisibility(View.GONE);
            toTop.setVisibility(View.GONE);
            return;
        }
        int covered = firstView.getTop();
        Log.w(TAG, "showOrHideByScroll,position:" + position + ";top:" + covered + mItems.get(position).getClass().getSimpleName());
        // The header shows once the in-list filter row has reached or passed the top (its top at
        // or below 0), or once a plan or placeholder row is first visible, meaning the filter row
        // has scrolled out; banner, title and expert rows keep it hidden.
        if ((mItems.get(position) instanceof FilterEntity && covered <= 0) || mItems.get(position) instanceof RecommendMainRes.DataBean.RecListBean || mItems.get(position) instanceof Integer) {
            headerFilter.setVisibility(View.VISIBLE);
        } else {
            headerFilter.setVisibility(View.GONE);
        }
        //距离顶部太远显示回到顶部图标
        if (position > 6) {
            toTop.setVisibility(View.VISIBLE);
        } else {
            toTop.setVisibility(View.GONE);
        }
    }

    /**
     * 加载更多方案-更多选项
     */
    private void requestMorePlan(int position, int expertId, int planId, int planType, FilterEntity.Filter playType) {
        // Only the play method's id is sent; planType is the current tab type.
        Api.requestMorePlan(expertId, planType, planId, playType.getId(), new RequestCallback<RecommendMoreRes>() {
            @Override
            public void onSucceed(RecommendMoreRes res) {
                if (isViewDestroyed) {
                    return;
                }
                // The list may have been re-queried or refreshed between the tap and the response,
                // so the result is applied only if the same position still holds a plan row with
                // the requested id; otherwise it is dropped.
                if (res != null && position < mItems.size() && mItems.get(position) instanceof RecommendMainRes.DataBean.RecListBean && ((RecommendMainRes.DataBean.RecListBean) mItems.get(position)).getId() == planId) {
                    ((RecommendMainRes.DataBean.RecListBean) mItems.get(position)).setMoreRes(res);
                    ((RecommendMainRes.DataBean.RecListBean) mItems.get(position)).setShowMore(true);
                    // Passed as a payload so the binder can tell this expand update from a full
                    // rebind.
                    mAdapter.notifyItemChanged(position,"refresh_expand_state");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                // Shows the server message when present, otherwise the generic failure text.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(R.string.toast_get_more_plan_fail);
                } else {
                    ToastUtils.showCenter(msg);
                }
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                ToastUtils.showCenter(R.string.toast_get_more_plan_fail);
            }
        });
    }

    /**
     * 监听选项卡
     */
    private RadioGroup.OnCheckedChangeListener checkListener = (group, checkedId) -> {
        // Handles taps on the header tabs; the in-list tab listener and refresh detach it while
        // they set the tabs themselves.
        Log.w("checkListener","RadioGroup onCheckedChange");
        onCheckChange(checkedId);
        // Rebinds adapter position 3, the filter row's index when banner, title and expert rows
        // all precede it, so that row picks up the new tab.
        mAdapter.notifyItemChanged(3);
        if (filterEntity.getType() == 3 && !LoginService.isAutoLogin()) {
            clearAdded();
            mItems.add(NoPlanViewBinder.ATTENTION_NOT_LOGIN);
            mAdapter.notifyDataSetChanged();
        } else {
            reQueryRecommendPlan();
        }
    };

    /**
     * 根据选项卡改变,更新过滤条件
     */
    private void onCheckChange(int checkedId) {
        // Every tab resets play method to id 0 and sort to id 2; an unknown id leaves filterEntity
        // unchanged but still refreshes the texts.
        switch (checkedId) {
            case R.id.rb_football:
                filterEntity.setType(1);
                filterEntity.setPlayMethod(new FilterEntity.Filter(0, "全部玩法"));
                filterEntity.setFilter(new FilterEntity.Filter(2, "命中率"));
                break;
            case R.id.rb_basketball:
                filterEntity.setType(2);
                filterEntity.setPlayMethod(new FilterEntity.Filter(0, "全部玩法"));
                filterEntity.setFilter(new FilterEntity.Filter(2, "命中率"));
                break;
            case R.id.rb_attention:
                filterEntity.setType(3);
                filterEntity.setPlayMethod(new FilterEntity.Filter(0, "全部玩法"));
                filterEntity.setFilter(new FilterEntity.Filter(2, "命中率"));
                break;
        }
        refreshFilterUI();
    }

    /**
     * 重置条件的tv文字显示
     */
    private void refreshFilterUI() {
        // The followed tab hides both filter texts; the others show the names of the current
        // selections.
        if (filterEntity.getType() == 3) {
            tvPlayMethod.setVisibility(View.GONE);
            tvFilter.setVisibility(View.GONE);
        } else {
            tvPlayMethod.setVisibility(View.VISIBLE);
            tvFilter.setVisibility(View.VISIBLE);
            tvPlayMethod.setText(filterEntity.getPlayMethod().getName());
            tvFilter.setText(filterEntity.getFilter().getName());
        }
    }

    /**
     * 广告条跳转
     * jumpType	int	1-内页跳转	2-外链跳转
     */
    private void adJump(BannerRes.DataBean dataBean) {
        // jumpType 2 opens the link with an external viewer only if it is a valid URL; jumpType 1
        // forwards to MainActivity unless innerPageId is 6 or the host is another activity;
        // anything else does nothing.
        if (dataBean.getJumpType() == 2 && URLUtil.isValidUrl(dataBean.getOuterLink())) {
            Uri uri = Uri.parse(dataBean.getOuterLink());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (dataBean.getJumpType() == 1 && dataBean.getInnerPageId() != 6 && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).jump2InnerPage(dataBean.getInnerPageId(), dataBean.getTargetId());
        }
    }

    @Override
    protected void loadMore() {
        // Continues with the current page and filter; the fixed rows are not requested again.
        requestRecommendPlan();
    }

    @Override
    protected void refresh() {
        // Rebuilds the whole list: page and filters return to defaults, the tab returns to
        // rb_football, the end-of-data flag is cleared and the ad, expert, plan chain runs again.
        page = 1;
        resetFilter();
        refreshFilterUI();
        // The listener is detached while switching tabs so the full reload is the only query.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.check(R.id.rb_football);
        radioGroup.setOnCheckedChangeListener(checkListener);
        // A short earlier page may have set no-more-data, which would otherwise block loading more
        // after the reload.
        mRefreshLayout.setNoMoreData(false);
        requestAd();
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new OffsetLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onSecondResume() {
        // On return an empty list gets the full first load; otherwise the list jumps to the top,
        // an auto refresh starts, and an open filter popup is closed because the list under it is
        // about to change.
        if (Utils.isEmpty(mItems)) {
            page = 1;
            onLazyLoad();
        } else {
            mRecyclerView.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
            if (filterPopupWindow != null && filterPopupWindow.isShowing()) {
                filterPopupWindow.dismiss();
                filterPopupWindow = null;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The avatar prefers portraitNew, falls back to portrait, and uses the default icon when
        // both are empty, no user data exists or no one is logged in.
        if (LoginService.isAutoLogin()) {
            UserRes userRes = LoginService.getUser();
            if (userRes != null && userRes.getData() != null) {
                if (!TextUtils.isEmpty(userRes.getData().getPortraitNew())) {
                    ImageUtils.loadCircle(userRes.getData().getPortraitNew(), R.mipmap.icon_user_header, ivIcon);
                    Log.w(TAG, "头像" + userRes.getData().getPortraitNew());
                } else if (!TextUtils.isEmpty(userRes.getData().getPortrait())) {
                    Log.w(TAG, "头像" + userRes.getData().getPortrait());
                    ImageUtils.loadCircle(userRes.getData().getPortrait(), R.mipmap.icon_user_header, ivIcon);
                } else {
                    ivIcon.setImageResource(R.mipmap.icon_user_header);
                }
            } else {
                ivIcon.setImageResource(R.mipmap.icon_user_header);
            }
        } else {
            ivIcon.setImageResource(R.mipmap.icon_user_header);
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_user_icon, R.id.iv_attention, R.id.tv_filter, R.id.tv_search_expert, R.id.tv_play_method, R.id.floating_button_to_top})
    public void onIconClicked(View view) {
        switch (view.getId()) {
            case R.id.floating_button_to_top:
                mRecyclerView.scrollToPosition(0);
                break;
            case R.id.iv_user_icon:
                Intent intent = new Intent(getActivity(), MineActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_attention:
                // The followed-experts screen needs a login; otherwise the login screen opens with
                // a prompt toast.
                if (LoginService.isAutoLogin()) {
                    this.startActivity(new Intent(getActivity(), AttentionExpertActivity.class));
                } else {
                    LoginActivity.enterLogin(getActivity());
                    ToastUtils.showCenter(R.string.toast_login_first);
                }
                break;
            case R.id.tv_search_expert:
                this.startActivity(new Intent(getActivity(), ExpertSearchActivity.class));
                break;
            case R.id.tv_filter:
                showFilterPopup();
                break;
            case R.id.tv_play_method:
                showMethodFilterPopup();
                break;
            default:
                break;
        }
    }

    /**
     * 展示筛选条件
     */
    private void showFilterPopup() {
        List<FilterEntity.Filter> filterConditions = createFilterCondition();
        // Sort ids 1 to 3 sit at indices 0 to 2 of createFilterCondition, so the checked index is
        // id minus 1; e.g. the default sort id 2 preselects index 1.
        showFilterPopupWindow(filterConditions, this.filterEntity.getFilter().getId() - 1, v -> {
            // A selection stores the filter, closes the popup, updates the texts and re-queries
            // page 1 with the fixed rows kept.
            filterEntity.setFilter(v);
            if (filterPopupWindow != null) {
                filterPopupWindow.dismiss();
            }
            refreshFilterUI();
            reQueryRecommendPlan();
        });

    }

    /**
     * 展示玩法类型选择
     */
    private void showMethodFilterPopup() {
        List<FilterEntity.Filter> playConditions = createPlayCondition();
        // createPlayCondition lists ids in the order 0, 3, 2, so id 3 sits at index 1 while ids 0
        // and 2 already equal their index.
        int defaultSelected = filterEntity.getPlayMethod().getId() == 3 ? 1 : filterEntity.getPlayMethod().getId();
        showFilterPopupWindow(playConditions, defaultSelected, v -> {
            filterEntity.setPlayMethod(v);
            if (filterPopupWindow != null) {
                filterPopupWindow.dismiss();
            }
            refreshFilterUI();
            reQueryRecommendPlan();
        });
    }

    /**
     * Keeps only the leading rows up to the first plan or placeholder row and drops everything
     * from there; e.g. banner, title, experts, filter, plan, plan becomes banner, title, experts,
     * filter. An empty list is left alone, and the local temp is only a scratch copy that shadows
     * the field.
     */
    private void clearAdded() {
        if (Utils.isEmpty(mItems)) {
            return;
        }
        List<Object> temp = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if ((mItems.get(i) instanceof RecommendMainRes.DataBean.RecListBean) || mItems.get(i) instanceof Integer) {
                break;
            }
            temp.add(mItems.get(i));
        }
        mItems.clear();
        mItems.addAll(temp);
    }

    /**
     * 创建筛选条件
     */
    private List<FilterEntity.Filter> createFilterCondition() {
        List<FilterEntity.Filter> list = new ArrayList<>();
        // These ids go into the request and setFilterType, and showFilterPopup relies on them
        // being 1, 2, 3 in this order.
        list.add(new FilterEntity.Filter(1, "盈利率"));
        list.add(new FilterEntity.Filter(2, "命中率"));
        list.add(new FilterEntity.Filter(3, "连红数"));
        return list;
    }

    /**
     * 创建玩法选择类型
     */
    private List<FilterEntity.Filter> createPlayCondition() {
        List<FilterEntity.Filter> list = new ArrayList<>();
        list.add(new FilterEntity.Filter(0, "全部玩法"));
        // Type 1 gets one pair of option names and every other type the other pair; ids 3 and 2
        // are the same in both.
        if (filterEntity.getType() == 1) {
            list.add(new FilterEntity.Filter(3, "总进球"));
            list.add(new FilterEntity.Filter(2, "让球"));
        } else {
            list.add(new FilterEntity.Filter(3, "大小分"));
            list.add(new FilterEntity.Filter(2, "让分"));
        }
        return list;
    }

    /**
     * 筛选弹窗
     */
    private void showFilterPopupWindow(List<FilterEntity.Filter> filters, int checkedId, PlanFilterPopupWindow.OnSelectedListener selectedListener) {
        // Nothing is shown while the fragment has no activity; otherwise the new popup is stored
        // in the field, sized from the header's bottom minus the status bar height, and its
        // listener is set after it is shown.
        if (getActivity() == null) {
            return;
        }
        filterPopupWindow = new PlanFilterPopupWindow(getContext(), headerFilter.getBottom() - ImmersionBar.getStatusBarHeight(getActivity()), filters, checkedId);
        filterPopupWindow.showAsDropDown(headerFilter);
        filterPopupWindow.setSelectedListener(selectedListener);
    }

    /**
     * 请求广告
     */
    private void requestAd() {
        // Clears the staged rows; the chain then appends to temp in order, giving banner, title
        // and experts, filter row, then plans.
        temp.clear();
        if (MenuUtil.displayRecommendBanner()) {
            Api.requestRecommendAd(new RequestCallback<BannerRes>() {
                @Override
                public void onSucceed(BannerRes res) {
                    if (isViewDestroyed) {
                        return;
                    }
                    Log.w(TAG, "广告请求 onSucceed ");
                    if (res != null && !Utils.isEmpty(res.getData())) {
                        for (BannerRes.DataBean dataBean : res.getData()) {
                            Log.w(TAG, "广告：" + dataBean.toString());
                        }
                        temp.add(res);
                    }
                    requestExpertList();
                }

                @Override
                public void onFailed(int code, String msg) {
                    Log.w(TAG, "广告请求 onFailed ");
                    if (isViewDestroyed) {
                        return;
                    }
                    // Failure drops any staged banner and continues the chain, so the rest of the
                    // feed still loads.
                    temp.clear();
                    requestExpertList();
                }

                @Override
                public void onError() {
                    Log.w(TAG, "广告请求 onError ");
                    if (isViewDestroyed) {
                        return;
                    }
                    temp.clear();
                    requestExpertList();
                }
            });
        } else {
            requestExpertList();
        }
    }

    /**
     * 请求推荐达人
     */
    private void requestExpertList() {
        Api.requestExpertRankList(new RequestCallback<ExpertResponse>() {
            @Override
            public void onSucceed(ExpertResponse res) {
                if (isViewDestroyed) {
                    return;
                }
                if (res != null && !Utils.isEmpty(res.getData())) {
                    // The title row is added only with a non-empty expert list, so an empty or
                    // failed response leaves neither row.
                    temp.add(new Category(ResourceUtils.getString(R.string.title_recommend_expert_list), true, ResourceUtils.dp2px(6f), 14, true, R.drawable.icon_title_recommend_expert_list));
                    temp.add(res);
                }
                requestRecommendPlan();

            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }

                // Failure still moves on to the plans.
                requestRecommendPlan();

            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }

                requestRecommendPlan();

            }
        });
    }

    /**
     * 请求推荐方案
     */
    private void requestRecommendPlan() {
        Api.requestRecommendPlan(filterEntity, page, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes res) {
                if (isViewDestroyed) {
                    return;
                }
                boolean hasData = false;
                // Only the first page stages the filter row and pushes the current sort id to both
                // plan binders.
                if (page == 1) {
                    temp.add(filterEntity);
                    singleViewBinder.setFilterType(filterEntity.getFilter().getId());
                    multiViewBinder.setFilterType(filterEntity.getFilter().getId());
                }
                //刷新成功;只有在有数据时，才拼接数据
                if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getRecList())) {
                    hasData = true;
                    temp.addAll(res.getData().getRecList());

                    if (singleViewBinder != null) {
                        // Fewer than 10 rows means this is the last page, so the binders give the
                        // last row a larger margin; the same size test sets no-more-data below.
                        singleViewBinder.setLastBigMargin(res.getData().getRecList().size() < 10);
                    }
                    if (multiViewBinder != null) {
                        multiViewBinder.setLastBigMargin(res.getData().getRecList().size() < 10);
                    }
                    // Page 1 replaces the whole list with the staged rows; later pages append only
                    // the new plans, e.g. 10 rows added to 24 make 34 and notify 10 insertions
                    // from position 24.
                    if (page == 1) {
                        mItems.clear();
                        mItems.addAll(temp);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mItems.addAll(res.getData().getRecList());
                        mAdapter.notifyItemRangeInserted(mItems.size() - res.getData().getRecList().size(), res.getData().getRecList().size());
                    }
                    // Advanced only when rows arrived, so a failed or empty page is asked for
                    // again next time.
                    page++;
                } else if (page == 1) {
                    mItems.clear();
                    mItems.addAll(temp);
                    mAdapter.notifyDataSetChanged();
                }
                refreshState(hasData);
                // A short or empty page ends load-more; e.g. 7 rows sets no-more-data while
                // exactly 10 leaves it open.
                if (res != null && res.getData() != null && (Utils.isEmpty(res.getData().getRecList()) || res.getData().getRecList().size() < 10)) {
                    mRefreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);

            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
            }
        });
    }

    /**
     * Reloads only the plan rows for the current filters: the fixed rows in mItems stay, temp is
     * untouched and no banner or expert request is made.
     */
    private void reQueryRecommendPlan() {
        page = 1;
        Api.requestRecommendPlan(filterEntity, 1, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes res) {
                if (isViewDestroyed) {
                    return;
                }
                boolean hasData = false;
                // The old plan rows stay until a non-empty response replaces them; an empty or
                // failed response leaves page at 1, so refreshState swaps them for the
                // placeholder.
                if (res != null && res.getData() != null && !Utils.isEmpty(res.getData().getRecList())) {
                    hasData = true;
                    singleViewBinder.setFilterType(filterEntity.getFilter().getId());
                    multiViewBinder.setFilterType(filterEntity.getFilter().getId());
                    clearAdded();
                    mItems.addAll(res.getData().getRecList());
                    mAdapter.notifyDataSetChanged();
                    // The next loadMore asks for page 2.
                    page++;
                }
                refreshState(hasData);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) {
                    return;
                }
                refreshState(false);
            }
        });
    }
}
