/*
 * Shows a paged list of recommended plans for one match, built from the arguments that newInstance
 * stores and onCreate reads back. onViewCreated binds the views and registers a binder for
 * RecListBean rows. Tapping a row opens expert detail, and tapping a plan opens plan detail. Each
 * time the fragment becomes visible, page resets to 1 and requestData runs. Its callback fills the
 * shared mItems list, moves page forward, and calls refreshState to update the state layout and
 * any active refresh or load-more indicator.
 */
package com.branezo.liveapp.score.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.BaseSupportFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.expert.detail.ExpertDetailMainActivity;
import com.branezo.liveapp.mine.expert.detail.activity.PlanDetailActivity;
import com.branezo.liveapp.recommend.adapter.PlanItemClickListener;
import com.branezo.liveapp.recommend.adapter.RecommendMatchPlanViewBinder;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.youqiu.statelayout.StateLinearLayout;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class RecommendPlanFragment extends BaseSupportFragment {

    private static final String TAG = "RecommendPlanFragment";

    /**
     * The other two argument keys are plain string literals, so newInstance and onCreate must use
     * the same spelling for the values to arrive.
     */
    private static final String EXTRA_QUERY_TYPE = "extra_query_type";

    @BindView(R.id.state_layout_recycler_view)
    StateLinearLayout mStateLayout;
    @BindView(R.id.refresh_layout_recyclerview)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Unbinder mBinder;

    /**
     * setItems in onViewCreated hands this adapter mItems itself, so requestData changes the list
     * in place and then sends the matching notify call.
     */
    private MultiTypeAdapter mAdapter = new MultiTypeAdapter();
    private Items mItems = new Items();

    //赛事类型
    private int matchType;
    private String matchId;
    private int queryType;

    /**
     * Number of the next page to request; it goes up only after a response that contains items, so
     * an empty or failed page is requested again next time.
     */
    private int page = 1;

    /**
     * The values go into the arguments Bundle rather than fields, so they are still there when the
     * fragment is recreated.
     */
    public static RecommendPlanFragment newInstance(int matchType, String mid, int queryType) {
        Log.w(TAG, "newInstance matchType:" + matchType);
        RecommendPlanFragment fragment = new RecommendPlanFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_TYPE", matchType);
        args.putString("EXTRA_ID", mid);
        args.putInt(EXTRA_QUERY_TYPE, queryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, matchType and queryType stay 0 and matchId stays null, and those
        // values are sent with the request.
        if (getArguments() != null) {
            matchType = getArguments().getInt("EXTRA_TYPE");
            matchId = getArguments().getString("EXTRA_ID");
            queryType = getArguments().getInt(EXTRA_QUERY_TYPE);
            Log.w(TAG, "onCreate matchType:" + matchType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fr_recommend_plan, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinder = ButterKnife.bind(this, view);
        // Half the screen height gives the loading and empty views room to show while the list has
        // no rows.
        mStateLayout.setMinimumHeight(ResourceUtils.getScreenHeight() / 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RecommendMatchPlanViewBinder binder = new RecommendMatchPlanViewBinder();
        binder.setPlanItemClickListener(new PlanItemClickListener() {
            @Override
            public void onItemClickListener(int position, int id) {
                ExpertDetailMainActivity.enter(getActivity(), id,matchType);
            }

            @Override
            public void onPlanClick(int position, String planId) {
                PlanDetailActivity.enter(getActivity(), planId);
            }
        });
        // The binder gets the query type before it is registered, so every row it binds uses the
        // same filter.
        binder.setFilterType(queryType);
        mAdapter.register(RecommendMainRes.DataBean.RecListBean.class, binder);
        mAdapter.setItems(mItems);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Runs each time the fragment becomes visible. It shows loading and requests page 1 again.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        mStateLayout.showLoading();
        // Setting page back to 1 makes the callback clear the old rows, so they are not kept from
        // an earlier visit.
        page = 1;
        requestData();
    }

    private void requestData() {
        Log.w(TAG, "requestData matchType:" + matchType);
        Api.requestMatchRecommendPlan(matchType, matchId, queryType, page, new RequestCallback<RecommendMainRes>() {
            @Override
            public void onSucceed(RecommendMainRes result) {
                // The response can arrive after onDestroyView has unbound the views and left their
                // fields null, so a late callback does nothing.
                if (isViewDestroyed) return;
                boolean hasData = false;
                // The list is cleared on page 1 even if the response is empty, so an empty result
                // still removes stale rows.
                if (page == 1) {
                    mItems.clear();
                }
                if (result != null && result.getData() != null && !Utils.isEmpty(result.getData().getRecList())) {
                    mItems.addAll(result.getData().getRecList());
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // With 10 rows already shown and 5 new ones, size becomes 15, so the
                        // insert starts at 15 - 5 = 10 and covers 5 rows.
                        mAdapter.notifyItemRangeInserted(mItems.size() - result.getData().getRecList().size(),
                                result.getData().getRecList().size());
                    }
                    page++;
                    hasData = true;
                } else {
                    // Only page 1 needs a notify here, because only then was the list cleared; a
                    // later empty page leaves the rows unchanged.
                    if (page == 1) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                refreshState(hasData);
            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                // A failed request keeps the current rows; refreshState shows the empty view only
                // if there are none.
                refreshState(false);
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                refreshState(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mBinder is null if onViewCreated never ran, so unbind is called only when binding
        // happened.
        if (mBinder != null) {
            mBinder.unbind();
        }
    }

    /**
     * Rows are aligned to the start, while the no-data message is centered. The state checks skip
     * switching when the layout already reports that state.
     */
    private void refreshState(boolean hasData) {
        if (mItems.size() > 0 && mStateLayout.getCurrentState() != 1) {
            mStateLayout.showContent();
            mStateLayout.setGravity(Gravity.START);
        } else if (mItems.size() == 0 && mStateLayout.getCurrentState() != 2) {
            mStateLayout.showEmpty(null, ResourceUtils.getString(R.string.no_data));
            mStateLayout.setGravity(Gravity.CENTER);
        }
        // Only an indicator that is running is finished. The first load from onSupportVisible
        // starts neither, so only the state layout changes then.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh(hasData);
        } else if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore(hasData);
            // An empty or failed load-more sets no-more-data, for example when page 3 returns no
            // rows, and that stops further loading.
            mRefreshLayout.setNoMoreData(!hasData);
        }
    }


}
