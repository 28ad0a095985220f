/*
 * Base class for list screens built on the activity_recycler_view layout. initView takes its
 * layout manager from the subclass, attaches a MultiTypeAdapter backed by mItems, and forwards
 * pull-to-refresh and load-more to the abstract refresh and loadMore. The state helpers switch the
 * StateLayout between loading, empty, error and content, leaving the views listed in ignoreIds
 * (the toolbar) visible.
 */
package com.branezo.liveapp.base;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.branezo.liveapp.R;
import com.youqiu.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class BaseRecyclerViewActivity extends BaseActivity {

    protected MultiTypeAdapter mAdapter;
    /**
     * The adapter holds this same list, so subclasses change mItems and then notify mAdapter.
     */
    protected Items mItems = new Items();

    /**
     * Ids of views the state layout leaves untouched; the toolbar is added in initView, so state
     * calls made after that keep the title visible.
     */
    protected List<Integer> ignoreIds = new ArrayList<>();

    /**
     * Bound in BaseActivity.onCreate before initView runs; a layout lacking any of these three ids
     * makes binding fail.
     */
    @BindView(R.id.recyclerView_base)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.state_layout_base_recycler_view_activity)
    protected StateLayout mStateLayout;

    @Override
    protected void initView() {
        // The layout manager is requested once per onCreate from the subclass.
        mRecyclerView.setLayoutManager(initLayoutManager());
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The listener's RefreshLayout argument is unused; subclasses end the refresh or
                // load through mRefreshLayout themselves.
                BaseRecyclerViewActivity.this.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                BaseRecyclerViewActivity.this.refresh();
            }
        });
        //忽略title
        ignoreIds.add(R.id.toolbar);
    }

    protected abstract void refresh();

    protected abstract void loadMore();

    protected abstract RecyclerView.LayoutManager initLayoutManager();

    protected void showLoading() {
        mStateLayout.showLoading(ignoreIds);
    }

    protected void showEmpty() {
        mStateLayout.showEmpty(ignoreIds);
    }

    protected void showContent() {
        // Without ids, StateLayout's own content handling applies; the varargs overload passes the
        // given layout ids through.
        mStateLayout.showContent();
    }

    protected void showContent(Integer... layoutIds) {
        mStateLayout.showContent(layoutIds);
    }

    protected void showError(View.OnClickListener Listener) {
        // The first three arguments are passed as null, and the listener is what a tap on the
        // error view triggers.
        mStateLayout.showError(null, null, null, Listener, ignoreIds);
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // A subclass that overrides this must keep the three bound ids in its layout.
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initData() {
    }
}
