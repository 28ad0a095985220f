/*
 * Basketball schedule page whose load, resume, refresh and load-more hooks are all empty, so it
 * requests and shows nothing by itself.
 */
package com.branezo.liveapp.data.subFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.base.BaseRecyclerViewFragment;

//赛事详情 赛程
public class BasketDataScheduleFragment extends BaseRecyclerViewFragment {


    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return null;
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
