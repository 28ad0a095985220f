/*
 * Basketball leader board page that only sets a vertical list layout; its load, resume, refresh
 * and load-more hooks are empty, so it requests and shows nothing on its own.
 */
package com.branezo.liveapp.data.subFragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.base.BaseRecyclerViewFragment;

//赛事详情 积分榜
public class BasketDataLeaderBoardFragment extends BaseRecyclerViewFragment {
    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onSecondResume() {

    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }
}
