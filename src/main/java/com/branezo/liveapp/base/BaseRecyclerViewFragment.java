package com.branezo.liveapp.base;

import android.content.IntentFilter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.branezo.liveapp.R;
import com.branezo.liveapp.socket.util.SocketConst;
import com.branezo.liveapp.socket.util.SocketReceiver;
import com.youqiu.statelayout.StateLayout;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Fragment twin of BaseRecyclerViewActivity: a list in a pull-to-refresh layout inside a state
 * layout. Its layout must contain recycler_view, refresh_layout_recyclerview and
 * state_layout_recycler_view for ButterKnife to bind.
 */
public abstract class BaseRecyclerViewFragment extends BaseFragment {

    protected MultiTypeAdapter mAdapter;
    /**
     * mItems belongs to the fragment, not its view: a recreated view shows the same rows. It is
     * handed to the adapter, so subclasses change this list and then notify the adapter.
     */
    protected Items mItems = new Items();

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout_recyclerview)
    protected SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.state_layout_recycler_view)
    protected StateLayout mStateLayout;

    private SocketReceiver broadcastReceiver;

    /**
     * Runs for every new view, so subclasses register their item binders on mAdapter after
     * calling this.
     */
    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(initLayoutManager());
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);

        // Pull-to-refresh calls refresh, and loading more calls loadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                BaseRecyclerViewFragment.this.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                BaseRecyclerViewFragment.this.refresh();
            }
        });
    }

    protected abstract void refresh();

    protected abstract void loadMore();

    protected abstract RecyclerView.LayoutManager initLayoutManager();

    /**
     * Registers a receiver for the football score socket's broadcasts on the host activity and
     * hands them to target. Pair it with deleteBroadcast; a second call replaces the receiver.
     */
    public void initBroadcast(SocketReceiver.Message target) {
        if (getActivity() == null) {
            return;
        }
        deleteBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SocketConst.RECEIVER_ACTION);
        broadcastReceiver = new SocketReceiver();
        broadcastReceiver.setMessage(target);
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    public void deleteBroadcast() {
        if (broadcastReceiver == null || getActivity() == null) {
            return;
        }
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // Already unregistered.
            e.printStackTrace();
        }
        broadcastReceiver = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view;
    }
}
