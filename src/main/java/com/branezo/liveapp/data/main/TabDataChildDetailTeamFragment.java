/*
 * Shows one league's team rankings for a season, with 12 statistic categories in a side title
 * list. initData selects category 1, rebuilds the titles and requests the ranking.
 * onTitleItemClick stores the tapped entry's id as stateType and its 1-based position as
 * titlePosition, then requests again. stateType is read when the request is sent. titlePosition is
 * written onto the first returned TeamBean when the reply arrives.
 */
package com.branezo.liveapp.data.main;

import android.graphics.Color;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.adapter.DataPlayerTitleViewBinder;
import com.branezo.liveapp.data.adapter.DataTeamDetailViewBinder;
import com.branezo.liveapp.data.entity.DataPlayerTitleBean;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.entity.FootballTeamRes;
import com.branezo.liveapp.data.entity.TeamBean;
import com.branezo.liveapp.data.subFragment.DataDetailFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/***
 * 数据详情--球队名次排列
 */
public class TabDataChildDetailTeamFragment extends DataDetailFragment<FootBallDataTab> implements DataPlayerTitleViewBinder.OnViewBinderInterface {


    @BindView(R.id.recycler_view_title)
    RecyclerView recyclerViewTitle;

    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;

    /**
     * Adapter for the category list. initViews gives it the titleBeanList instance, so that list
     * is refilled in place.
     */
    private MultiTypeAdapter adapter_title = new MultiTypeAdapter();
    private List<DataPlayerTitleBean> titleBeanList = new ArrayList<>();

    /**
     * Category id, 1 to 12, sent as the type argument of Api.requestTeam.
     */
    private int stateType;//选中类型

    /**
     * 1-based position of the chosen title; tapping item 4 (0-based) sets 5.
     */
    private int titlePosition;//选中类型的posion

    @Override
    protected void loadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected void refresh() {
        getDetail();

        // Ends the refresh indicator at once rather than when getDetail's reply arrives.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onSeasonIdChanged() {
        Log.w(TAG, "onSeasonIdChanged 年份切换:");
        initData();
    }

    @Override
    protected void onLazyLoad() {
        mStateLayout.showLoading();
        initData();
    }

    @Override
    protected void onSecondResume() {
        // Reloads if either the ranking or the title list is empty; otherwise it only redraws.
        if (Utils.isEmpty(mItems) || Utils.isEmpty(titleBeanList)) {
            initData();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }


    private void initData() {
        stateType = 1;//默认选择第一位
        // The value 1 equals item + 1 for the first entry, the same as tapping it.
        titlePosition = 1;
        getTitleList();
        getDetail();

    }

    /***
     * 获取标题
     */
    private void getTitleList() {
        List<DataPlayerTitleBean> list = new ArrayList<>();
        // Ids run from 1 to 12 and equal the loop index, so each title's id is the category number
        // sent to the server.
        for (int i = 1; i < 13; i++) {

            DataPlayerTitleBean bean = new DataPlayerTitleBean();
            bean.setId(i);
            switch (i) {
                case 1:
                    bean.setTitle("进球");
                    break;
                case 2:
                    bean.setTitle("点球");
                    break;
                case 3:
                    bean.setTitle("失球");
                    break;
                case 4:
                    bean.setTitle("射门");
                    break;
                case 5:
                    bean.setTitle("射正");
                    break;
                case 6:
                    bean.setTitle("助攻");
                    break;
                case 7:
                    bean.setTitle("成功传球");
                    break;
                case 8:
                    bean.setTitle("拦截");
                    break;
                case 9:
                    bean.setTitle("抢断");
                    break;
                case 10:
                    bean.setTitle("犯规");
                    break;
                case 11:
                    bean.setTitle("红牌");
                    break;
                case 12:
                    bean.setTitle("黄牌");
                    break;


            }
            // Only the first entry starts selected, matching stateType = 1.
            if (i == 1) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }


            list.add(bean);
        }

        // Clearing and then calling addAll keeps the instance the adapter holds.
        titleBeanList.clear();
        titleBeanList.addAll(list);
        adapter_title.notifyDataSetChanged();

    }

    /**
     * 获取球队数据
     */
    private void getDetail() {

        ViseLog.i("赛季ID TEAM " + seasonId);
        Api.requestTeam(data.getLeagueId(), seasonId, stateType, new RequestCallback<FootballTeamRes>() {
            @Override
            public void onSucceed(FootballTeamRes response) {
                if (isViewDestroyed) return;
                // A missing response or data list shows an error with retry. An empty list clears
                // the items and shows the empty state.
                if (response != null && response.getData() != null) {

                    mItems.clear();
                    if (response.getData().size() == 0) {
                        mStateLayout.showEmpty();
                    } else {
                        // Only the first item receives titlePosition; the others are not set here.
                        response.getData().get(0).setType(titlePosition);
                        mItems.addAll(response.getData());
                        mStateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();

                } else {
                    mStateLayout.showError(0, null, null, v -> onLazyLoad());
                }

            }

            @Override
            public void onFailed(int code, String message) {
                if (isViewDestroyed) return;
                // Retry runs onLazyLoad and so initData, which resets to the first category.
                mStateLayout.showError(0, null, null, v -> onLazyLoad());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                mStateLayout.showError(0, null, null, v -> onLazyLoad());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_tab_data_child_detail_team;
    }


    @Override
    protected void initViews() {
        super.initViews();

        //标题栏
        RecycleViewUtil.setLinearLayoutVertical(recyclerViewTitle);
        recyclerViewTitle.setItemAnimator(null);
        adapter_title.register(DataPlayerTitleBean.class, new DataPlayerTitleViewBinder(this));
        adapter_title.setItems(titleBeanList);
        recyclerViewTitle.setAdapter(adapter_title);

        // Each TeamBean in mItems is drawn by DataTeamDetailViewBinder.
        mAdapter.register(TeamBean.class, new DataTeamDetailViewBinder());
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);


    }

    @Override
    public void onTitleItemClick(int item, DataPlayerTitleBean bean) {
        stateType = bean.getId();
        // Example: tapping the third title (item 2) sets titlePosition to 3. Because the ids
        // follow list order, it also sets stateType to 3.
        titlePosition = item + 1;
        getDetail();
    }


}
