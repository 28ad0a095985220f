/*
 * Abstract base for the match-progress tab, whose list is organized by stage and round. Subclasses
 * supply initData and initDetail and fill the shared public fields: stage titles in options1Items,
 * round names per stage in options2Items, and roundMap from round to list position. finishRequest
 * picks the content, empty or error state. showTitleBtn writes the current stage and round into
 * the title. scrollToPosition jumps to a round unless a pull-to-refresh is running.
 */
package com.branezo.liveapp.data.main;

import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.subFragment.DataDetailFragment;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 数据详情--比赛历程
 */

public abstract class TabDataChildDetailProcessFragment extends DataDetailFragment {

    @BindView(R.id.titleBtn)
    TextView titleBtn;//标题显示阶段

    //轮次筛选
    /**
     * 阶段标题数据
     */
    public ArrayList<String> options1Items = new ArrayList<>();
    /**
     * 阶段ID
     */
    public int curStageId;
    /**
     * 阶段简体名称
     */
    public String curStageNameZh = "";
    /**
     * 阶段类型
     */
    public int type;
    /**
     * 轮次名称
     */
    public List<ArrayList<String>> options2Items = new ArrayList<>();
    public int curRound;//当前轮次
    public String curRoundName = "";//当前轮次名称
    public int curRoundName_position;//当前轮次滑动到的位置
    public int mode = 1; //mode=1 按轮次推送的数据 mode=2 按日推送的数据 默认为1
    /**
     * Maps a round number to the adapter position that scrollToPosition brings to the top. A round
     * absent here cannot be scrolled to.
     */
    public Map<Integer, Integer> roundMap = new HashMap<>();
    /**
     * True only while a pull-to-refresh is running, so the refreshed list keeps its scroll
     * position instead of jumping to a round.
     */
    public boolean isRefresh = false;

    @Override
    protected void loadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    protected void refresh() {
        isRefresh = true;
        initDetail();
    }


    @Override
    protected void onLazyLoad() {
        isRefresh = false;
        mStateLayout.showLoading();
        initData();
    }

    @Override
    protected void onSecondResume() {
        isRefresh = false;
        // With items still held, resuming only restores the title and redraws; no request is sent.
        if (Utils.isEmpty(mItems)) {
            initData();
        } else {
            showTitleBtn();
            mAdapter.notifyDataSetChanged();
            mStateLayout.showContent();
        }

    }

    //启动数据加载
    protected abstract void initData();

    //请求赛事详情数据
    protected abstract void initDetail();

    /***
     *完成请求
     * isSuccess boolean
     */
    public void finishRequest(boolean isSuccess) {
        if (isViewDestroyed) return;
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);

        if (isSuccess) {

            // A successful request still shows the empty state if either the stage list or the
            // round list is empty, whatever mItems holds.
            if (options1Items.size() == 0 || options2Items.size() == 0) {
                mStateLayout.showEmpty();
            } else {
                mStateLayout.showContent();
            }
        } else {
            // Retry reruns onLazyLoad, which also clears isRefresh.
            mStateLayout.showError(0, null, null, v -> onLazyLoad());
        }
    }

    //设置标题
    public void showTitleBtn() {
        titleBtn.setText(curStageNameZh + " " + curRoundName);
    }


    //滑动到指定位置
    public void scrollToPosition(int curRound) {
        if (isRefresh) {
            return;
        }
        // Negative rounds become 0. Example with roundMap {0→0, 3→12}: round 3 puts item 12 at the
        // top, -1 goes to item 0, and round 5 does nothing. The layout manager must be a
        // LinearLayoutManager for the cast.
        if (curRound < 0) {
            curRound = 0;
        }
        //使用在轮次滑动时的位置
        if (roundMap.get(curRound) != null) {//本页签有此轮次

            ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(roundMap.get(curRound), 0);
        }
    }


    @Override
    protected void onSeasonIdChanged() {
        Log.w(TAG, "onSeasonIdChanged 年份切换:");
        isRefresh = false;
        // Clears the round name so the title does not carry the previous season's round into the
        // new load.
        curRoundName = "";

        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_tab_data_child_detail_process;
    }

}
