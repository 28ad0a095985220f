/*
 * Shows a paged list of replays for one type, grouped by date, and opens a replay's detail screen
 * on tap. The type comes from the fragment arguments set by newInstance and is sent with each
 * request. page starts at 1; refresh resets it and loadMore advances it before fetching. Each
 * response is folded into matchs as date groups: page 1 replaces earlier groups and later pages
 * add to them.
 */
package com.branezo.liveapp.live.subfragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.live.entity.ReplayList;
import com.branezo.liveapp.live.entity.ReplayListRes;
import com.branezo.liveapp.live.subactivity.ReplayDetailActivity;
import com.branezo.liveapp.live.viewbinder.ReplayAdapter;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ReplayChildFragment extends BaseRecyclerViewFragment {

    private static final String KEY_TYPE = "KEY_TYPE";
    private int page = 1;
    private final int pageSize = 10;
    private ReplayAdapter mAdapter;

    private List<ReplayList> matchs = new ArrayList<>();
    private int mType;
    private boolean isTotal;

    public ReplayChildFragment() {

    }

    /**
     * Creating through this factory keeps the type in the arguments across recreation. onCreate
     * reads it back, and mType stays 0 when there are no arguments.
     */
    public static ReplayChildFragment newInstance(int type) {
        ReplayChildFragment replayChildFragment = new ReplayChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        replayChildFragment.setArguments(bundle);
        return replayChildFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY_TYPE);
        }
    }

    @Override
    protected void loadMore() {
        // page advances before the request, so after a failed load-more it still points at the
        // failed page, and the error view's retry requests that page again through onLazyLoad.
        page++;
        initData();
    }

    @Override
    protected void refresh() {
        page = 1;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replay_child;
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter = new ReplayAdapter(getActivity(), matchs, 2, isTotal);
        // The header opens the group's first record; a group without records has nothing to
        // open.
        mAdapter.setOnHeaderClickListener((adapter, holder, position) -> {
            List<ReplayListRes.DataBean.RecordsBean> beans = matchs.get(position).getRecordsBeans();
            if (beans != null && !beans.isEmpty()) {
                toDetail(beans.get(0).getId());
            }
        });
        // The child position indexes the group's records list, which holds only the rows without a
        // date.
        mAdapter.setOnChildClickListener((adapter, holder, position, childPosition) -> {
            int id = matchs.get(position).getRecordsBeans().get(childPosition).getId();
            toDetail(id);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        initData();
    }

    @Override
    protected void onSecondResume() {
        // On return, data is reloaded only if no groups are held; otherwise the existing groups
        // are shown again as they are.
        if (matchs.size() == 0) {
            onLazyLoad();
        } else {
            mStateLayout.showContent();
        }
    }

    private void toDetail(int id) {
        if (getActivity() != null) {
            ReplayDetailActivity.enter(getActivity(), id);
        }
    }

    private void initData() {
        Api.requestReplayList(page, pageSize, mType, new RequestCallback<ReplayListRes>() {
            @Override
            public void onSucceed(ReplayListRes res) {
                if (isViewDestroyed) return;
                parseData(res);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // On failure both refresh indicators stop, and the list is replaced by an error
                // view whose tap restarts loading at the current page.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mStateLayout.showError(view -> {
                    onLazyLoad();
                });
            }

            @Override
            public void onError() {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                mStateLayout.showError(view -> {
                    onLazyLoad();
                });
            }
        });
    }

    private void parseData(ReplayListRes res) {
        // Page 1 replaces all groups; later pages add to them.
        if (page == 1) {
            matchs.clear();
        }
        if (res.getData() != null && !Utils.isEmpty(res.getData().getRecords())) {

            convertEntityAddList(res);
        }
        mAdapter.notifyDataChanged();
        // The empty state is chosen from the total held, so an empty later page keeps earlier
        // groups on screen.
        if (matchs.size() == 0) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Records arrive flat. A row whose date passes StringUtils.isNotNull starts a new group with
     * that date and week, each following undated row joins it, and the dated row itself is not
     * stored as a record. Example: [D1, a, b, D2, c] gives D1:[a, b] and D2:[c]. Undated rows
     * before a response's first dated row are dropped because records is still null.
     */
    private void convertEntityAddList(ReplayListRes result) {
        String date;
        String week;
        List<ReplayListRes.DataBean.RecordsBean> records = null;
        ReplayList replayList = null;
        for (int i = 0; i < result.getData().getRecords().size(); i++) {
            date = result.getData().getRecords().get(i).getDate();
            week = result.getData().getRecords().get(i).getWeek();
            if (StringUtils.isNotNull(date)) {
                if (replayList != null) {
                    matchs.add(replayList);
                }
                replayList = new ReplayList();
                records = new ArrayList<>();
                replayList.setDate(date);
                replayList.setWeek(week);
                replayList.setRecordsBeans(records);
            } else {
                if (records != null) {
                    records.add(result.getData().getRecords().get(i));
                }
            }

            // The group still open at the last row is added here, because a group is otherwise
            // added only when the next dated row appears.
            if (i == result.getData().getRecords().size() - 1) {
                if (replayList != null) {
                    matchs.add(replayList);
                }
            }
        }
    }
}
