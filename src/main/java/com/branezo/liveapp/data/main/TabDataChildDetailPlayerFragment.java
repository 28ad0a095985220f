/*
 * Shows one league's player rankings for a season, with 16 statistic categories to choose from in
 * a side title list. initData resets the choice to category 1, rebuilds the title entries and
 * requests the ranking. A tap on a title reaches onTitleItemClick, which stores the entry's id in
 * stateType and requests again. stateType is shared between each request and its callback, and the
 * callback drops any reply whose category is no longer the selected one. setValueTitle writes to
 * the bound valueTitle view, so initData needs the views bound first.
 */
package com.branezo.liveapp.data.main;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.adapter.DataPlayerDetailViewBinder;
import com.branezo.liveapp.data.adapter.DataPlayerTitleViewBinder;
import com.branezo.liveapp.data.entity.DataPlayerDetail;
import com.branezo.liveapp.data.entity.DataPlayerTitleBean;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.entity.PLayerRes;
import com.branezo.liveapp.data.subFragment.DataDetailFragment;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.utils.Utils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/***
 * 数据详情--球员名次排列
 */
public class TabDataChildDetailPlayerFragment extends DataDetailFragment<FootBallDataTab> implements DataPlayerTitleViewBinder.OnViewBinderInterface {

    @BindView(R.id.recycler_view_title)
    RecyclerView recyclerViewTitle;

    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.valueTitle)
    TextView valueTitle;

    /**
     * Adapter for the category list. initViews hands it the titleBeanList instance itself, so that
     * list is later refilled in place and never replaced.
     */
    private MultiTypeAdapter adapter_title = new MultiTypeAdapter();
    private List<DataPlayerTitleBean> titleBeanList = new ArrayList<>();

    /**
     * Id of the selected category, 1 to 16, sent as the type argument of Api.requestPlayer.
     */
    private int stateType;//选中类型

    /**
     * Passes the tab to the fragment as a JSON string under the argument key "EXTRA_BEAN".
     */
    public static Fragment getInstance(FootBallDataTab data) {
        Fragment mFragment = new TabDataChildDetailPlayerFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("EXTRA_BEAN", JSON.toJSONString(data));  //给bean赋值
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    protected void loadMore() {

        // The whole ranking comes in one reply, so load-more only ends its indicator.
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected void refresh() {
        getDetail();

        // Ends the refresh indicator at once rather than when getDetail's reply arrives.
        mRefreshLayout.finishRefresh(true);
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
        // Reloads from scratch if either the ranking or the category list is empty. Otherwise the
        // kept data is simply redrawn.
        if (Utils.isEmpty(mItems) || Utils.isEmpty(titleBeanList)) {
            initData();
        } else {
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }
    }


    private void initData() {
        // This is reset before getDetail, so the request (and the retry through onLazyLoad) uses
        // the first category. That matches the entry getTitleList marks selected and the header
        // set by setValueTitle(0).
        stateType = 1;//默认选择第一位
        setValueTitle(0);
        getTitleList();
        getDetail();
    }

    /***
     * 获取标题
     */
    private void getTitleList() {
        List<DataPlayerTitleBean> list = new ArrayList<>();
        // Ids run from 1 to 16 and equal the loop index, so each title's id is the category number
        // sent to the server.
        for (int i = 1; i < 17; i++) {
            DataPlayerTitleBean bean = new DataPlayerTitleBean();
            bean.setId(i);
            switch (i) {
                case 1:
                    bean.setTitle("射手榜");
                    break;
                case 2:
                    bean.setTitle("助攻榜");
                    break;
                case 3:
                    bean.setTitle("黄牌");
                    break;
                case 4:
                    bean.setTitle("红牌");
                    break;
                case 5:
                    bean.setTitle("射门");
                    break;
                case 6:
                    bean.setTitle("射正");
                    break;
                case 7:
                    bean.setTitle("点球");
                    break;
                case 8:
                    bean.setTitle("尝试过人");
                    break;
                case 9:
                    bean.setTitle("过人成功");
                    break;
                case 10:
                    bean.setTitle("传球");
                    break;
                case 11:
                    bean.setTitle("关键传球");
                    break;
                case 12:
                    bean.setTitle("精准传球");
                    break;
                case 13:
                    bean.setTitle("解围");
                    break;
                case 14:
                    bean.setTitle("拦截");
                    break;
                case 15:
                    bean.setTitle("犯规");
                    break;
                case 16:
                    bean.setTitle("传球成功率");
                    break;

            }
            // Only the first entry starts selected, matching stateType = 1 from initData.
            if (i == 1) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }


            list.add(bean);
        }

        // Clearing and then calling addAll keeps the list instance the adapter holds, so
        // notifyDataSetChanged shows the new entries.
        titleBeanList.clear();
        titleBeanList.addAll(list);
        adapter_title.notifyDataSetChanged();

    }


    /**
     * 获取球员数据
     */
    private void getDetail() {
        ViseLog.i("赛季ID PLAYER " + seasonId);
        // Records the category this request was made for. Example: if the user taps category 3
        // while the category 1 request is pending, the late reply sees requestType 1 != stateType
        // 3 and is ignored, so it cannot overwrite the newer list.
        final int requestType = stateType;
        Api.requestPlayer(data.getLeagueId(), seasonId, stateType, new RequestCallback<PLayerRes>() {
            @Override
            public void onSucceed(PLayerRes response) {
                // The reply may arrive after the view is gone; in that case the layouts are not
                // touched.
                if (isViewDestroyed) return;
                if (requestType != stateType) return;
                // If the response, its data or its stats list is missing, a plain error state
                // without retry is shown. An empty stats list instead clears the items and shows
                // the empty state.
                if (response != null && response.getData() != null && response.getData().getStats() != null) {
                    mItems.clear();
                    if (response.getData().getStats().size() == 0) {
                        mStateLayout.showEmpty();
                    } else {
                        mItems.addAll(response.getData().getStats());
                        mStateLayout.showContent();
                    }
                    mAdapter.notifyDataSetChanged();

                } else {
                    mStateLayout.showError();
                }
            }

            @Override
            public void onFailed(int code, String massage) {
                if (isViewDestroyed) return;
                if (requestType != stateType) return;
                // Retry goes through onLazyLoad, which shows loading and runs initData, so it also
                // resets the choice to the first category.
                mStateLayout.showError(0, null, null, v -> onLazyLoad());
            }

            @Override
            public void onError() {
                if (isViewDestroyed) return;
                if (requestType != stateType) return;
                mStateLayout.showError(0, null, null, v -> onLazyLoad());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_tab_data_child_detail_player;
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

        // Each DataPlayerDetail in mItems is drawn by DataPlayerDetailViewBinder.
        mAdapter.register(DataPlayerDetail.class, new DataPlayerDetailViewBinder());
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);

    }


    /**
     * Header of the value column. Position 0 (the first category) shows "进球"; any other position
     * shows "总数".
     */
    private void setValueTitle(int posion) {
        switch (posion) {
            case 0:
                valueTitle.setText("进球");
                break;
            default:
                valueTitle.setText("总数");
                break;

        }
    }

    @Override
    public void onTitleItemClick(int posion, DataPlayerTitleBean bean) {
        // The tapped entry's id, not its position, picks the category; the position only decides
        // the header text.
        stateType = bean.getId();
        //点击过后重新排列
        setValueTitle(posion);
        getDetail();
    }

}
