/*
 * Shows a paged list of experts filtered by a category (filterType) and a sub-range (range), both
 * sent with matchType and page to Api.requestExpertByCondition. The radio group picks the
 * category, and tvFilter opens a bottom popup that picks the range. Every filter change resets
 * page to 1 and calls requestData, which replaces or appends mItems and advances page only on a
 * non-empty reply. refreshState then switches the state layout between content and empty and ends
 * any running refresh or load-more. requestSeq is shared by all requests so that only the newest
 * reply touches the list, and follow taps update one row in place.
 */
package com.branezo.liveapp.recommend.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.detail.ExpertDetailMainActivity;
import com.branezo.liveapp.mine.login.activity.LoginActivity;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.recommend.adapter.ExpertViewBinder;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.recommend.entity.ExpertListResponse;
import com.branezo.liveapp.utils.NetworkUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.bottompopumenu.BottomListPopupWindow;
import com.branezo.liveapp.widget.bottompopumenu.StringViewBinder;

import java.util.Arrays;

/**
 * 按状态筛选专家
 */
public class ExpertFilterRecycleViewFragment extends BaseRecyclerViewFragment {

    /**
     * The category selector; its checked id decides filterType and range in the listener set up in
     * initViews.
     */
    @BindView(R.id.radio_group_filter)
    RadioGroup radioGroup;

    /**
     * Shows the current range label, and the popups compare against this text to find the
     * highlighted entry and to skip a repeat pick.
     */
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    private ExpertViewBinder viewBinder;

    private static final String EXTRA_MATCH_TYPE = "extra_match_type";
    /**
     * Both popups are created on first use and then reused, so their item lists are filled only
     * once.
     */
    private BottomListPopupWindow mDayPopup;
    private BottomListPopupWindow mMaxHitPopup;

    /**
     * Index 0 of dayArray is the default label for the hit-rate and profit-rate categories;
     * positions map to range as 0 to 3, 1 to 1 and any other to 2 in showDayPopup.
     */
    private String[] dayArray = ResourceUtils.getStringArray(R.array.item_day_select_expert_fragment);
    /**
     * Used only while filterType is 3; position 0 maps to range 4 and any other position to range
     * 5.
     */
    private String[] redArray = ResourceUtils.getStringArray(R.array.item_red_select_expert_fragment);

    private StringViewBinder stringViewBinder;
    private StringViewBinder redViewBinder;

    /**
     * Replaced in onLazyLoad from the arguments, becoming -1 when arguments exist but lack the
     * key.
     */
    private int matchType = 1;
    private int filterType = 2;  //1.盈利率 2.命中率 3.连红
    private int range = 3; //3近七场 4、连红 5、最大热度
    /**
     * Next page to ask for; reset to 1 by every filter change, refresh or retry, and advanced only
     * by a non-empty reply.
     */
    private int page = 1;
    /**
     * Incremented by each requestData call; a callback whose captured id no longer equals this
     * value is ignored, so a slow reply for an old filter cannot overwrite a newer one.
     */
    private int requestSeq = 0;

    /**
     * 错误点击事件
     */
    private View.OnClickListener errorListener = view -> {
        // With a network, shows loading anchored to card_filter and reloads from page 1; without
        // one, shows the error again after 500 ms, first checking that the view still exists.
        if (NetworkUtils.isNetAvailable()) {
            mStateLayout.showLoading(R.id.card_filter);
            page = 1;
            requestData();
        } else {
            mRefreshLayout.postDelayed(() -> {
                if (isViewDestroyed) {
                    return;
                }
                showError();
            }, 500);
        }
    };

    /**
     * 错误视图
     */
    private void showError() {
        mStateLayout.showError(errorListener);
    }

    /**
     * The match type travels in the arguments and is read in onLazyLoad rather than here.
     */
    public static ExpertFilterRecycleViewFragment newInstance(int matchType) {
        ExpertFilterRecycleViewFragment fragment = new ExpertFilterRecycleViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MATCH_TYPE, matchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_filter;
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void loadMore() {
        // Relies on page having already been advanced by the last successful reply.
        requestData();
    }

    @Override
    protected void refresh() {
        page = 1;
        // Clears the no-more-data flag that a failed or empty load-more set, so paging works again
        // after the reload.
        mRefreshLayout.setNoMoreData(false);
        requestData();
    }

    @Override
    protected void onLazyLoad() {
        if (null != getArguments()) {
            matchType = getArguments().getInt(EXTRA_MATCH_TYPE, -1);
        }
        requestData();
    }

    @Override
    protected void onSecondResume() {
        // With an empty list, reloads from page 1 or shows the error when offline; otherwise
        // scrolls to the top and lets autoRefresh drive refresh().
        if (Utils.isEmpty(mItems)) {
            if (NetworkUtils.isNetAvailable()) {
                mStateLayout.showLoading(R.id.card_filter);
                page = 1;
                requestData();
            } else {
                showError();
            }
        } else {
            mRecyclerView.scrollToPosition(0);
            mRefreshLayout.autoRefresh();
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Checked before the change listener is attached, so this sets the default category
        // without firing a request; it matches the defaults filterType 2 and range 3.
        radioGroup.check(R.id.rb_hit_rate);
        tvFilter.setText("近七场");

        viewBinder = new ExpertViewBinder();
        // Row taps open the expert detail, and follow taps go through doFollow only when the user
        // is logged in, otherwise they open the login screen.
        viewBinder.setOnExpertClickListener(new ExpertViewBinder.OnExpertClickListener() {
            @Override
            public void onItemClick(int position, ExpertBean bean) {
                ExpertDetailMainActivity.enter(getActivity(), bean.getId(), matchType);
            }

            @Override
            public void onAttentionClick(int position, ExpertBean bean) {
                if (LoginService.isAutoLogin()) {
                    doFollow(position, bean);
                } else {
                    ToastUtils.showCenter(R.string.toast_login_first);
                    LoginActivity.enterLogin(getActivity());
                }
            }
        });
        mAdapter.register(ExpertBean.class, viewBinder);

        //修改列表左右边距
        ViewGroup.MarginLayoutParams recyclerViewLayoutParams = (ViewGroup.MarginLayoutParams) mRecyclerView.getLayoutParams();
        // Adds 8 dp of margin on the left and right of the list.
        recyclerViewLayoutParams.setMargins(ResourceUtils.dp2px(8), 0, ResourceUtils.dp2px(8), 0);

        //筛选选择事件
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Each known id sets filterType and range and resets the label to the first entry of
            // its array; an id outside these cases keeps both values but still reloads from page
            // 1.
            switch (checkedId) {
                case R.id.rb_hit_rate: //命中率
                    filterType = 2;
                    range = 3;
                    tvFilter.setText(dayArray[0]);
                    break;
                case R.id.rb_consecutive_red://连红
                    filterType = 3;
                    range = 4;
                    tvFilter.setText(redArray[0]);
                    break;
                case R.id.rb_profit_rate://盈利率
                    filterType = 1;
                    range = 3;
                    tvFilter.setText(dayArray[0]);
                    break;
            }
            page = 1;
            requestData();
        });

        tvFilter.setOnClickListener(view -> {
            // A popup needs a context, so the tap is ignored once the fragment is detached.
            if (null == getContext()) return;
            if (filterType == 3) {
                showRedPopup();
            } else {
                showDayPopup();
            }
        });
    }

    private void doFollow(int position, ExpertBean item) {
        // Sends the opposite of the current follow flag: 1 becomes 0, and any other value becomes
        // 1.
        Api.followExpert(item.getId(), item.getFollow() == 1 ? 0 : 1, new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {
                if (isViewDestroyed) return;
                // item.getFollow() still holds the state before the toggle, so a follow value of 1
                // with 10 fans shows "已取消关注" and sets fans to 9 before the flag flips to 0; fans
                // must be set before the flag because both read item.getFollow().
                ToastUtils.showCenter(item.getFollow() == 1 ? "已取消关注" : "已关注");
                ((ExpertBean) mItems.get(position)).setFans(item.getFollow() == 1 ? item.getFans() - 1 : item.getFans() + 1);
                ((ExpertBean) mItems.get(position)).setFollow(1 - item.getFollow());
                // The payload lets the binder rebind only the follow state instead of the whole
                // row.
                mAdapter.notifyItemChanged(position, "REFRESH_ATTENTION_STATE");
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed) return;
                // The server message is shown when present; otherwise a fixed text chosen by the
                // unchanged follow flag.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showCenter(msg);
                } else {
                    ToastUtils.showCenter(item.getFollow() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
                }

            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                ToastUtils.showCenter(item.getFollow() == 1 ? "取消关注失败，稍后再试" : "关注失败，稍后再试");
            }
        });
    }

    /**
     * 连红的单选弹窗视图
     */
    private void showRedPopup() {
        // Built once; the click listener closes over redArray, so later shows reuse the same item
        // list.
        if (mMaxHitPopup == null) {
            mMaxHitPopup = new BottomListPopupWindow(getContext());
            mMaxHitPopup.showTitle(false);
            redViewBinder = new StringViewBinder();
            redViewBinder.setOnItemClickListener(position -> {
                mMaxHitPopup.dismiss();
                // Picking the entry already shown only closes the popup, with no request.
                if (tvFilter.getText().toString().equalsIgnoreCase(redArray[position])) return;
                tvFilter.setText(redArray[position]);
                if (position == 0) {
                    range = 4;
                } else {
                    range = 5;
                }
                page = 1;
                requestData();
            });
            mMaxHitPopup.getAdapter().register(String.class, redViewBinder);
            mMaxHitPopup.getItems().addAll(Arrays.asList(redArray));
        }
        // Recomputed on every show because a radio change may have reset the label since the last
        // show.
        redViewBinder.setSelectedItem(selectedIndex(redArray, tvFilter.getText().toString()));
        mMaxHitPopup.getAdapter().notifyDataSetChanged();
        mMaxHitPopup.show();
    }

    /**
     * 时间范围的单选弹窗视图
     */
    private void showDayPopup() {
        // Same lazy creation as the red popup, but over dayArray and its range mapping.
        if (mDayPopup == null) {
            mDayPopup = new BottomListPopupWindow(getContext());
            mDayPopup.showTitle(false);
            stringViewBinder = new StringViewBinder();
            stringViewBinder.setOnItemClickListener(position -> {
                mDayPopup.dismiss();
                if (tvFilter.getText().toString().equalsIgnoreCase(dayArray[position])) return;
                tvFilter.setText(dayArray[position]);
                // Position 0 gives range 3, position 1 gives range 1, and any later position gives
                // range 2.
                if (position == 0) {
                    range = 3;
                } else if (position == 1) {
                    range = 1;
                } else {
                    range = 2;
                }
                page = 1;
                requestData();
            });
            mDayPopup.getAdapter().register(String.class, stringViewBinder);
            mDayPopup.getItems().addAll(Arrays.asList(dayArray));
        }
        stringViewBinder.setSelectedItem(selectedIndex(dayArray, tvFilter.getText().toString()));
        mDayPopup.getAdapter().notifyDataSetChanged();
        mDayPopup.show();
    }

    /**
     * 根据类型与范围筛选专家
     */
    private void requestData() {
        // The callback reads page when the response arrives, not when the request is sent.
        // Only the latest request's callback is applied.
        final int requestId = ++requestSeq;
        // Callbacks read page when the reply arrives, so page must not change between the call and
        // the reply except through a newer request.
        Api.requestExpertByCondition(matchType, filterType, range, page, new RequestCallback<ExpertListResponse>() {
            @Override
            public void onSucceed(ExpertListResponse response) {
                if (isViewDestroyed || requestId != requestSeq) return;
                boolean result = false;
                // A first-page reply clears the list even when it is empty, so an empty result
                // shows the empty state instead of stale rows.
                if (page == 1) {
                    mItems.clear();
                }
                if (null != response && null != response.getData() && !Utils.isEmpty(response.getData().getRecList())) {
                    mItems.addAll(response.getData().getRecList());
                    if (page == 1) {
                        // The binder learns the current filterType and range only on the first
                        // page, which is when the list is rebuilt.
                        viewBinder.setMainOrder(filterType);
                        viewBinder.setSubOrder(range);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Inserts after the old rows: with 20 rows before and 10 new, the size
                        // becomes 30 and the insert starts at 20 with a count of 10.
                        mAdapter.notifyItemRangeInserted(mItems.size() - response.getData().getRecList().size(),
                                response.getData().getRecList().size());
                    }
                    // page grows only here, so an empty or failed reply leaves the same page for
                    // the next load-more.
                    page++;
                    result = true;
                } else {
                    if (page == 1) {
                        viewBinder.setMainOrder(filterType);
                        viewBinder.setSubOrder(range);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isViewDestroyed || requestId != requestSeq) return;
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed || requestId != requestSeq) return;
                refreshState(false);
            }
        });
    }

    /**
     * 获取一个数组中指定元素的索引
     */
    private int selectedIndex(String[] strs, String item) {
        // Returns the first index whose entry starts with the label, or -1 when none does, in
        // which case no popup row is marked selected.
        for (int i = 0, len = strs.length; i < len; i++) {
            if (strs[i].startsWith(item)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 刷新状态
     */
    private void refreshState(boolean result) {
        // 1: 内容状态，2: 空状态
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            // The state is switched only when it differs, so a repeat reply does not reset the
            // layout.
            mStateLayout.showContent();
        } else if (mItems.size() == 0 && (mStateLayout.getCurrentState() != 2)) {
            // The empty view is anchored to card_filter, like the loading view in the retry
            // handlers.
            mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.mipmap.empty_state_nodata),
                    ResourceUtils.getString(R.string.no_data), R.id.card_filter);
        }

        // A refresh ends with its result; a load-more also sets the no-more-data flag whenever the
        // page came back empty or failed, which stops paging until refresh clears it.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(result);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(result);
            mRefreshLayout.setNoMoreData(!result);
        }
    }

}
