/*
 * Shows one pager page listing the countries of one list entry. getInstance serialises the entry
 * to JSON in the arguments, and onCreate parses it back. The data is local, so pull-to-refresh and
 * load-more are switched off, and loading just copies the countries into the adapter. Tapping a
 * country toggles its expanded state, collapses the row expanded before it, scrolls toward the row
 * and asks the host DataSelectActivity to collapse its header.
 */
package com.branezo.liveapp.data.select.main;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.commom.constant.BundleConst;
import com.branezo.liveapp.data.entity.DataSelectRes;
import com.branezo.liveapp.data.select.adapter.DataSelectTotalChildViewBinder;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.Utils;

public class DataSelectChildFragment extends BaseRecyclerViewFragment {

    /**
     * Set only in onCreate from the arguments, and read by initData.
     */
    private DataSelectRes.DataBean.ListBean mCountrys;
    /**
     * Index of the last tapped row, starting at 0; used to collapse that row when a different one
     * is tapped.
     */
    private int displayPosition = 0;

    public static Fragment getInstance(DataSelectRes.DataBean.ListBean bean) {
        DataSelectChildFragment fragment = new DataSelectChildFragment();
        Bundle bundle = new Bundle();
        // Storing the entry as a JSON string in the arguments lets it be restored when the system
        // recreates the fragment, since arguments are kept across recreation.
        bundle.putString(BundleConst.EXTRA_BEAN, JSON.toJSONString(bean));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCountrys = JSON.parseObject(getArguments().getString(BundleConst.EXTRA_BEAN), DataSelectRes.DataBean.ListBean.class);
        }
    }


    @Override
    protected void loadMore() {
        // There is nothing more to fetch, so the load-more is finished at once as a success.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected void refresh() {
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {
        // initData runs synchronously, so the loading state is replaced by content straight away.
        mStateLayout.showLoading();
        initData();
    }


    private void initData() {
        // Clearing before adding keeps repeated calls from duplicating rows.
        mItems.clear();
        mItems.addAll(mCountrys.getCountrys());
        mAdapter.notifyDataSetChanged();
        mStateLayout.showContent();
    }

    @Override
    protected void onSecondResume() {
        // Rebuilds the rows only if the list is empty; otherwise it redraws the rows it already
        // has.
        if (Utils.isEmpty(mItems)) {
            initData();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        // With no item animator, notifyItemChanged redraws an expanded or collapsed row without
        // the default change animation.
        mRecyclerView.setItemAnimator(null);
        mAdapter.register(DataSelectRes.DataBean.ListBean.CountrysBean.class,
                new DataSelectTotalChildViewBinder(new DataSelectTotalChildViewBinder.OnUIBinderInterface() {
                    @Override
                    public void onSelectTotalChildClick(int position) {
                        // only one country is expanded at a time: collapse the previous one
                        if (displayPosition != position) {
                            ((DataSelectRes.DataBean.ListBean.CountrysBean) mItems.get(displayPosition)).setDisplay(false);
                            // Redraws the previously expanded row so that its collapse is shown.
                            mAdapter.notifyItemChanged(displayPosition);
                        }
                        displayPosition = position;
                        // The tapped row's flag is flipped. For example, with row 2 open, tapping
                        // row 5 closes 2 and opens 5, and tapping 5 again closes 5 without
                        // touching any other row.
                        if (((DataSelectRes.DataBean.ListBean.CountrysBean) mItems.get(position)).isDisplay()) {
                            ((DataSelectRes.DataBean.ListBean.CountrysBean) mItems.get(position)).setDisplay(false);
                        } else {
                            ((DataSelectRes.DataBean.ListBean.CountrysBean) mItems.get(position)).setDisplay(true);
                        }
                        mAdapter.notifyItemChanged(position);
                        // Scrolls by position × 45dp, for example 4 × 45 = 180dp at position 4,
                        // and then makes sure the row itself is on screen.
                        mRecyclerView.scrollBy(0, (position * AppUtil.dp2px(MyApp.getContext(), 45)));
                        mRecyclerView.scrollToPosition(position);
                        displayHeader();
                    }
                }));
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    private void displayHeader() {
        // Returns when the fragment is detached, since there is then no host header to collapse.
        if (getActivity() == null) {
            return;
        }
        ((DataSelectActivity) getActivity()).displayHeader();
    }
}
