/*
 * Base for the league detail pages (leader board, players, teams, schedule), created through
 * getInstance from a tab and one of the type constants. It keeps the tab and a seasonId; the host
 * DataChildFragment pushes season changes through setSeasonId, and subclasses reload in
 * onSeasonIdChanged only when the value actually changes.
 */
package com.branezo.liveapp.data.subFragment;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.main.BBTabDataChildDetailIntegralFragment;
import com.branezo.liveapp.data.main.BBTabDataChildDetailProcessFragment;
import com.branezo.liveapp.data.main.FBTabDataChildDetailProcessFragment;
import com.branezo.liveapp.data.main.TabDataChildDetailIntegralFragment;

/**
 * 数据详情
 * 积分榜
 * 球员榜
 * 球队榜
 * 赛程
 */
public abstract class DataDetailFragment<T extends DataTab> extends BaseRecyclerViewFragment {

    public static final int TYPE_LEADER_BOARD = 0;//积分榜
    public static final int TYPE_PLAYER = 1;//球员榜
    public static final int TYPE_TEAM = 2;//球队榜
    public static final int TYPE_SCHEDULE = 3;//赛程
    protected static final String EXTRA_BEAN = "extra_bean";
    protected T data;
    /**
     * Season the page's requests use; set in onCreate and changed afterwards only through
     * setSeasonId.
     */
    protected int seasonId;

    /**
     * Player and team types go to DataPlayerFragment and DataTeamFragment; schedule and leader
     * board pick the football class for a FootBallDataTab and the basketball class otherwise; an
     * unknown type falls back to the schedule page. The tab is then stored under EXTRA_BEAN.
     */
    public static <T extends DataTab> Fragment getInstance(T dataTab, int type) {
        Fragment f;
        boolean isFootball = false;
        if (dataTab instanceof FootBallDataTab) {
            isFootball = true;
        }
        switch (type) {
            case TYPE_PLAYER:
                f = DataPlayerFragment.getInstance(dataTab);
                break;
            case TYPE_TEAM:
                f = DataTeamFragment.getInstance(dataTab);
                break;
            case TYPE_SCHEDULE:
                if (isFootball) {
                    f = new FBTabDataChildDetailProcessFragment();
                } else {
                    f = new BBTabDataChildDetailProcessFragment();
                }
                break;
            case TYPE_LEADER_BOARD:
                if (isFootball) {
                    f = new TabDataChildDetailIntegralFragment();
                } else {
                    f = new BBTabDataChildDetailIntegralFragment();
                }
                break;
            default:
                if (isFootball) {
                    f = new FBTabDataChildDetailProcessFragment();
                } else {
                    f = new BBTabDataChildDetailProcessFragment();
                }
                break;
        }
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_BEAN, dataTab);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getParcelable(EXTRA_BEAN);
            // seasonId starts at the season picked in the hosting DataChildFragment, else at the
            // tab's current season, so a later setSeasonId with that same value causes no reload.
            seasonId = getParentFragment() instanceof DataChildFragment
                    ? ((DataChildFragment) getParentFragment()).getCurSeasonId() : data.getCurSeasonId();
        }
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    public void setSeasonId(int seasonId) {
        Log.w(TAG, "setSeasonId,seasonId " + this.seasonId + "::" + seasonId + " 年份切换:");
        // The same value is a no-op, e.g. 12 then 12 triggers nothing; 12 then 13 stores 13 first
        // and then calls onSeasonIdChanged, so subclasses already see the new season when they
        // request.
        if (this.seasonId != seasonId) {
            this.seasonId = seasonId;
            Log.w(TAG, "onSeasonIdChanged 年份切换:");
            onSeasonIdChanged();
        }
    }

    //年份切换 了 需要重新请求数据
    protected abstract void onSeasonIdChanged();
}
