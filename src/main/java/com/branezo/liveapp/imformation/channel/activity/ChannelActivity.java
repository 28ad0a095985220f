/*
 * Shows a channel-customising screen: a 4-column grid of the user's channels and of other
 * channels, reorderable by drag through an ItemTouchHelper. My channels come from the first record
 * stored by ChannelDao. Other channels come from a server request that sends the ids of my
 * channels. Edit mode is entered by a long press or toggled by the edit button, and each change
 * repaints the my-channel rows with the canEditable payload. Pressing back sends the adapter's
 * current my-channel list to the server and also stores it locally. Pull-to-refresh reruns the
 * same load, and load-more is turned off.
 */
package com.branezo.liveapp.imformation.channel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.channel.dao.ChannelDao;
import com.branezo.liveapp.imformation.channel.helper.ItemDragHelperCallback;
import com.branezo.liveapp.imformation.channel.service.ChannelService;
import com.branezo.liveapp.imformation.channel.view.ChannelAdapter;
import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChannelActivity extends BaseRecyclerViewActivity {
    /**
     * These two lists are shared with the adapter, so they are cleared and refilled in place and
     * never replaced.
     */
    List<ChannelRes.DataBean> mMyChannelItems = new ArrayList<>();
    List<ChannelRes.DataBean> mOtherChannelItems = new ArrayList<>();
    private ChannelAdapter adapter;
    @BindView(R.id.tv_btn_edit)
    TextView tvBtnEdit;
    private boolean editable;
    List<ChannelRes.DataBean> items_final;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cnannel;
    }

    @Override
    protected void loadMore() {

    }

    @Override
    protected void refresh() {
        init();
    }

    GridLayoutManager manager;

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // initView calls setSpanSizeLookup on this manager, so initLayoutManager must already have
        // run.
        manager = new GridLayoutManager(this, 4);
        return manager;
    }

    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout.setEnableLoadMore(false);
        ItemDragHelperCallback helperCallback = new ItemDragHelperCallback();
        ItemTouchHelper touchHelper = new ItemTouchHelper(helperCallback);
        touchHelper.attachToRecyclerView(mRecyclerView);
        adapter = new ChannelAdapter(this, touchHelper, mMyChannelItems, mOtherChannelItems);
        // With 4 columns, types 1 and 3 fit four to a row while every other type takes a whole
        // row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view types 1 and 3 take one column, all others fill the whole row
                int itemViewType = adapter.getItemViewType(position);
                return itemViewType != 1 && itemViewType != 3 ? 4 : 1;
            }
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setOnMyChannelItemClickListener(new ChannelAdapter.OnMyChannelItemClickListener() {
            @Override
            public void onItemLongClick() {
                // A long press only switches edit mode on; leaving it is done through the edit
                // button.
                if (!editable) {
                    // The range starts at position 1 and spans size + 1 items; with 5 of my
                    // channels, positions 1 through 6 get the canEditable payload so the adapter
                    // can rebind them partially.
                    adapter.notifyItemRangeChanged(1, mMyChannelItems.size() + 1, ChannelAdapter.canEditable);
                    tvBtnEdit.setText(ResourceUtils.getString(R.string.finish));
                    editable = !editable;
                }
            }

            @Override
            public void onItemClick(View view, int postion) {
            }
        });
    }

    private void initTitle() {
        tvTitle.setText("频道定制");
    }

    @Override
    protected void initData() {
        super.initData();
        initTitle();
        mStateLayout.showLoading();
        init();
    }

    /**
     * init uses adapter, so it needs initView to have run first.
     */
    private void init() {
        mMyChannelItems.clear();
        // findAll() must return at least one record, otherwise get(0) throws.
        mMyChannelItems.addAll(ChannelDao.findAll().get(0).getData());
        adapter.notifyDataSetChanged();
        mStateLayout.showContent();

        // The server is given my channels' ids, and the "other" list is built from its reply.
        Api.requestChannelList(ChannelService.getColumnIds(mMyChannelItems), new RequestCallback<ChannelRes>() {
            @Override
            public void onSucceed(@NonNull ChannelRes result) {
                mOtherChannelItems.clear();
                if (!Utils.isEmpty(result.getData())) {
                    mOtherChannelItems.addAll(result.getData());
                }
                adapter.notifyDataSetChanged();
                // init also runs from initData with the loading view, not only from
                // pull-to-refresh, so refresh is finished only if one is running; all three
                // callbacks do this so a failure does not leave the spinner running.
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailed(int errCode, @NonNull String message) {
                toast(message);
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError() {
                toastError();
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    private void saveList() {
        if (adapter != null) {
            // The list is taken from the adapter, so the order and contents the adapter holds
            // after dragging and editing are what get saved.
            items_final = adapter.getmMyChannelItems();
            //保存服务器
            ChannelService.saveToServer(this, items_final);
            ChannelService.saveChannel(items_final);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveList();
    }

    @OnClick(R.id.tv_btn_edit)
    public void onViewClicked() {
        // The payload notification is sent whatever the current state, and then the flag and label
        // are flipped.
        adapter.notifyItemRangeChanged(1, mMyChannelItems.size() + 1, ChannelAdapter.canEditable);
        setEditable();
    }

    //设置点击完成的状态
    private void setEditable() {
        // The label shows the next action: leaving edit mode shows "edit", entering it shows
        // "finish".
        if (editable) {
            tvBtnEdit.setText(ResourceUtils.getString(R.string.edit));
        } else {
            tvBtnEdit.setText(ResourceUtils.getString(R.string.finish));
        }
        editable = !editable;
    }
}
